/*
 * Builds ExperienceRoadsPresenter instances in two steps. First the constructor receives the
 * parent experience presenter, then the base presenter's CompositeDisposable field is filled in.
 * Each get call queries both providers and returns a new page presenter. The create overloads
 * accept either provider type, and newInstance constructs without any field injection.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperienceRoadsPresenter_Factory implements Factory<ExperienceRoadsPresenter> {
    private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;
    private final Provider<CompositeDisposable> mCompositeDisposableProvider;

    public ExperienceRoadsPresenter_Factory(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.presenterProvider = presenterProvider;
        this.mCompositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ExperienceRoadsPresenter get() {
        // Construction comes first and field injection second, so the disposable is not yet
        // available inside the constructor.
        ExperienceRoadsPresenter instance = newInstance(presenterProvider.get());
        BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
        return instance;
    }

    /**
     * Converts both javax.inject providers with Providers.asDaggerProvider before calling the
     * constructor.
     */
    public static ExperienceRoadsPresenter_Factory create(javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider, javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceRoadsPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(compositeDisposableProvider));
    }

    public static ExperienceRoadsPresenter_Factory create(Provider<ExperienceContract.IExperiencePresenter> presenterProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ExperienceRoadsPresenter_Factory(presenterProvider, compositeDisposableProvider);
    }

    public static ExperienceRoadsPresenter newInstance(ExperienceContract.IExperiencePresenter presenter) {
        return new ExperienceRoadsPresenter(presenter);
    }
}
