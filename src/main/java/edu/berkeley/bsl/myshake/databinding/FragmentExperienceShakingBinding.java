/*
 * Gives typed access to the views of fragment_experience_shaking: a RelativeLayout root, exit and
 * next Buttons, a TextView field named btSkip, an ExperiencePagerLayout, a title TextView and a
 * placeholder TextView. Either inflate overload inflates the layout and passes the tree to bind.
 * bind searches the root's descendants for each required id and builds the binding only when all
 * six exist. It reports the first absent one otherwise.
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

public final class FragmentExperienceShakingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All view fields are public and final, assigned once in the constructor from the lookups in
   * bind.
   */
  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView btSkip;

  @NonNull
  public final ExperiencePagerLayout damagePagerLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titlePlaceholder;

  private FragmentExperienceShakingBinding(@NonNull RelativeLayout rootView, @NonNull Button btExit,
      @NonNull Button btNext, @NonNull TextView btSkip,
      @NonNull ExperiencePagerLayout damagePagerLayout, @NonNull TextView textTitle,
      @NonNull TextView titlePlaceholder) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btNext = btNext;
    this.btSkip = btSkip;
    this.damagePagerLayout = damagePagerLayout;
    this.textTitle = textTitle;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceShakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; it must be attached by the caller, typically by
    // returning getRoot from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceShakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater never adds the view; the optional
    // add below is the only attach step, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_experience_shaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceShakingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Labelled block: every null check jumps past the constructor call to the error code, with id
    // left as the id that failed.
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
      // A Button in the layout is accepted here too, because Button is a TextView subclass.
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.damagePagerLayout;
      ExperiencePagerLayout damagePagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (damagePagerLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Here the id is the snake_case title_placeholder, not the field's camelCase spelling.
      id = R.id.title_placeholder;
      TextView titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown.
      return new FragmentExperienceShakingBinding((RelativeLayout) rootView, btExit, btNext, btSkip,
          damagePagerLayout, textTitle, titlePlaceholder);
    }
    // For a missing damagePagerLayout the message ends in id/damagePagerLayout, from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
