/*
 * Dagger factory for EarthquakesDetectedPresenter. get() calls the constructor with the model from
 * one provider, then injects the CompositeDisposable from the other provider into the
 * BasePresenter field. A presenter from get() is therefore fully set up, whereas newInstance
 * returns one without that field. The two create overloads differ only in the provider type they
 * accept.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class EarthquakesDetectedPresenter_Factory implements Factory<EarthquakesDetectedPresenter> {
  private final Provider<ListContract.IDetectedEarthquakesModel> modelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EarthquakesDetectedPresenter_Factory(
      Provider<ListContract.IDetectedEarthquakesModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public EarthquakesDetectedPresenter get() {
    // Constructor injection must come first, because member injection needs an existing instance.
    EarthquakesDetectedPresenter instance = newInstance(modelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static EarthquakesDetectedPresenter_Factory create(
      javax.inject.Provider<ListContract.IDetectedEarthquakesModel> modelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both overloads end
    // up with the same Dagger Provider fields.
    return new EarthquakesDetectedPresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static EarthquakesDetectedPresenter_Factory create(
      Provider<ListContract.IDetectedEarthquakesModel> modelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EarthquakesDetectedPresenter_Factory(modelProvider, mCompositeDisposableProvider);
  }

  public static EarthquakesDetectedPresenter newInstance(
      ListContract.IDetectedEarthquakesModel model) {
    return new EarthquakesDetectedPresenter(model);
  }
}
