package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

/** Stand-in for Firebase's storage reference: one path in the file store. */
public class StorageReference {

    private final FirebaseApp app;
    private final String path;

    StorageReference(FirebaseApp app, String path) {
        this.app = app;
        this.path = path;
    }

    /** Copies the bytes behind the Uri (content: or file:) to this path. */
    public UploadTask putFile(Uri uri) {
        File file = new File(new File(app.getApplicationContext().getFilesDir(), "storage"), path);
        return new UploadTask(app.getApplicationContext().getContentResolver(), uri, file);
    }
}
