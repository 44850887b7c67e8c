/*
 * Connects a SensorActivity to its layout. It fills nine activity fields: the graph, the filter
 * radio group, the start, stop and close buttons, the video view, the info popup, the timer and
 * the toolbar. It also routes four clicks to startRecord, stopRecord, closeInfo and openImageInfo.
 * Each clickable view is held in a private field as well, because unbind clears the activity's
 * references and must still reach those views to drop their listeners. unbind may run only once; a
 * second call throws.
 */
package com.dt.myshake.ui.ui.sensor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.SensorFilterRadioGroup;
import com.dt.myshake.ui.ui.views.SensorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;

public class SensorActivity_ViewBinding implements Unbinder {
  /**
   * Activity holding the bound fields. unbind sets it to null, and unbind uses that null as its
   * "already cleared" marker.
   */
  private SensorActivity target;

  private View startRecordView;

  private View stopRecordView;

  private View closeButtonView;

  private View imageLegendView;

  public SensorActivity_ViewBinding(SensorActivity target) {
    // Binds against the window's decor view, so the layout must be set on the window before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SensorActivity_ViewBinding(final SensorActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted description if the id is missing or the
    // view has another type. A mismatched layout therefore fails during binding.
    target.graph = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", SensorView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", SensorFilterRadioGroup.class);
    // A single lookup serves both the field and the click handler. The same view object is cast
    // for btStartRecord and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btStartRecord, "field 'btStartRecord' and method 'startRecord'");
    target.btStartRecord = Utils.castView(view, R.id.btStartRecord, "field 'btStartRecord'", FloatingActionButton.class);
    startRecordView = view;
    // Debouncing suppresses rapid repeat taps, so quick double taps do not start recording twice.
    // The stop and close buttons below are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStopRecord, "field 'btStopRecord' and method 'stopRecord'");
    target.btStopRecord = Utils.castView(view, R.id.btStopRecord, "field 'btStopRecord'", FloatingActionButton.class);
    stopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecord();
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // The close button is both stored in the activity and wired to closeInfo, which is presumably
    // meant to hide sensorInfoPopUp bound below.
    view = Utils.findRequiredView(source, R.id.closeButtonSensor, "field 'closeButtonSensor' and method 'closeInfo'");
    target.closeButtonSensor = Utils.castView(view, R.id.closeButtonSensor, "field 'closeButtonSensor'", Button.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeInfo();
      }
    });
    target.sensorInfoPopUp = Utils.findRequiredViewAsType(source, R.id.sensorInfoPopUp, "field 'sensorInfoPopUp'", RelativeLayout.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HeaderLayout.class);
    // Only the click handler is bound here; the activity gets no field for this view, so
    // imageLegendView is its only reference.
    view = Utils.findRequiredView(source, R.id.buttonImageLegend, "method 'openImageInfo'");
    imageLegendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImageInfo();
      }
    });
  }

  @Override
  public void unbind() {
    SensorActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views after unbinding. Code in the
    // activity that runs later must expect these to be null.
    target.graph = null;
    target.radioGroup = null;
    target.btStartRecord = null;
    target.btStopRecord = null;
    target.videoView = null;
    target.closeButtonSensor = null;
    target.sensorInfoPopUp = null;
    target.timer = null;
    target.toolbar = null;

    // The listeners are detached from the privately held views, not the activity fields, which are
    // already null at this point. All four are cleared in the order they were set.
    startRecordView.setOnClickListener(null);
    startRecordView = null;
    stopRecordView.setOnClickListener(null);
    stopRecordView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    imageLegendView.setOnClickListener(null);
    imageLegendView = null;
  }
}
