/*
 * Binds the plus_code_activity layout to eleven typed child views, from the activate button and
 * code edit field to the progress bar and toolbar, held in final public fields. The inflate
 * overloads inflate the layout and hand the root to bind, and bind can also be called directly on
 * an existing view tree. bind checks each id in field order. It either builds the binding with
 * every view found or throws a NullPointerException naming the first id it could not find.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public final class PlusCodeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView plusNotValid;

  @NonNull
  public final TextView plusTitle;

  @NonNull
  public final EditText pluscodeEdit;

  @NonNull
  public final RelativeLayout pluscodeaccepted;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final HeaderLayout toolbar;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private PlusCodeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activateButton, @NonNull ImageView imageView10,
      @NonNull TextView plusNotValid, @NonNull TextView plusTitle, @NonNull EditText pluscodeEdit,
      @NonNull RelativeLayout pluscodeaccepted, @NonNull ProgressBar progressBar,
      @NonNull TextView textView10, @NonNull TextView textView24, @NonNull HeaderLayout toolbar,
      @NonNull View view3) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.imageView10 = imageView10;
    this.plusNotValid = plusNotValid;
    this.plusTitle = plusTitle;
    this.pluscodeEdit = pluscodeEdit;
    this.pluscodeaccepted = pluscodeaccepted;
    this.progressBar = progressBar;
    this.textView10 = textView10;
    this.textView24 = textView24;
    this.toolbar = toolbar;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater compute layout params for the root, while false keeps
    // it detached until the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plus_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusCodeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both plus_title and toolbar are absent, the block exits at plus_title. The
    // message names only that id, and the later lookups never run.
    missingId: {
      id = R.id.activate_button;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.plus_not_valid;
      TextView plusNotValid = ViewBindings.findChildViewById(rootView, id);
      if (plusNotValid == null) {
        break missingId;
      }

      id = R.id.plus_title;
      TextView plusTitle = ViewBindings.findChildViewById(rootView, id);
      if (plusTitle == null) {
        break missingId;
      }

      id = R.id.pluscode_edit;
      EditText pluscodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (pluscodeEdit == null) {
        break missingId;
      }

      id = R.id.pluscodeaccepted;
      RelativeLayout pluscodeaccepted = ViewBindings.findChildViewById(rootView, id);
      if (pluscodeaccepted == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another type throws
      // ClassCastException even when all children exist.
      return new PlusCodeActivityBinding((RelativeLayout) rootView, activateButton, imageView10,
          plusNotValid, plusTitle, pluscodeEdit, pluscodeaccepted, progressBar, textView10,
          textView24, toolbar, view3);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
