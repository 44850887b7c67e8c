/*
 * Base PreferenceActivity that keeps Utils informed of whether an activity is in the foreground,
 * setting the flag true on resume and false on pause.
 */
package com.dt.myshake.ui;

import android.preference.PreferenceActivity;

import com.dt.myshake.utils.Utils;

public class BasePreferenceActivity extends PreferenceActivity {

    @Override
    public void onResume() {
        super.onResume();
        Utils.setActivityIsRunning(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.setActivityIsRunning(false);
    }

}
