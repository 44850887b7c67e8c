/*
 * Data source for the earthquake list screens. It reads stored messages and log entries from the
 * local SQLite database, pruning rows past an age cutoff as it goes. It also fetches alerts,
 * experience reports and the earthquake catalog over HTTP through the injected ApiService. The
 * database reads and the alerts and reports calls are wrapped in Single.create or
 * Observable.create, so their work runs only on subscription and is repeated for each subscriber.
 * Failed requests in getAlerts, getReports and loadCatalog become empty lists, while loadDetected
 * passes errors on to its subscriber.
 */
package com.dt.myshake.ui.mvp.earthquakes.list;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.preference.PreferenceManager;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.DetectedEarthquake;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.MessageData;
import com.dt.myshake.ui.data.MyLogAlerts;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.net.responce.AlertBulkResponse;
import com.dt.myshake.ui.net.responce.EarthquakeBulkResponse;
import com.dt.myshake.ui.net.responce.EarthquakeResponse;
import com.dt.myshake.ui.net.responce.ExperienceReportsResponse;
import com.dt.myshake.ui.net.responce.ReportBulkResponse;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.ntpsync.util.Log;

import retrofit2.Response;

public class DetectedEarthquakesModel implements ListContract.IDetectedEarthquakesModel {

    private final ApiService api;
    /**
     * Age cutoff shared by getMessages and getLogs: 47260800000 ms is 547 days. Rows older than
     * now minus 547 days are deleted, except log rows of type TYPE_ALERT, and are left out of the
     * reads.
     */
    private final long MONTH18MS = 47260800000L;
    private final long DAYS19MS = 1641600000L;
    

    /**
     * Dagger builds this through DetectedEarthquakesModel_Factory, passing in the ApiService
     * binding.
     */
    @Inject
    DetectedEarthquakesModel(ApiService api) {
        this.api = api;
    }

    @Override
    public Single<List<MessageData>> getMessages() {
        // No scheduler is applied here, so the database work runs on whichever thread subscribes.
        // An exception thrown inside, such as a missing column, reaches the subscriber as an
        // error.
        return Single.create(new SingleOnSubscribe<List<MessageData>>() {
            @Override
            public void subscribe(SingleEmitter<List<MessageData>> e) throws Exception {
                DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase db = databaseManager.openUI(false);
                // The delete runs in a transaction that is marked successful right away. It is
                // committed when endTransaction is called on either return path below.
                db.beginTransaction();
                long monthBefore = System.currentTimeMillis() - MONTH18MS;
                db.delete("message_table", "timestamp<?", new String[]{String.valueOf(monthBefore)});
                db.setTransactionSuccessful();


                // The cutoff is computed once and reused, so the select agrees with the delete.
                // Only messages strictly newer than it are read.
                String requestStatement = "SELECT * FROM message_table where timestamp > ?";
                String[] selection = new String[]{String.valueOf(monthBefore)};
                Cursor cursor = db.rawQuery(requestStatement, selection);
                List<MessageData> messages = new ArrayList<>();
                // On an empty result, the transaction, cursor and database handle are released in
                // the same order as on the normal path, and then an empty list is emitted.
                if (cursor.getCount() == 0) {
                    db.endTransaction();
                    cursor.close();
                    databaseManager.closeUI();
                    e.onSuccess(messages);
                    return;
                }
                int titleIndex = cursor.getColumnIndexOrThrow("title_label");
                int bodyIndex = cursor.getColumnIndexOrThrow("body_label");
                int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
                // moveToFirst guards the loop. Each row becomes one MessageData in cursor order;
                // the SQL sets no ordering.
                if (cursor.moveToFirst()) {
                    do {
                        String title = cursor.getString(titleIndex);
                        String body = cursor.getString(bodyIndex);
                        Long timestamp = cursor.getLong(timestampIndex);
                        messages.add(new MessageData(title, body, timestamp));
                    }
                    while (cursor.moveToNext());
                }
                db.endTransaction();
                cursor.close();
                databaseManager.closeUI();
                e.onSuccess(messages);
            }
        });
    }

