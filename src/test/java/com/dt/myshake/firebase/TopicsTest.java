/*
 * Checks that registering the device with the backend subscribes it to the default news feed and
 * magnitude topics only once. After the first registration the test waits until both "send
 * default" flags are cleared, then compares the backend's topic set and the matching preferences.
 * A second registration, as after a region change, must repeat the device request and the
 * "default" subscription but not the other two. Subscriptions are counted from the backend's
 * request log, whose JSON bodies are parsed with Gson.
 */
package com.dt.myshake.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.utils.Utils;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Counts the /mas/subscribe requests whose body "topic" equals the given text; a body without
     * a string "topic" would make Gson throw.
     */
    private long subscriptionsTo(String topic) {
        return backend.server.requests().stream()
                .filter(r -> r.path.equals("/mas/subscribe")
                        && JsonParser.parseString(r.body).getAsJsonObject().get("topic").getAsString().equals(topic))
                .count();
    }

    @Test
    public void registrationSendsTheDefaultSubscriptionsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        String deviceId = Utils.getDefaultDeviceUuid(app);

        // A missing flag reads as true, so the wait ends only once both flags have been written as
        // false, after the defaults were sent.
        BackendRule.waitFor(() -> !prefs.getBoolean("senddefaultnewsfeedsub", true)
                && !prefs.getBoolean("senddefaultmagnitudesub", true));
        Set<String> topics = backend.server.topics(deviceId);
        // The magnitude subscription is the number as text: magnitudekey 6.0 matches topic "6",
        // and no other threshold such as "3" may be subscribed.
        assertTrue(topics.toString(), topics.contains("newsfeed") && topics.contains("6"));
        assertFalse(topics.contains("3"));
        assertTrue(prefs.getBoolean("newsfeedkey", false));
        assertEquals(6f, prefs.getFloat("magnitudekey", 0), 0);

        // registered again (as after a region change): the defaults are not sent a second time
        FirebaseReg.getInstance().reRegister();
        // One /mas/devices request per registration: the first plus reRegister makes two.
        BackendRule.waitFor(() -> backend.server.requests().stream().filter(r -> r.path.equals("/mas/devices")).count() == 2);
        // "default" is subscribed again on each registration, unlike the news feed and magnitude
        // topics.
        BackendRule.waitFor(() -> subscriptionsTo("default") == 2);
        assertEquals(1, subscriptionsTo("newsfeed"));
        assertEquals(1, subscriptionsTo("6"));
    }
}
