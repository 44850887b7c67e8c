/*
 * Dagger factory for NotificationsModel. The model has no dependencies, so one shared factory
 * builds a new model on each get.
 */
package com.dt.myshake.ui.mvp.notifications;

import dagger.internal.Factory;

public final class NotificationsModel_Factory implements Factory<NotificationsModel> {
  @Override
  public NotificationsModel get() {
    return newInstance();
  }

  public static NotificationsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsModel newInstance() {
    return new NotificationsModel();
  }

  /**
   * Holder-class idiom: the shared factory is created on first use of create, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final NotificationsModel_Factory INSTANCE = new NotificationsModel_Factory();
  }
}
