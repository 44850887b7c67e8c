/*
 * Binds the earthquake log screen's views: inflate builds the tree from
 * R.layout.activity_earthquake_log and passes its root to bind, which finds the pager, tabs,
 * header, toolbar and a plain view by id, takes logLayout straight from the root, and builds one
 * immutable holder.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;

public final class ActivityEarthquakeLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager fragmentPager;

  @NonNull
  public final TabLayout fragmentTabs;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout logLayout;

  @NonNull
  public final HeaderLayout toolbar;

  /**
   * Declared as plain View, so whatever class of view carries the id view is accepted without a
   * cast failure.
   */
  @NonNull
  public final View view;

  private ActivityEarthquakeLogBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager fragmentPager, @NonNull TabLayout fragmentTabs,
      @NonNull RelativeLayout header, @NonNull RelativeLayout logLayout,
      @NonNull HeaderLayout toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentPager = fragmentPager;
    this.fragmentTabs = fragmentTabs;
    this.header = header;
    this.logLayout = logLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarthquakeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so layout params come from parent; attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityEarthquakeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earthquake_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five ids in order; the first null breaks out with id still set to it, e.g. a missing
   * toolbar leaves id = R.id.toolbar and the message names it.
   */
  @NonNull
  public static ActivityEarthquakeLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentPager;
      ViewPager fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.fragmentTabs;
      TabLayout fragmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabs == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast and stored, so logLayout and getRoot() return the
      // same object, and a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout logLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityEarthquakeLogBinding((RelativeLayout) rootView, fragmentPager, fragmentTabs,
          header, logLayout, toolbar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
