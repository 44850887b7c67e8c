/*
 * Binds the search screen's views. inflate loads activity_search and hands its root to bind. bind
 * looks up each required child by id, one after another, and either builds the binding or throws,
 * naming the first id not found. getRoot returns the root that bind cast to LinearLayout.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

/**
 * Typed handle to each view with an id in the activity_search layout. Instances come only from
 * bind, so no field is ever null.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's own top view, cast in bind; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final TextView noFoundTextView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btBack,
      @NonNull TextView noFoundTextView, @NonNull EditText searchEditText,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.noFoundTextView = noFoundTextView;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand below, so that bind gets the layout's root;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block for the throw below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.btBack;
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      // The XML ids of the three views below are snake case; each maps to the camel-case field.
      id = R.id.no_found_text_view;
      TextView noFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFoundTextView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view.
      return new ActivitySearchBinding((LinearLayout) rootView, btBack, noFoundTextView,
          searchEditText, searchRecyclerView);
    }
    // getResourceName gives the full name of the id, in the form package:id/entry, e.g. the
    // package followed by :id/search_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
