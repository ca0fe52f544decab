/*
 * Saves a new post from the view's text. It writes the post under "post" with a push key, writes
 * the same text as the first entry of that post's "post-discussion" thread, and then closes the
 * view. Handle and gender come from AppPreferences, and the author id comes from the injected
 * user.
 */
package com.dalromex.openly.ui.create;

import com.dalromex.openly.data.model.Post;
import com.dalromex.openly.data.model.PostDiscussion;
import com.dalromex.openly.ui.base.BasePresenter;
import com.dalromex.openly.util.AppPreferences;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CreatePostPresenter extends BasePresenter<CreatePostMvpView> {

    private DatabaseReference postRef;
    private DatabaseReference reference;
    private FirebaseUser firebaseUser;

    @Inject
    public CreatePostPresenter(DatabaseReference reference, FirebaseUser firebaseUser) {
        this.reference = reference;
        // Resolved once here, so every post goes to the "post" child of the injected root.
        this.postRef = this.reference.child("post");
        this.firebaseUser = firebaseUser;
    }

    /**
     * Blank input returns before any write. saveDiscussion needs the new post key and reads the
     * text from the view again, so exit() is called only after both writes are issued.
     */
    public void savePost() {

        String content = getMvpView().getPostContent();
        if (content == null || content.trim().equals("")) {
            if (getMvpView() != null) {
                getMvpView().showInputRequired();
            }
            return;
        }

        String key = postRef.push().getKey();

        Post post = new Post();
        post.setContent(content);
        post.setHandle(AppPreferences.getInstance().getHandle());
        // The post stores the literal "male" or "female" from the preference flag, while the
        // discussion entry stores getGender() as returned.
        post.setGender(AppPreferences.getInstance().isMale() ? "male" : "female");
        post.setUser_uid(firebaseUser.getUid());
        // Milliseconds here, unlike the seconds stored on chat messages.
        post.setTimestamp(System.currentTimeMillis());

        Map<String, Object> data = new HashMap<>();
        data.put(key, post.toMap());
        postRef.updateChildren(data);

        saveDiscussion(key);

        getMvpView().exit();
    }

    /**
     * Adds one PostDiscussion under post-discussion/{userPostKey} with its own push key; it relies
     * on the view still being attached to read the text.
     */
    void saveDiscussion(String userPostKey) {

        DatabaseReference postDiscussRef = reference.child("post-discussion").child(userPostKey);
        String key = postDiscussRef.push().getKey();
        String content = getMvpView().getPostContent();

        PostDiscussion postDiscussion = new PostDiscussion();
        postDiscussion.setFromId(firebaseUser.getUid());
        postDiscussion.setGender(AppPreferences.getInstance().getGender());
        postDiscussion.setHandle(AppPreferences.getInstance().getHandle());
        postDiscussion.setMessage(content);
        Map<String, Object> data = new HashMap<>();
        data.put(key, postDiscussion.toMap());
        postDiscussRef.updateChildren(data);

    }

    void saveLocationPost() {

    }

}
