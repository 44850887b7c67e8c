/*
 * Holds typed references to the views of the activity_homebase_start layout so callers reach them
 * without repeated id lookups. Callers either use an inflate overload, which builds the view tree
 * and hands its root to bind, or call bind directly on a tree they already built. bind looks up
 * each required child by id in a fixed order and either returns a binding with every reference set
 * or throws, so no instance ever holds a null view.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public final class ActivityHomebaseStartBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; every public view field is a descendant found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addHomebaseLoc;

  @NonNull
  public final ImageView deleteLocation;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final LinearLayout hbHeader;

  @NonNull
  public final Button hbLearnmore;

  @NonNull
  public final TextView hbLocationText;

  @NonNull
  public final MapView hbMapStatic;

  @NonNull
  public final HeaderLayout homebaseStarterHeader;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView54;

  /**
   * Private, so bind is the only route to an instance, and it checks each argument for null first.
   */
  private ActivityHomebaseStartBinding(@NonNull View rootView, @NonNull Button addHomebaseLoc,
      @NonNull ImageView deleteLocation, @NonNull TextView editButton,
      @NonNull LinearLayout hbHeader, @NonNull Button hbLearnmore,
      @NonNull TextView hbLocationText, @NonNull MapView hbMapStatic,
      @NonNull HeaderLayout homebaseStarterHeader, @NonNull TextView textView50,
      @NonNull TextView textView52, @NonNull TextView textView54) {
    this.rootView = rootView;
    this.addHomebaseLoc = addHomebaseLoc;
    this.deleteLocation = deleteLocation;
    this.editButton = editButton;
    this.hbHeader = hbHeader;
    this.hbLearnmore = hbLearnmore;
    this.hbLocationText = hbLocationText;
    this.hbMapStatic = hbMapStatic;
    this.homebaseStarterHeader = homebaseStarterHeader;
    this.textView50 = textView50;
    this.textView52 = textView52;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomebaseStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomebaseStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without adding it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_homebase_start, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomebaseStartBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view;
    // e.g. if add_homebase_loc exists but deleteLocation does not, the error names deleteLocation
    // and no later id is checked.
    missingId: {
      id = R.id.add_homebase_loc;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      Button addHomebaseLoc = ViewBindings.findChildViewById(rootView, id);
      if (addHomebaseLoc == null) {
        break missingId;
      }

      id = R.id.deleteLocation;
      ImageView deleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (deleteLocation == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.hb_header;
      LinearLayout hbHeader = ViewBindings.findChildViewById(rootView, id);
      if (hbHeader == null) {
        break missingId;
      }

      id = R.id.hb_learnmore;
      Button hbLearnmore = ViewBindings.findChildViewById(rootView, id);
      if (hbLearnmore == null) {
        break missingId;
      }

      id = R.id.hb_location_text;
      TextView hbLocationText = ViewBindings.findChildViewById(rootView, id);
      if (hbLocationText == null) {
        break missingId;
      }

      id = R.id.hb_map_static;
      MapView hbMapStatic = ViewBindings.findChildViewById(rootView, id);
      if (hbMapStatic == null) {
        break missingId;
      }

      id = R.id.homebase_starter_header;
      HeaderLayout homebaseStarterHeader = ViewBindings.findChildViewById(rootView, id);
      if (homebaseStarterHeader == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ActivityHomebaseStartBinding(rootView, addHomebaseLoc, deleteLocation, editButton,
          hbHeader, hbLearnmore, hbLocationText, hbMapStatic, homebaseStarterHeader, textView50,
          textView52, textView54);
    }
    // Reached only through a break; the int id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
