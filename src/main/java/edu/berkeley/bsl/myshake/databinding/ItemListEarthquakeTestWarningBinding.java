/*
 * Binds the item_list_earthquake_test_warning layout. The RelativeLayout root must contain six
 * children: a divider View, a LinearLayout, an ImageView and three TextViews. Inflate inflates the
 * layout, optionally attaches it, then delegates to bind. Bind resolves the children one by one
 * and constructs the binding only when none is missing, otherwise throwing with the name of the
 * first absent ID. Callers hold the binding and touch the views only through its public final
 * fields.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemListEarthquakeTestWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hoursMarkDivider;

  @NonNull
  public final LinearLayout infoBox;

  @NonNull
  public final ImageView ivMagnitude;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView timeAgoTv;

  /**
   * Private, with bind as the only caller, so all seven references passed in are already known to
   * be non-null.
   */
  private ItemListEarthquakeTestWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull View hoursMarkDivider, @NonNull LinearLayout infoBox,
      @NonNull ImageView ivMagnitude, @NonNull TextView textLocation, @NonNull TextView textTime,
      @NonNull TextView timeAgoTv) {
    this.rootView = rootView;
    this.hoursMarkDivider = hoursMarkDivider;
    this.infoBox = infoBox;
    this.ivMagnitude = ivMagnitude;
    this.textLocation = textLocation;
    this.textTime = textTime;
    this.timeAgoTv = timeAgoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEarthquakeTestWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeTestWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.item_list_earthquake_test_warning, parent, false);
    // Attach only on request. A true flag with a null parent throws at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeTestWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // was just not found.
      id = R.id.hoursMarkDivider;
      View hoursMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (hoursMarkDivider == null) {
        break missingId;
      }

      id = R.id.infoBox;
      LinearLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.ivMagnitude;
      ImageView ivMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnitude == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.timeAgoTv;
      TextView timeAgoTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTv == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must also be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ItemListEarthquakeTestWarningBinding((RelativeLayout) rootView, hoursMarkDivider,
          infoBox, ivMagnitude, textLocation, textTime, timeAgoTv);
    }
    // Example: divider, infoBox and ivMagnitude found but textLocation absent, so id equals
    // R.id.textLocation and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
