/*
 * Gives typed access to the three TextViews of the item_permissions_detected layout, whose root is
 * a RelativeLayout. Each inflate overload builds the tree and forwards it to bind. bind checks
 * permissionsHintTv, permissionsTv and turnOnTv in that order and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first absent id.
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

import edu.berkeley.bsl.myshake.R;

public final class ItemPermissionsDetectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView permissionsHintTv;

  @NonNull
  public final TextView permissionsTv;

  @NonNull
  public final TextView turnOnTv;

  private ItemPermissionsDetectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView permissionsHintTv, @NonNull TextView permissionsTv,
      @NonNull TextView turnOnTv) {
    this.rootView = rootView;
    this.permissionsHintTv = permissionsHintTv;
    this.permissionsTv = permissionsTv;
    this.turnOnTv = turnOnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionsDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionsDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the row, not the parent, is returned; it is added to the
    // parent below only when requested, and that parent must then be non-null.
    View root = inflater.inflate(R.layout.item_permissions_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionsDetectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.permissionsHintTv;
      TextView permissionsHintTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsHintTv == null) {
        break missingId;
      }

      id = R.id.permissionsTv;
      TextView permissionsTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTv == null) {
        break missingId;
      }

      id = R.id.turnOnTv;
      TextView turnOnTv = ViewBindings.findChildViewById(rootView, id);
      if (turnOnTv == null) {
        break missingId;
      }

      // All three children were found, but a root that is not a RelativeLayout still throws
      // ClassCastException at this cast.
      return new ItemPermissionsDetectedBinding((RelativeLayout) rootView, permissionsHintTv,
          permissionsTv, turnOnTv);
    }
    // id still holds the value set just before the failed lookup; if turnOnTv alone is missing,
    // the first two checks pass and the message names turnOnTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
