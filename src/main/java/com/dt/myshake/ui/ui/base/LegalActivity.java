/*
 * A terms-of-service gate. The accept button is usable only while the switch is on, and pressing
 * it stores acceptance, opens onboarding and closes this screen. Once acceptance is stored, later
 * launches forward at once. Two presenters are attached in onStart and detached in onStop, and
 * they drive this view through the dialog callbacks below: background-location rationale, GPS
 * settings, app permission settings and the current-location rationale.
 */
package com.dt.myshake.ui.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.mvp.legal.LegalContract;
import com.dt.myshake.ui.ui.earthquakes.NearbyEarthquakesActivity;
import com.dt.myshake.ui.ui.earthquakes.OnboardingActivity;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivityLegalBinding;

import javax.inject.Inject;

public class LegalActivity extends BaseActivity implements LegalContract.ILegalView, LegalContract.ILocationFeaturedView {

    @Inject
    LegalContract.ILegalPresenter presenter;
    @Inject
    LegalContract.ILocationFeaturedPresenter locationFeaturedPresenter;

    /**
     * Declared but not read anywhere in this class.
     */
    private final String TAG = "LegalActivity";
    Switch legalSwitch;
    Button legalButton;
    TextView legalBody;
    private SharedPreferences sharedPrefs;
    ActivityLegalBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, LegalActivity.class);
        // The new-task flag lets callers start this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLegalBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        App.getAppComponent().inject(this);
        legalSwitch = binding.legalSwitch;
        legalButton = binding.legalButton;
        legalBody = binding.legalBody;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());

        legalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "terms_or_service" flag is what the check at the end of onCreate reads, so
                // after this write every later onCreate skips the terms screen.
                sharedPrefs.edit().putBoolean("terms_or_service", true).apply();
                OnboardingActivity.start(App.getContext());

                finish();
            }
        });

        legalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads the switch itself rather than the callback argument; both hold the same
                // state here. Alpha 0.5 greys out the disabled button.
                if (legalSwitch.isChecked()) {
                    legalButton.setEnabled(true);
                    legalButton.setAlpha(1.0f);
                } else {
                    legalButton.setEnabled(false);
                    legalButton.setAlpha(0.5f);
                }
            }
        });
        // Terms already accepted: skip straight to onboarding
        if (sharedPrefs.getBoolean("terms_or_service", false)) {
            OnboardingActivity.start(App.getContext());
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        // The notification-permission rationale is requested on every start until
        // "permission_post_notify_outcome" has been stored as true.
        if (!sharedPrefs.getBoolean("permission_post_notify_outcome", false)) {
            presenter.showPostNotificationPermissionRationle();
        }
        locationFeaturedPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
        locationFeaturedPresenter.detachView();
    }

    @Override
    public void showBackgroundLocationPermissionRationale() {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.location_permission_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The presenter is told first, then, on the first answer only, the sensor
                        // reader is unpaused when the sensor service is already running.
                        presenter.onLocationPermissionRationaleAccepted();
                        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        if (!sharedPrefs.contains("start_date")) {
                            sharedPrefs.edit().putLong("start_date", System.currentTimeMillis()).apply();
                            if (Utils.isSensorServiceRunning()) {
                                ((StateMachineSensorService) GlobalApplicationState.getInstance().getSensorService()).unpauseReader();
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.location_permission_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
                        if (!sharedPrefs.contains("start_date")) {
                            sharedPrefs.edit().putLong("start_date", System.currentTimeMillis()).apply();
                            // On the first refusal the "myshake_plus_user" flag is forced to false
                            // alongside the start date.
                            sharedPrefs.edit().putBoolean("myshake_plus_user", false).apply();
                        }
                    }
                })
                .setMessage(R.string.location_permission_message)
                .show();
    }

    @Override
    public void locationDefined(double latitude, double longitude) {
        NearbyEarthquakesActivity.start(this);
    }

    @Override
    public void showGPSSettingsPrompt() {
        // The dialog cannot be cancelled, so the user must choose between opening location
        // settings and dismissing.
        new AlertDialog.Builder(this)
                .setMessage(R.string.location_gps_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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

    @Override
    public void showLocationPermissionSettingsPrompt() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.location_tracking_prompt)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_settings_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startLocationPermissionSettings();
                    }
                })
                .setNegativeButton(R.string.alert_dismiss, null)
                .create()
                .show();
    }

    void startLocationPermissionSettings() {
        // Opens this app's own details page in system settings, where permissions can be changed,
        // by building a package URI from the running package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void showLocationPermissionRationale() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.current_location_permission_text)
                .setPositiveButton(R.string.location_permission_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        locationFeaturedPresenter.onPermissionsRationaleAccepted();
                    }
                })
                .setNegativeButton(R.string.location_permission_no, null)
                .create()
                .show();
    }

    @Override
    public Activity getActivity() {
        // Presenters that need an Activity get this screen itself.
        return this;
    }
}
