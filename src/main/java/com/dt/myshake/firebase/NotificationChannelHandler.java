/*
 * Sets up the app's notification channels on Android. Constructing the handler reads the channels
 * that already exist, deletes those not kept, then creates the alert, test alert, drill alert and
 * general notification channels. The four ID constants tie these steps together: each builder
 * creates its channel under one of them, and deleteChannels keeps any channel whose ID matches
 * one.
 */
package com.dt.myshake.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;

import com.dt.myshake.ui.App;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;

import java.util.List;

public class NotificationChannelHandler {

	private NotificationManager notificationManager;
	private List<NotificationChannel> channelList;
	public static final String AlertID = "AlertID_3.1.36.5";
	public static final String TestAlertID = "TestAlertID_3_1_36";
	public static final String NotificationID = "NotificationID_1";
	public static final String DrillAlertId = "DrillAlertId_3_1_36";

	public NotificationChannelHandler(){
		notificationManager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// The list is read once, before any channel is built, so deleteChannels only sees channels
		// that existed when the handler was constructed, and a later call reuses this same list.
		channelList = notificationManager.getNotificationChannels();
		deleteChannels();
		buildAlert();
		buildTestAlert();
		buildDrillAlert();
		buildNotification();

	}

	// Delete all notification channels other than the ones declared above and the one named "MyShake"
	public void deleteChannels(){
		for (NotificationChannel channel : channelList) {
			// A channel is kept if its ID equals any of the four constants or its visible name is
			// exactly "MyShake"; a name match keeps it even under an unrelated ID.
			if (!channel.getId().equals(AlertID) && !channel.getId().equals(TestAlertID) && !channel.getId().equals(DrillAlertId) && !channel.getId().equals(NotificationID) && !channel.getName().equals("MyShake")) {
				try {
					notificationManager.deleteNotificationChannel(channel.getId());
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Handles alert notification channel
	private void buildAlert(){
		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();

		Uri alertSound = Uri.parse("android.resource://"+ App.getContext().getPackageName() + "/2131820544");
		NotificationChannel alert = new NotificationChannel(AlertID, App.getContext().getResources().getString(R.string.not_channel_alert_title), NotificationManager.IMPORTANCE_HIGH);
		alert.setDescription(App.getContext().getResources().getString(R.string.not_channel_alert_body));
		alert.enableLights(true);
		alert.setSound(alertSound, audioAttributes);
		alert.enableVibration(true);
		alert.setImportance(NotificationManager.IMPORTANCE_HIGH);
		// Pattern in milliseconds: no initial delay, vibrate 3000, pause 1000, vibrate 3000.
		// Setting a non-empty pattern also turns vibration on, so the enableVibration(false) in
		// the else branch must stay after this line to take effect.
		alert.setVibrationPattern(new long[]{0, 3000, 1000, 3000});

		// Without access the alert channel keeps its sound and lights, with the default light
		// color, but does not vibrate.
		if (Utils.checkAccess()) {
			alert.setLightColor(Color.RED);
			alert.enableVibration(true);
		} else {
			alert.enableVibration(false);
		}
		alert.canBypassDnd();
		alert.setBypassDnd(true);
		// If a channel with this ID already exists, the system keeps its existing sound, light and
		// vibration settings and mainly refreshes the name and description, so new values for
		// those settings only apply under a new ID.
		notificationManager.createNotificationChannel(alert);
	}

	// Handles test alert notification channel
	private void buildTestAlert(){
		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();

		Uri testalertSound = Uri.parse("android.resource://"+ App.getContext().getPackageName() + "/2131820573");
		NotificationChannel TestAlert = new NotificationChannel(TestAlertID, App.getContext().getResources().getString(R.string.not_channel_test_title), NotificationManager.IMPORTANCE_HIGH);
		TestAlert.setDescription(App.getContext().getResources().getString(R.string.not_channel_test_body));
		TestAlert.enableLights(true);
		TestAlert.setSound(testalertSound, audioAttributes);
		TestAlert.setImportance(NotificationManager.IMPORTANCE_HIGH);

		// Without access neither a light color nor a vibration pattern is set, so the channel uses
		// the platform defaults for both.
		if (Utils.checkAccess()) {
			TestAlert.setLightColor(Color.YELLOW);
			// Vibrate 1000 ms, pause 500 ms, vibrate 1000 ms, starting with no delay.
			TestAlert.setVibrationPattern(new long[]{0, 1000, 500, 1000});
			TestAlert.enableVibration(true);
		}
		TestAlert.canBypassDnd();
		TestAlert.setBypassDnd(true);
		notificationManager.createNotificationChannel(TestAlert);

	}

	// Handles drill alert notification channel
	// Test and Drill alerts have the same parameters set below but they have different sounds
	private void buildDrillAlert(){
		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();
		Uri drillAlertSound = Uri.parse("android.resource://"+ App.getContext().getPackageName() + "/2131820566");
		NotificationChannel drillAlert = new NotificationChannel(DrillAlertId, App.getContext().getResources().getString(R.string.drill_channel_title), NotificationManager.IMPORTANCE_HIGH);
		drillAlert.setDescription(App.getContext().getResources().getString(R.string.drill_channel_body));
		drillAlert.enableLights(true);
		drillAlert.setSound(drillAlertSound, audioAttributes);

		drillAlert.setImportance(NotificationManager.IMPORTANCE_HIGH);
		if (Utils.checkAccess()) {
			drillAlert.setLightColor(Color.YELLOW);
			drillAlert.setVibrationPattern(new long[]{0, 1000, 500, 1000});
			drillAlert.enableVibration(true);
		}
		drillAlert.canBypassDnd();
		drillAlert.setBypassDnd(true);
		notificationManager.createNotificationChannel(drillAlert);
	}

	// Handles a generic MyShake notification
	private void buildNotification() {
		// Default importance and no setSound call, so this channel uses the system's default
		// notification sound rather than a bundled one and does not bypass Do Not Disturb.
		NotificationChannel myShake = new NotificationChannel(NotificationID, App.getContext().getResources().getString(R.string.not_channel_notifi_title), NotificationManager.IMPORTANCE_DEFAULT);
		myShake.setDescription(App.getContext().getResources().getString(R.string.not_channel_notifi_body));
		myShake.enableVibration(true);
		notificationManager.createNotificationChannel(myShake);
	}
}
