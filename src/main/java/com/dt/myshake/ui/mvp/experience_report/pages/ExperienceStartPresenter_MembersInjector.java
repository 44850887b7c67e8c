/*
 * Injects the CompositeDisposable field of an ExperienceStartPresenter constructed elsewhere. The
 * stored provider is queried on each injectMembers call, so whether the disposable is new or
 * shared depends on how the provider is bound.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceStartPresenter_MembersInjector implements MembersInjector<ExperienceStartPresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;
    public ExperienceStartPresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<ExperienceStartPresenter> create(Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceStartPresenter_MembersInjector(compositeDisposableProvider);
    }

    public static MembersInjector<ExperienceStartPresenter> create(javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        // Accepts the javax.inject provider type and wraps it with Providers.asDaggerProvider.
        return new ExperienceStartPresenter_MembersInjector(Providers.asDaggerProvider(compositeDisposableProvider));
    }

    @Override
    public void injectMembers(ExperienceStartPresenter instance) {
        // Delegated to BasePresenter's injector because the disposable field lives on the base
        // class.
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    }
}
