/*
 * Loads the data behind an earthquake's detail screen and returns it as RxJava Single or
 * Completable streams. These cover the event itself with the user's distance, hazard reports and
 * histogram counts from the experience-report endpoint, rows of a local log table, a matching
 * recent event from a catalog feed, and the text of a zipped KML file. get() and getReports() keep
 * their first result in a BehaviorSubject so that later calls replay it instead of fetching again,
 * and reset() clears those caches. The other methods build fresh streams on each call.
 */
package com.dt.myshake.ui.mvp.eq_details;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.HazardReport;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.SubmittedReport;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.ui.net.responce.EarthquakeBulkResponse;
import com.dt.myshake.ui.net.responce.EarthquakeResponse;
import com.dt.myshake.ui.net.responce.ExperienceReportsResponse;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

import org.ntpsync.util.Log;

import retrofit2.Response;

public class EqDetailsModel implements EqDetailsContract.IEqDetailsModel {

    /**
     * Bucket counts for the histograms in getDiagramData: shaking has five buckets and each damage
     * kind has four, and values above the last index are folded into it.
     */
    private static final int MAX_SHAKING = 5;
    private static final int MAX_DAMAGE = 4;

    // one day in milliseconds
    private final long ONE_DAY = 86400000L;

    private final MyShakeLocationProvider locationProvider;
    private final ApiService api;

    /**
     * Extra reports that getDiagramData counts into its histograms alongside the server's reports.
     */
    private List<SubmittedReport> submittedReports = new ArrayList<>();

    /**
     * Caches filled by get() and getReports(); null means the next call fetches again.
     */
    private BehaviorSubject<Earthquake> cachedEventData;
    private BehaviorSubject<List<HazardReport>> cachedReports;

    @Inject
    EqDetailsModel(MyShakeLocationProvider provider, ApiService api) {
        this.locationProvider = provider;
        this.api = api;
    }

    @Override
    public void reset() {
        if (cachedEventData != null) {
            cachedEventData.onComplete();
            cachedEventData = null;
        }
        if (cachedReports != null) {
            cachedReports.onComplete();
            cachedReports = null;
        }
    }

    @Override
    public Single<Earthquake> get(final Earthquake quake) {
        // The cache has no key: until reset(), every call after the first returns the first
        // earthquake, whatever quake is passed.
        if (cachedEventData == null) {
            final BehaviorSubject<Earthquake> eventSubject = BehaviorSubject.create();
            // The subject is stored before the fetch runs, so a second call made while the first
            // is still loading waits on firstElement() for the same value rather than starting
            // another request.
            cachedEventData = eventSubject;
            return locationProvider.getLastKnownLocation()
                    .flatMap(locationWrapper -> getEventData(quake).map(response -> {
                        Earthquake quake1 = response.body();
                        if (locationWrapper.hasLocation()) {
                            quake1.setDistance(locationWrapper.getLocation());
                        }
                        return quake1;
                    }).doAfterSuccess(quake2 -> eventSubject.onNext(quake2)));
        }
        return cachedEventData.firstElement().toSingle();
    }

    /**
     * Emits a successful Response wrapping the given earthquake itself, two seconds after
     * subscription; this delay overload runs on RxJava's computation scheduler.
     */
    public static Single<Response<Earthquake>> getEventData(final Earthquake eq) {
        return Single.<String>create(emitter -> emitter.onSuccess(""))
                .map(e -> {
                    Gson gson = new Gson();
                    return Response.success(eq);
                })
                .delay(2, TimeUnit.SECONDS);
    }

