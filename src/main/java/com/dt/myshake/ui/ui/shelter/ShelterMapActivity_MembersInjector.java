/*
 * Sets the presenter field of a ShelterMapActivity from a Provider, following Dagger's
 * MembersInjector contract. create wraps the provider; injectMembers fetches a presenter and
 * passes it to injectPresenter, which writes the package-visible field directly.
 */
package com.dt.myshake.ui.ui.shelter;

import com.dt.myshake.ui.mvp.shelter.ShelterMapContact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelterMapActivity_MembersInjector implements MembersInjector<ShelterMapActivity> {
  private final Provider<ShelterMapContact.IShelterMapPresenter> presenterProvider;

  public ShelterMapActivity_MembersInjector(
      Provider<ShelterMapContact.IShelterMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShelterMapActivity> create(
      Provider<ShelterMapContact.IShelterMapPresenter> presenterProvider) {
    return new ShelterMapActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShelterMapActivity instance) {
    // The provider is asked on each call, so whether activities share a presenter depends on its
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShelterMapActivity instance,
      ShelterMapContact.IShelterMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
