/*
 * Dagger factory for CListPresenter: it builds one from a DatabaseReference provider and a
 * FirebaseUser provider, then runs members injection on it.
 */
package com.dalromex.openly.ui.home.conversations;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CListPresenter_Factory implements Factory<CListPresenter> {
  private final MembersInjector<CListPresenter> cListPresenterMembersInjector;

  private final Provider<DatabaseReference> referenceProvider;

  private final Provider<FirebaseUser> firebaseUserProvider;

  public CListPresenter_Factory(
      MembersInjector<CListPresenter> cListPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert cListPresenterMembersInjector != null;
    this.cListPresenterMembersInjector = cListPresenterMembersInjector;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
    assert firebaseUserProvider != null;
    this.firebaseUserProvider = firebaseUserProvider;
  }

  @Override
  public CListPresenter get() {
    // Each get builds a new presenter and asks both providers again, reference first;
    // injectMembers applies the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        cListPresenterMembersInjector,
        new CListPresenter(referenceProvider.get(), firebaseUserProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<CListPresenter> create(
      MembersInjector<CListPresenter> cListPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    return new CListPresenter_Factory(
        cListPresenterMembersInjector, referenceProvider, firebaseUserProvider);
  }
}
