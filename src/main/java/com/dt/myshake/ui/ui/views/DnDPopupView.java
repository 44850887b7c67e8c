/*
 * Popup that sends the user to system settings related to Do Not Disturb, with a different message
 * and target screen on Samsung devices. Both buttons first store the opt-out preference when the
 * checkbox is ticked, then close the popup.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dt.myshake.ui.App;

import edu.berkeley.bsl.myshake.R;

public class DnDPopupView extends PopupWindow {
    FragmentActivity activity;

    Button cancelButton;
    Button goToButton;
    CheckBox dismissCheckBox;
    TextView dndBody;

    /**
     * Width, height and focusability go straight to PopupWindow; popUpView must contain all four
     * looked-up ids.
     */
    public DnDPopupView(FragmentActivity activity, View popUpView, int i, int i2, boolean b) {
        super(popUpView, i, i2, b);
        this.activity = activity;

        cancelButton = popUpView.findViewById(R.id.closebutton);
        goToButton = popUpView.findViewById(R.id.goTobutton);
        dismissCheckBox = popUpView.findViewById(R.id.dismissCheckBox);
        dndBody = popUpView.findViewById(R.id.dnd_body);

        // The manufacturer check ignores case, matching the one in the go-to handler so message
        // and target screen agree.
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung"))
            dndBody.setText(R.string.dnd_popup_body_samsung);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveDismiss();
                cancelPressed();
            }
        });

        goToButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveDismiss();
                // Other devices open this app's notification channel settings for a fixed channel
                // id; Samsung devices get the zen mode priority settings screen.
                if (!Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, view.getContext().getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, "AlertID_3.1.36.5");
                    activity.startActivity(intent);
                } else {
                    Intent intentD = new Intent("android.settings.ZEN_MODE_PRIORITY_SETTINGS");
                    activity.startActivity(intentD);
                }
                cancelPressed();
            }
        });

    }

    private void saveDismiss() {
        if (dismissCheckBox.isChecked()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            SharedPreferences.Editor editor = prefs.edit();
            // Written only when the box is ticked; an unticked box leaves any stored value as it
            // was.
            editor.putBoolean("dnd_enable_pop", true);
            editor.apply();
        }
    }

    private void cancelPressed() {
        // Skips the dismiss when the popup is no longer showing.
        if (isShowing())
            super.dismiss();
    }
}
