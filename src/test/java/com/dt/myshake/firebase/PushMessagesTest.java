/*
 * Drives the app's push handling from end to end under Robolectric. Each test hands messages to
 * the messaging service through Push.deliver, then checks what reached the app's database, the
 * notification manager, started activities and services, and the backend server that BackendRule
 * provides. rows counts matching log or message rows through DatabaseManager's UI connection.
 * notifyAbout delivers one notification message and looks for a posted notification whose title
 * ends with that message's place. Delays in the app are run by idling the main looper rather than
 * by waiting.
 */
package com.dt.myshake.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.testing.BackendRule;
import com.dt.myshake.testing.Push;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.dt.myshake.ui.ui.earthquakes.EarthquakeLogActivity;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import edu.berkeley.bsl.myshake.R;

/** Push messages as Firebase Messaging hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * The rule gives each test the backend server whose requests, heartbeats and device records
     * the assertions read.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Posted notifications are read from this manager through its Robolectric shadow, and channel
     * settings are read from the manager itself.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Builds a raw resource's android.resource URI, the form a channel's sound is compared in: the
     * package name, a slash, then the resource's integer id.
     */
    private Uri sound(int raw) {
        return Uri.parse("android.resource://" + app.getPackageName() + "/" + raw);
    }

    /**
     * Counts the rows of table that match a raw SQL where clause. Both are pasted into the query
     * as they stand, so string values inside the clause carry their own quotes. The UI connection
     * is closed in finally, so it is closed even when the query throws.
     */
    private static int rows(String table, String where) {
        SQLiteDatabase db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).openUI(false);
        // The cursor is closed by try-with-resources before closeUI runs in finally.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE " + where, new String[0])) {
            return cursor.getCount();
        } finally {
            DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).closeUI();
        }
    }

    @Test
    public void eewAlert_isLoggedOnce_notifiesOnTheAlertChannel_andOpensTheLog() throws Exception {
        // Ten seconds old, well inside the five minutes after which an alert is logged but no
        // longer shown.
        String now = String.valueOf(System.currentTimeMillis() - 10_000);
        String[] alert = {"messageType", "EewAlert", "sourceId", "ev1", "eventTime", now,
                "magnitude", "5.1", "place", "Berkeley", "latitude", "37.87", "longitude", "-122.26"};
        // a silent phone with its notification volume already up
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A silent ringer with the notification volume at its maximum lets the test see the alert
        // switch the ringer to normal and then put it back.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), 0);
        // The same message is delivered twice. The single log row and single notification checked
        // below show that the second delivery adds nothing.
        Push.deliver("41", alert);
        Push.deliver("41", alert);

        // TYPE_ALERT is the log source type of a real early-warning alert, unlike the drill and
        // test types further down.
        assertEquals(1, rows("mylog_table", "event_id = 'ev1' AND source_type = 'TYPE_ALERT'"));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        assertEquals(NotificationChannelHandler.AlertID, shown.getChannelId());
        // The sound lives on the channel rather than on the notification, so it is the channel's
        // sound that is compared.
        assertEquals(sound(R.raw.alert), notifications.getNotificationChannel(shown.getChannelId()).getSound());

        // Sending the content intent starts the activity it wraps, and Robolectric records that
        // activity as the next one started.
        shown.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(EarthquakeLogActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ev1", opened.getStringExtra("eventId"));
        assertEquals(now, opened.getStringExtra("eventTime"));

        // the alert rings, and the phone is silent again afterwards
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // Running the main looper 17 seconds ahead lets whatever the app scheduled to restore the
        // ringer mode run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17000));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }

    @Test
    public void eewAlert_olderThanFiveMinutes_isLoggedButNotShown() {
        // 301 seconds old, one second past the five-minute limit.
        Push.deliver("42", "messageType", "EewAlert", "sourceId", "ev2",
                "eventTime", String.valueOf(System.currentTimeMillis() - 301_000),
                "magnitude", "5.1", "place", "Berkeley", "latitude", "37.87", "longitude", "-122.26");

        assertEquals(1, rows("mylog_table", "event_id = 'ev2' AND source_type = 'TYPE_ALERT'"));
        // The alert is logged but nothing is posted.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void testEewAlert_drillAndTestEachTakeTheirOwnChannelAndSound() {
        String now = String.valueOf(System.currentTimeMillis());
        // These fields are shared by both messages, and concat appends the fields that set each
        // message apart.
        String[] fields = {"messageType", "TestEewAlert", "eventTime", now, "magnitude", "4.0",
                "place", "Here", "latitude", "37.87", "longitude", "-122.26"};
        // With isDrill set to true, the message is logged as TYPE_DRILL_ALERT. The message without
        // it is logged as TYPE_TEST_ALERT.
        Push.deliver("51", concat(fields, "sourceId", "drill1", "isDrill", "true"));
        Push.deliver("52", concat(fields, "sourceId", "test1"));

        assertEquals(1, rows("mylog_table", "event_id = 'drill1' AND source_type = 'TYPE_DRILL_ALERT'"));
        assertEquals(1, rows("mylog_table", "event_id = 'test1' AND source_type = 'TYPE_TEST_ALERT'"));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(2, posted.size());
        // The drill, delivered first, is expected at index 0 and the test alert at index 1. Each
        // has its own channel with its own raw sound.
        assertEquals(NotificationChannelHandler.DrillAlertId, posted.get(0).getChannelId());
        assertEquals(sound(R.raw.myshake_drill_alert), notifications.getNotificationChannel(NotificationChannelHandler.DrillAlertId).getSound());
        assertEquals(NotificationChannelHandler.TestAlertID, posted.get(1).getChannelId());
        assertEquals(sound(R.raw.myshake_test_earthquake_alert), notifications.getNotificationChannel(NotificationChannelHandler.TestAlertID).getSound());
    }

    @Test
    public void generalMessage_isSaved_silentMessage_doesNothing() {
        // The gcm.n keys carry the notification part of the message, its title and body, in the
        // form the messaging service receives it.
        Push.deliver("61", "messageType", "GeneralMessage", "sentTime", "1700000000000",
                "gcm.n.e", "1", "gcm.n.title", "Hello", "gcm.n.body", "World");
        Push.deliver("62", "messageType", "SilentMessage", "sourceId", "s1");
        // This message has no body, and it is stored with body_label as an empty string.
        Push.deliver("63", "messageType", "GeneralMessage", "sentTime", "1700000001000",
                "gcm.n.e", "1", "gcm.n.title", "No body");

        assertEquals(1, rows("message_table", "title_label = 'Hello' AND body_label = 'World' AND timestamp = 1700000000000"));
        assertEquals(1, rows("message_table", "title_label = 'No body' AND body_label = '' AND timestamp = 1700000001000"));
        // The silent message leaves no log row, and none of the three messages posts a
        // notification.
        assertEquals(0, rows("mylog_table", "event_id = 's1'"));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void startRecording_startsTheSensorServiceAfterTheDelay() {
        // The command names a delay of 5000 ms, so nothing may be started right after delivery.
        Push.deliver("71", "messageType", "SilentMessage", "deviceCommands", "StartRecording", "afterMillis", "5000");
        assertNull(shadowOf(app).getNextStartedService());

        // Once the looper has run 5000 ms ahead, the sensor service is started. Its TRIGGER extra,
        // read as a short with 0 as the default, must be 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StateMachineSensorService.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getShortExtra("TRIGGER", (short) 0));
    }

    @Test
    public void newToken_isSentToTheServerAndKept() throws Exception {
        // An old stored token, which the new one must replace.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "old").commit();
        // onNewToken is called directly on a created service, in the way Firebase Messaging hands
        // over a new token.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fresh");
        // stored once the server has taken it
        BackendRule.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("token", "").equals("fresh"));

        // The registration request whose body holds the new token. Its JSON body must name this
        // device and the new token.
        BackendServer.Received sent = backend.server.requests().stream()
                .filter(r -> r.path.equals("/mas/devices") && r.body.contains("fresh")).findFirst().get();
        JsonObject body = JsonParser.parseString(sent.body).getAsJsonObject();
        assertEquals(Utils.getDefaultDeviceUuid(app), body.get("deviceId").getAsString());
        assertEquals("fresh", body.get("fcmToken").getAsString());
    }

    @Test
    public void customAndGlobalNotifications_areShownAndLoggedOnlyWhenASettingMatches() throws Exception {
        // the Global setting (M6.5 anywhere) that registration stores, and one of the user's own
        saveSetting(0, "GLOBAL-012357", -1.0, 0.0, 0.0, "Global", 6.5);
        // The user's own setting covers 50 km around this point, from magnitude 3.0 upwards.
        saveSetting(2, "home", 50.0, 37.87, -122.26, "Home", 3.0);

        // g1 at M7.0 clears the Global minimum of 6.5, and the Global setting takes it from
        // anywhere. c1 lies 0.08 degrees of latitude and 0.04 of longitude from Home, about 9 km,
        // inside its 50 km, and its M4.0 clears 3.0.
        assertTrue(notifyAbout("g1", "GlobalNotification", "7.0", "35.0", "139.0"));      // Global
        assertTrue(notifyAbout("c1", "CustomNotification", "4.0", "37.95", "-122.30"));   // Home, 9 km off
        // c2 fails on distance alone: 0.63 degrees of latitude is about 70 km, beyond 50 km. c3
        // fails on magnitude alone: it sits on Home's point at 2.9, below 3.0, and far below
        // Global's 6.5.
        assertFalse(notifyAbout("c2", "CustomNotification", "4.0", "38.50", "-122.30"));  // 70 km off
        assertFalse(notifyAbout("c3", "CustomNotification", "2.9", "37.87", "-122.26"));  // too small
        assertTrue(notifyAbout("t1", "TestCustomNotification", "3.5", "37.87", "-122.26"));

        // Only the shown messages are logged. The custom ones are logged as TYPE_NOTIFICATION and
        // the test one as TYPE_TEST_NOTIFICATION.
        assertEquals(2, rows("mylog_table", "event_id IN ('g1', 'c1') AND source_type = 'TYPE_NOTIFICATION'"));
        assertEquals(0, rows("mylog_table", "event_id IN ('c2', 'c3')"));
        assertEquals(1, rows("mylog_table", "event_id = 't1' AND source_type = 'TYPE_TEST_NOTIFICATION'"));
    }

    /**
     * Stores an enabled notification setting through NotificationNetwork. The tests pass type 0
     * for the Global setting and 2 for the user's own.
     */
    private static void saveSetting(int type, String key, double radiusKm, double lat, double lng, String name, double magnitude) {
        com.dt.myshake.ui.data.Notification setting = new com.dt.myshake.ui.data.Notification(
                type, key, radiusKm, new LatLng(lat, lng), name, magnitude);
        setting.setEnabled(true);
        NotificationNetwork.saveNotification(setting).subscribe(); // stored as it subscribes, as the app does
    }

    /** Delivers a notification message; true if a notification about it was posted. */
    private boolean notifyAbout(String sourceId, String type, String magnitude, String lat, String lng) {
        // The title is built as "M<magnitude> at Place <sourceId>". Because the place holds the
        // source id, a title ending in it picks out this message's notification among those posted
        // earlier.
        String place = "Place " + sourceId;
        Push.deliver("0", "messageType", type, "sourceId", sourceId, "magnitude", magnitude,
                "latitude", lat, "longitude", lng, "place", place, "title", "M" + magnitude + " at " + place,
                "body", "An earthquake", "eventTime", String.valueOf(System.currentTimeMillis()));
        // Every notification posted so far is scanned, including those from earlier calls, so the
        // match rests on the place suffix alone.
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            if (String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)).endsWith(place)) {
                // A matching notification must be on the general notification channel, not on an
                // alert channel.
                assertEquals(NotificationChannelHandler.NotificationID, posted.getChannelId());
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a followed by b in a new array. For example, {x, y} and z give {x, y, z}.
     */
    private static String[] concat(String[] a, String... b) {
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
