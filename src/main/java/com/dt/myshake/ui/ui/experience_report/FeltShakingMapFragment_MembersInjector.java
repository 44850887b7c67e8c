/*
 * Dagger injector for the map fragment. Each injectMembers call takes a fresh get() from the
 * stored provider and assigns it through injectPresenter to the fragment's package-private
 * presenter field.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeltShakingMapFragment_MembersInjector implements MembersInjector<FeltShakingMapFragment> {
  private final Provider<FeltShakingContract.IFeltShakingMapPresenter> presenterProvider;

  public FeltShakingMapFragment_MembersInjector(
      Provider<FeltShakingContract.IFeltShakingMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeltShakingMapFragment> create(
      Provider<FeltShakingContract.IFeltShakingMapPresenter> presenterProvider) {
    return new FeltShakingMapFragment_MembersInjector(presenterProvider);
  }

  /**
   * The javax.inject overload adapts its provider with Providers.asDaggerProvider, so both
   * factories build the same kind of injector.
   */
  public static MembersInjector<FeltShakingMapFragment> create(
      javax.inject.Provider<FeltShakingContract.IFeltShakingMapPresenter> presenterProvider) {
    return new FeltShakingMapFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(FeltShakingMapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeltShakingMapFragment instance,
      FeltShakingContract.IFeltShakingMapPresenter presenter) {
    // This is a direct field write; the fragment relies on this presenter from onViewCreated
    // onward.
    instance.presenter = presenter;
  }
}