    @Override
    public Single<List<LogResponse>> getLogs() {
        return Single.create(new SingleOnSubscribe<List<LogResponse>>() {
            @Override
            public void subscribe(SingleEmitter<List<LogResponse>> e) throws Exception {
                DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase db = databaseManager.openUI(true);
                db.beginTransaction();
                long monthBefore = System.currentTimeMillis() - MONTH18MS;
                // Rows whose source_type is TYPE_ALERT survive this prune at any age. All other
                // log rows older than the cutoff are removed.
                db.delete("mylog_table", "source_type != 'TYPE_ALERT' and event_time<?", new String[]{String.valueOf(monthBefore)});

                String requestStatement = "SELECT * FROM mylog_table where event_time > ?";
                String[] selection = new String[]{String.valueOf(monthBefore)};
                Cursor cursor = db.rawQuery(requestStatement, selection);
                List<LogResponse> logs = new ArrayList<>();
                // Marked successful after the query is issued, so the prune is committed when
                // endTransaction runs on either return path.
                db.setTransactionSuccessful();
                if (cursor.getCount() == 0) {
                    db.endTransaction();
                    cursor.close();
                    databaseManager.closeUI();
                    e.onSuccess(logs);
                    return;
                }
                // getColumnIndexOrThrow fails the Single if any of these columns is missing from
                // mylog_table.
                int idIndex = cursor.getColumnIndexOrThrow("event_id");
                int sourceTypeIndex = cursor.getColumnIndexOrThrow("source_type");
                int magnitudeIndex = cursor.getColumnIndexOrThrow("magnitude");
                int locationIndex = cursor.getColumnIndexOrThrow("location_text");
                int eventTimeIndex = cursor.getColumnIndexOrThrow("event_time");
                int epicenterLatIndex = cursor.getColumnIndexOrThrow("event_latitude");
                int epicenterLngIndex = cursor.getColumnIndexOrThrow("event_longitude");
                int currentLatIndex = cursor.getColumnIndexOrThrow("user_latitude");
                int currentLngIndex = cursor.getColumnIndexOrThrow("user_longitude");
                int shakingLevelIndex = cursor.getColumnIndexOrThrow("shaking_level");
                int roadDamageIndex = cursor.getColumnIndexOrThrow("road_damage");
                int buildingDamageIndex = cursor.getColumnIndexOrThrow("building_damage");
                if (cursor.moveToFirst()) {
                    do {
                        String eventId = cursor.getString(idIndex);
                        double magnitude = cursor.getDouble(magnitudeIndex);
                        String sourceType = cursor.getString(sourceTypeIndex);
                        String locationText = cursor.getString(locationIndex);
                        Long eventTime = cursor.getLong(eventTimeIndex);
                        // The user_ columns build currentPosition and the event_ columns build the
                        // epicenter. LogResponse receives the epicenter before the current
                        // position.
                        LatLng currentPosition = new LatLng(cursor.getDouble(currentLatIndex), cursor.getDouble(currentLngIndex));
                        LatLng epicenterPosition = new LatLng(cursor.getDouble(epicenterLatIndex), cursor.getDouble(epicenterLngIndex));
                        int shakingLevel = cursor.getInt(shakingLevelIndex);
                        int roadDamage = cursor.getInt(roadDamageIndex);
                        int buildingDamage = cursor.getInt(buildingDamageIndex);

                        logs.add(new LogResponse(eventId, sourceType, locationText, magnitude, eventTime, epicenterPosition, currentPosition, shakingLevel, roadDamage, buildingDamage));
                    }
                    while (cursor.moveToNext());
                }
                db.endTransaction();
                cursor.close();
                databaseManager.closeUI();
                e.onSuccess(logs);
            }
        });
    }


    /**
     * Linear search returning the index of the first report whose body.catalogId equals eventID.
     * It returns -1 when nothing matches or the list is empty. Each report needs a non-null body
     * and catalogId.
     */
    private int checkMatch(String eventID, List<ExperienceReportsResponse> alerts) {
        for (int i = 0; i < alerts.size(); i++) {
            if (alerts.get(i).body.catalogId.equals(eventID)) {
                return i;
            }
        }

        return -1;
    }

