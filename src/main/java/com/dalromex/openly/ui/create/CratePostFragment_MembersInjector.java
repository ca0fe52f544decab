/*
 * Sets the presenter field of a CratePostFragment from a provider. injectMembers rejects a null
 * fragment with a NullPointerException, but the static injectPresenter has no such check. Each
 * call asks the provider for a value, so whether fragments share a presenter depends on that
 * provider.
 */
package com.dalromex.openly.ui.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CratePostFragment_MembersInjector implements MembersInjector<CratePostFragment> {
  private final Provider<CreatePostPresenter> presenterProvider;

  public CratePostFragment_MembersInjector(Provider<CreatePostPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CratePostFragment> create(
      Provider<CreatePostPresenter> presenterProvider) {
    return new CratePostFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CratePostFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CratePostFragment instance, Provider<CreatePostPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
