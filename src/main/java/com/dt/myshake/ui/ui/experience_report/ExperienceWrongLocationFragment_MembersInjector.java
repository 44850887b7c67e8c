/*
 * Fills the presenter field of the wrong-location fragment through Dagger. create keeps or wraps a
 * provider, and injectMembers pulls a presenter from it and passes it to injectPresenter, which
 * assigns the field directly.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.pages.ReportPagesContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperienceWrongLocationFragment_MembersInjector implements MembersInjector<ExperienceWrongLocationFragment> {
  private final Provider<ReportPagesContract.IExperienceWrongLocationPresenter> presenterProvider;

  public ExperienceWrongLocationFragment_MembersInjector(
      Provider<ReportPagesContract.IExperienceWrongLocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExperienceWrongLocationFragment> create(
      Provider<ReportPagesContract.IExperienceWrongLocationPresenter> presenterProvider) {
    return new ExperienceWrongLocationFragment_MembersInjector(presenterProvider);
  }

  /**
   * javax.inject providers are converted with Providers.asDaggerProvider, so the single field type
   * stays Dagger's Provider.
   */
  public static MembersInjector<ExperienceWrongLocationFragment> create(
      javax.inject.Provider<ReportPagesContract.IExperienceWrongLocationPresenter> presenterProvider) {
    return new ExperienceWrongLocationFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ExperienceWrongLocationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExperienceWrongLocationFragment instance,
      ReportPagesContract.IExperienceWrongLocationPresenter presenter) {
    // This is a plain assignment, so a later injection of the same fragment replaces the earlier
    // presenter.
    instance.presenter = presenter;
  }
}
