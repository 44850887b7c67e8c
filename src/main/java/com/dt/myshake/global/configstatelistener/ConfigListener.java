/*
 * Watches the app's default shared preferences from the moment it is constructed. A change to the
 * power saving key stops and restarts the state machine sensor service with the new setting. Each
 * of five tracked keys is also logged to analytics as its new value under a fixed event name. The
 * context is held through a weak reference, so starting and stopping the service quietly does
 * nothing once that context is gone.
 */
package com.dt.myshake.global.configstatelistener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dt.myshake.firebase.FirebaseAnalyticsHelper;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.utils.Utils;

import java.lang.ref.WeakReference;

public class ConfigListener {
    private WeakReference<Context> weakRefCtx;
    private SharedPreferences preferences;
    public static final String TAG = ConfigListener.class.getSimpleName();
    private FirebaseAnalyticsHelper firebaseAnalyticsHelper;

    public ConfigListener(Context ctx) {
        weakRefCtx = new WeakReference<>(ctx);
        preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        firebaseAnalyticsHelper = FirebaseAnalyticsHelper.getFirebaseAnalyticsInstance();
        startListening();
    }


    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners, so an unreferenced listener could stop getting calls.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * Preference Listener concerned solely with Configuration settings.
     * A change of the power saving preference restarts the state machine
     * sensor service; tracked settings are logged to analytics.
     */
    public void startListening() {
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (Constants.DEBUG_MODE) {
                    Log.i(TAG, "Shared preference " + key + " changed");
                }

                // The restart happens before the analytics step, and logging for this key still
                // runs afterwards.
                if (key.equals("powersavingkey")) {
                    restartStateMachineService();
                }

                // Empty strings mark an untracked key, and the check below then skips logging; for
                // example, if "distancekey" is stored as 50, the event "distance_radius" is logged
                // with "50".
                String pref_key = "";
                String pref_value = "";
                if(key.equals("newsfeedkey")) {
                    pref_value = String.valueOf(preferences.getBoolean("newsfeedkey", true));
                    pref_key = "news_feed";
                } else if(key.equals("eventkey")) {
                    pref_value = String.valueOf(preferences.getBoolean("eventkey", true));
                    pref_key = "earthquake_notification";
                } else if(key.equals("powersavingkey")) {
                    // Uses the same default, Utils.isDesktop(), as startStateMachineService, so
                    // both read the same value when the key is unset.
                    pref_value = String.valueOf(preferences.getBoolean("powersavingkey", Utils.isDesktop()));
                    pref_key = "power_saving_mode";
                } else if(key.equals("distancekey")) {
                    pref_value = String.valueOf(preferences.getInt("distancekey", -1));
                    pref_key = "distance_radius";
                } else if(key.equals("magnitudekey")) {
                    pref_value = String.valueOf(preferences.getFloat("magnitudekey", 6.0f));
                    pref_key = "magnitude";
                }

                if(!pref_key.isEmpty() && !pref_value.isEmpty()) {
                    firebaseAnalyticsHelper.logCustomEvent(pref_key, pref_value);
                }
            }
        };

        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Once this runs the listener field is null; a later startListening builds and registers a
     * fresh listener.
     */
    public void stopListening() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
        listener = null;
    }


    /**
     * The stop comes first so the service starts again with a new intent carrying the current
     * savemode value.
     */
    private void restartStateMachineService() {
        stopStateMachineService();
        startStateMachineService();
    }

    private void stopStateMachineService() {
        Context ctx = weakRefCtx.get();
        if (ctx == null) {
            return;
        }

        Intent i = new Intent(ctx, StateMachineSensorService.class);
        ctx.stopService(i);
    }

    private void startStateMachineService() {
        Context ctx = weakRefCtx.get();
        if (ctx == null) {
            return;
        }

        Intent i = new Intent(ctx, StateMachineSensorService.class);
        i.putExtra("savemode", preferences.getBoolean("powersavingkey", Utils.isDesktop()));
        ctx.startService(i);
    }

}
