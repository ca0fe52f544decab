/*
 * Process-wide wrapper around one SharedPreferences file that stores the user's gender flag and
 * handle. The Context overload of getInstance creates the single instance on its first call. The
 * no-argument overload only returns that instance and gives null before it exists.
 */
package com.dalromex.openly.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String SETTINGS_NAME = "openly_settings";
    /**
     * Keys carry the file name as a prefix, so GENDER is "openly_settingsgender".
     */
    public static final String GENDER = SETTINGS_NAME + "gender";
    public static final String HANDLE = SETTINGS_NAME + "handle";

    private static AppPreferences mInstance = null;

    private SharedPreferences mPref;

    private AppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        mPref = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (mInstance == null)
            mInstance = new AppPreferences(context);
        return mInstance;
    }

    public static AppPreferences getInstance() {
        return mInstance;
    }


    public boolean isMale(){
        // With no stored value this returns true, so getGender reports "male" until a gender is
        // set; isGenderSet tells the two cases apart.
        return mPref.getBoolean(GENDER, true);
    }

    public void setGenderMale(){
        mPref.edit().putBoolean(GENDER, true).apply();
    }

    public void setGenderFeMale(){
        mPref.edit().putBoolean(GENDER, false).apply();
    }

    public boolean isGenderSet(){
        return mPref.contains(GENDER);
    }

    public boolean isHandleSet(){
        return mPref.contains(HANDLE);
    }

    public String getHandle() {
        // Returns an empty string when no handle has been saved.
        return mPref.getString(HANDLE, "");
    }

    public String getGender() {
        return isMale() ? "male" : "female";
    }

    public void setHandle(String handle) {
        // apply writes to disk in the background, but getHandle sees the new value at once.
        mPref.edit().putString(HANDLE, handle).apply();
    }
}
