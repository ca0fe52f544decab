package com.dalromex.openly.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalromex.openly.R;

/**
 * A row of text with an optional bold title above it.
 */
public class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView textView;

    public TextViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        textView = (TextView) itemView.findViewById(R.id.textView);
    }

    /** A null title hides the title line. */
    public void bind(String title, String text) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }
}
