package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase Storage (the SDK is not served here): a file store in a folder of the
 * app's own, "storage" under its files directory.
 */
public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(app, path);
    }
}
