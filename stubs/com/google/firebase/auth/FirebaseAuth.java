package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Plain stand-in for Firebase sign-in (a sign-in service is not rebuilt here): one user, with a
 * generated uid, is signed in for the app.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString());

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }
}
