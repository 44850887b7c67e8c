/*
 * A Dagger factory for ExperienceModel. InstanceHolder creates one shared, stateless factory on
 * the first create() call. Each get() builds a new model with the no-argument constructor.
 */
package com.dt.myshake.ui.mvp.experience_report;

import dagger.internal.Factory;

public final class ExperienceModel_Factory implements Factory<ExperienceModel> {
  @Override
  public ExperienceModel get() {
    return newInstance();
  }

  public static ExperienceModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperienceModel newInstance() {
    return new ExperienceModel();
  }

  private static final class InstanceHolder {
    static final ExperienceModel_Factory INSTANCE = new ExperienceModel_Factory();
  }
}
