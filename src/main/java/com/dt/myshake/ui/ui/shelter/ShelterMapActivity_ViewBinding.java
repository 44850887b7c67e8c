/*
 * Finds the toolbar and web view of ShelterMapActivity by id and assigns them to its fields.
 * Construction fails if either view is missing or has another type, and unbind clears both fields.
 */
package com.dt.myshake.ui.ui.shelter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

/**
 * Binds the header and web view of ShelterMapActivity.
 */
public class ShelterMapActivity_ViewBinding implements Unbinder {
  private ShelterMapActivity target;

  public ShelterMapActivity_ViewBinding(ShelterMapActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ShelterMapActivity_ViewBinding(ShelterMapActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", HeaderLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.shelterWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShelterMapActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.webView = null;
  }
}
