/*
 * Checks the debug screen reached from settings. It shows the device id, the stored push tokens,
 * the auth token, the last heartbeat time and the region, and its copy button puts them on the
 * clipboard. The test seeds "past_fcm" and waits until the app's start-up work has filled
 * "appToken", "last_heartbeat" and "regionPath". Only then does it open the screen, so each field
 * has a value to show. copied() taps the button and reads the clipboard's first item.
 */
package com.dt.myshake.ui.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Screens;
import com.dt.myshake.testing.ShadowPlayServices;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = ShadowPlayServices.PACKAGE)
public class DebugActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The application's default preferences, against which every field of the screen is compared.
     */
    private final SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);

    /** The debug screen, opened from settings (the drawer's fifth entry here). */
    private static DebugActivity debug() {
        Screens.fromDrawer(4, SettingsActivity.class).debugContainer.performClick();
        return Screens.next(DebugActivity.class);
    }

    private String copied(DebugActivity screen) {
        screen.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The app signs in, sends its first heartbeat and looks up its region as it starts; the push
     * registration keeps the tokens that it gets (none here: no Play services), given here.
     */
    @Test
    public void settingsOpensDebug_showingTheDeviceIdTokensHeartbeatAndRegion_andCopiesThem() throws Exception {
        // Token and time pairs joined by commas with a trailing comma. The screen shows the pairs
        // in the opposite order, one value per line: token-new, 2000, token-old, 1000.
        stored.edit().putString("past_fcm", "token-old,1000,token-new,2000,").apply();
        BackendRule.waitFor(() -> stored.getString("appToken", "").startsWith("id.")
                && stored.getLong("last_heartbeat", 0) > 0 && stored.contains("regionPath"));
        // Opened after the wait, so the screen reads the values the start-up work stored.
        DebugActivity screen = debug();

        String deviceId = Utils.getDefaultDeviceUuid(app);
        String tokens = "token-new\n2000\ntoken-old\n1000\n";
        String region = stored.getString("regionPath", null);
        assertEquals(deviceId, screen.debug_id.getText().toString());
        assertEquals(tokens, screen.debug_fcm.getText().toString());
        assertEquals(stored.getString("appToken", null), screen.debug_auth.getText().toString());
        assertEquals(String.valueOf(stored.getLong("last_heartbeat", 0)), screen.debug_hb.getText().toString());
        assertEquals(region, screen.debug_region.getText().toString());
        // The copy joins the device id, the tokens, the region and a last part with blank lines;
        // with no home base set, that last part is "n/a". The tokens already end in a newline, so
        // three newlines separate them from the region.
        assertEquals(deviceId + "\n\n" + tokens + "\n\n" + region + "\n\nn/a", copied(screen));

        // a home base is copied as its grid square
        screen.prefs.setHomebaseLocation("Berkeley, CA");
        // The home base is set while the screen is open and the next copy already shows it, so the
        // copied text is built at tap time.
        screen.prefs.setHomebaseLatLng(new LatLng(37.8716, -122.2727));
        assertTrue(copied(screen).endsWith("\n\n10SEG 6 9"));
    }
}
