package com.dt.myshake.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Moving between screens as the system would, with frames drawn only as the clock moves, as on a
 * device. Call {@link #pauseFrames} before the screens are built: the app's sliders
 * (MagnitudeLayout, TimePeriodLayout, DistanceLayout) lay themselves out again on every frame once
 * moved, which Robolectric's frames, run back to back, would repeat without end.
 */
public final class Screens {
    private Screens() {
    }

    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** BackendRule.waitFor, with the clock moving a frame each round. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        BackendRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.call();
        });
    }

    /** Starts the screen that the next started intent names, as the system would. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("not started: " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
