/*
 * Each test starts a fresh sensor service on logic 1 with the battery at 80 percent and
 * discharging, and with Wi-Fi connected. It makes recordings through record, then counts rows in
 * header_table and waveform_table by trigger time and looks at what the backend received.
 * DBUploaderService runs only when startUploaders builds the intents that the app queued, so the
 * test decides when each upload happens. Network type, backend availability and trigger age are
 * changed between recordings to show when rows are sent, kept or deleted.
 */
package com.dt.myshake.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dt.myshake.alarmscheduler.DBMonitorAlarmReceiver;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;

/**
 * The sensor database: what a recording stores (the trigger header and its waveform rows), the
 * upload of the rows to SDB through DBUploaderService and the clean-up of old triggers. A recording
 * is made as the service makes it: still readings, a jolt that triggers (logic 1), ten seconds of
 * streaming.
 */
@RunWith(RobolectricTestRunner.class)
public class WaveformStorageTest {
    /**
     * One hour in milliseconds, used for trigger ages and the job interval.
     */
    private static final long HOUR = 3600_000L;

    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<StateMachineSensorService> controller;
    private StateMachineSensorService service;
    private long time = System.currentTimeMillis();

    @Before
    public void setUp() {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_registered", true)
                .putString("logic_options", "1").putInt("steady_time", 2000).putInt("streaming_time", 10_000).commit();
        // 80 percent on battery, the state in which the network monitor test expects an upload
        // once Wi-Fi is back.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(battery);
        network(ConnectivityManager.TYPE_WIFI);
        controller = Robolectric.buildService(StateMachineSensorService.class,
                new Intent(app, StateMachineSensorService.class)).create().startCommand(0, 1);
        service = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void network(int type) {
        // Replaces the active network with a connected one of the given type; setUp and the tests
        // switch between Wi-Fi and mobile with it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * A recording: 2.2 s still, a jolt, then 10 s of streaming and one reading more. Returns the
     * trigger time, once its header is in the database.
     */
    private long record(long start) throws Exception {
        // The clock is reset so a recording's timestamps, and so its trigger time, can lie hours
        // in the past.
        time = start;
        // 55 readings are 2.2 s, past the 2000 ms steady time.
        for (int i = 0; i < 55; i++) {
            read(0);
        }
        // The intent queued when the steady time ended is used up here so later calls see only new
        // ones.
        startUploaders(); // the one that the end of the steady time asked for
        read(0.3f * 9.81f);
        // The reading after the jolt is the one that starts streaming; its time is the trigger
        // time.
        read(0);
        long triggerTime = time;
        BackendRule.waitFor(() -> headerRows(triggerTime) == 1);
        // 252 × 40 ms is 10.08 s after the trigger reading, past the 10 000 ms streaming_time.
        for (int i = 0; i < 252; i++) {
            read(0);
        }
        return triggerTime;
    }

    private void read(float x) {
        time += 40;
        // No noise is added, so the stored values can be checked exactly.
        service.processAccelerometerEvent(new float[]{x, 0, 9.81f}, null, 0, null, time);
    }

    private int waveformRows(long triggerTime) {
        return rows("SELECT * FROM waveform_table WHERE trigger_time = ?", triggerTime);
    }

    private int headerRows(long triggerTime) {
        return rows("SELECT * FROM header_table WHERE trigger_time = ?", triggerTime);
    }

    private int rows(String sql, long triggerTime) {
        DatabaseManager manager = DatabaseManager.getInstance(app);
        // Try-with-resources closes the cursor before the finally block closes the manager. The
        // trigger time is bound as text.
        try (Cursor cursor = manager.open(false).rawQuery(sql, new String[]{"" + triggerTime})) {
            return cursor.getCount();
        } finally {
            manager.close();
        }
    }

    /** The waveforms of the trigger that reached the server (the database lives on between tests). */
    private List<JsonObject> posted(long triggerTime) {
        return backend.server.waveforms().stream()
                .filter(w -> w.get("triggerTimer").getAsLong() == triggerTime).collect(Collectors.toList());
    }

    /** Starts the uploader services that the app asked for, as the system would; returns the last. */
    private DBUploaderService startUploaders() {
        DBUploaderService uploader = null;
        Intent intent;
        // Empties the whole queue, building only the uploader intents and skipping the rest;
        // returns null when no uploader was asked for.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (DBUploaderService.class.getName().equals(intent.getComponent().getClassName())) {
                uploader = Robolectric.buildService(DBUploaderService.class, intent).create().startCommand(0, 1).get();
            }
        }
        return uploader;
    }

