/*
 * Builds NearbyNotificationsPresenter instances for Dagger: get constructs the presenter through
 * newInstance with a model from modelProvider, then sets the CompositeDisposable field it inherits
 * from BasePresenter. Both providers are queried on every get, so whether presenters share a model
 * or disposable depends on the bindings behind them. The javax.inject create overload wraps its
 * arguments before delegating to the constructor.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class NearbyNotificationsPresenter_Factory
    implements Factory<NearbyNotificationsPresenter> {
  private final Provider<NotificationsContract.INotificationsModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public NearbyNotificationsPresenter_Factory(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public NearbyNotificationsPresenter get() {
    // Construction comes first because member injection needs the instance to exist.
    NearbyNotificationsPresenter instance = newInstance(modelProvider.get());
    // Mirrors NearbyNotificationsPresenter_MembersInjector, so both paths leave the presenter with
    // its disposable set.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static NearbyNotificationsPresenter_Factory create(
      javax.inject.Provider<NotificationsContract.INotificationsModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Wrapping lets both overloads store dagger.internal.Provider fields.
    return new NearbyNotificationsPresenter_Factory(Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static NearbyNotificationsPresenter_Factory create(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NearbyNotificationsPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /** Proxies {@link NearbyNotificationsPresenter#NearbyNotificationsPresenter} */
  public static NearbyNotificationsPresenter newInstance(NotificationsContract.INotificationsModel model) {
    return new NearbyNotificationsPresenter(model);
  }
}
