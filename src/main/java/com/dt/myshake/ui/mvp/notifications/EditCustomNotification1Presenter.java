/*
 * Drives the first step of editing a custom notification, which sets where the alert circle sits
 * and how large it is. load fetches the stored notification, turns its radius into meters and
 * draws it. Radius and location changes then mutate that same notification and redraw the circle,
 * and handleNextClicked passes the edited centre and radius on to the view. Place search runs
 * through the Places SDK: searchSuggestions shows up to two autocomplete matches, and
 * handleItemClick fetches the chosen place's coordinates and moves the circle there. Every handler
 * that reads notification depends on load having delivered first.
 */
package com.dt.myshake.ui.mvp.notifications;

import android.text.TextUtils;
import android.util.Log;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.android.SphericalUtil;

import edu.berkeley.bsl.myshake.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class EditCustomNotification1Presenter extends BasePresenter<NotificationsContract.ICreateEditCustomNotification1View> implements NotificationsContract.ICreateEditCustomNotification1Presenter {


    private final NotificationsContract.INotificationsModel model;

    /**
     * The circle currently on the map, kept so that each redraw can remove the old circle before
     * drawing the new one; it is null until load or a radius change draws one.
     */
    private Circle currentCircle;

    /**
     * Null until load delivers; the handlers below edit this object in place.
     */
    private Notification notification;


    @Inject
    public EditCustomNotification1Presenter(NotificationsContract.INotificationsModel model) {
        this.model = model;
        // The Places SDK is set up on every construction with the key read from string resources,
        // and the client is kept for the search and fetch calls below.
        String apiKey = App.getContext().getResources().getString(R.string.API_KEY);
        Places.initializeWithNewPlacesApiEnabled(App.getContext(), apiKey);
        placeClient = Places.createClient(App.getContext());
    }



    @Override
    public void load(String notificationId) {

        addSubscription(model.getNotification(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Notification>() {
                    @Override
                    public void accept(Notification notification) throws Exception {
                        //Convert from kilometers back to meters
                        notification.setRadiusMeters(notification.getRadiusMeters() * 1000);
                        // After the conversion a stored radius of 5 becomes 5000, and that meter
                        // value is what the edits and handleNextClicked work with from here on.
                        EditCustomNotification1Presenter.this.notification = notification;

                        // The four edge points at 0, 90, 180 and 270 degrees fit the whole circle
                        // inside the camera bounds.
                        LatLngBounds bounds = new LatLngBounds.Builder()
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 0))
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 180))
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 90))
                                .include(SphericalUtil.computeOffset(notification.getLocation(), notification.getRadiusMeters(), 270))
                                .build();

                        getView().centerMap(bounds);
                        getView().displayRadius(notification.getRadiusMeters());
                        // The returned circle is kept so that later changes can remove it.
                        currentCircle = getView().drawCircle(notification.getLocation(), notification.getRadiusMeters());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleError(e);
                    }
                }));




    }



    @Override
    public void handleRadiusChanged(double radiusMeters) {
        // The new radius is in meters and replaces the one on the loaded notification, so load
        // must have delivered first.
        notification.setRadiusMeters(radiusMeters);

        // Before anything has been drawn there is no circle to remove.
        if (currentCircle != null) {
            getView().removeCircle(currentCircle);
        }

        currentCircle = getView().drawCircle(notification.getLocation(), notification.getRadiusMeters());
    }

    @Override
    public void handleSelectedCoordinatesChanged(LatLng coordinates) {
        // Unlike a radius change, a location change also recentres the map on the new point; it
        // relies on a circle already being drawn, as it is after load.
        notification.setLocation(coordinates);

        getView().removeCircle(currentCircle);
        getView().centerMap(coordinates);
        currentCircle = getView().drawCircle(notification.getLocation(), notification.getRadiusMeters());
    }

    @Override
    public void handleNextClicked() {
        // Hands over the current edited values; nothing is saved to the model in this step.
        getView().proceedToNextStep(notification.getLocation(), notification.getRadiusMeters());
    }

    @Override
    public void attachView(EarthquakesContract.ILocationFeaturedView view) {
        // The cast throws ClassCastException for a view that does not also implement
        // ICreateEditCustomNotification1View.
        super.attachView((NotificationsContract.ICreateEditCustomNotification1View) view);
    }

    @Override
    public void setLocation(LatLng location) {

    }


    private final String TAG = "EditCustomNoti1Pres";
    private PlacesClient placeClient;
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    /**
     * The most recent query, compared in each prediction callback so that only the newest search
     * updates the labels.
     */
    private String latestQuery;


    @Override
    public void searchSuggestions(String filterCriteria) {
        // Clearing disposes every Rx subscription added to this presenter once load has delivered.
        // The Places request below is a Task and is not affected.
        if (getCompositeDisposable() != null && notification != null) {
            getCompositeDisposable().clear();
        }
        // Recorded before the empty check, so an empty query also makes every response still
        // pending out of date.
        latestQuery = filterCriteria;

        // An empty query clears both labels and sends no request.
        if (TextUtils.isEmpty(filterCriteria)) {
            getView().clearSecondLabel();
            getView().clearFirstLabel();
            return;
        }

        // The current session token is reused for every query here and for the fetch in
        // handleItemClick, which then renews it.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setSessionToken(autocompleteSessionToken).setQuery(filterCriteria).build();
        placeClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
                    // Drops out-of-date responses: typing Ber and then Berk sets latestQuery to
                    // Berk, so predictions for Ber that arrive afterwards are ignored.
                    if (!TextUtils.equals(filterCriteria, latestQuery)) {
                        return;
                    }
                    List<PlaceSearchSuggestion> suggestions = new ArrayList<>();

                    /* Loop through possible suggestions */
                    for (AutocompletePrediction result : response.getAutocompletePredictions()) {
                        suggestions.add(new PlaceSearchSuggestion(result));
                    }

                    /* No matches found */
                    if (suggestions.isEmpty()) {
                        getView().clearSecondLabel();
                        getView().clearFirstLabel();


                    }
                    /* There were 2 or more matches */ else if (suggestions.size() > 1) {
                        // Only the first two predictions are shown, in the order the response
                        // gives them; any further ones are dropped.
                        getView().showFirstLabel(suggestions.get(0));
                        getView().showSecondLabel(suggestions.get(1));
                    }
                    /*Only one match*/ else if (suggestions.size() == 1) {
                        getView().showFirstLabel(suggestions.get(0));
                        getView().clearSecondLabel();
                    }

                }
        ).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Only ApiException failures are logged, with their status code; any other failure
                // leaves the labels as they were.
                if (exception instanceof ApiException) {
                    final ApiException apiException = (ApiException) exception;
                    Log.e(TAG, "Place not found: " + apiException.getStatusCode());
                }
            }
        });
    }

    @Override
    public void handleItemClick(PlaceSearchSuggestion placeSearchSuggestion) {
        // The same clearing as in searchSuggestions, done before the fetch starts.
        if (getCompositeDisposable() != null && notification != null) {
            getCompositeDisposable().clear();
        }

        // Only LOCATION is requested, which is the one field read from the fetched place.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.LOCATION);
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeSearchSuggestion.getPlaceId(), placeFields)
                .setSessionToken(autocompleteSessionToken)
                .build();
        // Renewed after the request is built, so this fetch ends the current session and the next
        // search starts a fresh one.
        autocompleteSessionToken = AutocompleteSessionToken.newInstance();

        placeClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {

            @Override
            public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                // The view may have been detached while the fetch ran, in which case the result is
                // discarded.
                if (getView() == null) {
                    return;
                }
                final Place place = fetchPlaceResponse.getPlace();
                // Reuses the coordinate handler, so the notification's location changes and the
                // map recentres on the place before the suggestion labels and the keyboard are
                // cleared.
                handleSelectedCoordinatesChanged(place.getLocation());
                getView().clearSecondLabel();
                getView().clearFirstLabel();
                getView().removeKeyboard();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public void defineLocation() {

    }

    @Override
    public boolean isPermissionsAccepted() {
        return false;
    }

    @Override
    public void onPermissionsRationaleAccepted() {

    }

    @Override
    public void handleLocationDefined(double latitude, double longitude) {

    }

    @Override
    public void handleLocationDefinitionFailed() {

    }


}
