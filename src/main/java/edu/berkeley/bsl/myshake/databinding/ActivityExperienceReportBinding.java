/*
 * Binds the activity_experience_report layout to typed view fields. inflate builds the tree and
 * passes its root to bind, which finds each required child by id and returns a binding holding
 * them, or throws naming the first one absent.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.NonSwipeableViewPager;

import edu.berkeley.bsl.myshake.R;

public final class ActivityExperienceReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NonSwipeableViewPager pagerExperience;

  @NonNull
  public final TextView questionArray;

  @NonNull
  public final RelativeLayout submitbackground;

  @NonNull
  public final HeaderLayout toolbar;

  /**
   * Private, so bind is the only route in; it stores the views unchecked because bind has already
   * ruled out nulls.
   */
  private ActivityExperienceReportBinding(@NonNull RelativeLayout rootView,
      @NonNull NonSwipeableViewPager pagerExperience, @NonNull TextView questionArray,
      @NonNull RelativeLayout submitbackground, @NonNull HeaderLayout toolbar) {
    this.rootView = rootView;
    this.pagerExperience = pagerExperience;
    this.questionArray = questionArray;
    this.submitbackground = submitbackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params, and attaching happens below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_experience_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search so a break carries the failing id; with pagerExperience and
      // toolbar both absent, the message names pagerExperience, the first one checked.
      id = R.id.pagerExperience;
      NonSwipeableViewPager pagerExperience = ViewBindings.findChildViewById(rootView, id);
      if (pagerExperience == null) {
        break missingId;
      }

      id = R.id.questionArray;
      TextView questionArray = ViewBindings.findChildViewById(rootView, id);
      if (questionArray == null) {
        break missingId;
      }

      // This is the root itself, cast rather than searched, so submitbackground and getRoot() are
      // one object; a root of another type throws ClassCastException here.
      RelativeLayout submitbackground = (RelativeLayout) rootView;

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityExperienceReportBinding((RelativeLayout) rootView, pagerExperience,
          questionArray, submitbackground, toolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
