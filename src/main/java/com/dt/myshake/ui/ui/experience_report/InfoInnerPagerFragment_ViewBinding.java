/*
 * Binds an InfoInnerPagerFragment to one image view and two text views of its layout. It attaches
 * no listeners, so unbind only nulls those three fields. unbind throws if called after bindings
 * were already cleared.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class InfoInnerPagerFragment_ViewBinding implements Unbinder {
  private InfoInnerPagerFragment target;

  public InfoInnerPagerFragment_ViewBinding(InfoInnerPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or not of the expected class.
    target.infoImage = Utils.findRequiredViewAsType(source, R.id.infoImage, "field 'infoImage'", ImageView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.infoTitle, "field 'infoTitle'", TextView.class);
    target.infoBody = Utils.findRequiredViewAsType(source, R.id.infoBody, "field 'infoBody'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoInnerPagerFragment target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoImage = null;
    target.infoTitle = null;
    target.infoBody = null;
  }
}
