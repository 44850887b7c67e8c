/*
 * Supplies the map screen's data as RxJava streams built from a filter model, a REST API service
 * and a location provider. loadEarthquakesData reacts to each filter emission by reading the last
 * known location and fetching the earthquake catalog. It keeps only events that meet the filter's
 * magnitude and age limits, and it also refills the shared HomeActivity.latestEarthquakes list.
 * Bookmark ids live in an in-memory list that addBookmark and removeBookmark change and that the
 * catalog mapping reads to flag events. getLogs reads stored log rows from the local SQLite
 * database, while getLocaiton and getHomebaseData wrap the location fix and a homebase request.
 */
package com.dt.myshake.ui.mvp.earthquakes.map;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.FilterEntity;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.mvp.filter.FilterContract;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.net.responce.EarthquakeBulkResponse;
import com.dt.myshake.ui.net.responce.EarthquakeResponse;
import com.dt.myshake.ui.net.responce.HomebaseResponse;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

/**
 * Scoped as a singleton, so a component that holds it hands out one instance and every caller
 * shares the same bookmark list.
 */
@Singleton
public class MapModel implements MapContract.IMapModel {

    private final FilterContract.IFilterModel filterModel;
    private final ApiService api;
    private final MyShakeLocationProvider locationProvider;

    /**
     * Event ids the user has bookmarked, free of duplicates because addBookmark checks before
     * adding. loadEarthquakesData reads this list to set each Earthquake's bookmarked flag, so a
     * change shows only on the next catalog load.
     */
    private final List<String> selectedBookmarks = new ArrayList<>();

    /**
     * Milliseconds in a day: 1000 * 60 * 60 * 24 = 86,400,000. The L suffix makes the final
     * multiplication long.
     */
    private final long ONE_DAY = 1000 * 60 * 60 * 24L;

    @Inject
    MapModel(FilterContract.IFilterModel filterModel, ApiService api, MyShakeLocationProvider locationProvider) {
        this.filterModel = filterModel;
        this.api = api;
        this.locationProvider = locationProvider;
    }

    @Override
    public Observable<List<Earthquake>> loadEarthquakesData() {
        return filterModel.getFilterEntity()
                .flatMap(new Function<FilterEntity, ObservableSource<List<Earthquake>>>() {
                    @Override
                    public ObservableSource<List<Earthquake>> apply(FilterEntity filterEntity) throws Exception {
                        return locationProvider.getLastKnownLocation().flatMap(new Function<MyShakeLocationProvider.LocationWrapper, SingleSource<List<Earthquake>>>() {
                            @Override
                            public SingleSource<List<Earthquake>> apply(MyShakeLocationProvider.LocationWrapper locationWrapper) throws Exception {
                                // The CAT base URL is read on each fetch rather than at
                                // construction, so a changed endpoint configuration applies to the
                                // next load.
                                String baseUrl = EndPointConfigurator.getInstance(App.getContext()).getCATUrl();
                                return api.getEarthquakes(baseUrl)
                                        .subscribeOn(Schedulers.io())
                                        .map(new Function<Response<EarthquakeBulkResponse>, List<Earthquake>>() {
                                            @Override
                                            public List<Earthquake> apply(Response<EarthquakeBulkResponse> response) throws Exception {
                                                EarthquakeBulkResponse body = response.body();
                                                List<Earthquake> earthquakesList = new ArrayList<>();
                                                // An unsuccessful status or a null body produces an
                                                // empty list and leaves
                                                // HomeActivity.latestEarthquakes untouched.
                                                if (response.isSuccessful() && body != null) {
                                                    // The threshold is parsed from the filter's string.
                                                    // A non-numeric value throws here, and the
                                                    // onErrorReturn below turns that into an empty list.
                                                    Double magnitude = Double.valueOf(filterEntity.magnitude.magnitude);

                                                    // The shared list is cleared and refilled with every
                                                    // event in the response before the magnitude and
                                                    // time checks run. It therefore holds the unfiltered
                                                    // catalog, while earthquakesList holds only the
                                                    // matching events.
                                                    HomeActivity.latestEarthquakes.clear();
                                                    for (EarthquakeResponse response1 : body.getEarthquakes()) {
                                                        Earthquake e = new Earthquake(response1);
                                                        e.setBookmarked(selectedBookmarks.contains(e.getId()));
                                                        HomeActivity.latestEarthquakes.add(e);
                                                        // Magnitude is rounded to one decimal before the
                                                        // comparison. For example, 4.46 becomes
                                                        // round(44.6)/10 = 4.5 and passes a 4.5 threshold,
                                                        // while 4.44 becomes 4.4 and is skipped.
                                                        double rounded = Math.round(e.getMagnitude() * 10.0) / 10.0;
                                                        if (rounded < magnitude) continue;
                                                        // Events older than timePeriod days are dropped.
                                                        // With timePeriod "7" the limit is 7 * 86,400,000 =
                                                        // 604,800,000 ms before now, compared against the
                                                        // event time in milliseconds.
                                                        if ((System.currentTimeMillis() - e.getTime()) > Long.valueOf(filterEntity.timePeriod.timePeriod) * ONE_DAY)
                                                            continue;
                                                        // Distance is only set when a location fix exists.
                                                        // Without one the event is still kept, just with no
                                                        // distance set here.
                                                        if (locationWrapper.hasLocation())
                                                            e.setDistance(locationWrapper.getLocation());
                                                        earthquakesList.add(e);
                                                    }
                                                }
                                                return earthquakesList;
                                            }
                                        })
                                        .onErrorReturn(new Function<Throwable, List<Earthquake>>() {
                                            @Override
                                            public List<Earthquake> apply(Throwable throwable) throws Exception {
                                                // The error message is reported to analytics under
                                                // the "catalog" label before the empty list is
                                                // returned.
                                                FirebaseAnalyticsProvider.getInstance().serverError(throwable.getMessage(), "catalog");
                                                return new ArrayList<>();
                                            }
                                        });
                            }
                        }).toObservable();
                    }
                });
    }

