/*
 * Binds the fragment_earthquakes_detected layout, which holds a RecyclerView list, a ProgressBar,
 * a shadow view and an included empty-state layout. The included layout is wrapped in its own
 * ItemListEarthquakeEmptyBinding. bind resolves these in order, hands the included view to that
 * binding's bind, and builds the result only when all four are found. inflate creates the tree and
 * then calls bind.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class FragmentEarthquakesDetectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View headerShadow;

  /**
   * Stored as a nested binding created from the included view, not as the view itself.
   */
  @NonNull
  public final ItemListEarthquakeEmptyBinding layoutDetectedEmpty;

  @NonNull
  public final RecyclerView listEarthquakes;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentEarthquakesDetectedBinding(@NonNull FrameLayout rootView,
      @NonNull View headerShadow, @NonNull ItemListEarthquakeEmptyBinding layoutDetectedEmpty,
      @NonNull RecyclerView listEarthquakes, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerShadow = headerShadow;
    this.layoutDetectedEmpty = layoutDetectedEmpty;
    this.listEarthquakes = listEarthquakes;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarthquakesDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarthquakesDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the FrameLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_earthquakes_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarthquakesDetectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.header_shadow;
      View headerShadow = ViewBindings.findChildViewById(rootView, id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.layout_detected_empty;
      View layoutDetectedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectedEmpty == null) {
        break missingId;
      }
      // The nested bind runs before listEarthquakes and progressBar are looked up. Any exception
      // it throws surfaces first, and those two ids are then never checked.
      ItemListEarthquakeEmptyBinding binding_layoutDetectedEmpty = ItemListEarthquakeEmptyBinding.bind(layoutDetectedEmpty);

      id = R.id.listEarthquakes;
      RecyclerView listEarthquakes = ViewBindings.findChildViewById(rootView, id);
      if (listEarthquakes == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast only after all four lookups have
      // succeeded.
      return new FragmentEarthquakesDetectedBinding((FrameLayout) rootView, headerShadow,
          binding_layoutDetectedEmpty, listEarthquakes, progressBar);
    }
    // Example: if progressBar is absent, the other three have resolved, id equals
    // R.id.progressBar, and the message ends in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
