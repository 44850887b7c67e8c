/*
 * Binds view_magnitude, a RelativeLayout root holding an AppCompatSeekBar, a FrameLayout named
 * seekMagnitudeFrame, start and end label texts, and a thumb text, tvThumbTextMagn. bind finds all
 * five children by id in a fixed order. It either returns a binding with every field set or throws
 * naming the first missing id. Both inflate methods funnel into bind, and the private constructor
 * is reached only from there, so a binding never holds a null child.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ViewMagnitudeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final AppCompatSeekBar seekMagnitude;

  /**
   * bind looks up the seek bar and this frame independently, each among the root's descendants, so
   * bind does not depend on how the two are nested.
   */
  @NonNull
  public final FrameLayout seekMagnitudeFrame;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView tvThumbTextMagn;

  private ViewMagnitudeBinding(@NonNull RelativeLayout rootView, @NonNull TextView endLabel,
      @NonNull AppCompatSeekBar seekMagnitude, @NonNull FrameLayout seekMagnitudeFrame,
      @NonNull TextView startLabel, @NonNull TextView tvThumbTextMagn) {
    this.rootView = rootView;
    this.endLabel = endLabel;
    this.seekMagnitude = seekMagnitude;
    this.seekMagnitudeFrame = seekMagnitudeFrame;
    this.startLabel = startLabel;
    this.tvThumbTextMagn = tvThumbTextMagn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagnitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagnitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the add below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_magnitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagnitudeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.endLabel;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.seekMagnitude;
      // The view with this id must be an AppCompatSeekBar or a subclass; otherwise the assignment
      // throws ClassCastException instead of the missing-view error.
      AppCompatSeekBar seekMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (seekMagnitude == null) {
        break missingId;
      }

      id = R.id.seekMagnitudeFrame;
      FrameLayout seekMagnitudeFrame = ViewBindings.findChildViewById(rootView, id);
      if (seekMagnitudeFrame == null) {
        break missingId;
      }

      id = R.id.startLabel;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.tvThumbTextMagn;
      TextView tvThumbTextMagn = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbTextMagn == null) {
        break missingId;
      }

      // Order of lookups is endLabel, seekMagnitude, seekMagnitudeFrame, startLabel,
      // tvThumbTextMagn; when two are missing, the earlier one is the one named.
      return new ViewMagnitudeBinding((RelativeLayout) rootView, endLabel, seekMagnitude,
          seekMagnitudeFrame, startLabel, tvThumbTextMagn);
    }
    // id holds the id whose lookup returned null, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
