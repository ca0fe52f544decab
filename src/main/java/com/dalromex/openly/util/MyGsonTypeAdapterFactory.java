package com.dalromex.openly.util;

import com.google.gson.TypeAdapterFactory;

public abstract class MyGsonTypeAdapterFactory implements TypeAdapterFactory {

    // Our Factory is what we reference in our application code.
    public static TypeAdapterFactory create() {
        // Returns the subclass that maps each model type to its own adapter.
        return new AutoValueGson_MyGsonTypeAdapterFactory();
    }

}
