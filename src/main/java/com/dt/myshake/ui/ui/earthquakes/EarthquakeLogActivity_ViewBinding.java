/*
 * Binds EarthquakeLogActivity's pager, tab strip and header from the layout into the activity's
 * fields, and unbind sets them back to null. No listeners are attached, so unbind only clears
 * fields; it throws if called a second time on the same binding.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;

public class EarthquakeLogActivity_ViewBinding implements Unbinder {
  private EarthquakeLogActivity target;

  @UiThread
  public EarthquakeLogActivity_ViewBinding(EarthquakeLogActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarthquakeLogActivity_ViewBinding(EarthquakeLogActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.fragmentPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragmentTabs, "field 'tabLayout'", TabLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarthquakeLogActivity target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.headerLayout = null;
  }
}
