/*
 * Runtime-retained scope annotation, usable only within this package.
 */
package com.dt.myshake.ui.di.create_notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface CreateCustomNotificationScope {
}
