/*
 * Holds typed references to the views of the view_shaking layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the layout through the given
 * LayoutInflater and passes its root to bind. bind finds each required child by id in a fixed
 * order and constructs the holder only when all 23 are present; otherwise it throws, naming the
 * first absent id. The root, which must be a RelativeLayout, is exposed through getRoot, and every
 * reference is final and set once by the private constructor.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.berkeley.bsl.myshake.R;

public final class ViewShakingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout circleLabel;

  @NonNull
  public final LinearLayout graphLabel;

  /**
   * From here the fields come in five parallel sets (light, moderate, none, severe, strong), each
   * with an ImageView ending in Circle2, a TextView ending in Count and an ImageView ending in
   * Progress; bind looks them up one set at a time.
   */
  @NonNull
  public final ImageView lightCircle2;

  @NonNull
  public final TextView lightCount;

  @NonNull
  public final ImageView lightProgress;

  @NonNull
  public final ImageView moderateCircle2;

  @NonNull
  public final TextView moderateCount;

  @NonNull
  public final ImageView moderateProgress;

  @NonNull
  public final ImageView noneCircle2;

  @NonNull
  public final TextView noneCount;

  @NonNull
  public final ImageView noneProgress;

  @NonNull
  public final ImageView severeCircle2;

  @NonNull
  public final TextView severeCount;

  @NonNull
  public final ImageView severeProgress;

  @NonNull
  public final ImageView strongCircle2;

  @NonNull
  public final TextView strongCount;

  @NonNull
  public final ImageView strongProgress;

  /**
   * The textViewNN fields and view15 carry their layout ids as names, and bind requires them just
   * like every other field.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView62;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View view15;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null; the
   * arguments follow the order of the lookups in bind.
   */
  private ViewShakingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout circleLabel,
      @NonNull LinearLayout graphLabel, @NonNull ImageView lightCircle2,
      @NonNull TextView lightCount, @NonNull ImageView lightProgress,
      @NonNull ImageView moderateCircle2, @NonNull TextView moderateCount,
      @NonNull ImageView moderateProgress, @NonNull ImageView noneCircle2,
      @NonNull TextView noneCount, @NonNull ImageView noneProgress,
      @NonNull ImageView severeCircle2, @NonNull TextView severeCount,
      @NonNull ImageView severeProgress, @NonNull ImageView strongCircle2,
      @NonNull TextView strongCount, @NonNull ImageView strongProgress,
      @NonNull TextView textView14, @NonNull TextView textView32, @NonNull TextView textView58,
      @NonNull TextView textView60, @NonNull TextView textView62, @NonNull View view15) {
    this.rootView = rootView;
    this.circleLabel = circleLabel;
    this.graphLabel = graphLabel;
    this.lightCircle2 = lightCircle2;
    this.lightCount = lightCount;
    this.lightProgress = lightProgress;
    this.moderateCircle2 = moderateCircle2;
    this.moderateCount = moderateCount;
    this.moderateProgress = moderateProgress;
    this.noneCircle2 = noneCircle2;
    this.noneCount = noneCount;
    this.noneProgress = noneProgress;
    this.severeCircle2 = severeCircle2;
    this.severeCount = severeCount;
    this.severeProgress = severeProgress;
    this.strongCircle2 = strongCircle2;
    this.strongCount = strongCount;
    this.strongProgress = strongProgress;
    this.textView14 = textView14;
    this.textView32 = textView32;
    this.textView58 = textView58;
    this.textView60 = textView60;
    this.textView62 = textView62;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: nothing is attached, and no parent is available to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while the attach is left to the next lines.
    View root = inflater.inflate(R.layout.view_shaking, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewShakingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id on the view that was not
      // found. For example, if graph_label is absent the block exits at the second check, and the
      // message names graph_label while the later views are never searched.
      id = R.id.circle_label;
      LinearLayout circleLabel = ViewBindings.findChildViewById(rootView, id);
      if (circleLabel == null) {
        break missingId;
      }

      id = R.id.graph_label;
      LinearLayout graphLabel = ViewBindings.findChildViewById(rootView, id);
      if (graphLabel == null) {
        break missingId;
      }

      id = R.id.lightCircle2;
      ImageView lightCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (lightCircle2 == null) {
        break missingId;
      }

      id = R.id.lightCount;
      TextView lightCount = ViewBindings.findChildViewById(rootView, id);
      if (lightCount == null) {
        break missingId;
      }

      id = R.id.lightProgress;
      ImageView lightProgress = ViewBindings.findChildViewById(rootView, id);
      if (lightProgress == null) {
        break missingId;
      }

      id = R.id.moderateCircle2;
      ImageView moderateCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (moderateCircle2 == null) {
        break missingId;
      }

      id = R.id.moderateCount;
      TextView moderateCount = ViewBindings.findChildViewById(rootView, id);
      if (moderateCount == null) {
        break missingId;
      }

      id = R.id.moderateProgress;
      ImageView moderateProgress = ViewBindings.findChildViewById(rootView, id);
      if (moderateProgress == null) {
        break missingId;
      }

      id = R.id.noneCircle2;
      ImageView noneCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (noneCircle2 == null) {
        break missingId;
      }

      id = R.id.noneCount;
      TextView noneCount = ViewBindings.findChildViewById(rootView, id);
      if (noneCount == null) {
        break missingId;
      }

      id = R.id.noneProgress;
      ImageView noneProgress = ViewBindings.findChildViewById(rootView, id);
      if (noneProgress == null) {
        break missingId;
      }

      id = R.id.severeCircle2;
      ImageView severeCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (severeCircle2 == null) {
        break missingId;
      }

      id = R.id.severeCount;
      TextView severeCount = ViewBindings.findChildViewById(rootView, id);
      if (severeCount == null) {
        break missingId;
      }

      id = R.id.severeProgress;
      ImageView severeProgress = ViewBindings.findChildViewById(rootView, id);
      if (severeProgress == null) {
        break missingId;
      }

      id = R.id.strongCircle2;
      ImageView strongCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (strongCircle2 == null) {
        break missingId;
      }

      id = R.id.strongCount;
      TextView strongCount = ViewBindings.findChildViewById(rootView, id);
      if (strongCount == null) {
        break missingId;
      }

      id = R.id.strongProgress;
      ImageView strongProgress = ViewBindings.findChildViewById(rootView, id);
      if (strongProgress == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException, after every child lookup has already succeeded.
      return new ViewShakingBinding((RelativeLayout) rootView, circleLabel, graphLabel,
          lightCircle2, lightCount, lightProgress, moderateCircle2, moderateCount, moderateProgress,
          noneCircle2, noneCount, noneProgress, severeCircle2, severeCount, severeProgress,
          strongCircle2, strongCount, strongProgress, textView14, textView32, textView58, textView60,
          textView62, view15);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
