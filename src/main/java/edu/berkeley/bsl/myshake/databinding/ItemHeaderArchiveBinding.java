/*
 * Inflates the item_header_archive layout, whose root is a LinearLayout, and holds that root for
 * getRoot. Both inflate overloads end in bind, which only wraps the view it is given.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.berkeley.bsl.myshake.R;

public final class ItemHeaderArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHeaderArchiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params, and false makes inflate return the
    // root itself rather than the parent. Attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_header_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderArchiveBinding bind(@NonNull View rootView) {
    // A null view fails here, and a view that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHeaderArchiveBinding((LinearLayout) rootView);
  }
}
