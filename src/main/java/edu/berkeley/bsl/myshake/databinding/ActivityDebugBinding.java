/*
 * Binds the debug screen's views to typed fields. inflate builds the view tree from
 * R.layout.activity_debug and hands its root to bind. bind finds the button, the twelve text views
 * and the header by id, then builds one holder whose final fields never change. bind can also be
 * called on its own with a tree inflated elsewhere. Views are found once, so the holder only ever
 * points into the tree it was built from.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ScrollView; getRoot hands it back as the top of the
   * bound tree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button CopyButton;

  @NonNull
  public final TextView debugFcm;

  @NonNull
  public final TextView debugFcmTitle;

  @NonNull
  public final TextView debugId;

  @NonNull
  public final TextView debugIdTitle;

  @NonNull
  public final TextView debugLastAuth;

  @NonNull
  public final TextView debugLastAuthTitle;

  @NonNull
  public final TextView debugLastHb;

  @NonNull
  public final TextView debugLastHbTitle;

  @NonNull
  public final TextView debugRegion;

  @NonNull
  public final TextView debugRegionTitle;

  @NonNull
  public final TextView debugSys;

  @NonNull
  public final TextView debugSysTitle;

  @NonNull
  public final HeaderLayout toolbar;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private ActivityDebugBinding(@NonNull ScrollView rootView, @NonNull Button CopyButton,
      @NonNull TextView debugFcm, @NonNull TextView debugFcmTitle, @NonNull TextView debugId,
      @NonNull TextView debugIdTitle, @NonNull TextView debugLastAuth,
      @NonNull TextView debugLastAuthTitle, @NonNull TextView debugLastHb,
      @NonNull TextView debugLastHbTitle, @NonNull TextView debugRegion,
      @NonNull TextView debugRegionTitle, @NonNull TextView debugSys,
      @NonNull TextView debugSysTitle, @NonNull HeaderLayout toolbar) {
    this.rootView = rootView;
    this.CopyButton = CopyButton;
    this.debugFcm = debugFcm;
    this.debugFcmTitle = debugFcmTitle;
    this.debugId = debugId;
    this.debugIdTitle = debugIdTitle;
    this.debugLastAuth = debugLastAuth;
    this.debugLastAuthTitle = debugLastAuthTitle;
    this.debugLastHb = debugLastHb;
    this.debugLastHbTitle = debugLastHbTitle;
    this.debugRegion = debugRegion;
    this.debugRegionTitle = debugRegionTitle;
    this.debugSys = debugSys;
    this.debugSysTitle = debugSysTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches the root only when asked, and then binds it.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for parent while
    // leaving the attach to the explicit addView below; attachToParent true with a null parent
    // fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block, setting id just before
   * each lookup, so the first null result breaks out with that id still held. Example: if
   * debug_fcm_title is absent, CopyButton and debugFcm are found, the break leaves id =
   * R.id.debug_fcm_title, and the exception names that resource. Later ids are never checked, so
   * only one missing view is reported per call. A found view of the wrong class fails at its
   * assignment with ClassCastException.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CopyButton;
      Button CopyButton = ViewBindings.findChildViewById(rootView, id);
      if (CopyButton == null) {
        break missingId;
      }

      id = R.id.debug_fcm;
      TextView debugFcm = ViewBindings.findChildViewById(rootView, id);
      if (debugFcm == null) {
        break missingId;
      }

      id = R.id.debug_fcm_title;
      TextView debugFcmTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugFcmTitle == null) {
        break missingId;
      }

      id = R.id.debug_id;
      TextView debugId = ViewBindings.findChildViewById(rootView, id);
      if (debugId == null) {
        break missingId;
      }

      id = R.id.debug_id_title;
      TextView debugIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugIdTitle == null) {
        break missingId;
      }

      id = R.id.debug_last_auth;
      TextView debugLastAuth = ViewBindings.findChildViewById(rootView, id);
      if (debugLastAuth == null) {
        break missingId;
      }

      id = R.id.debug_last_auth_title;
      TextView debugLastAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugLastAuthTitle == null) {
        break missingId;
      }

      id = R.id.debug_last_hb;
      TextView debugLastHb = ViewBindings.findChildViewById(rootView, id);
      if (debugLastHb == null) {
        break missingId;
      }

      id = R.id.debug_last_hb_title;
      TextView debugLastHbTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugLastHbTitle == null) {
        break missingId;
      }

      id = R.id.debug_region;
      TextView debugRegion = ViewBindings.findChildViewById(rootView, id);
      if (debugRegion == null) {
        break missingId;
      }

      id = R.id.debug_region_title;
      TextView debugRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugRegionTitle == null) {
        break missingId;
      }

      id = R.id.debug_sys;
      TextView debugSys = ViewBindings.findChildViewById(rootView, id);
      if (debugSys == null) {
        break missingId;
      }

      id = R.id.debug_sys_title;
      TextView debugSysTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugSysTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ScrollView.
      return new ActivityDebugBinding((ScrollView) rootView, CopyButton, debugFcm, debugFcmTitle,
          debugId, debugIdTitle, debugLastAuth, debugLastAuthTitle, debugLastHb, debugLastHbTitle,
          debugRegion, debugRegionTitle, debugSys, debugSysTitle, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
