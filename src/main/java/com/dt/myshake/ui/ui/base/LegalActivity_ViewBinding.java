/*
 * Binds the legal screen's switch, button and body text into LegalActivity's fields. It forwards
 * switch changes to legalSwitchClicked and debounced button clicks to legalButtonClicked. The
 * views are kept in this class so that unbind can remove both listeners after it clears the
 * activity's fields. Missing ids or wrong view types throw at bind time.
 */
package com.dt.myshake.ui.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class LegalActivity_ViewBinding implements Unbinder {
  private LegalActivity target;

  /**
   * Kept here because the activity's own fields are already null by the time unbind removes the
   * listeners.
   */
  private View legalSwitchView;
  private View legalButtonView;

  public LegalActivity_ViewBinding(LegalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LegalActivity_ViewBinding(final LegalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.legalSwitch, "field 'legalSwitch' and method 'legalSwitchClicked'");
    target.legalSwitch = Utils.castView(view, R.id.legalSwitch, "field 'legalSwitch'", Switch.class);
    legalSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.legalSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legalButton, "field 'legalButton' and method 'legalButtonClicked'");
    target.legalButton = Utils.castView(view, R.id.legalButton, "field 'legalButton'", Button.class);
    legalButtonView = view;
    // Repeat clicks that arrive before the previous click has been released are dropped, so a
    // quick double tap runs legalButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.legalButtonClicked();
      }
    });
    target.legalBody = Utils.findRequiredViewAsType(source, R.id.legalBody, "field 'legalBody'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legalSwitch = null;
    target.legalButton = null;
    target.legalBody = null;

    ((CompoundButton) legalSwitchView).setOnCheckedChangeListener(null);
    legalSwitchView = null;
    legalButtonView.setOnClickListener(null);
    legalButtonView = null;
  }
}
