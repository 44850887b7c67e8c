/*
 * Popup that shows a title and body from its content view. Tapping the close icon or the
 * popup_outside layout routes to OnClick, which dismisses the popup. The content view must contain
 * popup_title, popup_body, popup_close and popup_outside.
 */
package com.dt.myshake.ui.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import edu.berkeley.bsl.myshake.R;

public class PopupInfoWindow extends PopupWindow {

    TextView popupTitle;
    TextView popupBody;
    ImageView popupClose;
    LinearLayout popupOutside;
    private PopupWindow popupWindow;

    public PopupInfoWindow(View view, int width, int height, boolean focusable) {
        super(view, width, height, focusable);

        popupTitle = view.findViewById(R.id.popup_title);
        popupBody = view.findViewById(R.id.popup_body);
        popupClose = view.findViewById(R.id.popup_close);
        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClick();
            }
        });

        popupOutside = view.findViewById(R.id.popup_outside);
        popupOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClick();
            }
        });
    }

    /**
     * setTitle and setBody only change the text views, so they work whether or not the popup is
     * showing.
     */
    public void setTitle(String text) {
        popupTitle.setText(text);
    }

    public void setBody(String text) {
        popupBody.setText(text);
    }

    /**
     * The isShowing check makes a second call, or a call before the popup is shown, do nothing.
     */
    public void OnClick() {
        if (this.isShowing()) {
            this.dismiss();
        }

    }


}
