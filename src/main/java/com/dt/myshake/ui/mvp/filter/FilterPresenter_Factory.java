/*
 * Dagger factory for FilterPresenter. Its get method builds the presenter from the model provider
 * through the constructor, then sets the inherited CompositeDisposable field through
 * BasePresenter_MembersInjector, so the returned presenter has both dependencies filled.
 */
package com.dt.myshake.ui.mvp.filter;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<FilterContract.IFilterModel> filterModelProvider;

  /**
   * Supplies the base class field, which the constructor does not take.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public FilterPresenter_Factory(
      Provider<FilterContract.IFilterModel> filterModelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.filterModelProvider = filterModelProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public FilterPresenter get() {
    // Field injection runs only after construction, so the disposable is not yet set while the
    // constructor runs.
    FilterPresenter instance = newInstance(filterModelProvider.get());
    BasePresenter_MembersInjector.injectMCompositeDisposable(
        instance, mCompositeDisposableProvider.get());
    return instance;
  }

  public static FilterPresenter_Factory create(
      javax.inject.Provider<FilterContract.IFilterModel> filterModelProvider,
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Both javax.inject providers are wrapped into Dagger's provider type before reaching the
    // constructor.
    return new FilterPresenter_Factory(
        Providers.asDaggerProvider(filterModelProvider),
        Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  public static FilterPresenter_Factory create(
      Provider<FilterContract.IFilterModel> filterModelProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FilterPresenter_Factory(filterModelProvider, mCompositeDisposableProvider);
  }

  /**
   * Constructs the presenter without field injection, which leaves the CompositeDisposable field
   * unset.
   */
  public static FilterPresenter newInstance(FilterContract.IFilterModel filterModel) {
    return new FilterPresenter(filterModel);
  }
}
