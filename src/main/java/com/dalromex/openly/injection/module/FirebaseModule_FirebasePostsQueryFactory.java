/*
 * Factory for the "post" query. get() calls FirebaseModule.firebasePostsQuery() on each request
 * and throws NullPointerException if the result is null. The static proxy skips that check.
 */
package com.dalromex.openly.injection.module;

import com.google.firebase.database.Query;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebasePostsQueryFactory implements Factory<Query> {
    private final FirebaseModule module;

    public FirebaseModule_FirebasePostsQueryFactory(FirebaseModule module) {
        // With assertions disabled this check is skipped, and a null module fails only when get()
        // runs.
        assert module != null;
        this.module = module;
    }

    @Override
    public Query get() {
        return Preconditions.checkNotNull(
            module.firebasePostsQuery(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Query> create(FirebaseModule module) {
        return new FirebaseModule_FirebasePostsQueryFactory(module);
    }

    /** Proxies {@link FirebaseModule#firebasePostsQuery()}. */
    public static Query proxyFirebasePostsQuery(FirebaseModule instance) {
        return instance.firebasePostsQuery();
    }
}
