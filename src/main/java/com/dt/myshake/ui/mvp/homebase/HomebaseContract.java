/*
 * Declares the contracts for the home-base feature: a search view and presenter that turn typed
 * text into suggestion labels and save a chosen point, a starter view and presenter that show,
 * check or delete the saved location, and the model both sides call. Server operations are RxJava
 * Singles, and stored values are Observables.
 */
package com.dt.myshake.ui.mvp.homebase;

import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface HomebaseContract {

    interface IHomebaseModel {
        Single<Boolean> saveHomebase(LatLng location);

        Single<String> getHomebase();

        Single<Boolean> deleteHomebase();

        void saveTextLocation(String data);

        Observable<String> getLocationString();

        Observable<LatLng> getLatLng();
    }

    interface IHomebasePresenter {
        void searchSuggestions(String query);

        void handleNextClicked();

        void handleNextClicked(String address, LatLng latLng);

        void handleItemClick(PlaceSearchSuggestion item);

        void handleLocationDefined(double lat, double lng);

        void attachView(IHomebaseView view);

        void detachView();

    }

    /**
     * The presenter calls the label, keyboard and region methods from its Places callbacks, and it
     * calls proceedToNextStep or onDismiss after a save.
     */
    interface IHomebaseView extends BaseView {
        void showFirstLabel(PlaceSearchSuggestion suggestion);

        void showSecondLabel(PlaceSearchSuggestion suggestion);

        void clearFirstLabel();

        void clearSecondLabel();

        void removeKeyboard();

        void proceedToNextStep();

        void onInRegion();

        void onOutRegion();

        boolean centerMap(LatLng latLng);

        void centerMap(LatLngBounds latLngBounds);

        void onDismiss();

        /**
         * A true result makes the presenter clear both labels, hide the keyboard and call
         * onInRegion. A false result calls only onOutRegion.
         */
        boolean handleSelection(LatLng latLng);
    }

    interface IHomebaseStarterView extends BaseView {
        void setLocationText(String text);

        void setLatLng(LatLng latLng);

        void clearLocation();
    }

    /**
     * The view gets text through setLocationText and coordinates through setLatLng, and
     * clearLocation empties both.
     */
    interface IHomebaseStarterPresenter {
        void attachView(IHomebaseStarterView view);

        void detachView();

        void getLatLng();

        void checkSavedLocation();

        void deleteLocation();
    }

}
