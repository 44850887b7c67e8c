/*
 * Checks the retry path of registration. When the server is down, the failed attempt leaves a
 * periodic job with id 10000 that runs FirebaseRegTimer. Once the server is back, running that job
 * registers the device and removes the job. stepUntil advances the main looper one task at a time,
 * so the test can stop the server right after sign-in, before the registration request is made.
 * BackendRule.waitFor is used where background work must finish.
 */
package com.dt.myshake.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.utils.Utils;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RegistrationRetryTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Runs the main looper's tasks one at a time until the condition holds, and no further. */
    private static void stepUntil(Callable<Boolean> condition) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
    }

    @Test
    public void registrationThatFailsIsScheduledAgain_andTheJobRegisters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);

        // signed in; the server goes away before the device registers
        stepUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        // Stopped with sign-in done and registration not yet sent.
        backend.server.stop();
        BackendRule.waitFor(() -> scheduler.getPendingJob(10000) != null);
        JobInfo retry = scheduler.getPendingJob(10000);
        assertEquals(FirebaseRegTimer.class.getName(), retry.getService().getClassName());
        assertTrue(retry.isPeriodic());
        assertFalse(prefs.getBoolean("is_registered", false));
        // The failure leaves the state at SIGNED_IN and not REGISTERED.
        assertEquals(FirebaseReg.SIGN_IN_STATE.SIGNED_IN, FirebaseReg.getInstance().getCurrentState());

        // the server is back when the scheduler runs the job
        backend.server.start(8089);
        FirebaseRegTimer job = Robolectric.buildService(FirebaseRegTimer.class).create().get();
        // The job is started by hand with null parameters. Returning true tells the scheduler that
        // the work goes on after onStartJob returns, so the finish is checked separately.
        assertTrue(job.onStartJob(null));
        BackendRule.waitFor(() -> prefs.getBoolean("is_registered", false));
        BackendRule.waitFor(() -> shadowOf(job).getIsJobFinished()); // once the server has answered
        assertEquals(FirebaseReg.SIGN_IN_STATE.REGISTERED, FirebaseReg.getInstance().getCurrentState());
        assertNotNull(backend.server.device(Utils.getDefaultDeviceUuid(app)));
        // After a successful registration, the retry job is no longer pending.
        assertNull(scheduler.getPendingJob(10000));
    }
}
