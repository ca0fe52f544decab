/*
 * Inflates one post row and fills it from a Post; the buttons are public so that the adapter can
 * attach click listeners on each bind.
 */
package com.dalromex.openly.ui.home.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalromex.openly.R;
import com.dalromex.openly.data.model.Post;

/**
 * One post row: handle, content, likes and replies, and whether this user liked it.
 */
public class PostViewHolder extends RecyclerView.ViewHolder {

    final TextView handleView;
    final TextView contentView;
    public final Button likeView;
    public final Button commentView;
    public final Button chatView;

    public PostViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
        handleView = (TextView) itemView.findViewById(R.id.handleView);
        contentView = (TextView) itemView.findViewById(R.id.contentView);
        likeView = (Button) itemView.findViewById(R.id.likeView);
        commentView = (Button) itemView.findViewById(R.id.commentView);
        chatView = (Button) itemView.findViewById(R.id.chatView);
    }

    public void bind(Post post, String uid) {
        handleView.setText(post.getHandle());
        contentView.setText(post.getContent());
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 1 gives the singular string and 3 gives the plural string filled with 3.
        likeView.setText(itemView.getResources().getQuantityString(R.plurals.likes_count, post.getLikes_count(), post.getLikes_count()));
        // Activated marks a like by this user, found as the uid being a key in the post's likes
        // map.
        likeView.setActivated(post.getLikes().containsKey(uid));
        commentView.setText(itemView.getResources().getQuantityString(R.plurals.replies_count, post.getReplyCount(), post.getReplyCount()));
    }
}
