/*
 * Assigns the location presenter to LocationFeaturedFragment's public presenter field from one
 * provider. create accepts either a Dagger or a javax.inject provider, wrapping the latter with
 * Providers.asDaggerProvider. injectMembers takes one presenter per call.
 */
package com.dt.myshake.ui.ui.earthquakes;

import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Targets the abstract base type, so any subclass instance passed in has its inherited presenter
 * field set.
 */
public final class LocationFeaturedFragment_MembersInjector
    implements MembersInjector<LocationFeaturedFragment> {
  private final Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider;

  public LocationFeaturedFragment_MembersInjector(
      Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationFeaturedFragment> create(
      Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider) {
    return new LocationFeaturedFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<LocationFeaturedFragment> create(
      javax.inject.Provider<EarthquakesContract.ILocationFeaturedPresenter> presenterProvider) {
    return new LocationFeaturedFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(LocationFeaturedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LocationFeaturedFragment instance,
      EarthquakesContract.ILocationFeaturedPresenter presenter) {
    instance.presenter = presenter;
  }
}
