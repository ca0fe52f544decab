/*
 * Factory for the TOP feed presenter. get() calls FirebaseModule.provideTopPostsPresenter() each
 * time and rejects null with NullPointerException. The static proxy calls the same method without
 * the check.
 */
package com.dalromex.openly.injection.module;

import com.dalromex.openly.ui.home.feed.FeedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideTopPostsPresenterFactory
    implements Factory<FeedPresenter> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideTopPostsPresenterFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedPresenter get() {
    // Each call yields a new FeedPresenter over posts ordered by likes_count.
    return Preconditions.checkNotNull(
        module.provideTopPostsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedPresenter> create(FirebaseModule module) {
    return new FirebaseModule_ProvideTopPostsPresenterFactory(module);
  }

  /** Proxies {@link FirebaseModule#provideTopPostsPresenter()}. */
  public static FeedPresenter proxyProvideTopPostsPresenter(FirebaseModule instance) {
    return instance.provideTopPostsPresenter();
  }
}
