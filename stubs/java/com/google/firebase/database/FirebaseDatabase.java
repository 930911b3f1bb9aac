/*
 * Stand-in for Firebase's Realtime Database (com.google.firebase:firebase-database, which no registry serves):
 * an in-memory tree with just the members the app and the stub media server call. Values are written with
 * DatabaseReference.setValue and read back with single-value listeners, which are called on the main thread.
 */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    // The JSON tree of each path that was written
    final Map<String, Object> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    // The tree lives in memory for the life of the process, so it is always persisted here
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
