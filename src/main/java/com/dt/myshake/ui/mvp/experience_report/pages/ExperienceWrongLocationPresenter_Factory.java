/*
 * Dagger factory that builds a new ExperienceWrongLocationPresenter on each get(). The constructor
 * receives the shared experience presenter, and then the CompositeDisposable is set through
 * BasePresenter's member injector. Both providers are asked again on every call, so this factory
 * does no caching of its own.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class ExperienceWrongLocationPresenter_Factory implements Factory<ExperienceWrongLocationPresenter> {
  private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public ExperienceWrongLocationPresenter_Factory(
      Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.presenterProvider = presenterProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public ExperienceWrongLocationPresenter get() {
    // Construction has to come first because field injection needs an existing object. As a
    // result, the disposable is not yet set while the constructor runs.
    ExperienceWrongLocationPresenter instance =
        newInstance(presenterProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider and
   * then passed to the same constructor that the other overload uses.
   */
  public static ExperienceWrongLocationPresenter_Factory create(
      javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ExperienceWrongLocationPresenter_Factory(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static ExperienceWrongLocationPresenter_Factory create(
      Provider<ExperienceContract.IExperiencePresenter> presenterProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ExperienceWrongLocationPresenter_Factory(presenterProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds the presenter without setting its CompositeDisposable. A caller that uses this directly
   * must inject that field afterwards, as get() does.
   */
  public static ExperienceWrongLocationPresenter newInstance(ExperienceContract.IExperiencePresenter presenter) {
    return new ExperienceWrongLocationPresenter(presenter);
  }
}
