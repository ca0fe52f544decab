/*
 * Dagger factory for HomePresenter: it builds one from the FirebaseAuth provider, then runs
 * members injection on it.
 */
package com.dalromex.openly.ui.home;

import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<FirebaseAuth> authProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<FirebaseAuth> authProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public HomePresenter get() {
    // Each get builds a new presenter and asks authProvider again; injectMembers applies the
    // injector and returns that same instance.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(authProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<FirebaseAuth> authProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, authProvider);
  }
}
