/*
 * Connects SettingsActivity's layout to the activity. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also attaches listeners that send
 * clicks, long clicks and switch changes to the activity's handler methods. Every view that gets a
 * listener is also kept in a private field here, so unbind can remove that listener later. unbind
 * clears the activity's fields and those listeners, and it may run only once per binding; a second
 * call throws.
 */
package com.dt.myshake.ui.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.myshake.ui.ui.views.HeaderLayout;

import edu.berkeley.bsl.myshake.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private SettingsActivity target;

  /**
   * The views held below exist only so unbind can remove their listeners; views bound without a
   * listener (toolbar, title, body1) have no such field.
   */
  private View kilometersClickTarget;

  private View milesClickTarget;

  private View batteryModeClickTarget;

  private View settingTextClickTarget;

  private View body2ClickTarget;

  private View addHomebaseClickTarget;

  private View playSoundClickTarget;

  private View imageButtonClickTarget;

  private View locationClickTarget;

  private View plusCodeClickTarget;

  private View notificationClickTarget;

  private View tosClickTarget;

  private View privacyPolicyClickTarget;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.kilometers_checkbox, "field 'kilometersCheckBox' and method 'onDistanceSelected'");
    // castView checks the type and throws with the field description if the view at this id is not
    // a RadioButton.
    target.kilometersCheckBox = Utils.castView(view, R.id.kilometers_checkbox, "field 'kilometersCheckBox'", RadioButton.class);
    kilometersClickTarget = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both distance buttons call onDistanceSelected with the clicked view cast to RadioButton,
        // so the handler can tell kilometers from miles by which button it receives.
        target.onDistanceSelected(Utils.castParam(clicked, "doClick", 0, "onDistanceSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.miles_checkbox, "field 'milesCheckBox' and method 'onDistanceSelected'");
    target.milesCheckBox = Utils.castView(view, R.id.miles_checkbox, "field 'milesCheckBox'", RadioButton.class);
    milesClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDistanceSelected(Utils.castParam(clicked, "doClick", 0, "onDistanceSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_header, "field 'batteryModeSwitch' and method 'onLocationChecked'");
    target.batteryModeSwitch = Utils.castView(view, R.id.battery_header, "field 'batteryModeSwitch'", Switch.class);
    batteryModeClickTarget = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onLocationChecked(Utils.castParam(button, "onCheckedChanged", 0, "onLocationChecked", 0, Switch.class), isChecked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.settingsVersion, "field 'settingText' and method 'LongClick'");
    target.settingText = Utils.castView(view, R.id.settingsVersion, "field 'settingText'", TextView.class);
    settingTextClickTarget = view;
    // The long press is not debounced; the boolean from LongClick goes back to the framework as
    // whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.LongClick();
      }
    });
    // Plain lookups with no listener; unbind only needs to null these fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'title'", TextView.class);
    target.body1 = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'body1'", TextView.class);
    // body2 is both a bound field and a tap target; a tap calls goToLocationServices.
    view = Utils.findRequiredView(source, R.id.notification_header_body2, "field 'body2' and method 'goToLocationServices'");
    target.body2 = Utils.castView(view, R.id.notification_header_body2, "field 'body2'", TextView.class);
    body2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToLocationServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.addHomebaseButton, "field 'addHomebaseButton' and method 'onHomebaseClick'");
    target.addHomebaseButton = Utils.castView(view, R.id.addHomebaseButton, "field 'addHomebaseButton'", Button.class);
    addHomebaseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHomebaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.playsoundbutton, "field 'playSoundButton' and method 'playSound'");
    target.playSoundButton = Utils.castView(view, R.id.playsoundbutton, "field 'playSoundButton'", Button.class);
    playSoundClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playSound();
      }
    });
    view = Utils.findRequiredView(source, R.id.showAlertImageButton, "field 'imageButton' and method 'onClick'");
    target.imageButton = Utils.castView(view, R.id.showAlertImageButton, "field 'imageButton'", Button.class);
    imageButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // The containers from here down are not stored on the activity; only their click listeners are
    // attached, and each view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.location_container, "method 'onLocationClicked'");
    locationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_code_container, "method 'onPlusCodeClicked'");
    plusCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlusCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_container, "method 'onNotificationClick'");
    notificationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tos_container, "method 'onTOSClick'");
    tosClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTOSClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_container, "method 'onPPClick'");
    privacyPolicyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPPClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Because target is cleared before the rest, a second unbind throws here instead of failing
    // with a NullPointerException at the first listener removal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views; after unbind these fields read as null.
    target.kilometersCheckBox = null;
    target.milesCheckBox = null;
    target.batteryModeSwitch = null;
    target.toolbar = null;
    target.settingText = null;
    target.title = null;
    target.body1 = null;
    target.body2 = null;
    target.addHomebaseButton = null;
    target.playSoundButton = null;
    target.imageButton = null;

    // Removing the listeners drops the anonymous listeners that reach the activity through target,
    // so the views no longer keep the activity reachable.
    kilometersClickTarget.setOnClickListener(null);
    kilometersClickTarget = null;
    milesClickTarget.setOnClickListener(null);
    milesClickTarget = null;
    ((CompoundButton) batteryModeClickTarget).setOnCheckedChangeListener(null);
    batteryModeClickTarget = null;
    // settingText had only a long-click listener, so only that is removed.
    settingTextClickTarget.setOnLongClickListener(null);
    settingTextClickTarget = null;
    body2ClickTarget.setOnClickListener(null);
    body2ClickTarget = null;
    addHomebaseClickTarget.setOnClickListener(null);
    addHomebaseClickTarget = null;
    playSoundClickTarget.setOnClickListener(null);
    playSoundClickTarget = null;
    imageButtonClickTarget.setOnClickListener(null);
    imageButtonClickTarget = null;
    locationClickTarget.setOnClickListener(null);
    locationClickTarget = null;
    plusCodeClickTarget.setOnClickListener(null);
    plusCodeClickTarget = null;
    notificationClickTarget.setOnClickListener(null);
    notificationClickTarget = null;
    tosClickTarget.setOnClickListener(null);
    tosClickTarget = null;
    privacyPolicyClickTarget.setOnClickListener(null);
    privacyPolicyClickTarget = null;
  }
}
