/*
 * Drives the map page where the user marks where the shaking was felt. One LatLng field holds the
 * pick: after attachView it is seeded once from the device's last known location, setLocation
 * replaces it, and submit hands it to the shared experience presenter. Typed text goes to Places
 * autocomplete, and at most two predictions reach the view's labels. Clicking a prediction fetches
 * its coordinates for the map.
 */
package com.dt.myshake.ui.mvp.experience_report.pages;

import android.text.TextUtils;
import android.util.Log;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.experience_report.ExperienceContract;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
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

import edu.berkeley.bsl.myshake.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FeltShakingMapPresenter  extends BasePresenter<FeltShakingContract.FeltShakingMapView> implements FeltShakingContract.IFeltShakingMapPresenter {

    private final String TAG = "FeltShakingMapPresenter";

    private final ExperienceContract.IExperiencePresenter presenter;
    private final MyShakeLocationProvider provider;
    /**
     * Null until the last known location arrives or setLocation runs; the seeding subscription
     * never overwrites a value that is already set.
     */
    private LatLng location;
    private PlacesClient placeClient;
    /**
     * Text of the newest searchSuggestions call, used to drop replies for any other text. Example:
     * the user types "Ber" and then "Berk". If the "Ber" predictions arrive last, "Ber" no longer
     * equals latestQuery, so the labels keep the "Berk" results.
     */
    private String latestQuery;
    /**
     * One token is used for every autocomplete query and for the place fetch that follows, so
     * Places groups them as one session. It is renewed after each place fetch, which ends that
     * session.
     */
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    /**
     * Initializes the Places SDK with the key from string resources and creates the client, both
     * on the application context rather than on a view.
     */
    @Inject
    FeltShakingMapPresenter(ExperienceContract.IExperiencePresenter presenter, MyShakeLocationProvider provider){
        this.presenter = presenter;
        this.provider = provider;
        String apiKey = App.getContext().getResources().getString(R.string.API_KEY);
        Places.initializeWithNewPlacesApiEnabled(App.getContext(), apiKey);
        placeClient = Places.createClient(App.getContext());
    }

    @Override
    public void attachView(FeltShakingContract.FeltShakingMapView view){
        super.attachView(view);
        // Until a spot is picked, the device's last known location stands for it.
        subscribeLastKnownLocation();
    }

    /**
     * Stores the result only when no location is set yet and the wrapper holds one; an empty
     * wrapper leaves the field null. The subscription goes into the composite, so clearing the
     * composite stops it.
     */
    private void subscribeLastKnownLocation() {
        addSubscription(provider.getLastKnownLocation().subscribe(wrapper -> {
            if (location == null && wrapper.hasLocation())
                location = new LatLng(wrapper.getLocation().getLatitude(), wrapper.getLocation().getLongitude());
        }));
    }

    @Override
    public void setLocation(LatLng location) {
        // A null argument is stored as it is. The shared presenter is told only after the store,
        // so it sees the new value.
        this.location = location;
        presenter.stateChanged();
    }

    @Override
    public void requestLocation() {
        // Sends the stored location to the view. It is null until setLocation or the device's
        // last known location has set it.
        if (getView() != null)
            getView().updateLocation(location);
    }

    @Override
    public LatLng getEventLocation() {
        // This comes from the shared presenter's earthquake info, not from the user's pick. Without
        // an event it is the location that the page holds.
        if (presenter.getEarthquakeInfo() == null)
            return location;
        return new LatLng(presenter.getEarthquakeInfo().getLatitude(), presenter.getEarthquakeInfo().getLongitude());
    }

    @Override
    public void searchSuggestions(String query) {
        // Set before any request goes out, so the reply filter below always compares against the
        // newest text.
        latestQuery = query;
        // Clearing the composite also drops a pending last-known-location subscription. If no
        // location is stored yet, it is subscribed again so the seed is not lost.
        if (getCompositeDisposable() != null) {
            getCompositeDisposable().clear();
            if (location == null)
                subscribeLastKnownLocation();
        }
        // Empty or null text clears both labels and sends no request. Because latestQuery already
        // holds this text, any reply still in flight for older text is dropped.
        if (TextUtils.isEmpty(query)) {
            getView().clearSecondLabel();
            getView().clearFirstLabel();
            return;
        }




        // Reuses the session token, so every keystroke up to the next place fetch belongs to one
        // autocomplete session.
        FindAutocompletePredictionsRequest autocompletePredictionsRequest = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(autocompleteSessionToken)
                .setQuery(query)
                .build();

        placeClient.findAutocompletePredictions(autocompletePredictionsRequest)
                .addOnSuccessListener(response -> {
                if (getView() == null || !query.equals(latestQuery))
                    return;
                List<PlaceSearchSuggestion> suggestions = new ArrayList<>();
                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    PlaceSearchSuggestion suggestion = new PlaceSearchSuggestion(prediction);
                    suggestions.add(suggestion);
                }

                // At most the first two predictions are shown. With exactly one, the first label
                // is updated and the second is cleared.
                if (suggestions.isEmpty()) {
                    getView().clearSecondLabel();
                    getView().clearFirstLabel();
                } else if (suggestions.size() > 1) {
                    getView().showFirstLabel(suggestions.get(0));
                    getView().showSecondLabel(suggestions.get(1));
                }
                else if (suggestions.size() == 1) {
                    getView().showFirstLabel(suggestions.get(0));
                    getView().clearSecondLabel();
                }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Only ApiException failures are logged, with their status code. Any other
                // exception ends here with no output, and the labels keep what they showed.
                if (exception instanceof ApiException) {
                    Log.e(TAG, "Place not found: " + ((ApiException) exception).getStatusCode());
                }
            }
        });
    }

    @Override
    public void handleItemClick(PlaceSearchSuggestion suggestion) {
        // Same clearing and re-seeding as in searchSuggestions.
        if (getCompositeDisposable() != null) {
            getCompositeDisposable().clear();
            if (location == null)
                subscribeLastKnownLocation();
        }

        // Only LOCATION is requested, so the returned Place carries just coordinates.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.LOCATION);

        // The request carries the current token, which closes the session the autocomplete queries
        // opened. The token is replaced right after building, before any reply, so the next search
        // starts a new session even if this fetch fails.
        FetchPlaceRequest request = FetchPlaceRequest.builder(suggestion.getPlaceId(), placeFields)
                .setSessionToken(autocompleteSessionToken)
                .build();
        autocompleteSessionToken = AutocompleteSessionToken.newInstance();

        placeClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
            @Override
            public void onSuccess(FetchPlaceResponse response) {
                if (getView() == null)
                    return;
                Place place = response.getPlace();
                // Sends the fetched coordinates to both view methods; the presenter's own location
                // field is left as it was.
                getView().setMapLocation(place.getLocation());
                getView().updateLocation(place.getLocation());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, "Place fetch failed", exception);
            }
        });
    }

    @Override
    public void submit(){
        // Reads the stored location directly, so it must be non-null by the time submit is called.
        presenter.setLocation(location.latitude,location.longitude);
    }

    @Override
    public void exit() {
        presenter.returnToPreviousPage(2);
    }
}
