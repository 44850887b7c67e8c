/*
 * Inflates item_list_earthquake and exposes its RelativeLayout root plus five children: the
 * checkboxBookmarked CheckBox, the ivMagnitude ImageView, and three TextViews. bind finds each
 * child by id in a fixed order and builds the binding only when all five exist. Both inflate
 * overloads end in bind.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemListEarthquakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxBookmarked;

  @NonNull
  public final ImageView ivMagnitude;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeAgo;

  /**
   * Private, so bind is the only way in; every argument has already been checked non-null there.
   */
  private ItemListEarthquakeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxBookmarked, @NonNull ImageView ivMagnitude,
      @NonNull TextView textLocation, @NonNull TextView textTime, @NonNull TextView textTimeAgo) {
    this.rootView = rootView;
    this.checkboxBookmarked = checkboxBookmarked;
    this.ivMagnitude = ivMagnitude;
    this.textLocation = textLocation;
    this.textTime = textTime;
    this.textTimeAgo = textTimeAgo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the RelativeLayout root itself while still using parent for
    // layout params. An attachToParent of true therefore needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_list_earthquake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup. Breaking out of this block therefore carries
    // the first missing view's id to the error path. For example, if only textTime is absent, the
    // three earlier lookups succeed, id is left at R.id.textTime, and textTimeAgo is never
    // searched.
    missingId: {
      id = R.id.checkboxBookmarked;
      CheckBox checkboxBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBookmarked == null) {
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

      id = R.id.textTimeAgo;
      TextView textTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (textTimeAgo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class throws here
      // even though all five children were found.
      return new ItemListEarthquakeBinding((RelativeLayout) rootView, checkboxBookmarked,
          ivMagnitude, textLocation, textTime, textTimeAgo);
    }
    // The exception message carries the resource name of the missing id, which identifies the
    // absent view more readily than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
