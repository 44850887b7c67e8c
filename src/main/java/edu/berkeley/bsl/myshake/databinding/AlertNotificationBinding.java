/*
 * Holds the alert notification layout's LinearLayout root together with its two text views and one
 * image view, each found once so callers read them as fields. inflate builds the tree and passes
 * its root to bind. bind looks up the three children in order and throws on the first one absent,
 * so only a complete set reaches the private constructor.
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

public final class AlertNotificationBinding implements ViewBinding {
  /**
   * A LinearLayout root is required: bind casts to it while constructing, after all the child
   * checks have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertBody;

  @NonNull
  public final ImageView alertImageDrop;

  @NonNull
  public final TextView alertTitle;

  private AlertNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView alertBody,
      @NonNull ImageView alertImageDrop, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertBody = alertBody;
    this.alertImageDrop = alertImageDrop;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    // Each lookup writes id first, so a break from any check leaves id pointing at the view that
    // was absent.
    missingId: {
      id = R.id.alert_body;
      TextView alertBody = ViewBindings.findChildViewById(rootView, id);
      if (alertBody == null) {
        break missingId;
      }

      id = R.id.alert_image_drop;
      ImageView alertImageDrop = ViewBindings.findChildViewById(rootView, id);
      if (alertImageDrop == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Children are found with findChildViewById below the root, so the root's own ID is never
      // checked.
      return new AlertNotificationBinding((LinearLayout) rootView, alertBody, alertImageDrop,
          alertTitle);
    }
    // Converts the failing ID to its resource name for the message, for example one ending in
    // id/alert_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
