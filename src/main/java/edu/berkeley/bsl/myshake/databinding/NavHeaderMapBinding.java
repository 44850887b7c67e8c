/*
 * Wraps the nav_header_map layout so callers reach its two image views as typed fields instead of
 * repeating id lookups. Callers either go through an inflate overload, which ends in bind, or call
 * bind on a view they already hold. bind looks up each child by id and builds an immutable
 * instance, or throws naming the missing child.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class NavHeaderMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView plusUserImage;

  private NavHeaderMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView plusUserImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.plusUserImage = plusUserImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only borrows the parent's layout params
    // and the root is added by hand below. Calling this with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.nav_header_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.plusUserImage;
      ImageView plusUserImage = ViewBindings.findChildViewById(rootView, id);
      if (plusUserImage == null) {
        break missingId;
      }

      return new NavHeaderMapBinding((RelativeLayout) rootView, imageView, plusUserImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
