/*
 * Gives typed access to the item_list_earthquake_message layout, a RelativeLayout root with two
 * title/body TextViews, a LinearLayout, a divider View and a time TextView. The inflate overloads
 * differ only in whether a parent is supplied. Both funnel into bind, which checks each required
 * child in a fixed order and either builds the binding or throws. Nothing is mutable after
 * construction; the views themselves are changed through the public fields.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemListEarthquakeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final View hoursMarkDivider;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final TextView timeAgoTv;

  @NonNull
  public final TextView titleLabel;

  private ItemListEarthquakeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyLabel, @NonNull View hoursMarkDivider,
      @NonNull LinearLayout messageView, @NonNull TextView timeAgoTv, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.hoursMarkDivider = hoursMarkDivider;
    this.messageView = messageView;
    this.timeAgoTv = timeAgoTv;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEarthquakeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, so the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params here. The separate addView below
    // does the attaching and would fail if attachToParent were true with a null parent.
    View root = inflater.inflate(R.layout.item_list_earthquake_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order written, and that order decides what is reported. If both
      // bodyLabel and titleLabel were missing, only bodyLabel would be named, because the block
      // exits at the first failure.
      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.hoursMarkDivider;
      View hoursMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (hoursMarkDivider == null) {
        break missingId;
      }

      id = R.id.messageView;
      LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.timeAgoTv;
      TextView timeAgoTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTv == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Hands over all five views plus the root cast to RelativeLayout; a root of another type
      // throws ClassCastException.
      return new ItemListEarthquakeMessageBinding((RelativeLayout) rootView, bodyLabel,
          hoursMarkDivider, messageView, timeAgoTv, titleLabel);
    }
    // id holds whichever ID failed last, and getResourceName turns it into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
