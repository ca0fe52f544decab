/*
 * Keeps one row per conversation partner, each holding the latest message seen with that partner.
 * addLastMessage works out the partner from the user's uid and either replaces that partner's row
 * or appends a new one, and the whole list is redrawn on each change. Rows stay in insertion
 * order, not time order, and a tap asks the presenter to open the conversation with that row's
 * partner.
 */
package com.dalromex.openly.ui.home.conversations;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalromex.openly.R;
import com.dalromex.openly.data.model.ChatMessage;
import com.dalromex.openly.ui.base.TextViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per conversation partner, showing the newest message with them. A tap opens that
 * conversation.
 */
public class CListAdapter extends RecyclerView.Adapter<TextViewHolder> {

    private final Context context;
    private final String uid;
    private final CListPresenter presenter;
    private final List<ChatMessage> lastMessages = new ArrayList<>();

    public CListAdapter(Context context, String uid, CListPresenter presenter) {
        this.context = context;
        this.uid = uid;
        this.presenter = presenter;
    }

    /**
     * When this user sent the message the partner is the receiver, otherwise the sender; with uid
     * A, both A→B and B→A give B.
     */
    private String partnerOf(ChatMessage message) {
        return uid.equals(message.getFromId()) ? message.getToId() : message.getFromId();
    }

    /** Replaces the partner's row when the message is not older than the one it shows. */
    public void addLastMessage(ChatMessage message) {
        String partner = partnerOf(message);
        // Linear scan; a partner never gets a second row, because any match returns.
        for (int i = 0; i < lastMessages.size(); i++) {
            ChatMessage shown = lastMessages.get(i);
            if (partner.equals(partnerOf(shown))) {
                // A missing timestamp on either side lets the new message win, and equal
                // timestamps also replace; with 100 shown, a new 90 is dropped while 100 or 120
                // replaces it.
                if (shown.getTimeStamp() == null || message.getTimeStamp() == null
                        || message.getTimeStamp() >= shown.getTimeStamp()) {
                    lastMessages.set(i, message);
                    notifyDataSetChanged();
                }
                // Returns whether or not the row was replaced, so an older message never adds a
                // second row for the same partner.
                return;
            }
        }
        lastMessages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        final ChatMessage message = lastMessages.get(position);
        // A null title hides the title line; picture messages show the picture string instead of
        // their text.
        holder.bind(null, message.getImageUrl() != null ? context.getString(R.string.picture) : message.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the message captured at bind time; since every change rebinds all rows, a
                // tap opens the partner the row currently shows.
                presenter.openConversation(partnerOf(message));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lastMessages.size();
    }
}
