/*
 * Creates MyDataPresenter instances for Dagger in two steps. First comes constructor injection
 * with a model taken from its provider. Then a CompositeDisposable is injected into the field
 * inherited from BasePresenter. The create overloads take either Dagger or javax.inject providers
 * and convert the latter. newInstance performs only the constructor step.
 */
package com.dt.myshake.ui.mvp.my_data;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class MyDataPresenter_Factory implements Factory<MyDataPresenter> {
  private final Provider<MyDataContract.IMyDataModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public MyDataPresenter_Factory(
      Provider<MyDataContract.IMyDataModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public MyDataPresenter get() {
    // The instance must exist before its field can be set, so construction comes first. Each get
    // call asks both providers again.
    MyDataPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static MyDataPresenter_Factory create(
      javax.inject.Provider<MyDataContract.IMyDataModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MyDataPresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static MyDataPresenter_Factory create(
      Provider<MyDataContract.IMyDataModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new MyDataPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  public static MyDataPresenter newInstance(MyDataContract.IMyDataModel model) {
    return new MyDataPresenter(model);
  }
}
