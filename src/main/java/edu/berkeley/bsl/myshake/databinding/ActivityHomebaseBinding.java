/*
 * Binds the activity_homebase layout to sixteen typed child fields, among them a map view, a
 * search text field and result rows. Its root is held as a plain View with no cast, so the
 * layout's root class is not checked. inflate creates the tree and passes the root to bind; bind
 * searches each child by id in a fixed order and returns the filled binding, or throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public final class ActivityHomebaseBinding implements ViewBinding {
  /**
   * Typed View, so getRoot() gives no layout-specific API; callers needing one must cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final LinearLayout firstResult;

  @NonNull
  public final HeaderLayout homebase1Header;

  @NonNull
  public final LinearLayout homebaseMapDetails;

  @NonNull
  public final TextView mainLabel1;

  @NonNull
  public final TextView mainLabel2;

  @NonNull
  public final MapView mapContainer;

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

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView51;

  /**
   * Private; bind calls it once all sixteen lookups have passed, so each argument is non-null and
   * the order here matches the order bind passes them.
   */
  private ActivityHomebaseBinding(@NonNull View rootView, @NonNull Button btSave,
      @NonNull LinearLayout firstResult, @NonNull HeaderLayout homebase1Header,
      @NonNull LinearLayout homebaseMapDetails, @NonNull TextView mainLabel1,
      @NonNull TextView mainLabel2, @NonNull MapView mapContainer, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchResult, @NonNull CardView searchView,
      @NonNull LinearLayout secondResult, @NonNull TextView subLabel1, @NonNull TextView subLabel2,
      @NonNull TextView textView47, @NonNull TextView textView48, @NonNull TextView textView51) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.firstResult = firstResult;
    this.homebase1Header = homebase1Header;
    this.homebaseMapDetails = homebaseMapDetails;
    this.mainLabel1 = mainLabel1;
    this.mainLabel2 = mainLabel2;
    this.mapContainer = mapContainer;
    this.searchEditText = searchEditText;
    this.searchResult = searchResult;
    this.searchView = searchView;
    this.secondResult = secondResult;
    this.subLabel1 = subLabel1;
    this.subLabel2 = subLabel2;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomebaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the returned root has no layout params from its XML
    // until added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only informs layout params; the addView below
    // attaches instead, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomebaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching so a break out of this block leaves id on the view that
    // failed; the return at the end is reached only if none failed.
    missingId: {
      id = R.id.btSave;
      // The generic lookup result is cast to the declared type at assignment, so a view of another
      // class under this id raises ClassCastException rather than the missing-view error.
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.firstResult;
      LinearLayout firstResult = ViewBindings.findChildViewById(rootView, id);
      if (firstResult == null) {
        break missingId;
      }

      // Several ids are snake_case (homebase1_header, search_edit_text, search_view) while fields
      // are camelCase; error messages report the id form.
      id = R.id.homebase1_header;
      HeaderLayout homebase1Header = ViewBindings.findChildViewById(rootView, id);
      if (homebase1Header == null) {
        break missingId;
      }

      id = R.id.homebase_map_details;
      LinearLayout homebaseMapDetails = ViewBindings.findChildViewById(rootView, id);
      if (homebaseMapDetails == null) {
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
      // The map view is only found and stored; its lifecycle is left to the code holding the
      // binding.
      MapView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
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

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed field.
      return new ActivityHomebaseBinding(rootView, btSave, firstResult, homebase1Header,
          homebaseMapDetails, mainLabel1, mainLabel2, mapContainer, searchEditText, searchResult,
          searchView, secondResult, subLabel1, subLabel2, textView47, textView48, textView51);
    }
    // Example: with subLabel2 and textView51 absent, subLabel2 is the thirteenth lookup and breaks
    // first, so the message ends in subLabel2's resource name and textView51 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
