/*
 * Binds the views of the activity_mydata layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each view
 * by its resource ID under the root. It fails fast with a NullPointerException naming the first
 * required ID it cannot find, and otherwise hands every reference to the private constructor. All
 * fields are final, so the references never change after construction, and view16 and view17 are
 * the only ones allowed to be null.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

/**
 * One instance wraps one inflated tree; each public field points at a view inside the tree that
 * getRoot returns.
 */
public final class ActivityMydataBinding implements ViewBinding {
  /**
   * The top of the inflated tree, typed as the layout's root ScrollView and exposed only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout citizenSciencelayout;

  @NonNull
  public final LinearLayout earthquakeDetectLayout;

  @NonNull
  public final TextView eventReports;

  @NonNull
  public final TextView eventslogged;

  @NonNull
  public final LinearLayout exReportLL;

  @NonNull
  public final LinearLayout globalNetworkLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView mdSpyGlass;

  @NonNull
  public final TextView myContributions;

  @NonNull
  public final HeaderLayout myDataToolbar;

  @NonNull
  public final RelativeLayout myDataTopRect;

  @NonNull
  public final TextView myStartDate;

  @NonNull
  public final LinearLayout quakeWarningsLL;

  @NonNull
  public final ImageView target;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final RelativeLayout topData;

  @NonNull
  public final LinearLayout totalExperLayout;

  @NonNull
  public final TextView totalExperienceReports;

  @NonNull
  public final TextView totalQuakesDetected;

  @NonNull
  public final TextView totalUsers;

  /**
   * Nullable because bind does not require this view; callers must check it for null before use.
   */
  @Nullable
  public final View view16;

