/*
 * Fills the field-injected userLikes reference of a DiscussionPresenter. injectMembers rejects a
 * null presenter with a NullPointerException, while the static injectUserLikes does not check. The
 * provider given here is the one bound to the "user-likes" name that the field's qualifier asks
 * for.
 */
package com.dalromex.openly.ui.discussion;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscussionPresenter_MembersInjector
    implements MembersInjector<DiscussionPresenter> {
  private final Provider<DatabaseReference> userLikesProvider;

  public DiscussionPresenter_MembersInjector(Provider<DatabaseReference> userLikesProvider) {
    assert userLikesProvider != null;
    this.userLikesProvider = userLikesProvider;
  }

  public static MembersInjector<DiscussionPresenter> create(
      Provider<DatabaseReference> userLikesProvider) {
    return new DiscussionPresenter_MembersInjector(userLikesProvider);
  }

  @Override
  public void injectMembers(DiscussionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider for a reference, so the value depends on how that provider
    // is bound.
    instance.userLikes = userLikesProvider.get();
  }

  public static void injectUserLikes(
      DiscussionPresenter instance, Provider<DatabaseReference> userLikesProvider) {
    instance.userLikes = userLikesProvider.get();
  }
}
