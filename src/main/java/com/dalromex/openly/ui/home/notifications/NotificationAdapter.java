/*
 * Lists notification snapshots from a Firebase query through a SnapshotList, reading the action,
 * key and text children by name rather than into a model class. Each bind sets the row text and a
 * click listener that hands the key to the presenter. The listener also passes the Context given
 * at construction.
 */
package com.dalromex.openly.ui.home.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalromex.openly.ui.base.TextViewHolder;
import com.dalromex.openly.util.Const;
import com.dalromex.openly.util.SnapshotList;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

/**
 * A row per notification, each stored as {action, key, text}. A tap opens the post or the chat
 * that the action and key point to.
 */
public class NotificationAdapter extends RecyclerView.Adapter<TextViewHolder> {

    private final Context context;
    private final NotificationPresenter presenter;
    private final SnapshotList notifications;

    public NotificationAdapter(Context context, Query query, NotificationPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        // Offset 0 means notification rows start at the adapter's first position.
        notifications = new SnapshotList(query, this, 0);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        DataSnapshot notification = notifications.get(position);
        final String action = notification.child("action").getValue(String.class);
        final String key = notification.child("key").getValue(String.class);
        holder.bind(null, notification.child("text").getValue(String.class));
        // The listener is set on every bind because holders are reused; the new listener replaces
        // one that held a previous row's action and key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An action matching neither constant, or a missing one, makes the tap do nothing.
                // The equals calls start from the constants, so a null action simply matches
                // neither.
                if (Const.ACTION_OPEN_POST.equals(action)) {
                    presenter.openPost(key, context);
                } else if (Const.ACTION_OPEN_CHAT.equals(action)) {
                    presenter.openConversation(key, context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /** Stops following the query, once the list's view is gone. */
    public void cleanup() {
        notifications.cleanup();
    }
}
