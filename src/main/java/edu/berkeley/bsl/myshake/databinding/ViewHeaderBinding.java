/*
 * Binds view_header, a FrameLayout root holding a back ImageButton, a title text, done and edit
 * texts, and a divider view. The fields use camel case while two layout ids use underscores,
 * bottom_divider and notification_title, and bind maps each id to its field. inflate builds the
 * tree and passes it to bind. bind looks up the five ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the divider may be any view class.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textEdit;

  private ViewHeaderBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
      @NonNull ImageButton btBack, @NonNull TextView notificationTitle, @NonNull TextView textDone,
      @NonNull TextView textEdit) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btBack = btBack;
    this.notificationTitle = notificationTitle;
    this.textDone = textDone;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the add below is optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is bottom_divider, not the field's camel-case name, so a rename in the
      // layout must be matched in this lookup.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      // Like the divider, this id keeps its underscore while the field is notificationTitle.
      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.textDone;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewHeaderBinding((FrameLayout) rootView, bottomDivider, btBack, notificationTitle,
          textDone, textEdit);
    }
    // The message uses the layout's resource name, so a missing title is reported as
    // notification_title, in its full resource form, not as notificationTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
