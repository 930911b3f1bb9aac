/*
 * Stand-in for Firebase's DataSnapshot (see FirebaseDatabase): the value at a path, converted to the asked class.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Maps through Gson rather than Firebase's own class mapper.
        return value == null ? null : new Gson().fromJson(new Gson().toJson(value), valueType);
    }
}
