package com.dt.myshake.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.ui.ui.earthquakes.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

import edu.berkeley.bsl.myshake.R;

/**
 * Opens screens as a user would: from the home screen's drawer, or from a button of a screen that
 * is open, and starts the activity that the app asked for as the system would. Home needs
 * {@link ShadowPlayServices}.
 * Frames can be drawn only as the clock moves, as on a device: call {@link #pauseFrames} before the
 * screens are built where the app's sliders (DistanceLayout) are moved, which lay themselves out
 * again on every frame, and Robolectric's frames, run back to back, would repeat that without end.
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

    /** The home screen, started as the launcher chain starts it once terms and onboarding are done. */
    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the home screen's drawer, taps its entry at the position and starts what it asked for. */
    public static <T extends Activity> T fromDrawer(int position, Class<T> expected) {
        return fromDrawer(home(), position, expected);
    }

    public static <T extends Activity> T fromDrawer(Activity home, int position, Class<T> expected) {
        home.findViewById(R.id.ivOpenMenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = home.findViewById(R.id.drawerRecyclerView);
        RecyclerView.ViewHolder entry = menu.findViewHolderForAdapterPosition(position);
        assertNotNull("no drawer entry " + position, entry);
        entry.itemView.performClick();
        return next(expected);
    }

    /** Starts the activity that the last started intent names, skipping what else was started. */
    public static <T extends Activity> T next(Class<T> expected) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
            assertNotNull("not started: " + expected.getSimpleName(), intent);
        } while (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
