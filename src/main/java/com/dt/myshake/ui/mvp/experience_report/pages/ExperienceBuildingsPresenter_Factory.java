/*
 * Builds ExperienceBuildingsPresenter instances in two steps. First the constructor receives the
 * parent experience presenter, then the base presenter's CompositeDisposable field is injected.
 * Both providers are queried on every get call, so each call yields a new page presenter. The
 * static create overloads accept either provider flavour, and newInstance constructs without field
 * injection.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceBuildingsPresenter_Factory implements Factory<ExperienceBuildingsPresenter> {
    private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public ExperienceBuildingsPresenter_Factory(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.presenterProvider = presenterProvider;
        this.mCompositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ExperienceBuildingsPresenter get() {
        // The constructor runs before the disposable is injected, so that field is still unset
        // while the constructor executes.
        ExperienceBuildingsPresenter instance = newInstance(presenterProvider.get());
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
        return instance;
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider and then delegates to the
     * same constructor as the other overload.
     */
    public static ExperienceBuildingsPresenter_Factory create(javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider, javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceBuildingsPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(compositeDisposableProvider));
    }

    public static ExperienceBuildingsPresenter_Factory create(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceBuildingsPresenter_Factory(presenterProvider, compositeDisposableProvider);
    }

    public static ExperienceBuildingsPresenter newInstance(ExperienceContract.IExperiencePresenter presenter) {
        return new ExperienceBuildingsPresenter(presenter);
    }
}
