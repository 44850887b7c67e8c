/*
 * Sets the base presenter's subscription container from a provider. Both create overloads yield
 * the same injector; the javax one wraps its provider first. injectMembers calls the provider once
 * per injection and hands the result to the static setter.
 */
package com.dt.myshake.ui.mvp.base;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class BasePresenter_MembersInjector<T extends BaseView>
    implements MembersInjector<BasePresenter<T>> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public BasePresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new BasePresenter_MembersInjector<T>(mCompositeDisposableProvider);
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new BasePresenter_MembersInjector<T>(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }

  /**
   * Static so callers can set the field directly after construction; it reaches the
   * package-private field because it sits in the same package.
   */
  public static <T extends BaseView> void injectMCompositeDisposable(BasePresenter<T> instance, CompositeDisposable mCompositeDisposable) {
    instance.mCompositeDisposable = mCompositeDisposable;
  }
}
