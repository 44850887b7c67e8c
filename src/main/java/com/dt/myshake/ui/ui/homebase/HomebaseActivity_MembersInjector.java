/*
 * Fills HomebaseActivity's presenter field from a Provider, which is why that field is
 * package-visible rather than private. The activity calls it through the app component in
 * onCreate. Each injectMembers call takes a fresh get() from the provider and assigns it directly.
 * The two create overloads accept either Dagger's or a javax.inject Provider; the latter is
 * wrapped first.
 */
package com.dt.myshake.ui.ui.homebase;

import com.dt.myshake.ui.mvp.homebase.HomebaseContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomebaseActivity_MembersInjector implements MembersInjector<HomebaseActivity> {
  private final Provider<HomebaseContract.IHomebasePresenter> presenterProvider;

  public HomebaseActivity_MembersInjector(
      Provider<HomebaseContract.IHomebasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomebaseActivity> create(
      Provider<HomebaseContract.IHomebasePresenter> presenterProvider) {
    return new HomebaseActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<HomebaseActivity> create(
      javax.inject.Provider<HomebaseContract.IHomebasePresenter> presenterProvider) {
    return new HomebaseActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(HomebaseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomebaseActivity instance,
      HomebaseContract.IHomebasePresenter presenter) {
    instance.presenter = presenter;
  }
}
