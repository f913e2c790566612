// Stand-in for Firebase Realtime Database's ValueEventListener: told each read of a node, or its failure.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