    @Test
    public void theEndOfStreamingUploadsTheStoredWaveformToSdbAndDeletesItsRows() throws Exception {
        long triggerTime = record(time);
        // 56 readings before the trigger, then the full caches of 100 readings during streaming:
        // 44 to the end of the first cache and two more; the last readings of the stream are not
        // stored
        BackendRule.waitFor(() -> waveformRows(triggerTime) == 300);
        startUploaders();

        // The header row disappears only after the upload has gone through.
        BackendRule.waitFor(() -> headerRows(triggerTime) == 0);
        assertEquals(0, waveformRows(triggerTime));
        List<JsonObject> posted = posted(triggerTime);
        assertEquals(1, posted.size());
        JsonObject waveform = posted.get(0);
        assertEquals(Utils.getDefaultDeviceUuid(app), waveform.get("deviceId").getAsString());
        assertEquals(1, waveform.get("triggerFrom").getAsInt());
        JsonArray samples = waveform.getAsJsonArray("acceleration");
        assertEquals(300, samples.size());
        // Index 55 is the jolt, 40 ms before the trigger time; the 55 still readings come before
        // it.
        JsonObject jolt = samples.get(55).getAsJsonObject();
        assertEquals(triggerTime - 40, jolt.get("ts").getAsLong());
        assertEquals(triggerTime, samples.get(56).getAsJsonObject().get("ts").getAsLong()); // the reading that began streaming
        // 0.3 × 9.81 m/s² is stored as 0.3, and gravity's 9.81 on z as -1, so samples are kept in
        // g with z's sign reversed.
        assertEquals(0.3, jolt.get("x").getAsDouble(), 1e-6);
        assertEquals(-1, samples.get(0).getAsJsonObject().get("z").getAsDouble(), 1e-6);
    }

    @Test
    public void theNetworkMonitorUploadsOnceWifiAndBatteryAllow_andRowsThatTheServerDidNotTakeStay() throws Exception {
        // On mobile data the recording is stored but not sent.
        network(ConnectivityManager.TYPE_MOBILE);
        long triggerTime = record(time);
        DBUploaderService uploader = startUploaders();
        // This uploader stops itself without sending; the rows stay in the database.
        BackendRule.waitFor(() -> shadowOf(uploader).isStoppedBySelf());

        // With the backend down, the Wi-Fi connectivity broadcast still makes the monitor queue an
        // upload, which fails.
        backend.server.stop();
        network(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        DBUploaderService refused = startUploaders();
        BackendRule.waitFor(() -> shadowOf(refused).isStoppedBySelf());
        // A failed upload leaves the header and its waveform rows in place.
        assertEquals(1, headerRows(triggerTime));
        assertTrue(waveformRows(triggerTime) > 0);

        // The backend comes back on port 8089, and a second connectivity broadcast leads to a
        // successful upload.
        backend.server.start(8089);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        startUploaders();
        BackendRule.waitFor(() -> headerRows(triggerTime) == 0);
        assertEquals(1, posted(triggerTime).size());
    }

    @Test
    public void theUploaderDropsTriggersOlderThanThreeDaysWithoutSendingThem() throws Exception {
        // 73 hours is past the 72-hour limit, so the uploader deletes the rows without posting
        // them.
        long old = record(System.currentTimeMillis() - 73 * HOUR);
        BackendRule.waitFor(() -> waveformRows(old) > 0);
        DBUploaderService uploader = startUploaders();
        BackendRule.waitFor(() -> shadowOf(uploader).isStoppedBySelf() && headerRows(old) == 0);
        assertEquals(0, waveformRows(old));
        assertTrue(posted(old).isEmpty());
    }

    @Test
    public void theDbMonitorJobDeletesTriggersOlderThan72Hours() throws Exception {
        // Mobile data keeps the uploader from sending, so only the monitor job can remove rows.
        network(ConnectivityManager.TYPE_MOBILE);
        // One trigger just past 72 hours and one just inside it.
        long old = record(System.currentTimeMillis() - 73 * HOUR);
        long recent = record(System.currentTimeMillis() - 71 * HOUR);
        BackendRule.waitFor(() -> waveformRows(old) > 0 && waveformRows(recent) > 0);

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job 1 is the database monitor, run every hour.
        assertEquals(DBMonitorAlarmReceiver.class.getName(), scheduler.getPendingJob(1).getService().getClassName());
        assertEquals(HOUR, scheduler.getPendingJob(1).getIntervalMillis());
        // onStartJob is called directly, and the checks follow without waiting, so the deletion
        // happens within that call.
        Robolectric.buildService(DBMonitorAlarmReceiver.class).create().get().onStartJob(null);

        assertEquals(0, headerRows(old));
        assertEquals(0, waveformRows(old));
        assertEquals(1, headerRows(recent));
        assertTrue(waveformRows(recent) > 0);
    }
}
