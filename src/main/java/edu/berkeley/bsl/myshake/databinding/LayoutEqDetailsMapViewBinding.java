/*
 * Binds a details map layout: a RelativeLayout holding a map view, a damage legend, a legend card
 * with two SwitchCompat toggles, two legend labels and a plain gradient View. inflate builds the
 * tree from R.layout.layout_eq_details_map_view and passes it to bind. bind resolves all eight
 * children by id before calling the private constructor. If any child is missing, the lookup stops
 * there and a NullPointerException names its resource, so a returned binding has every field set.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.DamageLegendView;
import com.dt.myshake.ui.ui.views.NestedInScrollMapView;

import edu.berkeley.bsl.myshake.R;

public final class LayoutEqDetailsMapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the found views to the DamageLegendView and NestedInScrollMapView fields. The
   * layout must use these classes under the matching ids, or a ClassCastException follows.
   */
  @NonNull
  public final DamageLegendView damageLegendView;

  @NonNull
  public final NestedInScrollMapView eqDetailsLayoutMapView;

  @NonNull
  public final SwitchCompat legendDamageSwitch;

  @NonNull
  public final SwitchCompat legendShakingSwitch;

  @NonNull
  public final CardView legendView;

  @NonNull
  public final TextView magLabelLegend;

  @NonNull
  public final TextView shakingLabelLegend;

  /**
   * Plain View, so any view class satisfies the shakingLegendGradient lookup.
   */
  @NonNull
  public final View shakingLegendGradient;

  private LayoutEqDetailsMapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DamageLegendView damageLegendView,
      @NonNull NestedInScrollMapView eqDetailsLayoutMapView,
      @NonNull SwitchCompat legendDamageSwitch, @NonNull SwitchCompat legendShakingSwitch,
      @NonNull CardView legendView, @NonNull TextView magLabelLegend,
      @NonNull TextView shakingLabelLegend, @NonNull View shakingLegendGradient) {
    this.rootView = rootView;
    this.damageLegendView = damageLegendView;
    this.eqDetailsLayoutMapView = eqDetailsLayoutMapView;
    this.legendDamageSwitch = legendDamageSwitch;
    this.legendShakingSwitch = legendShakingSwitch;
    this.legendView = legendView;
    this.magLabelLegend = magLabelLegend;
    this.shakingLabelLegend = shakingLabelLegend;
    this.shakingLegendGradient = shakingLegendGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEqDetailsMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEqDetailsMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflate time so the returned view is this layout's root, which bind casts
    // to RelativeLayout; the parent contributes only LayoutParams.
    View root = inflater.inflate(R.layout.layout_eq_details_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Layout ids with underscores, such as eq_details_layout_map_view and legend_damage_switch, fill
   * camel-case fields. Lookups run in field order, so with both legend switches missing, the
   * message names legend_damage_switch.
   */
  @NonNull
  public static LayoutEqDetailsMapViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.damageLegendView;
      DamageLegendView damageLegendView = ViewBindings.findChildViewById(rootView, id);
      if (damageLegendView == null) {
        break missingId;
      }

      id = R.id.eq_details_layout_map_view;
      NestedInScrollMapView eqDetailsLayoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (eqDetailsLayoutMapView == null) {
        break missingId;
      }

      id = R.id.legend_damage_switch;
      SwitchCompat legendDamageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legendDamageSwitch == null) {
        break missingId;
      }

      id = R.id.legend_shaking_switch;
      SwitchCompat legendShakingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legendShakingSwitch == null) {
        break missingId;
      }

      id = R.id.legend_view;
      CardView legendView = ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }

      id = R.id.magLabelLegend;
      TextView magLabelLegend = ViewBindings.findChildViewById(rootView, id);
      if (magLabelLegend == null) {
        break missingId;
      }

      id = R.id.shakingLabelLegend;
      TextView shakingLabelLegend = ViewBindings.findChildViewById(rootView, id);
      if (shakingLabelLegend == null) {
        break missingId;
      }

      id = R.id.shakingLegendGradient;
      View shakingLegendGradient = ViewBindings.findChildViewById(rootView, id);
      if (shakingLegendGradient == null) {
        break missingId;
      }

      // Every lookup succeeded; only the RelativeLayout cast of the root can still fail here.
      return new LayoutEqDetailsMapViewBinding((RelativeLayout) rootView, damageLegendView,
          eqDetailsLayoutMapView, legendDamageSwitch, legendShakingSwitch, legendView, magLabelLegend,
          shakingLabelLegend, shakingLegendGradient);
    }
    // getResourceName yields the package:type/entry form, so when the card is absent the message
    // ends with id/legend_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
