/*
 * Binds the view_damage layout, a LinearLayout root holding a DamagePieChart and four pairs of a
 * circle image and a count text, one pair each for destroyed, minor, none and substantial. Callers
 * read the nine child views through final fields that are set once in the constructor. inflate
 * builds the tree and passes its root to bind, which looks up the nine ids one after another and
 * stops at the first one absent. A layout missing any of them yields no binding, only a
 * NullPointerException naming that id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.DamagePieChart;

import edu.berkeley.bsl.myshake.R;

public final class ViewDamageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView destroyedCircle;

  @NonNull
  public final TextView destroyedCount;

  @NonNull
  public final DamagePieChart diagram;

  @NonNull
  public final ImageView minorCircle;

  @NonNull
  public final TextView minorCount;

  @NonNull
  public final ImageView noneCircle;

  @NonNull
  public final TextView noneCount;

  @NonNull
  public final ImageView substantialCircle;

  @NonNull
  public final TextView substantialCount;

  /**
   * Private, so instances exist only through bind, after every one of the nine lookups has
   * returned a non-null view.
   */
  private ViewDamageBinding(@NonNull LinearLayout rootView, @NonNull ImageView destroyedCircle,
      @NonNull TextView destroyedCount, @NonNull DamagePieChart diagram,
      @NonNull ImageView minorCircle, @NonNull TextView minorCount, @NonNull ImageView noneCircle,
      @NonNull TextView noneCount, @NonNull ImageView substantialCircle,
      @NonNull TextView substantialCount) {
    this.rootView = rootView;
    this.destroyedCircle = destroyedCircle;
    this.destroyedCount = destroyedCount;
    this.diagram = diagram;
    this.minorCircle = minorCircle;
    this.minorCount = minorCount;
    this.noneCircle = noneCircle;
    this.noneCount = noneCount;
    this.substantialCircle = substantialCircle;
    this.substantialCount = substantialCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDamageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater so the parent only supplies layout params; adding happens
    // below, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDamageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.destroyedCircle;
      ImageView destroyedCircle = ViewBindings.findChildViewById(rootView, id);
      if (destroyedCircle == null) {
        break missingId;
      }

      id = R.id.destroyedCount;
      TextView destroyedCount = ViewBindings.findChildViewById(rootView, id);
      if (destroyedCount == null) {
        break missingId;
      }

      id = R.id.diagram;
      // findChildViewById is generic, so the result is cast to DamagePieChart on assignment; a
      // view with this id of another class throws ClassCastException instead of being reported
      // missing.
      DamagePieChart diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      id = R.id.minorCircle;
      ImageView minorCircle = ViewBindings.findChildViewById(rootView, id);
      if (minorCircle == null) {
        break missingId;
      }

      id = R.id.minorCount;
      TextView minorCount = ViewBindings.findChildViewById(rootView, id);
      if (minorCount == null) {
        break missingId;
      }

      id = R.id.noneCircle;
      ImageView noneCircle = ViewBindings.findChildViewById(rootView, id);
      if (noneCircle == null) {
        break missingId;
      }

      id = R.id.noneCount;
      TextView noneCount = ViewBindings.findChildViewById(rootView, id);
      if (noneCount == null) {
        break missingId;
      }

      id = R.id.substantialCircle;
      ImageView substantialCircle = ViewBindings.findChildViewById(rootView, id);
      if (substantialCircle == null) {
        break missingId;
      }

      id = R.id.substantialCount;
      TextView substantialCount = ViewBindings.findChildViewById(rootView, id);
      if (substantialCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class fails here after
      // all lookups pass.
      return new ViewDamageBinding((LinearLayout) rootView, destroyedCircle, destroyedCount,
          diagram, minorCircle, minorCount, noneCircle, noneCount, substantialCircle,
          substantialCount);
    }
    // id holds the last id tried before the break, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
