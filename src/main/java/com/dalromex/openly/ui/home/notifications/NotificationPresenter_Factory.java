/*
 * Builds NotificationPresenter instances for dependency injection. get pulls a DatabaseReference
 * and a FirebaseUser from their providers and passes them to the constructor. It then runs the new
 * object through the members injector before returning it. create is a static shortcut for the
 * constructor.
 */
package com.dalromex.openly.ui.home.notifications;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  private final Provider<DatabaseReference> referenceProvider;

  private final Provider<FirebaseUser> firebaseUserProvider;

  public NotificationPresenter_Factory(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as it is.
    assert notificationPresenterMembersInjector != null;
    this.notificationPresenterMembersInjector = notificationPresenterMembersInjector;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
    assert firebaseUserProvider != null;
    this.firebaseUserProvider = firebaseUserProvider;
  }

  @Override
  public NotificationPresenter get() {
    // The providers are asked again on every get, so each presenter receives whatever values they
    // hand out at that moment.
    return MembersInjectors.injectMembers(
        notificationPresenterMembersInjector,
        new NotificationPresenter(referenceProvider.get(), firebaseUserProvider.get()));
  }

  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    return new NotificationPresenter_Factory(
        notificationPresenterMembersInjector, referenceProvider, firebaseUserProvider);
  }
}
