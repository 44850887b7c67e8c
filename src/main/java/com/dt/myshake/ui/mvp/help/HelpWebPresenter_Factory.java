/*
 * Dagger factory for HelpWebPresenter. Its get method constructs the presenter from a model
 * provider, then writes the inherited CompositeDisposable field through
 * BasePresenter_MembersInjector, so the returned presenter has both its model and its disposable
 * container set.
 */
package com.dt.myshake.ui.mvp.help;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class HelpWebPresenter_Factory implements Factory<HelpWebPresenter> {
  private final Provider<HelpWebContact.IHelpWebModel> modelProvider;

  /**
   * Supplies the base class field, which is set after construction rather than passed to the
   * constructor.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public HelpWebPresenter_Factory(
      Provider<HelpWebContact.IHelpWebModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public HelpWebPresenter get() {
    // The disposable is injected only after the constructor returns, so it is unavailable inside
    // the constructor.
    HelpWebPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static HelpWebPresenter_Factory create(
      javax.inject.Provider<HelpWebContact.IHelpWebModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Both javax.inject providers are wrapped into Dagger's provider type.
    return new HelpWebPresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static HelpWebPresenter_Factory create(
      Provider<HelpWebContact.IHelpWebModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HelpWebPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Skips field injection, which leaves the CompositeDisposable field unset.
   */
  public static HelpWebPresenter newInstance(HelpWebContact.IHelpWebModel model) {
    return new HelpWebPresenter(model);
  }
}