    @Override
    public Single<Object> addBookmark(String eventId) {
        // The id is added as soon as addBookmark is called, not on subscription, and the returned
        // Single simply emits a new Object.
        if (!selectedBookmarks.contains(eventId)) {
            selectedBookmarks.add(eventId);
        }
        return Single.just(new Object());
    }

    @Override
    public Single<Object> removeBookmark(String eventId) {
        // The contains check makes removal do nothing for unknown ids. Since addBookmark never
        // inserts duplicates, remove clears the only copy.
        if (selectedBookmarks.contains(eventId)) {
            selectedBookmarks.remove(eventId);
        }
        return Single.just(new Object());
    }

    @Override
    public Single<List<LogResponse>> getLogs() {
        return Single.create(new SingleOnSubscribe<List<LogResponse>>() {
            @Override
            public void subscribe(SingleEmitter<List<LogResponse>> e) throws Exception {
                DatabaseManager dbManager = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase db = dbManager.openUI(false);
                db.beginTransaction();

                Cursor cursor = db.rawQuery("SELECT * FROM mylog_table", new String[]{});

                List<LogResponse> logResponses = new ArrayList<>();
                // With no rows, the column lookups are skipped and an empty list is emitted.
                if (cursor.getCount() == 0) {
                    db.endTransaction();
                    cursor.close();
                    dbManager.closeUI();
                    e.onSuccess(logResponses);
                    return;
                }

                // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws
                // IllegalArgumentException when a column is missing, and Single.create turns that
                // into an error for the subscriber.
                int eventIdx = cursor.getColumnIndexOrThrow("event_id");
                int sourceIdx = cursor.getColumnIndexOrThrow("source_type");
                int magnitudeIdx = cursor.getColumnIndexOrThrow("magnitude");
                int locationIdx = cursor.getColumnIndexOrThrow("location_text");
                int timeIdx = cursor.getColumnIndexOrThrow("event_time");
                int eventLatIdx = cursor.getColumnIndexOrThrow("event_latitude");
                int eventLngIdx = cursor.getColumnIndexOrThrow("event_longitude");
                int userLatIdx = cursor.getColumnIndexOrThrow("user_latitude");
                int userLngIdx = cursor.getColumnIndexOrThrow("user_longitude");
                int myShakingIdx = cursor.getColumnIndexOrThrow("shaking_level");
                int roadIdx = cursor.getColumnIndexOrThrow("road_damage");
                int buildingIdx = cursor.getColumnIndexOrThrow("building_damage");

                // moveToFirst followed by moveToNext visits each row once.
                if (cursor.moveToFirst()) {
                    do {
                        String eventId = cursor.getString(eventIdx);
                        double magnitude = cursor.getDouble(magnitudeIdx);
                        String sourceTYpe = cursor.getString(sourceIdx);
                        String locationText = cursor.getString(locationIdx);
                        Long eventTime = cursor.getLong(timeIdx);
                        // Each row holds two coordinate pairs, the user's position and the
                        // event's, and each becomes its own LatLng.
                        LatLng userLatLng = new LatLng(cursor.getDouble(userLatIdx), cursor.getDouble(userLngIdx));
                        LatLng eventLatLng = new LatLng(cursor.getDouble(eventLatIdx), cursor.getDouble(eventLngIdx));
                        int myShakingLevel = cursor.getInt(myShakingIdx);
                        int myRoadDamage = cursor.getInt(roadIdx);
                        int myBuildingDamage = cursor.getInt(buildingIdx);

                        LogResponse logResponse = new LogResponse(eventId, sourceTYpe, locationText, magnitude, eventTime, eventLatLng, userLatLng, myShakingLevel, myRoadDamage, myBuildingDamage);
                        logResponses.add(logResponse);
                    } while (cursor.moveToNext());
                }
                db.endTransaction();
                cursor.close();
                dbManager.closeUI();
                e.onSuccess(logResponses);
            }
        });
    }

