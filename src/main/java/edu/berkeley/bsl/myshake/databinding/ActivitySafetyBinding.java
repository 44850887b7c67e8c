/*
 * Binds the views of the activity_safety layout to typed fields so an activity can reach them
 * without its own lookups. Either inflate builds the view tree, adds it to a parent if asked, and
 * hands the root to bind. bind searches below that root for each required id and either returns a
 * new binding or throws, naming the first id it could not find. The private constructor only
 * stores what bind found, so bind, directly or through inflate, is the only way to get an
 * instance.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;

/**
 * Holds the views of R.layout.activity_safety: the header, the tab bar, one scroll view per tab
 * and the eight links. Every field is non-null once bind returns.
 */
public final class ActivitySafetyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout after every lookup succeeds; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prepareLink;

  @NonNull
  public final ScrollView prepareScroll;

  @NonNull
  public final TextView recoverLink;

  @NonNull
  public final ScrollView recoverScroll;

  @NonNull
  public final TextView safetyLink1;

  @NonNull
  public final TextView safetyLink2;

  @NonNull
  public final TextView safetyLink3;

  @NonNull
  public final TextView safetyLink4;

  @NonNull
  public final TextView safetyLink5;

  @NonNull
  public final TextView surviveLink;

  @NonNull
  public final ScrollView surviveScroll;

  @NonNull
  public final TabLayout tabSafetyBar;

  @NonNull
  public final HeaderLayout toolbar;

  /**
   * Called only from bind, after every lookup has returned a view. Several arguments in a row are
   * TextViews, so the order here and in bind's call must match field by field, because a swap
   * would still compile.
   */
  private ActivitySafetyBinding(@NonNull LinearLayout rootView, @NonNull TextView prepareLink,
      @NonNull ScrollView prepareScroll, @NonNull TextView recoverLink,
      @NonNull ScrollView recoverScroll, @NonNull TextView safetyLink1,
      @NonNull TextView safetyLink2, @NonNull TextView safetyLink3, @NonNull TextView safetyLink4,
      @NonNull TextView safetyLink5, @NonNull TextView surviveLink,
      @NonNull ScrollView surviveScroll, @NonNull TabLayout tabSafetyBar,
      @NonNull HeaderLayout toolbar) {
    this.rootView = rootView;
    this.prepareLink = prepareLink;
    this.prepareScroll = prepareScroll;
    this.recoverLink = recoverLink;
    this.recoverScroll = recoverScroll;
    this.safetyLink1 = safetyLink1;
    this.safetyLink2 = safetyLink2;
    this.safetyLink3 = safetyLink3;
    this.safetyLink4 = safetyLink4;
    this.safetyLink5 = safetyLink5;
    this.surviveLink = surviveLink;
    this.surviveScroll = surviveScroll;
    this.tabSafetyBar = tabSafetyBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object given to bind; the LinearLayout return type narrows the View of the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater makes no LayoutParams for the root view and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: with true, inflate would return the
    // parent, and bind would then search from and cast the parent instead of the layout root. The
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_safety, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent despite the annotation; with null this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical order of id, so when several views are missing the message names
    // the first in that order; with prepareLink and toolbar both absent it names prepareLink.
    missingId: {
      id = R.id.prepareLink;
      // findChildViewById matches descendants of rootView, not rootView itself. Its result is
      // generic, so a view with this id but another class fails with ClassCastException, not with
      // the missing-view message.
      TextView prepareLink = ViewBindings.findChildViewById(rootView, id);
      if (prepareLink == null) {
        break missingId;
      }

      id = R.id.prepareScroll;
      ScrollView prepareScroll = ViewBindings.findChildViewById(rootView, id);
      if (prepareScroll == null) {
        break missingId;
      }

      id = R.id.recoverLink;
      TextView recoverLink = ViewBindings.findChildViewById(rootView, id);
      if (recoverLink == null) {
        break missingId;
      }

      id = R.id.recoverScroll;
      ScrollView recoverScroll = ViewBindings.findChildViewById(rootView, id);
      if (recoverScroll == null) {
        break missingId;
      }

      // The five numbered links are looked up in number order.
      id = R.id.safetyLink1;
      TextView safetyLink1 = ViewBindings.findChildViewById(rootView, id);
      if (safetyLink1 == null) {
        break missingId;
      }

      id = R.id.safetyLink2;
      TextView safetyLink2 = ViewBindings.findChildViewById(rootView, id);
      if (safetyLink2 == null) {
        break missingId;
      }

      id = R.id.safetyLink3;
      TextView safetyLink3 = ViewBindings.findChildViewById(rootView, id);
      if (safetyLink3 == null) {
        break missingId;
      }

      id = R.id.safetyLink4;
      TextView safetyLink4 = ViewBindings.findChildViewById(rootView, id);
      if (safetyLink4 == null) {
        break missingId;
      }

      id = R.id.safetyLink5;
      TextView safetyLink5 = ViewBindings.findChildViewById(rootView, id);
      if (safetyLink5 == null) {
        break missingId;
      }

      id = R.id.surviveLink;
      TextView surviveLink = ViewBindings.findChildViewById(rootView, id);
      if (surviveLink == null) {
        break missingId;
      }

      id = R.id.surviveScroll;
      ScrollView surviveScroll = ViewBindings.findChildViewById(rootView, id);
      if (surviveScroll == null) {
        break missingId;
      }

      id = R.id.tabSafetyBar;
      TabLayout tabSafetyBar = ViewBindings.findChildViewById(rootView, id);
      if (tabSafetyBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also used by other layouts; the search stays below this root, so another
      // screen's toolbar is never matched.
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here rather than
      // the missing-view message.
      return new ActivitySafetyBinding((LinearLayout) rootView, prepareLink, prepareScroll,
          recoverLink, recoverScroll, safetyLink1, safetyLink2, safetyLink3, safetyLink4,
          safetyLink5, surviveLink, surviveScroll, tabSafetyBar, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so a missing tabSafetyBar is
    // reported as the package name followed by :id/tabSafetyBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
