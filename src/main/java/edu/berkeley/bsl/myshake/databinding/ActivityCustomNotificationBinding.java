/*
 * Wraps the custom notification layout, whose root is a RelativeLayout, and gives typed access to
 * fourteen of its child views. Both inflate methods build the view tree and then pass it to bind.
 * bind looks up each required child by ID, in a fixed order, and only builds the binding once
 * every lookup has found a view. A caller keeps the returned binding and reaches the views through
 * its public final fields, with getRoot supplying the view to install on screen.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.DistanceLayout;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

/**
 * Instances come only from bind, so every field is set to a found, non-null view for the binding's
 * whole life.
 */
public final class ActivityCustomNotificationBinding implements ViewBinding {
  /**
   * The top of the inflated tree, as cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final DistanceLayout distanceSeekbar;

  @NonNull
  public final LinearLayout firstResult;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView mainLabel1;

  @NonNull
  public final TextView mainLabel2;

  @NonNull
  public final MapView mapContainer;

  @NonNull
  public final HeaderLayout notificationHeader;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchResult;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final LinearLayout secondResult;

  @NonNull
  public final TextView subLabel1;

  @NonNull
  public final TextView subLabel2;

  private ActivityCustomNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btSave,
      @NonNull DistanceLayout distanceSeekbar, @NonNull LinearLayout firstResult,
      @NonNull TextView labelText, @NonNull TextView mainLabel1, @NonNull TextView mainLabel2,
      @NonNull MapView mapContainer, @NonNull HeaderLayout notificationHeader,
      @NonNull EditText searchEditText, @NonNull LinearLayout searchResult,
      @NonNull CardView searchView, @NonNull LinearLayout secondResult,
      @NonNull TextView subLabel1, @NonNull TextView subLabel2) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.distanceSeekbar = distanceSeekbar;
    this.firstResult = firstResult;
    this.labelText = labelText;
    this.mainLabel1 = mainLabel1;
    this.mainLabel2 = mainLabel2;
    this.mapContainer = mapContainer;
    this.notificationHeader = notificationHeader;
    this.searchEditText = searchEditText;
    this.searchResult = searchResult;
    this.searchView = searchView;
    this.secondResult = secondResult;
    this.subLabel1 = subLabel1;
    this.subLabel2 = subLabel2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container or
   * set it as content.
   */
  @NonNull
  public static ActivityCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself, while a non-null parent still
    // supplies layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_custom_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending freshly inflated views through bind keeps one lookup and validation path for both
    // entry points.
    return bind(root);
  }

  /**
   * Also used on its own for a view tree that was inflated elsewhere, provided its root is a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityCustomNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id at the failing view;
    // for example, if btSave is found but distanceSeekbar is not, id is R.id.distanceSeekbar when
    // control reaches the throw.
    missingId: {
      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.distanceSeekbar;
      DistanceLayout distanceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (distanceSeekbar == null) {
        break missingId;
      }

      id = R.id.firstResult;
      LinearLayout firstResult = ViewBindings.findChildViewById(rootView, id);
      if (firstResult == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.mainLabel1;
      TextView mainLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel1 == null) {
        break missingId;
      }

      id = R.id.mainLabel2;
      TextView mainLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel2 == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      MapView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase, so renaming either side means
      // matching the other.
      id = R.id.notification_header;
      HeaderLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchResult;
      LinearLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_view;
      CardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.secondResult;
      LinearLayout secondResult = ViewBindings.findChildViewById(rootView, id);
      if (secondResult == null) {
        break missingId;
      }

      id = R.id.subLabel1;
      TextView subLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel1 == null) {
        break missingId;
      }

      id = R.id.subLabel2;
      TextView subLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (subLabel2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityCustomNotificationBinding((RelativeLayout) rootView, btSave,
          distanceSeekbar, firstResult, labelText, mainLabel1, mainLabel2, mapContainer,
          notificationHeader, searchEditText, searchResult, searchView, secondResult, subLabel1,
          subLabel2);
    }
    // Converts the numeric ID into its full resource name so the error names the missing view and
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate get no checked error to
    // handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
