/*
 * Fetches the shelter map URL from the model off the main thread and passes it to the attached
 * view, showing a progress indicator while it waits. The subscription goes through addSubscription
 * on the base presenter, so it is held alongside the presenter's other subscriptions. loadURL
 * calls getView before it subscribes, so a view should be attached first.
 */
package com.dt.myshake.ui.mvp.shelter;

import com.dt.myshake.ui.mvp.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ShelterMapPresenter extends BasePresenter<ShelterMapContact.IShelterMapView> implements ShelterMapContact.IShelterMapPresenter{

  private ShelterMapContact.IShelterMapModel model;

  @Inject
  ShelterMapPresenter(ShelterMapContact.IShelterMapModel model) {
    this.model = model;
  }

  @Override
  public void loadURL() {
    getView().showProgressBar();
    // The model is subscribed on the io scheduler, and results are delivered on the main thread
    // because every callback touches the view.
    addSubscription(model.getURL()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String requestResult) throws Exception {
            // JavaScript is enabled before the URL is loaded, so the page's scripts run from the
            // first load.
            getView().setJavaScript(true);
            getView().loadURL(requestResult);
            getView().hideProgressBar();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // The progress bar is hidden on both the success path and the error path, so it never
            // stays visible after the Single ends.
            getView().hideProgressBar();
            getView().showServerError();
          }
        }));
  }
}
