package com.dt.myshake.testing;

import android.os.Bundle;

import com.dt.myshake.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;

/**
 * Delivers a push message to the app's messaging service as Firebase Messaging does: the service
 * is created and handed a RemoteMessage built from the message's keys. Keys starting with "gcm.n."
 * make up a notification payload ("gcm.n.e" = "1", "gcm.n.title", "gcm.n.body"); the others are data.
 */
public final class Push {
    private Push() {
    }

    public static void deliver(String collapseKey, String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/test");
        bundle.putString("collapse_key", collapseKey);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
    }
}
