/*
 * Binds the fragment_experience_roads layout, a RelativeLayout root with two Buttons, a TextView
 * field named btSkip, an ExperiencePagerLayout and two more TextViews. A caller inflates through
 * either inflate overload, or calls bind on an existing tree. In both cases bind checks all six
 * children in a fixed order and constructs the binding only when none is absent. getRoot returns
 * the root to show.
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

public final class FragmentExperienceRoadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btNext;

  /**
   * Typed as TextView, so the layout may declare this view as a TextView or as any subclass of it,
   * Button included.
   */
  @NonNull
  public final TextView btSkip;

  @NonNull
  public final ExperiencePagerLayout damagePagerLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titlePlaceholder;

  private FragmentExperienceRoadsBinding(@NonNull RelativeLayout rootView, @NonNull Button btExit,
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
  public static FragmentExperienceRoadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach: the root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceRoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by hand below,
    // and a caller asking for it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_experience_roads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceRoadsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // The lookup order decides which name is reported. If btExit and textTitle were both absent,
    // only btExit would appear in the message.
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
      ExperiencePagerLayout damagePagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (damagePagerLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The resource id is spelled title_placeholder while the field is titlePlaceholder; renaming
      // the id in the layout means changing this lookup too.
      id = R.id.title_placeholder;
      TextView titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout, otherwise
      // ClassCastException.
      return new FragmentExperienceRoadsBinding((RelativeLayout) rootView, btExit, btNext, btSkip,
          damagePagerLayout, textTitle, titlePlaceholder);
    }
    // Reached only through a break, when id names the first child not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
