/*
 * Keeps a static, in-memory list of earthquake notification settings in step with a local SQLite
 * table (notification_table) and a per-device list on a remote server, and exposes the results as
 * RxJava Singles, Completables and an Observable. The constructor fills the list from the table.
 * getList and getList2 rebuild it from the server's JSON. enable, disable, update and delete first
 * find an entry by key through getNotification, which rereads the table and refills the static
 * list as a side effect. They then change that object, push it through NotificationNetwork, and on
 * success write it back with updateDatabase. create adds a new entry to the list, pushes it, and
 * inserts its row through saveNotification.
 */
package com.dt.myshake.ui.mvp.notifications;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.JsonWriter;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.FirebaseReg;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import edu.berkeley.bsl.myshake.R;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class NotificationsModel implements NotificationsContract.INotificationsModel {
    private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
    /**
     * Shared by every caller. getNotifications, getList, getList2, create and delete all clear,
     * refill or change it in place, so a list handed out earlier changes underneath its holder.
     */
    private static List<Notification> notifications;

    @Inject
    public NotificationsModel() {
        // getNotifications below runs its query inside subscribeActual, so this subscription
        // finishes before the constructor returns. The query clears and fills this wrapper, and
        // the callback then points the field at the list it emitted. If the query throws
        // SQLException, no callback arrives and the field keeps this wrapper.
        notifications = Collections.synchronizedList(new ArrayList<>(5));

        getNotifications().subscribe(new Consumer<List<Notification>>() {
            @Override
            public void accept(List<Notification> tnotifications) throws Exception {
                notifications = tnotifications;
            }
        });
    }

    @Override
    public Completable delete(String key) {
        // If no row has the key, getNotification ends in an error, and the Completable errors
        // before anything is removed from the list, the server or the table.
        return getNotification(key).flatMapCompletable(new Function<Notification, CompletableSource>() {
            @Override
            public CompletableSource apply(Notification notification) throws Exception {
                return Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {
                        // remove matches the right element because getNotifications adds each row
                        // object to both its returned list and the static list, so the looked-up
                        // entry is the same instance.
                        notifications.remove(notification);
                        // The server delete is started but not awaited, and completion below is
                        // signalled whatever it returns.
                        NotificationNetwork.deleteNotification(notification).subscribe();
                        NotificationNetwork.deleteDatabaseNotification(notification.getKey());

                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Completable update(Notification notification) {

        // Copies the caller's fields onto the stored entry with the same key, so the object in the
        // cache is changed in place. The trailing onErrorComplete turns every error into
        // completion, both a missing key and a forwarded network error, so subscribers never see a
        // failure.
        return getNotification(notification.getKey()).flatMapCompletable(new Function<Notification, CompletableSource>() {
            @Override
            public CompletableSource apply(Notification existing) throws Exception {
                return Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {
                        existing.setName(notification.getName());
                        existing.setEnabled(notification.isEnabled());
                        existing.setLocation(notification.getLocation());
                        // The incoming radius is divided by 1000 before it is stored, so 25000
                        // becomes 25.0. That figure is what goes to the server and into the row.
                        existing.setRadiusMeters((double) notification.getRadiusMeters() / 1000d);
                        existing.setMagnitude(notification.getMagnitude());
                        existing.setType(notification.getType());
                        existing.setKey(notification.getKey());
                        // The table row is written only after the server accepts the change. On
                        // rejection the cached object keeps the new values while the row keeps the
                        // old ones.
                        NotificationNetwork.createUpdateNotification(existing).doOnSuccess(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) throws Exception {
                                if (success) {
                                    updateDatabase(existing);
                                    emitter.onComplete();
                                } else {
                                    // A rejected push shows a toast and still completes, so the
                                    // caller cannot tell acceptance from rejection.
                                    Toast.makeText(App.getContext(), R.string.server_error,
                                            Toast.LENGTH_LONG).show();
                                    emitter.onComplete();
                                }
                            }
                        }).doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                emitter.onError(throwable);
                            }
                        }).subscribe();
                    }
                });
            }
        }).onErrorComplete();
    }

    @Override
    public Completable create(Notification notification) {
        // Works only on the cache and on what the server returns. The table gets a new row only
        // after the server accepts the entry.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Creation is refused only when the list holds exactly 6 entries. This error
                // reaches the caller through onError.
                if (notifications.size() == 6) {
                    emitter.onError(new IllegalStateException("only 3 custom notifications may be saved"));
                    return;
                }

                // The new id is the last entry's id plus one, so a last id of 4 gives 5. With an
                // empty list, get(-1) throws. Completable.create turns that into onError, which
                // reaches the caller.
                notification.setId(notifications.get(notifications.size() - 1).getId() + 1);
                // Every new entry starts enabled, whatever flag the caller set.
                notification.setEnabled(true);
                // The radius is scaled the same way as in update: 5000 becomes 5.0 before it is
                // sent or saved.
                notification.setRadiusMeters(notification.getRadiusMeters() / 1000d);
                // The entry joins the cache before the server replies and is not taken out again
                // if the server rejects it.
                notifications.add(notification);
                NotificationNetwork.createUpdateNotification(notification).doOnSuccess(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            // The local insert through saveNotification is started but not
                            // awaited, so completion can come before the row exists.
                            NotificationNetwork.saveNotification(notification).subscribe();
                            emitter.onComplete();
                        } else {
                            Toast.makeText(App.getContext(), R.string.server_error,
                                    Toast.LENGTH_LONG).show();
                            FirebaseReg.getInstance().startSignIn();
                            emitter.onComplete();
                        }
                    }
                }).subscribe();
            }
        });
    }

    @Override
    public Single<Notification> getGlobalNotification() {
        // Matches on the display name "Global", while getNearbyNotification matches on a fixed
        // key. It searches only the cache as last loaded and does not reread the table or the
        // server.
        return Single.create(new SingleOnSubscribe<Notification>() {
            @Override
            public void subscribe(SingleEmitter<Notification> emitter) throws Exception {
                for (Notification notification : notifications) {
                    if (notification.getName().equals("Global")) {
                        emitter.onSuccess(notification);
                        return;
                    }
                }

                // Reached when no cached entry has that name, so the Single ends in an error
                // instead of a value.
                emitter.onError(null);
            }
        });
    }

    @Override
    public Single<Notification> getNearbyNotification() {
        return Single.create(new SingleOnSubscribe<Notification>() {
            @Override
            public void subscribe(SingleEmitter<Notification> emitter) throws Exception {
                // Looks up the fixed key that getNotifications maps to type 1. Only the cache is
                // searched.
                for (Notification notification : notifications) {
                    if (notification.getKey().equals("LOCAL-012357")) {
                        emitter.onSuccess(notification);
                        return;
                    }
                }
                emitter.onError(null);
            }
        });
    }

    @Override
    public Single<Notification> getNotification(String id) {
        // Every lookup rereads the whole table through getNotifications, which also clears and
        // refills the static cache. The objects found here are therefore the ones the cache now
        // holds.
        return Single.create(new SingleOnSubscribe<Notification>() {
            @Override
            public void subscribe(SingleEmitter<Notification> emitter) throws Exception {
                getNotifications().subscribe(new Consumer<List<Notification>>() {
                    @Override
                    public void accept(List<Notification> notifications) throws Exception {
                        // Here the lambda parameter hides the static field of the same name. It is
                        // the list just read from the table.
                        for (Notification notification : notifications) {
                            if (notification.getKey().equals(id)) {
                                emitter.onSuccess(notification);
                                return;
                            }
                        }
                        // No row had the key, so the Single ends in an error. delete, enable and
                        // disable pass that error on, and update swallows it.
                        emitter.onError(null);
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<Notification>> getList2() {
        // Each subscription sends one GET and rebuilds the cache from the reply. Unlike getList,
        // it leaves the enabled flag and the id at their constructor defaults and does not sort.
        return Observable.create(new ObservableOnSubscribe<List<Notification>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Notification>> emitter) throws Exception {
                RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
                // Requests only the first page of at most 10 entries, so any entries past the
                // tenth are never loaded.
                String url = EndPointConfigurator.getInstance(App.getContext()).getMASUrl() + "/devices/" + Utils.getDefaultDeviceUuid(App.getContext()) + "/customNotifications?offset=0&limit=10";
                PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("appToken", "");

                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Constants.DEBUG_MODE)
                                    Log.d("customNotifications: ", "SUCCESS => " + response);

                                try {
                                    JSONObject res = new JSONObject(response);
                                    JSONArray notificationList = res.getJSONArray("data");

                                    // The type comes from the name: "Global" gives 0, "Current
                                    // location" gives 1, and any other name gives 2.
                                    int notificationType = 2;
                                    LatLng location;


                                    // As in getList, the cache is cleared here, so each call
                                    // replaces what is cached with the server entries.
                                    notifications.clear();
                                    for (int loop = 0; loop < notificationList.length(); loop++) {
                                        JSONObject notificationReg = notificationList.getJSONObject(loop);
                                        notificationReg.getString("deviceId");
                                        Utils.getDefaultDeviceUuid(App.getContext());


                                        // The server reply may hold entries for other devices.
                                        // Only those whose deviceId equals this device's UUID are
                                        // kept.
                                        if (notificationReg.getString("deviceId").equals(Utils.getDefaultDeviceUuid(App.getContext()))) {

                                            if (notificationReg.getString("name").equals("Global"))
                                                notificationType = 0;
                                            else if (notificationReg.getString("name").equals("Current location"))
                                                notificationType = 1;
                                            else

                                                notificationType = 2;

                                            // getJSONObject throws JSONException if "location" is
                                            // absent. That ends parsing at that entry and keeps
                                            // the entries already added.
                                            location = new LatLng(notificationReg.getJSONObject("location").getDouble("latitude"), notificationReg.getJSONObject("location").getDouble("longitude"));


                                            Notification notification = new Notification(notificationType, notificationReg.getString("key"), notificationReg.getDouble("radiusInKm"), location, notificationReg.getString("name"), notificationReg.getDouble("magnitude"));
                                            notifications.add(notification);

                                        }

                                    }


                                } catch (JSONException e) {
                                    // A malformed reply leaves the cache holding whatever was
                                    // parsed before the failure, and that partial list is still
                                    // emitted below.
                                    e.printStackTrace();
                                }

                                // Emits the static list itself, not a copy.
                                emitter.onNext(notifications);
                            }

                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (Constants.DEBUG_MODE)
                                    Log.d("customNotifications: ", "FAILURE => " + error);

                                emitter.onNext(null);
                            }
                        }) {

                    /** Passing some request headers* */

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Only a content type header is sent, without the bearer token that
                        // submitNotification adds.
                        Map<String, String> map = new HashMap<>();
                        map.put("Content-Type", "application/json");

                        return map;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                };


                // Add the request to the RequestQueue.
                queue.add(stringRequest);


            }
        });
    }

    @Override
    public Single<List<Notification>> getList() {


        // Fetches this device's entries from the server, rebuilds the cache from them, sorts it by
        // type and emits it. A network failure still succeeds, with the cache as it was.
        return Single.create(new SingleOnSubscribe<List<Notification>>() {
            @Override
            public void subscribe(SingleEmitter<List<Notification>> emitter) throws Exception {
                RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
                String url = EndPointConfigurator.getInstance(App.getContext()).getMASUrl() + "/devices/" + Utils.getDefaultDeviceUuid(App.getContext()) + "/customNotifications?offset=0&limit=10";
                PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("appToken", "");

                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Constants.DEBUG_MODE)
                                    Log.d("customNotifications: ", "SUCCESS => " + response);

                                try {
                                    JSONObject res = new JSONObject(response);
                                    JSONArray notificationList = res.getJSONArray("data");

                                    int notificationType;
                                    LatLng location;

                                    // Cleared before parsing starts, so a reply that fails partway
                                    // leaves only the entries read before the failure.
                                    notifications.clear();

                                    for (int loop = 0; loop < notificationList.length(); loop++) {
                                        JSONObject notificationReg = notificationList.getJSONObject(loop);


                                        // Entries belonging to other device UUIDs in the reply are
                                        // skipped, but they still use up a position in the array.
                                        if (notificationReg.getString("deviceId").equals(Utils.getDefaultDeviceUuid(App.getContext()))) {

                                            // The type is derived from the name here.
                                            // getNotifications derives it from the key instead.
                                            if (notificationReg.getString("name").equals("Global"))
                                                notificationType = 0;
                                            else if (notificationReg.getString("name").equals("Current location"))
                                                notificationType = 1;
                                            else
                                                notificationType = 2;

                                            location = new LatLng(notificationReg.getJSONObject("location").getDouble("latitude"), notificationReg.getJSONObject("location").getDouble("longitude"));

                                            // The key is the server's, as getNotifications fills
                                            // it with the stored key_name. The enabled flag comes
                                            // from the server's "activated" field.
                                            Notification c = new Notification(notificationType, notificationReg.getString("key"), notificationReg.getDouble("radiusInKm"), location, notificationReg.getString("name"), notificationReg.getDouble("magnitude"));
                                            c.setEnabled(notificationReg.getBoolean("activated"));
                                            // The id is the array position plus one, counting
                                            // skipped entries. If the entries at positions 0 and 2
                                            // match this device, they get ids 1 and 3.
                                            c.setId(loop + 1);
                                            notifications.add(c);
                                        }

                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Sorts in ascending type order: Global (0), then Current location
                                // (1), then custom entries (2). Collections.sort is stable, so
                                // entries of the same type keep their server order.
                                Collections.sort(notifications, new Comparator<Notification>() {
                                    @Override
                                    public int compare(Notification lhs, Notification rhs) {
                                        return lhs.getType() < rhs.getType() ? -1 : (lhs.getType() > rhs.getType()) ? 1 : 0;
                                    }
                                });

                                // Emits the shared static list, so later refreshes change what the
                                // subscriber holds.
                                emitter.onSuccess(notifications);
                            }

                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (Constants.DEBUG_MODE)
                                    Log.d("customNotifications: ", "FAILURE => " + error);

                                // On a network error the cache is emitted unchanged, with whatever
                                // the last table or server load put there.
                                emitter.onSuccess(notifications);
                            }
                        }) {

                    /**
                     * Passing some request headers*
                     */

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> map = new HashMap<>();
                        map.put("Content-Type", "application/json");

                        return map;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                };


                // Add the request to the RequestQueue.
                queue.add(stringRequest);


            }
        });
    }


    @Override
    public Completable enable(String key) {
        // Finds the entry by key, sets it enabled in the cache, and pushes it to the server. The
        // table row is updated only if the server accepts it, and the Completable finishes
        // normally in both cases.
        return getNotification(key).flatMapCompletable(new Function<Notification, CompletableSource>() {
            @Override
            public CompletableSource apply(Notification notification) throws Exception {
                return Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {
                        // The cached flag flips before the server answers and stays flipped if the
                        // server rejects it.
                        notification.setEnabled(true);

                        NotificationNetwork.createUpdateNotification(notification).
                                doOnSuccess(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean success) throws Exception {
                                        if (success) {
                                            updateDatabase(notification);
                                            emitter.onComplete();
                                        } else {
                                            Toast.makeText(App.getContext(), R.string.server_error,
                                                    Toast.LENGTH_LONG).show();
                                            emitter.onComplete();
                                        }
                                    }
                                }).subscribe();

                    }
                });
            }
        });
    }

    @Override
    public Completable disable(String key) {
        // Same flow as enable but clears the flag. On rejection the cache shows it disabled while
        // the table row keeps its old value.
        return getNotification(key).flatMapCompletable(new Function<Notification, CompletableSource>() {
            @Override
            public CompletableSource apply(Notification notification) throws Exception {
                return Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(CompletableEmitter emitter) throws Exception {
                        notification.setEnabled(false);
                        NotificationNetwork.createUpdateNotification(notification).
                                doOnSuccess(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean success) throws Exception {
                                        if (success) {
                                            updateDatabase(notification);
                                            emitter.onComplete();
                                        } else {
                                            Toast.makeText(App.getContext(), R.string.server_error,
                                                    Toast.LENGTH_LONG).show();
                                            emitter.onComplete();
                                        }
                                    }
                                }).subscribe();
                    }
                });
            }
        });
    }

    @Override
    public Single<List<Notification>> getNotifications() {
        // A hand-written Single that queries in subscribeActual, so the read runs on whatever
        // thread subscribes. It returns a fresh list and also refills the static cache with the
        // same objects.
        return new Single<List<Notification>>() {
            @Override
            protected void subscribeActual(SingleObserver<? super List<Notification>> emitter) {
                List<Notification> notifications = new ArrayList<>();
                DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
                Cursor cs = null;
                try {
                    SQLiteDatabase sqDB = databaseManager.openUI(false);
                    cs = sqDB.rawQuery("SELECT * FROM notification_table", new String[]{});
                    // An empty table emits an empty list and returns before the cache is cleared,
                    // so the cache keeps its earlier contents.
                    if (cs.getCount() == 0) {
                        cs.close();
                        databaseManager.closeUI();
                        emitter.onSuccess(notifications);
                        return;
                    }

                    // The stored key_name column supplies each entry's key, and lookups by key
                    // compare against it.
                    int idIndex = cs.getColumnIndexOrThrow("key_name");
                    int nameIndex = cs.getColumnIndexOrThrow("name");
                    int radiusIndex = cs.getColumnIndexOrThrow("radius");
                    int magnitudeIndex = cs.getColumnIndexOrThrow("magnitude");
                    int latitudeIndex = cs.getColumnIndexOrThrow("latitude");
                    int longitudeIndex = cs.getColumnIndexOrThrow("longitude");
                    int enableIndex = cs.getColumnIndexOrThrow("enabled");

                    // The cache is cleared only once the table is known to hold at least one row.
                    NotificationsModel.notifications.clear();

                    cs.moveToFirst();

                    // A do-while fits here because the count check above guarantees the cursor has
                    // a first row.
                    do {
                        Notification e = new Notification();
                        String keyName = cs.getString(idIndex);
                        String name = cs.getString(nameIndex);
                        double radius = cs.getDouble(radiusIndex);
                        LatLng location = new LatLng(cs.getDouble(latitudeIndex), cs.getDouble(longitudeIndex));
                        double magnitude = cs.getDouble(magnitudeIndex);
                        // The enabled column counts as true only when it holds exactly 1.
                        Boolean enable = cs.getInt(enableIndex) == 1;

                        // The type comes from the key, not from the stored type column.
                        // GLOBAL-012357 gives 0, LOCAL-012357 gives 1, and every other key gives
                        // 2.
                        if (keyName.equals("GLOBAL-012357")) {
                            e = new Notification(0, keyName, radius, location, name, magnitude);
                        } else if (keyName.equals("LOCAL-012357")) {
                            e = new Notification(1, keyName, radius, location, name, magnitude);
                        } else {
                            e = new Notification(2, keyName, radius, location, name, magnitude);
                        }
                        e.setEnabled(enable);
                        notifications.add(e);
                        // The same object goes into both lists. delete relies on that to remove it
                        // from the cache by identity.
                        NotificationsModel.notifications.add(e);

                    } while (!cs.isClosed() && cs.moveToNext());
                    cs.close();
                    // The result is emitted before closeUI runs, so the subscriber's callback runs
                    // while the database is still open.
                    emitter.onSuccess(notifications);

                    databaseManager.closeUI();
                } catch (SQLException ex) {
                    Log.d("NotificationModel:", "Error during getNotification!");
                    if (cs != null) cs.close();
                    databaseManager.closeUI();
                }
            }
        };
    }

    @Override
    public Single<Boolean> deleteNotification(Notification notification) {
        // Runs the DELETE inside a transaction on the subscribing thread and reports the outcome
        // as a Boolean, never as an error.
        return new Single<Boolean>() {
            @Override
            protected void subscribeActual(SingleObserver<? super Boolean> emitter) {
                DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase sqDB = databaseManager.openUI(true);
                sqDB.beginTransaction();

                SQLiteStatement st = sqDB.compileStatement("DELETE from notification_table where key_name = ?");

                st.bindString(1, notification.getKey());

                if (st.executeInsert() == -1L) {
                    if (Constants.DEBUG_MODE)
                        Log.d("Experience Model", "unable to insert the record!");
                    emitter.onSuccess(false);
                } else {
                    emitter.onSuccess(true);
                    // The transaction is marked successful only on this branch. Otherwise
                    // endTransaction rolls the delete back.
                    sqDB.setTransactionSuccessful();
                }

                st.close();
                sqDB.endTransaction();
                databaseManager.closeUI();
            }
        };
    }

    @Override
    public Single<Boolean> updateNotification(Notification notification) {
        // Writes every field into the row matched by key and emits true only when exactly one row
        // changed. A key with no row changes nothing and emits false; nothing is inserted.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                try {
                    ContentValues values = new ContentValues();
                    values.put("key_name", notification.getKey());
                    values.put("name", notification.getName());
                    values.put("radius", notification.getRadiusMeters());
                    values.put("magnitude", notification.getMagnitude());
                    values.put("latitude", notification.getLocation().latitude);
                    values.put("longitude", notification.getLocation().longitude);
                    // SQLite stores the boolean as integer 1 or 0, which matches the check in
                    // getNotifications.
                    values.put("enabled", notification.isEnabled());

                    DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
                    SQLiteDatabase sqDB = databaseManager.openUI(true);
                    sqDB.beginTransaction();
                    int updateSuccess = sqDB.update("notification_table", values, "key_name = ?", new String[]{notification.getKey()});
                    sqDB.setTransactionSuccessful();
                    sqDB.endTransaction();
                    emitter.onSuccess(updateSuccess == 1);
                    databaseManager.closeUI();
                } catch (SQLException e) {
                    Log.e("Notificaiton Model", e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Synchronous form of updateNotification, used by update, enable and disable after the server
     * accepts a change. It returns true only when exactly one row matched the key, and false for
     * no match or an SQLException. All three callers discard the result.
     */
    private Boolean updateDatabase(Notification notification) {
        try {
            ContentValues values = new ContentValues();
            values.put("key_name", notification.getKey());
            values.put("name", notification.getName());
            values.put("radius", notification.getRadiusMeters());
            values.put("magnitude", notification.getMagnitude());
            values.put("latitude", notification.getLocation().latitude);
            values.put("longitude", notification.getLocation().longitude);
            values.put("enabled", notification.isEnabled());

            DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
            SQLiteDatabase sqDB = databaseManager.openUI(true);
            sqDB.beginTransaction();
            // The update is committed whatever the row count, because the transaction is marked
            // successful right after it.
            int updateSuccess = sqDB.update("notification_table", values, "key_name = ?", new String[]{notification.getKey()});
            sqDB.setTransactionSuccessful();
            sqDB.endTransaction();
            databaseManager.closeUI();

            if (updateSuccess == 1) return true;
            else return false;

        } catch (SQLException e) {
            Log.e("Notificaiton Model", e.getLocalizedMessage());
            return false;
        }
    }


    @Override
    public Single<Boolean> saveNotification(final Notification notification) {
        // Inserts one new row inside a transaction on the subscribing thread and emits true or
        // false rather than an error.
        return new Single<Boolean>() {
            @Override
            protected void subscribeActual(SingleObserver<? super Boolean> emitter) {
                DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
                SQLiteDatabase sqDB = databaseManager.openUI(true);
                sqDB.beginTransaction();
                SQLiteStatement sqSTM = sqDB.compileStatement("INSERT INTO notification_table (key_name, name, type, magnitude, radius, latitude, longitude, enabled) VALUES (?,?,?,?,?,?,?,?);");

                sqSTM.bindString(1, notification.getKey());
                sqSTM.bindString(2, notification.getName());
                // The type column is written here, but getNotifications does not read it back and
                // derives the type from the key.
                sqSTM.bindDouble(3, (double) notification.getType()); //type of notification (global, or local etc)
                sqSTM.bindDouble(4, (double) notification.getMagnitude());
                sqSTM.bindDouble(5, (double) notification.getRadiusMeters());
                sqSTM.bindDouble(6, (double) notification.getLocation().latitude);
                sqSTM.bindDouble(7, (double) notification.getLocation().longitude);
                sqSTM.bindLong(8, notification.isEnabled() ? 1 : 0); //need boolean to int

                // SQLiteStatement.executeInsert returns -1 when no row is inserted. The
                // transaction is committed only otherwise.
                if (sqSTM.executeInsert() == -1L) {
                    if (Constants.DEBUG_MODE)
                        Log.d("Notification Settings:", "unable to insert the record!");
                    emitter.onSuccess(false);
                } else {
                    emitter.onSuccess(true);
                    sqDB.setTransactionSuccessful();
                }

                sqSTM.close();
                sqDB.endTransaction();
                databaseManager.closeUI();
            }
        };
    }


    /**
     * Builds the request body for submitNotification. Its field names ("key", "radiusInKm",
     * "activated", "location" with latitude and longitude) are the same ones getList and getList2
     * read back from the server.
     */
    public static String notificationToJsonString(Notification notification) {
        String json = " ";
        StringWriter jsonStringWriter = new StringWriter();
        JsonWriter json_notification_writer = new JsonWriter(jsonStringWriter);
        json_notification_writer.setIndent("  ");
        try {
            json_notification_writer.beginObject();

            // deviceId is this device's UUID, the value the list readers compare against to keep
            // only this device's entries.
            json_notification_writer.name("deviceId").value(Utils.getDefaultDeviceUuid(App.getContext()));

            json_notification_writer.name("key").value(notification.getKey());
            json_notification_writer.name("name").value(notification.getName());
            json_notification_writer.name("magnitude").value(notification.getMagnitude());
            // The radius field is sent as whatever getRadiusMeters holds. create and update have
            // already divided it by 1000 before pushing.
            json_notification_writer.name("radiusInKm").value(notification.getRadiusMeters());
            json_notification_writer.name("activated").value(notification.isEnabled());

            // Without a location the object is omitted, and getList then fails on that entry when
            // it reads the list back.
            if (notification.getLocation() != null) {
                json_notification_writer.name("location");

                json_notification_writer.beginObject();
                json_notification_writer.name("latitude").value(notification.getLocation().latitude);
                json_notification_writer.name("longitude").value(notification.getLocation().longitude);
                json_notification_writer.endObject();
            }

            json_notification_writer.endObject();

            try {
                json = jsonStringWriter.toString();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return "";
            }
            json_notification_writer.flush();
            json_notification_writer.close();
            jsonStringWriter.close();
        } catch (IOException e) {

        }

        return json;
    }

    /**
     * Sends a PUT to the device's custom notification URL with the JSON body and a bearer token.
     * It emits true for any successful response and false for any Volley error, never an error
     * signal.
     */
    public Single<Boolean> submitNotification(final Notification notification) {
        return new Single<Boolean>() {
            @Override
            protected void subscribeActual(SingleObserver<? super Boolean> emitter) {
                // The body is built once when the request is set up, so later changes to the
                // notification do not reach this request.
                final String reportJSON = notificationToJsonString(notification);

                RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
                // The key is percent-encoded, so a space becomes %20 and other reserved
                // characters are escaped too.
                String url = EndPointConfigurator.getInstance(App.getContext()).getMASUrl() + "/devices/" + Utils.getDefaultDeviceUuid(App.getContext()) + "/customNotifications/" + Uri.encode(notification.getKey());

                // The token is read from preferences when the request is built, and an absent
                // token gives an empty default.
                final String appToken = PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("appToken", "");

                // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Constants.DEBUG_MODE)
                                    Log.d("customNotifications: ", "SUCCESS => " + response);
                                emitter.onSuccess(true);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (Constants.DEBUG_MODE)
                                    Log.d("customNotifications: ", "FAILURE => " + error);
                                emitter.onSuccess(false);
                            }
                        }) {

                    /** Passing some request headers* */

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> map = new HashMap<>();
                        map.put("Content-Type", "application/json");
                        // The only request in this class that sends an Authorization header.
                        map.put("Authorization", "Bearer " + appToken);

                        return map;
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        // getBytes uses the platform default charset, which on Android is UTF-8.
                        return reportJSON.getBytes();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                };

                // Add the request to the RequestQueue.
                queue.add(stringRequest);
            }
        };
    }


}
