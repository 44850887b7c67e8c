/*
 * Builds GlobalNotificationsPresenter instances for Dagger in two steps: construct the presenter
 * with a model taken from modelProvider, then set its inherited CompositeDisposable field. get
 * performs both steps on each call, so each call asks both providers again. The create overloads
 * differ only in whether the caller's providers are javax.inject ones, which are wrapped before
 * being stored.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class GlobalNotificationsPresenter_Factory
    implements Factory<GlobalNotificationsPresenter> {
  private final Provider<NotificationsContract.INotificationsModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public GlobalNotificationsPresenter_Factory(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public GlobalNotificationsPresenter get() {
    // Constructor injection must come first, because the member injection below needs an existing
    // instance to write into.
    GlobalNotificationsPresenter instance = newInstance(modelProvider.get());
    // Performs the same assignment as GlobalNotificationsPresenter_MembersInjector, done inline so
    // that get returns a presenter with its disposable already set.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static GlobalNotificationsPresenter_Factory create(
      javax.inject.Provider<NotificationsContract.INotificationsModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Wraps each javax.inject provider so the fields hold only dagger.internal.Provider values,
    // whichever overload was used.
    return new GlobalNotificationsPresenter_Factory(Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static GlobalNotificationsPresenter_Factory create(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new GlobalNotificationsPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /** Proxies {@link GlobalNotificationsPresenter#GlobalNotificationsPresenter} */
  public static GlobalNotificationsPresenter newInstance(NotificationsContract.INotificationsModel model) {
    return new GlobalNotificationsPresenter(model);
  }
}
