/*
 * Injects members into a MyDataPresenter that is already built. Its only injected member is the
 * CompositeDisposable inherited from BasePresenter, because the model arrives through the
 * constructor. injectMembers hands a value taken from the provider on each call to the base-class
 * injector, so fields declared in the presenter itself are not touched.
 */
package com.dt.myshake.ui.mvp.my_data;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class MyDataPresenter_MembersInjector implements MembersInjector<MyDataPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public MyDataPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<MyDataPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MyDataPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  /**
   * This overload wraps a javax.inject provider into Dagger's provider type before storing it.
   */
  public static MembersInjector<MyDataPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MyDataPresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(MyDataPresenter instance) {
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
  }
}
