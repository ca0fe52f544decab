package com.dalromex.openly.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation for the config-persistent component.
 */
@Scope @Retention(RetentionPolicy.RUNTIME) public @interface ConfigPersistent {
}
