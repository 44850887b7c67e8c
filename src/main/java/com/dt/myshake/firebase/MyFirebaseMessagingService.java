package com.dt.myshake.firebase;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvanex.coords.Coordinates;
import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.database.DatabaseContract;
import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.firebase.schedule.ScheduleTasks;
import com.dt.myshake.formatter.BaseFormatter;
import com.dt.myshake.formatter.FormatterFactory;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.pojos.LocationPojo;
import com.dt.myshake.pojos.PushAlertPojo;
import com.dt.myshake.pojos.PushMessagePojo;
import com.dt.myshake.provider.Constants;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.FCMTokenList;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.dt.myshake.ui.ui.earthquakes.EarthquakeLogActivity;
import com.dt.myshake.utils.HeartbeatHelper;
import com.dt.myshake.utils.Intesity;
import com.dt.myshake.utils.SendFCMToken;
import com.dt.myshake.utils.ServerUtilities;
import com.dt.myshake.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import edu.berkeley.bsl.myshake.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static FirebaseConfigChange fbConfigChange =
            FirebaseConfigChange.getInstance();
    private static String TAG = "FcmListenerService";
    /**
     * Epoch milliseconds of the most recent receipt, written at the top of onMessageReceived and
     * again right after an alert notification is posted; SendReceipt reports whichever value is
     * current, so for a shown alert it is the post-notify time rather than the arrival time.
     */
    private long longTimeReceived = 0;

    /**
     * 5 × 60 × 1000 ms. Live and test alerts whose eventTime is older than this are still logged
     * but not shown; for example eventTime 1,000,000 and now 1,250,000 gives 1,300,000 >
     * 1,250,000, so the notification is posted.
     */
    private final static long FIVE_MINUTES = 300000;

    /**
     * Base request code for event-notification PendingIntents; adding Math.random()*1000 and
     * truncating gives 5001 to 6000.
     */
    private static int NOTIFICATION_EARTHQUAKE_ID = 5001;
    /**
     * Base request code for alert PendingIntents; with the random offset the codes fall in 6002 to
     * 7001, so they do not overlap the event-notification range.
     */
    private static int NOTIFICATION_ALERT_ID = 6002;
    private static final String EA_LOG_NOTIFICATION = "HomeActivity_ea_log_notification";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Stamped before any parsing so that receipt timing sent by SendReceipt reflects arrival
        // rather than processing.
        longTimeReceived = System.currentTimeMillis();

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Stays empty when the message has no data; HandleJSON then throws JSONException on the
        // missing messageType, which it catches and logs, so a notification-only message does
        // nothing beyond the log lines here.
        JSONObject data = new JSONObject();
        Log.i(TAG, "OG prio: " + remoteMessage.getOriginalPriority() + " prio: " + remoteMessage.getPriority());

        if (remoteMessage.getData().size() > 0) {
            Map<String, String> dataMap = remoteMessage.getData();

            // The JSONObject holds every value as a String, which is why numeric fields are later
            // read with getString and then Long.parseLong or Double.parseDouble.
            data = new JSONObject(dataMap);


        }

        // Runs for every message, with or without data, and before the notification body is
        // logged.
        HandleJSON(data, remoteMessage.getNotification(), remoteMessage);
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    /**
     * Branches on messageType to build, deduplicate, store and show notifications, then processes
     * deviceCommands. Any early return inside a branch (active notification with the same id,
     * event already in the log, no matching preference, failed insert) also skips the device
     * commands. Only JSONException is caught; a NumberFormatException from Long.parseLong,
     * Double.parseDouble or Integer.valueOf propagates out of the method.
     */
    private void HandleJSON(JSONObject data, RemoteMessage.Notification notification, RemoteMessage remoteMessage) {
        try {
            Log.d(TAG, "Raw data: " + data.toString());
            // Required key; when it is absent getString throws and the whole message, including
            // its device commands, is dropped.
            String type = data.getString("messageType");
            boolean drill = false;

            // Only the exact string "true" sets the flag; any other value or a missing key leaves
            // it false, which routes a TestEewAlert to the test branch instead of the drill
            // branch.
            if(data.has("isDrill") && data.getString("isDrill").equals("true") ) {
                drill = true;
            }

            // Fetched up front because only the SendReceipt command below uses it, after the
            // display branches have run.
            HeartbeatHelper heartbeatHelper = HeartbeatHelper.getInstance();
            // Live earthquake alert: raise volume, build the alert, skip it if the same
            // collapse-key id is already showing, log it, and post it only when the event is under
            // five minutes old.
            if (type.equals("EewAlert")) {
                String sourceId = data.getString("sourceId");
                Intent contentIntent = new Intent(getApplicationContext(), EarthquakeLogActivity.class);
                // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP brings
                // an existing EarthquakeLogActivity forward instead of stacking another.
                contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent.putExtra("OPTIONS", "Earthquake");
                contentIntent.putExtra("eventId", sourceId);
                // The event time is passed on as the raw string of epoch milliseconds, not a
                // formatted date.
                contentIntent.putExtra("eventTime", data.getString("eventTime"));
                // A random request code keeps separate alerts from sharing one PendingIntent,
                // which FLAG_UPDATE_CURRENT would otherwise overwrite with the latest extras; for
                // example a random value of 0.4567 gives 6002 + 456.7, truncated to 6458.
                PendingIntent contentIntentFinal = PendingIntent.getActivity(getApplicationContext(), (int) (NOTIFICATION_ALERT_ID+Math.random()*1000), contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                // Builds an android.resource URI from the package name and the raw resource id so
                // the notification can play a bundled sound.
                String path = "android.resource://" + getPackageName() + "/" + R.raw.myshake_early_warning_mellisa;
                final Uri soundUri = Uri.parse(path);


                double percent = 0.75;
                int msDuration = 17000;
                // Runs before the duplicate check below, so a repeated alert still raises the
                // volume for 17000 ms at 75 % of the maximum even though no new notification is
                // posted.
                setTempVolume(percent, msDuration);

                NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.img_drop_cover_hold_on)).build();


                // Formats with the device default locale and time zone, as weekday, month,
                // two-digit day, the literal word "at", 12-hour time, AM/PM marker and zone name.
                String dateTime = new SimpleDateFormat("EEE MMM dd 'at' hh:mm a z")
                        .format(new Date(Long.parseLong(data.getString("eventTime"))));
                String notifTitle = getString(R.string.alert_title);
                // Fills the alert_body resource with the magnitude as a double, the place text and
                // the formatted time, in that order.
                String notifMsg = getString(R.string.alert_body,
                        Double.parseDouble(data.getString("magnitude")),
                        data.getString("place"), dateTime);
                RemoteViews rv = new RemoteViews(App.getContext().getPackageName(), R.layout.alert_notification);
                rv.setTextViewText(R.id.alert_title, notifTitle);
                rv.setTextViewText(R.id.alert_body, notifMsg);
                rv.setImageViewBitmap(R.id.alert_image_drop,
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.img_drop_cover_hold_on));


                // The collapse key, parsed as an integer, is used as the notification id; if a
                // notification with that id is still in the status bar the message is treated as a
                // repeat and the method returns without logging or posting. A non-numeric collapse
                // key throws NumberFormatException.
                StatusBarNotification[] barNotifications = notificationManager.getActiveNotifications();
                for (StatusBarNotification sbn : barNotifications) {
                    if (sbn.getId() == Integer.valueOf(remoteMessage.getCollapseKey())) {
                        return;
                    }
                }

                // Logged before the freshness check, so an alert older than five minutes still
                // appears in the log without a notification; the callback ignores the insert
                // result.
                saveAlert("TYPE_ALERT", sourceId, Long.parseLong(data.getString("eventTime")), data.getString("place"), Double.parseDouble(data.getString("latitude")),
                        Double.parseDouble(data.getString("longitude")),
                        Double.parseDouble(data.getString("magnitude")),
                        new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                return false;
                            }
                        });

                // Example: an event 4 minutes old satisfies eventTime + 300000 > now and is shown;
                // one 6 minutes old fails and is only logged.
                if((Long.parseLong(data.getString("eventTime"))+ FIVE_MINUTES)>System.currentTimeMillis()) {
                    // On Android 8 and later the notification appears only if a channel with this
                    // exact id has been created.
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getBaseContext(), "AlertID_3.1.36.5")
                                    .setContentTitle(notifTitle)
                                    .setContentText(notifMsg)
                                    .setSmallIcon(R.drawable.alert_icon_white)
                                    .setContentIntent(contentIntentFinal)
                                    .setAutoCancel(true)
                                    .setSound(soundUri)
                                    .setLights(Color.RED, 1000, 1000)
                                    .setStyle(bigPictureStyle);

                    // Uses the collapse-key id, the same id the duplicate check above looks for,
                    // so a later message with that key replaces this notification.
                    notificationManager.notify(Integer.parseInt(remoteMessage.getCollapseKey()), mBuilder.build());

                    longTimeReceived = System.currentTimeMillis();
                    FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                    // Analytics record the alert as "alert" with the source id and the current
                    // time.
                    firebaseAnalyticsProvider.alertCreated("alert", sourceId, System.currentTimeMillis());
                }
            } else if (type.equals("TestEewAlert") && drill) {
                // Drill branch: reached only for TestEewAlert with isDrill "true". It does not
                // call setTempVolume and has no five-minute check, so a drill is posted whatever
                // its event time, once no notification with its id is showing.
                String sourceId = data.getString("sourceId");
                Intent contentIntent = new Intent(getApplicationContext(), EarthquakeLogActivity.class);
                contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent.putExtra("OPTIONS", "EarthquakeDrill");
                contentIntent.putExtra("eventId", sourceId);
                contentIntent.putExtra("eventTime", data.getString("eventTime"));
                PendingIntent contentIntentFinal = PendingIntent.getActivity(getApplicationContext(), (int) (NOTIFICATION_ALERT_ID+Math.random()*1000), contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


                String path = "android.resource://" + getPackageName() + "/" + R.raw.myshake_drill_alert;
                final Uri soundUri = Uri.parse(path);

                NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.drill_alert)).build();


                String dateTime = new SimpleDateFormat("EEE MMM dd 'at' hh:mm a z")
                        .format(new Date(Long.parseLong(data.getString("eventTime"))));
                String notifTitle = getString(R.string.drill_title);
                String notifMsg = getString(R.string.alert_body,
                        Double.parseDouble(data.getString("magnitude")),
                        data.getString("place"), dateTime);
                RemoteViews rv = new RemoteViews(App.getContext().getPackageName(), R.layout.alert_notification);
                rv.setTextViewText(R.id.alert_title, notifTitle);
                rv.setTextViewText(R.id.alert_body, notifMsg);
                rv.setImageViewBitmap(R.id.alert_image_drop,
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.drill_alert));


                StatusBarNotification[] barNotifications = notificationManager.getActiveNotifications();
                for (StatusBarNotification sbn : barNotifications) {
                    if (sbn.getId() == Integer.valueOf(remoteMessage.getCollapseKey())) {
                        return;
                    }
                }

                // Drills are logged under TYPE_DRILL_ALERT with the drill title string as location
                // text instead of the place from the payload.
                saveAlert("TYPE_DRILL_ALERT", sourceId, Long.parseLong(data.getString("eventTime")), getResources().getString(R.string.drill_title), Double.parseDouble(data.getString("latitude")),
                        Double.parseDouble(data.getString("longitude")),
                        Double.parseDouble(data.getString("magnitude")),
                        new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                return false;
                            }
                        });
                // Posted unconditionally after logging, on its own channel id, with the default
                // priority and the alarm category.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getBaseContext(), "DrillAlertId_3_1_36"
                        )
                                .setContentTitle(getResources().getString(R.string.drill_title))
                                .setContentText(notifMsg)
                                .setSmallIcon(R.drawable.alert_icon)
                                .setContentIntent(contentIntentFinal)
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setCategory(NotificationCompat.CATEGORY_ALARM)
                                .setAutoCancel(true)
                                .setLights(Color.YELLOW, 1000, 1000)
                                .setSound(soundUri)
                                .setStyle(bigPictureStyle);

                notificationManager.notify(Integer.parseInt(remoteMessage.getCollapseKey()), mBuilder.build());

                longTimeReceived = System.currentTimeMillis();
                FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                // Analytics tag is "drill" for this branch.
                firebaseAnalyticsProvider.alertCreated("drill", sourceId, System.currentTimeMillis());
            } else if (type.equals("TestEewAlert")) {
                // Test branch: TestEewAlert without the drill flag. Like the live alert it has the
                // five-minute check, but like the drill it leaves the volume unchanged.
                String sourceId = data.getString("sourceId");
                Intent contentIntent = new Intent(getApplicationContext(), EarthquakeLogActivity.class);
                contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent.putExtra("OPTIONS", "EarthquakeTest");
                contentIntent.putExtra("eventId", sourceId);
                contentIntent.putExtra("eventTime", data.getString("eventTime"));
                PendingIntent contentIntentFinal = PendingIntent.getActivity(getApplicationContext(), (int) (NOTIFICATION_ALERT_ID+Math.random()*1000), contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                String path = "android.resource://" + getPackageName() + "/" + R.raw.myshake_test_earthquake_alert;
                final Uri soundUri = Uri.parse(path);


                NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.test_alert)).build();


                String dateTime = new SimpleDateFormat("EEE MMM dd 'at' hh:mm a z")
                        .format(new Date(Long.parseLong(data.getString("eventTime"))));
                String notifTitle = getString(R.string.alert_test_title);
                String notifMsg = getString(R.string.alert_body,
                        Double.parseDouble(data.getString("magnitude")),
                        data.getString("place"), dateTime);
                RemoteViews rv = new RemoteViews(App.getContext().getPackageName(), R.layout.alert_notification);
                rv.setTextViewText(R.id.alert_title, notifTitle);
                rv.setTextViewText(R.id.alert_body, notifMsg);
                rv.setImageViewBitmap(R.id.alert_image_drop,
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.test_alert));


                StatusBarNotification[] barNotifications = notificationManager.getActiveNotifications();
                for (StatusBarNotification sbn : barNotifications) {
                    if (sbn.getId() == Integer.valueOf(remoteMessage.getCollapseKey())) {
                        return;
                    }
                }

                // Logged under TYPE_TEST_ALERT with the test_alert_text string as location text.
                saveAlert("TYPE_TEST_ALERT", sourceId, Long.parseLong(data.getString("eventTime")), getResources().getString(R.string.test_alert_text), Double.parseDouble(data.getString("latitude")),
                        Double.parseDouble(data.getString("longitude")),
                        Double.parseDouble(data.getString("magnitude")),
                        new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                return false;
                            }
                        });

                // Same five-minute freshness window as the live alert.
                if((Long.parseLong(data.getString("eventTime"))+FIVE_MINUTES)>System.currentTimeMillis()) {
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getBaseContext(), "TestAlertID_3_1_36"
                            )
                                    .setContentTitle(getResources().getString(R.string.test_alert_text))
                                    .setContentText(notifMsg)
                                    .setSmallIcon(R.drawable.alert_icon)
                                    .setContentIntent(contentIntentFinal)
                                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                                    .setAutoCancel(true)
                                    .setLights(Color.YELLOW, 1000, 1000)
                                    .setSound(soundUri)
                                    .setStyle(bigPictureStyle);

                    notificationManager.notify(Integer.parseInt(remoteMessage.getCollapseKey()), mBuilder.build());

                    longTimeReceived = System.currentTimeMillis();
                    FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                    // Analytics tag is "test" for this branch.
                    firebaseAnalyticsProvider.alertCreated("test", sourceId, System.currentTimeMillis());
                }
            } else if (type.equals("SilentMessage")){
                // Nothing to display; device commands are handled below

            } else if (type.equals("CustomNotification") ||
                    type.equals("GlobalNotification") ||
                    type.equals("TestCustomNotification") ||
                    type.equals("TestGlobalNotification")) {
                // User notification preferences loaded from the database; each entry is a
                // magnitude-only or magnitude-and-place rule that can be disabled.
                ArrayList<Notification> notifications = NotificationNetwork.getDatabaseNotifications();
                // Recent log rows used below to drop events that are already stored.
                ArrayList<LogResponse> logs = getLogs();

                String sourceId = data.getString("sourceId");
                // An event id already present in the log ends processing here, without analytics,
                // notification or device commands.
                if(logs.size() != 0) {
                    for (LogResponse myFire : logs) {
                        if (myFire.getEventID().equals(sourceId)) {
                            return;
                        }
                    }
                }
                // Set by the first enabled preference the event satisfies; with no enabled
                // preferences it stays false and the event is dropped.
                boolean magPlace = false;
                for (Notification n : notifications) {
                    if(!n.isEnabled()){
                        continue;
                    }
                    // Parsed inside the loop, so magnitude, latitude and longitude are read only
                    // when at least one enabled preference exists.
                    Double magnitude = Double.parseDouble(data.getString("magnitude"));
                    LatLng location = new LatLng(Double.parseDouble(data.getString("latitude")), Double.parseDouble(data.getString("longitude")));
                    // USER PREFERENCE CONDITIONS
                    if (n.getType() == 0) {
                        // MAG ALERT
                        if (n.getMagnitude() <= magnitude) {
                            // Magnitude-only rule (type 0) matches when its threshold is at or
                            // below the event magnitude; for example a threshold of 4.5 and a
                            // magnitude of 5.1 match.
                            magPlace = true;
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        // MAG + PLACE
                        Double distanceCheck = Intesity.distance(location.latitude, location.longitude, n.getLocation().latitude, n.getLocation().longitude);
                        // Place rule: the distance from Intesity.distance between the event and
                        // the preference location is compared with getRadiusMeters, and the
                        // magnitude threshold must also hold; for example a 50,000 radius and a
                        // distance of 30,000 pass the place test.
                        if (distanceCheck <= n.getRadiusMeters()) {
                            if (n.getMagnitude() <= magnitude) {
                                magPlace = true;
                                break;
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                    }
                }
                // No preference matched: record a negative receipt and stop, so nothing is stored
                // or shown.
                if (!magPlace) {
                    // record metrics
                    FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                    firebaseAnalyticsProvider.notificationReceived(false, sourceId);
                    return;
                }

                // record metrics
                FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                // A matching preference is recorded in analytics before the notification is built.
                firebaseAnalyticsProvider.notificationReceived(true, sourceId);

                // Title formatted from the notification_title resource with the magnitude and the
                // place text.
                String notifTitle = getString(R.string.notification_title,
                        Double.parseDouble(data.getString("magnitude")),
                        data.getString("place"));

                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                Date dateObj = new Date(Long.parseLong(data.getString("eventTime")));
                // Date and time are formatted separately with default-locale patterns and passed
                // as two arguments to notification_body.
                String notifMsg = getString(R.string.notification_body,
                        dateFormat.format(dateObj), timeFormat.format(dateObj));

                Intent contentIntent = new Intent(getApplicationContext(), EarthquakeLogActivity.class);
                contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                contentIntent.putExtra("OPTIONS", "Notification");
                contentIntent.putExtra("eventId", sourceId);
                // Event-notification request codes come from the 5001 to 6000 range.
                PendingIntent contentIntentFinal = PendingIntent.getActivity(getApplicationContext(), (int) (NOTIFICATION_EARTHQUAKE_ID+Math.random()*1000), contentIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                RemoteViews rv = new RemoteViews(App.getContext().getPackageName(), R.layout.alert_notification);
                // "title" is required here; a missing title throws JSONException before the event
                // is stored.
                rv.setTextViewText(R.id.alert_title, data.getString("title"));
                rv.setTextViewText(R.id.alert_body, data.getString("body"));
                // Chooses the location text to store: non-test types use "place" when present;
                // GlobalNotification and CustomNotification without a place take the text after "
                // at " in the title; test types keep the title.
                String theTitle = data.getString("title");
                if (data.has("place") && !data.getString("messageType").equals("TestGlobalNotification") && !data.getString("messageType").equals("TestCustomNotification")) {
                    theTitle = data.getString("place");
                } else if (!data.has("place") && (data.getString("messageType").equals("GlobalNotification") || data.getString("messageType").equals("CustomNotification"))) {
                    // Use the part of the title after " at " as the location text
                    String[] split = theTitle.split(" at ");
                    // Only an exact two-part split is used; for "M 4.2 Earthquake at Somewhere"
                    // the stored text becomes "Somewhere", while a title with no " at " or with
                    // two of them stays unchanged.
                    if (split.length == 2) theTitle = split[1];
                }
                // Single-element array so the anonymous callback can change it; saveAlert calls
                // the callback synchronously on this thread, so the value is final by the check
                // below. A callback with arg1 of -1 clears it, and nothing sets it back to true.
                final boolean[] boooer = {true};
                // Real notifications are logged as TYPE_NOTIFICATION and test ones as
                // TYPE_TEST_NOTIFICATION; both go through the same insert.
                if (!data.getString("messageType").equals("TestCustomNotification") && !data.getString("messageType").equals("TestGlobalNotification")) {
                    saveAlert("TYPE_NOTIFICATION", sourceId, Long.parseLong(data.getString("eventTime")), theTitle, Double.parseDouble(data.getString("latitude")),
                            Double.parseDouble(data.getString("longitude")),
                            Double.parseDouble(data.getString("magnitude")),
                            new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if (msg.arg1 == -1) {
                                        boooer[0] = false;
                                    }
                                    return false;
                                }
                            });
                } else {
                    saveAlert("TYPE_TEST_NOTIFICATION", sourceId, Long.parseLong(data.getString("eventTime")), theTitle, Double.parseDouble(data.getString("latitude")),
                            Double.parseDouble(data.getString("longitude")),
                            Double.parseDouble(data.getString("magnitude")),
                            new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if (msg.arg1 == -1) {
                                        boooer[0] = false;
                                    }
                                    return false;
                                }
                            });
                }

                // A failed insert, such as a constraint violation on an already stored event,
                // suppresses the notification and also skips the device commands.
                if (!boooer[0]) return;

                // Uses its own channel id with the message category, so these posts do not share
                // the alert channels' sound and light settings.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getBaseContext(), "NotificationID_1"
                        )
                                .setContentTitle(notifTitle)
                                .setContentText(notifMsg)
                                .setSmallIcon(R.drawable.alert_icon_white)
                                .setContentIntent(contentIntentFinal)
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                .setAutoCancel(true);

                // A random id from 0 to 999 makes each event its own notification instead of
                // replacing the previous one by collapse key.
                notificationManager.notify((int) (Math.random()*1000), mBuilder.build());


            } else if (type.equals("GeneralMessage")) {
                // A general message is stored only when the FCM notification payload exists;
                // "sentTime" must be present and numeric, and getLong accepts it as a numeric
                // string.
                if (notification != null) {
                    saveMessage(notification.getTitle(), notification.getBody(), data.getLong("sentTime"));
                }
            }
            // isNull is true both for a missing key and for a JSON null, so commands run only when
            // the field holds a value.
            if (!data.isNull("deviceCommands")) {
                // The list is split on commas without trimming, so an entry with surrounding
                // spaces, or any unknown name, matches no case and is ignored.
                String[] commands = data.getString("deviceCommands").split(",");
                for (String command : commands) {
                    switch (command) {
                        /**
                         * Start recording after the given delay
                         */
                        case "StartRecording":
                            // "afterMillis" must be an integer string; a missing key throws
                            // JSONException and aborts any commands after this one.
                            int startTime = Integer.parseInt(data.getString("afterMillis"));
                            ScheduleTasks.getInstance().startRecording(startTime);
                            break;
                            /**
                             * Sends a receipt back to the server confirming the message was received
                             */
                        case "SendReceipt":
                            // The device UUID is reported to analytics with the receipt.
                            String deviceId = Utils.getDefaultDeviceUuid(getApplicationContext());
                            String sourceId = data.getString("sourceId");
                            // "SilentAlert" matches none of the display branches above, so such a
                            // message only reaches this point and produces the silent-event
                            // receipt.
                            if (data.getString("messageType").equals("SilentAlert")) {
                                // analytics
                                FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                                // Receipt and analytics both use longTimeReceived, so the
                                // message's eventId, systemMessageId and runId are all required
                                // for this path.
                                firebaseAnalyticsProvider.silentEvent(data.getString("eventId"), deviceId, data.getString("systemMessageId"), data.getString("runId"), longTimeReceived);

                                heartbeatHelper.sendMessageConfirmedAlert(data.getString("eventId"), sourceId, "SendReceipt", longTimeReceived, data.getString("runId"), data.getString("systemMessageId"), null);
                            } else if (data.getString("messageType").equals("EewAlert") || data.getString("messageType").equals("TestEewAlert")) {
                                // EewAlert and TestEewAlert receipts go through the alert
                                // analytics event and the same confirmed-alert heartbeat.
                                FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                                firebaseAnalyticsProvider.alertEvent(data.getString("eventId"), deviceId, data.getString("systemMessageId"), data.getString("runId"), longTimeReceived);
                                heartbeatHelper.sendMessageConfirmedAlert(data.getString("eventId"), sourceId, "SendReceipt", longTimeReceived, data.getString("runId"), data.getString("systemMessageId"), null);
                            } else {
                                // Any other message type sends a plain confirmation, which needs
                                // only eventId and sourceId.
                                heartbeatHelper.sendMessageConfirmed(data.getString("eventId"), sourceId, "SendReceipt", longTimeReceived, null);
                            }
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            // The message is dropped with only a log line; the state set before the exception,
            // such as a posted notification or a changed volume, stays as it is.
            Log.e(TAG, e.getLocalizedMessage());
            // Fail and don't do anything. If a json error occurs then something is wrong.
        }
    }

    /**
     * Temporarily raises the notification stream to percent of its maximum and, when Do Not
     * Disturb is off, takes the ringer out of silent or vibrate; the original values are restored
     * after msDuration by scheduleTasks.
     */
    private void setTempVolume(double percent, int msDuration)
    {
        AudioManager audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Captured before any change so scheduleTasks can restore the original mode.
        int currentRM = audio.getRingerMode();

        NotificationManager notif = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        int filter = notif.getCurrentInterruptionFilter();

        // The ringer is only touched when the interruption filter lets all notifications through;
        // under Do Not Disturb the mode is left alone.
        if (filter == NotificationManager.INTERRUPTION_FILTER_ALL){
            if(currentRM == AudioManager.RINGER_MODE_SILENT || currentRM == AudioManager.RINGER_MODE_VIBRATE){
                try{
                    // Changing the ringer mode can be refused with a SecurityException; it is
                    // printed and the mode stays as it was.
                    audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                } catch (SecurityException e){
                    e.printStackTrace();
                }
            }
        }

        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        int newVolume = (int) (maxVolume * percent);

        // The volume is never lowered, and the restore is scheduled only when the volume was raised
        // or the ringer mode was changed. For example, with a maximum of 15 and 0.75 the target is
        // 11; from 6 it is set to 11 and put back to 6 after msDuration.
        if(currentVolume < newVolume) {
            audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, newVolume, 0);
        }
        // Comparing the captured mode with the current one detects whether setRingerMode
        // succeeded, which also requires a restore.
        if(currentVolume < newVolume || currentRM != audio.getRingerMode()) {
            scheduleTasks(currentVolume, currentRM, msDuration);
        }
    }

    /**
     * Reads every row returned by the SELECT_ALL_REPORTS_1HOUR query into LogResponse objects; the
     * custom-notification branch uses the list to spot event ids that are already stored. An empty
     * result gives an empty list.
     */
    private ArrayList<LogResponse> getLogs() {
        ArrayList<LogResponse> responses = new ArrayList<>();

        DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
        SQLiteDatabase mDatabase = databaseManager.openUI(false);
        // The transaction is never marked successful, so endTransaction ends it without
        // committing; this path only reads.
        mDatabase.beginTransaction();
        String temp = DatabaseContract.EarthquakeLogTable.SELECT_ALL_REPORTS_1HOUR;
        Cursor cursor = mDatabase.rawQuery(temp, new String[] {});
        // On an empty result the transaction, cursor and database are released before returning,
        // the same cleanup the normal path does at the end.
        if(cursor.getCount() == 0) {
            // Database empty
            if (mDatabase != null) {
                // EndTransaction
                mDatabase.endTransaction();
            }
            cursor.close();
            databaseManager.closeUI();
            return responses;
        }

        // Column indexes are resolved once; getColumnIndexOrThrow throws IllegalArgumentException
        // if the query lacks any of these columns.
        int _eventId =  cursor.getColumnIndexOrThrow("event_id");
        int _sourceType =  cursor.getColumnIndexOrThrow("source_type");
        int _magnitude =  cursor.getColumnIndexOrThrow("magnitude");
        int _location =  cursor.getColumnIndexOrThrow("location_text");
        int _time =  cursor.getColumnIndexOrThrow("event_time");
        int _earthquake_latitude = cursor.getColumnIndexOrThrow("event_latitude");
        int _earthquake_longitude = cursor.getColumnIndexOrThrow("event_longitude");
        int _user_latitude = cursor.getColumnIndexOrThrow("user_latitude");
        int _user_longitude = cursor.getColumnIndexOrThrow("user_longitude");
        int _shakingLevel =  cursor.getColumnIndexOrThrow("shaking_level");
        int _roadDamage = cursor.getColumnIndexOrThrow("road_damage");
        int _buildingDamage = cursor.getColumnIndexOrThrow("building_damage");

        // The returned list of log items
        if (cursor.moveToFirst()) {
            do {
                String eventID = cursor.getString(_eventId);
                Double magnitude = cursor.getDouble(_magnitude);
                String sourceType = cursor.getString(_sourceType);
                String locationText = cursor.getString(_location);
                Long eventTime = cursor.getLong(_time);
                LatLng userLocation = new LatLng(cursor.getDouble(_user_latitude), cursor.getDouble(_user_longitude));
                LatLng earthquakeLocation = new LatLng(cursor.getDouble(_earthquake_latitude), cursor.getDouble(_earthquake_longitude));
                int shakingLevel = cursor.getInt(_shakingLevel);
                int roadDamage = cursor.getInt(_roadDamage);
                int buildingDamage = cursor.getInt(_buildingDamage);
                // Each row becomes one LogResponse, including the user location and the shaking
                // and damage levels as stored.
                responses.add(new LogResponse(eventID, sourceType, locationText, magnitude, eventTime, earthquakeLocation, userLocation, shakingLevel, roadDamage, buildingDamage));
            } while (cursor.moveToNext());
        }
        if (mDatabase != null) {
            // EndTransaction
            mDatabase.endTransaction();
        }
        cursor.close();
        databaseManager.closeUI();
        return responses;
    }

    // Saving the GENERAL message from Firebase into the sqlite database
    private void saveMessage(String title, String body, long timeStamp) {
        // Opens the UI database writable; the transaction is committed only when the insert did
        // not return -1.
        DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
        SQLiteDatabase mDatabase = databaseManager.openUI(true);
        mDatabase.beginTransaction();
        SQLiteStatement statement = mDatabase
                .compileStatement("INSERT INTO message_table (title_label, body_label, timestamp) VALUES (?,?,?);");
        // bindString rejects null and the columns are NOT NULL, so a missing title or body is
        // stored as an empty string.
        statement.bindString(1, title == null ? "" : title);
        statement.bindString(2, body == null ? "" : body);
        statement.bindLong(3, timeStamp);
        long val;
        try {
            // executeInsert returns the new row id, or -1 when the row is not inserted.
            val = statement.executeInsert();
        } catch (SQLiteConstraintException eSQLite) {
            // A constraint failure sets val to 0, so it takes the else branch below and the empty
            // transaction is marked successful.
            val = 0;
            if (Constants.DEBUG_MODE)
                Log.d("Database write", "unable to insert the record!");
            eSQLite.printStackTrace();
        }
        statement.close();
        if (val == -1) {
            if (Constants.DEBUG_MODE)
                Log.d("Database write", "unable to insert the record!");
        } else {
            mDatabase.setTransactionSuccessful();
        }
        if (mDatabase != null) {
            mDatabase.endTransaction();
        }
        // Released after the transaction ends, matching the openUI call above.
        databaseManager.closeUI();
    }

    /**
     * Inserts one row into mylog_table and reports the outcome through callback: arg1 -1 on
     * failure and 1 on success. eventId, type and locationText must be non-null because bindString
     * rejects null, and the Double and Long arguments must be non-null because they are unboxed.
     */
    private void saveAlert(String type, String eventId, Long eventTime, String locationText,
                           Double event_latitude, Double event_longitude,
                           Double mag, Handler.Callback callback) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(App.getContext());
        SQLiteDatabase mDatabase = databaseManager.openUI(true);
        mDatabase.beginTransaction();
        SQLiteStatement statement = mDatabase
                .compileStatement("INSERT INTO mylog_table (event_id, source_type, location_text, magnitude, event_time, event_latitude, event_longitude, user_latitude, user_longitude, shaking_level, road_damage, building_damage) VALUES (?,?,?,?,?,?,?,?,?,?,?,?);");
        statement.bindString(1, eventId);
        statement.bindString(2, type);
        statement.bindString(3, locationText);
        statement.bindDouble(4, mag);
        statement.bindLong(5, eventTime);
        statement.bindDouble(6, event_latitude);
        statement.bindDouble(7, event_longitude);
        // The user location is stored as 0.0, 0.0 and the shaking, road and building fields as -1
        // for every row inserted here.
        statement.bindDouble(8, 0.0);
        statement.bindDouble(9, 0.0);
        statement.bindLong(10, -1);
        statement.bindLong(11, -1);
        statement.bindLong(12, -1);
        // Created with arg1 = -1 so any failure path hands the callback the failure value; the
        // callback is called directly, not through a Handler, so it runs before saveAlert returns.
        Message message = new Message();
        message.arg1 = -1;
        long val;
        try {
            val = statement.executeInsert();
        } catch (SQLiteConstraintException eSQLite) {
            // A constraint violation calls the callback with -1 here, and because val becomes 0
            // the else branch below then sets arg1 to 1 and calls it again on the same Message.
            val = 0;
            if (Constants.DEBUG_MODE)
                Log.d("Database write", "unable to insert the record!");
            if (callback != null) callback.handleMessage(message);
            eSQLite.printStackTrace();
        }
        statement.close();
        if (val == -1) {
            if (Constants.DEBUG_MODE)
                Log.d("Database write", "unable to insert the record!");
            if (callback != null) callback.handleMessage(message);
        } else {
            message.arg1 = 1;
            if (callback != null) callback.handleMessage(message);
            // Committed only on this path; a -1 result leaves the transaction to end without
            // committing.
            mDatabase.setTransactionSuccessful();
        }
        if (mDatabase != null) {
            mDatabase.endTransaction();
        }
        databaseManager.closeUI();
    }

    /**
     * Posts the restore to the main looper after msDuration milliseconds, for example 17000 ms
     * from setTempVolume. The ringer is restored only if Do Not Disturb is still off at that
     * moment, while the notification volume is always set back to the captured value, even if it
     * was changed in the meantime.
     */
    private void scheduleTasks(final int currentVolume, final int currentRM, final int msDuration) {
        Handler handler = new Handler(Looper.getMainLooper());

        // Run the task after specified time
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                NotificationManager notif = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                int filter = notif.getCurrentInterruptionFilter();
                if (filter == NotificationManager.INTERRUPTION_FILTER_ALL) {
                    try {
                        // May throw SecurityException when the ringer mode cannot be changed; it
                        // is printed and the volume is still restored.
                        audio.setRingerMode(currentRM);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, currentVolume, 0);
            }
        }, msDuration);
    }

    /**
     * Unmarshals a raw data map with the configured formatter. EEW_TRIGGER payloads either update
     * the endpoint URLs or go to notifyStateMachine, and ALERT payloads are checked against the
     * stored magnitude and distance preferences. A null or empty map returns at once.
     */
    private void sendNotification(Map<String, String> payload) {
        if(payload == null || payload.size() == 0) {
            if (Constants.DEBUG_MODE) Log.d(TAG, "No message. This is weird!");
            return;
        }

        SharedPreferences sharedPref =
                PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());

        // initialize must run before unMarshall; destroy at the end releases the formatter after a
        // message is handled.
        FormatterFactory formatterFac = new FormatterFactory(this);
        BaseFormatter formatter = formatterFac.getFormatter();
        formatter.initialize();

        PushMessagePojo pushMsg;
        try {
            // Any exception from unMarshall is treated as malformed data and ends handling with a
            // warning.
            pushMsg = formatter.unMarshall(payload);
        }catch (Exception e) {
            Log.w(TAG, "Mal-formed data received ???");
            return;
        }
        if(pushMsg == null) {
            if (Constants.DEBUG_MODE) Log.d(TAG, "No message. This is weird!");
        } else {
            PushMessagePojo.TYPE msgType = pushMsg.getType();

            if(msgType.equals(PushMessagePojo.TYPE.EEW_TRIGGER)) {
                String message = (String)pushMsg.getPayload();
                // A payload wrapped in braces is taken as a JSON endpoint configuration; anything
                // else, including null, is treated as a trigger options string.
                if (message != null && message.startsWith("{") && message.endsWith("}")) {
                    EndPointConfigurator epc = EndPointConfigurator.getInstance(this);
                    epc.parse(message);
                    String masUrl = epc.getMASUrl();
                    String sdbUrl = epc.getSDBUrl();
                    String llsUrl = epc.getLLSUrl();
                    String catsUrl = epc.getCATUrl();
                    String hbaUrl = epc.getHBAUrl();

                    Log.d(TAG, "masUrl: " + masUrl + "\nsdbUrl: " + sdbUrl + "\nllsUrl: " + llsUrl + "\nhbaUrl: " + hbaUrl);
                    // Persist the new end points
                    epc.persistEndPointUrls(masUrl, sdbUrl, llsUrl, catsUrl, hbaUrl);
                } else {
                    notifyStateMachine(message);
                }
            } else if (msgType.equals(PushMessagePojo.TYPE.ALERT)) {
                // Alert handling is on unless the "eventkey" preference has been set to false.
                Boolean isNotifyEvent = sharedPref.getBoolean("eventkey", true);
                if(isNotifyEvent) {
                    PushAlertPojo alert = (PushAlertPojo) pushMsg.getPayload();
                    if(alert == null) {
                        if (Constants.DEBUG_MODE) Log.d(TAG, "Oops! No payload found for the alert message");
                    } else {
                        Float mag = alert.getMag();
                        String alertId = alert.getId();

                        // Without a location in the alert the event is placed at 0.0, 0.0.
                        Double latitude = 0.0;
                        Double longitude = 0.0;
                        LocationPojo loc = alert.getL();
                        if(loc != null) {
                            latitude = loc.getLatitude();
                            longitude = loc.getLongitude();
                        }

                        // Distance limit in kilometres, with -1 meaning no limit; the default
                        // magnitude threshold is 6.0.
                        int dist = sharedPref.getInt("distancekey", -1);
                        Float minMag = sharedPref.getFloat("magnitudekey", 6.0f);

                        // Written as !(mag < minMag), so a magnitude equal to the threshold
                        // passes; for example 6.0 against the default 6.0 continues to the
                        // distance test.
                        if(!(mag < minMag)) {
                            Location currentLoc = getLocation();
                            // The provider name only labels this Location; it is used just to
                            // compute a distance.
                            Location event = new Location("dummyProvider");
                            event.setLatitude(latitude);
                            event.setLongitude(longitude);
                            // distanceTo returns metres, which is why the kilometre preference is
                            // multiplied by 1000 below.
                            float diff = currentLoc.distanceTo(event);

                            // Example: dist 100 allows up to 100,000 m, so an event 80,000 m away
                            // passes; dist -1 passes at any distance.
                            if((dist == -1 || !(diff > (dist * 1000)))
                                    && alert.getCategory() == PushAlertPojo.CATEGORY.EARTHQUAKE) {
                                alert.getProvider();
                            }
                        }
                    }
                }
            }
        }
        formatter.destroy(); /* Clean up resources */
    }

    /**
     * Returns the best last-known fix: GPS against network chosen by Utils.isBetterLocation,
     * otherwise whichever of them exists, then the passive provider. Without location permission,
     * or with no fix at all, it returns a new "network" Location at latitude 0.0 and longitude
     * 0.0.
     */
    private Location getLocation() {
        Location currentLoc = new Location("network");
        Location gps_loc = null, net_loc = null;
        LocationManager locationManager = (LocationManager) getApplicationContext()
                .getSystemService(LOCATION_SERVICE);
        // getLastKnownLocation requires one of these permissions, so the providers are read only
        // when fine or coarse location is granted.
        if (ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(App.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            net_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gps_loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location passive_loc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            //if there are both values use the latest one
            if (gps_loc != null && net_loc != null) {
                if (Utils.isBetterLocation(gps_loc, net_loc)) {
                    currentLoc = gps_loc;
                } else {
                    currentLoc = net_loc;
                }
            } else if (gps_loc != null && net_loc == null) {
                currentLoc = gps_loc;
            } else if (gps_loc == null && net_loc != null) {
                currentLoc = net_loc;
            } else if (passive_loc != null) {
                currentLoc = passive_loc;
            }
            if (currentLoc != null) {
                // Saved under "current_location" as the string from Coordinates.mgrsFromLatLon
                // with all spaces removed.
                String myLocation = Coordinates.mgrsFromLatLon(currentLoc.getLatitude(), currentLoc.getLongitude()).replace(" ", "");

                SharedPreferences sharedPref =
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor ed = sharedPref.edit();
                ed.putString("current_location", myLocation);
                // apply writes the preference asynchronously, so the method returns without
                // waiting for the disk.
                ed.apply();
            }
        }
        return currentLoc;
    }

    /**
     * The leading character of options selects the action: 1 and 4 start or extend recording, 2
     * stops the state-machine service, 3 requests a heartbeat. What is done depends on which of
     * the activity and the sensor service are running. For 1 and 4 the string is split on ';' and
     * field 9 is a duration in seconds.
     */
    private void notifyStateMachine(String options) {
        if(options == null) { Log.d(TAG, "'options' is null! return"); return;}
        boolean activityRunning = Utils.isActivityRunning();
        boolean serviceRunning = Utils.isSensorServiceRunning();

        GlobalApplicationState gas = GlobalApplicationState.getInstance();
        long offsetTime = 0;
        if(gas != null) {
            offsetTime = gas.getOffsetTime();
        }
        // Heartbeat timestamps are corrected by the application's offset time, or left unadjusted
        // when GlobalApplicationState is unavailable.
        long timeStamp = System.currentTimeMillis() + offsetTime;

        if(activityRunning && serviceRunning) {
            if(options.startsWith("1") || options.startsWith("4")) {
                String[] tokens = options.split(";");
                // Read outside the try, so an options string with fewer than ten ';'-separated
                // fields throws ArrayIndexOutOfBoundsException out of this method.
                String duration = tokens[9];
                try {
                    long durationLong = Long.parseLong(duration);
                    // With the service running, a positive duration is handed to the existing
                    // service in milliseconds; for example "30" becomes 30000 ms with trigger 4
                    // for a "4" prefix or 5 for a "1" prefix. Zero or negative durations change
                    // nothing.
                    if(durationLong > 0) {
                        if(gas != null && gas.getSensorService() != null ) {
                            if (options.startsWith("4")) {
                                gas.getSensorService().setDuration(durationLong * 1000, (short) 4);
                            } else {
                                gas.getSensorService().setDuration(durationLong * 1000, (short) 5);
                            }
                        }
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }

            } else if(options.startsWith("2")) {
                // stopService needs only the target component; the OPTIONS extra travels with the
                // Intent.
                Intent intent = new Intent(this, StateMachineSensorService.class);
                intent.putExtra("OPTIONS", options);
                stopService(intent);

            } else if(options.startsWith("3")) {
                if(gas != null && gas.getSensorService() != null) {
                    SensorService service = gas.getSensorService();
                    // The running service builds and sends its own heartbeat.
                    service.requestHeartBeatMessage();
                }
            }

        }  else if(activityRunning && !serviceRunning)  {
            if(options.startsWith("1") || options.startsWith("4")) {

                String[] tokens = options.split(";");
                String duration = tokens[9];
                try {
                    long durationLong = Long.parseLong(duration);
                    // The activity is up but the service is not, so the service is started with
                    // the options; TRIGGER is added only for a positive duration.
                    Intent intent = new Intent(this, StateMachineSensorService.class);
                    intent.putExtra("OPTIONS", options);
                    if(durationLong > 0) {
                        if (options.startsWith("4")) {
                            intent.putExtra("TRIGGER", (short) 4);
                        } else {
                            intent.putExtra("TRIGGER", (short) 5);
                        }
                    }
                    startService(intent);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            } else if(options.startsWith("2")) {
                Intent intent = new Intent(this, StateMachineSensorService.class);
                intent.putExtra("OPTIONS", options);
                stopService(intent);
            } else if(options.startsWith("3")) {
                // Without a running service the heartbeat is sent directly with zeroed sensor
                // fields and the current node and settings version from FirebaseConfigChange.
                ServerUtilities.sendHeartBeatMessage(this, 0,
                        Utils.getDefaultDeviceUuid(this.getApplicationContext()),
                        (short)2,
                        (short)0,
                        timeStamp,
                        0, 0, 0, 0, 0, 0, 0, 0,0,0,0, (short) 0,0,
                        FirebaseConfigChange.getInstance().currentNode,
                        Integer.toString(FirebaseConfigChange
                                .getInstance().getCurrentSettings().getAnnVersion()));
            }
        }
        else if(!activityRunning && !serviceRunning) {
            if(options.startsWith("1") || options.startsWith("4")) {
                String[] tokens = options.split(";");
                String duration = tokens[9];
                try {
                    // In this state the duration is parsed but not tested, so the service starts
                    // with a TRIGGER even for a zero duration; the parse still makes a non-numeric
                    // value skip the start.
                    long durationLong = Long.parseLong(duration);

                    if (options.startsWith("4")) {
                        Intent intent = new Intent(this, StateMachineSensorService.class);
                        intent.putExtra("OPTIONS", options);
                        intent.putExtra("TRIGGER", (short) 4);
                        startService(intent);
                    } else {
                        Intent intent = new Intent(this, StateMachineSensorService.class);
                        intent.putExtra("OPTIONS", options);
                        intent.putExtra("TRIGGER", (short) 5);
                        startService(intent);
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }

            } else if(options.startsWith("2")) {
                // With neither component running, a stop request only reports a heartbeat, since
                // there is no service to stop.
                ServerUtilities.sendHeartBeatMessage(this, 0,
                        Utils.getDefaultDeviceUuid(this.getApplicationContext()),
                        (short)2,
                        (short)0,
                        timeStamp,
                        0, 0, 0, 0, 0, 0, 0, 0,0,0,0, (short) 0,0,
                        FirebaseConfigChange.getInstance().currentNode,
                        Integer.toString(FirebaseConfigChange
                                .getInstance().getCurrentSettings().getAnnVersion()));
            } else if(options.startsWith("3")) {
                ServerUtilities.sendHeartBeatMessage(this, 0,
                        Utils.getDefaultDeviceUuid(this.getApplicationContext()),
                        (short)2,
                        (short)0,
                        timeStamp,
                        0, 0, 0, 0, 0, 0, 0, 0,0,0,0, (short) 0,0,
                        FirebaseConfigChange.getInstance().currentNode,
                        Integer.toString(FirebaseConfigChange
                                .getInstance().getCurrentSettings().getAnnVersion()));
            } else if(options.startsWith("4")) {
                Intent intent = new Intent(this, StateMachineSensorService.class);
                intent.putExtra("OPTIONS", options);
                intent.putExtra("TRIGGER", (short) 4);
                startService(intent);
            }
        } else if(!activityRunning && serviceRunning) {
            if(options.startsWith("1") || options.startsWith("4")) {
                String[] tokens = options.split(";");
                String duration = tokens[9];
                try {
                    long durationLong = Long.parseLong(duration);
                    if(durationLong > 0) {
                        if(gas != null && gas.getSensorService() != null ) {
                            if (options.startsWith("4")) {
                                gas.getSensorService().setDuration(durationLong * 1000, (short) 4);
                            } else {
                                gas.getSensorService().setDuration(durationLong * 1000, (short) 5);
                            }
                        }
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }
            } else if(options.startsWith("2")) {
                Intent intent = new Intent(this, StateMachineSensorService.class);
                intent.putExtra("OPTIONS", options);
                stopService(intent);
            } else if(options.startsWith("3")) {
                if (gas != null && gas.getSensorService() != null) {
                    SensorService service = gas.getSensorService();
                    service.requestHeartBeatMessage();
                } else {
                    // Fallback when the service instance is unavailable; this heartbeat uses -1
                    // where the other direct heartbeats use 0.
                    ServerUtilities.sendHeartBeatMessage(this, 0,
                            Utils.getDefaultDeviceUuid(this.getApplicationContext()),
                            (short)2,
                            (short)0,
                            timeStamp,
                            0, 0, 0, 0, 0, 0, 0, 0,0,0,0, (short) -1,0,
                            FirebaseConfigChange.getInstance().currentNode,
                            Integer.toString(FirebaseConfigChange
                                    .getInstance().getCurrentSettings().getAnnVersion()));
                }
            }
        } else {
            // Reached when none of the four running-state combinations above matches.
            ServerUtilities.sendHeartBeatMessage(this, 0,
                    Utils.getDefaultDeviceUuid(this.getApplicationContext()),
                    (short)2,
                    (short)0,
                    timeStamp,
                    0, 0, 0, 0, 0, 0, 0, 0,0,0,0, (short) -1,0,
                    FirebaseConfigChange.getInstance().currentNode,
                    Integer.toString(FirebaseConfigChange
                            .getInstance().getCurrentSettings().getAnnVersion()));
        }
    }

    /**
     * Sends the markers string to in-process receivers registered for the GET_USGS action via
     * LocalBroadcastManager, flagged as an alert update; a null string sends nothing.
     */
    private void notifyUSGSInfo(String markers) {
        if (markers != null) {
            Intent intent = new Intent();
            intent.setAction("com.dt.myshake.GET_USGS");
            intent.putExtra("MARKERS", markers);
            intent.putExtra("ALERT_UPDATE", true);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(intent);
        }
    }

    @Override
    public void onNewToken(String refreshToken) {
        Log.d(TAG, "Refreshed token received");

        String existingToken;
        // The last confirmed token is kept under the "token" preference; the callback below writes
        // it only after the server accepts the new token.
        existingToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("token", refreshToken);

        // Do nothing if we've already sent this token to the server.
        if(refreshToken.equals(existingToken)){
            FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
            firebaseAnalyticsProvider.fcmTokenUpdate("service", false);
            return;
        }

        // Callback to handle the success or failure response of sending the new token to the server.
        final String token = refreshToken;
        // Runs when SendFCMToken reports back; arg1 of 1 means the server accepted the token, and
        // any other value leaves the stored token unchanged so a later refresh tries again.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // If success, store the new token in the phone's memory.
                if(msg.arg1 == 1){
                    FCMTokenList tokens = new FCMTokenList();
                    // Existing entries are loaded from preferences first so that save writes the
                    // new token with a timestamp alongside them instead of replacing them.
                    tokens.addFromPreferences();
                    tokens.add(token, System.currentTimeMillis());
                    tokens.save();
                    FirebaseAnalyticsProvider firebaseAnalyticsProvider = FirebaseAnalyticsProvider.getInstance();
                    firebaseAnalyticsProvider.fcmTokenUpdate("service", true);
                    // Written last, after the list is saved and analytics are recorded, so the
                    // early-return comparison only treats a token as sent once the server has
                    // accepted it.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("token", token).apply();
                }
                return false;
            }
        };

        // Sends the new token to the server.
        SendFCMToken sendFCMToken = new SendFCMToken(refreshToken, callback);
    }




}
