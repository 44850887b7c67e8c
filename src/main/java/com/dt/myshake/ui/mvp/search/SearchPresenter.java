package com.dt.myshake.ui.mvp.search;

import android.text.TextUtils;
import android.util.Log;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.google.android.gms.common.api.ApiException;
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

/**
 * Searches places with Places API autocomplete and moves the map to the suggestion the user picks.
 */
public class SearchPresenter extends BasePresenter<SearchContract.ISearchView>
        implements SearchContract.ISearchPresenter {

    private String TAG = "SearchPresenter";
    /**
     * Session token shared by the calls to the
     * {@link com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest} and
     * the fetch made when a {@link PlaceSearchSuggestion} has been clicked.
     */
    private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    private final SearchContract.ISearchModel model;
    private PlacesClient placeClient;
    private String latestQuery;

    @Inject
    SearchPresenter(SearchContract.ISearchModel model) {

        this.model = model;

        // The API key comes from string resources. The Places SDK must be initialized before a
        // client can be created.
        String apiKey = App.getContext().getResources().getString(R.string.API_KEY);

        // Both calls use the application context, so the client holds no reference to an activity.
        // They run again for every presenter built.
        Places.initializeWithNewPlacesApiEnabled(App.getContext(), apiKey);
        placeClient = Places.createClient(App.getContext());
    }

    /**
     * Searches the API for suggestions or clears the list.
     * <p>
     * Suggested results are provided in {@link AutocompletePrediction}s and passed to the view as
     * {@link PlaceSearchSuggestion}s.
     *
     * @param query string entered by the user
     */
    @Override
    public void searchSuggestions(String query) {

        if (getCompositeDisposable() != null) {
            getCompositeDisposable().clear();
        }
        latestQuery = query;

        // TextUtils.isEmpty treats null and "" alike. Both reset the list without calling the API.
        if (TextUtils.isEmpty(query)) {
            // Clear the suggestions if the user has removed the query
            getView().hideNoResultsView();
            getView().showSuggestions(new ArrayList<PlaceSearchSuggestion>());
        } else {
            // Place types filter; it is not applied to the request below.
            List<String> placeFilter = new ArrayList<>();
            placeFilter.add("neighborhood");
            placeFilter.add("(regions)");

            // Every keystroke and the later place fetch use the same session token. The Places API
            // therefore groups them into one session.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(autocompleteSessionToken)
                    .setQuery(query)
                    .build();

            // The callback can arrive after the view has detached, which is why the view is
            // checked before use.
            placeClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
                if (!TextUtils.equals(query, latestQuery)) {
                    return;
                }
                List<PlaceSearchSuggestion> result = new ArrayList<>();
                if (getView() != null) {
                    if (response != null) {
                        for (AutocompletePrediction suggestion : response.getAutocompletePredictions()) {
                            result.add(new PlaceSearchSuggestion(suggestion));
                        }
                    }
                    getView().showSuggestions(result);

                    // The no-results view follows the final count. It also shows when the response
                    // is null.
                    if (result.isEmpty()) {
                        getView().showNoResultsView();
                    } else {
                        getView().hideNoResultsView();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // Only API errors are logged, with their status code. Other failures are
                    // dropped and the current suggestions stay on screen.
                    if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        Log.e(TAG, "Place not found: " + apiException.getStatusCode());
                    }
                }
            });
        }
    }

    /**
     * Used to handle events when the user clicks on a suggestion.
     * <p>
     * When the user selects a {@link PlaceSearchSuggestion} the
     * {@link PlacesClient#fetchPlace(FetchPlaceRequest)} will fetch the details about the place.
     *
     * @param item selected {@link PlaceSearchSuggestion}
     */
    @Override
    public void handleItemClick(PlaceSearchSuggestion item) {

        if (getCompositeDisposable() != null) {
            getCompositeDisposable().clear();
        }

        // Only the coordinates are requested, because the result is used only to move the map.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.LOCATION);

        // Reusing the autocomplete session token lets this fetch complete the same session.
        FetchPlaceRequest request =
                FetchPlaceRequest.builder(item.getPlaceId(), placeFields)
                        .setSessionToken(autocompleteSessionToken)
                        .build();
        autocompleteSessionToken = AutocompleteSessionToken.newInstance();

        placeClient.fetchPlace(request)
                .addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
                    @Override
                    public void onSuccess(FetchPlaceResponse response) {

                        Place place = response.getPlace();

                        // The view may have detached before the fetch returns, so it is checked
                        // before use.
                        if (getView() != null) {
                            getView().showPlaceOnMap(place.getLocation());
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }

}
