/*
 * Connects a HelpActivity to its views. It looks up the tab bar, both scroll views and the header,
 * and stores them in the activity's fields. It also attaches click listeners to the two email
 * views, which call the activity's handlers. unbind undoes all of this once, clearing the fields
 * and detaching the listeners.
 */
package com.dt.myshake.ui.ui.settings;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View appEmailView;
  private View reseachEmailView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // For an activity, the lookup root is the window's decor view, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", TabLayout.class);
    target.appScroll = Utils.findRequiredViewAsType(source, R.id.appScroll, "field 'appScroll'", ScrollView.class);
    target.reseachScroll = Utils.findRequiredViewAsType(source, R.id.researchScroll, "field 'reseachScroll'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HeaderLayout.class);
    // Each required lookup fails with an exception naming the field or method if the id is absent,
    // rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.appEmail1, "method 'onAppEmailClick'");
    appEmailView = view;
    // The debouncing listener suppresses a rapid second click, so a double tap opens the view
    // intent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reseachEmail, "method 'onAppEmail2Click'");
    reseachEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppEmail2Click();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.appScroll = null;
    target.reseachScroll = null;
    target.toolbar = null;

    appEmailView.setOnClickListener(null);
    appEmailView = null;
    reseachEmailView.setOnClickListener(null);
    reseachEmailView = null;
  }
}
