/*
 * Binds a CollapsableView to its child views and routes clicks on the title checkbox to its
 * onClick. unbind clears these links and may run only once.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class CollapsableView_ViewBinding implements Unbinder {
  private CollapsableView target;

  private View titleRadioView;

  public CollapsableView_ViewBinding(CollapsableView target) {
    // The view is its own lookup root, because its children were inflated into it.
    this(target, target);
  }

  public CollapsableView_ViewBinding(final CollapsableView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the checkbox field and its click listener. castView throws if the
    // found view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.title_radio, "field 'titleRadio' and method 'onClick'");
    target.titleRadio = Utils.castView(view, R.id.title_radio, "field 'titleRadio'", CheckBox.class);
    titleRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.barView = Utils.findRequiredView(source, R.id.greyBar, "field 'barView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.bodyRadio = Utils.findRequiredViewAsType(source, R.id.body_radio, "field 'bodyRadio'", TextView.class);
  }

  @Override
  public void unbind() {
    CollapsableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRadio = null;
    target.barView = null;
    target.titleTextView = null;
    target.bodyRadio = null;

    // Detaching the listener drops its reference to the target view.
    titleRadioView.setOnClickListener(null);
    titleRadioView = null;
  }
}
