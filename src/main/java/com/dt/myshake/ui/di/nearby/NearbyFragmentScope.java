/*
 * Scope that limits the nearby presenter to one NearbyEarthquakesComponent instance.
 */
package com.dt.myshake.ui.di.nearby;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface NearbyFragmentScope {
}
