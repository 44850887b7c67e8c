package com.dt.myshake.ui;

import android.app.Application;
import android.content.Context;

import com.dt.myshake.configuration.Configuration;
import com.dt.myshake.firebase.NotificationChannelHandler;
import com.dt.myshake.global.GlobalApplicationState;
import com.dt.myshake.ui.di.AppComponent;
import com.dt.myshake.ui.di.AppModule;
import com.dt.myshake.ui.di.DaggerAppComponent;
import com.dt.myshake.ui.di.NetworkModule;
import com.google.firebase.FirebaseApp;

/**
 * The application. Holds the application context and the app component for the static callers,
 * and starts what the rest of the code expects to be there at process start.
 */
public class App extends Application implements androidx.work.Configuration.Provider {

    private static Context context;
    private static AppComponent appComponent;

    public static Context getContext() {
        return context;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // Reads the build type and the asset properties before anything asks for them.
        Configuration.init(this);
        // The default FirebaseApp, from the google_app_id, google_api_key, project_id and
        // gcm_defaultSenderId string resources.
        FirebaseApp.initializeApp(this);

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();

        // this creates notification channels
        new NotificationChannelHandler();
        // Starts the config listener, the heartbeat work and the Firebase topics.
        GlobalApplicationState.getInstance();
    }

    /**
     * WorkManager initializes itself from this on first use, since no initializer is declared in
     * the manifest.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder()
                .setDefaultProcessName(getPackageName())
                // clear of the app's own JobScheduler ids: 0 NTP, 1 DB monitor, 10000 registration retry
                .setJobSchedulerJobIdRange(1000, 9999)
                .build();
    }
}
