/*
 * Dagger component that injects HomeActivity using bindings from both FirebaseModule and
 * ActivityModule.
 */
package com.dalromex.openly.injection.component;

import com.dalromex.openly.injection.module.ActivityModule;
import com.dalromex.openly.injection.module.FirebaseModule;
import com.dalromex.openly.ui.home.HomeActivity;

import dagger.Component;

@Component(modules = {FirebaseModule.class, ActivityModule.class})
public interface HomeActivityComponent {
    void inject(HomeActivity activity);
}
