/*
 * Collects typed references to the CardView root of item_earthquake and its four views, an
 * ImageView and three TextViews. inflate passes the root to bind, which resolves each id in turn
 * and constructs only when none is missing. The first missing id is reported through a
 * NullPointerException.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemEarthquakeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMapListItem;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  private ItemEarthquakeBinding(@NonNull CardView rootView, @NonNull ImageView ivMapListItem,
      @NonNull TextView textDistance, @NonNull TextView textLocation, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.ivMapListItem = ivMapListItem;
    this.textDistance = textDistance;
    this.textLocation = textLocation;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the layout parameters declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters, since attachToRoot is false. Calling with
    // attachToParent false still keeps those parameters, while true also adds the view and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_earthquake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarthquakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: textLocation missing while ivMapListItem and textDistance exist ends the block on
    // the third check with id equal to R.id.textLocation; textTime is not searched.
    missingId: {
      id = R.id.ivMapListItem;
      // A view with this id that is not an ImageView throws ClassCastException rather than
      // counting as missing.
      ImageView ivMapListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMapListItem == null) {
        break missingId;
      }

      id = R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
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

      // The root has to be a CardView, or this cast throws ClassCastException.
      return new ItemEarthquakeBinding((CardView) rootView, ivMapListItem, textDistance,
          textLocation, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
