/*
 * Stand-in for Firebase's DatabaseReference (see FirebaseDatabase): a path into the in-memory tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    // Objects are stored as their JSON tree, as Firebase stores them; null removes the value
    public void setValue(Object value) {
        synchronized (database.values) {
            if (value == null) {
                database.values.remove(path);
            } else {
                database.values.put(path, new Gson().fromJson(new Gson().toJson(value), Object.class));
            }
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (database.values) {
            snapshot = new DataSnapshot(database.values.get(path));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
