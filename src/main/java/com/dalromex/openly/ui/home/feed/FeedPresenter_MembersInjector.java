/*
 * Sets a FeedPresenter's likesRef, postdiscus and firebaseUser fields from three providers kept
 * since construction. injectMembers fills all three in that order, asking each provider once per
 * call. The static inject methods each set a single field for callers that hold their own
 * provider.
 */
package com.dalromex.openly.ui.home.feed;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedPresenter_MembersInjector implements MembersInjector<FeedPresenter> {
  /**
   * The two DatabaseReference providers share a type, so their order in the constructor and in
   * create decides which field each one fills.
   */
  private final Provider<DatabaseReference> likesRefProvider;
  private final Provider<DatabaseReference> postdiscusProvider;
  private final Provider<FirebaseUser> firebaseUserProvider;

  public FeedPresenter_MembersInjector(
      Provider<DatabaseReference> likesRefProvider,
      Provider<DatabaseReference> postdiscusProvider,
      Provider<FirebaseUser> firebaseUserProvider) {  
    assert likesRefProvider != null;
    this.likesRefProvider = likesRefProvider;
    assert postdiscusProvider != null;
    this.postdiscusProvider = postdiscusProvider;
    assert firebaseUserProvider != null;
    this.firebaseUserProvider = firebaseUserProvider;
  }

  public static MembersInjector<FeedPresenter> create(
      Provider<DatabaseReference> likesRefProvider,
      Provider<DatabaseReference> postdiscusProvider,
      Provider<FirebaseUser> firebaseUserProvider) {  
    return new FeedPresenter_MembersInjector(likesRefProvider, postdiscusProvider, firebaseUserProvider);
  }

  @Override
  public void injectMembers(FeedPresenter instance) {
    // A null presenter fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.likesRef = likesRefProvider.get();
    instance.postdiscus = postdiscusProvider.get();
    instance.firebaseUser = firebaseUserProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters skip the null check.
   */
  public static void injectLikesRef(FeedPresenter instance, Provider<DatabaseReference> likesRefProvider) {
    instance.likesRef = likesRefProvider.get();
  }

  public static void injectPostdiscus(FeedPresenter instance, Provider<DatabaseReference> postdiscusProvider) {
    instance.postdiscus = postdiscusProvider.get();
  }

  public static void injectFirebaseUser(FeedPresenter instance, Provider<FirebaseUser> firebaseUserProvider) {
    instance.firebaseUser = firebaseUserProvider.get();
  }
}
