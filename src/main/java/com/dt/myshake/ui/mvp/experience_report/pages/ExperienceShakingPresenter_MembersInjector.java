/*
 * Injects the CompositeDisposable field of an ExperienceShakingPresenter built outside the
 * factory. The provider is held and asked on each injectMembers call, so injecting the same
 * instance twice may replace its disposable, depending on the provider's binding.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceShakingPresenter_MembersInjector implements MembersInjector<ExperienceShakingPresenter> {
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;
    public ExperienceShakingPresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
        this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    }

    public static MembersInjector<ExperienceShakingPresenter> create(Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceShakingPresenter_MembersInjector(compositeDisposableProvider);
    }

    public static MembersInjector<ExperienceShakingPresenter> create(javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        // Accepts the javax.inject provider type and wraps it with Providers.asDaggerProvider.
        return new ExperienceShakingPresenter_MembersInjector(Providers.asDaggerProvider(compositeDisposableProvider));
    }

    @Override
    public void injectMembers(ExperienceShakingPresenter instance) {
        // The write goes through BasePresenter's injector because the field is declared on the
        // base presenter.
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    }
}
