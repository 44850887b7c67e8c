/*
 * Fills PlusCodeActivity's presenter field through Dagger. One create overload takes Dagger's
 * Provider and the other wraps a javax.inject Provider.
 */
package com.dt.myshake.ui.ui.base;

import com.dt.myshake.ui.mvp.pluscode.PlusCodeContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlusCodeActivity_MembersInjector implements MembersInjector<PlusCodeActivity> {
  private final Provider<PlusCodeContract.IPlusCodePresenter> presenterProvider;

  public PlusCodeActivity_MembersInjector(Provider<PlusCodeContract.IPlusCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlusCodeActivity> create(
      Provider<PlusCodeContract.IPlusCodePresenter> presenterProvider) {
    return new PlusCodeActivity_MembersInjector(presenterProvider);
  }
  public static MembersInjector<PlusCodeActivity> create(
          javax.inject.Provider<PlusCodeContract.IPlusCodePresenter> presenterProvider) {
    return new PlusCodeActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(PlusCodeActivity instance) {
    // The provider is read once for each call, just before the field write.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlusCodeActivity instance,
      PlusCodeContract.IPlusCodePresenter presenter) {
    // The direct write needs presenter to stay non-private and PlusCodeActivity to stay in this
    // package.
    instance.presenter = presenter;
  }
}
