package com.dt.myshake.firebase;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Push;
import com.dt.myshake.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SendReceipt device command. A class of its own: the device signs in once per process, at the
 * start of the first test, and the receipt needs a signed-in device.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiptTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendReceipt_sendsTheMessageReceivedHeartbeat() throws Exception {
        // signed in at the app's start, as a device is long before a push comes
        BackendRule.waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(app).getString("appToken", "").isEmpty());
        Push.deliver("81", "messageType", "SilentMessage", "deviceCommands", "SendReceipt",
                "sourceId", "src9", "eventId", "ev9");
        BackendRule.waitFor(() -> backend.server.heartbeats().stream()
                .anyMatch(h -> h.get("heartbeatType").getAsString().equals("messageReceived")));

        JsonObject receipt = backend.server.heartbeats().stream()
                .filter(h -> h.get("heartbeatType").getAsString().equals("messageReceived")).findFirst().get();
        JsonObject properties = receipt.getAsJsonObject("stringProperties");
        assertEquals("ev9", properties.get("messageEventId").getAsString());
        assertEquals("src9", properties.get("messageSourceId").getAsString());
        assertEquals(Utils.getDefaultDeviceUuid(app), receipt.get("deviceId").getAsString());
    }
}
