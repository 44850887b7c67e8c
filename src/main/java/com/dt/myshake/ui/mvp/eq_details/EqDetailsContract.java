/*
 * Declares the MVP contracts for the earthquake details feature: a details view and presenter, a
 * shared model, and a map view and presenter. The model returns RxJava Single and Completable
 * values, so presenters subscribe to them and push results to their attached view. Each presenter
 * works with its view only between attachView and detachView. EqDetailsMapPresenter implements the
 * map presenter here and hands its nested Hex type to the map view for drawing.
 */
package com.dt.myshake.ui.mvp.eq_details;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.HazardReport;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.maps.android.data.kml.KmlLayer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.InputStream;
import java.util.List;

public interface EqDetailsContract {

    interface IEqDetailsView extends BaseView {

        void showShareButton();

        void showViewReportButton();

        void changeID(String newId);

        void setEarthquake(Earthquake event);

        void updateView(Earthquake event);

        void drawShakingDiagram(int[] counts);

        void drawRoadDamageDiagram(int[] counts);

        void drawBuildingDamageDiagram(int[] counts);

        void showPagerAlert(String alertDetails);

        void showReportsCount(int count);

        void hideDistance();
    }

    interface IEqDetailsPresenter {

        void attachView(IEqDetailsView view);

        void detachView();

        void getEarthquake(String id);

        void loadData(Earthquake event);

        void handleBookmarkChecked(String id, boolean isChecked);

        void shareExperience();

        void checkLogs(String myShakeID, Earthquake event);
    }

    /**
     * Every query is a Single or Completable, so nothing runs until a presenter subscribes;
     * EqDetailsMapPresenter uses getReports and getKml.
     */
    interface IEqDetailsModel {
        Single<Earthquake> get(Earthquake event);
        Completable addBookmark(String eqNumber);
        Completable removeBookmark(String eqNumber);
        void reset();
        Single<List<HazardReport>> getReports(String eqNumber);
        Single<List<int[]>> getDiagramData(String eqNumber);
        Single<String> getKml(String id);
        Single<List<LogResponse>> getLogs();

        Single<Earthquake> getUSGSEarthquakes(String id);
    }

    interface IEqDetailsMapView extends BaseView {

        void setupInitialCamera(LatLngBounds bounds);
        void moveCamera(LatLng center, boolean isAnimated);

        /**
         * The returned Polygon is what EqDetailsMapPresenter tags with the Hex and keeps in its
         * list, so later removal and taps act on that object.
         */
        Polygon drawHex(EqDetailsMapPresenter.Hex hex, double damageColor);

        void clearMap();

        void showEmptyKml(LatLng center, int radius, int color, boolean isFault);

        /**
         * Both overloads return the layer now on the map; the presenter stores it so a later
         * showKml can redraw it without fetching again.
         */
        KmlLayer drawKml(InputStream inputStreamStream);

        KmlLayer drawKml(KmlLayer layer);

        void removePolygon(Polygon polygon);

        void showInfoWindow(LatLng center, int[] typeCivilian, int[] typeBuilding);

        void hidLegend();

        void showLegend();

        /**
         * The presenter puts the returned Polygon in its list in place of the argument, so the
         * returned one must be the polygon now shown.
         */
        Polygon drawPolygon(Polygon polygon);

    }

    interface IEqDetailsMapPresenter {

        void attachView(IEqDetailsMapView view);

        void detachView();

        void loadReports(Earthquake event);

        void hideReports();

        void loadKml(String id);

        void handleUserMovedCamera(LatLngBounds newBounds);

        void handlePolygonClick(Polygon polygon);

        void stopHex();

        void hideKml();

        void showKml();

        void showReports(LatLngBounds newBounds);
    }
}
