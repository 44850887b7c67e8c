/*
 * Exposes the body text, icon and title of one what's-new row, whose root is a RelativeLayout, as
 * final fields. Either inflate overload passes the new tree to bind. bind checks bodyText,
 * newIconImage and titleText in that order, creates the binding when all three exist, and
 * otherwise throws a NullPointerException naming the first absent resource.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemWhatsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView newIconImage;

  @NonNull
  public final TextView titleText;

  private ItemWhatsNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
      @NonNull ImageView newIconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.newIconImage = newIconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row itself; the parent is used only to build
    // the row's LayoutParams.
    View root = inflater.inflate(R.layout.item_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.newIconImage;
      // Assigned to an ImageView, so a view of another class under this id throws
      // ClassCastException instead of failing the null check.
      ImageView newIconImage = ViewBindings.findChildViewById(rootView, id);
      if (newIconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemWhatsNewBinding((RelativeLayout) rootView, bodyText, newIconImage, titleText);
    }
    // A row lacking only titleText passes the first two checks, breaks at the third, and reports
    // titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
