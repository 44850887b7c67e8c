/*
 * Holds typed references to the views of the item_list_earthquake_empty layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. Bind finds five
 * required children by ID and hands them, with the root, to the private constructor, so an
 * instance exists only when every child was found. Callers then use the public final fields and
 * getRoot instead of repeated findViewById calls.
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

public final class ItemListEarthquakeEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hoursMarkDivider;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout noEQDetected;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView timeAgoTv;

  private ItemListEarthquakeEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull View hoursMarkDivider, @NonNull ImageView imageView9,
      @NonNull LinearLayout noEQDetected, @NonNull TextView textView9,
      @NonNull TextView timeAgoTv) {
    this.rootView = rootView;
    this.hoursMarkDivider = hoursMarkDivider;
    this.imageView9 = imageView9;
    this.noEQDetected = noEQDetected;
    this.textView9 = textView9;
    this.timeAgoTv = timeAgoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEarthquakeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, so the
    // returned root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build matching layout params without
    // adding the view. Adding is left to the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_earthquake_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hoursMarkDivider;
      View hoursMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (hoursMarkDivider == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.noEQDetected;
      LinearLayout noEQDetected = ViewBindings.findChildViewById(rootView, id);
      if (noEQDetected == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.timeAgoTv;
      TextView timeAgoTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemListEarthquakeEmptyBinding((RelativeLayout) rootView, hoursMarkDivider,
          imageView9, noEQDetected, textView9, timeAgoTv);
    }
    // Example: if hoursMarkDivider is found but imageView9 is not, id still holds R.id.imageView9,
    // so the message ends with the resource name for id/imageView9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
