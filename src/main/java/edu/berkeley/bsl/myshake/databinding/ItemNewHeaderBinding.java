/*
 * Binds the item_new_header layout: a RelativeLayout root with two required TextViews, header_body
 * and hello_id. Both inflate overloads build the root and pass it to bind. Bind checks the two IDs
 * in order and either constructs the binding or throws a NullPointerException naming the first
 * missing one.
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

public final class ItemNewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerBody;

  @NonNull
  public final TextView helloId;

  /**
   * Private; reachable only from bind, so both TextView fields are never null.
   */
  private ItemNewHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerBody,
      @NonNull TextView helloId) {
    this.rootView = rootView;
    this.headerBody = headerBody;
    this.helloId = helloId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned for binding.
    // Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // header_body is looked up before hello_id, so when both are absent the error names
      // header_body.
      id = R.id.header_body;
      TextView headerBody = ViewBindings.findChildViewById(rootView, id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.hello_id;
      TextView helloId = ViewBindings.findChildViewById(rootView, id);
      if (helloId == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemNewHeaderBinding((RelativeLayout) rootView, headerBody, helloId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
