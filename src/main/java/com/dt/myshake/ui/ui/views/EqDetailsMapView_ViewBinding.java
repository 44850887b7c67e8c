/*
 * Binds an EqDetailsMapView's map, legend and two legend switches, and forwards each switch's
 * checked changes to a method on the view. Apart from the target, it keeps both switch views
 * itself, so unbind can still detach their listeners after the target's fields are cleared. Unbind
 * works once; a second call throws.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public class EqDetailsMapView_ViewBinding implements Unbinder {
  private EqDetailsMapView target;

  /**
   * Held apart from target.shakingSwitch because unbind nulls that field before it removes the
   * listener.
   */
  private View shakingSwitchView;

  private View damageSwitchView;

  public EqDetailsMapView_ViewBinding(EqDetailsMapView target) {
    this(target, target);
  }

  public EqDetailsMapView_ViewBinding(final EqDetailsMapView target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.eq_details_layout_map_view, "field 'mapView'", MapView.class);
    target.legengView = Utils.findRequiredView(source, R.id.legend_view, "field 'legengView'");
    // The same view is used twice: cast to SwitchCompat for the field and to CompoundButton for
    // the listener.
    view = Utils.findRequiredView(source, R.id.legend_shaking_switch, "field 'shakingSwitch' and method 'onShakingSwitchCheckChanged'");
    target.shakingSwitch = Utils.castView(view, R.id.legend_shaking_switch, "field 'shakingSwitch'", SwitchCompat.class);
    shakingSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShakingSwitchCheckChanged(isChecked);
      }
    });
    // A checked change on the damage switch is forwarded to onReportsSwitchCheckChanged.
    view = Utils.findRequiredView(source, R.id.legend_damage_switch, "field 'damageSwitch' and method 'onReportsSwitchCheckChanged'");
    target.damageSwitch = Utils.castView(view, R.id.legend_damage_switch, "field 'damageSwitch'", SwitchCompat.class);
    damageSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onReportsSwitchCheckChanged(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    EqDetailsMapView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.legengView = null;
    target.shakingSwitch = null;
    target.damageSwitch = null;

    ((CompoundButton) shakingSwitchView).setOnCheckedChangeListener(null);
    shakingSwitchView = null;
    ((CompoundButton) damageSwitchView).setOnCheckedChangeListener(null);
    damageSwitchView = null;
  }
}
