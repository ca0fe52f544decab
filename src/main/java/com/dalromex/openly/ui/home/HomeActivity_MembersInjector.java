/*
 * Sets HomeActivity.presenter from a Provider, either through an injector object built by create
 * or through the static injectPresenter. Each call asks the provider once, so whether a presenter
 * is shared depends on the provider passed in.
 */
package com.dalromex.openly.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's presenter field from its provider, taking a new instance on each call.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HomeActivity instance, Provider<HomePresenter> presenterProvider) {
    // Unlike injectMembers, this path does not check instance for null first.
    instance.presenter = presenterProvider.get();
  }
}
