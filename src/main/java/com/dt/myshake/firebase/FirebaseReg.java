/*
 * Drives the device's sign-in and registration with the backend and Firebase. The first call to
 * getInstance builds a singleton that attaches a Firebase auth-state listener. When no user is
 * signed in, the listener calls startSignIn, which POSTs the device id and a key for a custom
 * token and signs in with it. When a user is signed in, it stores the FCM and ID tokens, posts the
 * device registration with a rounded last-known location, and attaches settings and region
 * listeners. Sign-in state lives in default shared preferences as an enum ordinal, and each change
 * is posted on EventBus, so the synchronized public entry points check the last persisted state.
 */
package com.dt.myshake.firebase;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralvanex.coords.Coordinates;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.formatter.BaseFormatter;
import com.dt.myshake.formatter.FormatterFactory;
import com.dt.myshake.messageevents.SignInMessageEvent;
import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.pojos.FBAccessTokenPojo;
import com.dt.myshake.pojos.FCMRegisterPojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.FCMTokenList;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.dt.myshake.ui.providers.MyShakeLocationProvider;
import com.dt.myshake.ui.utils.DistanceConverterUtils;
import com.dt.myshake.utils.HeartbeatHelper;
import com.dt.myshake.utils.ServerUtilities;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import edu.berkeley.bsl.myshake.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This FirebaseReg class initiates the sign-in request -with backend- during the app startup. It also  initiates
 * the registration parameters request from the backend.
 */
public final class FirebaseReg {

    /**
     * Bundle key under which doSendGetCustomTokenReq puts the custom token and from which
     * getTokenStringFromMessage reads it back.
     */
    private static final String TOKEN_FIELD = "token";

    /**
     * Stored by ordinal, so reordering or inserting constants changes how saved values are read
     * back. The flow goes from UNSIGNED to SIGNING_IN in startSignIn, to SIGNED_IN in the auth
     * listener, and to REGISTERED when registration succeeds.
     */
    public enum SIGN_IN_STATE {
        UNSIGNED, SIGNING_IN, SIGNED_IN, REGISTERED
    }

    /**
     * Cleared when a newly fetched FCM token differs from the stored one. Set true in regSuccess
     * only on the path where the global notification was not set up yet. The ID-token callback
     * posts a registration only while it is false.
     */
    private boolean bRegistered = false;

    private static String TAG = "FirebaseReg";

    /**
     * Wraps default shared preferences for the persisted sign-in state and the stored FCM token;
     * every state write also posts a SignInMessageEvent.
     */
    private class PreferenceSignStateHelper {
        private SharedPreferences preferences;
        String PREF_SIGN_STATE = "sign_state";
        String PREF_TOKEN = "token";
        /**
         * The helper holds the application context, so it does not depend on the lifetime of any
         * screen.
         */
        private Context ctx = App.getContext();

        public PreferenceSignStateHelper() {
            preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            // Rewrites the stored state (UNSIGNED when nothing is stored) so EventBus subscribers
            // get the current state once at construction.
            setState(getState());
        }

        public void setState(SIGN_IN_STATE state) {
            setStateAndNotify(state);
        }

        public SIGN_IN_STATE getState() {
            // Falls back to the UNSIGNED ordinal when nothing is stored; the stored integer is
            // used directly as an index into values().
            Integer ordinal = PreferenceManager.getDefaultSharedPreferences(ctx).getInt(PREF_SIGN_STATE, SIGN_IN_STATE.UNSIGNED.ordinal());
            return SIGN_IN_STATE.values()[ordinal];
        }

