/*
 * Holds one experience report in memory, filled in step by step through the setters, and turns it
 * into a server submission and into rows of the local mylog_table. submitExperience posts the
 * report as JSON through the Volley request queue. updateLog, submitLog and getLogs read or write
 * the log table through DatabaseManager, opening the UI database and closing it again. Each
 * operation is a Single that does its work only when subscribed. Expected failures (an HTTP error,
 * a constraint violation, a failed insert) come out as a false result rather than an error. The
 * changed flag is kept here so the presenter can ask whether answers exist that have not been
 * submitted.
 */
package com.dt.myshake.ui.mvp.experience_report;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.configuration.Configuration;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.formatter.JsonFormatter;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.ExperienceEntity;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.net.ApiService;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The entity is created once in the constructor and reused for every report this instance handles.
 * The setters overwrite single fields and nothing resets them all, so a field not set for a new
 * report keeps its earlier value.
 */
@Singleton
public class ExperienceModel implements ExperienceContract.IExperienceModel {
    private final ApiService apiService;
    /**
     * Shared mutable report state; every submit and log operation reads it at subscription time.
     */
    private final ExperienceEntity experienceEntity;
    /**
     * Starts false and is changed only through setExperienceChanged.
     */
    private boolean isExperienceChanged;

    @Inject
    ExperienceModel() {

        // Starts with -1 for each of the three constructor arguments. The log writers below pass a
        // shaking level of -1 through unchanged instead of decrementing it.
        this.experienceEntity = new ExperienceEntity(-1, -1, -1);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level, used only in a debug build, logs the full request and response bodies,
        // including the Authorization header. Other builds log nothing.
        logging.setLevel(Configuration.isDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Each of read, connect and write gets its own 30-second limit, so a slow request can take
        // longer than 30 seconds in total.
        final OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();

        final EndPointConfigurator con = EndPointConfigurator.getInstance(App.getContext());
        // Retrofit requires a base URL that ends in "/", which is why the slash is appended to the
        // configured address.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(con.getMASUrl() + "/")
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        this.apiService = retrofit.create(ApiService.class);
        this.isExperienceChanged = false;
    }

    @Override
    public Single<Boolean> submitExperience() {
        // A Single subclass whose subscribeActual runs once per subscription, so each subscribe
        // builds and sends a new POST.
        return new Single<Boolean>() {

            @Override
            protected void subscribeActual(final SingleObserver<? super Boolean> observer) {
                final JsonFormatter formatter = new JsonFormatter();
                formatter.initialize();

                // The JSON is taken when the Single is subscribed, so setter calls made after that
                // do not change the request already built.
                final String reportJSON = experienceEntity.toJSON(Utils.getDefaultDeviceUuid(App.getContext()));

                RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
                String url = EndPointConfigurator.getInstance(App.getContext()).getMASUrl() + "/experienceReports";

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                final String appToken = prefs.getString("appToken", "");

                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Constants.DEBUG_MODE) Log.d("ExperienceReport: ", "SUCCESS => " + response);

                                // Volley calls this for a 2xx response, and true is emitted
                                // whatever the body contains.
                                observer.onSuccess(true);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (Constants.DEBUG_MODE)
                                    Log.d("ExperienceReport: ", "FAILURE => " + error);

                                // networkResponse is null when no HTTP response arrived, such as
                                // on a timeout or with no connection. Analytics then records 0
                                // instead of a status code. Both branches emit false, so
                                // subscribers never receive an error for a failed request.
                                if(error != null && error.networkResponse != null) {
                                    FirebaseAnalyticsProvider.getInstance()
                                            .serverError(String.valueOf(error.networkResponse.statusCode), "exper_report_submit");
                                    observer.onSuccess(false);
                                } else {
                                    FirebaseAnalyticsProvider.getInstance()
                                            .serverError(String.valueOf(0), "exper_report_submit");
                                    observer.onSuccess(false);
                                }
                            }
                        }
                ) {
                    // Adds the JSON content type and the bearer token read from the default shared
                    // preferences to every attempt of this request.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json");
                        params.put("Authorization", "Bearer " + appToken);

                        return params;
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        // String.getBytes uses the platform default charset, which on Android is
                        // UTF-8.
                        return reportJSON.getBytes();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };

