/*
 * Collects typed references to the RelativeLayout root and nine child views of the
 * fragment_felt_shaking_time layout. Both inflate overloads end in bind, which looks each child up
 * by id in a fixed order and calls the private constructor only once all nine are found, so no
 * instance holds a null view. A missing child ends bind with a NullPointerException naming the
 * first absent id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class FragmentFeltShakingTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final RelativeLayout layoutDatePicker;

  @NonNull
  public final RelativeLayout layoutTimePicker;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private FragmentFeltShakingTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
      @NonNull TextView dateText, @NonNull ImageView iconDate, @NonNull ImageView iconTime,
      @NonNull RelativeLayout layoutDatePicker, @NonNull RelativeLayout layoutTimePicker,
      @NonNull TextView timeText, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.dateText = dateText;
    this.iconDate = iconDate;
    this.iconTime = iconTime;
    this.layoutDatePicker = layoutDatePicker;
    this.layoutTimePicker = layoutTimePicker;
    this.timeText = timeText;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeltShakingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters, so those declared on the XML
    // root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeltShakingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent, which
    // still supplies layout parameters; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_felt_shaking_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeltShakingTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labelled block with id still naming the failed
    // view, skipping later lookups and the constructor. Example: btNext and dateText found but
    // iconDate absent leaves id equal to R.id.iconDate.
    missingId: {
      id = R.id.btNext;
      // findChildViewById searches below rootView, not rootView itself; a view with this id but
      // another class fails the cast to Button with ClassCastException instead of returning null.
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iconDate;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.iconTime;
      ImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.layoutDatePicker;
      RelativeLayout layoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePicker == null) {
        break missingId;
      }

      id = R.id.layoutTimePicker;
      RelativeLayout layoutTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimePicker == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The resource id is title_1 while the field is title1, so a failure here is reported as
      // title_1.
      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // passed.
      return new FragmentFeltShakingTimeBinding((RelativeLayout) rootView, btNext, dateText,
          iconDate, iconTime, layoutDatePicker, layoutTimePicker, timeText, title1, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
