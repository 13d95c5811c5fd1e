package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth, which is not served here; it has only the member LoginActivity
 * calls, and signs nobody in.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
