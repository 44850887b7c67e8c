/*
 * Builds ExperienceStartPresenter instances in two steps. The constructor takes the parent
 * experience presenter, and then the base presenter's CompositeDisposable field is injected. Each
 * get call queries both providers and returns a new start presenter. The create overloads accept
 * either provider type, and newInstance constructs with no field injection.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceStartPresenter_Factory implements Factory<ExperienceStartPresenter> {
    private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public ExperienceStartPresenter_Factory(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.presenterProvider = presenterProvider;
        this.mCompositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ExperienceStartPresenter get() {
        // Field injection follows construction, so the disposable is unset while the constructor
        // runs.
        ExperienceStartPresenter instance = newInstance(presenterProvider.get());
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
        return instance;
    }

    /**
     * Converts both javax.inject providers with Providers.asDaggerProvider before delegating to
     * the constructor.
     */
    public static ExperienceStartPresenter_Factory create(javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider, javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceStartPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(compositeDisposableProvider));
    }

    public static ExperienceStartPresenter_Factory create(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceStartPresenter_Factory(presenterProvider, compositeDisposableProvider);
    }

    public static ExperienceStartPresenter newInstance(ExperienceContract.IExperiencePresenter presenter) {
        return new ExperienceStartPresenter(presenter);
    }
}
