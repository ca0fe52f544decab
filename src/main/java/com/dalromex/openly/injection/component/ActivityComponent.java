/*
 * Activity-scoped subcomponent that fills the injected members of three activity types from
 * ActivityModule and FirebaseModule bindings. It is obtained through
 * ConfigPersistentComponent.activityComponent, so it can also use what that parent exposes.
 */
package com.dalromex.openly.injection.component;

import com.dalromex.openly.injection.PerActivity;
import com.dalromex.openly.injection.module.ActivityModule;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.ui.discussion.DiscussionActivity;
import com.dalromex.openly.ui.home.HomeActivity;
import com.dalromex.openly.ui.main.MainActivity;

import dagger.Subcomponent;

/**
 * This component injects dependencies into activities
 */
@PerActivity @Subcomponent(modules = { ActivityModule.class, FirebaseModule.class })
public interface ActivityComponent {

  void inject(MainActivity mainActivity);

  void inject(HomeActivity homeActivity);

  void inject(DiscussionActivity discussionActivity);

}
