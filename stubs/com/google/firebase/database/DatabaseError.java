/*
 * Stand-in for a Realtime Database error (see FirebaseDatabase in this folder). The in-process
 * tree neither cancels reads nor fails writes, so nothing there creates one; listeners and
 * completion callbacks get null for it.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
