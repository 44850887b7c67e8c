/*
 * Fills LocationFeaturedFragment's public presenter field from a provider. Either create overload
 * builds the injector; injectMembers takes one presenter from the provider and passes it to
 * injectPresenter.
 */
package com.dt.myshake.ui.ui.legal;

import com.dt.myshake.ui.mvp.legal.LegalContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationFeaturedFragment_MembersInjector implements MembersInjector<LocationFeaturedFragment> {
  private final Provider<LegalContract.ILocationFeaturedPresenter> presenterProvider;

  public LocationFeaturedFragment_MembersInjector(
      Provider<LegalContract.ILocationFeaturedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationFeaturedFragment> create(
      Provider<LegalContract.ILocationFeaturedPresenter> presenterProvider) {
    return new LocationFeaturedFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<LocationFeaturedFragment> create(
      javax.inject.Provider<LegalContract.ILocationFeaturedPresenter> presenterProvider) {
    // Wraps the javax.inject.Provider in the dagger.internal Provider type, so both overloads end
    // in the same constructor.
    return new LocationFeaturedFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(LocationFeaturedFragment instance) {
    // Calls get() on each injection; instance sharing is set by the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LocationFeaturedFragment instance,
      LegalContract.ILocationFeaturedPresenter presenter) {
    instance.presenter = presenter;
  }
}
