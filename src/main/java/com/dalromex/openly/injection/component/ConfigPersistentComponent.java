/*
 * Scoped component that depends on ApplicationComponent and, given an ActivityModule, opens an
 * ActivityComponent child.
 */
package com.dalromex.openly.injection.component;

import com.dalromex.openly.injection.ConfigPersistent;
import com.dalromex.openly.injection.module.ActivityModule;

import dagger.Component;

/**
 * A wrapper component for {@link ActivityComponent}.
 */
@ConfigPersistent @Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

  ActivityComponent activityComponent(ActivityModule activityModule);

}
