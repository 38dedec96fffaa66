package com.google.firebase.database;

/**
 * Stand-in for a read Realtime Database value (see FirebaseDatabase).
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        // Only casts; Firebase deserializes instead.
        return type.cast(value);
    }
}