    @Override
    public Single<List<HazardReport>> getReports(String catalog) {
        if (cachedReports == null) {
            final BehaviorSubject<List<HazardReport>> reportsSubject = BehaviorSubject.create();
            cachedReports = reportsSubject;

            String url = EndPointConfigurator.getInstance(App.getContext()).getMASUrl() +
                    "/experienceReports?catalogId=" + catalog + "&limit=10000";
            String appToken = PreferenceManager.getDefaultSharedPreferences(
                    App.getContext()).getString("appToken", "");
            Map<String, String> headers = new HashMap<>();
            // The token is read from default shared preferences on each uncached request, so a
            // changed token is picked up the next time the cache is empty.
            headers.put("Authorization", "Bearer " + appToken);
            Log.e("MyDataModel", url);

            return api.getExperienceReports(url, headers)
                    .subscribeOn(Schedulers.io())
                    .map(response -> {
                        // Each server report expands into up to three HazardReport entries: type 2
                        // for road damage, 1 for building damage and 3 for shaking, with -1 in a
                        // field meaning that entry is skipped. For example, roadDamage 0,
                        // buildingDamage -1 and shakingScale 2 give two entries, (2, 0) and (3,
                        // 2), both at the report's location.
                        List<HazardReport> hazards = new ArrayList<>();
                        List<ExperienceReportsResponse.ExReportBody> reports = response.body().getData();
                        if (reports != null && reports.size() > 0) {
                            for (int i=0; i<reports.size(); i++) {
                                if (reports.get(i).roadDamage != -1)
                                    hazards.add(new HazardReport(2, reports.get(i).roadDamage, reports.get(i).location.latitude, reports.get(i).location.longitude));
                                if (reports.get(i).buildingDamage != -1)
                                    hazards.add(new HazardReport(1, reports.get(i).buildingDamage, reports.get(i).location.latitude, reports.get(i).location.longitude));
                                if (reports.get(i).shakingScale != -1)
                                    hazards.add(new HazardReport(3, reports.get(i).shakingScale, reports.get(i).location.latitude, reports.get(i).location.longitude));
                            }
                        }
                        return hazards;
                    })
                    .onErrorReturn(throwable -> {
                        List<HazardReport> empty = new ArrayList<>();
                        FirebaseAnalyticsProvider.getInstance().serverError(throwable.getMessage(), "details_get_reports");
                        return empty;
                    })
                    .doAfterSuccess(hazardReports -> reportsSubject.onNext(hazardReports));
        }
        return cachedReports.firstElement().toSingle();
    }

    @Override
    public Single<List<int[]>> getDiagramData(String catalog) {
        String url = EndPointConfigurator.getInstance(App.getContext()).getMASUrl() +
                "/experienceReports?catalogId=" + catalog + "&limit=10000";

        String appToken = PreferenceManager.getDefaultSharedPreferences(
                App.getContext()).getString("appToken", "");

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + appToken);

