package com.dt.myshake.testing;

import android.database.Cursor;

import com.dt.myshake.database.DatabaseManager;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.mvp.notifications.NotificationNetwork;
import com.dt.myshake.utils.Utils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.BackendServer;

/** The UI database's notification_table, as the notification settings leave it. */
public final class NotificationRows {
    private NotificationRows() {
    }

    /** Each row as "key_name name on|off M<magnitude> <radius>km", in table order. */
    public static List<String> rows() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.openUI(false).rawQuery(
                "SELECT key_name, name, enabled, magnitude, radius FROM notification_table", null)) {
            while (c.moveToNext()) {
                rows.add(String.format(Locale.US, "%s %s %s M%.1f %.1fkm", c.getString(0), c.getString(1),
                        c.getInt(2) == 1 ? "on" : "off", c.getDouble(3), c.getDouble(4)));
            }
        } finally {
            db.closeUI();
        }
        return rows;
    }

    /** The row whose key_name is given, or null. */
    public static String row(String key) {
        for (String row : rows()) {
            if (row.startsWith(key + " ")) {
                return row;
            }
        }
        return null;
    }

    /** The notification that the server holds for this device under the key, or null. */
    public static JsonObject atServer(BackendServer server, String key) {
        String deviceId = Utils.getDefaultDeviceUuid(RuntimeEnvironment.getApplication());
        for (JsonObject notification : server.customNotifications(deviceId)) {
            if (notification.get("key").getAsString().equals(key)) {
                return notification;
            }
        }
        return null;
    }

    /**
     * Puts the notification at the server and, once taken there, in the table, the way the app
     * puts the ones that it makes itself (registration, homebase).
     */
    public static void save(Notification notification, boolean enabled) throws Exception {
        notification.setEnabled(enabled);
        NotificationNetwork.createUpdateNotification(notification).doOnSuccess(taken -> {
            if (taken) {
                NotificationNetwork.saveNotification(notification).subscribe();
            }
        }).subscribe();
        Screens.waitFor(() -> row(notification.getKey()) != null);
    }
}
