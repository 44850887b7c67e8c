/*
 * Sends a plus code as a JSON POST to the registration endpoint through a shared Volley request
 * queue and exposes the outcome as a Single. The Single emits true on a server success and false
 * on any Volley error, never an RxJava error. A success also stores a preference flag marking the
 * user as a plus user. Nothing runs until subscription, each subscriber sends its own request, and
 * disposing the subscription cancels that request.
 */
package com.dt.myshake.ui.mvp.pluscode;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.formatter.JsonFormatter;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.PlusCode;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PlusCodeModel implements PlusCodeContract.IPlusCodeModel {
    /**
     * Log tag, used only when Constants.DEBUG_MODE is on.
     */
    private final String TAG = "PlusCodeModel";

    @Inject
    public PlusCodeModel() {}

    @Override
    public Single<Boolean> submitPlusCode(final String code) {
        // subscribeActual runs once per subscriber, so each subscribe builds, serializes and
        // queues a new request.
        return new Single<Boolean>() {
            @Override
            protected void subscribeActual(SingleObserver<? super Boolean> observer) {
                // The disposable goes to the observer before the request exists, so the caller can
                // dispose at once; the cancel action is attached to it further down.
                final SerialDisposable disposable = new SerialDisposable();
                observer.onSubscribe(disposable);

                PlusCode plusCode = new PlusCode(code);

                JsonFormatter jsonFormatter = new JsonFormatter();
                jsonFormatter.initialize();
                // The body is serialized once here and captured by getBody, so every getBody call
                // returns the same payload.
                final String reportJSON = jsonFormatter.marshall(plusCode);
                RequestQueue rq = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
                String path = EndPointConfigurator.getInstance(App.getContext()).getMASUrl() + "/myshakeplus/registrations";

                // The token is read at subscribe time, so a token stored after subscription is not
                // used by this request.
                final String appToken = PreferenceManager.getDefaultSharedPreferences(App.getContext()).getString("appToken", "");

                final StringRequest sr = new StringRequest(Request.Method.POST, path,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                if (Constants.DEBUG_MODE) {
                                    Log.d(TAG, "SUCCESS => " + response);
                                }
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());

                                // apply writes the flag asynchronously, so the observer is told of
                                // success without waiting for the write.
                                prefs.edit()
                                        .putBoolean("myshake_plus_user", true)
                                        .apply();
                                // Skipping a disposed observer keeps a late response from reaching
                                // a caller that has already disposed.
                                if (!disposable.isDisposed()) {
                                    observer.onSuccess(true);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (Constants.DEBUG_MODE) {
                            Log.d(TAG, "FAILURE => " + error);
                        }

                        // No response at all on timeouts or missing connectivity
                        if (error.networkResponse != null) {
                            // The status code is sent as a string tagged plus_code, so a 401 reply
                            // is logged as "401".
                            FirebaseAnalyticsProvider.getInstance().serverError(String.valueOf(error.networkResponse.statusCode), "plus_code");
                        }

                        if (!disposable.isDisposed()) {
                            // Failures map to false rather than onError, so subscribers see a
                            // rejection and a network failure the same way.
                            observer.onSuccess(false);
                        }
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization", "Bearer " + appToken);

                        return headers;
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return reportJSON.getBytes();
                    }

                    @Override
                    public String getBodyContentType() {
                        // Matches the Content-Type header above, so the body is declared as JSON
                        // in both places.
                        return "application/json";
                    }
                };

                // Disposing now cancels sr, and Volley does not deliver a cancelled request's
                // response to either listener. If the caller already disposed, replace disposes
                // this action at once, so the request is cancelled before it is queued.
                disposable.replace(Disposables.fromAction(new Action() {
                    @Override
                    public void run() {
                        sr.cancel();
                    }
                }));

                // Add the request to a queue
                rq.add(sr);

            }
        };
    }

}
