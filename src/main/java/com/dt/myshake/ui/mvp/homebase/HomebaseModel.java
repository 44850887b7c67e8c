/*
 * Keeps the device's home base on a remote service and mirrors it in local preferences. The save,
 * get and delete methods each queue a Volley request to the same per-device URL, using the bearer
 * app token from default shared preferences. Each reports through a Single that turns Volley
 * failures into success values (false or an empty string) rather than errors. The text label and
 * the coordinates are stored through SharedPreferencesProvider, and the coordinates are written
 * only after a successful save.
 */
package com.dt.myshake.ui.mvp.homebase;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralvanex.coords.Coordinates;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class HomebaseModel implements HomebaseContract.IHomebaseModel {
    /**
     * Preference key for the FCM token. The app token is read under the literal key "appToken"
     * instead.
     */
    private static final String TOKEN_FIELD = "token";
    private final SharedPreferencesProvider prefs;

    @Inject
    HomebaseModel(SharedPreferencesProvider prefs) {
        this.prefs = prefs;
    }

    @Override
    public Single<Boolean> saveHomebase(LatLng latLng) {
        // The emitter e is completed later from a Volley listener, so the Single stays pending
        // until the request finishes. No cancellable is set, so disposing the subscription leaves
        // the queued request running.
        return Single.create(e -> {
            JSONObject json = new JSONObject();

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            // A missing token becomes an empty string, and that empty string is still sent as
            // fcmToken.
            String fcmToken = settings.getString(TOKEN_FIELD, "");


            // Spaces are stripped so that the server gets one compact grid string. For example,
            // "33T WN 1234 5678" becomes "33TWN12345678".
            String mgrs = Coordinates.mgrsFromLatLon(latLng.latitude, latLng.longitude).replace(" ", "");
            json.put("fcmToken", fcmToken);
            json.put("mgrs10km", mgrs);

            RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();

            // This is the same URL that getHomebase and deleteHomebase use, and only the HTTP
            // method differs (PUT here).
            String url = EndPointConfigurator.getInstance(App.getContext()).getHBAUrl() +
                    "/devices/" + Utils.getDefaultDeviceUuid(App.getContext()) + "/homebase";

            // A missing app token leaves the Authorization header as "Bearer " with nothing after
            // it.
            String appToken = settings.getString("appToken", "");

            Log.d("HomeBaseModel saveHomebase url ", url);
            // The request body carries the FCM token, so only the location part is logged
            Log.d("HomeBaseModel saveHomebase json ", "mgrs10km=" + mgrs);

            StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (Constants.DEBUG_MODE) {
                                Log.d("Homebase Loc saved: ", "SUCCESS => " + response);
                            }
                            // The point is cached only once the server has accepted it, so a
                            // failed PUT keeps whatever point was cached before.
                            prefs.setHomebaseLatLng(latLng);
                            e.onSuccess(true);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (Constants.DEBUG_MODE) {
                        Log.d("Homebase: ", "FAILURE => " + error);
                    }
                    // A failed request yields false instead of calling onError, so subscribers
                    // must check the flag; their error callbacks never see HTTP failures.
                    e.onSuccess(false);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json");
                    params.put("Authorization", "Bearer " + appToken);

                    return params;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the JSON object built above, encoded with the platform default charset
                    // by getBytes().
                    return json.toString().getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Queuing starts the request asynchronously. The lambda returns right away, and one of
            // the two listeners completes the emitter later.
            queue.add(stringRequest);
        });
    }

    @Override
    public Single<String> getHomebase() {
        // Emits the raw response body without parsing it. An empty string stands for a failed
        // request.
        return Single.create(e -> {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            settings.getString(TOKEN_FIELD, "");

            RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();


            String url = EndPointConfigurator.getInstance(App.getContext()).getHBAUrl()
                    + "/devices/" + Utils.getDefaultDeviceUuid(App.getContext()) + "/homebase";
            String appToken = settings.getString("appToken", "");

            Log.i("HomeBaseModel saveHomebase url ", url);

            // A GET with no getBody override, so only the headers go out.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (Constants.DEBUG_MODE) {
                                Log.d("Homebase Loc saved: ", "SUCCESS => " + response);
                            }
                            e.onSuccess(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (Constants.DEBUG_MODE) {
                        Log.d("Homebase: ", "FAILURE => " + error);
                    }
                    e.onSuccess("");
                }
            }) {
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

            queue.add(stringRequest);
        });
    }

    @Override
    public Single<Boolean> deleteHomebase() {
        // A successful DELETE leaves the cached coordinates and text label in prefs unchanged.
        return Single.create(e -> {

            RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();

            String url = EndPointConfigurator.getInstance(App.getContext()).getHBAUrl()
                    + "/devices/" + Utils.getDefaultDeviceUuid(App.getContext()) + "/homebase";


            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            String appToken = settings.getString("appToken", "");
            Log.i("HomeBaseModel deleteHomebase url", url);

            StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (Constants.DEBUG_MODE) {
                                Log.d("Homebase delete: ", "SUCCESS => " + response);
                            }
                            // Success is based only on the HTTP outcome, and the response body is
                            // logged in debug mode but otherwise ignored.
                            e.onSuccess(true);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (Constants.DEBUG_MODE) {
                        Log.d("Homebase delete: ", "FAILURE => " + error);
                    }
                    e.onSuccess(false);
                }
            }) {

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

            queue.add(stringRequest);

        });
    }

    @Override
    public void saveTextLocation(String data) {
        // Writes synchronously on the caller's thread; it does not go through the server.
        prefs.setHomebaseLocation(data);
    }

    @Override
    public Observable<String> getLocationString() {
        // The preference is read when a subscriber subscribes, not when this method is called. It
        // is emitted once, and then the Observable completes.
        return Observable.create(subscriber -> {
            subscriber.onNext(prefs.getHomebaseLocation());
            subscriber.onComplete();
        });
    }

    @Override
    public Observable<LatLng> getLatLng() {
        // Reads the cached point lazily on subscription, in the same way as getLocationString, so
        // a later save is seen by new subscribers.
        return Observable.create(subscriber -> {
            subscriber.onNext(prefs.getHomebaseLatLng());
            subscriber.onComplete();
        });
    }


}
