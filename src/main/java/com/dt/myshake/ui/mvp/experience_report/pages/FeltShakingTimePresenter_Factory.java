/*
 * Dagger factory for FeltShakingTimePresenter. Its get() builds a new instance from the shared
 * experience presenter, then sets the CompositeDisposable inherited from BasePresenter. Each
 * instance creates its own Calendar at the current time, so presenters from separate get() calls
 * do not share a chosen date.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class FeltShakingTimePresenter_Factory implements Factory<FeltShakingTimePresenter> {
  private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public FeltShakingTimePresenter_Factory(Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.presenterProvider = presenterProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public FeltShakingTimePresenter get() {
    // The constructor runs first because field injection needs the finished object.
    FeltShakingTimePresenter instance =
        newInstance(presenterProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * javax.inject overload: both providers are wrapped with Providers.asDaggerProvider and passed
   * to the same constructor as the other create.
   */
  public static FeltShakingTimePresenter_Factory create(
      javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingTimePresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static FeltShakingTimePresenter_Factory create(
      Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeltShakingTimePresenter_Factory(presenterProvider, mCompositeDisposableProvider);
  }

  /**
   * Constructs without setting the CompositeDisposable. Use
   * FeltShakingTimePresenter_MembersInjector, or inject the field by hand afterwards.
   */
  public static FeltShakingTimePresenter newInstance(ExperienceContract.IExperiencePresenter presenter) {
    return new FeltShakingTimePresenter(presenter);
  }
}