  /**
   * Nullable for the same reason as view16: bind stores whatever the lookup returned, including
   * null.
   */
  @Nullable
  public final LinearLayout view17;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked every argument marked
   * NonNull; the constructor itself only stores the references and checks nothing.
   */
  private ActivityMydataBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout citizenSciencelayout, @NonNull LinearLayout earthquakeDetectLayout,
      @NonNull TextView eventReports, @NonNull TextView eventslogged,
      @NonNull LinearLayout exReportLL, @NonNull LinearLayout globalNetworkLayout,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4, @NonNull ImageView mdSpyGlass,
      @NonNull TextView myContributions, @NonNull HeaderLayout myDataToolbar,
      @NonNull RelativeLayout myDataTopRect, @NonNull TextView myStartDate,
      @NonNull LinearLayout quakeWarningsLL, @NonNull ImageView target, @NonNull TextView textView,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull RelativeLayout topData,
      @NonNull LinearLayout totalExperLayout, @NonNull TextView totalExperienceReports,
      @NonNull TextView totalQuakesDetected, @NonNull TextView totalUsers, @Nullable View view16,
      @Nullable LinearLayout view17, @NonNull View view2) {
    this.rootView = rootView;
    this.citizenSciencelayout = citizenSciencelayout;
    this.earthquakeDetectLayout = earthquakeDetectLayout;
    this.eventReports = eventReports;
    this.eventslogged = eventslogged;
    this.exReportLL = exReportLL;
    this.globalNetworkLayout = globalNetworkLayout;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.mdSpyGlass = mdSpyGlass;
    this.myContributions = myContributions;
    this.myDataToolbar = myDataToolbar;
    this.myDataTopRect = myDataTopRect;
    this.myStartDate = myStartDate;
    this.quakeWarningsLL = quakeWarningsLL;
    this.target = target;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.topData = topData;
    this.totalExperLayout = totalExperLayout;
    this.totalExperienceReports = totalExperienceReports;
    this.totalQuakesDetected = totalQuakesDetected;
    this.totalUsers = totalUsers;
    this.view16 = view16;
    this.view17 = view17;
    this.view2 = view2;
  }

  /**
   * Returns the same view that was passed to bind, with ViewBinding's View return type narrowed to
   * ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created without a parent, so it gets
   * no parent-derived layout params and is not added to any container.
   */
  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with false LayoutInflater returns the
    // inflated root itself rather than the parent, which is what bind needs; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_mydata, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of an inflated activity_mydata layout; it is searched for each
   * child ID and finally cast to ScrollView.
   */
  @NonNull
  public static ActivityMydataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup first stores its ID in id and breaks out of this block on null, so
    // after a break id names the first missing view in this order. For example, if
    // citizenSciencelayout and earthquakeDetectLayout are found but eventReports is not, the break
    // leaves id = R.id.eventReports and the exception reports that name.
    missingId: {
      id = R.id.citizenSciencelayout;
      // findChildViewById searches beneath rootView and returns null instead of throwing when no
      // view has that ID, so these null checks are what turn a missing view into the error after
      // the block.
      RelativeLayout citizenSciencelayout = ViewBindings.findChildViewById(rootView, id);
      if (citizenSciencelayout == null) {
        break missingId;
      }

      id = R.id.earthquakeDetectLayout;
      LinearLayout earthquakeDetectLayout = ViewBindings.findChildViewById(rootView, id);
      if (earthquakeDetectLayout == null) {
        break missingId;
      }

      id = R.id.eventReports;
      TextView eventReports = ViewBindings.findChildViewById(rootView, id);
      if (eventReports == null) {
        break missingId;
      }

      id = R.id.eventslogged;
      TextView eventslogged = ViewBindings.findChildViewById(rootView, id);
      if (eventslogged == null) {
        break missingId;
      }

      id = R.id.exReport_LL;
      LinearLayout exReportLL = ViewBindings.findChildViewById(rootView, id);
      if (exReportLL == null) {
        break missingId;
      }

      id = R.id.globalNetworkLayout;
      LinearLayout globalNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalNetworkLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.mdSpyGlass;
      ImageView mdSpyGlass = ViewBindings.findChildViewById(rootView, id);
      if (mdSpyGlass == null) {
        break missingId;
      }

      id = R.id.myContributions;
      TextView myContributions = ViewBindings.findChildViewById(rootView, id);
      if (myContributions == null) {
        break missingId;
      }

      id = R.id.my_data_toolbar;
      HeaderLayout myDataToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myDataToolbar == null) {
        break missingId;
      }

      id = R.id.myDataTopRect;
      RelativeLayout myDataTopRect = ViewBindings.findChildViewById(rootView, id);
      if (myDataTopRect == null) {
        break missingId;
      }

      id = R.id.myStartDate;
      TextView myStartDate = ViewBindings.findChildViewById(rootView, id);
      if (myStartDate == null) {
        break missingId;
      }

      id = R.id.quake_warnings_LL;
      LinearLayout quakeWarningsLL = ViewBindings.findChildViewById(rootView, id);
      if (quakeWarningsLL == null) {
        break missingId;
      }

      id = R.id.target;
      ImageView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.topData;
      RelativeLayout topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }

      id = R.id.totalExperLayout;
      LinearLayout totalExperLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalExperLayout == null) {
        break missingId;
      }

      id = R.id.totalExperienceReports;
      TextView totalExperienceReports = ViewBindings.findChildViewById(rootView, id);
      if (totalExperienceReports == null) {
        break missingId;
      }

      id = R.id.totalQuakesDetected;
      TextView totalQuakesDetected = ViewBindings.findChildViewById(rootView, id);
      if (totalQuakesDetected == null) {
        break missingId;
      }

      id = R.id.totalUsers;
      TextView totalUsers = ViewBindings.findChildViewById(rootView, id);
      if (totalUsers == null) {
        break missingId;
      }

      // view16 and view17 are optional and may be absent from the layout.
      View view16 = ViewBindings.findChildViewById(rootView, R.id.view16);

      // Neither optional lookup assigns id, so an error raised by a later check still names a
      // required view rather than view16 or view17.
      LinearLayout view17 = ViewBindings.findChildViewById(rootView, R.id.view17);

      // view2 is required even though it comes after the optional pair; its position only affects
      // which ID gets reported when several are missing.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new ActivityMydataBinding((ScrollView) rootView, citizenSciencelayout,
          earthquakeDetectLayout, eventReports, eventslogged, exReportLL, globalNetworkLayout,
          imageView2, imageView4, mdSpyGlass, myContributions, myDataToolbar, myDataTopRect,
          myStartDate, quakeWarningsLL, target, textView, textView11, textView12, textView2,
          textView4, textView5, textView6, textView8, topData, totalExperLayout,
          totalExperienceReports, totalQuakesDetected, totalUsers, view16, view17, view2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any field is used, instead of as a null
    // dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
