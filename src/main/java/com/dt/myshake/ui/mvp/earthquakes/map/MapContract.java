/*
 * Declares the three roles of the earthquake map screen as RxJava-based interfaces. The view draws
 * and removes markers, shows location and permission state, and reports the current map bounds and
 * camera position. The presenter is attached to a view and driven by location, filter and camera
 * events. The model supplies earthquakes, bookmark changes, stored logs, the device location and
 * homebase data as Observable or Single streams. The presenter sits between the other two, calling
 * the model and passing results to the view.
 */
package com.dt.myshake.ui.mvp.earthquakes.map;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.net.responce.HomebaseResponse;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface MapContract {

    interface IMapView extends EarthquakesContract.IEarthquakesView {

        void setLocation(LatLng latLng);

        void setPermissionsAccepted(boolean result);

        LatLngBounds getMapBounds();

        CameraPosition getMapPosition();

        Marker drawSolidMarker(Earthquake earthquake, float hex);

        Marker drawOpaqueMarker(Earthquake earthquake, float alpha, float hex);

        void removeMarker(Marker marker);

        Marker drawAlertMarker(LogResponse item);
    }

    interface IMapPresenter {

        void showPostNotificationPermissionRationle();

        void attachView(IMapView view);

        void setLocation(LatLng latLng);

        void loadEarthquakes(String filter);

        void getLocaiton();

        List<Earthquake> getEarthquakes();

        void cameraMoved(LatLngBounds bounds, CameraPosition cameraPosition);

        void detachView();
    }

    interface IMapModel {

        Observable<List<Earthquake>> loadEarthquakesData();

        Single<Object> addBookmark(String eventId);

        Single<Object> removeBookmark(String eventId);

        Single<List<LogResponse>> getLogs();

        Observable<LatLng> getLocaiton();

        Observable<HomebaseResponse> getHomebaseData();
    }
}
