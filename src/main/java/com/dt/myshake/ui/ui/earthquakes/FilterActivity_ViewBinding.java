/*
 * Binds FilterActivity's header, apply and cancel buttons, and its magnitude, time period and sort
 * views into the activity's fields. The apply and cancel buttons get debounced click listeners
 * that call applyFilters and cancelChanges. Those two views are also kept here, so unbind can
 * remove their listeners after it nulls the activity's fields. A second unbind on the same binding
 * throws.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.dt.myshake.ui.ui.views.SortToggleView;
import com.dt.myshake.ui.ui.views.TimePeriodLayout;

import edu.berkeley.bsl.myshake.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * Held only so unbind can remove the click listener, and cleared along with it.
   */
  private View applyClickTarget;

  private View cancelClickTarget;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
    // Throws at bind time if the layout has no btApply view; the message names both the field and
    // the handler it serves.
    view = Utils.findRequiredView(source, R.id.btApply, "field 'applyBt' and method 'applyFilters'");
    target.applyBt = Utils.castView(view, R.id.btApply, "field 'applyBt'", Button.class);
    applyClickTarget = view;
    // Debounced, so repeated quick taps on apply run applyFilters once until the listener
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.applyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'cancelChanges'");
    target.btCancel = Utils.castView(view, R.id.btCancel, "field 'btCancel'", Button.class);
    cancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelChanges();
      }
    });
    target.magnitudeLayout = Utils.findRequiredViewAsType(source, R.id.magnitudeLayout, "field 'magnitudeLayout'", MagnitudeLayout.class);
    target.timePeriodLayout = Utils.findRequiredViewAsType(source, R.id.timePeriodLayout, "field 'timePeriodLayout'", TimePeriodLayout.class);
    target.sortToggleView = Utils.findRequiredViewAsType(source, R.id.sortToggleView, "field 'sortToggleView'", SortToggleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // target is nulled first, so a repeat call throws here instead of failing on the already
    // cleared click targets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.applyBt = null;
    target.btCancel = null;
    target.magnitudeLayout = null;
    target.timePeriodLayout = null;
    target.sortToggleView = null;

    applyClickTarget.setOnClickListener(null);
    applyClickTarget = null;
    cancelClickTarget.setOnClickListener(null);
    cancelClickTarget = null;
  }
}
