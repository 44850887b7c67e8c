/*
 * Injects the CompositeDisposable field of an ExperiencePresenter that has already been
 * constructed elsewhere. The provider is stored once and asked again on each injectMembers call.
 * Whether each call receives a new disposable or a shared one therefore depends on how that
 * provider is bound.
 */
package com.dt.myshake.ui.mvp.experience_report;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperiencePresenter_MembersInjector implements MembersInjector<ExperiencePresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;
    public ExperiencePresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<ExperiencePresenter> create(Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperiencePresenter_MembersInjector(compositeDisposableProvider);
    }

    /**
     * This overload accepts the javax.inject provider type. It wraps the provider with
     * Providers.asDaggerProvider, so both create overloads end up holding the same Provider type.
     */
    public static MembersInjector<ExperiencePresenter> create(javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperiencePresenter_MembersInjector(Providers.asDaggerProvider(compositeDisposableProvider));
    }

    @Override
    public void injectMembers(ExperiencePresenter instance) {
        // The write goes through BasePresenter's injector because the disposable field is declared
        // on the base presenter, not on ExperiencePresenter.
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    }
}
