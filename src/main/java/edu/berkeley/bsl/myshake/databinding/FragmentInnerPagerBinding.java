/*
 * Collects typed references to the LinearLayout root of fragment_inner_pager and four views inside
 * it: an ImageView, a nested LinearLayout and two TextViews. The inflate overloads produce the
 * view tree and pass its root to bind, which checks each id in turn and constructs only when all
 * four resolve, so every public field is non-null. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class FragmentInnerPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDamage;

  @NonNull
  public final LinearLayout layoutExplanations;

  @NonNull
  public final TextView textDamageDescription;

  @NonNull
  public final TextView textDamageTitle;

  private FragmentInnerPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDamage, @NonNull LinearLayout layoutExplanations,
      @NonNull TextView textDamageDescription, @NonNull TextView textDamageTitle) {
    this.rootView = rootView;
    this.imageDamage = imageDamage;
    this.layoutExplanations = layoutExplanations;
    this.textDamageDescription = textDamageDescription;
    this.textDamageTitle = textDamageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout parameters declared on the XML root are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root even when parent is
    // given; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_inner_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with imageDamage and layoutExplanations present but textDamageDescription absent,
    // the third check breaks, id holds R.id.textDamageDescription, and textDamageTitle is never
    // looked up.
    missingId: {
      id = R.id.imageDamage;
      ImageView imageDamage = ViewBindings.findChildViewById(rootView, id);
      if (imageDamage == null) {
        break missingId;
      }

      id = R.id.layoutExplanations;
      LinearLayout layoutExplanations = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplanations == null) {
        break missingId;
      }

      id = R.id.textDamageDescription;
      TextView textDamageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDamageDescription == null) {
        break missingId;
      }

      id = R.id.textDamageTitle;
      TextView textDamageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDamageTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root other than LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentInnerPagerBinding((LinearLayout) rootView, imageDamage, layoutExplanations,
          textDamageDescription, textDamageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
