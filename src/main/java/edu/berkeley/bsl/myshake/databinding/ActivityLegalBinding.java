/*
 * Wraps the activity_legal layout, whose root must be a RelativeLayout, in typed references to its
 * ten required child views. The inflate overloads build the tree and pass its root to bind, which
 * resolves the children by id in a fixed order and throws on the first one it cannot find. The
 * root is cast only after every child is found.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ActivityLegalBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the narrower type without a cast at the caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView legalBody;

  @NonNull
  public final Button legalButton;

  @NonNull
  public final ScrollView legalScroll;

  @NonNull
  public final Switch legalSwitch;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ActivityLegalBinding(@NonNull RelativeLayout rootView, @NonNull TextView legalBody,
      @NonNull Button legalButton, @NonNull ScrollView legalScroll, @NonNull Switch legalSwitch,
      @NonNull TextView textView20, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.legalBody = legalBody;
    this.legalButton = legalButton;
    this.legalScroll = legalScroll;
    this.legalSwitch = legalSwitch;
    this.textView20 = textView20;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gains the root only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported: if legalBody is present but legalButton is
    // absent, the message names legalButton and nothing after it is searched.
    missingId: {
      id = R.id.legalBody;
      TextView legalBody = ViewBindings.findChildViewById(rootView, id);
      if (legalBody == null) {
        break missingId;
      }

      id = R.id.legalButton;
      Button legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.legalScroll;
      ScrollView legalScroll = ViewBindings.findChildViewById(rootView, id);
      if (legalScroll == null) {
        break missingId;
      }

      id = R.id.legalSwitch;
      // A view with this id that is not a Switch throws ClassCastException on this assignment.
      Switch legalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (legalSwitch == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.view4;
      // Declared as plain View, so any view class with this id is accepted and the lookup cannot
      // fail on type.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a root of another class passes
      // every id check and then throws ClassCastException here.
      return new ActivityLegalBinding((RelativeLayout) rootView, legalBody, legalButton,
          legalScroll, legalSwitch, textView20, textView25, textView26, textView27, view4, view5);
    }
    // The int id left by the break is turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
