/*
 * Gson type adapter factory that supplies the adapters for Profile, Name and Ribot, checked in
 * that order.
 */
package com.dalromex.openly.util;

import com.dalromex.openly.data.model.Name;
import com.dalromex.openly.data.model.Profile;
import com.dalromex.openly.data.model.Ribot;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_MyGsonTypeAdapterFactory extends MyGsonTypeAdapterFactory {

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also matches subclasses of each model type.
    if (Profile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Profile.typeAdapter(gson);
    }
    if (Name.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Name.typeAdapter(gson);
    }
    if (Ribot.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Ribot.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type, so Gson tries its
    // other factories.
    return null;
  }
}
