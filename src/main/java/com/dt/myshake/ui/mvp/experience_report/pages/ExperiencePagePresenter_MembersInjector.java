/*
 * Sets the CompositeDisposable field of an existing ExperiencePagePresenter, taking a value from
 * the provider on each injectMembers call. The work is delegated to the base presenter's injector,
 * because the field is declared on the base presenter.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExperiencePagePresenter_MembersInjector
    implements MembersInjector<ExperiencePagePresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public ExperiencePagePresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  public static MembersInjector<ExperiencePagePresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ExperiencePagePresenter_MembersInjector(mCompositeDisposableProvider);
  }

  @Override
  public void injectMembers(ExperiencePagePresenter instance) {
    // The provider is read here, at injection time, not when the injector is constructed.
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
