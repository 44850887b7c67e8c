/*
 * On each broadcast it receives, tells DBUploaderService through command 2 whether the network and
 * battery criteria currently hold (value 1) or not (value 0), along with the server URL.
 */
package com.dt.myshake.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.service.DBUploaderService;

public class NetworkAndBatteryMonitor extends BroadcastReceiver {
    private static final String TAG = "Network Battery Monitor";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Utils.doNetworkAndBatteryCriteriaMeet(context)){
            sendIntent(context, 1);
        } else {
            sendIntent(context, 0);
        }
    }

    private void sendIntent(Context context, int value){
        Intent getService = new Intent(context, DBUploaderService.class);
        getService.putExtra("command", 2);
        getService.putExtra("server_url", EndPointConfigurator.getInstance(context).getSDBUrl());
        getService.putExtra("value", value);

        // While the app is in the background this receiver sends no intent at all, so the service
        // hears of changes from it only in the foreground.
        if(!Utils.isAppInBackground()) {
            context.startService(getService);
        }
    }
}
