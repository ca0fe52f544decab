/*
 * Factory that supplies the database root reference from FirebaseModule.databaseReference(). Each
 * get() calls the module again and throws NullPointerException with the given message if it
 * returns null. create() wraps a module, and the static proxy calls the module method directly,
 * with no null check.
 */
package com.dalromex.openly.injection.module;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_DatabaseReferenceFactory implements Factory<DatabaseReference> {
    private final FirebaseModule module;

    public FirebaseModule_DatabaseReferenceFactory(FirebaseModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public DatabaseReference get() {
        return Preconditions.checkNotNull(
            module.databaseReference(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DatabaseReference> create(FirebaseModule module) {
        return new FirebaseModule_DatabaseReferenceFactory(module);
    }

    /** Proxies {@link FirebaseModule#databaseReference()}. */
    public static DatabaseReference proxyDatabaseReference(FirebaseModule instance) {
        return instance.databaseReference();
    }
}
