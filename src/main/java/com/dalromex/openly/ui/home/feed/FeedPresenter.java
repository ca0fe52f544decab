/*
 * Drives a feed screen for one Firebase query and records likes. Attaching a view shows progress
 * and passes the query to the view through onReference. Progress is hidden once a single read of
 * the query returns or is cancelled. Button clicks from the list become navigation calls on the
 * view. A like runs a transaction on the post, then adds the post key to the user's likes node if
 * it is absent.
 */
package com.dalromex.openly.ui.home.feed;

import com.dalromex.openly.data.model.Post;
import com.dalromex.openly.injection.component.DaggerFirebaseComponent;
import com.dalromex.openly.injection.component.FirebaseComponent;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.ui.base.BasePresenter;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class FeedPresenter extends BasePresenter<FeedMvpView> {

    @Inject @Named("user-likes") DatabaseReference likesRef;
    @Inject @Named("post-discussion") DatabaseReference  postdiscus;
    @Inject FirebaseUser firebaseUser;

    /**
     * Fixed at construction; the same query is handed to every view that attaches.
     */
    private final Query post;

    @Inject
    public FeedPresenter(Query query) {
        super();
        this.post = query;
        // The constructor fills the injected fields itself, using a fresh FirebaseComponent.
        FirebaseComponent firebaseComponent = DaggerFirebaseComponent.builder()
                .firebaseModule(new FirebaseModule())
                .build();
        firebaseComponent.inject(this);
    }

    @Override
    public void attachView(FeedMvpView mvpView) {
        super.attachView(mvpView);
        getMvpView().onProgressShow();
        // This one-off read only ends the spinner; the list itself is built from the query given
        // to onReference below.
        post.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getMvpView().onProgressHide();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                getMvpView().onProgressHide();
            }
        });
        getMvpView().onReference(post);
    }

    public DatabaseReference getUserLikesRef() {
        return likesRef;
    }

    public FirebaseUser getFirebaseUser() {
        return firebaseUser;
    }

    public void clickReplyButton(String key) {
        getMvpView().onPostReply(key);
    }

    public void clickConversationButton(String toId) {
        getMvpView().onChat(toId);
    }

    public void clickLikeButton(final int position, final DatabaseReference postRef, Post post) {
        final String userId = firebaseUser.getUid();
        postRef.runTransaction(new Post.LikePostHandler(userId){
            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                // The transaction may finish after the view has gone, so a detached presenter
                // skips the redraw.
                if (FeedPresenter.this.getMvpView() != null)
                    FeedPresenter.this.getMvpView().onPostLiked(position);
            }
        });

        likesRef.child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot likesSnapshot) {
                // Adds the post key only once: liking k1 with no k1 child writes {k1: k1}, and a
                // later like finds the child and writes nothing.
                if(!likesSnapshot.hasChild(postRef.getKey())){
                    HashMap<String, Object> likedata = new HashMap<>();
                    likedata.put(postRef.getKey(), postRef.getKey());
                    likesRef.child(userId).updateChildren(likedata);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
