/*
 * Base for screens that need the user's location. It injects a location presenter, attaches itself
 * as that presenter's view once its view exists, and shows the dialogs the presenter asks for.
 * Subclasses call requireCurrentLocation after onViewCreated has attached the view. The presenter
 * answers through showGPSSettingsPrompt, showLocationPermissionSettingsPrompt or
 * showLocationPermissionRationale. The first two send the user to system settings; the rationale
 * dialog either resumes the permission flow or hands the presenter a fallback location.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.earthquakes.EarthquakesContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import edu.berkeley.bsl.myshake.R;

import javax.inject.Inject;

public abstract class LocationFeaturedFragment extends BaseFragment implements EarthquakesContract.ILocationFeaturedView {

    @Inject
    public EarthquakesContract.ILocationFeaturedPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate sets presenter before onViewCreated attaches this fragment to it.
        App.getAppComponent().inject(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    void requireCurrentLocation() {
        presenter.defineLocation();
    }

    @Override
    public void showGPSSettingsPrompt() {
        // The dialog is not cancelable, so the user must pick Settings or Dismiss. Dismiss only
        // closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.location_gps_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startGPSSettings();
                    }
                })
                .setNegativeButton(R.string.alert_dismiss, null)
                .create()
                .show();
    }

    void startGPSSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    void startLocationPermissionSettings() {
        String packageName = getContext().getPackageName();
        // Builds a package: URI from this app's package name, which opens the app's own details
        // page in system settings where permissions can be changed.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
    }

    @Override
    public void showLocationPermissionSettingsPrompt() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.location_tracking_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startLocationPermissionSettings();
                    }
                })
                .setNegativeButton(R.string.alert_dismiss, null)
                .create()
                .show();
    }

    @Override
    public void showLocationPermissionRationale() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.current_location_permission_text)
                .setPositiveButton(R.string.location_permission_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On acceptance, the presenter continues the permission flow. If the
                        // sensor service is running, its reader is also unpaused; the cast expects
                        // that service to be a StateMachineSensorService.
                        presenter.onPermissionsRationaleAccepted();
                        if(Utils.isSensorServiceRunning()) {
                            ((StateMachineSensorService)GlobalApplicationState.getInstance()
                                    .getSensorService())
                                    .unpauseReader();
                        }
                    }
                })
                .setNegativeButton(R.string.location_permission_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining sets a location instead of asking for one. If a non-empty
                        // address_text was saved, the saved homebase_lat and homebase_lng floats
                        // are used, each read as 0.0 if missing. Otherwise a fixed coordinate pair
                        // is used.
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        String savedAddress = pref.getString("address_text", "");
                        if (!savedAddress.equals("")) {
                            LatLng savedLatLng = new LatLng(pref.getFloat("homebase_lat", 0.0f), pref.getFloat("homebase_lng", 0.0f));
                            presenter.setLocation(savedLatLng);
                        } else {
                            presenter.setLocation(new LatLng(37.872, -122.258));
                        }
                    }
                })
                .create()
                .show();
    }
}
