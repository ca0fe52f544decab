/*
 * Loads the signed-in user's conversations from the database. Under user-messages/<uid> each child
 * is a conversation partner whose children are message ids. A one-shot read of that node picks the
 * empty or content view, and a child listener adds one limitToLast(1) listener per partner. Each
 * message id that listener reports is read once from messages/<id> and sent to the view as a
 * ChatMessage. Every child listener is recorded in listeners so detachView can remove them.
 */
package com.dalromex.openly.ui.home.conversations;

import com.dalromex.openly.data.model.ChatMessage;
import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.util.SimpleChildEventListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CListPresenter extends BasePresenter<CListView> {

    /**
     * The user-messages and messages paths are taken as children of this reference.
     */
    private DatabaseReference reference;

    private FirebaseUser firebaseUser;

    /** The live listeners of subscribeConversations, each with its query. */
    private final Map<Query, ChildEventListener> listeners = new HashMap<>();

    @Inject
    public CListPresenter(DatabaseReference reference, FirebaseUser firebaseUser) {
        this.reference = reference;
        this.firebaseUser = firebaseUser;
    }

    /**
     * Each call adds listeners that stay registered until detachView, so call it once per attached
     * view. Otherwise entries arrive more than once.
     */
    public void subscribeConversations() {
        final String uid = firebaseUser.getUid();
        DatabaseReference userMesRef = reference.child("user-messages").child(uid);
        // This read runs once and only sets the first state; later changes reach the view through
        // onDataChanged.
        userMesRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (getMvpView() != null) {
                    // For example, a node with three partners shows content; a node with none
                    // shows the empty view.
                    if (dataSnapshot.getChildrenCount() > 0) {
                        getMvpView().showContent();
                    } else {
                        getMvpView().showEmpty();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or refused read is shown as empty.
                if (getMvpView() != null) {
                    getMvpView().showEmpty();
                }
            }
        });
        // each conversation partner's newest message id leads to the message itself
        listeners.put(userMesRef, userMesRef.addChildEventListener(new SimpleChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                if (dataSnapshot.getKey() != null) {
                    String userId = dataSnapshot.getKey();
                    // limitToLast(1) keeps only the last message id in key order. It fires once
                    // for the current last id and again whenever a later id is added, so each new
                    // message under a partner reaches the view.
                    Query mesidRef = reference.child("user-messages")
                            .child(uid)
                            .child(userId)
                            .limitToLast(1);
                    listeners.put(mesidRef, mesidRef.addChildEventListener(new SimpleChildEventListener() {
                        @Override
                        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                            String messageId = dataSnapshot.getKey();
                            fetchMessageWithMessageId(messageId);
                        }
                    }));
                }
            }
        }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Removes the parent listener and every per-partner listener, then clears the map so a
        // later subscribe starts empty.
        for (Map.Entry<Query, ChildEventListener> listener : listeners.entrySet()) {
            listener.getKey().removeEventListener(listener.getValue());
        }
        listeners.clear();
    }

    /**
     * Reads messages/<id> once and hands the result to the view, if it is still attached.
     */
    private void fetchMessageWithMessageId(String messageId) {
        DatabaseReference mesRef = reference.child("messages").child(messageId);
        mesRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The view check drops replies that land after detachView.
                if (dataSnapshot.getKey() != null && getMvpView() != null) {
                    getMvpView().onNewConversation(ChatMessage.build(dataSnapshot));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public void onDataChanged(CListAdapter adapter) {
        if (getMvpView() != null) {
            // For example, zero items shows the empty view and one or more shows content.
            if (adapter.getItemCount() == 0) {
                getMvpView().showEmpty();
            } else {
                getMvpView().showContent();
            }
        }
    }

    public void openConversation(String udid) {
        getMvpView().onOpenConversation(udid);
    }
}
