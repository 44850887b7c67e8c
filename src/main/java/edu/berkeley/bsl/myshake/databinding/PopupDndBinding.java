/*
 * Binds the popup_dnd layout's close and go-to buttons, dismiss check box, title and body text
 * views and a plain view to final typed fields. Both inflate overloads end in bind, which can also
 * wrap a tree inflated elsewhere. bind fetches the six children by id in a fixed order. It either
 * returns the binding or throws, naming the first absent id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class PopupDndBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closebutton;

  @NonNull
  public final CheckBox dismissCheckBox;

  @NonNull
  public final TextView dndBody;

  @NonNull
  public final TextView dndTitle;

  @NonNull
  public final Button goTobutton;

  @NonNull
  public final View view14;

  private PopupDndBinding(@NonNull RelativeLayout rootView, @NonNull Button closebutton,
      @NonNull CheckBox dismissCheckBox, @NonNull TextView dndBody, @NonNull TextView dndTitle,
      @NonNull Button goTobutton, @NonNull View view14) {
    this.rootView = rootView;
    this.closebutton = closebutton;
    this.dismissCheckBox = dismissCheckBox;
    this.dndBody = dndBody;
    this.dndTitle = dndTitle;
    this.goTobutton = goTobutton;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws a NullPointerException at
   * addView, after the layout has already been inflated.
   */
  @NonNull
  public static PopupDndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_dnd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The single int id is reused across all six lookups, so at the break it records which step
    // failed. For instance, a missing dnd_title leaves id equal to R.id.dnd_title.
    missingId: {
      id = R.id.closebutton;
      Button closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.dismissCheckBox;
      CheckBox dismissCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dismissCheckBox == null) {
        break missingId;
      }

      id = R.id.dnd_body;
      TextView dndBody = ViewBindings.findChildViewById(rootView, id);
      if (dndBody == null) {
        break missingId;
      }

      id = R.id.dnd_title;
      TextView dndTitle = ViewBindings.findChildViewById(rootView, id);
      if (dndTitle == null) {
        break missingId;
      }

      id = R.id.goTobutton;
      Button goTobutton = ViewBindings.findChildViewById(rootView, id);
      if (goTobutton == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; this throws ClassCastException if the layout's root
      // element is another type.
      return new PopupDndBinding((RelativeLayout) rootView, closebutton, dismissCheckBox, dndBody,
          dndTitle, goTobutton, view14);
    }
    // Looks up the id's resource name for the message; an id unknown to these resources would
    // itself throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