    @Override
    public Observable<LatLng> getLocaiton() {
        return locationProvider.getLastKnownLocation().flatMap(new Function<MyShakeLocationProvider.LocationWrapper, SingleSource<LatLng>>() {
            @Override
            public SingleSource<LatLng> apply(MyShakeLocationProvider.LocationWrapper locationWrapper) throws Exception {
                LatLng latLng = new LatLng(locationWrapper.getLocation().getLatitude(), locationWrapper.getLocation().getLongitude());
                return Single.just(latLng);
            }
        }).toObservable();
    }

    @Override
    public Observable<HomebaseResponse> getHomebaseData() {
        return Observable.create(new ObservableOnSubscribe<HomebaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<HomebaseResponse> e) throws Exception {
                String id = Utils.getDefaultDeviceUuid(App.getContext());
                String baseUrl = EndPointConfigurator.getInstance(App.getContext()).getHBAUrl();
                // The endpoint is the HBA base URL followed by /devices/, the device uuid and
                // /homebase.
                String endPoint = baseUrl + "/devices/" + id + "/homebase";
                // The token stored under appToken in default shared preferences is sent as a
                // Bearer Authorization header.
                String token = PreferenceManager.getDefaultSharedPreferences(App.getContext())
                        .getString("appToken", "");

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + token);
                headers.put("Content-Type", "application/json");
                // The filter turns the call into a Maybe, onErrorComplete maps request errors to
                // an empty result, and blockingGet returns null for an empty result. So a failed
                // request, a missing body or a different deviceId all lead to nothing being
                // emitted.
                HomebaseResponse homebase = api.getHomebase(endPoint, headers)
                        .subscribeOn(Schedulers.io())
                        .filter(new Predicate<Response<HomebaseResponse>>() {
                            @Override
                            public boolean test(Response<HomebaseResponse> response) throws Exception {
                                // The body is only accepted when its deviceId matches this
                                // device's id; otherwise nothing is emitted.
                                return response != null && response.body() != null && response.body().deviceId.equals(id);
                            }
                        }).map(new Function<Response<HomebaseResponse>, HomebaseResponse>() {
                            @Override
                            public HomebaseResponse apply(Response<HomebaseResponse> response) throws Exception {
                                return response.body();
                            }
                        }).onErrorComplete().blockingGet();
                // Only a matching record is passed on; otherwise the emitter receives no call.
                if (homebase != null)
                    e.onNext(homebase);
            }
        });
    }
}
