/*
 * Holds typed references to the five required views of the view_time_period layout: three
 * TextViews, an AppCompatSeekBar and a FrameLayout. The inflate overloads build the layout and
 * pass its root to bind, which looks up each child by id and throws on the first one missing. It
 * constructs the holder only when all five are found.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ViewTimePeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endLabel;

  /**
   * Because the field type is AppCompatSeekBar, a view of another class under this id makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekTimePeriod;

  @NonNull
  public final FrameLayout seekTimePeriodFrame;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView tvThumbTextPeriod;

  private ViewTimePeriodBinding(@NonNull RelativeLayout rootView, @NonNull TextView endLabel,
      @NonNull AppCompatSeekBar seekTimePeriod, @NonNull FrameLayout seekTimePeriodFrame,
      @NonNull TextView startLabel, @NonNull TextView tvThumbTextPeriod) {
    this.rootView = rootView;
    this.endLabel = endLabel;
    this.seekTimePeriod = seekTimePeriod;
    this.seekTimePeriodFrame = seekTimePeriodFrame;
    this.startLabel = startLabel;
    this.tvThumbTextPeriod = tvThumbTextPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root gets layout params from parent; attaching,
    // which needs a non-null parent, happens separately below.
    View root = inflater.inflate(R.layout.view_time_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found, and
      // views after it are never searched.
      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.seekTimePeriod;
      AppCompatSeekBar seekTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (seekTimePeriod == null) {
        break missingId;
      }

      id = R.id.seekTimePeriodFrame;
      FrameLayout seekTimePeriodFrame = ViewBindings.findChildViewById(rootView, id);
      if (seekTimePeriodFrame == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.tvThumbTextPeriod;
      TextView tvThumbTextPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbTextPeriod == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even though all five children were
      // found.
      return new ViewTimePeriodBinding((RelativeLayout) rootView, endLabel, seekTimePeriod,
          seekTimePeriodFrame, startLabel, tvThumbTextPeriod);
    }
    // Reached only through a break; the message carries the resource name of the missing id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
