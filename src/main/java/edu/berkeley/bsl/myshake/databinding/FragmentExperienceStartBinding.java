/*
 * Binds fragment_experience_start, a RelativeLayout root holding a next Button, two RadioButtons,
 * a RadioGroup and a title TextView, into one object of typed fields. Inflating goes through bind,
 * which resolves each of the five ids below the root and constructs the binding only if all are
 * present. Otherwise it throws with the first missing id's name. getRoot hands back the root view.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class FragmentExperienceStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  /**
   * Bound separately from radioGroup; findChildViewById searches the root's descendants, so these
   * buttons are found even when nested inside the group.
   */
  @NonNull
  public final RadioButton btNo;

  @NonNull
  public final RadioButton btYes;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textTitle;

  private FragmentExperienceStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
      @NonNull RadioButton btNo, @NonNull RadioButton btYes, @NonNull RadioGroup radioGroup,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btNo = btNo;
    this.btYes = btYes;
    this.radioGroup = radioGroup;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_experience_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceStartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Stops at the first missing view; id then names it for the message built after the block.
    missingId: {
      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btNo;
      RadioButton btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.btYes;
      RadioButton btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentExperienceStartBinding((RelativeLayout) rootView, btNext, btNo, btYes,
          radioGroup, textTitle);
    }
    // A missing btYes, for example, yields a message ending in id/btYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
