/*
 * Binds an ExperienceSubmittedFragment to its confirmation text, image, arc and background views
 * and to the btBackToDetails button, whose debounced click calls openMap(). The button is also
 * kept in this object's own field so unbind() can remove that listener after nulling the
 * fragment's fields.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.ArcView;

import edu.berkeley.bsl.myshake.R;

public class ExperienceSubmittedFragment_ViewBinding implements Unbinder {
  private ExperienceSubmittedFragment target;
  private View view7f0a0081;

  public ExperienceSubmittedFragment_ViewBinding(final ExperienceSubmittedFragment target,
      View source) {
    this.target = target;

    View view;
    // The same btBackToDetails id is bound to back() in ExperienceWrongLocationFragment; here it
    // calls openMap(). The quoted strings appear in the IllegalStateException if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btBackToDetails, "field 'openDetails' and method 'openMap'");
    target.openDetails = Utils.castView(view, R.id.btBackToDetails, "field 'openDetails'", Button.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMap();
      }
    });
    target.confirmationText = Utils.findRequiredViewAsType(source, R.id.tvConfirmation, "field 'confirmationText'", TextView.class);
    target.confirmationImage = Utils.findRequiredViewAsType(source, R.id.ivConfirmation, "field 'confirmationImage'", ImageView.class);
    // These two ids are all lowercase, unlike the others, and must be spelled exactly that way in
    // the layout.
    target.confirmationArc = Utils.findRequiredViewAsType(source, R.id.confirmationarc, "field 'confirmationArc'", ArcView.class);
    target.submitBackground = Utils.findRequiredViewAsType(source, R.id.submitbackground, "field 'submitBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExperienceSubmittedFragment target = this.target;
    // Repeat calls throw because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openDetails = null;
    target.confirmationText = null;
    target.confirmationImage = null;
    target.confirmationArc = null;
    target.submitBackground = null;

    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
  }
}
