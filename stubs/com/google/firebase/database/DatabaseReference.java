// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the database, read over its REST form.
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Drops empty segments but, unlike the real child, never rejects keys containing . # $ [ or ].
     */
    public DatabaseReference child(String pathString) {
        String joined = path + "/" + pathString;
        StringBuilder normalized = new StringBuilder();
        for (String key : joined.split("/")) {
            if (!key.isEmpty()) {
                normalized.append(normalized.length() == 0 ? "" : "/").append(key);
            }
        }
        return new DatabaseReference(database, normalized.toString());
    }

    /**
     * Reads the node at once and then every 3 seconds until the listener is removed; each answer
     * reaches the listener on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.attach(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.detach(path, listener);
    }
}
