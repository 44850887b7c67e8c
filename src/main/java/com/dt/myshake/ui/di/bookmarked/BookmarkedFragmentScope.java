/*
 * Runtime-retained scope annotation, visible only inside this package.
 */
package com.dt.myshake.ui.di.bookmarked;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface BookmarkedFragmentScope {
}
