/*
 * Shows one discussion as a list whose row 0 is the post and whose later rows are replies. The
 * constructor starts a value listener on the post that stores each new Post and redraws row 0, and
 * it builds a SnapshotList on the reply query and this adapter. Taps on the post's like button go
 * to the presenter, and cleanup stops both the post listener and the reply list.
 */
package com.dalromex.openly.ui.discussion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalromex.openly.data.model.Post;
import com.dalromex.openly.data.model.PostDiscussion;
import com.dalromex.openly.ui.base.TextViewHolder;
import com.dalromex.openly.ui.home.feed.PostViewHolder;
import com.dalromex.openly.util.SnapshotList;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

/**
 * The post first, kept live, then its replies as they come.
 */
public class DisscusRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_POST = 0;
    private static final int TYPE_REPLY = 1;

    private final DiscussionPresenter presenter;
    private final SnapshotList replies;
    private final DatabaseReference postRef;
    private final ValueEventListener postListener;
    /**
     * Null until the first snapshot arrives, and null again if the post is deleted; row 0 is left
     * unbound while it is null.
     */
    private Post post;

    public DisscusRecyclerAdapter(Context context, DatabaseReference postRef, Query repliesRef,
                                  DiscussionPresenter presenter) {
        this.presenter = presenter;
        this.postRef = postRef;
        postListener = postRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                post = dataSnapshot.getValue(Post.class);
                // Only row 0 is redrawn; post updates do not touch the reply rows.
                notifyItemChanged(0);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        replies = new SnapshotList(repliesRef, this, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always the post and every other position is a reply, matching getItemCount's
        // extra one.
        return position == 0 ? TYPE_POST : TYPE_REPLY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REPLY) {
            return new TextViewHolder(parent);
        }
        PostViewHolder holder = new PostViewHolder(parent);
        // The chat button is hidden here, and the like listener is set once when the holder is
        // created rather than on every bind.
        holder.chatView.setVisibility(View.GONE);
        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.likePost();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PostViewHolder) {
            // While post is null the holder keeps whatever it showed before, until the first
            // snapshot triggers notifyItemChanged(0).
            if (post != null) {
                ((PostViewHolder) holder).bind(post, presenter.getFirebaseUser().getUid());
            }
        } else {
            // Positions are shifted by one for the post row, so position 1 reads snapshot 0 and
            // position 5 reads snapshot 4.
            PostDiscussion reply = replies.get(position - 1).getValue(PostDiscussion.class);
            ((TextViewHolder) holder).bind(reply.getHandle(), reply.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Counts one row for the post even before it loads, so a thread with no replies still has
        // one row.
        return 1 + replies.size();
    }

    /** Stops following the post and its replies, once the list's view is gone. */
    public void cleanup() {
        // Removes the listener object kept at construction; only that same instance detaches it.
        postRef.removeEventListener(postListener);
        replies.cleanup();
    }
}
