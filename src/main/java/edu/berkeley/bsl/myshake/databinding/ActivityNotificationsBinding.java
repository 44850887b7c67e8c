/*
 * Binds the six child views of the activity_notifications layout, under a RelativeLayout root, to
 * typed final fields. inflate builds the tree and delegates to bind. bind checks each ID in turn
 * and throws a NullPointerException naming the first absent one, so a constructed binding never
 * holds a null field.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout headertext;

  @NonNull
  public final HeaderLayout notificationHeader;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final View view7;

  /**
   * Private; bind is its only caller, and it passes views it has already checked for null.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayout headertext,
      @NonNull HeaderLayout notificationHeader, @NonNull RecyclerView recyclerNotifications,
      @NonNull TextView textView23, @NonNull View view7) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.headertext = headertext;
    this.notificationHeader = notificationHeader;
    this.recyclerNotifications = recyclerNotifications;
    this.textView23 = textView23;
    this.view7 = view7;
  }

  /**
   * Returns the root that bind cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, not the
    // parent; attaching, when requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, only recyclerNotifications is missing, the first three checks pass, and id still
    // holds R.id.recyclerNotifications when the break leaves the block.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.headertext;
      LinearLayout headertext = ViewBindings.findChildViewById(rootView, id);
      if (headertext == null) {
        break missingId;
      }

      id = R.id.notification_header;
      HeaderLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.recyclerNotifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a root of another type fails here with
      // ClassCastException.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, fabAdd, headertext,
          notificationHeader, recyclerNotifications, textView23, view7);
    }
    // Reached only through a break; the message carries the resource name of the missing ID, not
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
