/*
 * Wraps the item_list_search layout, a RelativeLayout root with two required TextViews. Inflate
 * creates and optionally attaches the root, then bind looks up both TextViews by ID. An instance
 * is built only when both are found; otherwise a NullPointerException names the missing ID.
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

public final class ItemListSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchItemPrimary;

  @NonNull
  public final TextView searchItemSecondary;

  /**
   * Called only from bind, after both TextViews were found.
   */
  private ItemListSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchItemPrimary, @NonNull TextView searchItemSecondary) {
    this.rootView = rootView;
    this.searchItemPrimary = searchItemPrimary;
    this.searchItemSecondary = searchItemSecondary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // search_item_primary is checked first, so if both IDs are missing only search_item_primary
      // is reported.
      id = R.id.search_item_primary;
      TextView searchItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (searchItemPrimary == null) {
        break missingId;
      }

      id = R.id.search_item_secondary;
      TextView searchItemSecondary = ViewBindings.findChildViewById(rootView, id);
      if (searchItemSecondary == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemListSearchBinding((RelativeLayout) rootView, searchItemPrimary,
          searchItemSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
