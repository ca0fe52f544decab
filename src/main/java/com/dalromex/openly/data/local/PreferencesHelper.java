/*
 * Keeps one boolean gender flag in a private SharedPreferences file opened from the application
 * context, with one instance per injection graph. Every write goes through apply, so setters and
 * clear() return before the change reaches disk.
 */
package com.dalromex.openly.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalromex.openly.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {

  public static final String PREF_FILE_NAME = "android_openly_pref_file";
  public static final String GENDER = "android_openly_pref_filegender";
  private final SharedPreferences mPref;

  @Inject
  public PreferencesHelper(@ApplicationContext Context context) {
    mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
  }

  public void clear() {
    mPref.edit().clear().apply();
  }

  public boolean isMale() {
    return mPref.getBoolean(GENDER, false);
  }

  public void setGenderMale() {
    mPref.edit().putBoolean(GENDER, true).apply();
  }

  public void setGenderFeMale() {
    mPref.edit().putBoolean(GENDER, false).apply();
  }

  /**
   * Tells an unset flag apart from a female one, since isMale returns false for both; after
   * clear() this returns false again.
   */
  public boolean isGenderSet() {
    return mPref.contains(GENDER);
  }
}
