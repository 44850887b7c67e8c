/*
 * Checks that a failed NTP sync keeps earlier results. A first run stores an offset and sync time,
 * then the responder is silenced and a second run must record the timeout flag. The in-memory
 * offset, the stored offset and the last sync time must all keep the first run's values.
 */
package com.dt.myshake.alarmscheduler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import com.dt.myshake.alarmscheduler.ntpsharedpref.NtpSharedPrefHelper;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.pojos.TimeMetaDataPojo;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.NtpResponder;
import com.dt.myshake.testing.ShadowPlayServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class NtpSyncFailureTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * -2000 keeps the offset away from 0, the default of getLong, so an equal preference value
     * proves the first run stored it.
     */
    @Rule
    public final NtpResponder ntp = new NtpResponder(-2000);

    @Test
    public void aSyncThatTimesOutKeepsTheOffsetAndTheLastSyncTime_andRecordsTheFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NtpSharedPrefHelper stored = new NtpSharedPrefHelper();
        runNtpJob();
        BackendRule.waitFor(() -> stored.getFlag(app) == TimeMetaDataPojo.ERROR_SUCCESS);
        long offset = GlobalApplicationState.getInstance().getOffsetTime();
        long lastNtp = stored.getLastNTP(app);

        // Silenced only after the first values are captured, so there is something to compare
        // against.
        ntp.silence();
        runNtpJob();
        BackendRule.waitFor(() -> stored.getFlag(app) == TimeMetaDataPojo.ERROR_TIMEOUT_FAILURE);

        assertEquals(offset, GlobalApplicationState.getInstance().getOffsetTime());
        assertEquals(offset, PreferenceManager.getDefaultSharedPreferences(app).getLong("ntp_offset", 0));
        assertEquals(lastNtp, (long) stored.getLastNTP(app));
    }

    /** As the scheduler runs the job; it reads nothing from its parameters. */
    private static void runNtpJob() {
        // Each call makes a new service instance, so the second run sees only what the first one
        // stored.
        Robolectric.buildService(NTPAlarmReceiver.class).create().get().onStartJob(null);
    }
}
