/*
 * Wraps the second custom notification layout, whose root is a LinearLayout, and gives typed
 * access to eleven of its child views. inflate builds the view tree without attaching it,
 * optionally adds it to a parent, and then always defers to bind. bind checks each required child
 * ID in a fixed sequence and stops at the first one it cannot find. It reports that view by its
 * resource name, so no partly filled binding is ever returned.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.dt.myshake.ui.ui.views.MagnitudeLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

/**
 * Built only by bind after every lookup succeeds, so no field is ever null.
 */
public final class ActivityCustomNotifications2Binding implements ViewBinding {
  /**
   * Holds the inflated root; bind casts the given view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView labelMagnitude;

  @NonNull
  public final TextView labelText;

  /**
   * Typed as a plain View, so the lookup places no requirement on the divider's concrete class.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final MagnitudeLayout magnitudeSeekbar;

  @NonNull
  public final MapView mapContainer;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final HeaderLayout toolbar;

  @NonNull
  public final LinearLayout warningLL;

  private ActivityCustomNotifications2Binding(@NonNull LinearLayout rootView, @NonNull Button btExit,
      @NonNull Button btSave, @NonNull EditText editName, @NonNull TextView labelMagnitude,
      @NonNull TextView labelText, @NonNull View lineDivider,
      @NonNull MagnitudeLayout magnitudeSeekbar, @NonNull MapView mapContainer,
      @NonNull TextView textView13, @NonNull HeaderLayout toolbar,
      @NonNull LinearLayout warningLL) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btSave = btSave;
    this.editName = editName;
    this.labelMagnitude = labelMagnitude;
    this.labelText = labelText;
    this.lineDivider = lineDivider;
    this.magnitudeSeekbar = magnitudeSeekbar;
    this.mapContainer = mapContainer;
    this.textView13 = textView13;
    this.toolbar = toolbar;
    this.warningLL = warningLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies a null parent and false, so the result stands alone until the caller places getRoot()
   * somewhere.
   */
  @NonNull
  public static ActivityCustomNotifications2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNotifications2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when present, only shapes the root's layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_custom_notifications2, parent, false);
    // A true flag with a null parent fails at addView, so the two-argument case relies on a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view checks apply whether the tree came from
    // this method or from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNotifications2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Setting id before each lookup lets the break carry the failing ID out of the block; if
    // btExit and btSave exist but editName does not, id equals R.id.editName afterward.
    missingId: {
      id = R.id.btExit;
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.labelMagnitude;
      TextView labelMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (labelMagnitude == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.magnitudeSeekbar;
      MagnitudeLayout magnitudeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (magnitudeSeekbar == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      MapView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout spells this ID warning_LL, and the field name drops the underscore, so both
      // must change together.
      id = R.id.warning_LL;
      LinearLayout warningLL = ViewBindings.findChildViewById(rootView, id);
      if (warningLL == null) {
        break missingId;
      }

      // Only reached after all eleven views were found; a root that is not a LinearLayout raises
      // ClassCastException at this cast.
      return new ActivityCustomNotifications2Binding((LinearLayout) rootView, btExit, btSave,
          editName, labelMagnitude, labelText, lineDivider, magnitudeSeekbar, mapContainer,
          textView13, toolbar, warningLL);
    }
    // getResourceName yields the full package, type and entry name, which makes the message
    // identify the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, before construction, means the binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
