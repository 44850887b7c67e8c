/*
 * Checks the app-wide preference listener that the App starts. A power-saving change stops and
 * restarts the sensor service with a "savemode" extra, while other preference changes start
 * nothing. Robolectric records service starts and stops on the application's shadow, so the test
 * first empties what app start-up queued. It then idles the main looper after each apply so the
 * listener's work runs before the queues are read.
 */
package com.dt.myshake.global.configstatelistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dt.myshake.service.StateMachineSensorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigListenerTest {

    /** The listener that the app starts with the App restarts the service on a power-saving change. */
    @Test
    public void powerSavingChangeRestartsTheSensorServiceOnce_otherKeysDoNot() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Runs what app start-up posted, then empties the started-service queue so later checks
        // see only what the preference changes cause.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedService() != null) ; // what the start itself started

        // Listeners are called on the main thread after apply, so the looper must be idled before
        // the recorded stops and starts are read.
        prefs.edit().putBoolean("powersavingkey", true).apply();
        shadowOf(Looper.getMainLooper()).idle();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(StateMachineSensorService.class.getName(), stopped.getComponent().getClassName());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StateMachineSensorService.class.getName(), started.getComponent().getClassName());
        // The restart carries "savemode" true, the value just written.
        assertTrue(started.getBooleanExtra("savemode", false));
        // Exactly one stop and one start: the queues are empty after the pair.
        assertNull(shadowOf(app).getNextStoppedService());
        assertNull(shadowOf(app).getNextStartedService());

        // Neither the news feed nor the magnitude key leads to a service start.
        prefs.edit().putBoolean("newsfeedkey", false).putFloat("magnitudekey", 5f).apply();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
