/*
 * Dagger member injector that sets the activity's package-private presenter field from a provider.
 * injectMembers fetches a presenter with get() on each call and hands it to the static
 * injectPresenter, which can also be called directly with an instance.
 */
package com.dt.myshake.ui.ui.experience_report;

import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExperienceReportActivity_MembersInjector implements MembersInjector<ExperienceReportActivity> {
  private final Provider<ExperienceContract.IExperiencePresenter> presenterProvider;

  public ExperienceReportActivity_MembersInjector(
      Provider<ExperienceContract.IExperiencePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExperienceReportActivity> create(
      Provider<ExperienceContract.IExperiencePresenter> presenterProvider) {
    return new ExperienceReportActivity_MembersInjector(presenterProvider);
  }

  /**
   * This overload takes a plain javax.inject provider and wraps it with
   * Providers.asDaggerProvider, so both factory paths store the same provider type.
   */
  public static MembersInjector<ExperienceReportActivity> create(
      javax.inject.Provider<ExperienceContract.IExperiencePresenter> presenterProvider) {
    return new ExperienceReportActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ExperienceReportActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExperienceReportActivity instance,
      ExperienceContract.IExperiencePresenter presenter) {
    instance.presenter = presenter;
  }
}
