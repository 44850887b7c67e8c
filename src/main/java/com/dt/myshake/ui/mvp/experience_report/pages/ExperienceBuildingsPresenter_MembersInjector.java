/*
 * Injects the CompositeDisposable field of an ExperienceBuildingsPresenter that was constructed
 * without the factory. The stored provider is queried on each injectMembers call, so repeated
 * injection may hand over a different disposable each time, depending on how the provider is
 * bound.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceBuildingsPresenter_MembersInjector implements MembersInjector<ExperienceBuildingsPresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;
    public ExperienceBuildingsPresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<ExperienceBuildingsPresenter> create(Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceBuildingsPresenter_MembersInjector(compositeDisposableProvider);
    }

    public static MembersInjector<ExperienceBuildingsPresenter> create(javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        // Wraps the javax.inject provider with Providers.asDaggerProvider so that both overloads
        // hold the same Provider type.
        return new ExperienceBuildingsPresenter_MembersInjector(Providers.asDaggerProvider(compositeDisposableProvider));
    }

    @Override
    public void injectMembers(ExperienceBuildingsPresenter instance) {
        // The field is declared on BasePresenter, so the write is delegated to that class's
        // injector.
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    }
}
