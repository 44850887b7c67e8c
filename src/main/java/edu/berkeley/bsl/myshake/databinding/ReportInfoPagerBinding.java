/*
 * Binds the report_info_pager layout: a RelativeLayout root holding a single ViewPager, exposed as
 * infoPager. inflate builds the view tree and hands its root to bind. bind looks the pager up by
 * id and throws a NullPointerException naming that id if the pager is absent.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import edu.berkeley.bsl.myshake.R;

public final class ReportInfoPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager infoPager;

  private ReportInfoPagerBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager infoPager) {
    this.rootView = rootView;
    this.infoPager = infoPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportInfoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportInfoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the caller asks, so the parent only informs layout params; the
    // add below needs a non-null parent.
    View root = inflater.inflate(R.layout.report_info_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportInfoPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches among the children of rootView, so the root
      // carrying this id itself does not satisfy the lookup.
      id = R.id.infoPager;
      ViewPager infoPager = ViewBindings.findChildViewById(rootView, id);
      if (infoPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ReportInfoPagerBinding((RelativeLayout) rootView, infoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
