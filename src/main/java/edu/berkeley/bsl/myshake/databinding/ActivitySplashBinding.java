/*
 * Binds the splash layout's RelativeLayout root and its three image views into one object that is
 * built only through inflate or bind. bind checks the images in order and stops at the first
 * missing one with an exception naming its ID.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind casts the root, and a layout whose root is another class
   * fails with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView berkeley;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView imageView11;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView berkeley,
      @NonNull ImageView bg, @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.berkeley = berkeley;
    this.bg = bg;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view; the optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    // id is rewritten before each lookup so that the exception below names the view that caused
    // the break.
    missingId: {
      id = R.id.berkeley;
      ImageView berkeley = ViewBindings.findChildViewById(rootView, id);
      if (berkeley == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The cast is applied only after all three images are found, so a missing image reports its
      // ID even when the root type is also wrong.
      return new ActivitySplashBinding((RelativeLayout) rootView, berkeley, bg, imageView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
