/*
 * Holds the single Button of a LinearLayout row, created by inflating
 * R.layout.item_notification_button or by binding an existing view. bind is the only path to the
 * private constructor, so newLocationButton is set in every instance.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemNotificationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newLocationButton;

  private ItemNotificationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button newLocationButton) {
    this.rootView = rootView;
    this.newLocationButton = newLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is left to the next step so that bind
    // receives the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.item_notification_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.newLocationButton;
      Button newLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (newLocationButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another class throws ClassCastException even
      // though the button was found.
      return new ItemNotificationButtonBinding((LinearLayout) rootView, newLocationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
