/*
 * Wraps the fragment_experience_information layout, a RelativeLayout root holding a Button, an
 * ExperienceInfoPagerLayout and three CircleView children, in one object with typed fields. Both
 * inflate overloads end in bind, which finds every child by id before it calls the private
 * constructor. An instance therefore exists only when all five children were found. Its final
 * fields stay tied to that one view tree.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.CircleView;
import com.dt.myshake.ui.ui.views.ExperienceInfoPagerLayout;

import edu.berkeley.bsl.myshake.R;

public final class FragmentExperienceInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ExperienceInfoPagerLayout infoPagerLayout;

  @NonNull
  public final CircleView infoScroll1;

  @NonNull
  public final CircleView infoScroll2;

  @NonNull
  public final CircleView infoScroll3;

  private FragmentExperienceInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btNext, @NonNull ExperienceInfoPagerLayout infoPagerLayout,
      @NonNull CircleView infoScroll1, @NonNull CircleView infoScroll2,
      @NonNull CircleView infoScroll3) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.infoPagerLayout = infoPagerLayout;
    this.infoScroll1 = infoScroll1;
    this.infoScroll2 = infoScroll2;
    this.infoScroll3 = infoScroll3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add below happens only on request, so a caller passing true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_experience_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. The lines
    // after the block turn that id into a name.
    missingId: {
      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.infoPagerLayout;
      ExperienceInfoPagerLayout infoPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoPagerLayout == null) {
        break missingId;
      }

      id = R.id.infoScroll1;
      CircleView infoScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (infoScroll1 == null) {
        break missingId;
      }

      id = R.id.infoScroll2;
      CircleView infoScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (infoScroll2 == null) {
        break missingId;
      }

      id = R.id.infoScroll3;
      CircleView infoScroll3 = ViewBindings.findChildViewById(rootView, id);
      if (infoScroll3 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentExperienceInformationBinding((RelativeLayout) rootView, btNext,
          infoPagerLayout, infoScroll1, infoScroll2, infoScroll3);
    }
    // getResourceName returns a package:type/entry string, so a missing infoScroll2 gives a
    // message ending in id/infoScroll2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
