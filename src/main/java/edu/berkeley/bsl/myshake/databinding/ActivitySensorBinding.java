/*
 * Binds the views of the activity_sensor layout to typed fields. inflate builds the tree from the
 * layout, optionally adds it to a parent and passes the root to bind. bind looks up each required
 * id below that root in a fixed order. It builds the binding only when all ten are found;
 * otherwise it throws with the name of the first missing id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.SensorFilterRadioGroup;
import com.dt.myshake.ui.ui.views.SensorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;

/**
 * Holds the views of R.layout.activity_sensor: the graph and its axis filter, the record buttons
 * and timer, and the info popup with its video. Every field is non-null once bind returns.
 */
public final class ActivitySensorBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; private so callers use getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btStartRecord and btStopRecord have the same type, so only the argument order in bind's
   * constructor call keeps them apart.
   */
  @NonNull
  public final FloatingActionButton btStartRecord;

  @NonNull
  public final FloatingActionButton btStopRecord;

  @NonNull
  public final ImageButton buttonImageLegend;

  @NonNull
  public final Button closeButtonSensor;

  @NonNull
  public final SensorView graph;

  @NonNull
  public final SensorFilterRadioGroup radioGroup;

  /**
   * Also a RelativeLayout, but a separate view from rootView, found by its own id.
   */
  @NonNull
  public final RelativeLayout sensorInfoPopUp;

  @NonNull
  public final TextView timer;

  @NonNull
  public final HeaderLayout toolbar;

  @NonNull
  public final VideoView videoView;

  /**
   * Reached only from bind once every lookup has succeeded; each parameter lands in the field of
   * the same name.
   */
  private ActivitySensorBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btStartRecord, @NonNull FloatingActionButton btStopRecord,
      @NonNull ImageButton buttonImageLegend, @NonNull Button closeButtonSensor,
      @NonNull SensorView graph, @NonNull SensorFilterRadioGroup radioGroup,
      @NonNull RelativeLayout sensorInfoPopUp, @NonNull TextView timer,
      @NonNull HeaderLayout toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btStartRecord = btStartRecord;
    this.btStopRecord = btStopRecord;
    this.buttonImageLegend = buttonImageLegend;
    this.closeButtonSensor = closeButtonSensor;
    this.graph = graph;
    this.radioGroup = radioGroup;
    this.sensorInfoPopUp = sensorInfoPopUp;
    this.timer = timer;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and not the parent, which bind
    // could not use; the parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.activity_sensor, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception with its ID.
    int id;
    // The order is alphabetical by id, so if buttonImageLegend and timer are both missing the
    // message names buttonImageLegend.
    missingId: {
      id = R.id.btStartRecord;
      FloatingActionButton btStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btStartRecord == null) {
        break missingId;
      }

      id = R.id.btStopRecord;
      FloatingActionButton btStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btStopRecord == null) {
        break missingId;
      }

      id = R.id.buttonImageLegend;
      ImageButton buttonImageLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageLegend == null) {
        break missingId;
      }

      id = R.id.closeButtonSensor;
      Button closeButtonSensor = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonSensor == null) {
        break missingId;
      }

      id = R.id.graph;
      // SensorView and SensorFilterRadioGroup are the app's own classes. The layout must declare
      // this type or a subclass, or the assignment throws ClassCastException.
      SensorView graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      SensorFilterRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The popup is found below the root like any other view; the video view and its close button
      // sit inside it.
      id = R.id.sensorInfoPopUp;
      RelativeLayout sensorInfoPopUp = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoPopUp == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The search under the root reaches any depth, so videoView is found although it is nested
      // in the popup.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast runs after all lookups. A root that is not a RelativeLayout therefore fails with
      // ClassCastException, not with the missing-view message.
      return new ActivitySensorBinding((RelativeLayout) rootView, btStartRecord, btStopRecord,
          buttonImageLegend, closeButtonSensor, graph, radioGroup, sensorInfoPopUp, timer, toolbar,
          videoView);
    }
    // id still holds the failed lookup, turned into its full resource name, for example the
    // package name followed by :id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
