/*
 * Abstract base for fragments that need the device location. A subclass calls
 * requireCurrentLocation, which hands the work to an injected presenter. The presenter answers
 * through the view callbacks, and each callback shows a dialog. One dialog offers the system
 * location settings. One offers this app's details page, where permission can be granted. One
 * explains the permission request: its yes button informs the presenter and, if the sensor service
 * is running, resumes its reader. The presenter is injected in onCreate and gets this fragment as
 * its view only in onViewCreated.
 */
package com.dt.myshake.ui.ui.legal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.legal.LegalContract;
import com.dt.myshake.ui.ui.base.BaseFragment;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;

import javax.inject.Inject;

public abstract class LocationFeaturedFragment extends BaseFragment
        implements LegalContract.ILocationFeaturedView {

    @Inject
    public LegalContract.ILocationFeaturedPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here gives presenter a value before onViewCreated calls attachView on it.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    void requireCurrentLocation() {
        // Callers get no result here; the outcome arrives later through one of the show prompt
        // callbacks.
        presenter.defineLocation();
    }

    @Override
    public void showGPSSettingsPrompt() {
        // The dialog cannot be cancelled, so back or an outside touch does not close it: the user
        // must pick settings or dismiss. The dismiss button has a null listener, so it only closes
        // the dialog.
        new AlertDialog.Builder(getContext()).setMessage(R.string.location_gps_prompt)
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
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    void startLocationPermissionSettings() {
        // The package URI built from this app's package name opens the details screen for this app
        // rather than a generic settings list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getContext().getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void showLocationPermissionSettingsPrompt() {
        new AlertDialog.Builder(getContext()).setMessage(R.string.location_tracking_prompt)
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
        // Unlike the two settings prompts, this one stays cancelable, and the no button only
        // closes it without telling the presenter.
        new AlertDialog.Builder(getContext()).setMessage(R.string.current_location_permission_text)
                .setPositiveButton(R.string.location_permission_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onPermissionsRationaleAccepted();
                        // The running check comes first, so the service object is fetched and cast
                        // to StateMachineSensorService only when a service is reported running.
                        if(Utils.isSensorServiceRunning()) {
                            ((StateMachineSensorService) (GlobalApplicationState.getInstance().getSensorService())).unpauseReader();
                        }
                    }
                })
                .setNegativeButton(R.string.location_permission_no, null)
                .create()
                .show();
    }
}
