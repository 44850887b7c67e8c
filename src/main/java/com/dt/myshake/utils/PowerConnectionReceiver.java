/*
 * Pauses or resumes the sensor reader as the charger is connected or removed. A power-connected
 * action unpauses the reader if the service instance exists. Any other action counts as
 * disconnection and pauses the reader only when the sensor service is running and power saving is
 * enabled.
 */
package com.dt.myshake.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;

public class PowerConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //android.intent.action.ACTION_POWER_CONNECTED   android.intent.action.ACTION_POWER_DISCONNECTED
        StateMachineSensorService mReaderService = (StateMachineSensorService)GlobalApplicationState.getInstance().getSensorService();
        if(intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED")){
            if(mReaderService != null)
                mReaderService.unpauseReader();
        }
        else {
            if(!Utils.isSensorServiceRunning())
                return;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            //check default power saving option
            boolean defaultPowerOption = sp.getBoolean("powersavingkey", Utils.isDesktop());
            if(defaultPowerOption && mReaderService != null) {
                mReaderService.pauseReader();
            }
        }
    }
}
