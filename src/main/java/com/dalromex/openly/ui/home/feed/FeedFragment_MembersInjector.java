/*
 * Sets a FeedFragment's presenter field from a Provider that create or the constructor stores, and
 * injectMembers asks that provider for a presenter on each call.
 */
package com.dalromex.openly.ui.home.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedPresenter> presenterProvider;

  public FeedFragment_MembersInjector(Provider<FeedPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<FeedPresenter> presenterProvider) {
    return new FeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without the null check.
   */
  public static void injectPresenter(FeedFragment instance, Provider<FeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
