/*
 * A popup that offers to start home-base setup. Both buttons first record the "don't show again"
 * choice and then close the popup, and the go-to button also opens HomeBaseStarterActivity before
 * closing. The view passed in must contain closebutton, goTobutton and dismissCheckBox, since the
 * constructor wires listeners to all three.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.ui.homebase.HomeBaseStarterActivity;

import edu.berkeley.bsl.myshake.R;

/**Popup that transfers user to create home base**/
public class CreateHomebaseView extends PopupWindow {

    Button cancelButton;
    Button goToButton;
    CheckBox dismissCheckBox;

    public CreateHomebaseView(View view, int width, int height, boolean focus) {
        super(view, width, height, focus);

        cancelButton = (Button) view.findViewById(R.id.closebutton);
        goToButton = (Button) view.findViewById(R.id.goTobutton);
        dismissCheckBox = (CheckBox) view.findViewById(R.id.dismissCheckBox);

        //set listeners for the 2 buttons
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDismiss();
                cancelPressed();
            }
        });

        goToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is saved before navigating, so the choice is kept whichever button
                // closes the popup.
                saveDismiss();
                Intent intent = new Intent(App.getContext(), HomeBaseStarterActivity.class);
                // The activity is started from the application context rather than an Activity,
                // which requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
                cancelPressed();
            }
        });
    }

    // Remembers that the user does not want to see this popup again
    private void saveDismiss() {
        // Only a checked box writes anything. Leaving it unchecked never clears an earlier true,
        // so once dismiss_create is saved as true it stays true.
        if (dismissCheckBox.isChecked()) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("dismiss_create", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the click handler does not block.
            editor.apply();
        }
    }

    private void cancelPressed() {
        // The isShowing guard makes closing a no-op if the popup is already gone.
        if (isShowing()) { dismiss(); } //for popupwindow
    }


}
