// Stand-in for Firebase Realtime Database's DatabaseError: a read of the database's REST form failed.
package com.google.firebase.database;

public class DatabaseError {

    /**
     * Carries no code or message, unlike the real error.
     */
    DatabaseError() {
    }
}
