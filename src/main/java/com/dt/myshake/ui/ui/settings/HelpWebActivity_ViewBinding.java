/*
 * Connects a HelpWebActivity to its layout. It stores the toolbar, the help web view and the email
 * row in the activity, and routes taps on the email row to OnEmailClick. unbind clears those
 * fields and the row's listener, and may be called only once.
 */
package com.dt.myshake.ui.ui.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class HelpWebActivity_ViewBinding implements Unbinder {
  private HelpWebActivity target;

  private View emailUSLayoutView;

  public HelpWebActivity_ViewBinding(HelpWebActivity target) {
    // The decor view is the lookup root, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelpWebActivity_ViewBinding(final HelpWebActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", HeaderLayout.class);
    target.helpWebView = Utils.findRequiredViewAsType(source, R.id.helpWebView, "field 'helpWebView'", WebView.class);
    // One required lookup feeds both the emailUSLayout field and the click binding. It throws with
    // the quoted description if the id is missing.
    view = Utils.findRequiredView(source, R.id.emailUSLayout, "field 'emailUSLayout' and method 'OnEmailClick'");
    target.emailUSLayout = Utils.castView(view, R.id.emailUSLayout, "field 'emailUSLayout'", LinearLayout.class);
    emailUSLayoutView = view;
    // Debounced so that fast repeated taps on the email row trigger OnEmailClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpWebActivity target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.helpWebView = null;
    target.emailUSLayout = null;

    // Uses the private copy of the view, because target.emailUSLayout was nulled just above.
    emailUSLayoutView.setOnClickListener(null);
    emailUSLayoutView = null;
  }
}