                // add returns at once; the result arrives later through one of the two listeners,
                // so this Single completes asynchronously.
                queue.add(stringRequest);
                Log.d("Submit", experienceEntity.getShakingLevel() + " " + experienceEntity.getDamageBuildingsLevel() + " " + experienceEntity.getDamageRoadsLevel());
            }
        };
    }

    /**
     * Rewrites the answers of an existing log row whose event_id equals id, using the event title
     * (shortened below) as its location text.
     */
    @Override
    public Single<Boolean> updateLog(final String id, final Earthquake earthquake) {
        return new Single<Boolean>() {

            @Override
            protected void subscribeActual(final SingleObserver<? super Boolean> observer) {
                String location = earthquake.getTitle();

                // Strips a leading distance and direction from the title. For example, "12 km NE
                // of Springfield, CA" matches and becomes "Springfield, CA", because the text
                // after " of " starts 4 characters past that match.
                if (Pattern.compile("\\d\\skm\\s[SENW]{1,3}\\sof\\s").matcher(location).find()) {
                    location = location.substring(location.indexOf(" of ") + 4);
                } else {
                    // The same trim for titles with no space before "km", so "5km W of Townsville"
                    // becomes "Townsville". A title matching neither pattern is stored whole.
                    if (Pattern.compile("\\dkm\\s[SENW]{1,3}\\sof\\s").matcher(location).find()) {
                        location = location.substring(location.indexOf(" of ") + 4);
                    }
                }

                // The stored shaking level is one lower than the entity's: an answer of 3 is
                // written as 2, while -1 is kept as -1.
                int shakingLevel = experienceEntity.getShakingLevel();
                if (shakingLevel != -1) shakingLevel--;

                // Location text and event id are bound as arguments, and the numeric fields are
                // written into the statement text. getLocation() must be non-null, so setLocation
                // has to be called before this runs.
                final StringBuilder query = new StringBuilder("UPDATE mylog_table set location_text = ?" +
                        ", source_type = \"TYPE_REPORT\"" +
                        ", user_latitude = " + experienceEntity.getLocation().latitude +
                        ", user_longitude = " + experienceEntity.getLocation().longitude +
                        ", shaking_level = " + shakingLevel +
                        ", road_damage = " + experienceEntity.getDamageRoadsLevel() +
                        ", building_damage = " + experienceEntity.getDamageBuildingsLevel() +
                        " where event_id = ?");

                final DatabaseManager dbm = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase db = dbm.openUI(true);
                db.beginTransaction();

                try {
                    // execSQL reports no row count, so an id that matches no row still emits true.
                    db.execSQL(query.toString(), new Object[]{location, id});

                    observer.onSuccess(true);

                    db.setTransactionSuccessful();

                } catch (SQLiteConstraintException sce) {
                    // The transaction is not marked successful on this path, so endTransaction
                    // below rolls the update back.
                    sce.printStackTrace();
                    observer.onSuccess(false);
                }

                // endTransaction commits only if setTransactionSuccessful was reached.
                db.endTransaction();
                dbm.closeUI();
            }
        };
    }

    /**
     * Inserts a new log row built from the shared entity. The event argument only decides which of
     * the two branches below fills the event columns.
     */
    @Override
    public Single<Boolean> submitLog(final Earthquake event) {
        return new Single<Boolean>() {

            @Override
            protected void subscribeActual(final SingleObserver<? super Boolean> observer) {

                final DatabaseManager dbm = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase db = dbm.openUI(true);
                db.beginTransaction();

                SQLiteStatement statement = db.compileStatement("INSERT INTO mylog_table (event_id, source_type, location_text, magnitude, " +
                        "event_time, event_latitude, event_longitude, user_latitude, user_longitude, shaking_level, road_damage, building_damage) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?);");

                // With an event id, the event columns come from the entity, not from the event
                // object. Without one, the row gets a random number as its event_id, source
                // "USER", a blank title and magnitude 0.0.
                if (event.getId() != null) {
                    statement.bindString(1, experienceEntity.getEventId());
                    statement.bindString(2, "TYPE_REPORT");
                    statement.bindString(3, experienceEntity.getTitle());
                    statement.bindDouble(4, experienceEntity.getMagnitude());
                } else {
                    statement.bindString(1, String.valueOf(Math.random()));
                    statement.bindString(2, "USER");
                    statement.bindString(3, " ");
                    statement.bindDouble(4, 0.0);
                }

                // Same shift as in updateLog: an answer of 3 is stored as 2, and -1 stays -1.
                int shakingLevel = experienceEntity.getShakingLevel();
                if (shakingLevel != -1) shakingLevel--;

                // getDate(), getEventLocation() and getLocation() must all be non-null here, or
                // binding throws before the insert runs.
                statement.bindLong(5, experienceEntity.getDate().getTime());
                statement.bindDouble(6, experienceEntity.getEventLocation().latitude);
                statement.bindDouble(7, experienceEntity.getEventLocation().longitude);
                statement.bindDouble(8, experienceEntity.getLocation().latitude);
                statement.bindDouble(9, experienceEntity.getLocation().longitude);
                statement.bindLong(10, shakingLevel);
                statement.bindLong(11, experienceEntity.getDamageRoadsLevel());
                statement.bindLong(12, experienceEntity.getDamageBuildingsLevel());

                try {
                    // executeInsert returns the new row id, or -1 when SQLite did not insert the
                    // row.
                    long id = statement.executeInsert();

                    // On -1 the transaction is not marked successful, so nothing is committed and
                    // false is emitted.
                    if (id == -1) {
                        if (Constants.DEBUG_MODE) Log.d("Experience Model", "unable to insert the record!");
                        observer.onSuccess(false);
                    } else {
                        observer.onSuccess(true);
                        db.setTransactionSuccessful();
                    }

                    statement.close();

                    db.endTransaction();
                    dbm.closeUI();

                } catch (SQLiteConstraintException e) {
                    // A constraint violation emits false, then releases the statement, the
                    // transaction and the database, as the normal path does.
                    e.printStackTrace();
                    observer.onSuccess(false);
                    statement.close();
                    db.endTransaction();
                    dbm.closeUI();
                }
            }
        };
    }

    /**
     * Built with Single.create, so an exception thrown inside, such as a missing column from
     * getColumnIndexOrThrow, reaches the subscriber as an error. No scheduler is applied here, so
     * the query runs on the subscribing thread.
     */
    @Override
    public Single<List<LogResponse>> getLogs() {
        return Single.create(new SingleOnSubscribe<List<LogResponse>>() {
            @Override
            public void subscribe(SingleEmitter<List<LogResponse>> e) throws Exception {

                int eventID, magnitude, type, locationText, eventTime, eventLatitude,
                        eventLongitude, userLatitude, userLongitude, shakingLevel, roadsDamage, buildingsDamage;

                final DatabaseManager dbm = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase dbLog = dbm.openUI(false);
                dbLog.beginTransaction();

                Cursor theCursor = dbLog.rawQuery("SELECT * FROM mylog_table", new String[]{});
                List<LogResponse> logs = new ArrayList<>();

                // An empty table returns an empty list, and the transaction, cursor and database
                // are released before it is emitted.
                if (theCursor.getCount() == 0) {
                    dbLog.endTransaction();
                    theCursor.close();
                    dbm.closeUI();
                    e.onSuccess(logs);
                    return;
                }

                // Column positions are looked up once before the loop. A column absent from the
                // table throws IllegalArgumentException.
                eventID = theCursor.getColumnIndexOrThrow("event_id");
                type = theCursor.getColumnIndexOrThrow("source_type");
                magnitude = theCursor.getColumnIndexOrThrow("magnitude");
                locationText = theCursor.getColumnIndexOrThrow("location_text");
                eventTime = theCursor.getColumnIndexOrThrow("event_time");
                eventLatitude = theCursor.getColumnIndexOrThrow("event_latitude");
                eventLongitude = theCursor.getColumnIndexOrThrow("event_longitude");
                userLatitude = theCursor.getColumnIndexOrThrow("user_latitude");
                userLongitude = theCursor.getColumnIndexOrThrow("user_longitude");
                shakingLevel = theCursor.getColumnIndexOrThrow("shaking_level");
                roadsDamage = theCursor.getColumnIndexOrThrow("road_damage");
                buildingsDamage = theCursor.getColumnIndexOrThrow("building_damage");

                // Each row becomes one LogResponse in table order. shaking_level is returned as
                // stored, so an answer of 3 comes back as 2.
                if (theCursor.moveToFirst()) {
                    do {
                        String event_id = theCursor.getString(eventID);
                        double magn = theCursor.getDouble(magnitude);
                        String logType = theCursor.getString(type);
                        String locationTxt = theCursor.getString(locationText);
                        Long date = theCursor.getLong(eventTime);
                        LatLng uLocation = new LatLng(theCursor.getDouble(userLatitude), theCursor.getDouble(userLongitude));
                        LatLng eLocation = new LatLng(theCursor.getDouble(eventLatitude), theCursor.getDouble(eventLongitude));
                        int shakingLvl = theCursor.getInt(shakingLevel);
                        int roadDmg = theCursor.getInt(roadsDamage);
                        int buildingsDmg = theCursor.getInt(buildingsDamage);

                        logs.add(new LogResponse(event_id, logType, locationTxt, magn, date, eLocation, uLocation, shakingLvl, roadDmg, buildingsDmg));

                    } while (theCursor.moveToNext());
                }

                dbLog.endTransaction();
                theCursor.close();
                dbm.closeUI();

                e.onSuccess(logs);
            }
        });
    }

    /**
     * Emits true synchronously whatever id is passed.
     */
    @Override
    public Single<Boolean> checkLocation(String id) {
        return new Single<Boolean>() {

            @Override
            protected void subscribeActual(final SingleObserver<? super Boolean> observer) {
                observer.onSuccess(true);
            }
        };
    }

    /**
     * This setter and those that follow copy one value straight into the shared entity. They do
     * not mark the report as changed; the presenter does that through setExperienceChanged.
     */
    @Override
    public void setEventId(String id) {
        experienceEntity.setEventId(id);
    }

    @Override
    public void setEventLocation(LatLng location) {
        experienceEntity.setEventLocation(location);
    }

    @Override
    public void setTitle(String title) {
        experienceEntity.setTitle(title);
    }

    @Override
    public void setMagnitude(double mag) {
        experienceEntity.setMagnitude(mag);
    }

    @Override
    public void setShaking(int shakingLevel) {
        experienceEntity.setShakingLevel(shakingLevel);
    }

    @Override
    public void setBuildingDamage(int damage) {
        experienceEntity.setDamageBuildingsLevel(damage);
    }

    @Override
    public void setRoadDamage(int damage) {
        experienceEntity.setDamageRoadsLevel(damage);
    }

    /**
     * LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so a longitude of
     * 190 is stored as -170.
     */
    @Override
    public void setLocation(double latitude, double longitude) {
        experienceEntity.setLocation(new LatLng(latitude, longitude));
    }

    @Override
    public void setDate(Date date) {
        experienceEntity.setDate(date);
    }

    @Override
    public boolean isExperienceChanged() {
        return isExperienceChanged;
    }

    @Override
    public void setExperienceChanged(boolean experienceChanged) {
        isExperienceChanged = experienceChanged;
    }
}
