/*
 * Binds a DistanceLayout's seek bar, thumb text and start and end labels to views found under a
 * source view, and nulls them on unbind. The one-argument constructor searches the layout itself.
 * Each lookup throws if its id is missing or the view has another type, so the layout must hold
 * all four.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class DistanceLayout_ViewBinding implements Unbinder {
  private DistanceLayout target;

  public DistanceLayout_ViewBinding(DistanceLayout target) {
    this(target, target);
  }

  public DistanceLayout_ViewBinding(DistanceLayout target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekTimePeriod, "field 'seekBar'", SeekBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.tvThumbTextPeriod, "field 'progressText'", TextView.class);
    target.startLabel = Utils.findRequiredViewAsType(source, R.id.startLabel, "field 'startLabel'", TextView.class);
    target.endLabel = Utils.findRequiredViewAsType(source, R.id.endLabel, "field 'endLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DistanceLayout target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.progressText = null;
    target.startLabel = null;
    target.endLabel = null;
  }
}
