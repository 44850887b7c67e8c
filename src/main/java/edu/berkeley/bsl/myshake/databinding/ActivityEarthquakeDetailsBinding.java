/*
 * Binds the earthquake details screen's views to typed fields. inflate builds the view tree from
 * R.layout.activity_earthquake_details and passes its root to bind. bind finds thirty-five
 * children by id and takes one more, scrollView, directly from the root. It then builds one holder
 * whose final fields never change. Callers reach the charts, map, buttons and labels through these
 * fields and the root through getRoot. Nothing is looked up again after bind returns.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.DamageLayout;
import com.dt.myshake.ui.ui.views.EqDetailsContentCoordinatorLayout;
import com.dt.myshake.ui.ui.views.EqDetailsMapView;
import com.dt.myshake.ui.ui.views.ShakingLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;

public final class ActivityEarthquakeDetailsBinding implements ViewBinding {
  /**
   * The object bind received, cast to ScrollView; scrollView below holds this very same reference,
   * so either field reaches the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DamageLayout buildingDamageChart;

  @NonNull
  public final TextView buildingDamageLabel;

  @NonNull
  public final CheckBox checkboxBookmarked;

  /**
   * Typed as LinearLayoutCompat, so the view with id content must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat content;

  /**
   * A custom layout class from the app's ui.views package, found by the id content_coordinator;
   * only its type is checked here.
   */
  @NonNull
  public final EqDetailsContentCoordinatorLayout contentCoordinator;

  @NonNull
  public final RelativeLayout detailsExReportView;

  @NonNull
  public final TextView exReportTitle;

  @NonNull
  public final FloatingActionButton fabCloseLegend;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final FloatingActionButton fabShowLegend;

  @NonNull
  public final ImageView imageDetected;

  @NonNull
  public final ImageView imageReports;

  @NonNull
  public final TextView impactTitle;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivMagnitude;

  @NonNull
  public final ImageButton ivRefresh;

  /**
   * Found by the id map_view; the field name is the camel-case form, so renaming the id changes
   * the R.id constant bind uses but not this field.
   */
  @NonNull
  public final EqDetailsMapView mapView;

  @NonNull
  public final ImageView pagerAlertIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DamageLayout roadDamageChart;

  @NonNull
  public final TextView roadDamageLabel;

  /**
   * Not found by id: bind casts the root to ScrollView and stores it here as well, so it is never
   * reported as missing.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShakingLayout shakingChart;

  @NonNull
  public final TextView shakingLabel;

  @NonNull
  public final AppCompatButton shareYourExperienceBtn;

  @NonNull
  public final TextView textCoordinates;

  @NonNull
  public final TextView textDepth;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvDetected;

  @NonNull
  public final TextView tvPagerAlert;

  @NonNull
  public final TextView tvPagerText;

  @NonNull
  public final TextView tvReports;

  @NonNull
  public final AppCompatButton viewReportBtn;

  /**
   * Takes the root plus thirty-six views in the same order as the public fields; the call in bind
   * must match it exactly. Many neighbouring parameters share a type (fifteen TextViews, two
   * ImageButtons, two DamageLayouts, two AppCompatButtons, two FloatingActionButtons), so swapping
   * two arguments still compiles and silently binds the wrong view.
   */
  private ActivityEarthquakeDetailsBinding(@NonNull ScrollView rootView,
      @NonNull DamageLayout buildingDamageChart, @NonNull TextView buildingDamageLabel,
      @NonNull CheckBox checkboxBookmarked, @NonNull LinearLayoutCompat content,
      @NonNull EqDetailsContentCoordinatorLayout contentCoordinator,
      @NonNull RelativeLayout detailsExReportView, @NonNull TextView exReportTitle,
      @NonNull FloatingActionButton fabCloseLegend, @NonNull FrameLayout fabContainer,
      @NonNull FloatingActionButton fabShowLegend, @NonNull ImageView imageDetected,
      @NonNull ImageView imageReports, @NonNull TextView impactTitle,
      @NonNull ImageButton ivBack, @NonNull ImageView ivMagnitude, @NonNull ImageButton ivRefresh,
      @NonNull EqDetailsMapView mapView, @NonNull ImageView pagerAlertIcon,
      @NonNull ProgressBar progressBar, @NonNull DamageLayout roadDamageChart,
      @NonNull TextView roadDamageLabel, @NonNull ScrollView scrollView,
      @NonNull ShakingLayout shakingChart, @NonNull TextView shakingLabel,
      @NonNull AppCompatButton shareYourExperienceBtn, @NonNull TextView textCoordinates,
      @NonNull TextView textDepth, @NonNull TextView textDetails, @NonNull TextView textDistance,
      @NonNull TextView textLocation, @NonNull TextView textTime, @NonNull TextView tvDetected,
      @NonNull TextView tvPagerAlert, @NonNull TextView tvPagerText, @NonNull TextView tvReports,
      @NonNull AppCompatButton viewReportBtn) {
    this.rootView = rootView;
    this.buildingDamageChart = buildingDamageChart;
    this.buildingDamageLabel = buildingDamageLabel;
    this.checkboxBookmarked = checkboxBookmarked;
    this.content = content;
    this.contentCoordinator = contentCoordinator;
    this.detailsExReportView = detailsExReportView;
    this.exReportTitle = exReportTitle;
    this.fabCloseLegend = fabCloseLegend;
    this.fabContainer = fabContainer;
    this.fabShowLegend = fabShowLegend;
    this.imageDetected = imageDetected;
    this.imageReports = imageReports;
    this.impactTitle = impactTitle;
    this.ivBack = ivBack;
    this.ivMagnitude = ivMagnitude;
    this.ivRefresh = ivRefresh;
    this.mapView = mapView;
    this.pagerAlertIcon = pagerAlertIcon;
    this.progressBar = progressBar;
    this.roadDamageChart = roadDamageChart;
    this.roadDamageLabel = roadDamageLabel;
    this.scrollView = scrollView;
    this.shakingChart = shakingChart;
    this.shakingLabel = shakingLabel;
    this.shareYourExperienceBtn = shareYourExperienceBtn;
    this.textCoordinates = textCoordinates;
    this.textDepth = textDepth;
    this.textDetails = textDetails;
    this.textDistance = textDistance;
    this.textLocation = textLocation;
    this.textTime = textTime;
    this.tvDetected = tvDetected;
    this.tvPagerAlert = tvPagerAlert;
    this.tvPagerText = tvPagerText;
    this.tvReports = tvReports;
    this.viewReportBtn = viewReportBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityEarthquakeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches the root only when asked, and then binds it.
   */
  @NonNull
  public static ActivityEarthquakeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater builds layout params for parent but
    // leaves attaching to the addView call below. Passing attachToParent true with a null parent
    // throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.activity_earthquake_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty-five lookups in a fixed order inside the labeled block. id is set just before each
   * lookup, so the first null result breaks out with the failing id still held. Every view found
   * before that point is dropped. A found view whose class does not fit its field throws
   * ClassCastException at the assignment, not the missing-view exception.
   */
  @NonNull
  public static ActivityEarthquakeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ivRefresh is found but map_view is absent, the break leaves id = R.id.map_view.
    // The message then names that resource, and pagerAlertIcon through viewReportBtn are never
    // checked.
    missingId: {
      id = R.id.buildingDamageChart;
      DamageLayout buildingDamageChart = ViewBindings.findChildViewById(rootView, id);
      if (buildingDamageChart == null) {
        break missingId;
      }

      id = R.id.buildingDamageLabel;
      TextView buildingDamageLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildingDamageLabel == null) {
        break missingId;
      }

      id = R.id.checkboxBookmarked;
      CheckBox checkboxBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBookmarked == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The field name drops the underscore form of the id; content_coordinator,
      // details_ex_report_view and fab_container follow the same pattern.
      id = R.id.content_coordinator;
      EqDetailsContentCoordinatorLayout contentCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (contentCoordinator == null) {
        break missingId;
      }

      id = R.id.details_ex_report_view;
      RelativeLayout detailsExReportView = ViewBindings.findChildViewById(rootView, id);
      if (detailsExReportView == null) {
        break missingId;
      }

      id = R.id.exReportTitle;
      TextView exReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (exReportTitle == null) {
        break missingId;
      }

      id = R.id.fabCloseLegend;
      FloatingActionButton fabCloseLegend = ViewBindings.findChildViewById(rootView, id);
      if (fabCloseLegend == null) {
        break missingId;
      }

      id = R.id.fab_container;
      FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fabShowLegend;
      FloatingActionButton fabShowLegend = ViewBindings.findChildViewById(rootView, id);
      if (fabShowLegend == null) {
        break missingId;
      }

      id = R.id.imageDetected;
      ImageView imageDetected = ViewBindings.findChildViewById(rootView, id);
      if (imageDetected == null) {
        break missingId;
      }

      id = R.id.imageReports;
      ImageView imageReports = ViewBindings.findChildViewById(rootView, id);
      if (imageReports == null) {
        break missingId;
      }

      id = R.id.impactTitle;
      TextView impactTitle = ViewBindings.findChildViewById(rootView, id);
      if (impactTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMagnitude;
      ImageView ivMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnitude == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.map_view;
      EqDetailsMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pagerAlertIcon;
      ImageView pagerAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagerAlertIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.roadDamageChart;
      DamageLayout roadDamageChart = ViewBindings.findChildViewById(rootView, id);
      if (roadDamageChart == null) {
        break missingId;
      }

      id = R.id.roadDamageLabel;
      TextView roadDamageLabel = ViewBindings.findChildViewById(rootView, id);
      if (roadDamageLabel == null) {
        break missingId;
      }

      // This cast does not touch id and comes before the remaining lookups. A root that is not a
      // ScrollView therefore throws ClassCastException here, after twenty-one lookups succeeded,
      // even if a later view is also missing. If a later view is missing, the reassignment at the
      // next lookup keeps the reported id correct.
      ScrollView scrollView = (ScrollView) rootView;

      // id is reassigned here, so a failure from this point on reports its own id, never the one
      // left from roadDamageLabel.
      id = R.id.shakingChart;
      ShakingLayout shakingChart = ViewBindings.findChildViewById(rootView, id);
      if (shakingChart == null) {
        break missingId;
      }

      id = R.id.shakingLabel;
      TextView shakingLabel = ViewBindings.findChildViewById(rootView, id);
      if (shakingLabel == null) {
        break missingId;
      }

      id = R.id.shareYourExperienceBtn;
      AppCompatButton shareYourExperienceBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareYourExperienceBtn == null) {
        break missingId;
      }

      id = R.id.textCoordinates;
      TextView textCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (textCoordinates == null) {
        break missingId;
      }

      id = R.id.textDepth;
      TextView textDepth = ViewBindings.findChildViewById(rootView, id);
      if (textDepth == null) {
        break missingId;
      }

      id = R.id.textDetails;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tvDetected;
      TextView tvDetected = ViewBindings.findChildViewById(rootView, id);
      if (tvDetected == null) {
        break missingId;
      }

      id = R.id.tvPagerAlert;
      TextView tvPagerAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerAlert == null) {
        break missingId;
      }

      id = R.id.tvPagerText;
      TextView tvPagerText = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerText == null) {
        break missingId;
      }

      id = R.id.tvReports;
      TextView tvReports = ViewBindings.findChildViewById(rootView, id);
      if (tvReports == null) {
        break missingId;
      }

      id = R.id.viewReportBtn;
      AppCompatButton viewReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewReportBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once (already cast above) as scrollView.
      return new ActivityEarthquakeDetailsBinding((ScrollView) rootView, buildingDamageChart,
          buildingDamageLabel, checkboxBookmarked, content, contentCoordinator, detailsExReportView,
          exReportTitle, fabCloseLegend, fabContainer, fabShowLegend, imageDetected, imageReports,
          impactTitle, ivBack, ivMagnitude, ivRefresh, mapView, pagerAlertIcon, progressBar,
          roadDamageChart, roadDamageLabel, scrollView, shakingChart, shakingLabel,
          shareYourExperienceBtn, textCoordinates, textDepth, textDetails, textDistance,
          textLocation, textTime, tvDetected, tvPagerAlert, tvPagerText, tvReports, viewReportBtn);
    }
    // getResourceName converts the numeric id held at the break into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
