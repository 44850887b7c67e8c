/*
 * Background WorkManager job that compares the FCM token saved in default preferences with the
 * current one from FirebaseMessaging. When they differ, it sends the new token through
 * SendFCMToken. The saved copy is replaced only in the send callback when message.arg1 is 1, so an
 * unconfirmed send keeps the old value and the next run tries again. Each run also reports to
 * FirebaseAnalyticsProvider whether an update happened.
 */
package com.dt.myshake.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dt.myshake.ui.App;
import com.dt.myshake.utils.SendFCMToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ExecutionException;

public class FCMTokenRefresh extends Worker {

    private static final String TOKEN_FIELD = "token";

    public FCMTokenRefresh(@NonNull Context context,
                            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        final SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(App.getContext());
        // The "" default means a device that never saved a token always counts as changed.
        String token = preferences.getString(TOKEN_FIELD, "");
        Task<String>t = FirebaseMessaging.getInstance().getToken();
        try {
            // Blocks the worker thread until Firebase returns the token; a failed or interrupted
            // fetch asks WorkManager to retry.
            Tasks.await(t);
        } catch (ExecutionException | InterruptedException e) {
            return Result.retry();
        }
        if (!token.equals(t.getResult())) {
            new SendFCMToken(t.getResult(), message -> {
                if (message.arg1 == 1) {
                    preferences.edit().putString(TOKEN_FIELD, t.getResult()).apply();
                    FirebaseAnalyticsProvider.getInstance().fcmTokenUpdate("worker", true);
                }
                return false;
            });
        } else {
            FirebaseAnalyticsProvider.getInstance().fcmTokenUpdate("worker", false);
        }
        // Returns success without waiting for the send callback, so a failed send still ends this
        // run as successful.
        return Result.success();
    }
}
