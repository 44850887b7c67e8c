/*
 * Abstract LocationListener base that keeps a current fix in lastLocation for subclasses tied to a
 * SensorService. The constructor seeds lastLocation from the GPS and network last-known fixes.
 * setLocationUpdate(true) runs GPSAsyncTask on a new thread, which prepares a Looper, registers
 * this object with each enabled provider, reseeds lastLocation and then loops so onLocationChanged
 * runs on that thread. setLocationUpdate(false) and onDestroy quit that looper and unregister;
 * they share the looper and locationManager fields with the background thread.
 */
package com.dt.myshake.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import com.dt.myshake.utils.Utils;

import java.util.concurrent.Executor;

public abstract class SensorServiceReader implements LocationListener {

    private LocationManager locationManager;

    protected SensorService sensorService;

    protected Location lastLocation;

    private SensorServiceReader instance;

    /**
     * Written by the GPSAsyncTask thread and quit from whichever thread calls
     * setLocationUpdate(false) or onDestroy, hence volatile.
     */
    private volatile Looper looper;

    public SensorServiceReader(final SensorService s) {
        sensorService = s;

        instance = this;
        // Raises the priority of the thread running the constructor, not of the location thread
        // started later.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

        locationManager = (LocationManager)sensorService.getSystemService(Context.LOCATION_SERVICE);

        // Seeding chooses only between the GPS and network fixes; if both are null, lastLocation
        // stays null until GPSAsyncTask or a callback sets it.
        Location gpslastloc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networklastloc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location passiveloc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if(gpslastloc!=null && networklastloc!=null){
            // With both fixes present the GPS fix wins when isBetterLocation(gps, network) returns
            // true; otherwise the network fix is kept.
            lastLocation = Utils.isBetterLocation(gpslastloc, networklastloc)?gpslastloc:networklastloc;
        }
        else if(gpslastloc!=null){
            lastLocation=gpslastloc;
        }
        else if(networklastloc!=null){
            lastLocation=networklastloc;
        }
    }

    /**
     * Quitting the looper makes Looper.loop in GPSAsyncTask return so its thread ends; nulling
     * both fields makes a second call do nothing.
     */
    public void onDestroy(){
        if (looper != null) {
            looper.quit();
            looper = null;
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    /**
     * Turns its thread into a looper thread, because requestLocationUpdates without a Looper
     * argument delivers callbacks on the calling thread's Looper.
     */
    private class GPSAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try{
                Looper.prepare(); //call Looper.prepare()
                looper = Looper.myLooper();

                //Add this directly before the location manager request updates
                locationManager = (LocationManager)sensorService.getSystemService(Context.LOCATION_SERVICE);

                // Each enabled provider reports at most every 30000 ms or 0.5 m of movement; a
                // provider disabled at this moment is not registered in this run.
                if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, 30000, 0.5f, instance);
                if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 30000, 0.5f, instance);
                if(locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER))
                    locationManager.requestLocationUpdates( LocationManager.PASSIVE_PROVIDER, 30000, 0.5f, instance);

                // Unlike the constructor, this pass falls back to the passive fix when GPS and
                // network have none, and it overwrites lastLocation without comparing it to the
                // current value.
                Location gpslastloc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location networklastloc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Location passiveloc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if(gpslastloc!=null && networklastloc!=null){
                    lastLocation = Utils.isBetterLocation(gpslastloc, networklastloc)?gpslastloc:networklastloc;
                }
                else if(gpslastloc!=null && networklastloc==null){
                    lastLocation=gpslastloc;
                }
                else if(networklastloc!=null && gpslastloc==null){
                    lastLocation=networklastloc;
                }
                else if(passiveloc!=null && gpslastloc==null && networklastloc==null){
                    lastLocation=passiveloc;
                }

                // Blocks until the looper is quit, so the thread lives as long as updates are
                // wanted.
                Looper.loop(); //Loop in the message queue
            }
            catch(Exception e){
                // Any failure, such as requestLocationUpdates refusing for lack of location
                // permission, is only printed, and the thread ends without looping.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    @Override
    public void onLocationChanged(Location location) {
        long curTime = System.currentTimeMillis();
        long gpsTime = location.getTime();

        // diff1 and diff2 are the same gap with opposite signs; e.g. curTime 10000 and gpsTime
        // 9200 print 800 and -800, and "adjusted" is just curTime.
        System.out.println("timestamp: " + gpsTime + " current: " + curTime
                + ", adjusted: " + (curTime)
                + ", diff1 (gps and system) " +  (curTime-gpsTime)
                + ", diff2 (gps and adjusted) " + (gpsTime-curTime));

        // Runs on the GPSAsyncTask thread; the new fix replaces lastLocation only when
        // Utils.isBetterLocation prefers it.
        if (Utils.isBetterLocation(location, lastLocation)) {
            lastLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    public void setLocationUpdate(boolean b) {
        if (b) {
            // The executor starts a fresh thread per task so the endless Looper.loop never holds
            // an AsyncTask pool thread; each true call starts another thread, and the looper field
            // then refers to the newest.
            try {
                (new GPSAsyncTask()).executeOnExecutor(new Executor() {
                    @Override
                    public void execute(Runnable r) {
                        new Thread(r).start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (looper != null) {
                looper.quit();
                looper = null;
            }
            if (locationManager != null) {
                try {
                    // removeUpdates drops this listener from every provider; the next GPSAsyncTask
                    // fetches locationManager again.
                    locationManager.removeUpdates(this);
                    locationManager = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
