/*
 * Binds the plus-code screen's header, input field, activate button, error text, progress bar and
 * accepted panel into PlusCodeActivity's fields. It routes debounced clicks on the button to
 * submitCode. unbind nulls every field and removes the click listener through a reference it keeps
 * for that purpose. Any id that is missing or has the wrong view type throws at bind time.
 */
package com.dt.myshake.ui.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class PlusCodeActivity_ViewBinding implements Unbinder {
  private PlusCodeActivity target;

  /**
   * Kept so that unbind can detach the listener even after target.activateButton has been nulled.
   */
  private View activateButtonView;

  public PlusCodeActivity_ViewBinding(PlusCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlusCodeActivity_ViewBinding(final PlusCodeActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id is bound to the headerLayout field, so the layout must give this screen's
    // header that id.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
    target.pluscodeEditText = Utils.findRequiredViewAsType(source, R.id.pluscode_edit, "field 'pluscodeEditText'", EditText.class);
    // findRequiredView followed by castView lets this one lookup serve both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.activate_button, "field 'activateButton' and method 'submitCode'");
    target.activateButton = Utils.castView(view, R.id.activate_button, "field 'activateButton'", Button.class);
    activateButtonView = view;
    // Debounced clicks mean that rapid taps on the button call submitCode only once per release.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    target.plusNotValidTextView = Utils.findRequiredViewAsType(source, R.id.plus_not_valid, "field 'plusNotValidTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pluscodeAcceoted = Utils.findRequiredViewAsType(source, R.id.pluscodeaccepted, "field 'pluscodeAcceoted'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlusCodeActivity target = this.target;
    // Clearing the target first makes a second unbind fail on this check instead of re-running the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.pluscodeEditText = null;
    target.activateButton = null;
    target.plusNotValidTextView = null;
    target.progressBar = null;
    target.pluscodeAcceoted = null;

    // Without this line the button would keep calling submitCode on the activity after unbind.
    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
  }
}
