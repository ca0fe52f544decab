/*
 * Shows one row per post child of a Firebase query, kept in step by a SnapshotList that tells this
 * adapter of each insert, move, change and removal. Binding turns each snapshot into a Post for
 * PostViewHolder and wires the row's three buttons to the presenter. The owner must call cleanup
 * once the list's view is gone so that the query listener is removed.
 */
package com.dalromex.openly.ui.home.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalromex.openly.data.model.Post;
import com.dalromex.openly.util.SnapshotList;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

/**
 * A row per post of the query, in the query's order, kept live. Like, reply and chat go to the
 * presenter.
 */
public class FeedRecyclerAdapter extends RecyclerView.Adapter<PostViewHolder> {

    private final Query query;
    private final FeedPresenter presenter;
    private final SnapshotList posts;

    public FeedRecyclerAdapter(Context context, Query query, FeedPresenter presenter) {
        this.query = query;
        this.presenter = presenter;
        // Offset 0 means post rows start at adapter position 0, so a list index equals an adapter
        // position.
        posts = new SnapshotList(query, this, 0);
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, int position) {
        DataSnapshot snapshot = posts.get(position);
        final String key = snapshot.getKey();
        final Post post = snapshot.getValue(Post.class);
        // The signed-in user's uid lets the holder mark the posts this user has liked.
        holder.bind(post, presenter.getFirebaseUser().getUid());
        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, because
                // rows can move after binding. The post's reference is its key under the query's
                // own location.
                presenter.clickLikeButton(holder.getAdapterPosition(), query.getRef().child(key), post);
            }
        });
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.clickReplyButton(key);
            }
        });
        holder.chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.clickConversationButton(post.getUser_uid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /** Stops following the query, once the list's view is gone. */
    public void cleanup() {
        posts.cleanup();
    }
}
