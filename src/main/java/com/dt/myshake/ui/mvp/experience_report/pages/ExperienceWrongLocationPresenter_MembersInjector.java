/*
 * Sets the CompositeDisposable field that ExperienceWrongLocationPresenter inherits from
 * BasePresenter on an instance that already exists. It takes a fresh value from the provider on
 * each injectMembers call. The presenter's constructor argument is not touched here; the factory
 * supplies it.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import com.dt.myshake.ui.mvp.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class ExperienceWrongLocationPresenter_MembersInjector implements MembersInjector<ExperienceWrongLocationPresenter> {
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public ExperienceWrongLocationPresenter_MembersInjector(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * The two create overloads differ only in provider type; the javax.inject one is wrapped into a
   * Dagger provider first.
   */
  public static MembersInjector<ExperienceWrongLocationPresenter> create(
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ExperienceWrongLocationPresenter_MembersInjector(mCompositeDisposableProvider);
  }

  public static MembersInjector<ExperienceWrongLocationPresenter> create(
      javax.inject.Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ExperienceWrongLocationPresenter_MembersInjector(Providers.asDaggerProvider(mCompositeDisposableProvider));
  }

  @Override
  public void injectMembers(ExperienceWrongLocationPresenter instance) {
    BasePresenter_MembersInjector.injectMCompositeDisposable(instance, mCompositeDisposableProvider.get());
  }
}
