/*
 * Injects the CompositeDisposable field of an ExperienceSubmittedPresenter built outside the
 * factory. The provider is stored once and queried on each injectMembers call, so injecting the
 * same instance twice may replace its disposable, depending on the provider's binding.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceSubmittedPresenter_MembersInjector implements MembersInjector<ExperienceSubmittedPresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;
    public ExperienceSubmittedPresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<ExperienceSubmittedPresenter> create(Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceSubmittedPresenter_MembersInjector(compositeDisposableProvider);
    }

    public static MembersInjector<ExperienceSubmittedPresenter> create(javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        // This overload takes the javax.inject provider type and wraps it with
        // Providers.asDaggerProvider.
        return new ExperienceSubmittedPresenter_MembersInjector(Providers.asDaggerProvider(compositeDisposableProvider));
    }

    @Override
    public void injectMembers(ExperienceSubmittedPresenter instance) {
        // The field is declared on BasePresenter, so the write is delegated to that class's
        // injector.
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    }
}
