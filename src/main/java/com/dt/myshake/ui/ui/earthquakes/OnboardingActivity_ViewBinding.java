/*
 * Binds the onboarding activity's pager layout, its get-started button and six CircleView fields
 * to views in its layout, and routes button clicks to OnClick. Either constructor ends in the
 * root-based one. Only the button receives a listener, so it alone is kept privately for unbind to
 * detach. unbind may run once and clears all eight fields.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.CircleView;
import com.dt.myshake.ui.ui.views.OnBoardingPagerLayout;

import edu.berkeley.bsl.myshake.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  private View view7f0a0071;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Searches the decor view, so the activity's content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.onboardPagerLayout, "field 'pagerLayout'", OnBoardingPagerLayout.class);
    view = Utils.findRequiredView(source, R.id.bnGetStarted, "field 'getStartedButton' and method 'OnClick'");
    target.getStartedButton = Utils.castView(view, R.id.bnGetStarted, "field 'getStartedButton'", Button.class);
    view7f0a0071 = view;
    // Debounced, so rapid repeat taps on the button are filtered before OnClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    // The six CircleView fields are bound in order from 1 to 6 with matching ids. All are
    // required, so removing any of them from the layout makes construction throw.
    target.onboardScroll1 = Utils.findRequiredViewAsType(source, R.id.onboardScroll1, "field 'onboardScroll1'", CircleView.class);
    target.onboardScroll2 = Utils.findRequiredViewAsType(source, R.id.onboardScroll2, "field 'onboardScroll2'", CircleView.class);
    target.onboardScroll3 = Utils.findRequiredViewAsType(source, R.id.onboardScroll3, "field 'onboardScroll3'", CircleView.class);
    target.onboardScroll4 = Utils.findRequiredViewAsType(source, R.id.onboardScroll4, "field 'onboardScroll4'", CircleView.class);
    target.onboardScroll5 = Utils.findRequiredViewAsType(source, R.id.onboardScroll5, "field 'onboardScroll5'", CircleView.class);
    target.onboardScroll6 = Utils.findRequiredViewAsType(source, R.id.onboardScroll6, "field 'onboardScroll6'", CircleView.class);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerLayout = null;
    target.getStartedButton = null;
    target.onboardScroll1 = null;
    target.onboardScroll2 = null;
    target.onboardScroll3 = null;
    target.onboardScroll4 = null;
    target.onboardScroll5 = null;
    target.onboardScroll6 = null;

    // Removes the only listener this binding installed, releasing its hold on the activity.
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
  }
}
