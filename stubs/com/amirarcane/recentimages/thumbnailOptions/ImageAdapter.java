package com.amirarcane.recentimages.thumbnailOptions;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Stand-in for RecentImages' adapter: one picture per MediaStore row, each item's id its _ID.
 */
public class ImageAdapter extends BaseAdapter {

    private final Context context;
    private final long[] ids;

    /** Reads the ids of the cursor's rows, then closes it. */
    public ImageAdapter(Context context, Cursor cursor) {
        this.context = context;
        ids = new long[cursor == null ? 0 : cursor.getCount()];
        for (int i = 0; i < ids.length; i++) {
            cursor.moveToPosition(i);
            ids[i] = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        }
        if (cursor != null) cursor.close();
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getItemId(position));
    }

    @Override
    public long getItemId(int position) {
        return ids[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageURI(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getItemId(position)));
        return view;
    }
}
