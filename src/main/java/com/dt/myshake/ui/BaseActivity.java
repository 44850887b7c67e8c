/*
 * Base Activity that keeps Utils informed of whether an activity is in the foreground, setting the
 * flag true on resume and false on pause.
 */
package com.dt.myshake.ui;

import android.app.Activity;

import com.dt.myshake.utils.Utils;

public class BaseActivity extends Activity {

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
