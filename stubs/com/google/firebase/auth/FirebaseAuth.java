/*
 * Stand-in for the Firebase sign-in service (com.google.firebase.auth), which no registry serves.
 * It keeps the signed-in user in this process. A custom token of the form "ct.<uid>.<nonce>", as
 * the app's server hands out at POST {MAS}/firebaseAccessTokens, signs in user <uid>; any other
 * token fails the Task. Listeners are called on the main thread: once when they are added, and
 * again on each sign-in and sign-out (id-token listeners also when a new id token is issued).
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth firebaseAuth);
    }

    private static final String CUSTOM_TOKEN_PREFIX = "ct.";

    private static FirebaseAuth sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    private FirebaseAuth() {
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<Void> signInWithCustomToken(String token) {
        String uid = uidOf(token);
        if (uid == null) {
            return Tasks.forException(new FirebaseException("The custom token format is incorrect"));
        }
        synchronized (this) {
            currentUser = new FirebaseUser(this, uid);
        }
        notifyAuthStateChanged();
        notifyIdTokenChanged();
        return Tasks.forResult(null);
    }

    public void signOut() {
        synchronized (this) {
            if (currentUser == null) return;
            currentUser = null;
        }
        notifyAuthStateChanged();
        notifyIdTokenChanged();
    }

    public void addAuthStateListener(final AuthStateListener listener) {
        authStateListeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    public void addIdTokenListener(final IdTokenListener listener) {
        idTokenListeners.add(listener);
        mainHandler.post(() -> listener.onIdTokenChanged(this));
    }

    void notifyIdTokenChanged() {
        for (final IdTokenListener listener : idTokenListeners) {
            mainHandler.post(() -> listener.onIdTokenChanged(this));
        }
    }

    private void notifyAuthStateChanged() {
        for (final AuthStateListener listener : authStateListeners) {
            mainHandler.post(() -> {
                // a listener removed after the change was posted is not called
                if (authStateListeners.contains(listener)) listener.onAuthStateChanged(this);
            });
        }
    }

    /** The uid of a token "ct.<uid>.<nonce>", or null when the token has another form. */
    private static String uidOf(String token) {
        if (token == null || !token.startsWith(CUSTOM_TOKEN_PREFIX)) return null;
        int nonceStart = token.lastIndexOf('.');
        if (nonceStart <= CUSTOM_TOKEN_PREFIX.length() || nonceStart == token.length() - 1) return null;
        return token.substring(CUSTOM_TOKEN_PREFIX.length(), nonceStart);
    }
}
