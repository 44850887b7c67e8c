/*
 * Collects typed references to the LinearLayout root of fragment_general_list_map and its two
 * children, a NonSwipeableViewPager and a TabLayout. bind finds both by id before constructing, so
 * either the binding is complete or a NullPointerException names the id that was absent.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;

public final class FragmentGeneralListMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonSwipeableViewPager fragmentPager;

  @NonNull
  public final TabLayout fragmentTabs;

  private FragmentGeneralListMapBinding(@NonNull LinearLayout rootView,
      @NonNull NonSwipeableViewPager fragmentPager, @NonNull TabLayout fragmentTabs) {
    this.rootView = rootView;
    this.fragmentPager = fragmentPager;
    this.fragmentTabs = fragmentTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralListMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches, so the returned view is the layout's root. The next step adds it
    // to parent only on request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_general_list_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralListMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If fragmentPager is missing the block ends at once and fragmentTabs is never looked up, so
    // the message names fragmentPager.
    missingId: {
      id = R.id.fragmentPager;
      // A view with this id that is not a NonSwipeableViewPager throws ClassCastException instead
      // of returning null.
      NonSwipeableViewPager fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.fragmentTabs;
      TabLayout fragmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentGeneralListMapBinding((LinearLayout) rootView, fragmentPager,
          fragmentTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
