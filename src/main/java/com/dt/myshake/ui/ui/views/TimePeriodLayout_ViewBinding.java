/*
 * Binds a TimePeriodLayout's time seek bar, its thumb text and the start and end labels under a
 * source view, and nulls them on unbind. The one-argument constructor uses the layout itself as
 * the root. A missing id or a view of the wrong type makes the constructor throw.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class TimePeriodLayout_ViewBinding implements Unbinder {
  private TimePeriodLayout target;

  public TimePeriodLayout_ViewBinding(TimePeriodLayout target) {
    this(target, target);
  }

  public TimePeriodLayout_ViewBinding(TimePeriodLayout target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekTimePeriod, "field 'seekBar'", SeekBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.tvThumbTextPeriod, "field 'progressText'", TextView.class);
    target.startLabel = Utils.findRequiredViewAsType(source, R.id.startLabel, "field 'startLabel'", TextView.class);
    target.endLabel = Utils.findRequiredViewAsType(source, R.id.endLabel, "field 'endLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TimePeriodLayout target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.progressText = null;
    target.startLabel = null;
    target.endLabel = null;
  }
}
