/*
 * Base FragmentActivity that keeps Utils informed of whether an activity is in the foreground,
 * setting the flag true on resume and false on pause.
 */
package com.dt.myshake.ui;

import androidx.fragment.app.FragmentActivity;

import com.dt.myshake.utils.Utils;

public class BaseFragmentActivity extends FragmentActivity {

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
