/*
 * Connects a SafetyActivity to its layout. It stores the toolbar, the tab bar and the prepare,
 * survive and recover scroll views in the activity. It also routes clicks on eight views to the
 * activity's handlers: three section links and five numbered safety links. None of the eight link
 * views gets an activity field, so each is kept in a private field of this class. unbind detaches
 * all eight listeners through these fields and clears the five activity fields. It may run only
 * once per instance.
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

public class SafetyActivity_ViewBinding implements Unbinder {
  private SafetyActivity target;

  /**
   * Each link view is held only here, since the activity gets no field for it. unbind needs these
   * references to remove the click listeners.
   */
  private View prepareLinkView;

  private View surviveLinkView;

  private View recoverLinkView;

  private View safetyLink1View;

  private View safetyLink2View;

  private View safetyLink3View;

  private View safetyLink4View;

  private View safetyLink5View;

  public SafetyActivity_ViewBinding(SafetyActivity target) {
    // Finds views under the window's decor view. The content view must be set first, or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is not of
    // the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HeaderLayout.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabSafetyBar, "field 'tabBar'", TabLayout.class);
    target.prepareScroll = Utils.findRequiredViewAsType(source, R.id.prepareScroll, "field 'prepareScroll'", ScrollView.class);
    target.surviveScroll = Utils.findRequiredViewAsType(source, R.id.surviveScroll, "field 'surviveScroll'", ScrollView.class);
    target.recoverScroll = Utils.findRequiredViewAsType(source, R.id.recoverScroll, "field 'recoverScroll'", ScrollView.class);
    // Only the click handler is bound, so the quoted description names just the method.
    view = Utils.findRequiredView(source, R.id.prepareLink, "method 'onPrepareLinkClicked'");
    prepareLinkView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so one burst of taps calls
    // the handler once. All eight link listeners here use the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrepareLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.surviveLink, "method 'onSurviveLinkClicked'");
    surviveLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurviveLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recoverLink, "method 'onRecoverLinkClicked'");
    recoverLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecoverLinkClicked();
      }
    });
    // The five numbered links map one to one onto the handlers with the same number. For example,
    // the view with id safetyLink3 calls onSafetyLink3.
    view = Utils.findRequiredView(source, R.id.safetyLink1, "method 'onSafetyLink1'");
    safetyLink1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyLink1();
      }
    });
    view = Utils.findRequiredView(source, R.id.safetyLink2, "method 'onSafetyLink2'");
    safetyLink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyLink2();
      }
    });
    view = Utils.findRequiredView(source, R.id.safetyLink3, "method 'onSafetyLink3'");
    safetyLink3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyLink3();
      }
    });
    view = Utils.findRequiredView(source, R.id.safetyLink4, "method 'onSafetyLink4'");
    safetyLink4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyLink4();
      }
    });
    view = Utils.findRequiredView(source, R.id.safetyLink5, "method 'onSafetyLink5'");
    safetyLink5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyLink5();
      }
    });
  }

  @Override
  public void unbind() {
    SafetyActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of dereferencing the
    // cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views that have activity fields are nulled here. The link views are cleared
    // separately below.
    target.toolbar = null;
    target.tabBar = null;
    target.prepareScroll = null;
    target.surviveScroll = null;
    target.recoverScroll = null;

    // Detaches every click listener set in the constructor, one for each of the eight link views,
    // then drops this object's reference to that view.
    prepareLinkView.setOnClickListener(null);
    prepareLinkView = null;
    surviveLinkView.setOnClickListener(null);
    surviveLinkView = null;
    recoverLinkView.setOnClickListener(null);
    recoverLinkView = null;
    safetyLink1View.setOnClickListener(null);
    safetyLink1View = null;
    safetyLink2View.setOnClickListener(null);
    safetyLink2View = null;
    safetyLink3View.setOnClickListener(null);
    safetyLink3View = null;
    safetyLink4View.setOnClickListener(null);
    safetyLink4View = null;
    safetyLink5View.setOnClickListener(null);
    safetyLink5View = null;
  }
}
