package com.dalromex.openly;

import android.app.Application;

import com.dalromex.openly.util.AppPreferences;
import com.google.firebase.FirebaseApp;

/**
 * Sets up what every screen reads: the preferences singleton and the Firebase app.
 */
public class OpenlyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.getInstance(this);
        FirebaseApp.initializeApp(this);
    }
}
