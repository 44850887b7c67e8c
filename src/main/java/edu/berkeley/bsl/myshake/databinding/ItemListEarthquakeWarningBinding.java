/*
 * Resolves the item_list_earthquake_warning layout into a binding whose fields are a divider View,
 * a LinearLayout, an ImageView and three TextViews under a RelativeLayout root. Either inflate
 * overload produces the tree and then calls bind. Bind is the single place where children are
 * looked up and checked. A binding is only created when all six lookups return a view; otherwise a
 * NullPointerException names the first missing ID.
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

public final class ItemListEarthquakeWarningBinding implements ViewBinding {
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
   * Reached only through bind, which has already verified each view, so no null checks are
   * repeated here.
   */
  private ItemListEarthquakeWarningBinding(@NonNull RelativeLayout rootView,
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
    // Returns the RelativeLayout root, the type ViewBinding's View-typed getRoot is narrowed to
    // here.
    return rootView;
  }

  @NonNull
  public static ItemListEarthquakeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the caller receives a detached root to add wherever
    // it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root even when a parent is
    // given. The parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_list_earthquake_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks stop at the first missing view. Later IDs are not looked up, so a layout missing
      // several views reports only the earliest in this sequence.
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

      // Success path. The root is cast to RelativeLayout, so binding a root of any other class
      // throws ClassCastException.
      return new ItemListEarthquakeWarningBinding((RelativeLayout) rootView, hoursMarkDivider,
          infoBox, ivMagnitude, textLocation, textTime, timeAgoTv);
    }
    // Example: if only timeAgoTv is absent, the five earlier lookups pass, id ends as
    // R.id.timeAgoTv, and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
