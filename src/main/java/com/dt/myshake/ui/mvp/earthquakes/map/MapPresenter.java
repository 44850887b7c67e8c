/*
 * Shows earthquakes and recent alert logs as map markers whose style depends on the camera zoom.
 * loadEarthquakes fetches earthquake data and logs from the model on an IO thread and stores them
 * on the main thread in data and alertData. It then clears the old markers and replays cameraMoved
 * with the view's current bounds and position. cameraMoved draws opaque markers below zoom 6 and
 * solid markers from zoom 6 up, removes markers of the other style and drops those outside the
 * bounds. Each drawn marker is kept in a map keyed by its earthquake or log so that it can be
 * removed later. Most callbacks call getView() directly, so a view must be attached whenever they
 * run.
 */
package com.dt.myshake.ui.mvp.earthquakes.map;

import android.Manifest;
import android.os.Build;

import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

public class MapPresenter extends BasePresenter<MapContract.IMapView> implements MapContract.IMapPresenter {
    /**
     * Latest earthquake list from the model, replaced as a whole on each load; getEarthquakes
     * hands out this same reference.
     */
    private List<Earthquake> data = new ArrayList<>();
    /**
     * Alert logs kept from the last log fetch, filtered to TYPE_ALERT entries from the last ten
     * minutes.
     */
    private List<LogResponse> alertData = new ArrayList<>();
    final MapContract.IMapModel mapModel;
    /**
     * 10 × 60 × 1000 = 600,000 milliseconds, compared against event times and
     * System.currentTimeMillis().
     */
    private final int TEN_MINUTES = 10 * 60 * 1000;
    /**
     * Markers are keyed by the earthquake or log they show, so a redraw can find and remove the
     * old marker; ConcurrentHashMap lets the clearing loops remove entries while iterating
     * keySet() without a ConcurrentModificationException.
     */
    private final ConcurrentHashMap<Earthquake, Marker> currentSolidMarkers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Earthquake, Marker> currentOpaqueMarkers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<LogResponse, Marker> currentAlertMarkers = new ConcurrentHashMap<>();
    private final SharedPreferencesProvider prefs;
    /**
     * Z-index handed to new markers; reset to 0 on each cameraMoved and raised by 0.1 per opaque
     * marker drawn, so the third opaque marker in one pass gets 0.2 and stacks above the first
     * two.
     */
    private float zLevel = 0f;

    @Inject
    MapPresenter(MapContract.IMapModel model, SharedPreferencesProvider prefs) {
        this.mapModel = model;
        this.prefs = prefs;
    }

    @Override
    public void loadEarthquakes(String id) {
        // Both subscriptions below hide the bar on success, so whichever finishes first hides it.
        this.getView().showProgressBar();
        addSubscription(mapModel.loadEarthquakesData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(earthquakesData -> {
                    // When id is non-empty, the camera centres on the first earthquake whose id
                    // equals it; if none matches, the camera is left alone.
                    data = earthquakesData;
                    if (id != null && id.length() != 0) {
                        for (Earthquake earthquake:data) {
                            if (earthquake.getId().equals(id)) {
                                this.getView().setLocation(new LatLng(earthquake.getLatitude(), earthquake.getLongitude()));
                                break;
                            }
                        }
                    }
                    if (getView() != null) {
                        this.getView().hideProgressBar();
                        // Both marker maps are emptied so that the replay below redraws every
                        // marker from the new data.
                        clearMap(currentOpaqueMarkers);
                        clearMap(currentSolidMarkers);
                        LatLngBounds bounds = this.getView().getMapBounds();
                        CameraPosition position = this.getView().getMapPosition();
                        // Bounds or position can be null, for example before the map is laid out;
                        // only the redraw is then skipped.
                        if (bounds!=null && position!=null) {
                            cameraMoved(bounds, position);
                        }
                    }
                }, error -> handleError(error)));
        addSubscription(mapModel.getLogs()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(alertMessages -> {
                    // Only TYPE_ALERT entries whose event time falls within the last ten minutes
                    // are kept. They replace the previous contents of alertData.
                    this.alertData.clear();
                    for (LogResponse response : alertMessages) {
                        // getSourceType() must be non-null here. With now = 1,000,000,000 ms the
                        // cutoff is 999,400,000, so an alert at 999,500,000 is kept and one at
                        // 999,300,000 is dropped.
                        if (response.getSourceType().equals("TYPE_ALERT") && response.getEventTime() >= System.currentTimeMillis() - TEN_MINUTES) {
                            this.alertData.add(response);
                        }
                    }
                    if (getView() != null) {
                        this.getView().hideProgressBar();
                        // Only the alert markers are cleared here; earthquake markers are left as
                        // they are.
                        clearAlert(currentAlertMarkers);
                        LatLngBounds bounds = this.getView().getMapBounds();
                        CameraPosition position = this.getView().getMapPosition();
                        if (bounds!=null && position!=null) {
                            cameraMoved(bounds, position);
                        }
                    }
                }, error -> handleError(error)));
    }

