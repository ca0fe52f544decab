/*
 * Module that hands out the activity it was built with wherever a Context qualified with
 * ActivityContext is requested.
 */
package com.dalromex.openly.injection.module;

import android.app.Activity;
import android.content.Context;

import com.dalromex.openly.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return mActivity;
    }
}
