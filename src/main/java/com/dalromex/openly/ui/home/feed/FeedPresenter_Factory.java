/*
 * Builds a new FeedPresenter on each get call. The constructor receives the Query from
 * queryProvider, then the members injector sets the presenter's remaining fields before it is
 * returned.
 */
package com.dalromex.openly.ui.home.feed;

import com.google.firebase.database.Query;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private final MembersInjector<FeedPresenter> feedPresenterMembersInjector;
  private final Provider<Query> queryProvider;

  public FeedPresenter_Factory(
      MembersInjector<FeedPresenter> feedPresenterMembersInjector,
      Provider<Query> queryProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert feedPresenterMembersInjector != null;
    this.feedPresenterMembersInjector = feedPresenterMembersInjector;
    assert queryProvider != null;
    this.queryProvider = queryProvider;
  }

  @Override
  public FeedPresenter get() {  
    return MembersInjectors.injectMembers(
        feedPresenterMembersInjector, new FeedPresenter(queryProvider.get()));
  }

  public static Factory<FeedPresenter> create(
      MembersInjector<FeedPresenter> feedPresenterMembersInjector,
      Provider<Query> queryProvider) {  
    // Same as calling the constructor directly.
    return new FeedPresenter_Factory(feedPresenterMembersInjector, queryProvider);
  }
}
