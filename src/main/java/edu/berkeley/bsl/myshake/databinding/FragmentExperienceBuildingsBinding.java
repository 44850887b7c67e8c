/*
 * Binds the fragment_experience_buildings layout under a RelativeLayout root. It holds the exit
 * and next Buttons, the skip and title TextViews, and an ExperiencePagerLayout. inflate creates
 * the tree from R.layout.fragment_experience_buildings and passes its root to bind. bind resolves
 * the five ids in declaration order and constructs the binding only when every one is found.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.ExperiencePagerLayout;

import edu.berkeley.bsl.myshake.R;

public final class FragmentExperienceBuildingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btNext;

  /**
   * Bound as a TextView, not a Button, so only TextView members are available here without a cast.
   * The layout may declare a TextView or any subclass for btSkip.
   */
  @NonNull
  public final TextView btSkip;

  @NonNull
  public final ExperiencePagerLayout damagePagerLayout;

  @NonNull
  public final TextView textTitle;

  private FragmentExperienceBuildingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btExit, @NonNull Button btNext, @NonNull TextView btSkip,
      @NonNull ExperiencePagerLayout damagePagerLayout, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btNext = btNext;
    this.btSkip = btSkip;
    this.damagePagerLayout = damagePagerLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceBuildingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBuildingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's root, which bind requires; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_experience_buildings, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceBuildingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btExit;
      Button btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btSkip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.damagePagerLayout;
      // The layout must declare ExperiencePagerLayout, or a subclass, for this id, or the
      // assignment throws ClassCastException.
      ExperiencePagerLayout damagePagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (damagePagerLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentExperienceBuildingsBinding((RelativeLayout) rootView, btExit, btNext,
          btSkip, damagePagerLayout, textTitle);
    }
    // Example: if textTitle is absent, the four ids before it have resolved and the message ends
    // in id/textTitle. A layout missing both btNext and textTitle reports only btNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
