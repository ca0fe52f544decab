package com.google.firebase.storage;

import android.net.Uri;

/** Stand-in for Firebase's file metadata: where the stored copy can be read. */
public class StorageMetadata {

    private final Uri downloadUrl;

    StorageMetadata(Uri downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Uri getDownloadUrl() {
        return downloadUrl;
    }
}
