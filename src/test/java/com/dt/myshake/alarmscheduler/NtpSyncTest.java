package com.dt.myshake.alarmscheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.pojos.TimeMetaDataPojo;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.NtpResponder;
import com.dt.myshake.testing.ShadowPlayServices;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class NtpSyncTest {
    /**
     * The offset the responder is built with; the measured offset must land within 250 ms of it.
     */
    private static final long SERVER_AHEAD_MS = 1500;

    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final NtpResponder ntp = new NtpResponder(SERVER_AHEAD_MS);

    @Test
    public void theServicesNtpJobStoresTheOffset_andStaysScheduledBesideTheHeartbeatWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // Polled, because registration and WorkManager scheduling complete in the background.
        BackendRule.waitFor(() -> prefs.getBoolean("is_registered", false) && job(scheduler, "androidx.work.") != null);

        // Robolectric's sensor manager has no sensors by default, so an accelerometer is added
        // before the service starts.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildService(StateMachineSensorService.class, new Intent(app, StateMachineSensorService.class))
                .create().startCommand(0, 1);
        JobInfo ntpJob = job(scheduler, NTPAlarmReceiver.class.getName());
        // 3600000 ms is one hour between runs.
        assertEquals(3600000L, ntpJob.getIntervalMillis());

        // the scheduler runs the job; it reads nothing from its parameters
        NTPAlarmReceiver job = Robolectric.buildService(NTPAlarmReceiver.class).create().get();
        // Returning true tells the scheduler that work goes on after return, which is why
        // finishing is awaited below.
        assertTrue(job.onStartJob(null));
        BackendRule.waitFor(() -> ntpHeartbeat() != null);
        BackendRule.waitFor(() -> shadowOf(job).getIsJobFinished()); // once the offset is stored

        long offset = GlobalApplicationState.getInstance().getOffsetTime();
        // Slack for timing: a measured 1700 passes with a gap of 200, while 1800 fails with a gap
        // of 300.
        assertTrue("offset " + offset, Math.abs(offset - SERVER_AHEAD_MS) < 250);
        assertEquals(offset, prefs.getLong("ntp_offset", 0));
        TimeMetaDataPojo stored = new NtpSharedPrefHelper().get(app);
        assertEquals(TimeMetaDataPojo.ERROR_SUCCESS, stored.getFlag());
        assertEquals(offset, stored.getOffset());
        assertEquals(offset, ntpHeartbeat().getAsJsonObject("numericProperties").get("offset").getAsLong());
        // Finishing a periodic job does not unschedule it, so both jobs must still be pending.
        assertNotNull(job(scheduler, NTPAlarmReceiver.class.getName()));
        assertNotNull(job(scheduler, "androidx.work."));
    }

    /**
     * Returns the first pending job whose service class name starts with the prefix, or null;
     * androidx.work. matches any WorkManager service.
     */
    private static JobInfo job(JobScheduler scheduler, String service) {
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().startsWith(service)) return job;
        }
        return null;
    }

    /**
     * Returns the first heartbeat the local server received with type ntp, or null before the job
     * has sent one.
     */
    private JsonObject ntpHeartbeat() {
        for (JsonObject heartbeat : backend.server.heartbeats()) {
            if (heartbeat.get("heartbeatType").getAsString().equals("ntp")) return heartbeat;
        }
        return null;
    }
}
