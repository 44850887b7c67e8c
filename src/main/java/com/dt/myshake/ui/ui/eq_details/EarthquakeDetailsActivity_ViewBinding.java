/*
 * Connects an EarthquakeDetailsActivity to the views of its layout. The constructor looks up each
 * required view by resource id and stores it in a field of the activity. For nine of those views
 * it also attaches a listener that calls a method on the activity: eight are debounced click
 * listeners, and the bookmark checkbox gets a raw touch listener instead. Those nine views are
 * also kept in this object's own fields so that unbind() can detach their listeners later.
 * unbind() may run only once; afterwards every bound field on the activity is null.
 */
package com.dt.myshake.ui.ui.eq_details;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.DamageLayout;
import com.dt.myshake.ui.ui.views.EqDetailsContentCoordinatorLayout;
import com.dt.myshake.ui.ui.views.EqDetailsMapView;
import com.dt.myshake.ui.ui.views.ShakingLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;

public class EarthquakeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private EarthquakeDetailsActivity target;
  /**
   * Each of these fields holds a view that carries a listener, kept only so unbind() can remove
   * that listener; it is the same object stored in the matching activity field.
   */
  private View view7f0a02f4;
  private View view7f0a03ea;
  private View view7f0a019f;
  private View view7f0a01a5;
  private View view7f0a0130;
  private View view7f0a012f;
  private View view7f0a00a6;
  private View view7f0a018e;
  private View view7f0a0128;

  public EarthquakeDetailsActivity_ViewBinding(EarthquakeDetailsActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set; otherwise the ids are not found and the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EarthquakeDetailsActivity_ViewBinding(final EarthquakeDetailsActivity target,
      View source) {
    this.target = target;

    // A lookup throws IllegalStateException naming the quoted field and method if the id is
    // missing, and castView and findRequiredViewAsType also throw if the view is not of the
    // requested class. A layout change that removes or retypes one of these views therefore fails
    // here, not later with a null field.
    View view;
    view = Utils.findRequiredView(source, R.id.shareYourExperienceBtn, "field 'shareExperienceButton' and method 'share'");
    target.shareExperienceButton = Utils.castView(view, R.id.shareYourExperienceBtn, "field 'shareExperienceButton'", Button.class);
    view7f0a02f4 = view;
    // DebouncingOnClickListener ignores a click while an earlier click on any debounced view is
    // still waiting for the main thread to re-enable clicks, so a fast double tap runs share()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewReportBtn, "field 'viewReport' and method 'viewReport'");
    target.viewReport = Utils.castView(view, R.id.viewReportBtn, "field 'viewReport'", Button.class);
    view7f0a03ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'backButton' and method 'close'");
    target.backButton = Utils.castView(view, R.id.ivBack, "field 'backButton'", ImageView.class);
    view7f0a019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", EqDetailsMapView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayoutCompat.class);
    target.roadDamageChart = Utils.findRequiredViewAsType(source, R.id.roadDamageChart, "field 'roadDamageChart'", DamageLayout.class);
    target.buildingDamageChart = Utils.findRequiredViewAsType(source, R.id.buildingDamageChart, "field 'buildingDamageChart'", DamageLayout.class);
    target.shakingChart = Utils.findRequiredViewAsType(source, R.id.shakingChart, "field 'shakingChart'", ShakingLayout.class);
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'refresh'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageButton.class);
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
    // The show-legend and close-legend buttons are separate views but both call showCloseLegend(),
    // so any difference in what they do has to come from state read inside that method.
    view = Utils.findRequiredView(source, R.id.fabShowLegend, "field 'fabShowLegend' and method 'showCloseLegend'");
    target.fabShowLegend = Utils.castView(view, R.id.fabShowLegend, "field 'fabShowLegend'", FloatingActionButton.class);
    view7f0a0130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCloseLegend();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabCloseLegend, "field 'fabCloseLegend' and method 'showCloseLegend'");
    target.fabCloseLegend = Utils.castView(view, R.id.fabCloseLegend, "field 'fabCloseLegend'", FloatingActionButton.class);
    view7f0a012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCloseLegend();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.contentCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.content_coordinator, "field 'contentCoordinatorLayout'", EqDetailsContentCoordinatorLayout.class);
    target.ivMagnitude = Utils.findRequiredViewAsType(source, R.id.ivMagnitude, "field 'ivMagnitude'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkboxBookmarked, "field 'checkboxBookmarked' and method 'onCheckboxChanged'");
    target.checkboxBookmarked = Utils.castView(view, R.id.checkboxBookmarked, "field 'checkboxBookmarked'", CheckBox.class);
    view7f0a00a6 = view;
    // The bookmark checkbox gets a touch listener rather than a click listener, so
    // onCheckboxChanged receives every MotionEvent (down, move, up). Its return value tells
    // Android whether the event is consumed; returning true keeps the checkbox's own touch
    // handling, including its default toggle on tap, from seeing that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onCheckboxChanged(event);
      }
    });
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.textDistance, "field 'textDistance'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.tvDetected = Utils.findRequiredViewAsType(source, R.id.tvDetected, "field 'tvDetected'", TextView.class);
    target.tvReports = Utils.findRequiredViewAsType(source, R.id.tvReports, "field 'tvReports'", TextView.class);
    target.pagerAlertIcon = Utils.findRequiredViewAsType(source, R.id.pagerAlertIcon, "field 'pagerAlertIcon'", ImageView.class);
    target.tvPagerAlert = Utils.findRequiredViewAsType(source, R.id.tvPagerAlert, "field 'tvPagerAlert'", TextView.class);
    target.tvPagerText = Utils.findRequiredViewAsType(source, R.id.tvPagerText, "field 'tvPagerText'", TextView.class);
    target.textDepth = Utils.findRequiredViewAsType(source, R.id.textDepth, "field 'textDepth'", TextView.class);
    target.textCoordinates = Utils.findRequiredViewAsType(source, R.id.textCoordinates, "field 'textCoordinates'", TextView.class);
    target.textDetails = Utils.findRequiredViewAsType(source, R.id.textDetails, "field 'textDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.impactTitle, "field 'impactTitle' and method 'onImpactClick'");
    target.impactTitle = Utils.castView(view, R.id.impactTitle, "field 'impactTitle'", TextView.class);
    view7f0a018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImpactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exReportTitle, "field 'exReportTitle' and method 'onClick'");
    target.exReportTitle = Utils.castView(view, R.id.exReportTitle, "field 'exReportTitle'", TextView.class);
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EarthquakeDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references into the view tree and makes later
    // access through these fields fail with a NullPointerException instead of reaching detached
    // views.
    target.shareExperienceButton = null;
    target.viewReport = null;
    target.backButton = null;
    target.mapView = null;
    target.content = null;
    target.roadDamageChart = null;
    target.buildingDamageChart = null;
    target.shakingChart = null;
    target.ivRefresh = null;
    target.fabShowLegend = null;
    target.fabCloseLegend = null;
    target.scrollView = null;
    target.contentCoordinatorLayout = null;
    target.ivMagnitude = null;
    target.checkboxBookmarked = null;
    target.textLocation = null;
    target.textDistance = null;
    target.textTime = null;
    target.tvDetected = null;
    target.tvReports = null;
    target.pagerAlertIcon = null;
    target.tvPagerAlert = null;
    target.tvPagerText = null;
    target.textDepth = null;
    target.textCoordinates = null;
    target.textDetails = null;
    target.impactTitle = null;
    target.exReportTitle = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the final
    // target reference. The checkbox is cleared with setOnTouchListener because that is the kind
    // of listener it was given.
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
    view7f0a03ea.setOnClickListener(null);
    view7f0a03ea = null;
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
    view7f0a012f.setOnClickListener(null);
    view7f0a012f = null;
    view7f0a00a6.setOnTouchListener(null);
    view7f0a00a6 = null;
    view7f0a018e.setOnClickListener(null);
    view7f0a018e = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
