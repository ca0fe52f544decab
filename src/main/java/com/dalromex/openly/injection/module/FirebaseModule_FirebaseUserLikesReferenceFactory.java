/*
 * Factory for the "user-likes" reference. get() calls FirebaseModule.firebaseUserLikesReference()
 * each time and rejects a null result with NullPointerException. create() wraps a module, and the
 * static proxy returns the module's result unchecked.
 */
package com.dalromex.openly.injection.module;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseUserLikesReferenceFactory
    implements Factory<DatabaseReference> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseUserLikesReferenceFactory(FirebaseModule module) {
    // Only enforced when assertions are enabled; otherwise a null module fails on first use.
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    return Preconditions.checkNotNull(
        module.firebaseUserLikesReference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseReference> create(FirebaseModule module) {
    return new FirebaseModule_FirebaseUserLikesReferenceFactory(module);
  }

  /** Proxies {@link FirebaseModule#firebaseUserLikesReference()}. */
  public static DatabaseReference proxyFirebaseUserLikesReference(FirebaseModule instance) {
    return instance.firebaseUserLikesReference();
  }
}
