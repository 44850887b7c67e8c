/*
 * Drives the first step of creating a custom notification area: picking a centre point and radius
 * on a map. After load resolves the user's location, or fails, it frames the map around a circle
 * of the current radius and draws it. Radius changes and place selections redraw the circle. Typed
 * text is sent to the Places autocomplete, and the top two suggestions are shown as two labels.
 * Choosing a suggestion fetches that place's coordinates and recentres on them. The chosen point
 * and radius are handed on when the user proceeds.
 */
package com.dt.myshake.ui.mvp.notifications;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.mvp.earthquakes.LocationFeaturedPresenter;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.utils.DistanceConverterUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CreateCustomNotification1Presenter extends LocationFeaturedPresenter
        implements NotificationsContract.ICreateEditCustomNotification1Presenter {
    /**
     * Held separately from the base view because the base stores only the location-featured view
     * type, while the calls here need the notification view's methods.
     */
    private NotificationsContract.ICreateEditCustomNotification1View view;
    private final static LatLng DEFAULT_COORDINATES = new LatLng(37.871853, -122.258423);
    private final static double DEFAULT_RADIUS_METERS = DistanceConverterUtils.milesToMeters(50);

    /**
     * Start values used until a location is found or chosen; if location lookup fails, the map is
     * set up around these.
     */
    private LatLng currentCoordinates = DEFAULT_COORDINATES;
    private double currentRadius = DEFAULT_RADIUS_METERS;
    /**
     * The circle currently on the map; it is removed before each redraw so only one circle is
     * shown.
     */
    private Circle currentCircle;

    private PlacesClient placeClient;
    /**
     * A single session token is shared by the autocomplete queries and the place fetch that
     * follows them; it is renewed once that fetch ends the session.
     */
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    private final String TAG = "CreateCustomNot1Pre";
    /**
     * The most recent query passed to searchSuggestions; responses for any other query are ignored.
     */
    private String latestQuery;

    @Inject
    public CreateCustomNotification1Presenter(SharedPreferencesProvider prefsProvider, MyShakeLocationProvider locationProvider) {
        // The Places client is created once per presenter and reused for every autocomplete and
        // fetch request.
        super(prefsProvider, locationProvider);
        // Initialize Places.
        Context context = App.getContext();
        String apiKey = context.getResources().getString(R.string.API_KEY);
        Places.initializeWithNewPlacesApiEnabled(context, apiKey);
        // Create a new Places client instance.
        placeClient = Places.createClient(context);
    }

    @Override
    public void attachView(NotificationsContract.ICreateEditCustomNotification1View view) {
        // The cast requires the passed view to also implement the location-featured view
        // interface.
        super.attachView((EarthquakesContract.ILocationFeaturedView) view);
        this.view = view;
    }

    @Override
    public void load(String name) {
        // The name argument is not used; the outcome arrives through handleLocationDefined or
        // handleLocationDefinitionFailed.
        defineLocation();
    }

    @Override
    public void handleLocationDefined(double latitude, double longitude) {
        // Replaces the default centre with the resolved location before the map is framed and the
        // circle drawn.
        currentCoordinates = new LatLng(latitude, longitude);
        setupViewWithCurrentValues();
    }

    @Override
    public void handleLocationDefinitionFailed() {
        // Falls back to whatever coordinates are current, initially the defaults.
        setupViewWithCurrentValues();
    }

    @Override
    public void handleRadiusChanged(double radius) {
        this.currentRadius = radius;
        // Only the circle is redrawn; the map is not recentred or reframed for the new radius.
        view.removeCircle(currentCircle);
        currentCircle = view.drawCircle(currentCoordinates, currentRadius);
    }

    @Override
    public void handleSelectedCoordinatesChanged(LatLng coordinates) {
        this.currentCoordinates = coordinates;
        view.removeCircle(currentCircle);
        // Unlike a radius change, a new centre also moves the map to it before drawing the circle.
        view.centerMap(this.currentCoordinates);
        currentCircle = view.drawCircle(currentCoordinates, currentRadius);
    }

    @Override
    public void handleNextClicked() {
        // Passes on the latest centre and radius, whether they came from location lookup, a place
        // pick or a radius change.
        view.proceedToNextStep(currentCoordinates, currentRadius);
    }

    private void setupViewWithCurrentValues() {
        // Bounds spanning the current radius north, south, east and west of the coordinates
        final LatLngBounds initialViewport = new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(currentCoordinates, currentRadius, 0))
                .include(SphericalUtil.computeOffset(currentCoordinates, currentRadius, 180))
                .include(SphericalUtil.computeOffset(currentCoordinates, currentRadius, 90))
                .include(SphericalUtil.computeOffset(currentCoordinates, currentRadius, 270))
                .build();

        // Center camera to the initial viewport
        view.centerMap(initialViewport);

        // The radius is truncated to whole units for display, so 1500.9 shows as 1500 while the
        // drawn circle keeps the exact value.
        view.displayRadius((int) currentRadius);

        // Draw the initial geofence
        currentCircle = view.drawCircle(currentCoordinates, currentRadius);
    }

    @Override
    public void searchSuggestions(String query) {
        // Clears pending subscriptions held by the base before starting a new search.
        if (getCompositeDisposable() != null) {
            getCompositeDisposable().clear();
        }
        // Recorded before any request, so a response for an older query can be told apart from the
        // current one.
        latestQuery = query;
        // An empty query sends no request and clears both labels. Because latestQuery is now
        // empty, any response still in flight for an earlier query is also ignored.
        if(TextUtils.isEmpty(query)){
            view.clearSecondLabel();
            view.clearFirstLabel();
            return;
        }

        // Asynchronously search the places API
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(autocompleteSessionToken)
                .setQuery(query)
                .build();

        placeClient.findAutocompletePredictions(request)
                .addOnSuccessListener(response -> {
                    // Responses can arrive out of order while the user types; only the response
                    // for the latest query updates the labels.
                    if (!TextUtils.equals(query, latestQuery)) {
                        return;
                    }
                    List<PlaceSearchSuggestion> placeRepresentations = new ArrayList<>();
                    for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                        PlaceSearchSuggestion label = new PlaceSearchSuggestion(prediction);
                        placeRepresentations.add(label);
                    }
                    // Only the first two predictions are shown; three or more predictions still
                    // display just two labels.
                    if(placeRepresentations.isEmpty()){
                        view.clearSecondLabel();
                        view.clearFirstLabel();
                    }
                    else if(placeRepresentations.size()>1){
                        view.showFirstLabel(placeRepresentations.get(0));
                        view.showSecondLabel(placeRepresentations.get(1));
                    }
                    else if(placeRepresentations.size()==1){
                        view.showFirstLabel(placeRepresentations.get(0));
                        view.clearSecondLabel();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.e(TAG, "Place not found: " + apiException.getStatusCode());
                }
            }
        });
    }

    @Override
    public void handleItemClick(PlaceSearchSuggestion representation) {
        if (getCompositeDisposable() != null) {
            getCompositeDisposable().clear();
        }

        // Fetch only the coordinates of the selected place
        List<Place.Field> fields = Arrays.asList(Place.Field.LOCATION);

        // The place fetch carries the same session token as the autocomplete queries that led to
        // it, tying them into one session.
        FetchPlaceRequest request = FetchPlaceRequest.builder(representation.getPlaceId(), fields)
                .setSessionToken(autocompleteSessionToken)
                .build();
        // Renewed right after building the request, so the next query starts a new session, even
        // if this fetch fails.
        autocompleteSessionToken = AutocompleteSessionToken.newInstance();

        placeClient.fetchPlace(request)
                .addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                    @Override
                    public void onSuccess(FetchPlaceResponse response) {
                        Place place = response.getPlace();
                        // Reuses the coordinate-change path so the map recentres and the circle is
                        // redrawn at the fetched location with the current radius.
                        handleSelectedCoordinatesChanged(place.getLocation());
                        view.clearSecondLabel();
                        view.clearFirstLabel();
                        view.removeKeyboard();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
