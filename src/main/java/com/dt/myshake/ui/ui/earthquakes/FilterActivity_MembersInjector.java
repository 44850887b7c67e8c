/*
 * Fills FilterActivity's presenter field from a Provider. Each injectMembers call calls get() on
 * the provider and hands the result to injectPresenter, which writes the package-private field
 * directly.
 */
package com.dt.myshake.ui.ui.earthquakes;

import com.dt.myshake.ui.mvp.filter.FilterContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<FilterContract.IFilterPresenter> presenterProvider;

  public FilterActivity_MembersInjector(Provider<FilterContract.IFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<FilterContract.IFilterPresenter> presenterProvider) {
    return new FilterActivity_MembersInjector(presenterProvider);
  }

  /**
   * This overload takes a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so
   * both create forms share one constructor.
   */
  public static MembersInjector<FilterActivity> create(
      javax.inject.Provider<FilterContract.IFilterPresenter> presenterProvider) {
    return new FilterActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilterActivity instance, FilterContract.IFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
