/*
 * Binds a MagnitudeLayout's magnitude seek bar, its thumb text and the start and end labels under
 * a source view, and nulls them on unbind. The one-argument constructor searches the layout
 * itself. Any missing id or view of the wrong type throws during construction, so all four views
 * must exist.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class MagnitudeLayout_ViewBinding implements Unbinder {
  private MagnitudeLayout target;

  public MagnitudeLayout_ViewBinding(MagnitudeLayout target) {
    this(target, target);
  }

  public MagnitudeLayout_ViewBinding(MagnitudeLayout target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekMagnitude, "field 'seekBar'", SeekBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.tvThumbTextMagn, "field 'progressText'", TextView.class);
    target.startLabel = Utils.findRequiredViewAsType(source, R.id.startLabel, "field 'startLabel'", TextView.class);
    target.endLabel = Utils.findRequiredViewAsType(source, R.id.endLabel, "field 'endLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MagnitudeLayout target = this.target;
    // unbind works once; target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.progressText = null;
    target.startLabel = null;
    target.endLabel = null;
  }
}
