/*
 * Factory for the RECENT feed presenter. get() asks FirebaseModule.provideRecentPostsPresenter()
 * on every call, and NullPointerException is thrown if it returns null. The static proxy returns
 * the result without checking it.
 */
package com.dalromex.openly.injection.module;

import com.dalromex.openly.ui.home.feed.FeedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideRecentPostsPresenterFactory
    implements Factory<FeedPresenter> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideRecentPostsPresenterFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedPresenter get() {
    // Every call builds a separate FeedPresenter over the unordered "post" query; instances are
    // not shared.
    return Preconditions.checkNotNull(
        module.provideRecentPostsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedPresenter> create(FirebaseModule module) {
    return new FirebaseModule_ProvideRecentPostsPresenterFactory(module);
  }

  /** Proxies {@link FirebaseModule#provideRecentPostsPresenter()}. */
  public static FeedPresenter proxyProvideRecentPostsPresenter(FirebaseModule instance) {
    return instance.provideRecentPostsPresenter();
  }
}
