/*
 * Fills MyDataActivity's presenter field from a provider. Either create overload builds the
 * injector; injectMembers takes one presenter per call and passes it to injectPresenter.
 */
package com.dt.myshake.ui.ui.my_data;

import com.dt.myshake.ui.mvp.my_data.MyDataContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyDataActivity_MembersInjector implements MembersInjector<MyDataActivity> {
  private final Provider<MyDataContract.IMyDataPresenter> presenterProvider;

  public MyDataActivity_MembersInjector(Provider<MyDataContract.IMyDataPresenter> presenterProvider
      ) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDataActivity> create(
      Provider<MyDataContract.IMyDataPresenter> presenterProvider) {
    return new MyDataActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<MyDataActivity> create(
      javax.inject.Provider<MyDataContract.IMyDataPresenter> presenterProvider) {
    // Converts a javax.inject.Provider into the dagger.internal Provider type that the constructor
    // accepts.
    return new MyDataActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(MyDataActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyDataActivity instance,
      MyDataContract.IMyDataPresenter presenter) {
    // The field has package access, so this same-package class assigns it directly.
    instance.presenter = presenter;
  }
}
