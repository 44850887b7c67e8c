/*
 * Inflates item_hex_info_window and holds its FrameLayout root with sixteen child views. These
 * form a grid of four levels named none, minor, substantial and destroyed, and each level has a
 * circle ImageView and a count TextView for Building and for Road. bind resolves all sixteen in a
 * fixed order and passes them to the private constructor. Both inflate overloads run through bind,
 * so a half-resolved binding is never returned; the first missing view aborts with an exception.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ItemHexInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each level contributes four fields: a circle and a count for Building, then a circle and a
   * count for Road. All are final and set once in the constructor, so they keep pointing at the
   * views found when bind ran.
   */
  @NonNull
  public final ImageView destroyedCircleBuilding;

  @NonNull
  public final ImageView destroyedCircleRoad;

  @NonNull
  public final TextView destroyedCountBuilding;

  @NonNull
  public final TextView destroyedCountRoad;

  @NonNull
  public final ImageView minorCircleBuilding;

  @NonNull
  public final ImageView minorCircleRoad;

  @NonNull
  public final TextView minorCountBuilding;

  @NonNull
  public final TextView minorCountRoad;

  @NonNull
  public final ImageView noneCircleBuilding;

  @NonNull
  public final ImageView noneCircleRoad;

  @NonNull
  public final TextView noneCountBuilding;

  @NonNull
  public final TextView noneCountRoad;

  @NonNull
  public final ImageView substantialCircleBuilding;

  @NonNull
  public final ImageView substantialCircleRoad;

  @NonNull
  public final TextView substantialCountBuilding;

  @NonNull
  public final TextView substantialCountRoad;

  /**
   * Kept private so that instances come only from bind, after every argument has been checked
   * non-null. The parameters follow the same alphabetical order as the lookups in bind and the
   * argument list at its end. Reordering two parameters of the same type would compile but swap
   * the views silently.
   */
  private ItemHexInfoWindowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView destroyedCircleBuilding, @NonNull ImageView destroyedCircleRoad,
      @NonNull TextView destroyedCountBuilding, @NonNull TextView destroyedCountRoad,
      @NonNull ImageView minorCircleBuilding, @NonNull ImageView minorCircleRoad,
      @NonNull TextView minorCountBuilding, @NonNull TextView minorCountRoad,
      @NonNull ImageView noneCircleBuilding, @NonNull ImageView noneCircleRoad,
      @NonNull TextView noneCountBuilding, @NonNull TextView noneCountRoad,
      @NonNull ImageView substantialCircleBuilding, @NonNull ImageView substantialCircleRoad,
      @NonNull TextView substantialCountBuilding, @NonNull TextView substantialCountRoad) {
    this.rootView = rootView;
    this.destroyedCircleBuilding = destroyedCircleBuilding;
    this.destroyedCircleRoad = destroyedCircleRoad;
    this.destroyedCountBuilding = destroyedCountBuilding;
    this.destroyedCountRoad = destroyedCountRoad;
    this.minorCircleBuilding = minorCircleBuilding;
    this.minorCircleRoad = minorCircleRoad;
    this.minorCountBuilding = minorCountBuilding;
    this.minorCountRoad = minorCountRoad;
    this.noneCircleBuilding = noneCircleBuilding;
    this.noneCircleRoad = noneCircleRoad;
    this.noneCountBuilding = noneCountBuilding;
    this.noneCountRoad = noneCountRoad;
    this.substantialCircleBuilding = substantialCircleBuilding;
    this.substantialCircleRoad = substantialCircleRoad;
    this.substantialCountBuilding = substantialCountBuilding;
    this.substantialCountRoad = substantialCountRoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHexInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHexInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the FrameLayout
    // root, not the parent. Attaching happens separately, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_hex_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHexInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the id of the view about to be searched is written to id. Any break
    // therefore reaches the error path with id naming the view that was not found. Lookups stop at
    // the first miss, so a layout missing both noneCountRoad and substantialCircleRoad reports
    // only noneCountRoad.
    missingId: {
      id = R.id.destroyedCircleBuilding;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of taking the missing-id path.
      ImageView destroyedCircleBuilding = ViewBindings.findChildViewById(rootView, id);
      if (destroyedCircleBuilding == null) {
        break missingId;
      }

      id = R.id.destroyedCircleRoad;
      ImageView destroyedCircleRoad = ViewBindings.findChildViewById(rootView, id);
      if (destroyedCircleRoad == null) {
        break missingId;
      }

      id = R.id.destroyedCountBuilding;
      TextView destroyedCountBuilding = ViewBindings.findChildViewById(rootView, id);
      if (destroyedCountBuilding == null) {
        break missingId;
      }

      id = R.id.destroyedCountRoad;
      TextView destroyedCountRoad = ViewBindings.findChildViewById(rootView, id);
      if (destroyedCountRoad == null) {
        break missingId;
      }

      id = R.id.minorCircleBuilding;
      ImageView minorCircleBuilding = ViewBindings.findChildViewById(rootView, id);
      if (minorCircleBuilding == null) {
        break missingId;
      }

      id = R.id.minorCircleRoad;
      ImageView minorCircleRoad = ViewBindings.findChildViewById(rootView, id);
      if (minorCircleRoad == null) {
        break missingId;
      }

      id = R.id.minorCountBuilding;
      TextView minorCountBuilding = ViewBindings.findChildViewById(rootView, id);
      if (minorCountBuilding == null) {
        break missingId;
      }

      id = R.id.minorCountRoad;
      TextView minorCountRoad = ViewBindings.findChildViewById(rootView, id);
      if (minorCountRoad == null) {
        break missingId;
      }

      id = R.id.noneCircleBuilding;
      ImageView noneCircleBuilding = ViewBindings.findChildViewById(rootView, id);
      if (noneCircleBuilding == null) {
        break missingId;
      }

      id = R.id.noneCircleRoad;
      ImageView noneCircleRoad = ViewBindings.findChildViewById(rootView, id);
      if (noneCircleRoad == null) {
        break missingId;
      }

      id = R.id.noneCountBuilding;
      TextView noneCountBuilding = ViewBindings.findChildViewById(rootView, id);
      if (noneCountBuilding == null) {
        break missingId;
      }

      id = R.id.noneCountRoad;
      TextView noneCountRoad = ViewBindings.findChildViewById(rootView, id);
      if (noneCountRoad == null) {
        break missingId;
      }

      id = R.id.substantialCircleBuilding;
      ImageView substantialCircleBuilding = ViewBindings.findChildViewById(rootView, id);
      if (substantialCircleBuilding == null) {
        break missingId;
      }

      id = R.id.substantialCircleRoad;
      ImageView substantialCircleRoad = ViewBindings.findChildViewById(rootView, id);
      if (substantialCircleRoad == null) {
        break missingId;
      }

      id = R.id.substantialCountBuilding;
      TextView substantialCountBuilding = ViewBindings.findChildViewById(rootView, id);
      if (substantialCountBuilding == null) {
        break missingId;
      }

      id = R.id.substantialCountRoad;
      TextView substantialCountRoad = ViewBindings.findChildViewById(rootView, id);
      if (substantialCountRoad == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the layout's
      // root to be a FrameLayout, matching the type that getRoot returns.
      return new ItemHexInfoWindowBinding((FrameLayout) rootView, destroyedCircleBuilding,
          destroyedCircleRoad, destroyedCountBuilding, destroyedCountRoad, minorCircleBuilding,
          minorCircleRoad, minorCountBuilding, minorCountRoad, noneCircleBuilding, noneCircleRoad,
          noneCountBuilding, noneCountRoad, substantialCircleBuilding, substantialCircleRoad,
          substantialCountBuilding, substantialCountRoad);
    }
    // Resolves id, which holds the view that broke the block, to its resource name so that the
    // message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
