/*
 * Binds a HomeBaseStarterActivity to its views. It fills the header, static map, location text and
 * four clickable views, and routes their clicks to the activity's learn-more, add-location, edit
 * and delete methods. The single-argument constructor uses the window's decor view as the lookup
 * root, so it needs the content view to be set first. This object keeps the four clickable views
 * so that unbind can remove their listeners after nulling the activity's fields. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.dt.myshake.ui.ui.homebase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public class HomeBaseStarterActivity_ViewBinding implements Unbinder {
  private HomeBaseStarterActivity target;

  private View view7f0a0155;

  private View view7f0a004b;

  private View view7f0a0117;

  private View view7f0a00e2;

  public HomeBaseStarterActivity_ViewBinding(HomeBaseStarterActivity target) {
    // getDecorView searches the whole window, so the layout must already be set on the activity
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw if a view is missing or not assignable to the requested class. For example,
   * editButton must be a TextView and deleteLocation an ImageView.
   */
  public HomeBaseStarterActivity_ViewBinding(final HomeBaseStarterActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.homebase_starter_header, "field 'headerLayout'", HeaderLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.hb_map_static, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.hb_learnmore, "field 'learnMoreButton' and method 'learnMoreButton'");
    target.learnMoreButton = Utils.castView(view, R.id.hb_learnmore, "field 'learnMoreButton'", Button.class);
    view7f0a0155 = view;
    // Debounced clicks: repeated taps in quick succession trigger learnMoreButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_homebase_loc, "field 'addLocation' and method 'addLocationButton'");
    target.addLocation = Utils.castView(view, R.id.add_homebase_loc, "field 'addLocation'", Button.class);
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLocationButton();
      }
    });
    // locationText has no listener, so only the activity field refers to it.
    target.locationText = Utils.findRequiredViewAsType(source, R.id.hb_location_text, "field 'locationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'onEditClick'");
    target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", TextView.class);
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteLocation, "field 'deleteLocation' and method 'onDeleteLocation'");
    target.deleteLocation = Utils.castView(view, R.id.deleteLocation, "field 'deleteLocation'", ImageView.class);
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteLocation();
      }
    });
  }

  @Override
  public void unbind() {
    HomeBaseStarterActivity target = this.target;
    // A null target means unbind already ran, so the listener cleanup below would fail on the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.mapView = null;
    target.learnMoreButton = null;
    target.addLocation = null;
    target.locationText = null;
    target.editButton = null;
    target.deleteLocation = null;

    // Removing each click listener stops taps from reaching the activity after unbind.
    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
  }
}
