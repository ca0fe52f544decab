/*
 * Dagger factory for ConversationPresenter. Each get() takes a DatabaseReference and a
 * FirebaseUser from the providers, calls the @Inject constructor and runs the members injector on
 * the new instance before returning it. The asserts check the arguments only when Java assertions
 * are enabled.
 */
package com.dalromex.openly.ui.conversation;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  private final MembersInjector<ConversationPresenter> conversationPresenterMembersInjector;

  private final Provider<DatabaseReference> referenceProvider;

  private final Provider<FirebaseUser> firebaseUserProvider;

  public ConversationPresenter_Factory(
      MembersInjector<ConversationPresenter> conversationPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    assert conversationPresenterMembersInjector != null;
    this.conversationPresenterMembersInjector = conversationPresenterMembersInjector;
    assert referenceProvider != null;
    this.referenceProvider = referenceProvider;
    assert firebaseUserProvider != null;
    this.firebaseUserProvider = firebaseUserProvider;
  }

  @Override
  public ConversationPresenter get() {
    // Members injection runs after construction, so any field it sets is still unset inside the
    // constructor.
    return MembersInjectors.injectMembers(
        conversationPresenterMembersInjector,
        new ConversationPresenter(referenceProvider.get(), firebaseUserProvider.get()));
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static Factory<ConversationPresenter> create(
      MembersInjector<ConversationPresenter> conversationPresenterMembersInjector,
      Provider<DatabaseReference> referenceProvider,
      Provider<FirebaseUser> firebaseUserProvider) {
    return new ConversationPresenter_Factory(
        conversationPresenterMembersInjector, referenceProvider, firebaseUserProvider);
  }
}
