/*
 * Popup window built around a view supplied by the caller. The constructor looks up
 * closealertbutton in that view and wires it to dismiss the popup, so the view must contain that
 * id.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import edu.berkeley.bsl.myshake.R;

public class AlertImagePopup extends PopupWindow {
    private PopupWindow popupWindow;
    Button popupClose;

    public AlertImagePopup(View view, int width, int height, boolean focus) {
        super(view, width, height, focus);

        popupClose = (Button) view.findViewById(R.id.closealertbutton);

        //set listeners for the button
        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClick();
            }
        });

    }


    public void OnClick() {

        // The isShowing check turns a repeated click, or a click after some other dismissal, into
        // a no-op.
        if(isShowing()){
            dismiss();
        }

    }






}
