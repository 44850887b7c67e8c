/*
 * Checks the settings screen. Its entries start the plus code, notifications, home base and debug
 * screens. The distance unit checkboxes store the chosen unit. Battery mode takes the sensor
 * service out of the foreground and back, and the alert sound and image previews open and close.
 * Screens.fromDrawer reaches settings through home's drawer, and settings' place there depends on
 * whether the device has an accelerometer. opens() only reads the started intent, so each entry is
 * checked without leaving the screen.
 */
package com.dt.myshake.ui.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupWindow;

import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.dt.myshake.ui.ui.homebase.HomeBaseStarterActivity;
import com.dt.myshake.ui.ui.notifications.NotificationsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import edu.berkeley.bsl.myshake.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class SettingsActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Settings is the drawer's fifth entry on a phone without accelerometer (Robolectric's). */
    private static SettingsActivity settings() {
        return Screens.fromDrawer(4, SettingsActivity.class);
    }

    /** Taps the entry and returns the name of the screen that it asked for. */
    private String opens(View entry) {
        entry.performClick();
        // Each call takes the oldest unread started intent, so an entry that starts nothing fails
        // at the next line instead of being matched to a later intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        return started.getComponent().getClassName();
    }

    @Test
    public void drawerOpensSettings_whoseEntriesOpenPlusCodeNotificationsHomebaseAndDebug() {
        SettingsActivity screen = settings();

        // Before any home base is chosen, the button carries the add label.
        assertEquals(app.getString(R.string.add_hb_button), screen.addHomebaseButton.getText().toString());
        assertEquals(PlusCodeActivity.class.getName(), opens(screen.plus_code_container));
        assertEquals(NotificationsActivity.class.getName(), opens(screen.notification_container));
        assertEquals(HomeBaseStarterActivity.class.getName(), opens(screen.addHomebaseButton));
        assertEquals(DebugActivity.class.getName(), opens(screen.debugContainer));
    }

    @Test
    public void distanceUnits_areStoredAsChosen_milesUntilThen() {
        SettingsActivity screen = settings();
        // Miles is checked and kilometers is not before the user chooses.
        assertTrue(screen.milesCheckBox.isChecked() && !screen.kilometersCheckBox.isChecked());

        // Tapping one unit is enough to change the stored choice; the two boxes act as a pair.
        screen.kilometersCheckBox.performClick();
        assertFalse(screen.prefs.isMilesDistance());
        screen.milesCheckBox.performClick();
        assertTrue(screen.prefs.isMilesDistance());
    }

    @Test
    public void batteryMode_takesTheSensorServiceOutOfTheForeground_andBack() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer and the "is_registered" flag are both put in place before home opens,
        // since home's service start is read from the queue right after.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_registered", true).apply();
        HomeActivity home = Screens.home();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(StateMachineSensorService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test builds it from the
        // intent home sent. It passes flags 0 and start id 1.
        StateMachineSensorService service = Robolectric.buildService(StateMachineSensorService.class, start)
                .create().startCommand(0, 1).get();
        // After its start command, the service runs in the foreground.
        assertFalse(shadowOf(service).isForegroundStopped());

        // with an accelerometer, settings is the sixth entry
        SettingsActivity screen = Screens.fromDrawer(home, 5, SettingsActivity.class);
        assertEquals(View.VISIBLE, screen.batteryContainer.getVisibility());
        // The switch acts on the same service instance that was started above: on stops its
        // foreground state, off restores it.
        screen.batteryModeSwitch.performClick();
        assertTrue(screen.prefs.isBatteryModeOn());
        assertTrue(shadowOf(service).isForegroundStopped());

        screen.batteryModeSwitch.performClick();
        assertFalse(screen.prefs.isBatteryModeOn());
        assertFalse(shadowOf(service).isForegroundStopped());
        // Going back to the foreground posts a foreground notification again.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void theAlertSoundPlaysUntilTappedAgain_andTheAlertImageShows() {
        // the device's player knows the sound's length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        SettingsActivity screen = settings();

        screen.playSoundButton.performClick();
        // Playing shows the pause icon; the next tap stops playback and shows play again.
        assertEquals(R.drawable.pause_button, icon(screen));
        screen.playSoundButton.performClick();
        assertEquals(R.drawable.play_button, icon(screen));
        screen.playSoundButton.performClick(); // a fresh player after the release
        assertEquals(R.drawable.pause_button, icon(screen));

        screen.imageButton.performClick();
        // The most recent popup the application has shown, which here is the alert image.
        PopupWindow image = shadowOf(app).getLatestPopupWindow();
        assertTrue(image.isShowing());
        image.getContentView().findViewById(R.id.closealertbutton).performClick();
        assertFalse(image.isShowing());
    }

    private static int icon(SettingsActivity screen) {
        // getCompoundDrawables returns left, top, right and bottom; index 2 is the right one, and
        // its shadow records the resource it was created from.
        return shadowOf(screen.playSoundButton.getCompoundDrawables()[2]).getCreatedFromResId();
    }
}
