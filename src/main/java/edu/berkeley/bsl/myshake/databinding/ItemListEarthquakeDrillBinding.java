/*
 * Inflates item_list_earthquake_drill and exposes its RelativeLayout root with six children: a
 * divider View, a LinearLayout infoBox, the ivMagnitude ImageView and three TextViews. bind finds
 * them in a fixed order and calls the private constructor only when all six exist. Both inflate
 * overloads end in bind.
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

public final class ItemListEarthquakeDrillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View hoursMarkDivider;

  /**
   * A LinearLayout here, unlike the CardView infoBox of the detected-earthquake item, though both
   * use R.id.infoBox.
   */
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
   * Private so that bind is the only creator; the arguments arrive in the same order as the
   * lookups there.
   */
  private ItemListEarthquakeDrillBinding(@NonNull RelativeLayout rootView,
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
  public static ItemListEarthquakeDrillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while returning the root
    // rather than the parent. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_list_earthquake_drill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeDrillBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked up, so a break hands the first
    // unresolved id to the error path. For example, a layout without timeAgoTv passes the first
    // five checks and ends here with id equal to R.id.timeAgoTv.
    missingId: {
      id = R.id.hoursMarkDivider;
      View hoursMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (hoursMarkDivider == null) {
        break missingId;
      }

      id = R.id.infoBox;
      // The result is cast to LinearLayout at this assignment; a layout whose infoBox is a
      // CardView would throw ClassCastException here.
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

      // All six children were found. The root must be a RelativeLayout to match getRoot, or the
      // cast fails.
      return new ItemListEarthquakeDrillBinding((RelativeLayout) rootView, hoursMarkDivider,
          infoBox, ivMagnitude, textLocation, textTime, timeAgoTv);
    }
    // The missing view is reported by its resource name, taken from the last id stored before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
