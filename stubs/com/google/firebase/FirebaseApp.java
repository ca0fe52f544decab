package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase SDK's app object (the SDK is not served here): one default app per
 * Application, which the database, auth and storage stand-ins keep their state in.
 */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("FirebaseApp.initializeApp(Context) has not run");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }
}
