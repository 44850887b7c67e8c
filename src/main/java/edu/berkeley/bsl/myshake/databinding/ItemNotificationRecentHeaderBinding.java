/*
 * Binds the item_notification_recent_header layout, a LinearLayout holding three TextViews and a
 * plain View, so callers get its children as final fields instead of searching by id. Both inflate
 * overloads pass the new root to bind, which throws a NullPointerException naming the first child
 * it cannot find.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemNotificationRecentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under the editButton id must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final View view8;

  private ItemNotificationRecentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editButton, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull View view8) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRecentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRecentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields LayoutParams; attaching here would make inflate return the parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.item_notification_recent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRecentHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the LinearLayout cast of the root is the last
      // step that can fail.
      return new ItemNotificationRecentHeaderBinding((LinearLayout) rootView, editButton, textView35,
          textView36, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
