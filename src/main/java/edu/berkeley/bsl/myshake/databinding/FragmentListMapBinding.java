/*
 * Collects typed references to the RelativeLayout root of fragment_list_map and nine views inside
 * it, including a RecyclerView, a ProgressBar and a HeaderLayout. Both inflate overloads end in
 * bind, which resolves the nine ids in a fixed order and calls the private constructor only when
 * every one is found. The first id that resolves to nothing is reported through a
 * NullPointerException. The final fields then hold the same view objects for the binding's
 * lifetime.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public final class FragmentListMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonListFilter2;

  @NonNull
  public final TextView emptyListHintTv;

  @NonNull
  public final TextView emptyListTv;

  @NonNull
  public final HeaderLayout headerLayoutList;

  @NonNull
  public final View headerShadow;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final RecyclerView listEarthquakes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentListMapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonListFilter2, @NonNull TextView emptyListHintTv,
      @NonNull TextView emptyListTv, @NonNull HeaderLayout headerLayoutList, @NonNull View headerShadow,
      @NonNull ImageButton ivRefresh, @NonNull RecyclerView listEarthquakes,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.buttonListFilter2 = buttonListFilter2;
    this.emptyListHintTv = emptyListHintTv;
    this.emptyListTv = emptyListTv;
    this.headerLayoutList = headerLayoutList;
    this.headerShadow = headerShadow;
    this.ivRefresh = ivRefresh;
    this.listEarthquakes = listEarthquakes;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters on the XML root are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the layout's root; with true the inflater
    // would return parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_list_map, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of the block with id left on the failing lookup. Example: if
    // ivRefresh is missing, id is R.id.ivRefresh at the break, and listEarthquakes, progressBar
    // and toolbar are not searched.
    missingId: {
      id = R.id.buttonListFilter2;
      Button buttonListFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonListFilter2 == null) {
        break missingId;
      }

      id = R.id.emptyListHintTv;
      TextView emptyListHintTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyListHintTv == null) {
        break missingId;
      }

      id = R.id.emptyListTv;
      TextView emptyListTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTv == null) {
        break missingId;
      }

      id = R.id.headerLayoutList;
      HeaderLayout headerLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutList == null) {
        break missingId;
      }

      // The resource id is header_shadow, so a failure here is reported under that name, not
      // headerShadow. The local is a plain View, so any view class with this id is accepted.
      id = R.id.header_shadow;
      View headerShadow = ViewBindings.findChildViewById(rootView, id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.listEarthquakes;
      // Any view with this id that is not a RecyclerView throws ClassCastException on assignment
      // rather than being treated as missing.
      RecyclerView listEarthquakes = ViewBindings.findChildViewById(rootView, id);
      if (listEarthquakes == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentListMapBinding((RelativeLayout) rootView, buttonListFilter2, emptyListHintTv,
          emptyListTv, headerLayoutList, headerShadow, ivRefresh, listEarthquakes, progressBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
