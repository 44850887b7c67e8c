/*
 * Checks the plus code screen reached from settings. A code the test server knows makes this
 * device a plus user, and the server records it under the device id. An empty code sends nothing,
 * and an unknown code shows the invalid message. sent() counts the server's recorded requests to
 * the registrations path, and plusUser() reads the "myshake_plus_user" preference. The last part
 * shows that an answer arriving after the screen is destroyed raises no error through RxJava's
 * global handler.
 */
package com.dt.myshake.ui.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import com.dt.myshake.networkconnection.NetworkConnection;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.utils.Utils;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class PlusCodeActivityTest {
    /**
     * The path on the test server that an activation sends its request to.
     */
    private static final String REGISTRATIONS = "/mas/myshakeplus/registrations";

    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The plus code screen, opened from settings (the drawer's fifth entry here). */
    private static PlusCodeActivity plusCode() {
        Screens.fromDrawer(4, SettingsActivity.class).plus_code_container.performClick();
        return Screens.next(PlusCodeActivity.class);
    }

    private boolean plusUser() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("myshake_plus_user", false);
    }

    private long sent() {
        // Counts every recorded request on that path, repeats included, so any value above zero
        // means something was sent.
        return backend.server.requests().stream().filter(r -> r.path.equals(REGISTRATIONS)).count();
    }

    @Test
    public void aCodeThatTheServerAccepts_makesThisDeviceAPlusUser() throws Exception {
        backend.server.addPlusCode("QUAKE-2024");
        PlusCodeActivity screen = plusCode();

        screen.pluscodeEditText.setText("QUAKE-2024");
        screen.activateButton.performClick();
        // Checked right after the tap: the progress bar shows before the answer is handled.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        // The accepted view only turns visible once the server's answer has been handled; the
        // field name is used as it stands.
        BackendRule.waitFor(() -> screen.pluscodeAcceoted.getVisibility() == View.VISIBLE);

        assertTrue(plusUser());
        // The server keeps the accepted code under the device's default UUID.
        assertEquals("QUAKE-2024", backend.server.plusCode(Utils.getDefaultDeviceUuid(app)));
        assertEquals(View.INVISIBLE, screen.pluscodeEditText.getVisibility());
        assertEquals(View.INVISIBLE, screen.activateButton.getVisibility());
    }

    @Test
    public void aRefusedCodeShowsTheError_andAnEmptyOneIsNotSent() throws Exception {
        PlusCodeActivity screen = plusCode();

        // With the field still empty, the tap sends no request and leaves the button showing.
        screen.activateButton.performClick();
        assertEquals(0, sent());
        assertEquals(View.VISIBLE, screen.activateButton.getVisibility());

        screen.pluscodeEditText.setText("NOT-A-CODE");
        screen.activateButton.performClick();
        BackendRule.waitFor(() -> screen.plusNotValidTextView.getVisibility() == View.VISIBLE);
        assertTrue(sent() > 0); // Volley tries a refused (403) request once more
        assertEquals(View.VISIBLE, screen.activateButton.getVisibility());
        // After a refusal, the progress bar hides again and the button stays usable.
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        assertFalse(plusUser());

        // a screen closed before the answer comes is left alone
        List<Throwable> crashes = new ArrayList<>();
        // RxJava passes errors it cannot deliver to a subscriber to this handler instead of
        // throwing them, so a failure from the closed screen would land in the list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        AtomicBoolean finished = new AtomicBoolean();
        // Flags when Volley has finished the registration request, whatever the outcome, so the
        // wait below knows the answer has gone through.
        NetworkConnection.getInstance(app).getRequestQueue().addRequestFinishedListener(request -> {
            if (request.getUrl().endsWith(REGISTRATIONS)) finished.set(true);
        });
        backend.server.addPlusCode("QUAKE-2024");
        // A second screen, built directly instead of through settings, with a code the server
        // accepts.
        ActivityController<PlusCodeActivity> closed = Robolectric.buildActivity(PlusCodeActivity.class).setup();
        closed.get().pluscodeEditText.setText("QUAKE-2024");
        closed.get().activateButton.performClick();
        // Destroyed right after the tap, while its request is still under way.
        closed.pause().stop().destroy();
        BackendRule.waitFor(finished::get);
        assertEquals(Collections.emptyList(), crashes);
    }
}
