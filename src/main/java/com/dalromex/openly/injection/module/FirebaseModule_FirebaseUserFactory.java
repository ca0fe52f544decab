/*
 * Factory for the signed-in FirebaseUser, which depends on a FirebaseAuth provider. Each get()
 * first obtains auth from authProvider, then passes it to FirebaseModule.firebaseUser. The static
 * proxy takes an auth object directly and does no null check.
 */
package com.dalromex.openly.injection.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_FirebaseUserFactory implements Factory<FirebaseUser> {
    private final FirebaseModule module;

    private final Provider<FirebaseAuth> authProvider;

    public FirebaseModule_FirebaseUserFactory(
            FirebaseModule module, Provider<FirebaseAuth> authProvider) {
        assert module != null;
        this.module = module;
        assert authProvider != null;
        this.authProvider = authProvider;
    }

    @Override
    public FirebaseUser get() {
        // With no user signed in, getCurrentUser yields null and checkNotNull throws
        // NullPointerException, so any injection needing FirebaseUser fails until someone has
        // signed in.
        return Preconditions.checkNotNull(
                module.firebaseUser(authProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseUser> create(
            FirebaseModule module, Provider<FirebaseAuth> authProvider) {
        return new FirebaseModule_FirebaseUserFactory(module, authProvider);
    }

    /**
     * Proxies {@link FirebaseModule#firebaseUser(FirebaseAuth)}.
     */
    public static FirebaseUser proxyFirebaseUser(FirebaseModule instance, FirebaseAuth auth) {
        return instance.firebaseUser(auth);
    }
}
