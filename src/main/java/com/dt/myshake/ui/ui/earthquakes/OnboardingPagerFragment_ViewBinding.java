/*
 * Binds the onboarding page fragment's image, title and body views from a supplied root. It
 * installs no listeners, so unbind only nulls the three fields and rejects a second call.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class OnboardingPagerFragment_ViewBinding implements Unbinder {
  private OnboardingPagerFragment target;

  public OnboardingPagerFragment_ViewBinding(OnboardingPagerFragment target, View source) {
    // With no click handling here, target is the only reference this binding keeps.
    this.target = target;

    target.infoImage = Utils.findRequiredViewAsType(source, R.id.infoImage, "field 'infoImage'", ImageView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.infoTitle, "field 'infoTitle'", TextView.class);
    target.infoBody = Utils.findRequiredViewAsType(source, R.id.infoBody, "field 'infoBody'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardingPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoImage = null;
    target.infoTitle = null;
    target.infoBody = null;
  }
}
