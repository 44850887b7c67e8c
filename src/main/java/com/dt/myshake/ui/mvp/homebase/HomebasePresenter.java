/*
 * Drives the home-base search screen. Typed text goes to Places autocomplete, the first two
 * predictions become labels, and a tapped suggestion is resolved to coordinates and checked
 * against the view's region. The Next action saves the point through the model. A true save result
 * stores a text label and creates or updates a notification for that point. The view is dismissed
 * after either result. The Places callbacks use the view stored by attachView, so attachView must
 * run before searching.
 */
package com.dt.myshake.ui.mvp.homebase;

import android.text.TextUtils;
import android.util.Log;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.data.PlaceSearchSuggestion;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.dt.myshake.ui.utils.DistanceConverterUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import edu.berkeley.bsl.myshake.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class HomebasePresenter extends BasePresenter<HomebaseContract.IHomebaseView>
    implements HomebaseContract.IHomebasePresenter {
  private String TAG = "SearchPresenter";
  /**
   * Passed to both the prediction and the place-fetch requests, so they form one Places session,
   * and renewed once the place fetch ends that session.
   */
  private AutocompleteSessionToken autocompleteSessionToken = AutocompleteSessionToken.newInstance();
  private final HomebaseContract.IHomebaseModel model;
  /**
   * Created once in the constructor, after the Places SDK has been initialised.
   */
  private PlacesClient placeClient;
  private HomebaseContract.IHomebaseView view;
  private Place currentPlace;
  private PlaceSearchSuggestion currentSuggestion;
  private String latestQuery;

  /**
   * The Places SDK is initialised with the key from the string resources before the client is
   * created, because createClient needs that initialisation first.
   */
  @Inject HomebasePresenter(HomebaseContract.IHomebaseModel model) {
    this.model = model;
    String apiKey = App.getContext().getResources().getString(R.string.API_KEY);
    Places.initializeWithNewPlacesApiEnabled(App.getContext(), apiKey);
    placeClient = Places.createClient(App.getContext());
  }

  @Override public void searchSuggestions(String query) {
    // Clearing drops any pending save subscription. Places tasks are not tracked in the composite,
    // so stale prediction responses are filtered by latestQuery instead.
    if (getCompositeDisposable() != null) getCompositeDisposable().clear();
    latestQuery = query;
    // An empty or null query clears both labels without contacting the service.
    if (TextUtils.isEmpty(query)) {
      view.clearSecondLabel();
      view.clearFirstLabel();
      return;
    }

    FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
        .setSessionToken(autocompleteSessionToken)
        .setQuery(query)
        .build();

    placeClient.findAutocompletePredictions(request)
        .addOnSuccessListener(response -> {
          // Example: typing "Ber" and then "Berk" sets latestQuery to "Berk", so a late response
          // for "Ber" is discarded.
          if (!TextUtils.equals(query, latestQuery)) {
            return;
          }
          List<PlaceSearchSuggestion> itemList = new ArrayList<>();
          for(AutocompletePrediction prediction: response.getAutocompletePredictions()) {
            itemList.add(new PlaceSearchSuggestion(prediction));
          }
          // No results clears both labels, two or more results show only the first two, and
          // exactly one result shows it and clears the second label.
          if (itemList.isEmpty()) {
            view.clearSecondLabel();
            view.clearFirstLabel();
          } else if (itemList.size()>1) {
            view.showFirstLabel(itemList.get(0));
            view.showSecondLabel(itemList.get(1));
          } else if (itemList.size()==1){
            view.showFirstLabel(itemList.get(0));
            view.clearSecondLabel();
          }
        })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(Exception e) {
            // Other exception types are ignored without logging, and the labels keep their
            // previous contents.
            if (e instanceof ApiException) {
              ApiException apiException = (ApiException) e;
              Log.e(TAG, "Place not found: " + apiException.getStatusCode());
            }
          }
        });
  }

  @Override public void handleNextClicked() {
    // This reads currentPlace and currentSuggestion, so a successful handleItemClick must come
    // first; otherwise the chain cannot start.
    getView().showProgressBar();
    addSubscription(
        model.saveHomebase(currentPlace.getLocation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success -> {
                  // A false result skips the label and the notification but still dismisses the
                  // view. Only exceptions from the chain reach handleError.
                  if(success) {
                    // The label joins the suggestion's primary and secondary text with one space.
                    model.saveTextLocation(currentSuggestion.getPrimaryText() + " " + currentSuggestion.getSecondaryText());

                    Notification notification = new Notification(
                            1,
                            "LOCAL-012357",
                            1,
                            DistanceConverterUtils.milesToMeters(50.0)/1000.0,
                            currentPlace.getLocation(),
                            "HomeBase",
                            3.0
                    );
                    notification.setEnabled(true);
                    // The server create or update runs first, and the local save follows only on a
                    // true result; the local save's outcome is not observed. This chain is not
                    // added to the composite, so it keeps running after the composite is cleared.
                    NotificationNetwork.createUpdateNotification(notification).doOnSuccess(bl -> {
                              if (bl) {
                                NotificationNetwork.saveNotification(notification).subscribe();
                              }}).subscribe(bl -> {}, err -> Log.e(TAG, "Notification update failed", err));
                  }
                  getView().onDismiss();
                },
                e -> handleError(e)));

  }

  /**
   * Follows the same flow as the no-argument version, but the label and the point come from the
   * caller, so it does not need an earlier suggestion fetch.
   */
  @Override public void handleNextClicked(String locationText, LatLng latLng) {
    getView().showProgressBar();
    addSubscription(
            model.saveHomebase(latLng)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                              if(success) {
                                model.saveTextLocation(locationText);

                                Notification notification = new Notification(
                                        1,
                                        "LOCAL-012357",
                                        1,
                                        DistanceConverterUtils.milesToMeters(50.0)/1000.0,
                                        latLng,
                                        "HomeBase",
                                        3.0
                                );
                                notification.setEnabled(true);
                                NotificationNetwork.createUpdateNotification(notification).doOnSuccess(bl -> {
                                  if (bl) {
                                    NotificationNetwork.saveNotification(notification).subscribe();
                                  }}).subscribe(bl -> {}, err -> Log.e(TAG, "Notification update failed", err));
                              }
                              getView().onDismiss();
                            },
                            e -> handleError(e)));

  }

  @Override public void handleItemClick(PlaceSearchSuggestion suggestion) {
    // Clears pending subscriptions, including an in-flight save, before a new place is chosen.
    if (getCompositeDisposable() != null) getCompositeDisposable().clear();
    currentSuggestion = suggestion;
    // Only the location field is requested, so currentPlace carries coordinates; the label text
    // for saving comes from currentSuggestion.
    List<Place.Field> placeFields = Arrays.asList(Place.Field.LOCATION);
    FetchPlaceRequest request = FetchPlaceRequest.builder(suggestion.getPlaceId(), placeFields)
        .setSessionToken(autocompleteSessionToken)
        .build();
    // The request was already built with the old token, so replacing the token here affects only
    // the next round of predictions.
    autocompleteSessionToken = AutocompleteSessionToken.newInstance();

    placeClient.fetchPlace(request)
        .addOnSuccessListener(response -> {
          currentPlace = response.getPlace();
          // currentPlace is kept even when the point is out of region, so a later
          // handleNextClicked would save it.
          if (view.handleSelection(currentPlace.getLocation())) {
            view.clearSecondLabel();
            view.clearFirstLabel();
            view.removeKeyboard();
            view.onInRegion();
          } else {
            view.onOutRegion();
          }
        })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(Exception e) {
          }
        });

  }

  @Override public void handleLocationDefined(double lat, double lng) {
  }

  /**
   * Also kept locally because the Places callbacks use this field, while the save callbacks go
   * through getView().
   */
  @Override public void attachView(HomebaseContract.IHomebaseView view) {
    super.attachView(view);
    this.view = view;
  }

}
