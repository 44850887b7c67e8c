/*
 * Declares the view, presenter and model interfaces behind the notification screens: a two-step
 * create/edit flow, the nearby and global settings screens, and the list screen. Each presenter
 * receives its view through attachView and drops it with detachView, while each view exposes only
 * the display and navigation calls that its presenter drives. The model interface offers Single
 * and Observable reads, Completable writes and the cap on how many notifications the list allows.
 */
package com.dt.myshake.ui.mvp.notifications;

import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BaseView;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Nests the per-screen interfaces so that implementations refer to them as NotificationsContract
 * members.
 */
public interface NotificationsContract {
    interface ICreateEditCustomNotification2View  extends BaseView {

        void displayName(String name);

        void displayMagnitude(double magnitude);

        void close();

        void showNameValidationError();

        void drawCircle(LatLng coordinates, double radiusKm);

        void setMapCamera(LatLngBounds sw);
    }

    interface ICreateEditCustomNotification2Presenter {
        void attachView(ICreateEditCustomNotification2View view);

        void detachView();

        void handleSaveClicked(String newName, double magnitude);

        void load(String title, LatLng coordinates, double radiusKm);
    }

    /**
     * Extends the location-aware view from the earthquakes contract, so this step also has that
     * view's location features.
     */
    interface ICreateEditCustomNotification1View extends EarthquakesContract.ILocationFeaturedView {

        void showFirstLabel(PlaceSearchSuggestion place);

        void showSecondLabel(PlaceSearchSuggestion place);

        void clearFirstLabel();

        void clearSecondLabel();

        void proceedToNextStep(LatLng coordinates, double radiusKm);

        void displayRadius(double radiusKm);

        void removeKeyboard();

        void removeCircle(Circle circle);

        /**
         * Returns the Circle it drew, and removeCircle takes a Circle, so a caller keeps this
         * handle in order to remove it later.
         */
        Circle drawCircle(LatLng center, double radiusKm);

        void centerMap(LatLng center);

        void centerMap(LatLngBounds sw);
    }

    interface ICreateEditCustomNotification1Presenter extends EarthquakesContract.ILocationFeaturedPresenter {
        void attachView(ICreateEditCustomNotification1View view);

        void detachView();

        void handleNextClicked();

        void handleRadiusChanged(double radius);


        void load(String existingTitle);
        void searchSuggestions(String newText);
        void handleItemClick(PlaceSearchSuggestion place);
        void handleLocationDefined(double southwestLat, double northeastLat);
        void handleLocationDefinitionFailed();
        void handleSelectedCoordinatesChanged(LatLng latLng);
    }

    interface INearbyNotificationsView extends BaseView {

        void showMagnitude(double magnitude);

        void showRadius(double radiusKm);

        void close();
    }

    interface INearbyNotificationsPresenter {
        void attachView(INearbyNotificationsView view);

        void detachView();

        void load();

        void submit(double radiusKm, double magnitude);
    }

    interface IGlobalNotificationsView extends BaseView {

        void showMagnitude(double magnitude);

        void close();
    }

    interface IGlobalNotificationsPresenter {
        void attachView(IGlobalNotificationsView view);

        void detachView();

        void load();

        void updateMagnitude(double magnitude);
    }

    interface INotificationsView extends BaseView {
        void switchActionBtn(boolean isEditMode);
        void switchListMode(boolean isEditMode);
        void showNotifications(List<Notification> notifications);
        void hideAddBtn();
        void showAddBtn();
        void openAddNotificationScreen();
        void showCannotAddError();
    }
    interface INotificationsPresenter {
        void loadNotifications();
        void attachView(INotificationsView view);
        void detachView();
        boolean handleModeChanged();
        void delete(String key);
        void enableNotification(String key);
        void disableNotification(String key);
        void handleAddClicked();
    }

    interface INotificationsModel {
        /**
         * Interface fields are implicitly public static final. NotificationsPresenter allows
         * adding only while the list size is below this value.
         */
        final int MAX_NOTIFICATIONS = 5;

        Single<Notification> getNearbyNotification();
        Single<Notification> getGlobalNotification();
        Single<Notification> getNotification(String key);
        Single<List<Notification>> getList();
        Observable<List<Notification>> getList2();
        Single<Boolean> updateNotification(Notification notification);
        Single<Boolean> deleteNotification(Notification notification);
        Single<Boolean> saveNotification(Notification notification);



        /**
         * NotificationsPresenter uses getNotifications, delete, enable and disable from this
         * interface.
         */
        Single<List<Notification>> getNotifications();
        Completable create(Notification notification);
        Completable delete(String key);
        Completable update(Notification notification);
        Completable enable(String key);
        Completable disable(String key);
    }
}