        public void setToken(String token) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PREF_TOKEN, token);
            // apply writes to disk in the background, but reads in this process see the new value
            // at once, which is why later getToken calls can rely on it.
            editor.apply();
        }

        public String getToken() {
            // Returns an empty string when no token is stored, so callers can call equals and
            // isEmpty without a null check.
            return PreferenceManager.getDefaultSharedPreferences(ctx).getString(PREF_TOKEN, "");
        }

        private void setStateAndNotify(SIGN_IN_STATE state) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(PREF_SIGN_STATE, state.ordinal());
            editor.apply();

            // Posted after the edit, so a subscriber that calls getState sees the new value.
            EventBus.getDefault().post(new SignInMessageEvent(state));
        }
    }

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile FirebaseReg sInstance = null;

    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private String token = "";
    private FirebaseConfigChange mFirebaseConfigChange;
    private FirebaseEndpointsChange mFirebaseEndpointChange;
    private PreferenceSignStateHelper mSignStateHelper;
    private BaseFormatter mFormatter;
    private RequestQueue mQueue;
    private EndPointConfigurator mConfigurator;

    /**
     * Path segments added to the backend base URL: the first for the custom-token request, the
     * second for device registration and device lookup.
     */
    String CUSTOM_TOKEN_ENDPOINT = "firebaseAccessTokens";
    String DEVICE_REGISTRATION = "devices";
    /**
     * Used to schedule and cancel the periodic registration retry under job id 10000.
     */
    JobScheduler job;

    /**
     * Gathers the singleton collaborators and restores the persisted state before attaching the
     * auth listener. Adding that listener can fire it straight away, and it then uses the helper,
     * the queue and the configurator.
     */
    private FirebaseReg() {
        Context ctx = App.getContext();
        job = (JobScheduler) App.getContext().getSystemService(App.getContext().JOB_SCHEDULER_SERVICE);
        mFirebaseConfigChange = FirebaseConfigChange.getInstance();
        mFirebaseEndpointChange = FirebaseEndpointsChange.getInstance();
        mConfigurator = EndPointConfigurator.getInstance(ctx);
        mQueue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
        mFormatter = (new FormatterFactory(ctx)).getFormatter();
        // Constructing the helper re-posts the stored state on EventBus.
        mSignStateHelper = new PreferenceSignStateHelper();
        // this creates notification channels
        NotificationChannelHandler mNotificationChannelHandler = new NotificationChannelHandler();
        mAuth = FirebaseAuth.getInstance();
        // Must stay last, because the listener it registers uses every field set above.
        setUpAuthenticationListener();
    }

    private void setUpAuthenticationListener() {
        // Runs on each auth-state change. A signed-in user starts token storage, registration and
        // listener setup; no user leads straight into a custom-token sign-in.
        mAuthListener = (FirebaseAuth firebaseAuth) -> {
            FirebaseUser loggedInUser = firebaseAuth.getCurrentUser();
            if (loggedInUser != null) {
                // User is signed in
                if (Constants.DEBUG_MODE)
                    Log.d(TAG, "onAuthStateChanged:signed_in:" + loggedInUser.getUid());
                // Marks SIGNED_IN first, so sendRegistrationReq and signOut, which require that
                // state, accept calls from here on.
                updateState(SIGN_IN_STATE.SIGNED_IN);

                //Fetch the FCM registration token and store it, marking the device for re-registration if it changed.
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task -> {
                            // Built from preferences before the result is checked; a failed fetch
                            // returns here without touching the stored token.
                            FCMTokenList fcmTokenList = new FCMTokenList();
                            fcmTokenList.addFromPreferences();
                            if (!task.isSuccessful()) {
                                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String FCMToken = task.getResult();
                            if (Constants.DEBUG_MODE)
                                Log.d(TAG, "Token: after sign-in " + FCMToken);

                            // if there is a difference in token then register for new token
                            if (!mSignStateHelper.getToken().equals(FCMToken)) {
                                // A changed token means the backend holds the old one, so
                                // registration must not be skipped on the next ID-token callback.
                                bRegistered = false;

                                if (Constants.DEBUG_MODE) {
                                    Log.d(TAG, "Token different, new: " + FCMToken);
                                    Log.d(TAG, "Token different, old: " + mSignStateHelper.getToken());
                                }

                                // Records the new token with the current time in milliseconds and
                                // persists the list before the stored token is overwritten below.
                                fcmTokenList.add(FCMToken, System.currentTimeMillis());
                                fcmTokenList.save();

                                // report the token update
                                FirebaseAnalyticsProvider.getInstance().fcmTokenUpdate("reg", true);
                            } else if (Constants.DEBUG_MODE) {
                                Log.d(TAG, "Token same: " + FCMToken);
                            }

                            // Covers the case where the token matches the stored one but the list
                            // is empty, for example when preferences already held the token but no
                            // list was saved. The current token is then added.
                            if (fcmTokenList.size() == 0) {
                                fcmTokenList.add(FCMToken, System.currentTimeMillis());
                                fcmTokenList.save();
                            }

                            // update token
                            mSignStateHelper.setToken(FCMToken);
                            // Log
                            Log.d(TAG, "Refresh Token updated");
                        });

                // getIdToken(true) forces a refresh, so the saved appToken is current. It is the
                // bearer token for the registration, homebase and device-data requests.
                loggedInUser.getIdToken(true).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // save the app token to pref for further use
                        String appToken = task.getResult().getToken();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        // Saved before doRegisteration reads it back from preferences; apply
                        // updates the in-memory value at once, so that read sees it.
                        preferences.edit().putString("appToken", appToken).apply();

                        // A result of arg1 1 completes registration in regSuccess; any other
                        // result schedules a periodic job that keeps retrying until regSuccess
                        // cancels it.
                        if (!bRegistered)
                            doRegisteration(msg -> {
                                if (msg.arg1 == 1) {
                                    regSuccess();
                                } else {
                                    // retry the registration periodically
                                    ComponentName serviceName = new ComponentName(App.getContext(), FirebaseRegTimer.class);
                                    final int JOB_ID = 10000;
                                    JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceName);
                                    // 10 * 60 * 1000 = 600,000 ms, which is ten minutes. The
                                    // platform may defer periodic jobs or raise a short period to
                                    // its own minimum.
                                    builder.setPeriodic(10 * 60 * 1000);
                                    // Cancels any pending job with this id before scheduling, so
                                    // only one retry job exists.
                                    job.cancel(JOB_ID);
                                    job.schedule(builder.build());
                                }
                                return true;
                            });

                        //Check if the user already has a home base
                        boolean sent = preferences.getBoolean("is_registered", false);
                        // A homebase notification is created here only for a device already marked
                        // registered that has a saved home address.
                        String address = preferences.getString("address_text", "");
                        if (!address.isEmpty() && sent) {
                            //Check if there is a home base notification already setup
                            Boolean notificationExist = false;
                            // Type 1 marks a homebase notification, the same type given to the one
                            // built below. Finding any such notification skips creation.
                            for (Notification notification : NotificationNetwork.getDatabaseNotifications()) {
                                if (notification.getType() == 1) {
                                    notificationExist = true;
                                    break;
                                }
                            }
                            //If it doesnt exist create one
                            if (!notificationExist) {
                                //Create the notification
                                double homeLat = (double) preferences.getFloat("homebase_lat", 0.0f);
                                // Missing coordinates default to 0.0; the stored floats are
                                // widened to double.
                                double homeLon = (double) preferences.getFloat("homebase_lng", 0.0f);
                                LatLng homeBaseLatLng = new LatLng(homeLat, homeLon);
                                // radius of 50 miles, converted to km
                                double mRadii = DistanceConverterUtils.milesToMeters(50.0) / 1000.0;
                                double mIntensity = 3.0;
                                String label = "HomeBase";
                                // Uses type 1, the value the loop above looks for, with the
                                // computed radius around the saved home coordinates and intensity
                                // 3.0.
                                Notification notification = new Notification(1, "LOCAL-012357", 1, mRadii, homeBaseLatLng, label, mIntensity);
                                notification.setEnabled(true);

                                //Push the notification
                                NotificationNetwork.createUpdateNotification(notification).doOnSuccess(result -> {
                                    //If it is created then save
                                    if (result) {
                                        // Saved only when the server call reports true; a false
                                        // result stores nothing.
                                        NotificationNetwork.saveNotification(notification).subscribe();
                                    }
                                }).subscribe();
                            }
                        }
                    }
                });

                // check for the settings node, create it if missing, then attach the listeners
                if (mFirebaseConfigChange == null)
                    mFirebaseConfigChange = FirebaseConfigChange.getInstance();
                // An arg1 of 0 from the check means the settings node was not found. Both branches
                // end with the settings listener attached.
                mFirebaseConfigChange.checkUserNode(msg -> {
                    if (msg.arg1 == 0) {
                        // Create the node if it doesn't exist
                        if (Constants.DEBUG_MODE) {
                            Log.d(TAG, "Config path does not exist - Create one!");
                        }
                        // Attaching waits until creation completes, so the listener starts on a
                        // node that exists.
                        mFirebaseConfigChange.createSettingsNode(msg1 -> {
                            mFirebaseConfigChange.attachSettingsListener();
                            return false;
                        });
                    } else {
                        if (Constants.DEBUG_MODE)
                            Log.d(TAG, "Config path already exists! Attach Listeners");
                        mFirebaseConfigChange.attachSettingsListener();
                    }

                    return false;
                });

                // check for the region node, create it if missing, then attach the listener
                if (mFirebaseEndpointChange == null) {
                    FirebaseEndpointsChange obj = mFirebaseEndpointChange;
                    mFirebaseEndpointChange = FirebaseEndpointsChange.getInstance();
                }

                // Same check, create and attach sequence as the settings node, applied to the
                // region node.
                mFirebaseEndpointChange.checkUserNode(msg -> {
                    if (msg.arg1 == 0) {
                        // Create the node if it doesn't exist
                        mFirebaseEndpointChange.createRegionNode(msg12 -> {
                            mFirebaseEndpointChange.attachRegionListener();
                            return false;
                        });
                    } else {
                        mFirebaseEndpointChange.attachRegionListener();
                    }

                    return false;
                });
            } else {
                if (Constants.DEBUG_MODE)
                    Log.d(TAG, "onAuthStateChanged:signed_out");
                // Recording UNSIGNED first is what lets startSignIn pass its isUnSigned check.
                updateState(SIGN_IN_STATE.UNSIGNED);

                // A successful sign-in fires this listener again with a user, which carries on in
                // the branch above.
                startSignIn();
            }
        };

        // The listener stays attached until removeAuthenticationListener, which only signOut
        // calls.
        mAuth.addAuthStateListener(mAuthListener);
    }

    /**
     * Completes a successful registration. It persists the flag, moves to REGISTERED and stops
     * retries, then sends the homebase and sets up the global notification once.
     */
    private void regSuccess() {
        //Mark Successfully Reg
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        preferences.edit().putBoolean("is_registered", true).apply();
        updateState(SIGN_IN_STATE.REGISTERED);

        //Cancel all other reg attempts
        if (job != null) {
            // Same id as the retry job scheduled in the auth listener, so a success stops further
            // periodic attempts.
            job.cancel(10000);
        }

        //Send the homebase if necessary
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        final String address = prefs.getString("address_text", "");
        // The homebase PUT is built inside the callback given to sendDiagnosticData. With no saved
        // address the callback only returns false.
        HeartbeatHelper.getInstance().sendDiagnosticData(msg -> {
            if (!address.isEmpty()) {
                try {
                    double lat = (double) prefs.getFloat("homebase_lat", 0.0f);
                    double lng = (double) prefs.getFloat("homebase_lng", 0.0f);
                    // Reads the "token" key, the same default-preferences key under which
                    // PreferenceSignStateHelper stores the FCM token.
                    String fcmToken = prefs.getString("token", "");
                    // Spaces are removed from the grid reference before it goes into the body.
                    String mgrs = Coordinates.mgrsFromLatLon(lat, lng).replace(" ", "");
                    final JSONObject bodyObject = new JSONObject();

                    //Construct the json object
                    bodyObject.put("fcmToken", fcmToken);
                    bodyObject.put("mgrs10km", mgrs);

                    // Bearer token saved by the ID-token callback; it is empty if none has been
                    // saved yet.
                    final String appToken = prefs.getString("appToken", "");

                    //Create the request
                    RequestQueue queue = NetworkConnection.getInstance(App.getContext()).getRequestQueue();
                    String request = EndPointConfigurator.getInstance(App.getContext()).getHBAUrl();
                    // The target is the HBA base URL followed by /devices/<device uuid>/homebase.
                    request = request + "/devices/" + Utils.getDefaultDeviceUuid(App.getContext()) + "/homebase";

                    //Create a new string request for sending homebase
                    StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.PUT, request, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (Constants.DEBUG_MODE)
                                Log.d(TAG, "Homebase Saved: SUCCESS => " + response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (Constants.DEBUG_MODE)
                                Log.d(TAG, "Homebase: FAILURE => " + error);
                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("Content-Type", "application/json");
                            params.put("Authorization", "Bearer " + appToken);
                            return params;
                        }

                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            return bodyObject.toString().getBytes();
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json";
                        }
                    };
                    queue.add(stringRequest);
                    queue.start();
                } catch (JSONException e) {
                    // A JSON failure is only printed, and no request is queued.
                    e.printStackTrace();
                }
            }

            return false;
        });

        //Check if notifications are setup
        if (!prefs.getBoolean("notification_setup", false)) {
            //Create the global notification
            final Notification global = new Notification(0, "GLOBAL-012357", 0, -1.0, new LatLng(0.0, 0.0), "Global", 6.5);
            // Type 0 with radius -1.0 at (0, 0) and intensity 6.5, labelled Global, kept apart
            // from the type-1 homebase notification.
            global.setEnabled(true);
            // If the first create call reports false, it is tried once more. The setup flag is set
            // only when a call reports true, so otherwise the next regSuccess starts over.
            NotificationNetwork.createUpdateNotification(global).doOnSuccess(result -> {
                //If it is created then save
                if (result) {
                    NotificationNetwork.saveNotification(global).subscribe();
                    prefs.edit().putBoolean("notification_setup", true).apply();
                } else {
                    NotificationNetwork.createUpdateNotification(global).doOnSuccess(localResult -> {
                        if (localResult) {
                            NotificationNetwork.saveNotification(global).subscribe();
                            prefs.edit().putBoolean("notification_setup", true).apply();
                        }
                    }).subscribe();
                }
            }).subscribe();

            // Set as soon as the requests are started, before their results arrive, and only on
            // this first-setup path.
            bRegistered = true;
        }
    }

    private void removeAuthenticationListener() {
        mAuth.removeAuthStateListener(mAuthListener);
    }

    /**
     * Completion only logs failures; on success the auth-state listener receives the new user and
     * continues from there.
     */
    private void signIn(String tokenMessage) {
        mAuth.signInWithCustomToken(tokenMessage)
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        if (Constants.DEBUG_MODE)
                            Log.w(TAG, "signInWithCustomToken", task.getException());
                    }
                });
    }


    /**
     * POSTs the JSON body to targetUrl and reports through the callback. On success it sends arg1
     * 0 with the quote-stripped response under TOKEN_FIELD; on a network error or an empty body it
     * sends arg1 1.
     */
    private void doSendGetCustomTokenReq(final String postToSend, final String targetUrl, Handler.Callback
            callback) {
        // A null or empty body sends no request, and the callback gets a Message with arg1 1,
        // the failure value.
        if (postToSend == null || postToSend.equals("")) {
            // The message is handed to the callback on the calling thread, before any request
            // could have been made.
            Message failure = new Message();
            failure.arg1 = 1;
            callback.handleMessage(failure);
        } else {

            StringRequest stringRequest = new StringRequest
                    (Request.Method.POST, targetUrl,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Message msg = new Message();
                                    msg.arg1 = 1;
                                    if (Constants.DEBUG_MODE)
                                        Log.d(TAG, "SUCCESS => " + response);

                                    // even if the response is null, we need create a message with token set in Bundle
                                    // and send to the caller
                                    if (response != null)
                                        response = response.replace("\"", "");
                                    else
                                        response = "";

                                    // arg1 0 is the success value startSignIn checks for. Double
                                    // quotes are removed, so a JSON string body "abc" becomes abc.
                                    msg.arg1 = 0;
                                    Bundle bundle = new Bundle();
                                    bundle.putString(TOKEN_FIELD, response);
                                    msg.setData(bundle);

                                    // send the message to the caller for further handling
                                    callback.handleMessage(msg);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Message msg = new Message();
                                    msg.arg1 = 1;
                                    if (Constants.DEBUG_MODE)
                                        Log.d(TAG, "FAILURE => " + error);

                                    // send the message to the caller for further handling
                                    callback.handleMessage(msg);
                                }
                            }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("Content-Type", "application/json");
                            return params;
                        }

                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            return postToSend.getBytes();
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/json";
                        }
                    };

            // Zero retries with multiplier 1.0 means a single attempt within Volley's default
            // timeout, so a failure reaches the error listener without a resend.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                    0,
                    1.0f));

            // Add the request to the RequestQueue.
            mQueue.add(stringRequest);
        }
    }

    private String getUUID() {
        return Utils.getDefaultDeviceUuid(App.getContext());
    }

    // first check if the message status is succeeded,
    // if so then extract the token from the incoming message
    private String getTokenStringFromMessage(Message msg) {
        // Returns an empty string unless arg1 is 0. The bundle value can still be null when the
        // key is absent, which startSignIn checks.
        Bundle bundle = msg.getData();
        String token = "";

        if (msg.arg1 == 0) {
            token = (String) bundle.get(TOKEN_FIELD);
        }

        return token;
    }

    private boolean isUnSigned() {
        return mSignStateHelper.getState() == SIGN_IN_STATE.UNSIGNED;
    }

    private boolean wasSignedIn() {
        return mSignStateHelper.getState() == SIGN_IN_STATE.SIGNED_IN;
    }

    private boolean isRegistered() {
        return mSignStateHelper.getState() == SIGN_IN_STATE.REGISTERED;
    }

    private void updateState(SIGN_IN_STATE state) {
        mSignStateHelper.setState(state);
    }

    /**
     * Double-checked locking: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static FirebaseReg getInstance() {
        if (sInstance == null) {
            synchronized (FirebaseReg.class) {
                if (sInstance == null) {
                    sInstance = new FirebaseReg();
                }

            }
        }

        return sInstance;
    }

    public void reRegister() {
        reRegister(null);
    }

    /**
     * As reRegister(), and runs done once the server has answered.
     */
    public void reRegister(final Runnable done) {
        // Any result other than arg1 1 only runs done; unlike the auth listener, no retry job is
        // scheduled here.
        doRegisteration(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.arg1 == 1)
                    regSuccess();
                if (done != null)
                    done.run();
                return false;
            }
        });
    }

    /**
     * POSTs the stored FCM token, the device UUID and a last-known location rounded to three
     * decimals to the MAS devices endpoint. The callback, which may be null, gets arg1 1 on
     * success and -1 on error.
     */
    public void doRegisteration(Handler.Callback callback) {
        LocationManager lm;
        lm = (LocationManager)App.getContext().getSystemService(Context.LOCATION_SERVICE);

        lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Token stored by the auth listener or by sendRegistrationReq; it is empty if none has
        // been saved yet.
        String token = mSignStateHelper.getToken();
        FCMRegisterPojo regInfo = new FCMRegisterPojo();
        regInfo.setFcmToken(token);
        regInfo.setDeviceId(Utils.getDefaultDeviceUuid(App.getContext()));
        Location net_loc = null, gps_loc = null, finalLoc = null;
        double[] coordinates = {0, 0};
        MyShakeLocationProvider myshakeLocationProvider = new MyShakeLocationProvider(App.getContext());

        // Both fine and coarse permission must be granted; otherwise the coordinates stay at 0, 0.
        if ((ContextCompat.checkSelfPermission(App.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(App.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // Get Location Manager and check for GPS & Network location services
            net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // If both providers are enabled, we need to be able to figure out which location is better
            if (gps_loc != null && net_loc != null) {
                // When both fixes exist, Utils.isBetterLocation decides whether the GPS fix is
                // used instead of the network one.
                boolean mbet = Utils.isBetterLocation(gps_loc, net_loc);

                if (mbet)
                    finalLoc = gps_loc;
                else
                    finalLoc = net_loc;

                coordinates[0] = finalLoc.getLatitude();
                coordinates[1] = finalLoc.getLongitude();
            } else {
                if (gps_loc != null && net_loc == null) {
                    // With only one provider having a fix, that fix is used as is.
                    finalLoc = gps_loc;

                    coordinates[0] = finalLoc.getLatitude();
                    coordinates[1] = finalLoc.getLongitude();
                } else if (gps_loc == null && net_loc != null) {
                    finalLoc = net_loc;

                    coordinates[0] = finalLoc.getLatitude();
                    coordinates[1] = finalLoc.getLongitude();
                } else {
                    // With neither fix, it falls back to the passive provider; if that is also
                    // null, 0, 0 is sent.
                    Location loc = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    if (loc != null) {
                        coordinates[0] = loc.getLatitude();
                        coordinates[1] = loc.getLongitude();
                    }
                }
            }
        }

        Double factor = Double.valueOf(1000);
        // Rounds to three decimals, about 110 m of latitude. For example, 37.87654 * 1000 =
        // 37876.54 rounds to 37877, and dividing by 1000 gives 37.877.
        Double lat = new Double(Math.round(coordinates[0] * factor)) / factor;
        Double lng = new Double(Math.round(coordinates[1] * factor)) / factor;

        regInfo.setLatitude(lat);
        regInfo.setLongitude(lng);
        //Send the reg request to the backend
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        final String appToken = prefs.getString("appToken", "");
        // The registration target is the MAS base URL from the configurator plus /devices.
        String backendUrl = mConfigurator.getMASUrl() + "/" + DEVICE_REGISTRATION;
        mFormatter.initialize();
        final String postToSend = mFormatter.marshall(regInfo);
        if (Constants.DEBUG_MODE) {
            Log.d(TAG, "request " + backendUrl);
            Log.d(TAG, "appToken " + appToken);
            Log.d(TAG, "body " + postToSend);
        }
        // reg purpose
        StringRequest stringRequest = new StringRequest
                (Request.Method.POST, backendUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Constants.DEBUG_MODE)
                                    Log.d(TAG, "SUCCESS => " + response);
                                Message message = new Message();
                                // arg1 1 is the value that regSuccess callers in the auth listener
                                // and reRegister treat as success.
                                message.arg1 = 1;
                                if (callback != null)
                                    callback.handleMessage(message);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (Constants.DEBUG_MODE)
                                    Log.d(TAG, "FAILURE => " + error);
                                Message message = new Message();
                                // -1 marks failure; the auth listener answers it by scheduling the
                                // retry job.
                                message.arg1 = -1;
                                if (callback != null)
                                    callback.handleMessage(message);
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("Content-Type", "application/json");
                        params.put("Authorization", "Bearer " + appToken);
                        return params;
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return postToSend.getBytes();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };

        // Add the request to the RequestQueue.
        mQueue.add(stringRequest);
    }

    // get the current personalization types assigned to the device
    private void getDeviceData(Handler.Callback callback) {
        // GETs this device's record and passes registrationType as message.obj with arg1 1. If the
        // response does not parse, or the record belongs to another device id, the value "Regular"
        // is passed.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        final String appToken = prefs.getString("appToken", "");
        final String deviceId = getUUID();
        String backendUrl = mConfigurator.getMASUrl() + "/" + DEVICE_REGISTRATION + "/" + deviceId;

        // reg purpose
        StringRequest stringRequest = new StringRequest
                (Request.Method.GET, backendUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (Constants.DEBUG_MODE)
                                    Log.d(TAG, "SUCCESS => " + response);
                                String regtype = "Regular"; // default it to regular
                                try {
                                    JSONObject respObject = new JSONObject(response);
                                    JSONObject dataObject = respObject.getJSONObject("data");
                                    // The registration type is taken only when the returned
                                    // deviceId equals this device's id.
                                    if (dataObject.getString("deviceId").equals(deviceId))
                                        regtype = dataObject.getString("registrationType");
                                } catch (JSONException e) {

                                }

                                Message message = new Message();
                                message.arg1 = 1;
                                // obj carries the type string; the error path sets arg1 -1 and
                                // leaves obj unset.
                                message.obj = regtype;

                                if (callback != null)
                                    callback.handleMessage(message);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (Constants.DEBUG_MODE)
                                    Log.d(TAG, "FAILURE => " + error);
                                Message message = new Message();
                                message.arg1 = -1;
                                if (callback != null)
                                    callback.handleMessage(message);
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("Content-Type", "application/json");
                        params.put("Authorization", "Bearer " + appToken);
                        return params;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };

        // Add the request to the RequestQueue.
        mQueue.add(stringRequest);
    }

    /*
     * Registers the device token with the server once the client is signed in
     * and not yet registered.
     */
    public synchronized void sendRegistrationReq(String token) {
        // Proceeds only in SIGNED_IN; UNSIGNED, SIGNING_IN and REGISTERED all return here.
        if (!wasSignedIn() || isRegistered()) {
            if (Constants.DEBUG_MODE)
                Log.d(TAG, "Firebase MyShake Client SignState is not correct." +
                        "Either it is not signed-in yet (or) already registered. " +
                        "Ignoring the request for registration!!! Current State = " + mSignStateHelper.getState());
            return;
        }

        final Context context = App.getContext();
        String uuid = getUUID();

        // Stores the token before sending, so later comparisons in the auth listener use it even
        // if this request fails.
        mSignStateHelper.setToken(token);
        ServerUtilities.sendRegisterMessage(context, token, true, uuid, new ServerUtilities.onRegisterCallback() {
            @Override
            public void onRegistrationStatus(int result) {
                // Only the result -11 moves the state to REGISTERED; any other value leaves it
                // SIGNED_IN.
                if (result == -11) {
                    updateState(SIGN_IN_STATE.REGISTERED);
                } else {
                    Log.d(TAG, "Registration Unsuccessful");
                }
            }

            @Override
            public void onCheckRegistrationResult(String regResult) {
                if (Constants.DEBUG_MODE)
                    Log.d(TAG, "Registration Result:  " + regResult);
            }
        });
    }

    // Sign in with the help of custom tokens.
    public synchronized void startSignIn() {
        // Only UNSIGNED proceeds, so a sign-in already underway (SIGNING_IN) or finished is not
        // repeated.
        if (!isUnSigned()) {
            if (Constants.DEBUG_MODE)
                Log.d(TAG, "Firebase MyShake Client already signed-in!" +
                        " Ignoring another request to sign-in. Current State = " + mSignStateHelper.getState());
            return;
        }

        final FBAccessTokenPojo tokenRequest = new FBAccessTokenPojo();
        tokenRequest.setDeviceId(getUUID());
        // The request body carries the device UUID and a key read from string resources.
        tokenRequest.setApiKey(App.getContext().getResources().getString(R.string.SER_KEY));
        mFormatter.initialize();

        // Unlike doRegisteration, this base URL comes from string resources rather than from the
        // endpoint configurator.
        String targetUrl = App.getContext().getResources().getString(R.string.MAS_URL);
        targetUrl = targetUrl + "/" + CUSTOM_TOKEN_ENDPOINT;
        doSendGetCustomTokenReq(mFormatter.marshall(tokenRequest), targetUrl, msg -> {
            // Any failure, including an empty token, returns the state to UNSIGNED so a later
            // startSignIn can pass its check again.
            if (msg.arg1 != 0) {
                Log.d(TAG, "Post GetCustomToken Failure!");
                updateState(SIGN_IN_STATE.UNSIGNED);

                return false;
            } else {
                String tokenMessage = getTokenStringFromMessage(msg);
                if (tokenMessage == null || tokenMessage.isEmpty()) {
                    Log.d(TAG, "Custom Token received from the server is either null or empty. So abort sign-in process");
                    updateState(SIGN_IN_STATE.UNSIGNED);
                    return false;
                } else {
                    Log.d(TAG, "Sign in with custom token");
                    signIn(tokenMessage);
                    return true;
                }
            }
        });

        // Set after the request is queued. Volley delivers responses on the main thread, so for a
        // call made there the callback runs afterwards and can move the state on from SIGNING_IN.
        updateState(SIGN_IN_STATE.SIGNING_IN);
    }

    // Sign out of Firebase and stop listening for auth state changes.
    public synchronized void signOut() {
        // Proceeds only in SIGNED_IN; a device in REGISTERED state also returns here.
        if (!wasSignedIn()) {
            if (Constants.DEBUG_MODE)
                Log.d(TAG, "Firebase MyShake Client is already signed-out! Ignoring another request to signOut. Current State = " + mSignStateHelper.getState());
            return;
        }

        // Removing the listener first stops mAuth.signOut from reaching the listener's signed-out
        // branch, which would start a new sign-in.
        removeAuthenticationListener();
        mAuth.signOut();
        updateState(SIGN_IN_STATE.UNSIGNED);
    }

    /**
     * Reads preferences on each call rather than keeping the state in a field.
     */
    public SIGN_IN_STATE getCurrentState() {
        return mSignStateHelper.getState();
    }
}
