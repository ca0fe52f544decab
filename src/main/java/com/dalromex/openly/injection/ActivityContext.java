package com.dalromex.openly.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifier marking a Context as the activity's context.
 */
@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface ActivityContext {

}
