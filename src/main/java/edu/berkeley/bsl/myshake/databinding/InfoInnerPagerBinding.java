/*
 * Collects typed references to the RelativeLayout root of info_inner_pager and its three views,
 * two TextViews and an ImageView. bind looks them up by id and builds an instance only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class InfoInnerPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoBody;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  private InfoInnerPagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoBody,
      @NonNull ImageView infoImage, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.infoBody = infoBody;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoInnerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoInnerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's root. Adding it to parent is a
    // separate step, and that step needs parent non-null when requested.
    View root = inflater.inflate(R.layout.info_inner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoInnerPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is infoBody, infoImage, infoTitle. If infoBody and infoTitle were both missing,
    // only infoBody would be named, because the first break ends the block.
    missingId: {
      id = R.id.infoBody;
      TextView infoBody = ViewBindings.findChildViewById(rootView, id);
      if (infoBody == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new InfoInnerPagerBinding((RelativeLayout) rootView, infoBody, infoImage, infoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
