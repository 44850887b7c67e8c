/*
 * Binds an ExperiencePageStartFragment to its next button, three CircleView fields and the info
 * pager. Only the next button gets a listener, a debounced click that calls next(), so only that
 * view is kept here for unbind().
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.CircleView;
import com.dt.myshake.ui.ui.views.ExperienceInfoPagerLayout;

import edu.berkeley.bsl.myshake.R;

public class ExperiencePageStartFragment_ViewBinding implements Unbinder {
  private ExperiencePageStartFragment target;
  private View view7f0a0086;

  /**
   * source must be the fragment's root view and contain every id below; a missing id or a view of
   * the wrong class throws IllegalStateException quoting the field name.
   */
  public ExperiencePageStartFragment_ViewBinding(final ExperiencePageStartFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btNext, "field 'buttonNext' and method 'next'");
    target.buttonNext = Utils.castView(view, R.id.btNext, "field 'buttonNext'", Button.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    // The three CircleView fields are bound one by one, so another such view would need its own
    // layout id plus a line here and in unbind().
    target.infoScroll1 = Utils.findRequiredViewAsType(source, R.id.infoScroll1, "field 'infoScroll1'", CircleView.class);
    target.infoScroll2 = Utils.findRequiredViewAsType(source, R.id.infoScroll2, "field 'infoScroll2'", CircleView.class);
    target.infoScroll3 = Utils.findRequiredViewAsType(source, R.id.infoScroll3, "field 'infoScroll3'", CircleView.class);
    target.infoPager = Utils.findRequiredViewAsType(source, R.id.infoPagerLayout, "field 'infoPager'", ExperienceInfoPagerLayout.class);
  }

  @Override
  public void unbind() {
    ExperiencePageStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws because target is already null.
    this.target = null;

    target.buttonNext = null;
    target.infoScroll1 = null;
    target.infoScroll2 = null;
    target.infoScroll3 = null;
    target.infoPager = null;

    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
