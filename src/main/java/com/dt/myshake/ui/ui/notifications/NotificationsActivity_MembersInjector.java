/*
 * Fills the preferences and presenter fields of a NotificationsActivity from two providers. The
 * create overloads accept either Dagger or javax.inject providers and convert the latter.
 * injectMembers reads each provider once per call and passes the values to the static injectPrefs
 * and injectPresenter, which write the package-visible fields.
 */
package com.dt.myshake.ui.ui.notifications;

import com.dt.myshake.ui.mvp.notifications.NotificationsContract;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationsActivity_MembersInjector
    implements MembersInjector<NotificationsActivity> {
  /**
   * Read once per injectMembers call, alongside presenterProvider.
   */
  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<NotificationsContract.INotificationsPresenter> presenterProvider;

  public NotificationsActivity_MembersInjector(Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NotificationsContract.INotificationsPresenter> presenterProvider) {
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(Provider<SharedPreferencesProvider> prefsProvider,
      Provider<NotificationsContract.INotificationsPresenter> presenterProvider) {
    return new NotificationsActivity_MembersInjector(prefsProvider, presenterProvider);
  }

  public static MembersInjector<NotificationsActivity> create(javax.inject.Provider<SharedPreferencesProvider> prefsProvider,
      javax.inject.Provider<NotificationsContract.INotificationsPresenter> presenterProvider) {
    // Each javax.inject provider is wrapped separately, keeping the argument order of prefs then
    // presenter.
    return new NotificationsActivity_MembersInjector(Providers.asDaggerProvider(prefsProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Prefs are set before the presenter; the two writes are independent, so the order only
    // decides which provider is queried first.
    injectPrefs(instance, prefsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPrefs(NotificationsActivity instance, SharedPreferencesProvider prefs) {
    instance.prefs = prefs;
  }

  public static void injectPresenter(NotificationsActivity instance,
      NotificationsContract.INotificationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
