/*
 * Binds an ExperienceWrongLocationFragment's two buttons: btBackToDetails calls back() and
 * btContinue calls fillReport(), each through a debounced click listener. Both views are kept here
 * so unbind() can null the fragment's fields and then detach both listeners.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class ExperienceWrongLocationFragment_ViewBinding implements Unbinder {
  private ExperienceWrongLocationFragment target;
  private View view7f0a0081;
  private View view7f0a0083;

  public ExperienceWrongLocationFragment_ViewBinding(final ExperienceWrongLocationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btBackToDetails, "field 'buttonBack' and method 'back'");
    target.buttonBack = Utils.castView(view, R.id.btBackToDetails, "field 'buttonBack'", Button.class);
    view7f0a0081 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so tapping back
    // and continue almost together runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btContinue, "field 'buttonContinue' and method 'fillReport'");
    target.buttonContinue = Utils.castView(view, R.id.btContinue, "field 'buttonContinue'", Button.class);
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fillReport();
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceWrongLocationFragment target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBack = null;
    target.buttonContinue = null;

    // Detaching the listeners drops the anonymous listener objects, which hold references to the
    // fragment.
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}
