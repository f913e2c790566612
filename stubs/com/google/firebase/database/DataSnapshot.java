// Stand-in for Firebase Realtime Database's DataSnapshot: one read node, as String, Long, Double, Boolean, List or Map (null where there is none).
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The child node under the key; its value is null where there is no such node. */
    public DataSnapshot child(String key) {
        // A slash path is looked up as one key; the real child walks it.
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    public Object getValue() {
        return value;
    }
}
