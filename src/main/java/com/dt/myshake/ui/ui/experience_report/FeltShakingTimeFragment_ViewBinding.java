/*
 * Binds a FeltShakingTimeFragment to its layout. The constructor fills the date and time text
 * fields and the next button, then wires three click targets to submit, openTimePicker and
 * openDatePicker. The picker layouts are never stored in the fragment; this object keeps them only
 * so unbind can clear their listeners. unbind nulls the fragment fields and detaches all three
 * listeners, and it throws if called twice.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class FeltShakingTimeFragment_ViewBinding implements Unbinder {
  private FeltShakingTimeFragment target;

  private View view7f0a0086;

  private View view7f0a01b3;

  private View view7f0a01b0;

  /**
   * Looking up a required view fails with an exception if that view is absent or of the wrong
   * class.
   */
  public FeltShakingTimeFragment_ViewBinding(final FeltShakingTimeFragment target, View source) {
    this.target = target;

    View view;
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btNext, "field 'next' and method 'submit'");
    target.next = Utils.castView(view, R.id.btNext, "field 'next'", Button.class);
    view7f0a0086 = view;
    // Debounced, so repeated taps in quick succession call submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Needed only for its click, so no fragment field is assigned. The stored view here is the
    // sole reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.layoutTimePicker, "method 'openTimePicker'");
    view7f0a01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDatePicker, "method 'openDatePicker'");
    view7f0a01b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
  }

  @Override
  public void unbind() {
    FeltShakingTimeFragment target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.timeText = null;
    target.next = null;

    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
    view7f0a01b0.setOnClickListener(null);
    view7f0a01b0 = null;
  }
}
