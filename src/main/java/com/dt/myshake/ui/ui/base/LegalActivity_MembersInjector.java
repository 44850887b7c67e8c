/*
 * Fills LegalActivity's two presenter fields through Dagger. The create overloads accept Dagger or
 * javax.inject providers, and javax ones are wrapped one by one. Providers are stored in the
 * constructor, and the presenters are fetched only when injectMembers runs.
 */
package com.dt.myshake.ui.ui.base;

import com.dt.myshake.ui.mvp.legal.LegalContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LegalActivity_MembersInjector implements MembersInjector<LegalActivity> {
  /**
   * Source for the terms presenter, read once for each injectMembers call.
   */
  private final Provider<LegalContract.ILegalPresenter> presenterProvider;

  /**
   * Source for the location presenter, read once for each injectMembers call.
   */
  private final Provider<LegalContract.ILocationFeaturedPresenter> locationFeaturedPresenterProvider;

  public LegalActivity_MembersInjector(Provider<LegalContract.ILegalPresenter> presenterProvider,
      Provider<LegalContract.ILocationFeaturedPresenter> locationFeaturedPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.locationFeaturedPresenterProvider = locationFeaturedPresenterProvider;
  }

  public static MembersInjector<LegalActivity> create(
      Provider<LegalContract.ILegalPresenter> presenterProvider,
      Provider<LegalContract.ILocationFeaturedPresenter> locationFeaturedPresenterProvider) {
    return new LegalActivity_MembersInjector(presenterProvider, locationFeaturedPresenterProvider);}
  public static MembersInjector<LegalActivity> create(
          javax.inject.Provider<LegalContract.ILegalPresenter> presenterProvider,
          javax.inject.Provider<LegalContract.ILocationFeaturedPresenter> locationFeaturedPresenterProvider) {
    // Each javax provider is converted on its own, so a mix of scopes behind them is kept as
    // given.
    return new LegalActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(locationFeaturedPresenterProvider));}

  @Override
  public void injectMembers(LegalActivity instance) {
    // The terms presenter is set before the location presenter; both fields are filled before
    // onCreate reads either of them, because injection runs inside onCreate.
    injectPresenter(instance, presenterProvider.get());
    injectLocationFeaturedPresenter(instance, locationFeaturedPresenterProvider.get());
  }

  /**
   * These static helpers write the fields directly, so presenter and locationFeaturedPresenter
   * must stay non-private and LegalActivity must stay in this package.
   */
  public static void injectPresenter(LegalActivity instance, LegalContract.ILegalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLocationFeaturedPresenter(LegalActivity instance,
      LegalContract.ILocationFeaturedPresenter locationFeaturedPresenter) {
    instance.locationFeaturedPresenter = locationFeaturedPresenter;
  }
}
