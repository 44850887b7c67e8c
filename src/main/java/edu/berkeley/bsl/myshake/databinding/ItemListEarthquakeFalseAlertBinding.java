/*
 * Binds the item_list_earthquake_false_alert layout: a RelativeLayout root with four required
 * children, one of them a FalseAlertMessageFrameLayout. Inflate creates the tree detached,
 * optionally adds it to the parent, and then always goes through bind. Bind can also be called
 * directly on a root that was inflated elsewhere. Each field is assigned once in the constructor
 * and can't be reassigned.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.FalseAlertMessageFrameLayout;

import edu.berkeley.bsl.myshake.R;

public final class ItemListEarthquakeFalseAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FalseAlertMessageFrameLayout alertContainer;

  @NonNull
  public final TextView alertItem;

  @NonNull
  public final View hoursMarkDivider;

  @NonNull
  public final TextView timeAgoTv;

  /**
   * Private so that bind is the only way to get an instance, which keeps all four view references
   * non-null.
   */
  private ItemListEarthquakeFalseAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull FalseAlertMessageFrameLayout alertContainer, @NonNull TextView alertItem,
      @NonNull View hoursMarkDivider, @NonNull TextView timeAgoTv) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.alertItem = alertItem;
    this.hoursMarkDivider = hoursMarkDivider;
    this.timeAgoTv = timeAgoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEarthquakeFalseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent to take layout params from and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeFalseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the new root, not the parent, comes back
    // to be bound.
    View root = inflater.inflate(R.layout.item_list_earthquake_false_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeFalseAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert_container;
      // findChildViewById is generic, so the result takes its type from this assignment; a view of
      // another class under alert_container fails here with ClassCastException, not with the
      // missing-view error.
      FalseAlertMessageFrameLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer == null) {
        break missingId;
      }

      id = R.id.alert_item;
      TextView alertItem = ViewBindings.findChildViewById(rootView, id);
      if (alertItem == null) {
        break missingId;
      }

      id = R.id.hoursMarkDivider;
      View hoursMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (hoursMarkDivider == null) {
        break missingId;
      }

      id = R.id.timeAgoTv;
      TextView timeAgoTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must itself be a RelativeLayout or
      // the cast throws.
      return new ItemListEarthquakeFalseAlertBinding((RelativeLayout) rootView, alertContainer,
          alertItem, hoursMarkDivider, timeAgoTv);
    }
    // Example: with alert_container present and alert_item absent, id was last set to
    // R.id.alert_item, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
