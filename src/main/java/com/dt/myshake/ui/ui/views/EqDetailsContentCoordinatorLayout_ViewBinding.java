/*
 * Finds the content, legend and FAB container views of an EqDetailsContentCoordinatorLayout under
 * a source view, stores them as plain View fields, and nulls them on unbind. contentView's id is
 * read through the imported R class, while the other two name the app's R class in full. Each
 * lookup throws if its id is missing.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bumptech.glide.R;

public class EqDetailsContentCoordinatorLayout_ViewBinding implements Unbinder {
  private EqDetailsContentCoordinatorLayout target;

  public EqDetailsContentCoordinatorLayout_ViewBinding(EqDetailsContentCoordinatorLayout target) {
    this(target, target);
  }

  public EqDetailsContentCoordinatorLayout_ViewBinding(EqDetailsContentCoordinatorLayout target,
      View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.legendView = Utils.findRequiredView(source, edu.berkeley.bsl.myshake.R.id.legend_view, "field 'legendView'");
    target.fabContainer = Utils.findRequiredView(source, edu.berkeley.bsl.myshake.R.id.fab_container, "field 'fabContainer'");
  }

  @Override
  public void unbind() {
    EqDetailsContentCoordinatorLayout target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.legendView = null;
    target.fabContainer = null;
  }
}
