/*
 * Binds fragment_experience_submitted, a RelativeLayout root with a Button, an ArcView, an
 * ImageView, two TextViews and a plain View, into typed fields. One field, submitbackground, is
 * not looked up at all: bind sets it to the root itself, so it and getRoot return the same object.
 * The other six children are resolved by id in order, and the constructor runs only when all are
 * found. Both inflate overloads end in bind.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.ArcView;

import edu.berkeley.bsl.myshake.R;

public final class FragmentExperienceSubmittedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBackToDetails;

  @NonNull
  public final ArcView confirmationarc;

  @NonNull
  public final ImageView ivConfirmation;

  @NonNull
  public final TextView ivConfirmationTitle;

  /**
   * Holds the same object as rootView, the layout's root, rather than a separate child.
   */
  @NonNull
  public final RelativeLayout submitbackground;

  /**
   * Typed as plain View, so the layout can use any view type for this id.
   */
  @NonNull
  public final View topbackgroundconfirmaiton;

  @NonNull
  public final TextView tvConfirmation;

  private FragmentExperienceSubmittedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btBackToDetails, @NonNull ArcView confirmationarc,
      @NonNull ImageView ivConfirmation, @NonNull TextView ivConfirmationTitle, RelativeLayout submitbackground, View topbackgroundconfirmaiton,
      @NonNull TextView tvConfirmation) {
    this.rootView = rootView;
    this.btBackToDetails = btBackToDetails;
    this.confirmationarc = confirmationarc;
    this.ivConfirmation = ivConfirmation;
    this.ivConfirmationTitle = ivConfirmationTitle;
    this.submitbackground = submitbackground;
    this.topbackgroundconfirmaiton = topbackgroundconfirmaiton;
    this.tvConfirmation = tvConfirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no parent-derived layout params; attaching is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; the explicit
    // add below needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_experience_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceSubmittedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // On a null lookup, break leaves this block with id set to the child that failed, skipping the
    // constructor.
    missingId: {
      id = R.id.btBackToDetails;
      Button btBackToDetails = ViewBindings.findChildViewById(rootView, id);
      if (btBackToDetails == null) {
        break missingId;
      }

      id = R.id.confirmationarc;
      ArcView confirmationarc = ViewBindings.findChildViewById(rootView, id);
      if (confirmationarc == null) {
        break missingId;
      }

      id = R.id.ivConfirmation;
      ImageView ivConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmation == null) {
        break missingId;
      }

      id = R.id.ivConfirmationTitle;
      TextView ivConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmationTitle == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup, so it has no null check and can
      // never be the reported missing view.
      RelativeLayout submitbackground = (RelativeLayout) rootView;

      // The id is spelled topbackgroundconfirmaiton in the resources; a layout that spells it
      // otherwise fails here by name.
      id = R.id.topbackgroundconfirmaiton;
      View topbackgroundconfirmaiton = ViewBindings.findChildViewById(rootView, id);
      if (topbackgroundconfirmaiton == null) {
        break missingId;
      }

      id = R.id.tvConfirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      // The root is cast twice, here and above; both casts require the layout's top element to be
      // a RelativeLayout.
      return new FragmentExperienceSubmittedBinding((RelativeLayout) rootView, btBackToDetails,
          confirmationarc, ivConfirmation, ivConfirmationTitle, submitbackground, topbackgroundconfirmaiton, tvConfirmation);
    }
    // For a missing tvConfirmation the message ends in id/tvConfirmation, from getResourceName's
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
