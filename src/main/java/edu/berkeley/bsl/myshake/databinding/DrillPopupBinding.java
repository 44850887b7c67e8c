/*
 * Binds the drill_popup layout to final fields: a close button, two images, two texts and a plain
 * view. The LinearLayout root is exposed both through getRoot and as outside. inflate produces the
 * tree and delegates to bind, which resolves each child id in order and builds the binding only
 * once all six are found. The field names and ids are the same as those of AlerttestPopupBinding,
 * but the two classes are separate types, and each is built only from its own layout.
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

public final class DrillPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final LinearLayout outside;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final View view6;

  private DrillPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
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
  public static DrillPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrillPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as drill_popup's own root; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.drill_popup, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrillPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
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

      // outside reuses the root rather than a looked-up child, because the child lookup searches
      // only beneath the root. The cast throws ClassCastException for a non-LinearLayout root.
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

      return new DrillPopupBinding((LinearLayout) rootView, closeButton, imageView12, imageView15,
          outside, textView21, textView22, view6);
    }
    // Example: if imageView15 is absent, close_button and imageView12 have resolved and the
    // message ends in id/imageView15. textView21, textView22 and view6 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
