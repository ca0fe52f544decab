/*
 * Decides whether the notifications screen shows its empty or content state for the signed-in
 * user. subscribeNotifications reads the user's node under "notifications" once to pick the first
 * state and hands the same reference to the view. Afterwards dataChanged re-picks the state from
 * the adapter's item count. The two open methods start the conversation or discussion screens. The
 * view can detach at any time, so the callbacks check getMvpView before using it.
 */
package com.dalromex.openly.ui.home.notifications;

import android.content.Context;

import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.ui.conversation.ConversationActivity;
import com.dalromex.openly.ui.discussion.DiscussionActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import javax.inject.Inject;

public class NotificationPresenter extends BasePresenter<NotificationsView> {

    private DatabaseReference reference;
    private FirebaseUser firebaseUser;

    @Inject
    public NotificationPresenter(DatabaseReference reference, FirebaseUser firebaseUser) {
        this.reference = reference;
        this.firebaseUser = firebaseUser;
    }

    public void subscribeNotifications(){
        String uid = firebaseUser.getUid();

        // The node is keyed by the user's uid, so each user reads only their own notifications.
        DatabaseReference userMesRef = reference.child("notifications").child(uid);

        // A single-value listener fires once. Later changes reach the screen through the adapter
        // and dataChanged, not here.
        userMesRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (getMvpView() != null) {
                    // A missing node and a node with zero children both count as empty.
                    if (!dataSnapshot.exists() || dataSnapshot.getChildrenCount() <= 0) {
                        getMvpView().showEmpty();
                    }else {
                        getMvpView().showContent();
                    }
                }
            }

            // A failed or refused read falls back to the empty state.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (getMvpView() != null) {
                    getMvpView().showEmpty();
                }
            }
        });

        // The view gets the reference as soon as the read is registered, without waiting for the
        // one-time read to finish.
        getMvpView().onReference(userMesRef);
    }

    public void dataChanged(NotificationAdapter adapter) {

        if (getMvpView() != null) {
            // Zero items in the adapter shows the empty state; any other count shows content.
            if (adapter.getItemCount() == 0){
                getMvpView().showEmpty();
            }else {
                getMvpView().showContent();
            }
        }
    }

    public void openConversation(String udid, Context context) {
        ConversationActivity.newConversation(context, udid);
    }

    public void openPost(String udid, Context context) {
        DiscussionActivity.newReply(context, udid);
    }
}
