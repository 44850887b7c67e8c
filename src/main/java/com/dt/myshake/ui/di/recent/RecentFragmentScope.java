/*
 * Scope that limits the recent presenter to one RecentEarthquakesComponent instance.
 */
package com.dt.myshake.ui.di.recent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface RecentFragmentScope {
}
