/*
 * Callbacks each view offers its presenter: progress, errors and permissions.
 */
package com.dt.myshake.ui.mvp.base;

import com.tbruyelle.rxpermissions.RxPermissions;

public interface BaseView {
  void showProgressBar();

  void hideProgressBar();

  void showServerError();

  RxPermissions getRxPermissions();
}
