/*
 * Tracks the device's best known location and posts each improvement on the default EventBus as a
 * GPSLocUpdateMessageEvent. One listener is built for each provider the location manager reports
 * when the helper is created. setUp seeds the location from last-known fixes and subscribes to
 * steady-state phase events. A phase 3 event asks every provider for a single update, and a fix
 * that Utils.isBetterLocation ranks above the stored one replaces it and is posted. tearDown
 * unsubscribes and removes every listener.
 */
package com.dt.myshake.global.gpsloc;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralvanex.coords.Coordinates;
import com.dt.myshake.messageevents.GPSLocUpdateMessageEvent;
import com.dt.myshake.messageevents.SteadyStatePhaseMessageEvents;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GPSLocHelper {
  private static String TAG = GPSLocHelper.class.getSimpleName();
  private static final int PHASE_THRESHOLD = 4;

  private LocationManager locationManager = (LocationManager) App.getContext()
      .getSystemService(Context.LOCATION_SERVICE);

  private Location lastLocation;
  /**
   * The provider list is read once; the listener at index i serves the i-th provider, so the list
   * and the listener array must keep the same size and order.
   */
  private List<String> allProviders = locationManager.getAllProviders();

  /**
   * A constructor to create a GPSLocHelper.
   */
  public GPSLocHelper() {
    // Field initializers run before this body, so allProviders is already filled when the array is
    // sized.
    locationListener = new android.location.LocationListener[allProviders.size()];
    for (int i = 0; i < locationListener.length; i++) {
      locationListener[i] = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
          long system_current = System.currentTimeMillis();
          long gps_timestamp = location.getTime();

          if (Constants.DEBUG_MODE) {
            // diff1 is the device clock minus the fix time, and diff2 is the same gap with its
            // sign flipped.
            Log.d(TAG, "timestamp: " + gps_timestamp + " current: " + system_current +
                ", adjusted: " + system_current + ", diff1 (gps and system) " + (system_current - gps_timestamp) +
                ", diff2 (gps and adjusted) " + (gps_timestamp - system_current));
          }
          // Only a fix ranked better than the stored one, which may still be null, replaces it and
          // is posted.
          if (Utils.isBetterLocation(location, lastLocation)) {
            lastLocation = location;
            notifyNewLocation(lastLocation);
          }

        }
      };
    }
  }

  private android.location.LocationListener[] locationListener;

  /**
   * Loads the last known location and subscribes to steady state events.
   */
  public void setUp() {
    lastLocation = getLocation();
    registerForSteadyStateProgress();
  }

  /**
   * Unsubscribes from steady state events and removes all location listeners.
   */
  public void tearDown() {
    unregisterForSteadyStateProgress();
    // Remember to remove all instances of the locationListener to prevent memory leaks
    for (int i = 0; i < locationListener.length; i++) {
      locationManager.removeUpdates(locationListener[i]);
    }

  }


  /**
   * MAIN mode delivers this on the Android main thread, and requestSingleUpdate with a null looper
   * calls the listeners back on that same thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSteadyStatePhaseMessageEvents(SteadyStatePhaseMessageEvents event) {
    if (event == null) {
      return;
    }

    // Only phase 3 triggers location requests; any other phase is ignored.
    if (event.getPhase() == 3) {
      try {
        int i = 0;
        for (String provider : allProviders) {
          locationManager.requestSingleUpdate(provider, locationListener[i], null);
          i++;
        }
      } catch (SecurityException e) {
        Location location;
        try {
          location = getLocation();
        } catch (SecurityException ignored) {
          return;
        }
        if (Utils.isBetterLocation(location, lastLocation)) {
          lastLocation = location;
          notifyNewLocation(lastLocation);
        }
      }
    }
  }

  private void registerForSteadyStateProgress() {
    EventBus.getDefault().register(this);
  }

  private void unregisterForSteadyStateProgress() {
    EventBus.getDefault().unregister(this);
  }

  private Location getLocation() {
    Location netLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    Location gpsLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    Location lastPosition = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    // When both GPS and network fixes exist, isBetterLocation chooses between them, and a single
    // one wins alone; the passive fix is used only when both are null.
    if (gpsLoc != null && netLoc != null) {
      if (Utils.isBetterLocation(gpsLoc, netLoc)) {
        lastPosition = gpsLoc;
      } else {
        lastPosition = netLoc;
      }
    } else if (gpsLoc != null && netLoc == null) {
      lastPosition = gpsLoc;
    } else if (gpsLoc == null && netLoc != null) {
      lastPosition = netLoc;
    }

    // With no fix from any provider, the stored location is returned, which is null before any
    // fix. If one is stored, its MGRS string without spaces is saved under "current_location".
    if (lastPosition == null) {
      if (lastLocation != null) {
        String mgrs = Coordinates
            .mgrsFromLatLon(lastLocation.getLatitude(), lastLocation.getLongitude())
            .replace(" ", "");
        SharedPreferences pref = PreferenceManager
            .getDefaultSharedPreferences(App.getContext());
        pref.edit().putString("current_location", mgrs).apply();
      }
      return lastLocation;
    } else {
      return lastPosition;
    }
  }

  private void notifyNewLocation(Location loc) {
    GPSLocUpdateMessageEvent msg = new GPSLocUpdateMessageEvent(loc);
    EventBus.getDefault().post(msg);
  }

}
