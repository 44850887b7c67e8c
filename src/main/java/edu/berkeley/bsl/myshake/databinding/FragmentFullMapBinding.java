/*
 * Collects typed references to the FrameLayout root of the fragment_full_map layout and seven
 * views inside it, among them a Google Maps MapView. inflate creates the view tree and hands its
 * root to bind, which resolves the children by id one after another and builds an instance only
 * when none is missing. Otherwise it throws a NullPointerException naming the first id not found.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public final class FragmentFullMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxBookmarked;

  @NonNull
  public final RelativeLayout infoWindow;

  @NonNull
  public final ImageView ivMagnitude;

  @NonNull
  public final MapView mapViewFull;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeAgo;

  private FragmentFullMapBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxBookmarked, @NonNull RelativeLayout infoWindow,
      @NonNull ImageView ivMagnitude, @NonNull MapView mapViewFull,
      @NonNull TextView textLocation, @NonNull TextView textTime, @NonNull TextView textTimeAgo) {
    this.rootView = rootView;
    this.checkboxBookmarked = checkboxBookmarked;
    this.infoWindow = infoWindow;
    this.ivMagnitude = ivMagnitude;
    this.mapViewFull = mapViewFull;
    this.textLocation = textLocation;
    this.textTime = textTime;
    this.textTimeAgo = textTimeAgo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's XML layout parameters are
    // not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so it only shapes the layout parameters; if the
    // inflater attached, it would return parent instead of the layout's root, and bind would
    // receive parent.
    View root = inflater.inflate(R.layout.fragment_full_map, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first one that comes back null jumps past the return to
    // the throw below. Later views are then never checked, so only one missing id is reported.
    missingId: {
      id = R.id.checkboxBookmarked;
      CheckBox checkboxBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBookmarked == null) {
        break missingId;
      }

      id = R.id.infoWindow;
      RelativeLayout infoWindow = ViewBindings.findChildViewById(rootView, id);
      if (infoWindow == null) {
        break missingId;
      }

      id = R.id.ivMagnitude;
      ImageView ivMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (ivMagnitude == null) {
        break missingId;
      }

      id = R.id.mapViewFull;
      // The match must be a MapView or a subclass; another class with this id throws
      // ClassCastException on assignment.
      MapView mapViewFull = ViewBindings.findChildViewById(rootView, id);
      if (mapViewFull == null) {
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

      id = R.id.textTimeAgo;
      TextView textTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (textTimeAgo == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentFullMapBinding((FrameLayout) rootView, checkboxBookmarked, infoWindow,
          ivMagnitude, mapViewFull, textLocation, textTime, textTimeAgo);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
