package com.amirarcane.recentimages;

import android.content.Context;
import android.provider.MediaStore;

import com.amirarcane.recentimages.thumbnailOptions.ImageAdapter;

/** Stand-in for RecentImages (the library is not served here): the newest images in MediaStore. */
public class RecentImages {

    public ImageAdapter getAdapter(Context context) {
        return new ImageAdapter(context, context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"));
    }
}
