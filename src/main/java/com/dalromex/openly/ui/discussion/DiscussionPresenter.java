/*
 * Handles likes and replies for the one post whose reference the fragment sets. likePost runs a
 * Post.LikePostHandler transaction on the post and, separately, records the post key under
 * user-likes/{uid} if it is not there yet. reply writes a PostDiscussion under
 * post-discussion/{postKey} and then raises the post's reply_count in a transaction. likePost
 * needs setPostRef to have been called; reply skips the count and the field clearing while postRef
 * is null.
 */
package com.dalromex.openly.ui.discussion;

import com.dalromex.openly.data.model.Post;
import com.dalromex.openly.data.model.PostDiscussion;
import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.util.AppPreferences;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class DiscussionPresenter extends BasePresenter<DiscussionMvpView> {

    private DatabaseReference postRef;
    private DatabaseReference db;
    /**
     * Set by the members injector after construction, so it is still null inside the constructor.
     */
    @Inject @Named("user-likes")
    DatabaseReference userLikes;

    private FirebaseUser firebaseUser;

    @Inject
    public DiscussionPresenter(DatabaseReference reference, FirebaseUser firebaseUser) {
        db = reference;
        this.firebaseUser = firebaseUser;
    }

    public void setPostRef(DatabaseReference ref) {
        this.postRef = ref;
    }

    public FirebaseUser getFirebaseUser() {
        return firebaseUser;
    }

    public DatabaseReference getUserLikesRef() {
        return userLikes;
    }

    /**
     * The transaction and the user-likes check run independently and neither waits for the other.
     * onPostLiked is called on completion whatever databaseError or the committed flag say.
     */
    public void likePost() {
        final String userId = firebaseUser.getUid();

        postRef.runTransaction(new Post.LikePostHandler(userId) {
            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                if (getMvpView() != null)
                    getMvpView().onPostLiked();
            }
        });

        userLikes.child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot likesSnapshot) {
                        // Writes postKey -> postKey only when absent, so repeated likes leave one
                        // entry; liking post abc stores user-likes/{uid}/abc = "abc".
                        if (!likesSnapshot.hasChild(postRef.getKey())) {
                            Map<String, Object> likedata = new HashMap<>();
                            likedata.put(postRef.getKey(), postRef.getKey());
                            userLikes.child(userId).updateChildren(likedata);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }


    /**
     * A blank reply shows the input error and writes nothing.
     */
    public void reply(String postKey) {

        String message = getMvpView().getReplyText();

        if (message == null || message.trim().equals("")) {
            getMvpView().showInputRequired();
            return;
        }



        DatabaseReference postDiscussRef = db.child("post-discussion").child(postKey);
        String key = postDiscussRef.push().getKey();

        PostDiscussion postDiscussion = new PostDiscussion();
        postDiscussion.setFromId(firebaseUser.getUid());
        postDiscussion.setHandle(AppPreferences.getInstance().getHandle());
        postDiscussion.setGender(AppPreferences.getInstance().getGender());
        postDiscussion.setMessage(message);

        Map<String, Object> data = new HashMap<>();
        data.put(key, postDiscussion.toMap());
        postDiscussRef.updateChildren(data);

        if (postRef != null) {
            // A transaction, so concurrent replies each add one: if two clients start from 4, the
            // database reruns the losing handler on the new value and the count ends at 6.
            postRef.runTransaction(new Transaction.Handler() {
                @Override
                public Transaction.Result doTransaction(MutableData mutableData) {
                    Post post = mutableData.getValue(Post.class);
                    // Null is what the handler gets when nothing is cached locally or the post is
                    // absent; committing the data unchanged lets the database rerun it with the
                    // server value, if there is one.
                    if (post == null) {
                        return Transaction.success(mutableData);
                    }

                    post.setReplyCount(post.getReplyCount() + 1);

                    // Only the reply_count child is set, so the post's other fields keep their
                    // server values.
                    mutableData.child("reply_count").setValue(post.getReplyCount());
                    return Transaction.success(mutableData);
                }

                @Override
                public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {

                }
            });

            // Reached only when postRef is set; with a null postRef the reply is still saved, but
            // the field keeps its text.
            getMvpView().clearReply();

        }

    }

}
