/*
 * Checks when the sensor service holds its partial wake lock, by sending sticky battery broadcasts
 * and reading the lock's held state after each. Without the threshold setting, the cut-off lies
 * between 50 and 51 percent: 50 on battery releases the lock and 51 takes it again. Charging or a
 * full battery on the plug holds it at any level, while "not charging" and destroying the service
 * release it. The second test moves the cut-off with battery_level_percentage_threshold and shows
 * that a level equal to it counts as low.
 */
package com.dt.myshake.policy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

/**
 * The sensor service's wake lock policy, driven by the battery broadcasts that the system sends.
 */
@RunWith(RobolectricTestRunner.class)
public class WakeLockPolicyTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Robolectric gives each test a fresh Application, so the sticky broadcasts and preferences do
     * not carry over.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<StateMachineSensorService> service;

    @Before
    public void setUp() {
        // Robolectric's sensor manager starts with no sensors; the service is given an
        // accelerometer to read.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The sticky battery broadcast, as the system sends it on each change. */
    private void battery(int level, int status) {
        // With the scale set to 100, the level is the percentage directly. Sticky, so a service
        // created afterwards can read the current state when it starts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        // Delivers the broadcast to receivers on the main looper before the caller checks the
        // lock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the sensor service and returns the wake lock that its policy made. */
    private PowerManager.WakeLock start() {
        service = Robolectric.buildService(StateMachineSensorService.class,
                new Intent(app, StateMachineSensorService.class)).create();
        // Read between create and startCommand, so this is the latest lock made up to the end of
        // create.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        service.startCommand(0, 1);
        // Lets the start's posted work, and any battery receiver it registers, run before the lock
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return lock;
    }

    @Test
    public void holdsThePartialWakeLockWhileTheBatteryIsAboveItsThresholdOrCharging() {
        // 80 percent on battery is above the cut-off, so the lock should be held from the start.
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        PowerManager.WakeLock lock = start();
        assertTrue(lock.isHeld());

        battery(30, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertFalse(lock.isHeld());
        battery(30, BatteryManager.BATTERY_STATUS_CHARGING);
        assertTrue(lock.isHeld());
        // At 50 the lock is released and at 51 it is held: the level must be strictly above the
        // cut-off.
        battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertFalse(lock.isHeld());
        battery(51, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertTrue(lock.isHeld());

        // Destroying the service releases the lock whatever the battery state is.
        service.destroy();
        assertFalse(lock.isHeld());
    }

    @Test
    public void theThresholdComesFromTheBatteryLevelSetting_andAFullBatteryOnThePlugCounts() {
        // commit writes synchronously, so the threshold of 20 is in place before the service reads
        // it at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("battery_level_percentage_threshold", 20).commit();
        battery(30, BatteryManager.BATTERY_STATUS_DISCHARGING);
        PowerManager.WakeLock lock = start();
        assertTrue(lock.isHeld());

        // Equal to the threshold of 20 counts as low, so the lock is released.
        battery(20, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertFalse(lock.isHeld());
        // BATTERY_STATUS_FULL is treated like charging and holds the lock even at 20.
        battery(20, BatteryManager.BATTERY_STATUS_FULL);
        assertTrue(lock.isHeld());
        // NOT_CHARGING, which can also be reported on the plug, does not hold the lock.
        battery(20, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        assertFalse(lock.isHeld());
    }
}
