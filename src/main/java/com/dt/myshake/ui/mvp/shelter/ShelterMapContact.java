/*
 * Splits the shelter map screen into three roles: a model that emits one URL asynchronously, a
 * presenter with attach, detach and load steps, and a view that loads pages.
 */
package com.dt.myshake.ui.mvp.shelter;

import com.dt.myshake.ui.mvp.base.BaseView;

import io.reactivex.Single;

public interface ShelterMapContact {

  interface IShelterMapView extends BaseView {
    void loadURL(String url);
    void setJavaScript(Boolean javaScript);
  }

  interface IShelterMapModel {
    Single<String> getURL();
  }

  interface IShelterMapPresenter {
    void attachView(ShelterMapContact.IShelterMapView view);
    void detachView();
    void loadURL();
  }
}
