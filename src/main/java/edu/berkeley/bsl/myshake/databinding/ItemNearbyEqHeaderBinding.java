/*
 * Binds the item_nearby_eq_header layout, whose root is a LinearLayout holding one required
 * TextView. Inflate produces the root and ends in bind. Bind either returns a binding holding that
 * TextView or throws a NullPointerException naming its ID.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemNearbyEqHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShareExperience;

  /**
   * Only bind constructs this, after the single lookup has succeeded.
   */
  private ItemNearbyEqHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShareExperience) {
    this.rootView = rootView;
    this.tvShareExperience = tvShareExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyEqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyEqHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_nearby_eq_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyEqHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view when it is missing.
    int id;
    missingId: {
      // With a single required view, any break here always reports tvShareExperience.
      id = R.id.tvShareExperience;
      TextView tvShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperience == null) {
        break missingId;
      }

      // Unlike the RelativeLayout roots of similar bindings, this root is cast to LinearLayout;
      // another root type throws ClassCastException.
      return new ItemNearbyEqHeaderBinding((LinearLayout) rootView, tvShareExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
