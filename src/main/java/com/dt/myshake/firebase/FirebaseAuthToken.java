/*
 * Keeps the saved Firebase ID token current. The single instance registers a FirebaseAuth ID-token
 * listener once. Each change for a signed-in user fetches the token, stores it in default
 * preferences under "appToken" and logs the renewal to analytics.
 */
package com.dt.myshake.firebase;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dt.myshake.ui.App;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

public class FirebaseAuthToken {

    private final String TAG = "FirebaseAuthToken";

    private static volatile FirebaseAuthToken sInstance;

    /**
     * Synchronized lazy creation, so the listener is registered only once per process.
     */
    public static synchronized FirebaseAuthToken getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuthToken();
        }
        return sInstance;
    }

    private FirebaseAuthToken() {
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        FirebaseAuth.getInstance().addIdTokenListener(new FirebaseAuth.IdTokenListener() {
            @Override
            public void onIdTokenChanged(@Nullable final FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() != null) {
                    // Passing false asks for the cached token, so Firebase refreshes it only when
                    // it has expired.
                    firebaseAuth.getCurrentUser().getIdToken(false)
                            .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    // A failed fetch is ignored, and the previous "appToken" value
                                    // stays in preferences.
                                    if (task.isSuccessful()) {
                                        String idToken = task.getResult().getToken();
                                        FirebaseAnalyticsProvider.getInstance()
                                                .accessTokenRenew();
                                        Log.d(TAG, "token Change");
                                        pref.edit().putString("appToken", idToken).apply();
                                    }
                                }
                            });
                }
            }
        });
    }
}
