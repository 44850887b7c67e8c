/*
 * Scope that ties the editing presenters to the lifetime of one component instance.
 */
package com.dt.myshake.ui.di.edit_notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface EditCustomNotificationScope {
}
