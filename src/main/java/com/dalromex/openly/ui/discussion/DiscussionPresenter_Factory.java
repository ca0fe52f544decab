/*
 * Dagger factory for DiscussionPresenter. Each get() builds the presenter from the provided
 * DatabaseReference and FirebaseUser and then runs the members injector, which sets the named
 * userLikes reference. The asserts apply only when Java assertions are enabled.
 */
package com.dalromex.openly.ui.discussion;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscussionPresenter_Factory implements Factory<DiscussionPresenter> {
  private final MembersInjector<DiscussionPresenter> discussionPresenterMembersInjector;

  private final Provider<DatabaseReference> referenceProvider;

  private final Provider<FirebaseUser> firebaseUserProvider;

  public DiscussionPresenter_Factory(
      MembersInjector<DiscussionPresenter> discussionPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    assert discussionPresenterMembersInjector != null;
    this.discussionPresenterMembersInjector = discussionPresenterMembersInjector;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
    assert firebaseUserProvider != null;
    this.firebaseUserProvider = firebaseUserProvider;
  }

  @Override
  public DiscussionPresenter get() {
    // Until this members injection runs, userLikes is null, so a presenter made directly with the
    // constructor needs it set some other way before likePost.
    return MembersInjectors.injectMembers(
        discussionPresenterMembersInjector,
        new DiscussionPresenter(referenceProvider.get(), firebaseUserProvider.get()));
  }

  public static Factory<DiscussionPresenter> create(
      MembersInjector<DiscussionPresenter> discussionPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    return new DiscussionPresenter_Factory(
        discussionPresenterMembersInjector, referenceProvider, firebaseUserProvider);
  }
}
