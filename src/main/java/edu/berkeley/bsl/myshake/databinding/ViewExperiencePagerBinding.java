/*
 * Binds view_experience_pager, a RelativeLayout root holding a ViewPager and an AppCompatSeekBar,
 * exposed as damagePager and seekDamage. inflate builds the tree and calls bind. bind finds both
 * children by id, pager first, and throws a NullPointerException naming the first one missing.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import edu.berkeley.bsl.myshake.R;

public final class ViewExperiencePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager damagePager;

  @NonNull
  public final AppCompatSeekBar seekDamage;

  private ViewExperiencePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager damagePager, @NonNull AppCompatSeekBar seekDamage) {
    this.rootView = rootView;
    this.damagePager = damagePager;
    this.seekDamage = seekDamage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExperiencePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperiencePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; adding it is a separate step below that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_experience_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExperiencePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both children are missing, only damagePager is named, since the block exits before
      // seekDamage is searched.
      id = R.id.damagePager;
      ViewPager damagePager = ViewBindings.findChildViewById(rootView, id);
      if (damagePager == null) {
        break missingId;
      }

      id = R.id.seekDamage;
      // A view with this id that is not an AppCompatSeekBar throws ClassCastException on
      // assignment rather than reaching the null check.
      AppCompatSeekBar seekDamage = ViewBindings.findChildViewById(rootView, id);
      if (seekDamage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so another root class fails here.
      return new ViewExperiencePagerBinding((RelativeLayout) rootView, damagePager, seekDamage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
