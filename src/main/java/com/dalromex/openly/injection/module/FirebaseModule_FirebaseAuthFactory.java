/*
 * Provider for FirebaseAuth that delegates to FirebaseModule.firebaseAuth and refuses a null
 * result. create wraps a module in a new factory, while the static proxy calls the module directly
 * and does not check for null.
 */
package com.dalromex.openly.injection.module;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again for FirebaseAuth; nothing is cached.
 */
public final class FirebaseModule_FirebaseAuthFactory implements Factory<FirebaseAuth> {
    private final FirebaseModule module;

    public FirebaseModule_FirebaseAuthFactory(FirebaseModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FirebaseAuth get() {
        // A null from the module throws NullPointerException carrying this message, instead of
        // reaching the injected field.
        return Preconditions.checkNotNull(
            module.firebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseAuth> create(FirebaseModule module) {
        return new FirebaseModule_FirebaseAuthFactory(module);
    }

    /** Proxies {@link FirebaseModule#firebaseAuth()}. */
    public static FirebaseAuth proxyFirebaseAuth(FirebaseModule instance) {
        return instance.firebaseAuth();
    }
}
