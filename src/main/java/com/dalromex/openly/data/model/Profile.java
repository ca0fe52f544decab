/*
 * Immutable profile value built through its Builder, with Parcelable support and a Gson adapter
 * supplied by the AutoValue_Profile implementation. Only bio and avatar may be null, and build()
 * rejects a builder whose other properties were never set.
 */
package com.dalromex.openly.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

@AutoValue public abstract class Profile implements Parcelable {

  public abstract String email();

  public abstract String hexColor();

  public abstract Name name();

  @Nullable public abstract String bio();

  @Nullable public abstract String avatar();

  public abstract Date dateOfBirth();

  public static Builder builder() {
    return new AutoValue_Profile.Builder();
  }

  /**
   * Register this with Gson so it can read and write the abstract Profile type through the
   * concrete implementation.
   */
  public static TypeAdapter<Profile> typeAdapter(Gson gson) {
    return new AutoValue_Profile.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder setEmail(String email);

    public abstract Builder setHexColor(String hex);

    public abstract Builder setName(Name name);

    public abstract Builder setBio(String bio);

    public abstract Builder setAvatar(String avatar);

    public abstract Builder setDateOfBirth(Date dateOfBirth);

    public abstract Profile build();
  }
}
