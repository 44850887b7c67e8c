/*
 * Holds typed references to the 26 child views of the content_map layout, with the root
 * FrameLayout returned by getRoot. inflate builds the tree from R.layout.content_map and passes
 * its root to bind. bind looks up each id in a fixed order and calls the private constructor only
 * after every lookup has returned a view. The lookups stop at the first absent id, so a layout
 * missing several views reports only the earliest one in this order. Every field is final and set
 * once, so a binding never changes which views it points to.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.EarthquakeLegendView;
import com.dt.myshake.ui.ui.views.HeaderLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import edu.berkeley.bsl.myshake.R;

public final class ContentMapBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received as rootView, stored without any further lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain Button while the other three text buttons are AppCompatButton. Changing a
   * view's class in the layout means changing the matching field and local type here, because bind
   * assigns each found view to that type.
   */
  @NonNull
  public final Button buttonCloseLegend;

  @NonNull
  public final AppCompatButton buttonFeltShaking;

  @NonNull
  public final AppCompatButton buttonLegend;

  @NonNull
  public final AppCompatButton buttonMapFilter;

  @NonNull
  public final FloatingActionButton buttonMyLocation;

  @NonNull
  public final TextView earlyWarningHeader;

  /**
   * The layout must declare this custom class, or a subclass of it, for this id, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EarthquakeLegendView earthquakeLegendView;

  @NonNull
  public final LinearLayout eqListButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView fullMapHeader;

  @NonNull
  public final FrameLayout headerBox;

  @NonNull
  public final ImageButton ivOpenMenu;

  @NonNull
  public final ImageButton ivRefresh;

  @NonNull
  public final TextView legendtext;

  @NonNull
  public final HeaderLayout listToolbar;

  @NonNull
  public final TextView magLabelLegend;

  @NonNull
  public final RelativeLayout mapLegendRelativeLayout;

  @NonNull
  public final TextView prelimText;

  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final TextView searchViewMap;

  @NonNull
  public final ImageView targetImage;

  @NonNull
  public final LinearLayout targetView;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvMapFragmentSwitch;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  /**
   * bind passes its locals in exactly this order. Many parameters share a type such as TextView,
   * so a swapped argument still compiles; a new field has to be added at the same place in the
   * parameter list and in the call in bind.
   */
  private ContentMapBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCloseLegend,
      @NonNull AppCompatButton buttonFeltShaking, @NonNull AppCompatButton buttonLegend,
      @NonNull AppCompatButton buttonMapFilter, @NonNull FloatingActionButton buttonMyLocation,
      @NonNull TextView earlyWarningHeader, @NonNull EarthquakeLegendView earthquakeLegendView,
      @NonNull LinearLayout eqListButton, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView fullMapHeader, @NonNull FrameLayout headerBox,
      @NonNull ImageButton ivOpenMenu, @NonNull ImageButton ivRefresh, @NonNull TextView legendtext,
      @NonNull HeaderLayout listToolbar, @NonNull TextView magLabelLegend,
      @NonNull RelativeLayout mapLegendRelativeLayout, @NonNull TextView prelimText,
      @NonNull RelativeLayout searchBox, @NonNull TextView searchViewMap,
      @NonNull ImageView targetImage, @NonNull LinearLayout targetView,
      @NonNull TextView textView39, @NonNull TextView tvMapFragmentSwitch, @NonNull View view11,
      @NonNull View view12) {
    this.rootView = rootView;
    this.buttonCloseLegend = buttonCloseLegend;
    this.buttonFeltShaking = buttonFeltShaking;
    this.buttonLegend = buttonLegend;
    this.buttonMapFilter = buttonMapFilter;
    this.buttonMyLocation = buttonMyLocation;
    this.earlyWarningHeader = earlyWarningHeader;
    this.earthquakeLegendView = earthquakeLegendView;
    this.eqListButton = eqListButton;
    this.fragmentContainer = fragmentContainer;
    this.fullMapHeader = fullMapHeader;
    this.headerBox = headerBox;
    this.ivOpenMenu = ivOpenMenu;
    this.ivRefresh = ivRefresh;
    this.legendtext = legendtext;
    this.listToolbar = listToolbar;
    this.magLabelLegend = magLabelLegend;
    this.mapLegendRelativeLayout = mapLegendRelativeLayout;
    this.prelimText = prelimText;
    this.searchBox = searchBox;
    this.searchViewMap = searchViewMap;
    this.targetImage = targetImage;
    this.targetView = targetView;
    this.textView39 = textView39;
    this.tvMapFragmentSwitch = tvMapFragmentSwitch;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so a caller that
    // adds the view to a container later must supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the content_map root that bind
    // needs, not the parent.
    View root = inflater.inflate(R.layout.content_map, parent, false);
    // A true attachToParent with a null parent makes this addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.buttonCloseLegend;
      // The generic lookup takes its return type from this variable, so the cast happens at this
      // assignment. A view with this id but an unrelated class throws ClassCastException instead
      // of taking the missing-id path.
      Button buttonCloseLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseLegend == null) {
        break missingId;
      }

      id = R.id.buttonFeltShaking;
      AppCompatButton buttonFeltShaking = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeltShaking == null) {
        break missingId;
      }

      id = R.id.buttonLegend;
      AppCompatButton buttonLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegend == null) {
        break missingId;
      }

      id = R.id.buttonMapFilter;
      AppCompatButton buttonMapFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonMapFilter == null) {
        break missingId;
      }

      id = R.id.buttonMyLocation;
      // FloatingActionButton is the Material class, so the view declared for buttonMyLocation must
      // be that class or extend it.
      FloatingActionButton buttonMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyLocation == null) {
        break missingId;
      }

      id = R.id.early_warning_header;
      TextView earlyWarningHeader = ViewBindings.findChildViewById(rootView, id);
      if (earlyWarningHeader == null) {
        break missingId;
      }

      id = R.id.earthquakeLegendView;
      EarthquakeLegendView earthquakeLegendView = ViewBindings.findChildViewById(rootView, id);
      if (earthquakeLegendView == null) {
        break missingId;
      }

      id = R.id.eq_list_button;
      LinearLayout eqListButton = ViewBindings.findChildViewById(rootView, id);
      if (eqListButton == null) {
        break missingId;
      }

      // bind only records this container; nothing here puts content into it.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.full_map_header;
      TextView fullMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (fullMapHeader == null) {
        break missingId;
      }

      id = R.id.header_box;
      FrameLayout headerBox = ViewBindings.findChildViewById(rootView, id);
      if (headerBox == null) {
        break missingId;
      }

      id = R.id.ivOpenMenu;
      ImageButton ivOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMenu == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.legendtext;
      TextView legendtext = ViewBindings.findChildViewById(rootView, id);
      if (legendtext == null) {
        break missingId;
      }

      // Bound as HeaderLayout, so the layout must declare that class or a subclass for
      // list_toolbar.
      id = R.id.list_toolbar;
      HeaderLayout listToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listToolbar == null) {
        break missingId;
      }

      id = R.id.magLabelLegend;
      TextView magLabelLegend = ViewBindings.findChildViewById(rootView, id);
      if (magLabelLegend == null) {
        break missingId;
      }

      id = R.id.mapLegendRelativeLayout;
      RelativeLayout mapLegendRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLegendRelativeLayout == null) {
        break missingId;
      }

      id = R.id.prelimText;
      TextView prelimText = ViewBindings.findChildViewById(rootView, id);
      if (prelimText == null) {
        break missingId;
      }

      id = R.id.search_box;
      RelativeLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // Despite its name, this is bound as a TextView, so only TextView members are reachable
      // without a cast.
      id = R.id.searchViewMap;
      TextView searchViewMap = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMap == null) {
        break missingId;
      }

      id = R.id.targetImage;
      ImageView targetImage = ViewBindings.findChildViewById(rootView, id);
      if (targetImage == null) {
        break missingId;
      }

      id = R.id.targetView;
      LinearLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tvMapFragmentSwitch;
      TextView tvMapFragmentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapFragmentSwitch == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // This is the last lookup: the constructor below is reached only once all 26 ids have
      // resolved.
      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a wrong root type is detected after every
      // child lookup has succeeded.
      return new ContentMapBinding((FrameLayout) rootView, buttonCloseLegend, buttonFeltShaking,
          buttonLegend, buttonMapFilter, buttonMyLocation, earlyWarningHeader, earthquakeLegendView,
          eqListButton, fragmentContainer, fullMapHeader, headerBox, ivOpenMenu, ivRefresh,
          legendtext, listToolbar, magLabelLegend, mapLegendRelativeLayout, prelimText, searchBox,
          searchViewMap, targetImage, targetView, textView39, tvMapFragmentSwitch, view11, view12);
    }
    // Example: if search_box is absent, every id up to prelimText has resolved and id equals
    // R.id.search_box. The message ends in id/search_box, and searchViewMap and the ids after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
