/*
 * Immutable value wrapping one profile, with AutoValue supplying the class and parceling and
 * typeAdapter letting Gson read and write it.
 */
package com.dalromex.openly.data.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue public abstract class Ribot implements Parcelable {

  public abstract Profile profile();

  public static TypeAdapter<Ribot> typeAdapter(Gson gson) {
    return new AutoValue_Ribot.GsonTypeAdapter(gson);
  }
}
