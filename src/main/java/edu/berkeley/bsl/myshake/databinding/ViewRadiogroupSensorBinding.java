/*
 * Binds view_radiogroup_sensor, whose root is itself a RadioGroup holding an all button and three
 * SensorFilterRadioButton options, radioX, radioY and radioZ. The root is exposed twice, through
 * getRoot() and as radioGroup. inflate builds the tree and hands it to bind. bind finds the four
 * buttons by id in order and throws a NullPointerException naming the first one missing.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.SensorFilterRadioButton;

import edu.berkeley.bsl.myshake.R;

public final class ViewRadiogroupSensorBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radioAll;

  /**
   * This is the same object as rootView; bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SensorFilterRadioButton radioX;

  @NonNull
  public final SensorFilterRadioButton radioY;

  @NonNull
  public final SensorFilterRadioButton radioZ;

  private ViewRadiogroupSensorBinding(@NonNull RadioGroup rootView, @NonNull RadioButton radioAll,
      @NonNull RadioGroup radioGroup, @NonNull SensorFilterRadioButton radioX,
      @NonNull SensorFilterRadioButton radioY, @NonNull SensorFilterRadioButton radioZ) {
    this.rootView = rootView;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioX = radioX;
    this.radioY = radioY;
    this.radioZ = radioZ;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadiogroupSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // The group comes back detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadiogroupSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false for the inflater; the add below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_radiogroup_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadiogroupSensorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.radioAll;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds R.id.radioAll, and the cast throws
      // ClassCastException for a root of any other class before the three options are searched.
      RadioGroup radioGroup = (RadioGroup) rootView;

      id = R.id.radioX;
      // A plain RadioButton with this id fails with ClassCastException at this assignment, not
      // with the missing-view error.
      SensorFilterRadioButton radioX = ViewBindings.findChildViewById(rootView, id);
      if (radioX == null) {
        break missingId;
      }

      id = R.id.radioY;
      SensorFilterRadioButton radioY = ViewBindings.findChildViewById(rootView, id);
      if (radioY == null) {
        break missingId;
      }

      id = R.id.radioZ;
      SensorFilterRadioButton radioZ = ViewBindings.findChildViewById(rootView, id);
      if (radioZ == null) {
        break missingId;
      }

      return new ViewRadiogroupSensorBinding((RadioGroup) rootView, radioAll, radioGroup, radioX,
          radioY, radioZ);
    }
    // Example: with radioAll and radioX present but radioY absent, the message names radioY, and
    // radioZ is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
