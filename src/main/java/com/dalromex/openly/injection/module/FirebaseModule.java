/*
 * Dagger module that supplies Firebase auth, the signed-in user, database references and two feed
 * presenters. The named references are children of the database root: "post", "post-discussion"
 * and "user-likes". Both presenters read the "post" node: TOP orders it by likes_count and RECENT
 * leaves it unordered. The presenter methods call the other module methods directly rather than
 * receiving them through Dagger.
 */
package com.dalromex.openly.injection.module;

import com.dalromex.openly.ui.home.feed.FeedPresenter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Singleton
public class FirebaseModule {

    @Provides
    FirebaseAuth firebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    @Provides
    FirebaseUser firebaseUser(FirebaseAuth auth){
        // getCurrentUser returns null when nobody is signed in, and the matching factory rejects
        // null, so injecting FirebaseUser requires a signed-in user.
        return auth.getCurrentUser();
    }

    @Provides
    @Named("posts")
    Query firebasePostsQuery() {
        return databaseReference().child("post");
    }

    @Provides
    @Named("post-discussion")
    DatabaseReference firebasePostsDiscuss() {
        return databaseReference().child("post-discussion");
    }

    @Provides
    @Named("user-likes")
    DatabaseReference firebaseUserLikesReference() {
        return databaseReference().child("user-likes");
    }

    @Provides
    DatabaseReference databaseReference() {
        return FirebaseDatabase.getInstance().getReference();
    }

    @Provides
    @Named("TOP")
    FeedPresenter provideTopPostsPresenter(){
        // orderByChild sorts ascending, so posts with the highest likes_count come last.
        return new FeedPresenter(firebasePostsQuery().orderByChild("likes_count"));
    }

    @Provides
    @Named("RECENT")
    FeedPresenter provideRecentPostsPresenter(){
        return new FeedPresenter(firebasePostsQuery());
    }
}
