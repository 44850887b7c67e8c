/*
 * Binds the debug screen's header and its title and value text views into DebugActivity's fields,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * the root, so the activity's layout must already be set. Each lookup throws an exception naming
 * the field if the id is missing or the view has a different type. unbind may run only once.
 */
package com.dt.myshake.ui.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. After that it is null, and that null is how a second unbind
   * is detected.
   */
  private DebugActivity target;

  public DebugActivity_ViewBinding(DebugActivity target) {
    // getDecorView covers the whole window, so ids are searched across the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HeaderLayout.class);
    target.debug_id_title = Utils.findRequiredViewAsType(source, R.id.debug_id_title, "field 'debug_id_title'", TextView.class);
    target.debug_id = Utils.findRequiredViewAsType(source, R.id.debug_id, "field 'debug_id'", TextView.class);
    target.debug_fcm_title = Utils.findRequiredViewAsType(source, R.id.debug_fcm_title, "field 'debug_fcm_title'", TextView.class);
    target.debug_fcm = Utils.findRequiredViewAsType(source, R.id.debug_fcm, "field 'debug_fcm'", TextView.class);
    // The debug_auth and debug_hb fields read from the debug_last_auth and debug_last_hb ids.
    // Renaming either side means keeping that pairing intact.
    target.debug_auth_title = Utils.findRequiredViewAsType(source, R.id.debug_last_auth_title, "field 'debug_auth_title'", TextView.class);
    target.debug_auth = Utils.findRequiredViewAsType(source, R.id.debug_last_auth, "field 'debug_auth'", TextView.class);
    target.debug_hb_title = Utils.findRequiredViewAsType(source, R.id.debug_last_hb_title, "field 'debug_hb_title'", TextView.class);
    target.debug_hb = Utils.findRequiredViewAsType(source, R.id.debug_last_hb, "field 'debug_hb'", TextView.class);
    target.debug_region_title = Utils.findRequiredViewAsType(source, R.id.debug_region_title, "field 'debug_region_title'", TextView.class);
    target.debug_region = Utils.findRequiredViewAsType(source, R.id.debug_region, "field 'debug_region'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // A repeated unbind throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views, so they are not
    // reachable through it after unbind.
    target.toolbar = null;
    target.debug_id_title = null;
    target.debug_id = null;
    target.debug_fcm_title = null;
    target.debug_fcm = null;
    target.debug_auth_title = null;
    target.debug_auth = null;
    target.debug_hb_title = null;
    target.debug_hb = null;
    target.debug_region_title = null;
    target.debug_region = null;
  }
}
