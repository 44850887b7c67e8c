/*
 * Builds EditCustomNotification1Presenter for dependency injection. get constructs the presenter
 * with a model from modelProvider, which also sets up the Places client, and then injects a
 * CompositeDisposable into its BasePresenter field through BasePresenter_MembersInjector. The
 * presenter therefore arrives ready for addSubscription. newInstance stops after construction, and
 * the two create overloads differ only in whether javax.inject providers are wrapped first.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EditCustomNotification1Presenter_Factory implements Factory<EditCustomNotification1Presenter> {
  private final Provider<NotificationsContract.INotificationsModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EditCustomNotification1Presenter_Factory(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public EditCustomNotification1Presenter get() {
    // The disposable can only be set once the instance exists, which is why injection follows
    // construction.
    EditCustomNotification1Presenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Wraps javax.inject providers into the Dagger Provider type before delegating to the
   * constructor.
   */
  public static EditCustomNotification1Presenter_Factory create(
      javax.inject.Provider<NotificationsContract.INotificationsModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EditCustomNotification1Presenter_Factory(Providers.asDaggerProvider(modelProvider), Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static EditCustomNotification1Presenter_Factory create(
      Provider<NotificationsContract.INotificationsModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EditCustomNotification1Presenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  /**
   * Leaves the CompositeDisposable unset; only get adds it.
   */
  public static EditCustomNotification1Presenter newInstance(
      NotificationsContract.INotificationsModel model) {
    return new EditCustomNotification1Presenter(model);
  }
}
