/*
 * Builds the settings screen: it binds views from the generated layout binding and wires listeners
 * that open system settings, web pages or other screens. It also stores the distance-unit and
 * battery-mode choices in the injected preferences. A single MediaPlayer for the alert sound is
 * shared by all handlers, and mp_released records whether it has been released. Most handlers that
 * open another screen first stop playback and reset the sound button icon. onCreate must inject
 * prefs before initUi reads them, and onResume refreshes the home base label and the DND checkbox
 * from the alert notification channel.
 */
package com.dt.myshake.ui.ui.base;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.ui.homebase.HomeBaseStarterActivity;
import com.dt.myshake.ui.ui.notifications.NotificationsActivity;
import com.dt.myshake.ui.ui.views.AlertImagePopup;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ActivitySettingsBinding;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Settings screen that also acts as its header's listener, so the header's back action routes to
 * onBackClicked.
 */
public class SettingsActivity extends BaseActivity implements HeaderLayout.IHeaderListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    ActivitySettingsBinding binding;

    Button imageButton;
    Button playSoundButton;
    TextView title;
    TextView body1;
    TextView body2;
    Button addHomebaseButton;
    TextView settingText;
    RadioButton kilometersCheckBox;
    RadioButton milesCheckBox;
    Switch batteryModeSwitch;
    CheckBox dndCheckBox;
    Context context;


    RelativeLayout batteryContainer;
    RelativeLayout debugContainer;

    RelativeLayout locContainer;
    RelativeLayout notification_container;
    RelativeLayout plus_code_container;

    RelativeLayout tosContainer;

    RelativeLayout ppContainer;

    private AlertImagePopup alertImagePopup;

    private NotificationManager notificationManager;

    private MediaPlayer mp;
    /**
     * True when mp has been released and must be recreated before use; it starts true and initUi
     * sets it false once the first player exists.
     */
    private boolean mp_released = true;

    private Boolean isReturningFromSettings = false;

    HeaderLayout toolbar;

    /**
     * Assigned by SettingsActivity_MembersInjector when App.getAppComponent().inject(this) runs in
     * onCreate; it is null until then.
     */
    @Inject
    SharedPreferencesProvider prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        this.context = this;
        this.batteryContainer = binding.batteryContainer;
        this.kilometersCheckBox = binding.kilometersCheckbox;
        this.milesCheckBox = binding.milesCheckbox;
        this.batteryModeSwitch = binding.batteryHeader;
        this.toolbar = binding.toolbar;
        this.settingText = binding.settingsVersion;
        this.title = binding.textView33;
        this.body1 = binding.textView34;
        this.body2 = binding.notificationHeaderBody2;
        this.addHomebaseButton = binding.addHomebaseButton;
        this.playSoundButton = binding.playsoundbutton;
        this.imageButton = binding.showAlertImageButton;
        this.notification_container = binding.notificationContainer;
        this.plus_code_container = binding.plusCodeContainer;
        this.debugContainer = binding.debugContainer;
        this.locContainer = binding.locationContainer;
        this.dndCheckBox = binding.DndCheckbox;
        this.tosContainer = binding.tosContainer;
        this.ppContainer = binding.privacyPolicyContainer;
        // Must run before initUi, which reads prefs for the unit radio buttons, the battery switch
        // and the home base label.
        App.getAppComponent().inject(this);

        //Initialize NotificationManager to check for DND
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Runs once per activity instance; onResume later refreshes only the home base label and
        // the DND checkbox.
        initUi();
    }

    private void initUi() {
        //user clicks the debug button
        debugContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDebugClick();
            }
        });

        locContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callGPSSettingIntent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                );

                // Stops the sound so it does not continue under the system screen. The player is
                // only stopped, not released; the next playSound sees isPlaying false and replaces
                // it with a fresh player.
                if (mp != null && mp_released == false) {
                    updateSoundButton(false);
                    mp.stop();
                }

                startActivity(callGPSSettingIntent);
            }
        });

        plus_code_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mp != null && mp_released == false) {
                    updateSoundButton(false);
                    mp.stop();
                }

                PlusCodeActivity.start(context);
            }
        });

        //user clicks the notifications button
        notification_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNotificationClick();
            }
        });

        tosContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mp != null && mp_released == false) {
                    updateSoundButton(false);
                    mp.stop();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://info.example/tos.html"));
                startActivity(intent);
            }
        });

        ppContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mp != null && mp_released == false) {
                    updateSoundButton(false);
                    mp.stop();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://info.example/privacy-policy.html"));
                startActivity(intent);
            }
        });

        //user clicks the homebase button
        addHomebaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHomebaseClick();
            }
        });

        //user clicks the kilometer check box
        kilometersCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked radio button writes. The button being unchecked gets
                // false and is ignored, so each switch between units writes the preference once.
                if (isChecked) {
                    prefs.setIsMilesDistance(false);
                }
            }
        });

        //user clicks the miles check box
        milesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    prefs.setIsMilesDistance(true);
                }

            }

        });

        //user clicks the battery mode switch
        batteryModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written on every toggle, in both directions, unlike the unit buttons, which only
                // write on check.
                prefs.setIsBatteryMode(isChecked);
            }
        });

        body2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //opens Location setting

                Intent callGPSSettingIntent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                );

                if (mp != null && mp_released == false) {
                    updateSoundButton(false);
                    mp.stop();
                }

                startActivity(callGPSSettingIntent);
            }
        });

        //user clicks the play sound button
        playSoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound();
            }
        });

        //user clicks the show alert image button
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown centred over the earthquake warnings layout, using the popup built near
                // the end of initUi.
                alertImagePopup.showAtLocation(binding.earthquakeWarningsLayout, Gravity.CENTER, 0, 0);
            }
        });

        dndCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the manufacturer matches the checked name, this opens the system
                // priority-mode screen; otherwise it opens this app's notification settings for
                // the alert channel.
                if (!Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    // Same channel id that onResume reads, so the checkbox reflects the channel
                    // the user just edited.
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, "AlertID_3.1.36.5");
                    startActivity(intent);
                } else {

                    Intent in = new Intent("android.settings.ZEN_MODE_PRIORITY_SETTINGS");
                    startActivity(in);
                }
            }
        });

        //check proper checkboxes
        milesCheckBox.setChecked(prefs.isMilesDistance());
        // Listeners are already attached here, so if a stored value differs from the layout
        // default, these calls fire them and write the same value back to prefs.
        kilometersCheckBox.setChecked(!prefs.isMilesDistance());
        batteryModeSwitch.setChecked(prefs.isBatteryModeOn());

        //sets version text
        PackageInfo pInfo;
        try {
            // If the package lookup fails, the exception is only logged and the version text keeps
            // whatever the layout set.
            pInfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
            String version = pInfo.versionName;
            settingText.setText("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //creates the alert image popup views
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        View imagePopupView = layoutInflater.inflate(R.layout.popup_alert, null, false);
        // The popup is sized to the full display width and height in pixels.
        alertImagePopup = new AlertImagePopup(imagePopupView, displaymetrics.widthPixels, displaymetrics.heightPixels, true);

        //initialize the alert sound
        mp = MediaPlayer.create(App.getContext(), R.raw.alert);

        //sets boolean for alert sound
        mp_released = false;

        //check location setting text
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Location counts as on when either the GPS or the network provider is enabled. If the
        // lookup throws NullPointerException, both flags stay false.
        LocationManager lm = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        title.setText(getResources().getString(R.string.not_eew_alert_header));
        title.setContentDescription(getResources().getString(R.string.not_eew_alert_header));

        // The "on" text needs both fine and coarse permission granted plus at least one enabled
        // provider. For example, with permissions granted but both providers off, the "off" text
        // is shown. Tapping body2 opens location settings either way.
        if (ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && (gps_enabled || network_enabled)) {
            body2.setText(Html.fromHtml(getResources().getString(R.string.not_eew_alert_body_2_on)));
            body2.setContentDescription(getResources().getString(R.string.acc_not_eew_alert_body_2_on));
        } else {
            body2.setText(Html.fromHtml(getResources().getString(R.string.not_eew_alert_body_2_off)));
            body2.setContentDescription(getResources().getString(R.string.acc_not_eew_alert_body_2_off));
        }

        //set the button text for Add Homebase
        if (prefs.getHomebaseLocation().equals("")) {
            addHomebaseButton.setText(getResources().getString(R.string.add_hb_button));
        } else {
            addHomebaseButton.setText(getResources().getString(R.string.homebase_location));
        }

        // Swaps which of the two alert buttons fills the width and which wraps its content;
        // requestLayout applies the changed params.
        if (Locale.getDefault().getLanguage() == "en") {
            playSoundButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            playSoundButton.requestLayout();
            imageButton.requestLayout();
        } else {
            playSoundButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            playSoundButton.requestLayout();
            imageButton.requestLayout();
        }

        // The battery setting is hidden entirely when Utils.hasAccel reports false.
        if (!Utils.hasAccel()) {
            batteryContainer.setVisibility(View.GONE);
        }

        toolbar.setHeaderListener(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player only if still held and sets mp_released true. This way, no later
        // check touches a released MediaPlayer.
        super.onDestroy();

        //Stop Alert sound
        if (mp != null && mp_released == false) {
            updateSoundButton(false);
            mp.stop();
            mp.release();
            mp_released = true;
        }
    }

    //updates settings when returning
    @Override
    protected void onResume() {
        // Repeats the home base label check from initUi so the label updates after returning from
        // HomeBaseStarterActivity; an empty stored location means none is set.
        super.onResume();
        //set the button text for Add Homebase
        if (prefs.getHomebaseLocation().equals("")) {
            addHomebaseButton.setText(getResources().getString(R.string.add_hb_button));
        } else {
            addHomebaseButton.setText(getResources().getString(R.string.homebase_location));
        }

        //Check If DND settings has been set and turn DND checkbox to true or false accordingly
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel("AlertID_3.1.36.5");
        // canBypassDnd reports whether this channel may override Do Not Disturb. The checkbox
        // therefore mirrors the channel's state on each resume instead of storing its own.
        dndCheckBox.setChecked(notificationChannel.canBypassDnd());
    }

    @Override
    protected void onPause() {
        // Stops but keeps the player. This also covers leaving through onDebugClick, which stops
        // nothing itself.
        super.onPause();

        //stops the alarm noise while paused
        if (mp != null && mp_released == false) {
            updateSoundButton(false);
            mp.stop();
        }
    }

    //user clicks on the debug button
    public void onDebugClick() {
        DebugActivity.start(this);
    }

    //plays the alert noise
    void playSound() {

        // If a press finds the player released or idle, it first swaps in a fresh player,
        // releasing an idle one. The check below then sees it not playing and starts it. Tracing
        // the first press after onCreate: mp_released is false and the player is not playing, so
        // it is released and recreated, then started. A second press while playing skips the swap
        // and takes the else branch, which stops and releases the player.
        if (mp != null) {

            if (mp_released || mp.isPlaying() == false) {
                if (mp_released == false) {
                    mp.release();
                }
                mp = MediaPlayer.create(App.getContext(), R.raw.alert);
                mp_released = false;
            }

            //check if sound is not played currently
            if (mp.isPlaying() == false && mp_released == false) {

                //logs firebase analytics
                FirebaseAnalyticsProvider.getInstance().alertSoundPlayed();

                // Shows the pause icon before playback starts, so the button signals that a press
                // now stops the sound.
                updateSoundButton(true);

                //starts playing alarm sound
                mp.start();
                // On natural end the player is released and flagged. The next press then takes the
                // recreate path instead of calling start on a released player.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.release();
                        mp_released = true;
                        updateSoundButton(false);
                    }
                });

                //if the sound is currently playing, then turn off
            } else {
                updateSoundButton(false);

                //stops the sound and release it
                mp.stop();
                mp.release();
                // After this, mp still refers to the released player; the next playSound recreates
                // it because mp_released is true.
                mp_released = true;
            }
        }
    }

    /**
     * Puts the pause drawable (when true) or the play drawable in the button's end
     * compound-drawable slot, with no drawables on the other sides.
     */
    public void updateSoundButton(boolean pausedIcon) {
        if (pausedIcon) {
            playSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, App.getContext().getDrawable(R.drawable.pause_button), null);
        } else {
            playSoundButton.setCompoundDrawablesWithIntrinsicBounds(null, null, App.getContext().getDrawable(R.drawable.play_button), null);
        }
    }


    public void onNotificationClick() {
        //stops the alarm noise
        if (mp != null && mp_released == false) {
            updateSoundButton(false);
            mp.stop();
        }
        // Stops playback before opening notifications, matching the other navigation handlers.
        NotificationsActivity.start(this);
    }

    //user clicks on the add homebase button
    public void onHomebaseClick() {

        //stops the alarm noise
        if (mp != null && mp_released == false) {
            updateSoundButton(false);
            mp.stop();
        }

        HomeBaseStarterActivity.start(this);
    }

    @Override
    public void onBackClicked() {
        //stops the alarm noise
        if (mp != null && mp_released == false) {
            updateSoundButton(false);
            mp.stop();
        }
        // Stops the sound before delegating to the normal back handling, which finishes the
        // screen.
        onBackPressed();
    }

    /**
     * No-op; the header's done action does nothing on this screen.
     */
    @Override
    public void onDoneClicked() {
    }

    /**
     * No-op; the header's edit action does nothing on this screen.
     */
    @Override
    public void onEditClicked() {
    }

}
