/*
 * Puts a presenter from a Dagger provider into the activity's presenter field. injectMembers takes
 * one presenter from the provider and passes it to the static injectPresenter, which assigns the
 * field. The create overload for javax.inject providers wraps them with Providers.asDaggerProvider
 * so only the Dagger type is stored.
 */
package com.dt.myshake.ui.ui.homebase;

import com.dt.myshake.ui.mvp.homebase.HomebaseContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeBaseStarterActivity_MembersInjector
    implements MembersInjector<HomeBaseStarterActivity> {
  private final Provider<HomebaseContract.IHomebaseStarterPresenter> presenterProvider;

  public HomeBaseStarterActivity_MembersInjector(
      Provider<HomebaseContract.IHomebaseStarterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeBaseStarterActivity> create(
      Provider<HomebaseContract.IHomebaseStarterPresenter> presenterProvider) {
    return new HomeBaseStarterActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<HomeBaseStarterActivity> create(
      javax.inject.Provider<HomebaseContract.IHomebaseStarterPresenter> presenterProvider) {
    return new HomeBaseStarterActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(HomeBaseStarterActivity instance) {
    // The provider is queried on each injection, and its scoping decides whether the presenter is
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      HomeBaseStarterActivity instance, HomebaseContract.IHomebaseStarterPresenter presenter) {
    // The field is assigned directly, so presenter cannot be private in the activity.
    instance.presenter = presenter;
  }
}
