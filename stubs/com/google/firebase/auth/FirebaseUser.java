/*
 * Stand-in for a signed-in Firebase user (see FirebaseAuth in this folder). Its id token is
 * "id.<uid>.<nonce>"; a new nonce is drawn the first time one is asked for and on each forced
 * refresh, and the app's server accepts the token for a uid it handed a custom token to.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseUser {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseAuth auth;
    private final String uid;
    private String idToken;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        boolean issued = false;
        String token;
        synchronized (this) {
            if (forceRefresh || idToken == null) {
                idToken = "id." + uid + "." + Long.toHexString(RANDOM.nextLong());
                issued = true;
            }
            token = idToken;
        }
        if (issued) auth.notifyIdTokenChanged();
        return Tasks.forResult(new GetTokenResult(token));
    }
}
