/*
 * On attach, decides whether to start or pause the background sensor service from the stored
 * service switch, the location permissions and the first-launch flag, then clears that flag.
 * toggleServiceStatus starts the service with an intent carrying a short trigger code. When the
 * switch is off, it pauses the service's reader through the global application state.
 * onLocationPermissionRationaleAccepted asks for foreground location, then background location,
 * through the view's permission helper.
 */
package com.dt.myshake.ui.mvp.earthquakes;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.base.BasePresenter;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.utils.Utils;

import javax.inject.Inject;

import org.ntpsync.util.Log;

import rx.functions.Action1;

public class HomePresenter extends BasePresenter<EarthquakesContract.IHomeView>
    implements EarthquakesContract.IHomePresenter {

  private final SharedPreferencesProvider prefs;

  @Inject
  HomePresenter(SharedPreferencesProvider prefs) {
    this.prefs = prefs;
  }

  @Override public void attachView(EarthquakesContract.IHomeView view) {
    // Must run first, because rxPermissions() reads the view that this call stores.
    super.attachView(view);

    // Both coarse and fine must be granted for this branch; any other combination goes to the else
    // branch.
    if (rxPermissions().isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        && rxPermissions().isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {


      SharedPreferences sharedPreferences =
          PreferenceManager.getDefaultSharedPreferences(App.getContext());
      GlobalApplicationState.getInstance().setupGpsLocHelper();
      // The switch defaults to true when nothing is stored, so a fresh install starts the service.
      toggleServiceStatus(sharedPreferences.getBoolean("service_toggle", true),
          3);

    } else {

      if (prefs.isFirstLaunch()) {

        toggleServiceStatus(
            PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean("service_toggle", true),
            3);
      } else {
        // Follows the switch first; the call below with false then pauses the reader whenever the
        // service reports running.
        toggleServiceStatus(
            PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean("service_toggle", true),
            3);
        toggleServiceStatus(false, 3);
      }
    }
    // Cleared after either branch, so later attaches without permissions take the non-first-launch
    // path.
    prefs.setIsFirstLaunch(false);
  }

  /**
   * Four cases: not running and on starts the service unless the app is in the background; not
   * running and off starts it and pauses the reader if it already reports running; running and off
   * sends another start intent and pauses the reader; running and on does nothing.
   */
  public void toggleServiceStatus(boolean isChecked, int trigger) {
    if (!Utils.isSensorServiceRunning()) {
      if (isChecked) {
        Intent appIntent = new Intent(App.getContext(), StateMachineSensorService.class);
        // The trigger is narrowed to short, so the receiver must read a short extra.
        appIntent.putExtra("TRIGGER", (short) trigger);
        if (!Utils.isAppInBackground()) App.getContext().startService(appIntent);
      } else {
        Intent appIntent = new Intent(App.getContext(), StateMachineSensorService.class);

        appIntent.putExtra("TRIGGER", (short) trigger);
        App.getContext().startService(appIntent);
        if (Utils.isSensorServiceRunning()) {
          ((StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService()).pauseReader();
        }
      }
    } else {
      if (!isChecked) {
        // Keep the service running and pause reading if any
        Intent appIntent = new Intent(App.getContext(), StateMachineSensorService.class);
        App.getContext().startService(appIntent);
        if (Utils.isSensorServiceRunning()) {
          // The global state can hold no service instance, so the cast result is checked before
          // pausing.
          if ((StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService() != null) {
            ((StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService()).pauseReader();
          }
        }
      }
    }
  }

  /**
   * RxPermissions emits true for a multi-permission request only when every permission is granted;
   * background location is asked for only after that.
   */
  @Override public void onLocationPermissionRationaleAccepted() {
    rxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean isGranted) {
        if (isGranted) {
          Log.d("HomePresenter:", "location:" + isGranted.toString());

          rxPermissions().request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
              .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isGranted) {
                  if (isGranted) {

                    rxPermissions().request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        .subscribe(new Action1<Boolean>() {
                          @Override
                          public void call(Boolean isGranted) {
                            if (isGranted) {

                            }
                          }
                        });
                  }
                }
              });
        } else {
          Log.d("HomePresenter:", "location:" + isGranted.toString());
        }
      }
    }, new Action1<Throwable>() {
      @Override public void call(Throwable throwable) {
        // Failures of the foreground request show the server error on the view when one is
        // attached.
        handleError(throwable);
      }
    });
  }
}
