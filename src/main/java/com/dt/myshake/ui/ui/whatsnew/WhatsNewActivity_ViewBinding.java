/*
 * Finds the WhatsNewActivity's header and list under a source view and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView.
 * Either lookup throws if its id is missing or the view has another type.
 */
package com.dt.myshake.ui.ui.whatsnew;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class WhatsNewActivity_ViewBinding implements Unbinder {
  private WhatsNewActivity target;

  public WhatsNewActivity_ViewBinding(WhatsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhatsNewActivity_ViewBinding(WhatsNewActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.whatsNewTable, "field 'tableView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WhatsNewActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.tableView = null;
  }
}
