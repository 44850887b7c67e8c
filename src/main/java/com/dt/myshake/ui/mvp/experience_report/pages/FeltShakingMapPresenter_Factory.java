/*
 * Dagger factory for FeltShakingMapPresenter. Each get() call pulls the shared experience
 * presenter and the location provider and passes them to the constructor, then sets the
 * CompositeDisposable inherited from BasePresenter. The constructor initializes the Places SDK and
 * creates a client, so every get() repeats that work.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class FeltShakingMapPresenter_Factory implements Factory<FeltShakingMapPresenter> {
  private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;

  private final Provider<MyShakeLocationProvider> providerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public FeltShakingMapPresenter_Factory(Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      Provider<MyShakeLocationProvider> providerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.presenterProvider = presenterProvider;
    this.providerProvider = providerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public FeltShakingMapPresenter get() {
    // Construction happens before the disposable is injected, so the field is unset while the
    // constructor runs. The constructor only stores its arguments and sets up Places.
    FeltShakingMapPresenter instance =
        newInstance(presenterProvider.get(), providerProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * javax.inject overload: each of the three providers is wrapped with Providers.asDaggerProvider
   * before the shared constructor is called.
   */
  public static FeltShakingMapPresenter_Factory create(
      javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      javax.inject.Provider<MyShakeLocationProvider> providerProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingMapPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(providerProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static FeltShakingMapPresenter_Factory create(
      Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      Provider<MyShakeLocationProvider> providerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingMapPresenter_Factory(presenterProvider, providerProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds the presenter without a CompositeDisposable. A caller using this directly must inject
   * that field, for example through FeltShakingMapPresenter_MembersInjector.
   */
  public static FeltShakingMapPresenter newInstance(ExperienceContract.IExperiencePresenter presenter,
      MyShakeLocationProvider provider) {
    return new FeltShakingMapPresenter(presenter, provider);
  }
}
