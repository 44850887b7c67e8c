/*
 * Binds the views of the activity_nearby_earthquakes layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads end in bind, which resolves all twelve child views by
 * resource ID and throws a NullPointerException naming the first one it cannot find. No field here
 * is optional, so every reference is non-null once construction succeeds.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public final class ActivityNearbyEarthquakesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btShareExperience;

  @NonNull
  public final LinearLayout explainLayout;

  @NonNull
  public final RelativeLayout layoutAddEq;

  @NonNull
  public final LinearLayout layoutEmptyPage;

  @NonNull
  public final RecyclerView recyclerNearbyEarthquakes;

  @NonNull
  public final RelativeLayout relativeNearbyList;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView titleShareExperience;

  @NonNull
  public final HeaderLayout toolbar;

  @NonNull
  public final TextView tvShareExperience;

  @NonNull
  public final View view20;

  /**
   * Reachable only from bind, after all twelve lookups have returned non-null views.
   */
  private ActivityNearbyEarthquakesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btShareExperience, @NonNull LinearLayout explainLayout,
      @NonNull RelativeLayout layoutAddEq, @NonNull LinearLayout layoutEmptyPage,
      @NonNull RecyclerView recyclerNearbyEarthquakes, @NonNull RelativeLayout relativeNearbyList,
      @NonNull TextView textView31, @NonNull TextView textView57,
      @NonNull TextView titleShareExperience, @NonNull HeaderLayout toolbar,
      @NonNull TextView tvShareExperience, @NonNull View view20) {
    this.rootView = rootView;
    this.btShareExperience = btShareExperience;
    this.explainLayout = explainLayout;
    this.layoutAddEq = layoutAddEq;
    this.layoutEmptyPage = layoutEmptyPage;
    this.recyclerNearbyEarthquakes = recyclerNearbyEarthquakes;
    this.relativeNearbyList = relativeNearbyList;
    this.textView31 = textView31;
    this.textView57 = textView57;
    this.titleShareExperience = titleShareExperience;
    this.toolbar = toolbar;
    this.tvShareExperience = tvShareExperience;
    this.view20 = view20;
  }

  /**
   * Returns the root that bind cast to LinearLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyEarthquakesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment: the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyEarthquakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's own root for bind rather
    // than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_nearby_earthquakes, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyEarthquakesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // a layout lacking only R.id.toolbar passes the first nine checks and reports toolbar.
    missingId: {
      id = R.id.btShareExperience;
      // A null result means no view with this ID exists under rootView; the break skips
      // construction and goes straight to the exception.
      Button btShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (btShareExperience == null) {
        break missingId;
      }

      id = R.id.explainLayout;
      LinearLayout explainLayout = ViewBindings.findChildViewById(rootView, id);
      if (explainLayout == null) {
        break missingId;
      }

      id = R.id.layoutAddEq;
      RelativeLayout layoutAddEq = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddEq == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPage;
      LinearLayout layoutEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPage == null) {
        break missingId;
      }

      id = R.id.recyclerNearbyEarthquakes;
      RecyclerView recyclerNearbyEarthquakes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNearbyEarthquakes == null) {
        break missingId;
      }

      id = R.id.relative_nearby_list;
      RelativeLayout relativeNearbyList = ViewBindings.findChildViewById(rootView, id);
      if (relativeNearbyList == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.titleShareExperience;
      TextView titleShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (titleShareExperience == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvShareExperience;
      TextView tvShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperience == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityNearbyEarthquakesBinding((LinearLayout) rootView, btShareExperience,
          explainLayout, layoutAddEq, layoutEmptyPage, recyclerNearbyEarthquakes,
          relativeNearbyList, textView31, textView57, titleShareExperience, toolbar,
          tvShareExperience, view20);
    }
    // Converts the failing numeric ID into its resource name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
