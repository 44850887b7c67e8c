/*
 * Connects the home screen activity's fields to views in its layout and routes ten view clicks to
 * activity methods. The constructor looks up each view by id under a root view, casts it to the
 * field's type and assigns it to the activity. For each clickable view it also keeps a private
 * reference and installs a debouncing click listener that calls back into the activity. unbind
 * must come after construction and at most once: it clears the activity's view fields and detaches
 * every installed listener so the views no longer hold the activity.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

/**
 * Holds the bound activity only until unbind; a null target marks the binding as already released.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Each private view field keeps a clicked view so unbind can remove its listener. The target's
   * own field can't be used for that because unbind nulls it first, and the header view has no
   * target field at all.
   */
  private View view7f0a0096;

  private View view7f0a01a4;

  private View view7f0a0092;

  private View view7f0a02d0;

  private View view7f0a0125;

  private View view7f0a0097;

  private View view7f0a01a5;

  private View view7f0a0094;

  private View view7f0a0091;

  private View view7f0a0225;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, which lets the same lookups run against any view tree that contains
   * these ids.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The description string names the
    // field and method, so the failure message points at what needed the view.
    view = Utils.findRequiredView(source, R.id.buttonMapFilter, "field 'mapFilterBt' and method 'selectFilters'");
    // castView throws rather than storing a view of the wrong type, so a widget-type change in the
    // layout surfaces here at bind time.
    target.mapFilterBt = Utils.castView(view, R.id.buttonMapFilter, "field 'mapFilterBt'", Button.class);
    view7f0a0096 = view;
    // The anonymous listener captures target, which is why the parameter is final.
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFilters();
      }
    });
    // Views with no click handler are looked up and cast in one call and need no stored reference.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.drawerRecyclerView, "field 'navigationView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivOpenMenu, "field 'sideMenuButton' and method 'openSideMenu'");
    target.sideMenuButton = Utils.castView(view, R.id.ivOpenMenu, "field 'sideMenuButton'", ImageView.class);
    view7f0a01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSideMenu();
      }
    });
    target.mapFragmentSwitcher = Utils.findRequiredViewAsType(source, R.id.tvMapFragmentSwitch, "field 'mapFragmentSwitcher'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonFeltShaking, "field 'feltShakingBt' and method 'openNearbyEq'");
    target.feltShakingBt = Utils.castView(view, R.id.buttonFeltShaking, "field 'feltShakingBt'", Button.class);
    view7f0a0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNearbyEq();
      }
    });
    target.warningHeader = Utils.findRequiredViewAsType(source, R.id.early_warning_header, "field 'warningHeader'", TextView.class);
    target.fullMapHeader = Utils.findRequiredViewAsType(source, R.id.full_map_header, "field 'fullMapHeader'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchViewMap, "field 'searchView' and method 'searchViewClicked'");
    target.searchView = Utils.castView(view, R.id.searchViewMap, "field 'searchView'", TextView.class);
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchViewClicked();
      }
    });
    target.plusUserImage = Utils.findRequiredViewAsType(source, R.id.plusUserImage, "field 'plusUserImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.eq_list_button, "field 'eq_list_button' and method 'switchShownFragment'");
    target.eq_list_button = Utils.castView(view, R.id.eq_list_button, "field 'eq_list_button'", LinearLayout.class);
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchShownFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMyLocation, "field 'currentLocation' and method 'onCurrentLocationButtonClick'");
    target.currentLocation = Utils.castView(view, R.id.buttonMyLocation, "field 'currentLocation'", ImageView.class);
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationButtonClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.list_toolbar, "field 'toolbar'", HeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'refreshImage' and method 'onRefreshClick'");
    target.refreshImage = Utils.castView(view, R.id.ivRefresh, "field 'refreshImage'", ImageButton.class);
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    target.legendView = Utils.findRequiredViewAsType(source, R.id.mapLegendRelativeLayout, "field 'legendView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonLegend, "field 'legendOpen' and method 'openLegend'");
    target.legendOpen = Utils.castView(view, R.id.buttonLegend, "field 'legendOpen'", Button.class);
    view7f0a0094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLegend();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCloseLegend, "field 'legendClose' and method 'closeLegend'");
    target.legendClose = Utils.castView(view, R.id.buttonCloseLegend, "field 'legendClose'", Button.class);
    view7f0a0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLegend();
      }
    });
    // Only a click handler is bound here, with no field on the activity, so this stored reference
    // is the only way unbind can reach the header view.
    view = Utils.findRequiredView(source, R.id.nav_header, "method 'headerClick'");
    view7f0a0225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later call fails the check above.
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree; activity code that
    // reads these fields after unbind sees null.
    target.mapFilterBt = null;
    target.navigationView = null;
    target.sideMenuButton = null;
    target.mapFragmentSwitcher = null;
    target.drawer = null;
    target.feltShakingBt = null;
    target.warningHeader = null;
    target.fullMapHeader = null;
    target.searchBox = null;
    target.searchView = null;
    target.plusUserImage = null;
    target.eq_list_button = null;
    target.currentLocation = null;
    target.toolbar = null;
    target.refreshImage = null;
    target.legendView = null;
    target.legendOpen = null;
    target.legendClose = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // hold. These references are non-null here because the constructor assigns every one of them
    // before returning.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
  }
}
