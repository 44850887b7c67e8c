/*
 * Base for a Realtime Database watcher: subclasses supply the node reference and attach their
 * listener. The constructor loads default preferences and the shared FirebaseRealTimeDBWrapper.
 */
package com.dt.myshake.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.database.DatabaseReference;

public abstract class FirebaseBaseChange {

    private SharedPreferences pref;
    private Context context;
    private String deviceUUID;

    private DatabaseReference defaultPath;
    private FirebaseRealTimeDBWrapper wrapper;

    /**
     * The constructor never calls either abstract method, so subclasses decide when to call them.
     */
    public abstract DatabaseReference nodeRef();
    public abstract void attachSettingListener();

    public FirebaseBaseChange(Context context) {
        this.context = context;
        this.pref = PreferenceManager.getDefaultSharedPreferences(context);

        this.wrapper = FirebaseRealTimeDBWrapper.getInstance();
    }
}
