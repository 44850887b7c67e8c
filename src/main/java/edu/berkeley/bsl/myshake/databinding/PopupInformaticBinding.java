/*
 * Binds the popup_informatic layout, whose root is a LinearLayout, to a title, a body, a close
 * image and the outer container. inflate and bind work as in the other bindings, except that the
 * outer container is the root view itself rather than a looked-up child.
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

public final class PopupInformaticBinding implements ViewBinding {
  /**
   * Same object as popupOutside; the two fields are two names for the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupBody;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final LinearLayout popupOutside;

  @NonNull
  public final TextView popupTitle;

  private PopupInformaticBinding(@NonNull LinearLayout rootView, @NonNull TextView popupBody,
      @NonNull ImageView popupClose, @NonNull LinearLayout popupOutside,
      @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.popupBody = popupBody;
    this.popupClose = popupClose;
    this.popupOutside = popupOutside;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInformaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInformaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_informatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInformaticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.popup_body;
      TextView popupBody = ViewBindings.findChildViewById(rootView, id);
      if (popupBody == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      // No lookup here: the root view is taken as popupOutside. This step can never break out, and
      // id still holds R.id.popup_close from the previous step.
      LinearLayout popupOutside = (LinearLayout) rootView;

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // Both the root argument and popupOutside come from casting rootView, so a root that is not
      // a LinearLayout throws ClassCastException at the earlier cast.
      return new PopupInformaticBinding((LinearLayout) rootView, popupBody, popupClose,
          popupOutside, popupTitle);
    }
    // Names popup_body, popup_close or popup_title, whichever was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
