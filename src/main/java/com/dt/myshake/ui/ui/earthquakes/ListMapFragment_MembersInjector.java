/*
 * Sets ListMapFragment's presenter field from a single provider. Both create overloads yield the
 * same injector; the javax.inject one first wraps its provider with Providers.asDaggerProvider.
 * injectMembers fetches one presenter per call and assigns it through injectPresenter.
 */
package com.dt.myshake.ui.ui.earthquakes;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesPresenter;
import com.dt.myshake.ui.mvp.earthquakes.list.ListContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ListMapFragment_MembersInjector implements MembersInjector<ListMapFragment> {
  private final Provider<EarthquakesPresenter<ListContract.IEarthquakesListView>> presenterProvider;

  public ListMapFragment_MembersInjector(
      Provider<EarthquakesPresenter<ListContract.IEarthquakesListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListMapFragment> create(
      Provider<EarthquakesPresenter<ListContract.IEarthquakesListView>> presenterProvider) {
    return new ListMapFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<ListMapFragment> create(
      javax.inject.Provider<EarthquakesPresenter<ListContract.IEarthquakesListView>>
          presenterProvider) {
    return new ListMapFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ListMapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ListMapFragment instance, EarthquakesPresenter<ListContract.IEarthquakesListView> presenter) {
    // Writes the package-visible field directly, so the field cannot be made private without
    // breaking this assignment.
    instance.presenter = presenter;
  }
}