        Log.e("MyDataModel", url);
        return api.getExperienceReports(url, headers)
                .map(response -> {
                    // Index 0 counts shaking levels, 1 building damage, 2 road damage, and 3 holds
                    // a single 0 or 1 flag. Arrays.asList gives a fixed-size list, but the arrays
                    // inside stay writable.
                    List<int[]> stats = Arrays.asList(
                            new int[MAX_SHAKING],
                            new int[MAX_DAMAGE],
                            new int[MAX_DAMAGE],
                            new int[1]
                    );
                    List<ExperienceReportsResponse.ExReportBody> reports = response.body().getData();

                    stats.get(3)[0] = 0;

                    if (reports != null && reports.size() > 0) {
                        for (int i=0; i<reports.size(); i++) {
                            // Values above the last bucket are clamped into it and -1 is ignored;
                            // for example, roadDamage 6 with MAX_DAMAGE 4 adds one to index 3. Any
                            // other negative value throws ArrayIndexOutOfBoundsException, which
                            // onErrorReturn turns into all-zero arrays.
                            if (reports.get(i).roadDamage > MAX_DAMAGE -1)
                                stats.get(2)[MAX_DAMAGE -1]++;
                            else if (reports.get(i).roadDamage != -1)
                                stats.get(2)[reports.get(i).roadDamage]++;

                            if (reports.get(i).buildingDamage > MAX_DAMAGE -1)
                                stats.get(1)[MAX_DAMAGE -1]++;
                            else if (reports.get(i).buildingDamage != -1)
                                stats.get(1)[reports.get(i).buildingDamage]++;

                            // Unlike the damage fields, a shaking value of -1 is counted in bucket
                            // 0, so each report adds exactly one to the shaking histogram.
                            if (reports.get(i).shakingScale > MAX_SHAKING -1)
                                stats.get(0)[MAX_SHAKING -1]++;
                            else if (reports.get(i).shakingScale != -1)
                                stats.get(0)[reports.get(i).shakingScale]++;
                            else
                                stats.get(0)[0]++;

                            // Sets the flag when any report came from this device's default UUID;
                            // nothing sets it back to 0 afterwards.
                            if (reports.get(i).deviceId.equals(Utils.getDefaultDeviceUuid(App.getContext())))
                                stats.get(3)[0] = 1;
                        }
                    }
                    // Repeats the same bucketing for submittedReports, adding them on top of the
                    // server's counts.
                    for (int i=0; i<submittedReports.size(); i++) {
                        if (submittedReports.get(i).roadDamage > MAX_DAMAGE -1)
                            stats.get(2)[MAX_DAMAGE -1]++;
                        else if (submittedReports.get(i).roadDamage != -1)
                            stats.get(2)[submittedReports.get(i).roadDamage]++;

                        if (submittedReports.get(i).buildingDamage > MAX_DAMAGE -1)
                            stats.get(1)[MAX_DAMAGE -1]++;
                        else if (submittedReports.get(i).buildingDamage != -1)
                            stats.get(1)[submittedReports.get(i).buildingDamage]++;

                        if (submittedReports.get(i).shaking > MAX_SHAKING -1)
                            stats.get(0)[MAX_SHAKING -1]++;
                        else if (submittedReports.get(i).shaking != -1)
                            stats.get(0)[submittedReports.get(i).shaking]++;
                        else
                            stats.get(0)[0]++;

                        if (submittedReports.get(i).deviceId.equals(Utils.getDefaultDeviceUuid(App.getContext())))
                            stats.get(3)[0] = 1;
                    }
                    return stats;
                })
                .onErrorReturn(throwable -> {
                    List<int[]> nullstats = Arrays.asList(
                            new int[MAX_SHAKING],
                            new int[MAX_DAMAGE],
                            new int[MAX_DAMAGE],
                            new int[1]
                    );
                    FirebaseAnalyticsProvider.getInstance().serverError(throwable.getMessage(), "get_hex_data");
                    return nullstats;
                });
    }

    @Override
    public Single<List<LogResponse>> getLogs() {
        // No scheduler is set, so the query runs on the subscribing thread.
        return Single.create(emitter -> {
            DatabaseManager dbHelper = DatabaseManager.getInstance(App.getContext());
            SQLiteDatabase database = dbHelper.openUI(false);
            database.beginTransaction();
            Cursor cursor = database.rawQuery("SELECT * FROM mylog_table", new String[]{});
            List<LogResponse> reports = new ArrayList<>();

            // An empty table returns an empty list early, after the same cleanup as the normal
            // path: end the transaction, close the cursor, then release the database through
            // closeUI().
            if (cursor.getCount() == 0) {
                database.endTransaction();
                cursor.close();
                dbHelper.closeUI();
                emitter.onSuccess(reports);
                return;
            }

            // Column indexes are looked up once before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing column, and Single.create passes that to the
            // subscriber as an error.
            int eventIdColumnIndex = cursor.getColumnIndexOrThrow("event_id");
            int eventSourceIndex = cursor.getColumnIndexOrThrow("source_type");
            int magnitudeColumnIndex = cursor.getColumnIndexOrThrow("magnitude");
            int locationTextColumnIndex = cursor.getColumnIndexOrThrow("location_text");
            int eventTimeColumnIndex = cursor.getColumnIndexOrThrow("event_time");
            int eventLatitudeColumnIndex = cursor.getColumnIndexOrThrow("event_latitude");
            int eventLongitudeColumnIndex = cursor.getColumnIndexOrThrow("event_longitude");
            int userLatitudeColumnIndex = cursor.getColumnIndexOrThrow("user_latitude");
            int userLongitudeColumnIndex = cursor.getColumnIndexOrThrow("user_longitude");
            int shaking = cursor.getColumnIndexOrThrow("shaking_level");
            int road = cursor.getColumnIndexOrThrow("road_damage");
            int building = cursor.getColumnIndexOrThrow("building_damage");

            if (cursor.moveToFirst()) {
                do {
                    String eventId = cursor.getString(eventIdColumnIndex);
                    double magnitude = cursor.getDouble(magnitudeColumnIndex);
                    String sourceType = cursor.getString(eventSourceIndex);
                    String locationText = cursor.getString(locationTextColumnIndex);
                    Long eventTime = cursor.getLong(eventTimeColumnIndex);
                    LatLng userLocation = new LatLng(cursor.getDouble(userLatitudeColumnIndex),
                            cursor.getDouble(userLongitudeColumnIndex));
                    LatLng epicenter = new LatLng(cursor.getDouble(eventLatitudeColumnIndex),
                            cursor.getDouble(eventLongitudeColumnIndex));
                    int shThreat = cursor.getInt(shaking);
                    int buThreat = cursor.getInt(building);
                    int rdThreat = cursor.getInt(road);

                    // The constructor takes the road threat before the building threat, the
                    // reverse of the order they are read above.
                    reports.add(new LogResponse(eventId, sourceType, locationText, magnitude, eventTime, epicenter, userLocation,
                            shThreat, rdThreat, buThreat));
                } while (cursor.moveToNext());
            }
            database.endTransaction();
            cursor.close();
            dbHelper.closeUI();
            emitter.onSuccess(reports);
        });
    }

    @Override
    public Single<Earthquake> getUSGSEarthquakes(String ID) {
        // Downloads the whole catalog feed and searches it locally for ID.
        String url = EndPointConfigurator.getInstance(App.getContext()).getCATUrl();
        return api.getEarthquakes(url)
                .subscribeOn(Schedulers.io())
                .map(earthquakeBulkResponseResponse -> {
                    EarthquakeBulkResponse body = earthquakeBulkResponseResponse.body();
                    new Earthquake();
                    if (earthquakeBulkResponseResponse.isSuccessful() && body != null) {
                        for (EarthquakeResponse q : body.getEarthquakes()) {
                            Earthquake temp = new Earthquake(q);
                            // skip events older than two weeks
                            if (System.currentTimeMillis() - temp.getTime() > (long) 1209600000) continue;
                            for (String s : temp.getIds()) {
                                // A substring check: the event matches when any of its ids appears
                                // anywhere within ID. The first match found wins. Empty ids are
                                // skipped because contains("") is true for every string.
                                if (!s.equals("") && ID.contains(s)) {
                                    Log.d("EqDetailModel", "found event");
                                    return temp;
                                }
                            }
                        }
                    }
                    Log.d("EqDetailModel", "did not find event");
                    return null;
                })
                .onErrorReturn(throwable -> null);
    }

    @Override
    public Completable addBookmark(String eventId) {
        return Completable.create(emitter -> {
        });
    }

    @Override
    public Completable removeBookmark(String eventId) {
        return Completable.create(emitter -> {
        });
    }

    @Override
    public Single<String> getKml(final String url) {
        // Reads only the first entry of the zip archive at url, in 2048-byte chunks, into memory
        // and emits it decoded with the platform default charset; an archive with no entries
        // yields an empty string. The stream is closed in finally even when reading fails, and any
        // exception reaches the subscriber as an error.
        return Single.create(emitter -> {
            ZipInputStream stream = new ZipInputStream(new URL(url).openStream());
            ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
            try {
                stream.getNextEntry();
                int size = 2048;
                byte[] buffer = new byte[size];
                int len;
                while ((len = stream.read(buffer, 0, buffer.length)) != -1) baoStream.write(buffer, 0, len);
            } finally {
                stream.close();
            }
            emitter.onSuccess(baoStream.toString());
        });
    }
}
