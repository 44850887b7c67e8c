/*
 * Wraps one notification list row, a RelativeLayout, and exposes its nine required child views as
 * final public fields so callers can read them without repeated lookups. Either inflate overload
 * builds the tree from R.layout.item_notification and hands the root to bind. bind finds each
 * child by id and creates the instance through the private constructor, or throws if any child is
 * absent, so a returned binding has every field set.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btDelete;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final TextView labelMagnitude;

  @NonNull
  public final TextView labelRadius;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView textMagnitude;

  @NonNull
  public final TextView textRadius;

  @NonNull
  public final TextView titleNotification;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btDelete,
      @NonNull ImageView icChevron, @NonNull ImageView icNotification,
      @NonNull TextView labelMagnitude, @NonNull TextView labelRadius,
      @NonNull SwitchCompat switchNotification, @NonNull TextView textMagnitude,
      @NonNull TextView textRadius, @NonNull TextView titleNotification) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.icChevron = icChevron;
    this.icNotification = icNotification;
    this.labelMagnitude = labelMagnitude;
    this.labelRadius = labelRadius;
    this.switchNotification = switchNotification;
    this.textMagnitude = textMagnitude;
    this.textRadius = textRadius;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching stays
    // false because inflating with attach set would return the parent instead of the row, and bind
    // needs the row itself.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btDelete, icChevron, icNotification, the two labels, the switch, the two texts and
   * the title in that order. If both switchNotification and textRadius are absent, only
   * switchNotification is reported. Each found view is cast to its field's type, so a child with
   * the right id but another class throws ClassCastException instead of failing the null check.
   */
  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btDelete;
      ImageView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.icChevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.icNotification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.labelMagnitude;
      TextView labelMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (labelMagnitude == null) {
        break missingId;
      }

      id = R.id.labelRadius;
      TextView labelRadius = ViewBindings.findChildViewById(rootView, id);
      if (labelRadius == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textMagnitude;
      TextView textMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (textMagnitude == null) {
        break missingId;
      }

      id = R.id.textRadius;
      TextView textRadius = ViewBindings.findChildViewById(rootView, id);
      if (textRadius == null) {
        break missingId;
      }

      id = R.id.titleNotification;
      TextView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException at this cast, even
      // when all children are present.
      return new ItemNotificationBinding((RelativeLayout) rootView, btDelete, icChevron,
          icNotification, labelMagnitude, labelRadius, switchNotification, textMagnitude,
          textRadius, titleNotification);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
