/*
 * Runs a one-to-one chat between the signed-in user and another user id in the Realtime Database.
 * A text or picture message is written once under "messages" with a push key. That key is then
 * recorded under "user-messages" for both sender and recipient, so each side keeps an index of
 * message keys for each partner. subscribeMessages listens to the signed-in user's index for one
 * partner; for each key added, it reads the message body once and hands it to the view. detachView
 * removes that listener, so subscribeMessages must be called again after the next attach.
 */
package com.dalromex.openly.ui.conversation;

import android.net.Uri;

import com.dalromex.openly.data.model.ChatMessage;
import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.util.SimpleChildEventListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ConversationPresenter extends BasePresenter<ConversationMvpView>{

    /**
     * Root reference; every path used here ("messages", "user-messages") is resolved as a child of
     * it.
     */
    private DatabaseReference reference;
    private FirebaseUser firebaseUser;
    /**
     * useMesRef and messagesListener are set together by subscribeMessages so that detachView can
     * remove that exact listener; both stay null until the first subscribe.
     */
    private DatabaseReference useMesRef;
    private ChildEventListener messagesListener;


    @Inject
    public ConversationPresenter(DatabaseReference reference, FirebaseUser firebaseUser) {
        this.reference = reference;
        this.firebaseUser = firebaseUser;
    }


    /**
     * Reads the text from the view; empty or whitespace-only input such as "   " shows an error
     * and writes nothing. Otherwise the body is written first, then the key goes into both users'
     * indexes, then the reply field is cleared; none of the writes is awaited.
     */
    public void sendMessage(final String toUser) {
        String message = getMvpView().getMessageContent();
        if (message == null || message.trim().equals("")) {
            if (getMvpView() != null) {
                getMvpView().showInputRequired();
            }
            return;
        }

        final DatabaseReference mesRef = reference.child("messages");
        // push() only makes a unique key on the client here; nothing is stored until
        // updateChildren runs.
        final String key = mesRef.push().getKey();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFromId(firebaseUser.getUid());
        chatMessage.setToId(toUser);
        chatMessage.setText(message);

        // Stored in whole seconds, not milliseconds: a send at 12,345 ms stores 12.
        Long timestamp = System.currentTimeMillis() / 1000;
        chatMessage.setTimeStamp(timestamp);
        Map<String, Object> data = new HashMap<>();
        // Keyed by the push key, so updateChildren adds this one child and leaves the other
        // messages untouched.
        data.put(key, chatMessage.toMap());
        mesRef.updateChildren(data);

        sendToUserMessages(toUser, key);
        getMvpView().clearReply();

    }

    /**
     * Writes messageId -> 1 under user-messages/{me}/{toUser} and under
     * user-messages/{toUser}/{me}, so a listener on either side of the pair sees the same key. The
     * value 1 is only a marker; subscribeMessages uses just the key.
     */
    private void sendToUserMessages(String toUser, String messageId) {

        String uid = firebaseUser.getUid();
        DatabaseReference mesRef = reference.child("user-messages").child(uid).child(toUser);

        Map<String, Object> data = new HashMap<>();
        data.put(messageId, 1);
        mesRef.updateChildren(data);

        DatabaseReference recepientRef = reference.child("user-messages").child(toUser).child(uid);
        Map<String, Object> datarec = new HashMap<>();
        datarec.put(messageId, 1);
        recepientRef.updateChildren(datarec);


    }

    /**
     * Each key reported by the child listener starts a one-off read of messages/{key}, and the
     * result reaches the view through onNewMessage. By the listener's contract, this includes keys
     * already present when it attaches.
     */
    public void subscribeMessages(String toUser) {

        String uid = firebaseUser.getUid();
        useMesRef = reference.child("user-messages").child(uid).child(toUser);

        // Only the latest listener and reference are kept, and detachView removes just that one,
        // so each subscribe should be paired with a detach.
        messagesListener = useMesRef.addChildEventListener(new SimpleChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {

                if (dataSnapshot.getKey() != null) {
                    DatabaseReference mesRef = reference.child("messages").child(dataSnapshot.getKey());
                    mesRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // The view may have been detached while the body was read.
                            if (getMvpView() != null) {
                                getMvpView().onNewMessage(ChatMessage.build(dataSnapshot));
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }

            }
        });

    }

    /**
     * Also stops the listener that subscribeMessages added; the next attached view subscribes
     * again.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (useMesRef != null) {
            useMesRef.removeEventListener(messagesListener);
        }
    }

    /**
     * takePhoto and openGallery only forward to the view, which chooses how the image is captured
     * or picked.
     */
    public void takePhoto() {
        getMvpView().onTakePhoto();
    }

    public void openGallery() {
        getMvpView().onGallery();
    }

    /**
     * Uploads the image and only on success writes a message that carries the download URL and no
     * text, then indexes it for both users like sendMessage. The view is neither cleared nor
     * notified here; the new image reaches it through the listener if subscribeMessages is active.
     */
    public void  sendPicture(Uri imageUri, final  String  toUser ) {
        // The push key on the root only supplies a unique file name under message_images; no data
        // is written there.
        StorageReference mImageRef = FirebaseStorage.getInstance().getReference("message_images/" + reference.push().getKey());

        mImageRef.putFile(imageUri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                DatabaseReference mesRef = reference.child("messages");
                final String key = mesRef.push().getKey();
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setFromId(firebaseUser.getUid());
                chatMessage.setToId(toUser);

                Long timestamp = System.currentTimeMillis() / 1000;
                chatMessage.setTimeStamp(timestamp);

                chatMessage.setImageUrl(taskSnapshot.getMetadata().getDownloadUrl().toString());

                Map<String, Object> data = new HashMap<>();
                data.put(key, chatMessage.toMap());
                mesRef.updateChildren(data);

                sendToUserMessages(toUser, key);
            }
        });

    }
}
