/*
 * Binds the nearby-earthquakes activity's fields to its layout and sends clicks on two separate
 * views, a text view and a button, to the same shareExperience method. Construction uses either
 * the window's decor view or a given root. Each field is found by id and type-checked, and the two
 * clickable views are also kept privately. unbind, allowed once, nulls the six fields and removes
 * both click listeners.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class NearbyEarthquakesActivity_ViewBinding implements Unbinder {
  private NearbyEarthquakesActivity target;

  private View view7f0a03d1;

  private View view7f0a0089;

  public NearbyEarthquakesActivity_ViewBinding(NearbyEarthquakesActivity target) {
    // Relies on the content view already being set, because the lookups below search the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyEarthquakesActivity_ViewBinding(final NearbyEarthquakesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvShareExperience, "field 'shareExperienceText' and method 'shareExperience'");
    target.shareExperienceText = Utils.castView(view, R.id.tvShareExperience, "field 'shareExperienceText'", TextView.class);
    view7f0a03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareExperience();
      }
    });
    target.earthquakes = Utils.findRequiredViewAsType(source, R.id.recyclerNearbyEarthquakes, "field 'earthquakes'", RecyclerView.class);
    // This is a second view wired to shareExperience. Each view has its own listener, so both must
    // be detached in unbind.
    view = Utils.findRequiredView(source, R.id.btShareExperience, "field 'shareExperienceButton' and method 'shareExperience'");
    target.shareExperienceButton = Utils.castView(view, R.id.btShareExperience, "field 'shareExperienceButton'", Button.class);
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareExperience();
      }
    });
    target.popupAddExperience = Utils.findRequiredViewAsType(source, R.id.layoutAddEq, "field 'popupAddExperience'", RelativeLayout.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.layoutEmptyPage, "field 'emptyPage'", LinearLayout.class);
    // The field named headerLayout is bound to the view with id toolbar and must be a
    // HeaderLayout.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'headerLayout'", HeaderLayout.class);
  }

  @Override
  public void unbind() {
    NearbyEarthquakesActivity target = this.target;
    // Rejects a repeated unbind, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareExperienceText = null;
    target.earthquakes = null;
    target.shareExperienceButton = null;
    target.popupAddExperience = null;
    target.emptyPage = null;
    target.headerLayout = null;

    // Listeners are cleared through the saved views rather than the target's fields, which were
    // nulled just above.
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
