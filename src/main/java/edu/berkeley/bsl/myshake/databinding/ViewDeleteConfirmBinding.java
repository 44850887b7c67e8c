/*
 * Binds view_delete_confirm, a RelativeLayout root holding cancel and delete buttons, a title
 * text, a body text and a view held in view13. The root also appears a second time as
 * outsideDeletePopup, so callers can reach it through that field or through getRoot(). inflate
 * builds the tree and hands it to bind. bind checks the five child ids in order and throws a
 * NullPointerException naming the first one absent.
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

import edu.berkeley.bsl.myshake.R;

public final class ViewDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView deletePopUpBody;

  @NonNull
  public final TextView deletePopUpTitle;

  @NonNull
  public final RelativeLayout outsideDeletePopup;

  /**
   * view13 is typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View view13;

  /**
   * bind passes the same root object as both rootView and outsideDeletePopup.
   */
  private ViewDeleteConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button deleteButton, @NonNull TextView deletePopUpBody,
      @NonNull TextView deletePopUpTitle, @NonNull RelativeLayout outsideDeletePopup,
      @NonNull View view13) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.deletePopUpBody = deletePopUpBody;
    this.deletePopUpTitle = deletePopUpTitle;
    this.outsideDeletePopup = outsideDeletePopup;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and the add below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deletePopUpBody;
      TextView deletePopUpBody = ViewBindings.findChildViewById(rootView, id);
      if (deletePopUpBody == null) {
        break missingId;
      }

      id = R.id.deletePopUpTitle;
      TextView deletePopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (deletePopUpTitle == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, so id is not changed and no message can
      // name outsideDeletePopup. This cast also throws ClassCastException for a non-RelativeLayout
      // root before view13 is checked.
      RelativeLayout outsideDeletePopup = (RelativeLayout) rootView;

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      return new ViewDeleteConfirmBinding((RelativeLayout) rootView, cancelButton, deleteButton,
          deletePopUpBody, deletePopUpTitle, outsideDeletePopup, view13);
    }
    // Example: with both buttons present but deletePopUpBody absent, the break leaves id at
    // R.id.deletePopUpBody, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
