/*
 * Wraps the alert popup layout: a LinearLayout root, three image views (one named closeButton),
 * two text views and a plain view, each looked up once. bind checks the children in order and
 * throws on the first missing ID. It takes the outside field from the root itself rather than from
 * a lookup, so outside and getRoot() return the same object.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class AlertPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView15;

  /**
   * Same object as rootView, so anything set on outside, such as a click listener, applies to the
   * whole popup root.
   */
  @NonNull
  public final LinearLayout outside;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  /**
   * Bound as a plain View, so a view of any class under R.id.view6 is accepted.
   */
  @NonNull
  public final View view6;

  private AlertPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView imageView12, @NonNull ImageView imageView15,
      @NonNull LinearLayout outside, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull View view6) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView12 = imageView12;
    this.imageView15 = imageView15;
    this.outside = outside;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPopupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // Cast from the root directly, because findChildViewById searches only below the root. A
      // root that is not a LinearLayout fails here with ClassCastException before textView21 and
      // the later views are checked.
      LinearLayout outside = (LinearLayout) rootView;

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same LinearLayout that
      // outside already holds.
      return new AlertPopupBinding((LinearLayout) rootView, closeButton, imageView12, imageView15,
          outside, textView21, textView22, view6);
    }
    // id still holds the last ID tried, so the name in the message matches the first child found
    // missing, e.g. one ending in id/view6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
