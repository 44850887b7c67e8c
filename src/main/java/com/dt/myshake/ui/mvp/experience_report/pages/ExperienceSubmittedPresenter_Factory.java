/*
 * Builds ExperienceSubmittedPresenter instances in two steps. The constructor receives the parent
 * experience presenter, and then the base presenter's CompositeDisposable field is injected. Both
 * providers are queried on every get call, so each call returns a new confirmation presenter. The
 * create overloads accept either provider type, and newInstance constructs without field
 * injection.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceSubmittedPresenter_Factory implements Factory<ExperienceSubmittedPresenter> {
    private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public ExperienceSubmittedPresenter_Factory(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.presenterProvider = presenterProvider;
        this.mCompositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ExperienceSubmittedPresenter get() {
        // Construction precedes injection, so the disposable is not yet set while the constructor
        // runs.
        ExperienceSubmittedPresenter instance = newInstance(presenterProvider.get());
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
        return instance;
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider and then delegates to the
     * constructor.
     */
    public static ExperienceSubmittedPresenter_Factory create(javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider, javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceSubmittedPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(compositeDisposableProvider));
    }

    public static ExperienceSubmittedPresenter_Factory create(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceSubmittedPresenter_Factory(presenterProvider, compositeDisposableProvider);
    }

    public static ExperienceSubmittedPresenter newInstance(ExperienceContract.IExperiencePresenter presenter) {
        return new ExperienceSubmittedPresenter(presenter);
    }
}
