/*
 * Binds fragment_experience_wrong_location, a LinearLayout root with two Buttons, into typed
 * fields. The inflate overloads inflate the layout and call bind. bind finds both buttons by id
 * and builds the binding, or throws naming the first one absent.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class FragmentExperienceWrongLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBackToDetails;

  @NonNull
  public final Button btContinue;

  private FragmentExperienceWrongLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btBackToDetails, @NonNull Button btContinue) {
    this.rootView = rootView;
    this.btBackToDetails = btBackToDetails;
    this.btContinue = btContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceWrongLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceWrongLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the add below runs only when asked and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_experience_wrong_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceWrongLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // If btBackToDetails is missing, btContinue is never looked up; only the first absent id is
    // reported.
    missingId: {
      id = R.id.btBackToDetails;
      Button btBackToDetails = ViewBindings.findChildViewById(rootView, id);
      if (btBackToDetails == null) {
        break missingId;
      }

      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new FragmentExperienceWrongLocationBinding((LinearLayout) rootView, btBackToDetails,
          btContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
