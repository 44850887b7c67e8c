/*
 * Stand-in for a path in the Realtime Database (see FirebaseDatabase in this folder, the
 * in-process tree that it reads and writes).
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError databaseError, DatabaseReference databaseReference);
    }

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** pathString may name several levels, separated by "/". */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    public void setValue(Object value) {
        database.write(path, value, null, this);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.write(path, value, listener, this);
    }

    public void removeValue() {
        database.write(path, null, null, this);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.readOnce(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeValueListener(path, listener);
    }

    @Override
    public String toString() {
        // Gives only the path, such as "/a/b", unlike Firebase, whose toString gives the full
        // database URL.
        return "/" + String.join("/", path);
    }
}
