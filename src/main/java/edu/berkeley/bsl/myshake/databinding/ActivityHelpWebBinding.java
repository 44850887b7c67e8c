/*
 * Binds the activity_help_web layout, whose root is a RelativeLayout, to nine typed child fields
 * including a WebView. Inflation always goes through bind, which looks up each child by id,
 * stopping at the first absent one to throw a NullPointerException named after that id, and
 * otherwise returns a binding whose fields are all set.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public final class ActivityHelpWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout EmailOverView;

  @NonNull
  public final LinearLayout emailUSLayout;

  @NonNull
  public final WebView helpWebView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final HeaderLayout toolbar;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind; arguments arrive already null-checked and are
   * stored as given.
   */
  private ActivityHelpWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout EmailOverView, @NonNull LinearLayout emailUSLayout,
      @NonNull WebView helpWebView, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull TextView textView37, @NonNull TextView textView55, @NonNull HeaderLayout toolbar,
      @NonNull View view9) {
    this.rootView = rootView;
    this.EmailOverView = EmailOverView;
    this.emailUSLayout = emailUSLayout;
    this.helpWebView = helpWebView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.textView37 = textView37;
    this.textView55 = textView55;
    this.toolbar = toolbar;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build the root's layout params; attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the addView below does it, and
    // parent must not be null then.
    View root = inflater.inflate(R.layout.activity_help_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block gives an early exit: any null lookup breaks with id naming that view, so
    // the constructor call at the end runs only with every view present.
    missingId: {
      // EmailOverView keeps its capitalised id as the field name, unlike the other camelCase
      // fields.
      id = R.id.EmailOverView;
      LinearLayout EmailOverView = ViewBindings.findChildViewById(rootView, id);
      if (EmailOverView == null) {
        break missingId;
      }

      id = R.id.emailUSLayout;
      LinearLayout emailUSLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailUSLayout == null) {
        break missingId;
      }

      id = R.id.helpWebView;
      // Found by id like the rest; the WebView is only stored here and is not configured.
      WebView helpWebView = ViewBindings.findChildViewById(rootView, id);
      if (helpWebView == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Every view is known present here; the root cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new ActivityHelpWebBinding((RelativeLayout) rootView, EmailOverView, emailUSLayout,
          helpWebView, imageView13, imageView14, textView37, textView55, toolbar, view9);
    }
    // If textView37 and view9 are both absent, the sixth lookup breaks first, so only textView37's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
