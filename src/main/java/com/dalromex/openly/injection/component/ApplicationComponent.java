/*
 * Empty app-wide singleton component that declares no modules, provisions or injection targets.
 */
package com.dalromex.openly.injection.component;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component
public interface ApplicationComponent {
}
