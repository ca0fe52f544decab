/*
 * Dagger factory for CreatePostPresenter. Each get() takes a DatabaseReference and a FirebaseUser
 * from the providers, constructs the presenter and then runs the members injector on it before
 * returning. The asserts apply only when Java assertions are enabled.
 */
package com.dalromex.openly.ui.create;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreatePostPresenter_Factory implements Factory<CreatePostPresenter> {
  private final MembersInjector<CreatePostPresenter> createPostPresenterMembersInjector;

  private final Provider<DatabaseReference> referenceProvider;

  private final Provider<FirebaseUser> firebaseUserProvider;

  public CreatePostPresenter_Factory(
      MembersInjector<CreatePostPresenter> createPostPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    assert createPostPresenterMembersInjector != null;
    this.createPostPresenterMembersInjector = createPostPresenterMembersInjector;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
    assert firebaseUserProvider != null;
    this.firebaseUserProvider = firebaseUserProvider;
  }

  @Override
  public CreatePostPresenter get() {
    // Construction comes first, so the constructor sees only its two arguments and nothing set by
    // members injection.
    return MembersInjectors.injectMembers(
        createPostPresenterMembersInjector,
        new CreatePostPresenter(referenceProvider.get(), firebaseUserProvider.get()));
  }

  public static Factory<CreatePostPresenter> create(
      MembersInjector<CreatePostPresenter> createPostPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    return new CreatePostPresenter_Factory(
        createPostPresenterMembersInjector, referenceProvider, firebaseUserProvider);
  }
}
