/*
 * Sets the presenter field of a DiscussionFragment from a provider. injectMembers rejects a null
 * fragment with a NullPointerException, but the static injectPresenter does not check. The
 * fragment's onCreate relies on this to have the presenter ready before onViewCreated.
 */
package com.dalromex.openly.ui.discussion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscussionFragment_MembersInjector
    implements MembersInjector<DiscussionFragment> {
  private final Provider<DiscussionPresenter> presenterProvider;

  public DiscussionFragment_MembersInjector(Provider<DiscussionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscussionFragment> create(
      Provider<DiscussionPresenter> presenterProvider) {
    return new DiscussionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscussionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DiscussionFragment instance, Provider<DiscussionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
