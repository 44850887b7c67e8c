/*
 * Binds the activity_global_notification layout, rooted at a RelativeLayout, to eight typed child
 * fields. inflate creates the tree and defers to bind, which searches for each child by id in
 * declaration order and either constructs the binding or throws a NullPointerException carrying
 * the resource name of the first child it could not find.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;

import edu.berkeley.bsl.myshake.R;

public final class ActivityGlobalNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextView labelMagnitude;

  @NonNull
  public final MagnitudeLayout magnitudeSeekbar;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final HeaderLayout toolbar;

  @NonNull
  public final LinearLayout warningLL;

  /**
   * Only bind calls this, after confirming each view is non-null; the fields are final and never
   * reassigned.
   */
  private ActivityGlobalNotificationBinding(@NonNull RelativeLayout rootView, @NonNull View bar,
      @NonNull Button btCancel, @NonNull Button btSave, @NonNull TextView labelMagnitude,
      @NonNull MagnitudeLayout magnitudeSeekbar, @NonNull TextView textView13,
      @NonNull HeaderLayout toolbar, @NonNull LinearLayout warningLL) {
    this.rootView = rootView;
    this.bar = bar;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.labelMagnitude = labelMagnitude;
    this.magnitudeSeekbar = magnitudeSeekbar;
    this.textView13 = textView13;
    this.toolbar = toolbar;
    this.warningLL = warningLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below by addView instead, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_global_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bar is typed as plain View, so any view class under that id binds without a narrowing
      // cast.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.labelMagnitude;
      TextView labelMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (labelMagnitude == null) {
        break missingId;
      }

      id = R.id.magnitudeSeekbar;
      MagnitudeLayout magnitudeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (magnitudeSeekbar == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id warning_LL differs in form from the field name; an error message would show
      // the layout id.
      id = R.id.warning_LL;
      LinearLayout warningLL = ViewBindings.findChildViewById(rootView, id);
      if (warningLL == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of another type.
      return new ActivityGlobalNotificationBinding((RelativeLayout) rootView, bar, btCancel, btSave,
          labelMagnitude, magnitudeSeekbar, textView13, toolbar, warningLL);
    }
    // Reached only via break; id then holds the failing lookup, e.g. with only btSave missing id
    // equals R.id.btSave and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
