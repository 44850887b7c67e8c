/*
 * Binds view_filter_sort, a RelativeLayout root with a sort label text and two options, nearby and
 * recent, each made of a box view and a text. The five children are held in final fields once bind
 * has found all of them. inflate builds the tree and passes it to bind. bind searches the ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ViewFilterSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * nearbyBox and recentBox are typed as plain View, so any view class works for them as long as
   * the id is present.
   */
  @NonNull
  public final View nearbyBox;

  @NonNull
  public final TextView nearbyText;

  @NonNull
  public final View recentBox;

  @NonNull
  public final TextView recentText;

  @NonNull
  public final TextView sortbyText;

  private ViewFilterSortBinding(@NonNull RelativeLayout rootView, @NonNull View nearbyBox,
      @NonNull TextView nearbyText, @NonNull View recentBox, @NonNull TextView recentText,
      @NonNull TextView sortbyText) {
    this.rootView = rootView;
    this.nearbyBox = nearbyBox;
    this.nearbyText = nearbyText;
    this.recentBox = recentBox;
    this.recentText = recentText;
    this.sortbyText = sortbyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent supplies layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false for the inflater; the add below happens only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run nearbyBox, nearbyText, recentBox, recentText, sortbyText; with recentBox and
      // sortbyText both missing, the error names recentBox.
      id = R.id.nearbyBox;
      View nearbyBox = ViewBindings.findChildViewById(rootView, id);
      if (nearbyBox == null) {
        break missingId;
      }

      id = R.id.nearbyText;
      TextView nearbyText = ViewBindings.findChildViewById(rootView, id);
      if (nearbyText == null) {
        break missingId;
      }

      id = R.id.recentBox;
      View recentBox = ViewBindings.findChildViewById(rootView, id);
      if (recentBox == null) {
        break missingId;
      }

      id = R.id.recentText;
      TextView recentText = ViewBindings.findChildViewById(rootView, id);
      if (recentText == null) {
        break missingId;
      }

      id = R.id.sortbyText;
      TextView sortbyText = ViewBindings.findChildViewById(rootView, id);
      if (sortbyText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException
      // follows.
      return new ViewFilterSortBinding((RelativeLayout) rootView, nearbyBox, nearbyText, recentBox,
          recentText, sortbyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
