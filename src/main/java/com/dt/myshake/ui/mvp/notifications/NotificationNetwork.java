/*
 * Keeps custom earthquake alert areas in step between a remote service, reached through Volley,
 * and the local notification_table SQLite table. Each network method wraps a Volley StringRequest
 * in an RxJava source: the request is built and queued only when the source is subscribed, and the
 * Volley listener callbacks then push the result into the emitter. Every URL is the configured
 * base URL plus this device's UUID, and the PUT and DELETE paths add the percent-encoded
 * notification key. Each database method opens the write handle through DatabaseManager, works
 * inside a transaction and releases the handle with closeUI in a finally block.
 */
package com.dt.myshake.ui.mvp.notifications;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every member is static, so callers use the class name directly.
 */
public class NotificationNetwork {

    /**
     * Log tag used only by createUpdateNotification; the other methods log under their own literal
     * tags.
     */
    private static final String TAG = "NotificationNetwork";

    /**
     * Returns a list of notifications
     * @return List of notifications
     */
    public static Observable<List<Notification>> getList()
    {
        // Emits one list per response, or an error on a failed request, and never calls onComplete, so
        // the subscriber has to dispose it.
        return Observable.create(new ObservableOnSubscribe<List<Notification>>() {
            // Building the request here rather than when getList is called means each new
            // subscription sends a fresh GET.
            @Override
            public void subscribe(final ObservableEmitter<List<Notification>> emitter) throws Exception {

                final Context ctx = App.getContext();
                final RequestQueue requestQueue = NetworkConnection.getInstance(ctx).getRequestQueue();
                // Asks for the first page with a fixed page size of ten. There is no paging loop,
                // so entries past what the server returns for offset 0 are never fetched.
                String url = EndPointConfigurator.getInstance(ctx).getMASUrl() +
                        "/devices/" + Utils.getDefaultDeviceUuid(ctx) +
                        "/customNotifications?offset=0&limit=10";

                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
                final String appToken = sharedPref.getString("appToken", "");

                // The response arrives later on Volley's callback, not on the subscribing thread.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (Constants.DEBUG_MODE) {
                            Log.d("customNotifications: ", "SUCCESS => " + response);
                        }

                        List<Notification> items=new ArrayList<>();

                        try {

                            // Expects a JSON object whose data array holds one object per alert
                            // area. A missing field or wrong type throws JSONException, which ends
                            // the whole loop; the entries added before that point are still
                            // emitted below.
                            JSONObject jsnobject = new JSONObject(response);
                            JSONArray jsonArray = jsnobject.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject explrObject = jsonArray.getJSONObject(i);

                                String id=explrObject.getString("deviceId");
                                String uid=Utils.getDefaultDeviceUuid(ctx);
                                // Drops entries whose deviceId differs from this device's UUID, so
                                // only this device's areas reach the list.
                                if (!explrObject.getString("deviceId").equals(Utils.getDefaultDeviceUuid(ctx))) {
                                    continue;
                                }

                                // Derives the type code from the display name: "Global" gives 0,
                                // "Current location" gives 1 and any other name gives 2. For
                                // example, an entry named "Home" becomes type 2.
                                int type_map=2;
                                if (explrObject.getString("name").equals("Global")) {
                                    type_map=0;
                                }else if (explrObject.getString("name").equals("Current location")) {
                                    type_map=1;
                                }

                                // Latitude and longitude come from the nested location object,
                                // while radiusInKm and magnitude are read from the entry itself.
                                LatLng coordinates = new LatLng(explrObject.getJSONObject("location").getDouble("latitude"),
                                        explrObject.getJSONObject("location").getDouble("longitude"));
                                // The key is the server's, so later PUT and DELETE requests name
                                // the same entry.
                                Notification notification = new Notification(type_map, explrObject.getString("key"),
                                        explrObject.getDouble("radiusInKm"), coordinates,
                                        explrObject.getString("name"), explrObject.getDouble("magnitude"));

                                items.add(notification);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // An empty data array, or a parse failure on the first entry, still emits
                        // an empty list rather than an error.
                        emitter.onNext(items);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (Constants.DEBUG_MODE) {
                            Log.d("customNotifications: ", "FAILURE => " + error);
                        }

                        // Volley leaves networkResponse null when no HTTP reply arrived, such as
                        // on a timeout or lost connection. The status-code analytics event is
                        // therefore sent only when the server actually answered.
                        if (error.networkResponse != null) {
                            FirebaseAnalyticsProvider.getInstance().serverError("" + error.networkResponse.statusCode, "get_not_list");
                        }

                        // Only transport and HTTP failures reach onError; JSON problems are
                        // handled in the success path above.
                        emitter.onError(error);
                    }
                })
                {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // This GET sends only a content type and no Authorization header, unlike
                        // the PUT and DELETE requests.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json");
                        return params;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                };

                requestQueue.add(stringRequest);
            }
        });
    }


    /**
     * PUTs the notification's JSON to its key-specific URL, so one call serves both creating and
     * replacing the entry with that key. The request outcome is reported as a value rather than an
     * error: true after a 2xx response, and false on any Volley error.
     */
    public static Single<Boolean> createUpdateNotification(final Notification notification)
    {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {

                // The body is serialized once, before the request is built, and getBody returns
                // the bytes of this same string on each call.
                String reportJSON = NotificationsModel.notificationToJsonString(notification);

                final Context ctx = App.getContext();
                final RequestQueue requestQueue = NetworkConnection.getInstance(ctx).getRequestQueue();
                // The key is percent-encoded. For example, the key "My Home" becomes
                // ".../customNotifications/My%20Home", and other reserved characters are escaped
                // too.
                String url = EndPointConfigurator.getInstance(ctx).getMASUrl() +
                        "/devices/" + Utils.getDefaultDeviceUuid(ctx) +
                        "/customNotifications/" + Uri.encode(notification.getKey());


                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
                // The token is read when the Single is subscribed, so a token saved later only
                // takes effect for a new subscription.
                final String appToken = sharedPref.getString("appToken", "");

                Log.d(TAG, "URL: " + url);
                Log.d(TAG, "body: " + reportJSON);

                StringRequest stringRequest = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        if (Constants.DEBUG_MODE) {
                            Log.d("customNotifications: ", "SUCCESS => " + response);
                        }

                        emitter.onSuccess(true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (Constants.DEBUG_MODE) {
                            Log.d("customNotifications: ", "FAILURE => " + error);
                        }
                        if (error.networkResponse != null) {
                            FirebaseAnalyticsProvider.getInstance().serverError("" + error.networkResponse.statusCode, "create_notification");
                        }

                        // Failures are turned into false rather than onError, so subscribers must
                        // check the value to learn the PUT failed.
                        emitter.onSuccess(false);
                    }
                })
                {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json");
                        params.put("Authorization", "Bearer " + appToken);


                        return params;
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        // getBytes uses the platform default charset, which on Android is UTF-8,
                        // matching the JSON content type.
                        byte[] data = reportJSON.getBytes();
                        return data;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                };

                requestQueue.add(stringRequest);
            }
        });


    }

    /**
     * Sends a DELETE for the notification's key and reports the outcome like
     * createUpdateNotification: true on success, false on any Volley error. This path records no
     * analytics event on failure.
     */
    public static Single<Boolean> deleteNotification(final Notification notification)
    {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {

                final Context ctx = App.getContext();
                final RequestQueue requestQueue = NetworkConnection.getInstance(ctx).getRequestQueue();
                String url = EndPointConfigurator.getInstance(ctx).getMASUrl() +
                        "/devices/" + Utils.getDefaultDeviceUuid(ctx) +
                        "/customNotifications/" + Uri.encode(notification.getKey());


                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
                final String appToken = sharedPref.getString("appToken", "");

                StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        if (Constants.DEBUG_MODE) {
                            Log.d("customNotificDelete: ", "SUCCESS => " + response);
                        }

                        emitter.onSuccess(true);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (Constants.DEBUG_MODE) {
                            Log.d("customNotificDelete: ", "FAILURE => " + error);
                        }

                        emitter.onSuccess(false);
                    }
                })
                {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json");
                        params.put("Authorization", "Bearer " + appToken);
                        return params;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };

                requestQueue.add(stringRequest);
            }
        });

    }

    /**
     * Inserts the notification into the local table. When the insert raises a constraint
     * violation, the catch treats it as a row with that key already existing and falls back to
     * updateDatabase. The emitted boolean is true when a row was inserted or exactly one row was
     * updated.
     */
    public static Single<Boolean> saveNotification(final Notification notification)
    {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {

                DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase db = databaseManager.openUI(/*trueForWriteFalseForRead*/ true);
                SQLiteStatement stmt = null;

                try {
                    db.beginTransaction();

                    // save the new item
                    stmt = db
                            .compileStatement("INSERT INTO notification_table "
                                    + "(key_name, name, type, magnitude, radius, latitude, longitude, enabled) VALUES "
                                    + "(?,?,?,?,?,?,?,?);");

                    stmt.bindString(1, notification.getKey());
                    stmt.bindString(2, notification.getName());
                    // bindDouble widens the int type code, and SQLite column affinity decides how
                    // it is stored. getDatabaseNotifications re-derives the type from the key, not
                    // from this column.
                    stmt.bindDouble(3, notification.getType());
                    stmt.bindDouble(4, notification.getMagnitude());
                    stmt.bindDouble(5, notification.getRadiusMeters());
                    stmt.bindDouble(6, notification.getLocation().latitude);
                    stmt.bindDouble(7, notification.getLocation().longitude);
                    // Stored as 1 or 0, which is what the == 1 test in getDatabaseNotifications
                    // reads back.
                    stmt.bindLong(8, notification.isEnabled()? 1 : 0);


                    // If insert return -1, it means we didn't save successfully
                    if (stmt.executeInsert() == -1) {
                        if (Constants.DEBUG_MODE)
                        {
                            Log.d("Notification Settings:", "unable to insert the record!");
                        }
                        emitter.onSuccess(false);
                    } else  {
                        // The transaction is marked successful only on this branch, so a failed
                        // insert is rolled back by the endTransaction that follows.
                        emitter.onSuccess(true);
                        db.setTransactionSuccessful();
                    }

                    db.endTransaction();

                } catch (SQLiteConstraintException e) {

                    // the record already exists, update it instead
                    db.endTransaction();

                    // The insert's transaction is ended first so that updateDatabase, which opens
                    // its own handle and transaction, does not run inside it.
                    emitter.onSuccess(updateDatabase(notification));


                    e.printStackTrace();
                }

                finally {
                    // Closes the statement, ends any transaction still open (for example when the
                    // insert threw something other than a constraint error) and releases the
                    // handle on every path.
                    if (stmt != null) {
                        stmt.close();
                    }
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    databaseManager.closeUI();
                }

            }
        });


    }

    /**
     * Rewrites the row whose key_name matches the notification's key and returns true only when
     * exactly one row changed; no match or an SQLException gives false. The type column is not
     * among the written values, so an existing row keeps its stored type.
     */
    public static Boolean updateDatabase(Notification notification) {
        int result = 0;
        boolean performed = false;

        DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
        SQLiteDatabase db = databaseManager.openUI(/*trueForWriteFalseForRead*/ true);
        try {
            ContentValues vals = new ContentValues();

            vals.put("key_name", notification.getKey());
            vals.put("name", notification.getName());
            vals.put("radius", notification.getRadiusMeters());
            vals.put("magnitude", notification.getMagnitude());

            vals.put("latitude", notification.getLocation().latitude);
            vals.put("longitude", notification.getLocation().longitude);
            // ContentValues holds the Boolean as is, and SQLite binds it as 1 or 0, matching the
            // == 1 read in getDatabaseNotifications.
            vals.put("enabled", notification.isEnabled());


            db.beginTransaction();

            result = db.update("notification_table", vals, "key_name = ?", new String[]{notification.getKey()});

            // Committed even when no row matched; in that case the table is simply unchanged.
            db.setTransactionSuccessful();

            // For example, a key stored once gives result 1 and true, while an unknown key gives 0
            // and false.
            performed = (result == 1);

        } catch (SQLException e) {

            Log.e("Notificaiton Model", e.getLocalizedMessage());

        } finally {

            db.endTransaction();
            databaseManager.closeUI();
        }

        return performed;
    }

    /**
     * Removes the local row with the given key and returns true only when exactly one row was
     * deleted; an absent key or an SQLException gives false.
     */
    public static boolean deleteDatabaseNotification(String key) {
        int result = 0;
        boolean performed = false;

        DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
        SQLiteDatabase db = databaseManager.openUI(/*trueForWriteFalseForRead*/ true);
        try {

            db.beginTransaction();

            Log.d("NotificaitonNetwork", "deleting: " + key);
            result = db.delete("notification_table", "key_name = ?", new String[]{key});

            db.setTransactionSuccessful();

            performed = (result == 1);

        } catch (SQLException e) {

            Log.e("NotificaitonNetwork", e.getLocalizedMessage());

        } finally {

            db.endTransaction();
            databaseManager.closeUI();
        }

        return performed;
    }

    /**
     * Reads every row of notification_table into Notification objects, taking the type from the
     * stored key rather than from a column. An empty table or an SQLException yields an empty
     * list. The finally block closes the cursor, ends the transaction and releases the handle on
     * every path, including the early return.
     */
    public static ArrayList<Notification> getDatabaseNotifications()
    {
        ArrayList<Notification> notifications = new ArrayList<>();

        DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
        SQLiteDatabase db = databaseManager.openUI(/*trueForWriteFalseForRead*/ true);
        Cursor cursor = null;

        try {
            // The transaction is never marked successful, so endTransaction rolls it back; for
            // this read-only query that changes nothing.
            db.beginTransaction();

            String getQuery = "SELECT * FROM notification_table";

            cursor = db.rawQuery(getQuery, new String[0]);

            // The count check is needed because the do-while below reads the current row before
            // calling moveToNext; an empty cursor would otherwise be read at an invalid position.
            if (cursor.getCount() == 0) {
                return notifications;
            }

            int keyIndex = cursor.getColumnIndexOrThrow("key_name");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int radiusIndex = cursor.getColumnIndexOrThrow("radius");
            int magnitudeIndex = cursor.getColumnIndexOrThrow("magnitude");
            int latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
            int longitideIndex = cursor.getColumnIndexOrThrow("longitude");
            int isEnabled = cursor.getColumnIndexOrThrow("enabled");

            cursor.moveToFirst();

            do {
                Notification notification = new Notification();

                String key = cursor.getString(keyIndex);
                String name = cursor.getString(nameIndex);
                double radius = cursor.getDouble(radiusIndex);
                double lat = cursor.getDouble(latitudeIndex);
                double lng = cursor.getDouble(longitideIndex);
                LatLng coordinates = new LatLng(lat, lng);
                double magnitude = cursor.getDouble(magnitudeIndex);
                Boolean enabled = cursor.getInt(isEnabled) == 1;


                // The key picks the type: the GLOBAL literal gives 0, the LOCAL literal gives 1
                // and any other key gives 2. These are the same codes getList derives from the
                // server's names.
                if (key.equals("GLOBAL-012357")) {
                    // The Notification here keeps the stored row key.
                    notification = new Notification(0, key, radius, coordinates, name, magnitude);
                }
                else if (key.equals("LOCAL-012357")) {
                    notification = new Notification(1, key, radius, coordinates, name, magnitude);
                }
                else {
                    notification = new Notification(2, key, radius, coordinates, name, magnitude);
                }

                notification.setEnabled(enabled);
                notifications.add(notification);

                // If the cursor has been closed, the method stops and returns the rows read so
                // far.
                if (cursor.isClosed()) {
                    return notifications;
                }

            } while (cursor.moveToNext());


        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
            databaseManager.closeUI();
        }

        return notifications;
    }
}
