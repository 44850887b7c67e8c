/*
 * Binds the web view and header of the activity_sensor_monitor layout to typed fields. inflate
 * creates the tree, optionally attaches it, and hands the root to bind. bind returns a binding
 * only when both ids are found below that root and otherwise throws, naming the missing one.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

/**
 * Holds the header and web view of activity_sensor_monitor. Both are non-null once bind() returns.
 */
public final class ActivitySensorMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView sensorMonitorWebView;

  @NonNull
  public final HeaderLayout toolbar;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivitySensorMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull WebView sensorMonitorWebView, @NonNull HeaderLayout toolbar) {
    this.rootView = rootView;
    this.sensorMonitorWebView = sensorMonitorWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching,
    // if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sensor_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorMonitorBinding bind(@NonNull View rootView) {
    // The web view is looked up first, so if both views are missing the error names
    // sensorMonitorWebView.
    int id;
    missingId: {
      // findChildViewById searches only below rootView; a view with this id that is not a WebView
      // throws ClassCastException here.
      id = R.id.sensorMonitorWebView;
      WebView sensorMonitorWebView = ViewBindings.findChildViewById(rootView, id);
      if (sensorMonitorWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivitySensorMonitorBinding((LinearLayout) rootView, sensorMonitorWebView,
          toolbar);
    }
    // id holds the lookup that failed, so the message gives its full resource name, ending in
    // :id/toolbar when only the header is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
