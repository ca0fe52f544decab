package com.google.firebase.storage;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Firebase's upload: the copy runs later on the main thread, and success listeners
 * hear of it after that; a failed copy calls none of them.
 */
public class UploadTask {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TaskSnapshot snapshot;

    UploadTask(final ContentResolver resolver, final Uri uri, final File file) {
        handler.post(new Runnable() {
            @Override public void run() {
                file.getParentFile().mkdirs();
                // Firebase uploads off the main thread; here the whole copy runs on the main
                // looper and blocks it until done.
                try (InputStream in = resolver.openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                    snapshot = new TaskSnapshot(new StorageMetadata(Uri.fromFile(file)));
                } catch (IOException | RuntimeException e) {
                    file.delete();
                }
            }
        });
    }

    public UploadTask addOnSuccessListener(final OnSuccessListener<? super TaskSnapshot> listener) {
        handler.post(new Runnable() {
            @Override public void run() {
                if (snapshot != null) listener.onSuccess(snapshot);
            }
        });
        return this;
    }

    public class TaskSnapshot {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) {
            this.metadata = metadata;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
