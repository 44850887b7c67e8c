/*
 * A Dagger factory for ExperiencePresenter. It builds the presenter from the model provider and
 * then injects the CompositeDisposable that BasePresenter holds. Each get() takes fresh values
 * from both providers and constructs a new presenter. One create overload accepts javax.inject
 * providers and wraps them with Providers.asDaggerProvider.
 */
package com.dt.myshake.ui.mvp.experience_report;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class ExperiencePresenter_Factory implements Factory<ExperiencePresenter> {
  private final Provider<ExperienceContract.IExperienceModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public ExperiencePresenter_Factory(
      Provider<ExperienceContract.IExperienceModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public ExperiencePresenter get() {
    // The constructor runs before member injection, so the disposable is not yet set while the
    // constructor executes.
    ExperiencePresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Wraps javax.inject providers into Dagger providers, then delegates to the constructor.
   */
  public static ExperiencePresenter_Factory create(
      javax.inject.Provider<ExperienceContract.IExperienceModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ExperiencePresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static ExperiencePresenter_Factory create(
      Provider<ExperienceContract.IExperienceModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ExperiencePresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds a presenter without member injection; a presenter made only through this method gets no
   * CompositeDisposable from this factory.
   */
  public static ExperiencePresenter newInstance(ExperienceContract.IExperienceModel model) {
    return new ExperiencePresenter(model);
  }
}
