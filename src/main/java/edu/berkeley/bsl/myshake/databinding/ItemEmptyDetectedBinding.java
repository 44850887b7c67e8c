/*
 * Collects typed references to the RelativeLayout root of item_empty_detected and its two
 * TextViews. If bind cannot find one of them, it fails with a NullPointerException that names the
 * first missing id.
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

public final class ItemEmptyDetectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyListHintTv;

  @NonNull
  public final TextView emptyListTv;

  private ItemEmptyDetectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyListHintTv, @NonNull TextView emptyListTv) {
    this.rootView = rootView;
    this.emptyListHintTv = emptyListHintTv;
    this.emptyListTv = emptyListTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout itself; addView below runs only on request and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.item_empty_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDetectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups search only this root's subtree, so views with the same ids elsewhere in the
    // hierarchy cannot satisfy them. If emptyListHintTv is missing, emptyListTv is never checked.
    missingId: {
      id = R.id.emptyListHintTv;
      TextView emptyListHintTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyListHintTv == null) {
        break missingId;
      }

      id = R.id.emptyListTv;
      TextView emptyListTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemEmptyDetectedBinding((RelativeLayout) rootView, emptyListHintTv, emptyListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
