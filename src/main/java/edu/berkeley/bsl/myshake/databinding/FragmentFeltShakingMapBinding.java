/*
 * Binds fragment_felt_shaking_map, a LinearLayout root with twelve required children, to typed
 * fields. The children are two Buttons, a Google Maps MapView, a search EditText inside a
 * CardView, and three LinearLayouts, two of which pair with main and sub label TextViews. The
 * inflate overloads call bind, which checks the twelve ids in a fixed order. It builds the binding
 * only when all are present, and throws with the first absent id's name otherwise. The binding
 * only stores the MapView; the lifecycle calls a MapView needs must come from whoever owns this
 * binding.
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

import com.google.android.gms.maps.MapView;

import edu.berkeley.bsl.myshake.R;

public final class FragmentFeltShakingMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btNext;

  /**
   * firstResult and secondResult sit beside the label pairs mainLabel1/subLabel1 and
   * mainLabel2/subLabel2; the binding itself does not link any of them.
   */
  @NonNull
  public final LinearLayout firstResult;

  @NonNull
  public final TextView mainLabel1;

  @NonNull
  public final TextView mainLabel2;

  /**
   * Google Maps MapView: it renders only after its owner forwards lifecycle calls such as onCreate
   * and onResume to it, and this binding makes none.
   */
  @NonNull
  public final MapView mapView;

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

  private FragmentFeltShakingMapBinding(@NonNull LinearLayout rootView, @NonNull Button btExit,
      @NonNull Button btNext, @NonNull LinearLayout firstResult, @NonNull TextView mainLabel1,
      @NonNull TextView mainLabel2, @NonNull MapView mapView, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchResult, @NonNull CardView searchView,
      @NonNull LinearLayout secondResult, @NonNull TextView subLabel1, @NonNull TextView subLabel2) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btNext = btNext;
    this.firstResult = firstResult;
    this.mainLabel1 = mainLabel1;
    this.mainLabel2 = mainLabel2;
    this.mapView = mapView;
    this.searchEditText = searchEditText;
    this.searchResult = searchResult;
    this.searchView = searchView;
    this.secondResult = secondResult;
    this.subLabel1 = subLabel1;
    this.subLabel2 = subLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeltShakingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root has no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeltShakingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; the add below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_felt_shaking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeltShakingMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Each null check jumps past the constructor with id still holding the failed lookup, and
    // later lookups are skipped.
    missingId: {
      id = R.id.btExit;
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      // Ids are searched among all descendants of the root, so these children may sit at any depth
      // in the layout.
      id = R.id.firstResult;
      LinearLayout firstResult = ViewBindings.findChildViewById(rootView, id);
      if (firstResult == null) {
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

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This id and search_view use snake_case in the resources while their fields are camelCase,
      // so a rename must touch both spellings.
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

      // The cast needs the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new FragmentFeltShakingMapBinding((LinearLayout) rootView, btExit, btNext, firstResult,
          mainLabel1, mainLabel2, mapView, searchEditText, searchResult, searchView, secondResult,
          subLabel1, subLabel2);
    }
    // If only subLabel2 were missing, all eleven earlier lookups succeed and the message ends in
    // id/subLabel2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
