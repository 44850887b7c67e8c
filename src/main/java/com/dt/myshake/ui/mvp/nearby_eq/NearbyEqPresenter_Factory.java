/*
 * Creates NearbyEqPresenter instances in two steps. It constructs the presenter from the model and
 * map model, then injects the CompositeDisposable field declared in the base presenter. Each get()
 * call asks all three providers afresh. The create overloads accept either provider type and adapt
 * javax.inject providers.
 */
package com.dt.myshake.ui.mvp.nearby_eq;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;
import com.dt.myshake.ui.mvp.earthquakes.map.MapContract;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class NearbyEqPresenter_Factory implements Factory<NearbyEqPresenter> {
  private final Provider<NearbyEqContract.INearbyEqModel> modelProvider;

  private final Provider<MapContract.IMapModel> mapModelProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public NearbyEqPresenter_Factory(
      Provider<NearbyEqContract.INearbyEqModel> modelProvider,
      Provider<MapContract.IMapModel> mapModelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.modelProvider = modelProvider;
    this.mapModelProvider = mapModelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public NearbyEqPresenter get() {
    // The disposable is injected only after the constructor returns, so the constructor must not
    // rely on it; it is available from the first call made on the returned instance.
    NearbyEqPresenter instance = newInstance(modelProvider.get(), mapModelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider before being stored.
   */
  public static NearbyEqPresenter_Factory create(
      javax.inject.Provider<NearbyEqContract.INearbyEqModel> modelProvider,
      javax.inject.Provider<MapContract.IMapModel> mapModelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NearbyEqPresenter_Factory(
        Providers.asDaggerProvider(modelProvider),
        Providers.asDaggerProvider(mapModelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static NearbyEqPresenter_Factory create(
      Provider<NearbyEqContract.INearbyEqModel> modelProvider,
      Provider<MapContract.IMapModel> mapModelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NearbyEqPresenter_Factory(
        modelProvider, mapModelProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds the presenter without field injection; a caller using this directly must set the
   * disposable itself.
   */
  public static NearbyEqPresenter newInstance(
      NearbyEqContract.INearbyEqModel model, MapContract.IMapModel mapModel) {
    return new NearbyEqPresenter(model, mapModel);
  }
}
