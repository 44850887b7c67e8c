/*
 * Holds typed references to the seven children of the popup_alert layout: a close button, the
 * detected_text and expected_text views, two images, an outer box and one more text view. Callers
 * inflate the layout or pass an existing view to bind. bind looks up the children one by one by id
 * and returns a binding only when all are present; otherwise it throws, naming the first id that
 * failed.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class PopupAlertBinding implements ViewBinding {
  /**
   * getRoot hands out this same instance every time; it is the view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closealertbutton;

  @NonNull
  public final TextView detectedText;

  @NonNull
  public final TextView expectedText;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final RelativeLayout outerBox;

  @NonNull
  public final TextView textView63;

  private PopupAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button closealertbutton,
      @NonNull TextView detectedText, @NonNull TextView expectedText,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull RelativeLayout outerBox, @NonNull TextView textView63) {
    this.rootView = rootView;
    this.closealertbutton = closealertbutton;
    this.detectedText = detectedText;
    this.expectedText = expectedText;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.outerBox = outerBox;
    this.textView63 = textView63;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through the explicit
    // addView, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are tried in the order listed, so if imageView17 and textView63 are both missing,
    // the exception names imageView17.
    missingId: {
      id = R.id.closealertbutton;
      Button closealertbutton = ViewBindings.findChildViewById(rootView, id);
      if (closealertbutton == null) {
        break missingId;
      }

      id = R.id.detected_text;
      TextView detectedText = ViewBindings.findChildViewById(rootView, id);
      if (detectedText == null) {
        break missingId;
      }

      id = R.id.expected_text;
      TextView expectedText = ViewBindings.findChildViewById(rootView, id);
      if (expectedText == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.outerBox;
      RelativeLayout outerBox = ViewBindings.findChildViewById(rootView, id);
      if (outerBox == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the rootView field type; a root of any other type
      // throws ClassCastException here.
      return new PopupAlertBinding((RelativeLayout) rootView, closealertbutton, detectedText,
          expectedText, imageView17, imageView18, outerBox, textView63);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
