/*
 * Bundles the settings screen's view tree into one object whose final fields hold typed references
 * to its named child views, so callers reach them without repeated lookups. Instances come only
 * from the static inflate or bind methods. inflate builds the tree from R.layout.activity_settings
 * and hands its root to bind, which resolves each ID, checks that every required view exists and
 * passes them all to the private constructor. Once construction succeeds, every field but view18
 * is non-null. The object holds no other state, and each bind call returns a new object over the
 * same views.
 */
package edu.berkeley.bsl.myshake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

/**
 * Implements ViewBinding so code that accepts any binding can fetch this screen's root through
 * getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept as a plain View, unlike the root fields of the other bindings here, so bind accepts a
   * root of any class without a cast and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is set once by the constructor and never reassigned; bind resolves it from
   * an R.id constant in snake case, e.g. DndCheckbox from R.id.Dnd_checkbox and batteryDesc from
   * R.id.battery_desc.
   */
  @NonNull
  public final CheckBox DndCheckbox;

  @NonNull
  public final RelativeLayout DndContainer;

  @NonNull
  public final Button addHomebaseButton;

  @NonNull
  public final RelativeLayout batteryContainer;

  @NonNull
  public final TextView batteryDesc;

  /**
   * Typed as Switch rather than TextView, so callers can read or set its on/off state through this
   * field directly.
   */
  @NonNull
  public final Switch batteryHeader;

  @NonNull
  public final RelativeLayout debugContainer;

  @NonNull
  public final TextView debugHeader;

  @NonNull
  public final RelativeLayout distanceContainer;

  @NonNull
  public final TextView distanceHeader;

  /**
   * Held as a RadioGroup, while kilometersCheckbox and milesCheckbox are bound as separate
   * RadioButton fields; bind checks each of them only for presence, not for how they nest.
   */
  @NonNull
  public final RadioGroup distanceRadioGroup;

  @NonNull
  public final LinearLayout earthquakeWarningsLayout;

  @NonNull
  public final RelativeLayout homebaseContainer;

  @NonNull
  public final TextView homebaseHeader;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RadioButton kilometersCheckbox;

  @NonNull
  public final TextView locaitonHeader;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final RadioButton milesCheckbox;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final TextView notificationHeader;

  @NonNull
  public final TextView notificationHeaderBody2;

  @NonNull
  public final Button playsoundbutton;

  @NonNull
  public final RelativeLayout plusCodeContainer;

  @NonNull
  public final TextView plusHeader;

  @NonNull
  public final TextView ppHeader;

  @NonNull
  public final RelativeLayout privacyPolicyContainer;

  @NonNull
  public final TextView settingsVersion;

  @NonNull
  public final Button showAlertImageButton;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView49;

  /**
   * Typed as the app's HeaderLayout; the lookup result is assigned to this type, so a view of
   * another class under R.id.toolbar fails with ClassCastException inside bind.
   */
  @NonNull
  public final HeaderLayout toolbar;

  @NonNull
  public final RelativeLayout tosContainer;

  @NonNull
  public final TextView tosHeader;

  /**
   * Plain View fields such as view10 and view19 take no narrower type, so a view of any class
   * under those IDs is accepted.
   */
  @NonNull
  public final View view10;

  /**
   * The only nullable field: bind stores whatever the lookup returns without testing it, so
   * callers must null-check view18 before each use.
   */
  @Nullable
  public final View view18;

  @NonNull
  public final View view19;

  private ActivitySettingsBinding(@NonNull View rootView, @NonNull CheckBox DndCheckbox,
      @NonNull RelativeLayout DndContainer, @NonNull Button addHomebaseButton,
      @NonNull RelativeLayout batteryContainer, @NonNull TextView batteryDesc,
      @NonNull Switch batteryHeader, @NonNull RelativeLayout debugContainer,
      @NonNull TextView debugHeader, @NonNull RelativeLayout distanceContainer,
      @NonNull TextView distanceHeader, @NonNull RadioGroup distanceRadioGroup,
      @NonNull LinearLayout earthquakeWarningsLayout, @NonNull RelativeLayout homebaseContainer,
      @NonNull TextView homebaseHeader, @NonNull ImageView imageView16, @NonNull ImageView imageView8,
      @NonNull RadioButton kilometersCheckbox, @NonNull TextView locaitonHeader,
      @NonNull RelativeLayout locationContainer, @NonNull RadioButton milesCheckbox,
      @NonNull RelativeLayout notificationContainer, @NonNull TextView notificationHeader,
      @NonNull TextView notificationHeaderBody2, @NonNull Button playsoundbutton,
      @NonNull RelativeLayout plusCodeContainer, @NonNull TextView plusHeader,
      @NonNull TextView ppHeader, @NonNull RelativeLayout privacyPolicyContainer,
      @NonNull TextView settingsVersion, @NonNull Button showAlertImageButton,
      @NonNull TextView textView33, @NonNull TextView textView34, @NonNull TextView textView38,
      @NonNull TextView textView49, @NonNull HeaderLayout toolbar,
      @NonNull RelativeLayout tosContainer, @NonNull TextView tosHeader, @NonNull View view10,
      @Nullable View view18, @NonNull View view19) {
    this.rootView = rootView;
    this.DndCheckbox = DndCheckbox;
    this.DndContainer = DndContainer;
    this.addHomebaseButton = addHomebaseButton;
    this.batteryContainer = batteryContainer;
    this.batteryDesc = batteryDesc;
    this.batteryHeader = batteryHeader;
    this.debugContainer = debugContainer;
    this.debugHeader = debugHeader;
    this.distanceContainer = distanceContainer;
    this.distanceHeader = distanceHeader;
    this.distanceRadioGroup = distanceRadioGroup;
    this.earthquakeWarningsLayout = earthquakeWarningsLayout;
    this.homebaseContainer = homebaseContainer;
    this.homebaseHeader = homebaseHeader;
    this.imageView16 = imageView16;
    this.imageView8 = imageView8;
    this.kilometersCheckbox = kilometersCheckbox;
    this.locaitonHeader = locaitonHeader;
    this.locationContainer = locationContainer;
    this.milesCheckbox = milesCheckbox;
    this.notificationContainer = notificationContainer;
    this.notificationHeader = notificationHeader;
    this.notificationHeaderBody2 = notificationHeaderBody2;
    this.playsoundbutton = playsoundbutton;
    this.plusCodeContainer = plusCodeContainer;
    this.plusHeader = plusHeader;
    this.ppHeader = ppHeader;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.settingsVersion = settingsVersion;
    this.showAlertImageButton = showAlertImageButton;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView38 = textView38;
    this.textView49 = textView49;
    this.toolbar = toolbar;
    this.tosContainer = tosContainer;
    this.tosHeader = tosHeader;
    this.view10 = view10;
    this.view18 = view18;
    this.view19 = view19;
  }

  /**
   * Returns the same root object that bind received, or that inflate created, with no cast
   * applied.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a call with no parent and no attachment. With a null parent, LayoutInflater
   * ignores the layout_ attributes on the XML root until the view is added to some container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters. Attaching
    // separately below keeps the new root, rather than the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here, and with attachToParent true the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any View, so it can also wrap a tree that was inflated by other means. Lookups go
   * through ViewBindings.findChildViewById, which searches below the root rather than matching the
   * root's own ID.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in an exception naming its ID.
    int id;
    // A labeled block: break missingId jumps past the return to the shared error code after the
    // block, so every missing view takes the same exit path.
    missingId: {
      // Each result is assigned to its declared widget type, so a view found under the right ID
      // but of the wrong class fails here with ClassCastException instead of the missing-view
      // exception.
      id = R.id.Dnd_checkbox;
      CheckBox DndCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (DndCheckbox == null) {
        break missingId;
      }

      id = R.id.Dnd_container;
      RelativeLayout DndContainer = ViewBindings.findChildViewById(rootView, id);
      if (DndContainer == null) {
        break missingId;
      }

      id = R.id.addHomebaseButton;
      Button addHomebaseButton = ViewBindings.findChildViewById(rootView, id);
      if (addHomebaseButton == null) {
        break missingId;
      }

      id = R.id.battery_container;
      RelativeLayout batteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.battery_desc;
      TextView batteryDesc = ViewBindings.findChildViewById(rootView, id);
      if (batteryDesc == null) {
        break missingId;
      }

      id = R.id.battery_header;
      Switch batteryHeader = ViewBindings.findChildViewById(rootView, id);
      if (batteryHeader == null) {
        break missingId;
      }

      id = R.id.debug_container;
      RelativeLayout debugContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugContainer == null) {
        break missingId;
      }

      id = R.id.debug_header;
      TextView debugHeader = ViewBindings.findChildViewById(rootView, id);
      if (debugHeader == null) {
        break missingId;
      }

      id = R.id.distance_container;
      RelativeLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.distance_header;
      TextView distanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeader == null) {
        break missingId;
      }

      id = R.id.distance_radio_group;
      RadioGroup distanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (distanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.earthquakeWarningsLayout;
      LinearLayout earthquakeWarningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (earthquakeWarningsLayout == null) {
        break missingId;
      }

      id = R.id.homebase_container;
      RelativeLayout homebaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (homebaseContainer == null) {
        break missingId;
      }

      id = R.id.homebase_header;
      TextView homebaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (homebaseHeader == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.kilometers_checkbox;
      RadioButton kilometersCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (kilometersCheckbox == null) {
        break missingId;
      }

      id = R.id.locaiton_header;
      TextView locaitonHeader = ViewBindings.findChildViewById(rootView, id);
      if (locaitonHeader == null) {
        break missingId;
      }

      id = R.id.location_container;
      RelativeLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.miles_checkbox;
      RadioButton milesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (milesCheckbox == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_header;
      TextView notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_header_body2;
      TextView notificationHeaderBody2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderBody2 == null) {
        break missingId;
      }

      id = R.id.playsoundbutton;
      Button playsoundbutton = ViewBindings.findChildViewById(rootView, id);
      if (playsoundbutton == null) {
        break missingId;
      }

      id = R.id.plus_code_container;
      RelativeLayout plusCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusCodeContainer == null) {
        break missingId;
      }

      id = R.id.plus_header;
      TextView plusHeader = ViewBindings.findChildViewById(rootView, id);
      if (plusHeader == null) {
        break missingId;
      }

      id = R.id.pp_header;
      TextView ppHeader = ViewBindings.findChildViewById(rootView, id);
      if (ppHeader == null) {
        break missingId;
      }

      id = R.id.privacy_policy_container;
      RelativeLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.settingsVersion;
      TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      id = R.id.showAlertImageButton;
      Button showAlertImageButton = ViewBindings.findChildViewById(rootView, id);
      if (showAlertImageButton == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HeaderLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tos_container;
      RelativeLayout tosContainer = ViewBindings.findChildViewById(rootView, id);
      if (tosContainer == null) {
        break missingId;
      }

      id = R.id.tos_header;
      TextView tosHeader = ViewBindings.findChildViewById(rootView, id);
      if (tosHeader == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View view18 = ViewBindings.findChildViewById(rootView, R.id.view18);

      // The view18 lookup just above neither writes id nor is tested, so a missing view18 never
      // breaks out, and a failure here still reports view19's own ID.
      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded. The same rootView object becomes
      // the binding's root and is passed through uncast.
      return new ActivitySettingsBinding(rootView, DndCheckbox, DndContainer, addHomebaseButton,
          batteryContainer, batteryDesc, batteryHeader, debugContainer, debugHeader,
          distanceContainer, distanceHeader, distanceRadioGroup, earthquakeWarningsLayout,
          homebaseContainer, homebaseHeader, imageView16, imageView8, kilometersCheckbox,
          locaitonHeader, locationContainer, milesCheckbox, notificationContainer,
          notificationHeader, notificationHeaderBody2, playsoundbutton, plusCodeContainer,
          plusHeader, ppHeader, privacyPolicyContainer, settingsVersion, showAlertImageButton,
          textView33, textView34, textView38, textView49, toolbar, tosContainer, tosHeader, view10,
          view18, view19);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, if battery_desc was the first view missing, the name ends in id/battery_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. A layout lacking any required ID therefore fails the same
    // way on every bind call for that layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
