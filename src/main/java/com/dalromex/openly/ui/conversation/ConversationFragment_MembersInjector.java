/*
 * Assigns ConversationFragment's @Inject presenter field from a Provider. injectMembers rejects a
 * null fragment with NullPointerException, then stores a fresh presenterProvider.get() result. The
 * static injectPresenter makes the same assignment without the null check. The field is
 * package-visible, which lets this class in the same package write to it.
 */
package com.dalromex.openly.ui.conversation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector
    implements MembersInjector<ConversationFragment> {
  private final Provider<ConversationPresenter> presenterProvider;

  public ConversationFragment_MembersInjector(
      Provider<ConversationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<ConversationPresenter> presenterProvider) {
    return new ConversationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ConversationFragment instance, Provider<ConversationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
