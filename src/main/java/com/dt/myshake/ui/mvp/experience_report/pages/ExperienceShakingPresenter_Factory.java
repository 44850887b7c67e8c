/*
 * Builds ExperienceShakingPresenter instances in two steps. The constructor receives the parent
 * experience presenter, and then the base presenter's CompositeDisposable field is injected. Both
 * providers are queried on every get call, so each call produces a new page presenter. The create
 * overloads cover both provider types, and newInstance constructs with no field injection.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceShakingPresenter_Factory implements Factory<ExperienceShakingPresenter> {
    private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public ExperienceShakingPresenter_Factory(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.presenterProvider = presenterProvider;
        this.mCompositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ExperienceShakingPresenter get() {
        // The disposable is injected only after construction, so code inside the constructor
        // cannot use it.
        ExperienceShakingPresenter instance = newInstance(presenterProvider.get());
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
        return instance;
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider and then delegates to the
     * constructor.
     */
    public static ExperienceShakingPresenter_Factory create(javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider, javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceShakingPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(compositeDisposableProvider));
    }

    public static ExperienceShakingPresenter_Factory create(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceShakingPresenter_Factory(presenterProvider, compositeDisposableProvider);
    }

    public static ExperienceShakingPresenter newInstance(ExperienceContract.IExperiencePresenter presenter) {
        return new ExperienceShakingPresenter(presenter);
    }
}
