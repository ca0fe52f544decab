/*
 * Builds Firebase database references for chat messages.
 */
package com.dalromex.openly.util;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseDBUtils {

    private FirebaseDBUtils() {
    }

    public static DatabaseReference createChatReference(FirebaseDatabase firebaseDatabase, FirebaseUser user, String postId){
        // The child key is postId followed directly by the user's uid, so post "p1" and uid "u9"
        // give messages/p1u9.
        return firebaseDatabase
                .getReference()
                .child("messages")
                .child(postId + user.getUid());
    }
}
