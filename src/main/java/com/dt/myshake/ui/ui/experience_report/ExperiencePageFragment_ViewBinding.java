/*
 * Binds an ExperiencePageFragment to views found under a root view supplied by the caller. The
 * next, exit and skip controls call nextStep(), exit() and skipStep() through debounced click
 * listeners, while the pager layout is stored without a listener. The three clickable views are
 * kept here so unbind() can detach their listeners.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.ExperiencePagerLayout;

import edu.berkeley.bsl.myshake.R;

public class ExperiencePageFragment_ViewBinding implements Unbinder {
  private ExperiencePageFragment target;
  private View view7f0a0086;
  private View view7f0a0085;
  private View view7f0a008a;

  /**
   * Unlike the activity bindings there is no single-argument overload. The root view passed in
   * must already contain btNext, btExit, damagePagerLayout and btSkip, or the lookups throw
   * IllegalStateException.
   */
  public ExperiencePageFragment_ViewBinding(final ExperiencePageFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btNext, "field 'nextButton' and method 'nextStep'");
    target.nextButton = Utils.castView(view, R.id.btNext, "field 'nextButton'", Button.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.btExit, "field 'exit' and method 'exit'");
    target.exit = Utils.castView(view, R.id.btExit, "field 'exit'", Button.class);
    view7f0a0085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    target.damagePager = Utils.findRequiredViewAsType(source, R.id.damagePagerLayout, "field 'damagePager'", ExperiencePagerLayout.class);
    view = Utils.findRequiredView(source, R.id.btSkip, "field 'skipButton' and method 'skipStep'");
    // skipButton is cast to TextView, so btSkip may be a TextView or any subclass of it in the
    // layout.
    target.skipButton = Utils.castView(view, R.id.btSkip, "field 'skipButton'", TextView.class);
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipStep();
      }
    });
  }

  @Override
  public void unbind() {
    ExperiencePageFragment target = this.target;
    // Throws on a repeat call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.exit = null;
    target.damagePager = null;
    target.skipButton = null;

    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    view7f0a0085.setOnClickListener(null);
    view7f0a0085 = null;
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
  }
}
