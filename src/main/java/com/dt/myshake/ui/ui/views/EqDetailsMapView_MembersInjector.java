/*
 * Dagger members injector for EqDetailsMapView: each injectMembers call takes a presenter from the
 * provider and stores it in the view's presenter field.
 */
package com.dt.myshake.ui.ui.views;

import com.dt.myshake.ui.mvp.eq_details.EqDetailsContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EqDetailsMapView_MembersInjector implements MembersInjector<EqDetailsMapView> {
  private final Provider<EqDetailsContract.IEqDetailsMapPresenter> presenterProvider;

  public EqDetailsMapView_MembersInjector(
      Provider<EqDetailsContract.IEqDetailsMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EqDetailsMapView> create(
      Provider<EqDetailsContract.IEqDetailsMapPresenter> presenterProvider) {
    return new EqDetailsMapView_MembersInjector(presenterProvider);
  }

  public static MembersInjector<EqDetailsMapView> create(
      javax.inject.Provider<EqDetailsContract.IEqDetailsMapPresenter> presenterProvider) {
    // Overload for a javax.inject provider, wrapped into Dagger's own provider type.
    return new EqDetailsMapView_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(EqDetailsMapView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EqDetailsMapView instance, EqDetailsContract.IEqDetailsMapPresenter presenter) {
    // Writes the field directly, which works because presenter is package-private and this class
    // shares its package.
    instance.presenter = presenter;
  }
}
