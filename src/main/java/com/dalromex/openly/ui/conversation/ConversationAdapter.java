/*
 * Grows a list of messages one at a time and draws each as a bubble whose side and color depend on
 * who sent it. The caller sets the partner's uid with setToId and then appends messages in arrival
 * order through addLastMessage; both pieces of state live only in this adapter. The partner uid is
 * read at bind time, so rows bound before setToId show as this user's until they are bound again.
 */
package com.dalromex.openly.ui.conversation;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalromex.openly.R;
import com.dalromex.openly.data.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation in arrival order. The other user's sit at the start in gray,
 * this user's at the end in blue; a picture message shows its picture.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.MessageViewHolder> {

    private final Context context;
    private final List<ChatMessage> messages = new ArrayList<>();
    /**
     * Partner uid; while it is null every message counts as this user's.
     */
    private String toId;

    public ConversationAdapter(Context context) {
        this.context = context;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void addLastMessage(ChatMessage message) {
        messages.add(message);
        // Only the new last row is announced, so rows already on screen are not bound again, and a
        // later setToId does not refresh them.
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        // A message is the partner's only when its sender equals toId; a null sender or a null
        // toId puts it on this user's side.
        boolean fromOther = toId != null && toId.equals(message.getFromId());
        holder.row.setGravity(fromOther ? Gravity.START : Gravity.END);
        holder.bubble.setBackgroundColor(ContextCompat.getColor(context,
                fromOther ? R.color.message_other : R.color.message_mine));
        // Any non-null imageUrl, even an empty one, makes this a picture row and hides the text.
        boolean picture = message.getImageUrl() != null;
        holder.text.setVisibility(picture ? View.GONE : View.VISIBLE);
        holder.text.setText(message.getText());
        holder.image.setVisibility(picture ? View.VISIBLE : View.GONE);
        // Setting null on text rows drops any picture a recycled holder may still carry.
        holder.image.setImageURI(picture ? Uri.parse(message.getImageUrl()) : null);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final View bubble;
        final TextView text;
        final ImageView image;

        MessageViewHolder(View itemView) {
            super(itemView);
            row = (LinearLayout) itemView.findViewById(R.id.messageRow);
            bubble = itemView.findViewById(R.id.bubbleView);
            text = (TextView) itemView.findViewById(R.id.textView);
            image = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
