/*
 * Fills both presenter fields of a TopPostsFragment: first the inherited FeedFragment field from
 * feedPresenterProvider, then the subclass's own field from topPresenterProvider.
 */
package com.dalromex.openly.ui.home.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopPostsFragment_MembersInjector implements MembersInjector<TopPostsFragment> {
  private final Provider<FeedPresenter> feedPresenterProvider;
  private final Provider<FeedPresenter> topPresenterProvider;

  public TopPostsFragment_MembersInjector(
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<FeedPresenter> topPresenterProvider) {  
    assert feedPresenterProvider != null;
    this.feedPresenterProvider = feedPresenterProvider;
    assert topPresenterProvider != null;
    this.topPresenterProvider = topPresenterProvider;
  }

  public static MembersInjector<TopPostsFragment> create(
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<FeedPresenter> topPresenterProvider) {  
    return new TopPostsFragment_MembersInjector(feedPresenterProvider, topPresenterProvider);
  }

  @Override
  public void injectMembers(TopPostsFragment instance) {
    // A null fragment fails before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((FeedFragment) instance).presenter = feedPresenterProvider.get();
    // This writes the subclass field, which hides FeedFragment's field of the same name; the line
    // above reaches the inherited one through a cast.
    instance.presenter = topPresenterProvider.get();
  }

  /**
   * Sets only the subclass's field, with no null check.
   */
  public static void injectPresenter(TopPostsFragment instance, Provider<FeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
