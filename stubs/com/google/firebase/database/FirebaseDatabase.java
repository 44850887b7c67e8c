/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase.database), which no registry
 * serves: an in-process tree of values. References name paths in it; setValue and removeValue
 * change it. Value listeners get the current snapshot on the main thread when they are added
 * (single-value listeners only then) and again after each change that alters their path.
 * Values are kept as the database keeps JSON: String, Boolean, Long, Double and Map nodes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    /** Root node. Nodes are never changed once stored: a write copies the maps along its path. */
    private Object root;

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    private FirebaseDatabase() {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, java.util.Collections.<String>emptyList());
    }

    synchronized void write(List<String> path, Object value, final DatabaseReference.CompletionListener completion,
                            final DatabaseReference ref) {
        Object before = root;
        root = put(root, path, 0, DataSnapshot.toNode(value));
        for (Registration registration : registrations) {
            Object after = valueAt(root, registration.path);
            if (!Objects.equals(valueAt(before, registration.path), after)) {
                deliver(registration, after);
            }
        }
        if (completion != null) {
            mainHandler.post(() -> completion.onComplete(null, ref));
        }
    }

    synchronized void addValueListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(registration, valueAt(root, path));
    }

    synchronized void readOnce(List<String> path, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(lastKey(path), valueAt(root, path));
        mainHandler.post(() -> listener.onDataChange(snapshot));
    }

    synchronized void removeValueListener(List<String> path, ValueEventListener listener) {
        for (Registration registration : registrations) {
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(registration);
            }
        }
    }

    private void deliver(final Registration registration, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(lastKey(registration.path), value);
        mainHandler.post(() -> {
            // a listener removed after the change was posted is not called
            if (registrations.contains(registration)) registration.listener.onDataChange(snapshot);
        });
    }

    static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with value set at path[index...]; null stands for no value. */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        Map<String, Object> copy = new HashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
