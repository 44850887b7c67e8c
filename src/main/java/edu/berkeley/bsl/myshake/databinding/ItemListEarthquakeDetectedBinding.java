/*
 * Inflates item_list_earthquake_detected and exposes its RelativeLayout root with fifteen
 * children. These are three plain View dividers, a CardView named infoBox, an ImageView, an
 * AppCompatButton, and TextViews for location, time, time ago, device range, felt shaking,
 * reported building and road damage, and an early-warning header. bind resolves the children one
 * at a time and calls the private constructor only after all of them are found. Both inflate
 * overloads pass their inflated root through bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemListEarthquakeDetectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider fields are typed as plain View, so any view class carrying these ids satisfies
   * bind. The other fields need their exact widget classes.
   */
  @NonNull
  public final View buildingDamageDivider;

  @NonNull
  public final View deviceRangeDivider;

  @NonNull
  public final TextView deviceRangeTv;

  /**
   * This is the only field whose name differs from its id: it is filled from
   * R.id.early_warning_header. A missing header is therefore reported under that snake_case name.
   */
  @NonNull
  public final TextView earlyWarningHeader;

  @NonNull
  public final View feltShakingDivider;

  @NonNull
  public final TextView feltShakingTv;

  @NonNull
  public final View hoursMarkDivider;

  /**
   * Typed CardView here; the drill item's infoBox is a LinearLayout, so code shared across both
   * item types cannot treat the two fields as one type.
   */
  @NonNull
  public final CardView infoBox;

  @NonNull
  public final ImageView ivMagnitude;

  @NonNull
  public final TextView reportedBuildingDamageTv;

  @NonNull
  public final TextView reportedRoadDamageTv;

  @NonNull
  public final AppCompatButton shareYourExperienceBtn;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView timeAgoTv;

  /**
   * Parameter order follows the lookup order in bind. Several neighbours share a type (View or
   * TextView), so swapping two of them would still compile while binding the wrong views.
   */
  private ItemListEarthquakeDetectedBinding(@NonNull RelativeLayout rootView,
      @NonNull View buildingDamageDivider, @NonNull View deviceRangeDivider,
      @NonNull TextView deviceRangeTv, @NonNull TextView earlyWarningHeader,
      @NonNull View feltShakingDivider, @NonNull TextView feltShakingTv,
      @NonNull View hoursMarkDivider, @NonNull CardView infoBox, @NonNull ImageView ivMagnitude,
      @NonNull TextView reportedBuildingDamageTv, @NonNull TextView reportedRoadDamageTv,
      @NonNull AppCompatButton shareYourExperienceBtn, @NonNull TextView textLocation,
      @NonNull TextView textTime, @NonNull TextView timeAgoTv) {
    this.rootView = rootView;
    this.buildingDamageDivider = buildingDamageDivider;
    this.deviceRangeDivider = deviceRangeDivider;
    this.deviceRangeTv = deviceRangeTv;
    this.earlyWarningHeader = earlyWarningHeader;
    this.feltShakingDivider = feltShakingDivider;
    this.feltShakingTv = feltShakingTv;
    this.hoursMarkDivider = hoursMarkDivider;
    this.infoBox = infoBox;
    this.ivMagnitude = ivMagnitude;
    this.reportedBuildingDamageTv = reportedBuildingDamageTv;
    this.reportedRoadDamageTv = reportedRoadDamageTv;
    this.shareYourExperienceBtn = shareYourExperienceBtn;
    this.textLocation = textLocation;
    this.textTime = textTime;
    this.timeAgoTv = timeAgoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEarthquakeDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEarthquakeDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false keeps the returned view as the
    // RelativeLayout root. Attaching is a separate addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_list_earthquake_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEarthquakeDetectedBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break lands on the error path with id naming the
    // first view that was not found. With fifteen lookups in sequence, only that first missing
    // view is reported, even if several are absent.
    missingId: {
      id = R.id.buildingDamageDivider;
      View buildingDamageDivider = ViewBindings.findChildViewById(rootView, id);
      if (buildingDamageDivider == null) {
        break missingId;
      }

      id = R.id.deviceRangeDivider;
      View deviceRangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceRangeDivider == null) {
        break missingId;
      }

      id = R.id.deviceRangeTv;
      TextView deviceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRangeTv == null) {
        break missingId;
      }

      id = R.id.early_warning_header;
      TextView earlyWarningHeader = ViewBindings.findChildViewById(rootView, id);
      if (earlyWarningHeader == null) {
        break missingId;
      }

      id = R.id.feltShakingDivider;
      View feltShakingDivider = ViewBindings.findChildViewById(rootView, id);
      if (feltShakingDivider == null) {
        break missingId;
      }

      id = R.id.feltShakingTv;
      TextView feltShakingTv = ViewBindings.findChildViewById(rootView, id);
      if (feltShakingTv == null) {
        break missingId;
      }

      id = R.id.hoursMarkDivider;
      View hoursMarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (hoursMarkDivider == null) {
        break missingId;
      }

      id = R.id.infoBox;
      // findChildViewById infers CardView from this assignment. A view with this id but another
      // class throws ClassCastException here instead of reaching the missing-id message.
      CardView infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.ivMagnitude;
      ImageView ivMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnitude == null) {
        break missingId;
      }

      id = R.id.reportedBuildingDamageTv;
      TextView reportedBuildingDamageTv = ViewBindings.findChildViewById(rootView, id);
      if (reportedBuildingDamageTv == null) {
        break missingId;
      }

      id = R.id.reportedRoadDamageTv;
      TextView reportedRoadDamageTv = ViewBindings.findChildViewById(rootView, id);
      if (reportedRoadDamageTv == null) {
        break missingId;
      }

      id = R.id.shareYourExperienceBtn;
      // As with infoBox, the button must be an AppCompatButton; an ordinary view with this id
      // fails at this assignment.
      AppCompatButton shareYourExperienceBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareYourExperienceBtn == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.timeAgoTv;
      TextView timeAgoTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must also be a RelativeLayout, or
      // this cast throws.
      return new ItemListEarthquakeDetectedBinding((RelativeLayout) rootView, buildingDamageDivider,
          deviceRangeDivider, deviceRangeTv, earlyWarningHeader, feltShakingDivider, feltShakingTv,
          hoursMarkDivider, infoBox, ivMagnitude, reportedBuildingDamageTv, reportedRoadDamageTv,
          shareYourExperienceBtn, textLocation, textTime, timeAgoTv);
    }
    // getResourceName maps id back to its resource name. A layout missing the header, for example,
    // yields a message ending in early_warning_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
