/*
 * Binds the popup_onboard_pager layout, whose root must be a RelativeLayout holding a body text,
 * an image and a title text that callers reach through final fields. Both inflate methods end in
 * bind, which looks each child up by id in a fixed order. bind then either returns a binding with
 * every field filled or throws a NullPointerException naming the first id it could not find.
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

public final class PopupOnboardPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoBody;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  /**
   * The constructor is private and only bind calls it, so every field is set only after all three
   * lookups have returned non-null views.
   */
  private PopupOnboardPagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoBody,
      @NonNull ImageView infoImage, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoBody = infoBody;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOnboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is detached and gets no layout params from a parent,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOnboardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false so it can still shape the layout params
    // without adding the view; the view is added on the next line only when asked, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.popup_onboard_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOnboardPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.infoBody;
      TextView infoBody = ViewBindings.findChildViewById(rootView, id);
      if (infoBody == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Casting rootView means a root of any class but RelativeLayout fails with
      // ClassCastException, even after all three lookups succeed.
      return new PopupOnboardPagerBinding((RelativeLayout) rootView, infoBody, infoImage,
          infoTitle);
    }
    // Example: if infoBody and infoImage are found but infoTitle is not, id still holds
    // R.id.infoTitle here, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
