/*
 * Binds an InnerPagerFragment to the damage title, description and image views of its layout.
 * There are no listeners, so unbind just nulls the three fields. A second unbind throws
 * IllegalStateException.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.berkeley.bsl.myshake.R;

public class InnerPagerFragment_ViewBinding implements Unbinder {
  private InnerPagerFragment target;

  public InnerPagerFragment_ViewBinding(InnerPagerFragment target, View source) {
    this.target = target;

    // The fragment field names differ from the view ids, so the id chosen here, not the field
    // name, decides which view each field receives.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.textDamageTitle, "field 'titleTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.textDamageDescription, "field 'descriptionTv'", TextView.class);
    target.imageDamage = Utils.findRequiredViewAsType(source, R.id.imageDamage, "field 'imageDamage'", ImageView.class);
  }

  @Override
  public void unbind() {
    InnerPagerFragment target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descriptionTv = null;
    target.imageDamage = null;
  }
}