    @Override
    public List<Earthquake> getEarthquakes() {
        return data;
    }

    @Override
    public void cameraMoved(final LatLngBounds bounds, final CameraPosition cameraPosition) {
        this.zLevel = 0;
        // Below zoom 6 the map shows opaque markers; from zoom 6 up it shows solid markers.
        if (cameraPosition.zoom < 6) {

            // Copying data into a HashSet gives this pass a fixed snapshot and merges earthquakes
            // that are equal; the bounds filter runs on the IO thread and the drawing on the main
            // thread.
            defineEqInMapBounds(new HashSet<>(data), bounds)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Earthquake>() {
                        @Override
                        public void accept(final Earthquake earthquake) throws Exception {
                            // An existing opaque marker is replaced rather than kept because
                            // drawOpaqueMarker takes the new zoom level.
                            if (currentOpaqueMarkers.containsKey(earthquake)) {
                                getView().removeMarker(currentOpaqueMarkers.get(earthquake));
                            }
                            currentOpaqueMarkers.put(earthquake, getView().drawOpaqueMarker(earthquake, cameraPosition.zoom, zLevel));
                            zLevel = zLevel + 0.1f;
                        }
                    });
            // No schedulers are set, so every solid marker is removed synchronously on the calling
            // thread before cameraMoved continues.
            Observable.fromIterable(currentSolidMarkers.keySet())
                    .subscribe(new Consumer<Earthquake>() {
                        @Override
                        public void accept(Earthquake earthquake) throws Exception {
                            getView().removeMarker(currentSolidMarkers.get(earthquake));
                            currentSolidMarkers.remove(earthquake);
                        }
                    });
            // This iterates the live key set on the computation thread, so it sees whatever opaque
            // markers exist when that thread runs, which may be before or after the draws above.
            defineEqNotInMapBounds(currentOpaqueMarkers.keySet(), bounds)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Earthquake>() {
                        @Override
                        public void accept(Earthquake earthquake) throws Exception {
                            getView().removeMarker(currentOpaqueMarkers.get(earthquake));
                            currentOpaqueMarkers.remove(earthquake);
                        }
                    });
        } else {

            defineEqInMapBounds(new HashSet<>(data), bounds)
                    .filter(new Predicate<Earthquake>() {
                        @Override
                        public boolean test(Earthquake earthquake) throws Exception {
                            // Earthquakes that already have a solid marker are skipped, because
                            // solid markers do not depend on the zoom level.
                            return !currentSolidMarkers.containsKey(earthquake);
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Earthquake>() {
                        @Override
                        public void accept(Earthquake earthquake) throws Exception {
                            // The map is checked again on the main thread because it may have
                            // changed between the filter and the delivery.
                            if (!currentSolidMarkers.containsKey(earthquake)) {
                                // In this branch zLevel is never raised, so every solid marker
                                // gets 0.
                                currentSolidMarkers.put(earthquake, getView().drawSolidMarker(earthquake, zLevel));
                            }
                        }
                    });
            // Zoomed in, every opaque marker is removed synchronously.
            Observable.fromIterable(currentOpaqueMarkers.keySet())
                    .subscribe(new Consumer<Earthquake>() {
                        @Override
                        public void accept(Earthquake earthquake) throws Exception {
                            getView().removeMarker(currentOpaqueMarkers.get(earthquake));
                            currentOpaqueMarkers.remove(earthquake);
                        }
                    });
            defineEqNotInMapBounds(currentSolidMarkers.keySet(), bounds)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Earthquake>() {
                        @Override
                        public void accept(Earthquake earthquake) throws Exception {
                            if (earthquake != null) {
                                getView().removeMarker(currentSolidMarkers.get(earthquake));
                                currentSolidMarkers.remove(earthquake);
                            }
                        }
                    });
        }
        // Every alert marker is removed and drawn again on each camera move. An alert that is more
        // than ten minutes old at the time of this call is removed without being redrawn, even
        // though it stays in alertData.
        if (this.alertData.size() != 0) {
            // helper refers to the same list as alertData, not a copy.
            List<LogResponse> helper = this.alertData;
            if (helper!=null) {
                for (LogResponse response: helper) {
                    if (currentAlertMarkers.containsKey(response)) {
                        this.getView().removeMarker(currentAlertMarkers.remove(response));
                    }
                    if (response.getEventTime() >= System.currentTimeMillis() - TEN_MINUTES) {
                        currentAlertMarkers.put(response, this.getView().drawAlertMarker(response));
                    }
                }
            }
        }
    }

    @Override
    public void getLocaiton() {
        // On success the view is told that location permission was granted and is centred on the
        // location; on error it is centred at 0, 0 before handleError runs.
        addSubscription(mapModel.getLocaiton()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LatLng>() {
                    @Override
                    public void accept(LatLng location) throws Exception {
                        getView().setPermissionsAccepted(true);
                        getView().setLocation(location);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        getView().setLocation(new LatLng(0, 0));
                        handleError(error);
                    }
                }));
    }

    /**
     * Removes every earthquake marker from the view and from the given map synchronously; the
     * alert version below does the same for log markers.
     */
    private void clearMap(final ConcurrentHashMap<Earthquake, Marker> hashMap) {
        Observable.fromIterable(hashMap.keySet())
                .subscribe(new Consumer<Earthquake>() {
                    @Override
                    public void accept(Earthquake earthquake) throws Exception {
                        getView().removeMarker(hashMap.get(earthquake));
                        hashMap.remove(earthquake);
                    }
                });
    }

    private void clearAlert(final ConcurrentHashMap<LogResponse, Marker> hashMap) {
        Observable.fromIterable(hashMap.keySet())
                .subscribe(new Consumer<LogResponse>() {
                    @Override
                    public void accept(LogResponse response) throws Exception {
                        getView().removeMarker(hashMap.get(response));
                        hashMap.remove(response);
                    }
                });
    }

    /**
     * The returned Observable is lazy, so the bounds test runs on whichever scheduler the caller
     * passes to subscribeOn.
     */
    private Observable<Earthquake> defineEqNotInMapBounds(final Set<Earthquake> earthquakes, final LatLngBounds bounds) {
        return Observable.fromIterable(earthquakes)
                .filter(new Predicate<Earthquake>() {
                    public boolean test(Earthquake earthquake) throws Exception {
                        return !bounds.contains(new LatLng(earthquake.getLatitude(), earthquake.getLongitude()));
                    }
                });
    }

    /**
     * Inverse of defineEqNotInMapBounds; it keeps only the earthquakes whose position lies inside
     * the bounds.
     */
    private Observable<Earthquake> defineEqInMapBounds(final Set<Earthquake> earthquakes, final LatLngBounds bounds) {
        return Observable.fromIterable(earthquakes)
                .filter(new Predicate<Earthquake>() {
                    public boolean test(Earthquake earthquake) throws Exception {
                        return bounds.contains(new LatLng(earthquake.getLatitude(), earthquake.getLongitude()));
                    }
                });
    }

    @Override
    public void setLocation(LatLng location) {
        this.getView().setLocation(location);
    }

    @Override
    public void showPostNotificationPermissionRationle() {
        // Asks only when the preferences say it has not been asked yet and the device runs Android
        // 13 (TIRAMISU) or later, where POST_NOTIFICATIONS is a runtime permission. The request
        // uses RxJava 1 types, unlike the RxJava 2 chains above.
        if (!prefs.didAskPostNotify() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rxPermissions().request(Manifest.permission.POST_NOTIFICATIONS)
                    .onErrorResumeNext(new Func1<Throwable, rx.Observable<? extends Boolean>>() {
                        @Override
                        public rx.Observable<? extends Boolean> call(Throwable error) {
                            // Passes the error on unchanged to the error callback.
                            return rx.Observable.error(error);
                        }
                    })
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean isGranted) {
                            // Both the fact that the user was asked and the answer are stored. On
                            // error nothing is stored, so the request is made again on the next
                            // call.
                            prefs.setPostNotifyAsk(true);
                            prefs.setPostNotifyOutcome(isGranted);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }
}
