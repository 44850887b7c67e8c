/*
 * Groups the view and presenter interfaces for the home, earthquake list and location screens.
 * Each view interface extends the base view, so presenters can also show progress, report errors
 * and reach permissions through it. The location pair adds settings prompts, a rationale, a
 * coordinate callback and access to the hosting activity, which is used to launch permission
 * flows.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import android.app.Activity;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface EarthquakesContract {
  interface IHomeView extends BaseView {

    void showBackgroundLocationPermissionRationale();
  }

  interface IHomePresenter {

    void attachView(IHomeView view);

    void detachView();

    void onLocationPermissionRationaleAccepted();
  }

  interface IEarthquakesView extends BaseView {
    void showEarthquakes(List<Earthquake> data);
  }

  interface IEarthquakesPresenter {
    void loadEarthquakes();

    void addBookmark(String id, int position);

    void removeBookmark(String id, int position);
  }

  interface ILocationFeaturedView extends BaseView {

    void showLocationPermissionSettingsPrompt();

    void showLocationPermissionRationale();

    void locationDefined(double lat, double lng);

    void setPermissionsAccepted(boolean accepted);

    Activity getActivity();

    void showGPSSettingsPrompt();
  }

  interface ILocationFeaturedPresenter {
    void attachView(ILocationFeaturedView view);

    void defineLocation();

    void detachView();

    void onPermissionsRationaleAccepted();

    boolean isPermissionsAccepted();

    void setLocation(LatLng latLng);
  }
}
