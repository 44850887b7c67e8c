/*
 * Fills the presenter field of a HelpWebActivity from a Dagger provider. Either create overload
 * stores the provider, and injectMembers asks it for a presenter on each call. The presenter is
 * then written straight into the activity's package-visible field, which is why that field cannot
 * be made private.
 */
package com.dt.myshake.ui.ui.settings;

import com.dt.myshake.ui.mvp.help.HelpWebContact;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelpWebActivity_MembersInjector implements MembersInjector<HelpWebActivity> {
  private final Provider<HelpWebContact.IHelpWebPresenter> presenterProvider;

  public HelpWebActivity_MembersInjector(
          Provider<HelpWebContact.IHelpWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpWebActivity> create(
          Provider<HelpWebContact.IHelpWebPresenter> presenterProvider) {
    return new HelpWebActivity_MembersInjector(presenterProvider);
  }

  /**
   * This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both overloads end up storing the same provider type.
   */
  public static MembersInjector<HelpWebActivity> create(
          javax.inject.Provider<HelpWebContact.IHelpWebPresenter> presenterProvider) {
    return new HelpWebActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(HelpWebActivity instance) {
    // A fresh get() runs for every injection; whether it hands back a shared presenter depends on
    // how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
          HelpWebActivity instance, HelpWebContact.IHelpWebPresenter presenter) {
    instance.presenter = presenter;
  }
}
