/*
 * Binds FullMapFragment's map view, info window, location and time texts, magnitude image and
 * bookmark checkbox into the fragment's fields. Only the info window gets a listener, a debounced
 * click that calls onClick; it is stored here so unbind can remove it. There is no constructor
 * that takes only the fragment, so the caller must pass the fragment's inflated root view as
 * source.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public class FullMapFragment_ViewBinding implements Unbinder {
  private FullMapFragment target;

  private View infoWindowClickTarget;

  @UiThread
  public FullMapFragment_ViewBinding(final FullMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapViewFull, "field 'mapView'", MapView.class);
    // The info window is both a field and the click target; castView throws if the view at this id
    // is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.infoWindow, "field 'infoWindow' and method 'onClick'");
    target.infoWindow = Utils.castView(view, R.id.infoWindow, "field 'infoWindow'", RelativeLayout.class);
    infoWindowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textTimeAgo = Utils.findRequiredViewAsType(source, R.id.textTimeAgo, "field 'textTimeAgo'", TextView.class);
    target.imageMagnitude = Utils.findRequiredViewAsType(source, R.id.ivMagnitude, "field 'imageMagnitude'", ImageView.class);
    // No listener is attached to the bookmark checkbox here, so unbind only nulls its field.
    target.checkBookmarked = Utils.findRequiredViewAsType(source, R.id.checkboxBookmarked, "field 'checkBookmarked'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullMapFragment target = this.target;
    // Nulling target first makes a second unbind throw here instead of failing on the cleared
    // infoWindowClickTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.infoWindow = null;
    target.textLocation = null;
    target.textTime = null;
    target.textTimeAgo = null;
    target.imageMagnitude = null;
    target.checkBookmarked = null;

    infoWindowClickTarget.setOnClickListener(null);
    infoWindowClickTarget = null;
  }
}
