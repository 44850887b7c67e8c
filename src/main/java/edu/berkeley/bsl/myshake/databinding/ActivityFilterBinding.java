/*
 * Binds the activity_filter layout, whose root must be a LinearLayout, to nine typed child fields.
 * Callers use inflate, or bind on an existing tree; bind looks up every child by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id not
 * found, so a partly bound object never exists.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.dt.myshake.ui.ui.views.SortToggleView;
import com.dt.myshake.ui.ui.views.TimePeriodLayout;

import edu.berkeley.bsl.myshake.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btApply;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final TextView magText;

  @NonNull
  public final MagnitudeLayout magnitudeLayout;

  @NonNull
  public final SortToggleView sortToggleView;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TimePeriodLayout timePeriodLayout;

  @NonNull
  public final TextView timePeriodText;

  @NonNull
  public final HeaderLayout toolbar;

  /**
   * Private constructor reached only from bind, which has already checked each argument for null,
   * so the fields are simply copied and stay fixed.
   */
  private ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btApply,
      @NonNull Button btCancel, @NonNull TextView magText, @NonNull MagnitudeLayout magnitudeLayout,
      @NonNull SortToggleView sortToggleView, @NonNull TextView textView40,
      @NonNull TimePeriodLayout timePeriodLayout, @NonNull TextView timePeriodText,
      @NonNull HeaderLayout toolbar) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btCancel = btCancel;
    this.magText = magText;
    this.magnitudeLayout = magnitudeLayout;
    this.sortToggleView = sortToggleView;
    this.textView40 = textView40;
    this.timePeriodLayout = timePeriodLayout;
    this.timePeriodText = timePeriodText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree comes back detached, and without a parent the root's
    // layout_ attributes yield no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still guides layout params, and the addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding that view's id, skipping
    // the return so control reaches the throw below.
    missingId: {
      id = R.id.btApply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The id is mag_text while the field is magText; the error message uses the id's resource
      // name, not the field name.
      id = R.id.mag_text;
      TextView magText = ViewBindings.findChildViewById(rootView, id);
      if (magText == null) {
        break missingId;
      }

      id = R.id.magnitudeLayout;
      MagnitudeLayout magnitudeLayout = ViewBindings.findChildViewById(rootView, id);
      if (magnitudeLayout == null) {
        break missingId;
      }

      id = R.id.sortToggleView;
      SortToggleView sortToggleView = ViewBindings.findChildViewById(rootView, id);
      if (sortToggleView == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.timePeriodLayout;
      TimePeriodLayout timePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodLayout == null) {
        break missingId;
      }

      id = R.id.time_period_text;
      TextView timePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityFilterBinding((LinearLayout) rootView, btApply, btCancel, magText,
          magnitudeLayout, sortToggleView, textView40, timePeriodLayout, timePeriodText, toolbar);
    }
    // Example: if btCancel and toolbar are both missing, btCancel is checked second and breaks
    // first, so the message names btCancel's resource and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
