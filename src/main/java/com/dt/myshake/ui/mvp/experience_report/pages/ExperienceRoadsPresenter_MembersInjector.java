/*
 * Injects the CompositeDisposable field of an ExperienceRoadsPresenter created outside the
 * factory. The provider is kept and queried on every injectMembers call, so whether the disposable
 * is new or shared depends on the provider's binding.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceRoadsPresenter_MembersInjector implements MembersInjector<ExperienceRoadsPresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;
    public ExperienceRoadsPresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<ExperienceRoadsPresenter> create(Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceRoadsPresenter_MembersInjector(compositeDisposableProvider);
    }

    public static MembersInjector<ExperienceRoadsPresenter> create(javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        // This overload takes the javax.inject provider type and wraps it with
        // Providers.asDaggerProvider.
        return new ExperienceRoadsPresenter_MembersInjector(Providers.asDaggerProvider(compositeDisposableProvider));
    }

    @Override
    public void injectMembers(ExperienceRoadsPresenter instance) {
        // The write is delegated to BasePresenter's injector because the field is declared on the
        // base class.
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    }
}
