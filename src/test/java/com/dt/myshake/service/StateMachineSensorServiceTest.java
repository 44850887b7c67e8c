/*
 * Drives the service with made-up accelerometer readings 40 ms apart on the shared clock "time",
 * and watches getCurrentActiveState, the EventBus state events, local broadcasts, sensor listeners
 * and the trigger reports that the backend records. Each service is started the way the app asked
 * for it: its intent is taken from the shadow application's started-service queue and built
 * through a controller, which tearDown destroys. Setup marks the device registered and sets
 * steady_time to 2000 ms, which is 50 readings, so most tests feed 55 still readings before
 * expecting the trigger state. The seeded noise makes every run feed the same values.
 */
package com.dt.myshake.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dt.myshake.firebase.MyFirebaseMessagingService;
import com.dt.myshake.messageevents.StateMachineMessageEvent;
import com.dt.myshake.service.states.SteadyState;
import com.dt.myshake.service.states.TriggerState;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.ui.ui.earthquakes.HomeActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The sensor service from its starts (the home screen, the StartRecording push) through the state
 * machine: steady, trigger (threshold or STA/LTA), the ANN check and streaming with its trigger
 * report. Readings go in through the service's own processAccelerometerEvent, 25 per second, with
 * timestamps that the test makes; the first job feeds them through the accelerometer itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class StateMachineSensorServiceTest {
    /** The states as getCurrentActiveState gives them, and as the heartbeats report them. */
    private static final int STEADY = 0, TRIGGER = 2, STREAMING = 3, ANN_CHECK = 4;

    /**
     * The local backend that receives trigger reports; each test gets its own.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * A fixed seed of 7 gives the same noise, and so the same state changes, on every run.
     */
    private final Random noise = new Random(7);
    /**
     * Filled by the Subscriber; the last entry is the newest state.
     */
    private final List<StateMachineMessageEvent> events = new ArrayList<>();
    private ServiceController<StateMachineSensorService> controller;
    /**
     * Advanced by 40 ms before each reading, so the first reading lands 40 ms after the test
     * starts.
     */
    private long time = System.currentTimeMillis();

    /** Collects the state changes that the service posts. */
    public class Subscriber {
        /**
         * EventBus calls this for every StateMachineMessageEvent posted while the subscriber is
         * registered.
         */
        @Subscribe
        public void onEvent(StateMachineMessageEvent event) {
            events.add(event);
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @Before
    public void setUp() {
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // steady_time 2000 ms is 50 readings at 40 ms; the tests use 55 so they end safely past
        // it.
        prefs().putBoolean("is_registered", true).putInt("steady_time", 2000).commit();
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault is shared across tests, so the subscriber is removed to keep one
        // test's events out of the next test's list.
        EventBus.getDefault().unregister(subscriber);
        // controller stays null when a test fails before any service is built.
        if (controller != null) {
            controller.destroy();
        }
    }

    private android.content.SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app).edit();
    }

    /** Creates and starts the service that the app last asked for, as the system would. */
    private StateMachineSensorService startedService() {
        // Other services may be queued first, so intents are popped until one for the sensor
        // service comes up; running out fails the test.
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
            assertNotNull("the sensor service was not started", intent);
        } while (!StateMachineSensorService.class.getName().equals(intent.getComponent().getClassName()));
        // create and then startCommand with flags 0 and start id 1, the order the system uses.
        controller = Robolectric.buildService(StateMachineSensorService.class, intent).create().startCommand(0, 1);
        return controller.get();
    }

    private StateMachineSensorService startedService(String logic) {
        // Committed before the start so the service sees the chosen logic when it is created.
        prefs().putString("logic_options", logic).commit();
        // Goes through the app's own startService so the no-argument startedService finds the
        // intent in the queue.
        app.startService(new Intent(app, StateMachineSensorService.class).putExtra("TRIGGER", (short) 3));
        return startedService();
    }

    /** n readings of a phone lying still, with a little sensor noise (m/s^2, as the sensor gives). */
    private void still(StateMachineSensorService service, int n) {
        for (int i = 0; i < n; i++) {
            read(service, 0, 0);
        }
    }

    /** n readings of shaking at the given frequency and amplitude (in g) along x and y. */
    private void shake(StateMachineSensorService service, int n, double hertz, double g) {
        for (int i = 0; i < n; i++) {
            // i / 25 is the time in seconds at 25 readings per second. For example 1.5 Hz at 0.3 g
            // peaks at about 2.94 m/s² on x and 1.77 m/s² on y.
            double a = g * 9.81 * Math.sin(2 * Math.PI * hertz * i / 25);
            read(service, (float) a, (float) (0.6 * a));
        }
    }

    private void read(StateMachineSensorService service, float x, float y) {
        time += 40;
        // Gravity stays on z, with noise on all three axes.
        service.processAccelerometerEvent(new float[]{x + small(), y + small(), 9.81f + small()}, null, 0, null, time);
    }

    private float small() {
        // Gaussian noise with a standard deviation of 0.01 m/s².
        return (float) (noise.nextGaussian() * 0.01);
    }

    private long readers() {
        // Counts only this service's readers among the registered listeners: 1 while it reads, 0
        // once it is paused.
        return shadowOf(sensorManager).getListeners().stream().filter(l -> l instanceof JavaSensorServiceReader).count();
    }

    /**
     * Ten rounds of idling plus 20 ms sleeps, about 200 ms in all, so work done off the main
     * thread can post back and run.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void homeStartsTheServiceOnTheAccelerometerInTheForeground_andTheToggleOffPausesIt() throws Exception {
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("service-state"));
        // A steady time of 200 ms keeps the wait short for readings that come through the real
        // sensor path.
        prefs().putInt("steady_time", 200).putString("logic_options", "1").commit();

        // Setting up the home screen is what starts the service here; no startService call is made
        // by the test.
        Robolectric.buildActivity(HomeActivity.class).setup();
        StateMachineSensorService service = startedService();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(service.getCurrentActiveState() == STEADY && events.get(events.size() - 1).getNewState() instanceof SteadyState);

        assertEquals(1, readers());
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The event timestamps only run from 0 to 11, so the 40 ms sleeps are what let about 480
        // ms of real time pass, well beyond the 200 ms steady time.
        for (int i = 0; i < 12; i++) {
            Thread.sleep(40);
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).setTimestamp(i).build());
        }
        settle();
        assertTrue(events.get(events.size() - 1).getNewState() instanceof TriggerState);
        List<String> states = new ArrayList<>();
        for (Intent intent : broadcasts) {
            // A broadcast carries either a boolean "status" or a "state" text, so both are turned
            // into strings for one containsAll check.
            states.add(intent.hasExtra("status") ? "status " + intent.getBooleanExtra("status", false) : intent.getStringExtra("state"));
        }
        assertTrue(states.toString(), states.containsAll(List.of("status true", "Waiting for phone to steady", "Waiting for trigger")));

        // With the toggle off, opening the home screen again pauses the reader and removes its
        // sensor listener.
        prefs().putBoolean("service_toggle", false).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(service.isReaderPaused() && readers() == 0);
    }

    @Test
    public void startRecordingPushStartsTheServiceForItsDuration_orGivesTheRunningServiceTheDuration() throws Exception {
        Bundle data = new Bundle();
        data.putString("messageType", "Command");
        data.putString("deviceCommands", "StartRecording");
        // afterMillis "0" asks for the recording to start at once.
        data.putString("afterMillis", "0");
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        messaging.onMessageReceived(new RemoteMessage(data));
        settle();
        StateMachineSensorService service = startedService();
        assertEquals(STREAMING, service.getCurrentActiveState());
        // 6002 readings are 240.08 s at 25 per second, just past the push's recording; the service
        // then returns to steady and stops itself.
        still(service, 25 * 240 + 2);
        assertTrue(service.getCurrentActiveState() == STEADY && shadowOf(service).isStoppedBySelf());
        controller.destroy();

        // This time the service is already running on logic 1 when the push arrives.
        service = startedService("1");
        messaging.onMessageReceived(new RemoteMessage(data));
        settle();
        assertEquals(STREAMING, service.getCurrentActiveState());
        still(service, 1);
        // Both recordings reach the backend: the push that started the service reports tf 4, and
        // the push handed to the running service reports 5.
        BackendRule.waitFor(() -> backend.server.triggers().size() == 2);
        assertEquals(4, backend.server.triggers().get(0).get("tf").getAsInt());
        assertEquals(5, backend.server.triggers().get(1).get("tf").getAsInt());
    }

    @Test
    public void aJerkStartsTheSteadyTimeAgain_aWobbleUnderTheSteadyCapDoesNot() {
        // Still readings followed by a 0.6 g jerk 1.64 s into the steady time.
        StateMachineSensorService service = startedService("1");
        still(service, 40);
        read(service, 0.6f * 9.81f, 0);
        // 45 still readings, 1.84 s after the jerk, are not yet 2 s, so the state is still steady:
        // the jerk restarted the steady time.
        still(service, 45);
        assertEquals(STEADY, service.getCurrentActiveState());
        // 55 readings after the jerk, 2.24 s, the trigger state is reached.
        still(service, 10);
        assertEquals(TRIGGER, service.getCurrentActiveState());
        controller.destroy();

        service = startedService("1");
        still(service, 40);
        // A 0.2 g wobble at the same point does not restart the steady time: 57 readings from the
        // start, 2.28 s, already reach the trigger state.
        read(service, 0.2f * 9.81f, 0);
        still(service, 16);
        assertEquals(TRIGGER, service.getCurrentActiveState());
    }

    @Test
    public void afterSteadyTimeAReadingBeyondTheThresholdTriggers_logic1() {
        StateMachineSensorService service = startedService("1");
        // 25 readings are 1 s, short of the 2 s steady time.
        still(service, 25);
        assertEquals(STEADY, service.getCurrentActiveState());
        still(service, 30);
        assertEquals(TRIGGER, service.getCurrentActiveState());
        // 250 readings, 10 s of noise alone, never cross the threshold.
        still(service, 250);
        assertEquals(TRIGGER, service.getCurrentActiveState());
        // A single 0.15 g reading is enough to start streaming on logic 1.
        read(service, 0.15f * 9.81f, 0);
        assertEquals(STREAMING, service.getCurrentActiveState());
    }

    @Test
    public void staLtaTriggersOnABurstAndNotOnNoise_logic2() {
        StateMachineSensorService service = startedService("2");
        still(service, 55);
        assertEquals(TRIGGER, service.getCurrentActiveState());
        for (int i = 0; i < 250; i++) {
            // 250 readings of noise with 0.2 times the usual spread added on x and y; the STA/LTA
            // check does not fire on it.
            read(service, 0.2f * small(), 0.2f * small());
        }
        assertEquals(TRIGGER, service.getCurrentActiveState());
        // Five readings at 5 Hz and 0.05 g, peaking near 0.47 m/s², are enough for the short-term
        // average to stand out from the quiet long-term one.
        shake(service, 5, 5, 0.05);
        assertEquals(STREAMING, service.getCurrentActiveState());
    }

    @Test
    public void annGoesBackToSteadyWhenNoEarthquakeComesWithinItsWindow_andStreamsOnEarthquakeShaking_logic3() {
        StateMachineSensorService service = startedService("3");
        still(service, 55);
        // On logic 3 a threshold crossing leads to the ANN check, not straight to streaming.
        read(service, 0.5f * 9.81f, 0); // a knock on the table
        assertEquals(ANN_CHECK, service.getCurrentActiveState());
        // 249 further readings keep the check open; the 250th, 10 s after the knock, sends the
        // service back to steady.
        still(service, 249);
        assertEquals(ANN_CHECK, service.getCurrentActiveState());
        still(service, 1);
        assertEquals(STEADY, service.getCurrentActiveState());

        // Back in steady the 2 s steady time has to pass again before anything can trigger.
        still(service, 55);
        // Three readings of 1.5 Hz at 0.3 g start the ANN check; 75 more, three seconds of the
        // same shaking, lead to streaming.
        shake(service, 3, 1.5, 0.3);
        assertEquals(ANN_CHECK, service.getCurrentActiveState());
        shake(service, 25 * 3, 1.5, 0.3);
        assertEquals(STREAMING, service.getCurrentActiveState());
    }

    @Test
    public void enteringStreamingSendsTheTriggerWithDeviceTimePgaAndLocation() throws Exception {
        // The last known GPS fix that the trigger report should carry, with the location
        // permissions granted in setUp.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(37.8719);
        location.setLongitude(-122.2585);
        location.setAccuracy(12);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        StateMachineSensorService service = startedService("1");
        Thread.sleep(2200); // past the service's start-up time, after which the PGA is measured
        still(service, 55);
        // A 0.3 g jolt and then one still reading; "tt" equals the time of that still reading, the
        // one after the jolt.
        read(service, 0.3f * 9.81f, 0);
        still(service, 1);

        BackendRule.waitFor(() -> backend.server.triggers().size() == 1);
        JsonObject trigger = backend.server.triggers().get(0);
        assertEquals(com.dt.myshake.utils.Utils.getDefaultDeviceUuid(app), trigger.get("deviceid").getAsString());
        assertEquals(time, trigger.get("tt").getAsLong());
        // tf 1 for a trigger made by logic 1's threshold.
        assertEquals(1, trigger.get("tf").getAsInt());
        // Allows 0.02 around 0.27 rather than the jolt's exact 0.3 g.
        assertEquals(0.27, trigger.get("pga").getAsDouble(), 0.02);
        assertEquals(37.8719, trigger.getAsJsonObject("l").get("latitude").getAsDouble(), 1e-9);
        assertEquals(-122.2585, trigger.getAsJsonObject("l").get("longitude").getAsDouble(), 1e-9);
        assertEquals(12, trigger.getAsJsonObject("l").get("accuracy").getAsDouble(), 1e-6);
    }
}
