/*
 * Handles pushed message intents on the IntentService worker thread. In onHandleIntent, a message
 * whose "options" extra is wrapped in braces updates and persists endpoint URLs through
 * EndPointConfigurator, while any other options string goes to sendNotification as a legacy
 * command. sendNotification dispatches on the leading character '1' to '4' and on whether the
 * activity and the sensor service are running. The possible actions are: changing a live
 * SensorService's trigger duration, starting or stopping StateMachineSensorService with the
 * options attached, asking the service for a heartbeat, or sending one directly through
 * ServerUtilities. onHandleIntent ends by completing the wakeful intent so the receiver's wake
 * lock is released.
 */
package com.dt.myshake.service.messaging;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dt.myshake.configuration.EndPointConfigurator;
import com.dt.myshake.firebase.FirebaseConfigChange;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.service.SensorService;
import com.dt.myshake.service.StateMachineSensorService;
import com.dt.myshake.utils.ServerUtilities;
import com.dt.myshake.utils.Utils;

public class GCMIntentService extends IntentService {

    private static final String TAG = "GCMIntentService";

    public static final int NOTIFICATION_ID = 1;
    NotificationCompat.Builder builder;

    public GCMIntentService() {
        // The name labels IntentService's single worker thread, on which intents are handled one
        // at a time.
        super("GcmIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // getInstance builds a new nested GoogleCloudMessaging object per call; getMessageType
        // takes the received intent.
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // An intent with empty extras skips all handling but still reaches the wakeful completion
        // below.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type. Since it is likely that
             * GCM will be extended in the future with new message types, just
             * ignore any message types you're not interested in, or that you
             * don't recognize.
             */
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                // send errors are ignored
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                // deleted-message notices are ignored
            // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // Logs the whole extras bundle, including any options string.
                Log.i(TAG, "Received: " + extras.toString());
                // GCMs with empty payload result in null value of "options" - be sure to check
                String options = intent.getStringExtra("options");

                // a JSON object holds the endpoint URLs (masUrl, sdbUrl, llsUrl, catUrl, hbaUrl)
                if (options != null && options.startsWith("{") && options.endsWith("}")) {
                    // Only a string starting with '{' and ending with '}' is treated as
                    // configuration, so "{...}" lands here while "1;...;30" goes to
                    // sendNotification; parse runs before the five getters, whose values pass
                    // straight to persistEndPointUrls.
                    EndPointConfigurator epc = EndPointConfigurator.getInstance(this);
                    epc.parse(options);

                    String masUrl = epc.getMASUrl();
                    String sdbUrl = epc.getSDBUrl();
                    String llsUrl = epc.getLLSUrl();
                    String catUrl = epc.getCATUrl();
                    String hbaUrl = epc.getHBAUrl();

                    Log.d(TAG, "masUrl: " + masUrl + "\nsdbUrl: " + sdbUrl + "\nllsUrl: " + llsUrl + "\nhbaUrl: " + hbaUrl);
                    epc.persistEndPointUrls(masUrl, sdbUrl, llsUrl, catUrl, hbaUrl);
                } else {
                    // we have non-modified/legacy command
                    sendNotification(this, options);
                }
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Handles a legacy command string; its leading digit selects the action
    // depending on whether the activity and the sensor service are running.
    private void sendNotification(Context ctx, String options) {

        // A message without an "options" extra ends here with no action and no heartbeat.
        if (options == null) {
            Log.d(TAG, "'options' is null! return");
            return;
        }

        // These two flags pick one of the branches below; within each branch the leading character
        // of options picks the action.
        boolean isActivityRunning = Utils.isActivityRunning();
        boolean isSensorServiceRunning = Utils.isSensorServiceRunning();

        GlobalApplicationState gApp = GlobalApplicationState.getInstance();
        long offsetTime = 0;
        if (gApp != null) {
            // Without global state the offset is 0; e.g. a clock of 1000000 ms and an offset of
            // 250 give a currentTime of 1000250, which only the heartbeat calls use.
            offsetTime = gApp.getOffsetTime();
        }
        long currentTime = System.currentTimeMillis() + offsetTime;

        if (isActivityRunning && isSensorServiceRunning) {
            if (options.startsWith("1")) {
                // The command must split on ';' into at least ten fields; field 9 is read before
                // the try, so only its parsing is guarded. Example: "1;a;b;c;d;e;f;g;h;30" gives
                // td 30 and setDuration(30000, 5).
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    // A duration of 0 or less, or no SensorService object in global state, leaves
                    // the running service unchanged.
                    if (td > 0) {
                        if (gApp != null) {
                            SensorService sensorService = gApp.getSensorService();
                            if (sensorService != null) {
                                // Trigger code 5 matches the TRIGGER extra that a '1' command puts
                                // on a start intent in the other branches.
                                sensorService.setDuration(td * 1000, (short) 5);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("4")) {
                // Same as the '1' path, except that setDuration gets trigger code 4.
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    if (td > 0) {
                        if (gApp != null) {
                            SensorService sensorService = gApp.getSensorService();
                            if (sensorService != null) {
                                sensorService.setDuration(td * 1000, (short) 4);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("2")) {
                // The options travel on the stop intent too; stopService ends
                // StateMachineSensorService.
                Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                sendIntent.putExtra("OPTIONS", options);
                ctx.stopService(sendIntent);
            } else if (options.startsWith("3")) {
                // The running service sends its own heartbeat; if it cannot be reached, nothing is
                // sent.
                if (gApp != null) {
                    SensorService sensorService = gApp.getSensorService();
                    if (sensorService != null) {
                        sensorService.requestHeartBeatMessage();
                    }
                }
            }
        } else if (isActivityRunning && !isSensorServiceRunning) {
            // With the activity up but no service, '1' starts StateMachineSensorService carrying
            // the options and adds TRIGGER 5 only for td above 0; "...;0" starts it without
            // TRIGGER, and an unparsable field 9 starts nothing.
            if (options.startsWith("1")) {
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                    sendIntent.putExtra("OPTIONS", options);
                    if (td > 0) {
                        sendIntent.putExtra("TRIGGER", (short) 5);
                    }
                    ctx.startService(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("4")) {
                // As with '1', but TRIGGER carries 4.
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                    sendIntent.putExtra("OPTIONS", options);
                    if (td > 0) {
                        sendIntent.putExtra("TRIGGER", (short) 4);
                    }
                    ctx.startService(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("2")) {
                // stopService is sent even though the flag reports the service as not running; it
                // has no effect on a service that is not running.
                Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                sendIntent.putExtra("OPTIONS", options);
                ctx.stopService(sendIntent);
            } else if (options.startsWith("3")) {
                // report the current state to the server with a heartbeat message
                ServerUtilities.sendHeartBeatMessage(this,
                        0,
                        Utils.getDefaultDeviceUuid(getApplicationContext()),
                        (short) 2, (short) 0, currentTime, 0L, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0F, 0, 0, (short) 0, 0.0,
                        FirebaseConfigChange.getInstance().currentNode,
                        Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
            }
        } else if (!isActivityRunning && !isSensorServiceRunning) {
            // With nothing running, '1' always adds TRIGGER 5, but field 9 must still parse as a
            // long or the service is not started.
            if (options.startsWith("1")) {
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                    sendIntent.putExtra("OPTIONS", options);
                    sendIntent.putExtra("TRIGGER", (short) 5);
                    ctx.startService(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("4")) {
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                    sendIntent.putExtra("OPTIONS", options);
                    // Inside this branch options starts with "4", so the conditional always yields
                    // 4.
                    sendIntent.putExtra("TRIGGER", (short) (options.startsWith("4") ? 4 : 5));
                    ctx.startService(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("2")) {
                // With no service to stop, '2' only reports through a direct heartbeat carrying
                // currentTime.
                ServerUtilities.sendHeartBeatMessage(this,
                        0,
                        Utils.getDefaultDeviceUuid(getApplicationContext()),
                        (short) 2, (short) 0, currentTime, 0L, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0F, 0, 0, (short) 0, 0.0,
                        FirebaseConfigChange.getInstance().currentNode,
                        Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
            } else if (options.startsWith("3")) {
                // '3' sends the same heartbeat as '2' here.
                ServerUtilities.sendHeartBeatMessage(this,
                        0,
                        Utils.getDefaultDeviceUuid(getApplicationContext()),
                        (short) 2, (short) 0, currentTime, 0L, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0F, 0, 0, (short) 0, 0.0,
                        FirebaseConfigChange.getInstance().currentNode,
                        Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
            } else if (options.startsWith("4")) {
                Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                sendIntent.putExtra("OPTIONS", options);
                sendIntent.putExtra("TRIGGER", (short) 4);
                ctx.startService(sendIntent);
            }
        } else if (!isActivityRunning && isSensorServiceRunning) {
            // With only the service running, '1', '4' and '2' behave as in the branch where both
            // run.
            if (options.startsWith("1")) {
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    if (td > 0) {
                        if (gApp != null) {
                            SensorService sensorService = gApp.getSensorService();
                            if (sensorService != null) {
                                sensorService.setDuration(td * 1000, (short) 5);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("4")) {
                String[] opts = options.split(";");
                // trigger duration in seconds
                String tdStr = opts[9];
                try {
                    long td = Long.parseLong(tdStr);
                    if (td > 0) {
                        if (gApp != null) {
                            SensorService sensorService = gApp.getSensorService();
                            if (sensorService != null) {
                                sensorService.setDuration(td * 1000, (short) 4);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options.startsWith("2")) {
                Intent sendIntent = new Intent(ctx, StateMachineSensorService.class);
                sendIntent.putExtra("OPTIONS", options);
                ctx.stopService(sendIntent);
            } else if (options.startsWith("3")) {
                // The service's own heartbeat is preferred and ends the method; otherwise a direct
                // heartbeat is sent, in which the short argument after 0.0F, 0, 0 is -1 rather
                // than 0.
                if (gApp != null) {
                    SensorService sensorService = gApp.getSensorService();
                    if (sensorService != null) {
                        sensorService.requestHeartBeatMessage();
                        return;
                    }
                }
                ServerUtilities.sendHeartBeatMessage(this,
                        0,
                        Utils.getDefaultDeviceUuid(getApplicationContext()),
                        (short) 2, (short) 0, currentTime, 0L, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0F, 0, 0, (short) -1, 0.0,
                        FirebaseConfigChange.getInstance().currentNode,
                        Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
            }
        } else {
            ServerUtilities.sendHeartBeatMessage(this,
                    0,
                    Utils.getDefaultDeviceUuid(getApplicationContext()),
                    (short) 2, (short) 0, currentTime, 0L, 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0F, 0, 0, (short) -1, 0.0,
                    FirebaseConfigChange.getInstance().currentNode,
                    Integer.toString(FirebaseConfigChange.getInstance().getCurrentSettings().getAnnVersion()));
        }
    }
    /**
     * Nested class from which onHandleIntent reads the message-type constants and an intent's
     * message type.
     */
    private static class GoogleCloudMessaging{
        public static String MESSAGE_TYPE_SEND_ERROR = "";
        public static String MESSAGE_TYPE_DELETED = "";
        public static String MESSAGE_TYPE_MESSAGE = "";

        public static GoogleCloudMessaging getInstance(Context context) {
            return new GoogleCloudMessaging();
        }

        public String getMessageType(Intent intent) {
            return "";
        }
    }
}
