/*
 * Binds the app_bar_map layout, whose only required child is an included content_map tree. That
 * child is handed to ContentMapBinding.bind and kept as a nested binding. Both inflate overloads
 * create the view tree and then run the same bind checks.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class AppBarMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentMapBinding incContentMap;

  private AppBarMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentMapBinding incContentMap) {
    this.rootView = rootView;
    this.incContentMap = incContentMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's root rather than the parent; the
    // optional addView below then attaches it.
    View root = inflater.inflate(R.layout.app_bar_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.inc_content_map;
      View incContentMap = ViewBindings.findChildViewById(rootView, id);
      if (incContentMap == null) {
        break missingId;
      }
      // The included view becomes the root of the nested binding. If one of its own children is
      // absent, ContentMapBinding.bind throws with that inner id before this binding is built.
      ContentMapBinding binding_incContentMap = ContentMapBinding.bind(incContentMap);

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new AppBarMapBinding((RelativeLayout) rootView, binding_incContentMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