    private String TAG="MyDataModel";
    @Override
    public Observable<List<MyLogAlerts>> getAlerts() {
        Observable<List<MyLogAlerts>> logsObservable = Observable.create(new ObservableOnSubscribe<List<MyLogAlerts>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MyLogAlerts>> e) throws Exception {
                // The device UUID, base URL and app token are read at subscription time, so a
                // token saved later is used by the next subscription.
                String deviceUUID = Utils.getDefaultDeviceUuid(App.getContext());

                String masUrl = EndPointConfigurator.getInstance(App.getContext()).getMASUrl();
                String host = masUrl;
                // Asks for a single page of up to 1000 posts starting at offset 0. No further
                // pages are requested.
                String url = host + "/devices/" + deviceUUID + "/myLogPosts?offset=0&limit=1000";

                String appToken = PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("appToken", "");

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + appToken);
                headers.put("Content-Type", "application/json");

                Log.e(TAG, url);

                // blockingGet holds the subscribing thread until the request, which is subscribed
                // on an io thread, finishes or fails. The list is therefore ready before anything
                // is emitted.
                List<MyLogAlerts> alerts = api.getAlerts(url, headers)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Response<AlertBulkResponse>, List<MyLogAlerts>>() {
                            @Override
                            public List<MyLogAlerts> apply(Response<AlertBulkResponse> response) throws Exception {
                                AlertBulkResponse alertBulkResponse = response.body();
                                List<MyLogAlerts> alertList = new ArrayList<>();
                                // A non-2xx status or a null body yields an empty list instead of
                                // an error. Exceptions from the request or the mapping go to
                                // onErrorReturn, which also yields an empty list.
                                if (response.isSuccessful() && alertBulkResponse != null) {
                                    alertList=alertBulkResponse.getAlerts();
                                    return alertList;
                                }
                                return alertList;
                            }
                        }).onErrorReturn(new Function<Throwable, List<MyLogAlerts>>() {
                            @Override
                            public List<MyLogAlerts> apply(Throwable throwable) throws Exception {
                                return new ArrayList<>();
                            }
                        })
                        .blockingGet();
                // Emits one list per subscription; it is empty on any failure.
                e.onNext(alerts);
            }

        });
        return logsObservable;
    }


    @Override
    public Single<ArrayList<Earthquake>> loadCatalog() {
        // The URL is read when loadCatalog is called, not when the Single is subscribed.
        String catUrl = EndPointConfigurator.getInstance(App.getContext()).getCATUrl();
        Single<ArrayList<Earthquake>> earthquakes =
                api.getEarthquakes(catUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<Response<EarthquakeBulkResponse>, ArrayList<Earthquake>>() {
                    @Override
                    public ArrayList<Earthquake> apply(Response<EarthquakeBulkResponse> response) throws Exception {
                        EarthquakeBulkResponse earthquakeList = response.body();
                        ArrayList<Earthquake> result = new ArrayList<>();
                        if (response.isSuccessful() && earthquakeList != null) {
                            for(EarthquakeResponse earthquakeResponse : earthquakeList.getEarthquakes()) {
                                // Worked case for the age filter below: a quake 20 days old gives
                                // a difference of about 1728000000 ms, which is over 1209600000,
                                // so it is skipped. The clock is read as each entry is mapped.
                                Earthquake earthquake = new Earthquake(earthquakeResponse);
                                // Skip earthquakes older than 14 days
                                if (System.currentTimeMillis() - earthquake.getTime() > 1209600000L) continue;
                                result.add(earthquake);
                            }
                        }
                        return result;
                    }
                }).onErrorReturn(new Function<Throwable, ArrayList<Earthquake>>() {
                    @Override
                    public ArrayList<Earthquake> apply(Throwable throwable) throws Exception {
                        // The failure is reported to analytics under "catalog" and replaced by an
                        // empty list, so subscribers of this Single never receive an error.
                        FirebaseAnalyticsProvider.getInstance().serverError(throwable.getMessage(), "catalog");
                        return new ArrayList<>();
                    }
                });
        return  earthquakes;
    }

    @Override
    public Single<List<DetectedEarthquake>> loadDetected() {
        String catUrl = EndPointConfigurator.getInstance(App.getContext()).getCATUrl();
        // Same catalog request as loadCatalog, but without the 14-day filter or an error fallback.
        // A failed request or location lookup reaches the subscriber as an error.
        return api.getEarthquakes(catUrl)
                .flatMapObservable(new Function<Response<EarthquakeBulkResponse>, ObservableSource<EarthquakeResponse>>() {
                    @Override
                    public ObservableSource<EarthquakeResponse> apply(Response<EarthquakeBulkResponse> response) throws Exception {
                        EarthquakeBulkResponse earthquakeList = response.body();
                        List<EarthquakeResponse> result = new ArrayList<>();
                        // An unsuccessful response or null body gives an empty stream, which
                        // toSortedList turns into an empty list.
                        if (response.isSuccessful() && earthquakeList != null) {
                            result.addAll(earthquakeList.getEarthquakes());
                        }
                        return Observable.fromIterable(result);
                    }
                })
                .toSortedList(new Comparator<EarthquakeResponse>() {
                    @Override
                    public int compare(EarthquakeResponse lhs, EarthquakeResponse rhs) {
                        // The arguments are swapped to get newest-first order: times 100 and 300
                        // sort as 300, 100.
                        return Long.compare(rhs.getProperties().getTime(), lhs.getProperties().getTime());
                    }
                })
                .flatMap(new Function<List<EarthquakeResponse>, SingleSource<List<DetectedEarthquake>>>() {
                    @Override
                    public SingleSource<List<DetectedEarthquake>> apply(List<EarthquakeResponse> values) throws Exception {
                        List<DetectedEarthquake> results = new ArrayList<>(values.size() + 2);
                        // One current location is fetched per call, waited on with blockingGet,
                        // and reused for every entry. The cast requires the emitted value to be a
                        // LocationWrapper.
                        MyShakeLocationProvider myShakeLocationProvider = new MyShakeLocationProvider(HomeActivity.getContext());
                        MyShakeLocationProvider.LocationWrapper locationWrapper = (MyShakeLocationProvider.LocationWrapper) myShakeLocationProvider.getCurrentLocation()
                                                                    .blockingGet();
                        Location lastLocation = locationWrapper.getLocation();
                        for (int i = 0; i < values.size(); i++) {
                            // Each quake is wrapped in a Location so distanceTo can measure meters
                            // from the last position. Coordinates index 1 is used as latitude and
                            // index 0 as longitude. The miles conversion truncates: 16093 m times
                            // 0.000621371 is 9.99, stored as 9.
                            Location location = new Location("dummy");
                            location.setLatitude((Double) values.get(i).getGeometry().getCoordinates().get(1));
                            location.setLongitude((Double) values.get(i).getGeometry().getCoordinates().get(0));
                            // Distance in miles
                            int distance = (int)(lastLocation.distanceTo(location) * 0.000621371);
                            DetectedEarthquake earthquake;
                            earthquake = new DetectedEarthquake(values.get(i), distance,
                                    i % 2 == 0, i % 20 == 0, i % 4 == 0? -1 : 0, 0, 0, 0);

                            results.add(earthquake);
                        }
                        return Single.just(results);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<ExperienceReportsResponse>> getReports() {
        // Uses the same URL, headers and blocking pattern as getAlerts, but parses the response as
        // a ReportBulkResponse.
        Observable<List<ExperienceReportsResponse>> logsObservable = Observable.create(new ObservableOnSubscribe<List<ExperienceReportsResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExperienceReportsResponse>> e) throws Exception {

                String deviceUUID = Utils.getDefaultDeviceUuid(App.getContext());

                String masUrl = EndPointConfigurator.getInstance(App.getContext()).getMASUrl();
                String host = masUrl;
                String url = host + "/devices/" + deviceUUID + "/myLogPosts?offset=0&limit=1000";

                String appToken = PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("appToken", "");

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + appToken);
                headers.put("Content-Type", "application/json");

                Log.e(TAG, url);

                List<ExperienceReportsResponse> reports = api.getReports(url, headers)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<Response<ReportBulkResponse>, List<ExperienceReportsResponse>>() {
                            @Override
                            public List<ExperienceReportsResponse> apply(Response<ReportBulkResponse> response) throws Exception {
                                // A null body makes getData() throw. onErrorReturn below turns
                                // that into an empty list, so the subscriber still receives a
                                // list.
                                return response.body().getData();
                            }
                        }).onErrorReturn(new Function<Throwable, List<ExperienceReportsResponse>>() {
                            @Override
                            public List<ExperienceReportsResponse> apply(Throwable throwable) throws Exception {
                                return new ArrayList<>();
                            }
                        })
                        .blockingGet();
                // Emits one list per subscription; it is empty when the request failed.
                e.onNext(reports);
            }
        });
        return logsObservable;
    }
}
