/*
 * Wires HomeActivity's injection from a FirebaseModule: the module's FirebaseAuth binding feeds a
 * HomePresenter factory, whose provider in turn feeds the activity's members injector, all set up
 * once in initialize. The providers are unscoped, so each inject call asks the presenter factory
 * again. Builder supplies a default module when none is given.
 */
package com.dalromex.openly.injection.component;

import com.dalromex.openly.injection.module.ActivityModule;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.injection.module.FirebaseModule_FirebaseAuthFactory;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.ui.home.HomeActivity_MembersInjector;
import com.dalromex.openly.ui.home.HomePresenter;
import com.dalromex.openly.ui.home.HomePresenter_Factory;
import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  private Provider<FirebaseAuth> firebaseAuthProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerHomeActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HomeActivityComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.firebaseAuthProvider = FirebaseModule_FirebaseAuthFactory.create(builder.firebaseModule);

    // HomePresenter takes only the auth object in its constructor and has no members to inject,
    // hence the raw no-op injector.
    this.homePresenterProvider = HomePresenter_Factory.create(
        (MembersInjector) MembersInjectors.noOp(), firebaseAuthProvider);

    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
  }

  @Override public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private FirebaseModule firebaseModule;

    private Builder() {
    }

    /**
     * Accepts an ActivityModule only to check that it is not null; it is not stored, since no
     * binding in this component comes from it.
     */
    @Deprecated public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public HomeActivityComponent build() {
      // Same fallback as create(): a fresh FirebaseModule when none was set.
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      return new DaggerHomeActivityComponent(this);
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
