/*
 * Binds the popup_onboard layout as final typed fields: a get-started button, a pager layout, six
 * circle views, a relative container and a linear container. The inflate overloads inflate the
 * layout and call bind. bind looks up the ten children by id in declaration order and builds the
 * binding only when every one exists. A missing child ends the lookup with a NullPointerException
 * naming its id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.CircleView;
import com.dt.myshake.ui.ui.views.OnBoardingPagerLayout;

import edu.berkeley.bsl.myshake.R;

public final class PopupOnboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bnGetStarted;

  /**
   * Typed as OnBoardingPagerLayout, so the layout element with this id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final OnBoardingPagerLayout onboardPagerLayout;

  /**
   * The six onboardScroll views are separate fields rather than an array; each needs its own id in
   * the layout, and all six are required.
   */
  @NonNull
  public final CircleView onboardScroll1;

  @NonNull
  public final CircleView onboardScroll2;

  @NonNull
  public final CircleView onboardScroll3;

  @NonNull
  public final CircleView onboardScroll4;

  @NonNull
  public final CircleView onboardScroll5;

  @NonNull
  public final CircleView onboardScroll6;

  @NonNull
  public final RelativeLayout scrollButtons;

  @NonNull
  public final LinearLayout scrollIcon;

  /**
   * Receives the already-checked views from bind. The argument order must match the call there,
   * since several parameters share the CircleView type and a swap would still compile.
   */
  private PopupOnboardBinding(@NonNull RelativeLayout rootView, @NonNull Button bnGetStarted,
      @NonNull OnBoardingPagerLayout onboardPagerLayout, @NonNull CircleView onboardScroll1,
      @NonNull CircleView onboardScroll2, @NonNull CircleView onboardScroll3,
      @NonNull CircleView onboardScroll4, @NonNull CircleView onboardScroll5,
      @NonNull CircleView onboardScroll6, @NonNull RelativeLayout scrollButtons,
      @NonNull LinearLayout scrollIcon) {
    this.rootView = rootView;
    this.bnGetStarted = bnGetStarted;
    this.onboardPagerLayout = onboardPagerLayout;
    this.onboardScroll1 = onboardScroll1;
    this.onboardScroll2 = onboardScroll2;
    this.onboardScroll3 = onboardScroll3;
    this.onboardScroll4 = onboardScroll4;
    this.onboardScroll5 = onboardScroll5;
    this.onboardScroll6 = onboardScroll6;
    this.scrollButtons = scrollButtons;
    this.scrollIcon = scrollIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOnboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the layout defines only five circle views, the lookup of onboardScroll6 returns
    // null. The message then names onboardScroll6, even though the first five were found.
    missingId: {
      id = R.id.bnGetStarted;
      Button bnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (bnGetStarted == null) {
        break missingId;
      }

      id = R.id.onboardPagerLayout;
      OnBoardingPagerLayout onboardPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardPagerLayout == null) {
        break missingId;
      }

      id = R.id.onboardScroll1;
      CircleView onboardScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardScroll1 == null) {
        break missingId;
      }

      id = R.id.onboardScroll2;
      CircleView onboardScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardScroll2 == null) {
        break missingId;
      }

      id = R.id.onboardScroll3;
      CircleView onboardScroll3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardScroll3 == null) {
        break missingId;
      }

      id = R.id.onboardScroll4;
      CircleView onboardScroll4 = ViewBindings.findChildViewById(rootView, id);
      if (onboardScroll4 == null) {
        break missingId;
      }

      id = R.id.onboardScroll5;
      CircleView onboardScroll5 = ViewBindings.findChildViewById(rootView, id);
      if (onboardScroll5 == null) {
        break missingId;
      }

      id = R.id.onboardScroll6;
      CircleView onboardScroll6 = ViewBindings.findChildViewById(rootView, id);
      if (onboardScroll6 == null) {
        break missingId;
      }

      id = R.id.scrollButtons;
      RelativeLayout scrollButtons = ViewBindings.findChildViewById(rootView, id);
      if (scrollButtons == null) {
        break missingId;
      }

      id = R.id.scrollIcon;
      LinearLayout scrollIcon = ViewBindings.findChildViewById(rootView, id);
      if (scrollIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match the rootView field; a root of another type
      // throws ClassCastException after all lookups have passed.
      return new PopupOnboardBinding((RelativeLayout) rootView, bnGetStarted, onboardPagerLayout,
          onboardScroll1, onboardScroll2, onboardScroll3, onboardScroll4, onboardScroll5,
          onboardScroll6, scrollButtons, scrollIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
