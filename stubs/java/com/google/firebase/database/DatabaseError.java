/*
 * Stand-in for Firebase's DatabaseError (see FirebaseDatabase).
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /**
     * Only a message is kept; Firebase's class also has a code and details.
     */
    public String getMessage() {
        return message;
    }
}
