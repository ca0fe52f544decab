/*
 * Fills the presenter field of a NotificationsFragment from a provider. This happens through the
 * injectMembers instance method or through the static injectPresenter helper, which takes the
 * provider as an argument.
 */
package com.dalromex.openly.ui.home.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector
    implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationsFragment_MembersInjector(Provider<NotificationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationPresenter> presenterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // A null fragment fails at once with a message, instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NotificationsFragment instance, Provider<NotificationPresenter> presenterProvider) {
    // Unlike injectMembers, this path does not check instance for null.
    instance.presenter = presenterProvider.get();
  }
}
