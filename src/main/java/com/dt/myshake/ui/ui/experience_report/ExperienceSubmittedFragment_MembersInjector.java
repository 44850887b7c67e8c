/*
 * Dagger member injector for the submitted-page fragment. A stored provider yields one presenter
 * per injectMembers call, and injectPresenter writes it straight into the fragment's presenter
 * field, which therefore cannot be private.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperienceSubmittedFragment_MembersInjector implements MembersInjector<ExperienceSubmittedFragment> {
  private final Provider<ReportPagesContract.IExperienceSubmittedPresenter> presenterProvider;

  public ExperienceSubmittedFragment_MembersInjector(
      Provider<ReportPagesContract.IExperienceSubmittedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExperienceSubmittedFragment> create(
      Provider<ReportPagesContract.IExperienceSubmittedPresenter> presenterProvider) {
    return new ExperienceSubmittedFragment_MembersInjector(presenterProvider);
  }

  /**
   * Accepts a javax.inject provider and adapts it to Dagger's own Provider type before delegating
   * to the constructor.
   */
  public static MembersInjector<ExperienceSubmittedFragment> create(
      javax.inject.Provider<ReportPagesContract.IExperienceSubmittedPresenter> presenterProvider) {
    return new ExperienceSubmittedFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ExperienceSubmittedFragment instance) {
    // get() runs on every injection, so whether instances are shared depends on the binding's
    // scope, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExperienceSubmittedFragment instance,
      ReportPagesContract.IExperienceSubmittedPresenter presenter) {
    instance.presenter = presenter;
  }
}
