/*
 * Factory that supplies the "post-discussion" reference. get() asks
 * FirebaseModule.firebasePostsDiscuss() on every call and turns a null result into a
 * NullPointerException. The static proxy makes the same call without that check, and create() is a
 * plain constructor wrapper.
 */
package com.dalromex.openly.injection.module;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebasePostsDiscussFactory implements Factory<DatabaseReference> {
    private final FirebaseModule module;

    public FirebaseModule_FirebasePostsDiscussFactory(FirebaseModule module) {
        // Checked only with assertions enabled; without them a null module surfaces on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public DatabaseReference get() {
        return Preconditions.checkNotNull(
            module.firebasePostsDiscuss(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DatabaseReference> create(FirebaseModule module) {
        return new FirebaseModule_FirebasePostsDiscussFactory(module);
    }

    /** Proxies {@link FirebaseModule#firebasePostsDiscuss()}. */
    public static DatabaseReference proxyFirebasePostsDiscuss(FirebaseModule instance) {
        return instance.firebasePostsDiscuss();
    }
}
