/*
 * Binds GeneralListMapFragment's view pager and tab layout from the fragment's root view, which
 * the caller passes as source, and unbind sets both fields back to null. No listeners are
 * attached; calling unbind twice throws IllegalStateException.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;

public class GeneralListMapFragment_ViewBinding implements Unbinder {
  private GeneralListMapFragment target;

  @UiThread
  public GeneralListMapFragment_ViewBinding(GeneralListMapFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.fragmentPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragmentTabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralListMapFragment target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
  }
}
