/*
 * Dagger injector that sets the firebaseUser and presenter fields of a CListFragment from two
 * providers; the static methods set one field each.
 */
package com.dalromex.openly.ui.home.conversations;

import com.google.firebase.auth.FirebaseUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CListFragment_MembersInjector implements MembersInjector<CListFragment> {
  private final Provider<FirebaseUser> firebaseUserProvider;

  private final Provider<CListPresenter> presenterProvider;

  public CListFragment_MembersInjector(
      Provider<FirebaseUser> firebaseUserProvider, Provider<CListPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert firebaseUserProvider != null;
    this.firebaseUserProvider = firebaseUserProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CListFragment> create(
      Provider<FirebaseUser> firebaseUserProvider, Provider<CListPresenter> presenterProvider) {
    return new CListFragment_MembersInjector(firebaseUserProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CListFragment instance) {
    // Rejects a null fragment with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // firebaseUser is filled before presenter, and each call asks both providers again.
    instance.firebaseUser = firebaseUserProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null.
   */
  public static void injectFirebaseUser(
      CListFragment instance, Provider<FirebaseUser> firebaseUserProvider) {
    instance.firebaseUser = firebaseUserProvider.get();
  }

  public static void injectPresenter(
      CListFragment instance, Provider<CListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
