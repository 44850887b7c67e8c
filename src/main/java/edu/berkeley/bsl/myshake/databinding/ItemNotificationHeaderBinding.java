/*
 * Caches the ten required children of the item_notification_header layout, a LinearLayout with
 * images, text views, two buttons and a plain View, in final public fields. Both inflate overloads
 * end in bind, which resolves each child id against the root and then calls the private
 * constructor, so a returned binding holds every child. A missing id stops the lookup and throws a
 * NullPointerException naming that resource, and no binding is built.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView notificationHeaderBody2;

  @NonNull
  public final Button playsoundbutton;

  @NonNull
  public final Button showAlertImageButton;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView53;

  /**
   * Declared as plain View, so the view10 lookup accepts any view class and no cast can fail for
   * it.
   */
  @NonNull
  public final View view10;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ItemNotificationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView16, @NonNull ImageView imageView8,
      @NonNull TextView notificationHeaderBody2, @NonNull Button playsoundbutton,
      @NonNull Button showAlertImageButton, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView38, @NonNull TextView textView53,
      @NonNull View view10) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
    this.imageView8 = imageView8;
    this.notificationHeaderBody2 = notificationHeaderBody2;
    this.playsoundbutton = playsoundbutton;
    this.showAlertImageButton = showAlertImageButton;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView38 = textView38;
    this.textView53 = textView53;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the inflated header, which bind requires; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_notification_header, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in declaration order. The one id with underscores,
   * notification_header_body2, fills the camel-case field notificationHeaderBody2. Each found view
   * is cast to its declared type on assignment, so a non-Button under the playsoundbutton id
   * throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static ItemNotificationHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.notification_header_body2;
      TextView notificationHeaderBody2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderBody2 == null) {
        break missingId;
      }

      id = R.id.playsoundbutton;
      Button playsoundbutton = ViewBindings.findChildViewById(rootView, id);
      if (playsoundbutton == null) {
        break missingId;
      }

      id = R.id.showAlertImageButton;
      Button showAlertImageButton = ViewBindings.findChildViewById(rootView, id);
      if (showAlertImageButton == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException follows even
      // after all ten lookups succeed.
      return new ItemNotificationHeaderBinding((LinearLayout) rootView, imageView16, imageView8,
          notificationHeaderBody2, playsoundbutton, showAlertImageButton, textView33, textView34,
          textView38, textView53, view10);
    }
    // Reachable only by break, so id holds the first missing id and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
