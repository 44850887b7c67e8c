/*
 * Collects typed references to the six required views of the activity_location_notification
 * layout, whose root must be a RelativeLayout. The inflate overloads inflate that layout and pass
 * the root to bind, which resolves the children by id in a fixed order. It returns a fully
 * populated binding or throws, naming the first id it cannot find.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.dt.myshake.ui.ui.views.TimePeriodLayout;

import edu.berkeley.bsl.myshake.R;

public final class ActivityLocationNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final TextView labelMagnitude;

  @NonNull
  public final TextView labelRadius;

  @NonNull
  public final MagnitudeLayout magnitudeSeekbar;

  @NonNull
  public final TimePeriodLayout radiusSeekbar;

  @NonNull
  public final HeaderLayout toolbar;

  /**
   * Private; bind passes every view only after confirming it is non-null.
   */
  private ActivityLocationNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSave, @NonNull TextView labelMagnitude, @NonNull TextView labelRadius,
      @NonNull MagnitudeLayout magnitudeSeekbar, @NonNull TimePeriodLayout radiusSeekbar,
      @NonNull HeaderLayout toolbar) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.labelMagnitude = labelMagnitude;
    this.labelRadius = labelRadius;
    this.magnitudeSeekbar = magnitudeSeekbar;
    this.radiusSeekbar = radiusSeekbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params; when attachToParent
    // is true, the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a failed lookup leaves it on that view; e.g. with btSave found
    // and labelMagnitude absent, the error names labelMagnitude.
    missingId: {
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

      id = R.id.labelRadius;
      TextView labelRadius = ViewBindings.findChildViewById(rootView, id);
      if (labelRadius == null) {
        break missingId;
      }

      id = R.id.magnitudeSeekbar;
      // The lookup result is cast to MagnitudeLayout on assignment, so a view of another class
      // with this id throws ClassCastException.
      MagnitudeLayout magnitudeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (magnitudeSeekbar == null) {
        break missingId;
      }

      id = R.id.radiusSeekbar;
      TimePeriodLayout radiusSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all six children are found.
      return new ActivityLocationNotificationBinding((RelativeLayout) rootView, btSave, labelMagnitude,
          labelRadius, magnitudeSeekbar, radiusSeekbar, toolbar);
    }
    // Only reached through a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
