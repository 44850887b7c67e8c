/*
 * Binds an ExperienceReportActivity to its ViewPager, question text view and header by id. None of
 * them gets a listener, so unbind() only nulls the three fields.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class ExperienceReportActivity_ViewBinding implements Unbinder {
  private ExperienceReportActivity target;

  public ExperienceReportActivity_ViewBinding(ExperienceReportActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceReportActivity_ViewBinding(ExperienceReportActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pagerExperience, "field 'pager'", ViewPager.class);
    target.questionArray = Utils.findRequiredViewAsType(source, R.id.questionArray, "field 'questionArray'", TextView.class);
    // The header field is bound to R.id.toolbar and cast to HeaderLayout, so the view with that id
    // must be a HeaderLayout or a subclass.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
  }

  @Override
  public void unbind() {
    ExperienceReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.questionArray = null;
    target.headerLayout = null;
  }
}
