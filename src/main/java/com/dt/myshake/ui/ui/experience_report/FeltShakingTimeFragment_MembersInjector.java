/*
 * Sets a fragment's presenter field from a Dagger provider. injectMembers takes one instance from
 * the stored provider and passes it to the static injectPresenter, which writes the field
 * directly. The two create factories accept either a Dagger or a javax.inject provider, and the
 * latter is wrapped with Providers.asDaggerProvider so the stored field always has the Dagger
 * type.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.FeltShakingContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeltShakingTimeFragment_MembersInjector
    implements MembersInjector<FeltShakingTimeFragment> {
  private final Provider<FeltShakingContract.IFeltShakingTimePresenter> presenterProvider;

  public FeltShakingTimeFragment_MembersInjector(
      Provider<FeltShakingContract.IFeltShakingTimePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeltShakingTimeFragment> create(
      Provider<FeltShakingContract.IFeltShakingTimePresenter> presenterProvider) {
    return new FeltShakingTimeFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<FeltShakingTimeFragment> create(
      javax.inject.Provider<FeltShakingContract.IFeltShakingTimePresenter> presenterProvider) {
    return new FeltShakingTimeFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(FeltShakingTimeFragment instance) {
    // get() is called once for each injection, so whether several fragments share one presenter
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FeltShakingTimeFragment instance,
      FeltShakingContract.IFeltShakingTimePresenter presenter) {
    // The field is assigned from another class, so presenter cannot be private in the fragment.
    instance.presenter = presenter;
  }
}
