/*
 * Exposes the six child views of the popup_create_homebase layout as final typed fields: two
 * buttons, a dismiss check box, two text views and a plain view. inflate loads the layout and
 * delegates to bind. bind resolves every id against the root and builds the binding only once all
 * six are found. Otherwise it throws a NullPointerException carrying the name of the first missing
 * id.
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

public final class PopupCreateHomebaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closebutton;

  /**
   * Declared as CheckBox, so the layout element with the dismissCheckBox id must be a CheckBox or
   * a subclass.
   */
  @NonNull
  public final CheckBox dismissCheckBox;

  @NonNull
  public final Button goTobutton;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final View view14;

  private PopupCreateHomebaseBinding(@NonNull RelativeLayout rootView, @NonNull Button closebutton,
      @NonNull CheckBox dismissCheckBox, @NonNull Button goTobutton, @NonNull TextView textView41,
      @NonNull TextView textView42, @NonNull View view14) {
    this.rootView = rootView;
    this.closebutton = closebutton;
    this.dismissCheckBox = dismissCheckBox;
    this.goTobutton = goTobutton;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCreateHomebaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCreateHomebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_create_homebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCreateHomebaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with goTobutton missing, id holds R.id.goTobutton when the block breaks, and the
    // thrown message names it. The two text views and view14 are never searched.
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

      id = R.id.goTobutton;
      Button goTobutton = ViewBindings.findChildViewById(rootView, id);
      if (goTobutton == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      return new PopupCreateHomebaseBinding((RelativeLayout) rootView, closebutton, dismissCheckBox,
          goTobutton, textView41, textView42, view14);
    }
    // Only reached through a break, so id holds exactly the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
