/*
 * A popup alert that closes when its close button is tapped or when a countdown runs out one
 * minute after a given event time. Call start after construction to arm the countdown; until then
 * only the close button can dismiss the popup.
 */
package com.dt.myshake.ui.ui.base;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import edu.berkeley.bsl.myshake.R;

import org.ntpsync.util.Log;

public class AlertPopUpView extends PopupWindow {
    private long eventTime;
    private long timeSpan;
    private CountDownTimer countDownTimer;
    ImageView closeButton;

    public AlertPopUpView(View contentView, int width, int height, boolean focus) {
        super(contentView, width, height, focus);
        // The content view must contain a view with id close_button, otherwise the lookup returns
        // null and the next line throws.
        closeButton = contentView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClick();
            }
        });
    }

    public void start(long eventTime) {
        this.eventTime = eventTime;
        // This is the time left until one minute past the event. For example, an event 20000 ms
        // ago gives 40000 ms, about 40 one-second ticks before dismissal. An event more than a
        // minute old gives zero or less, and CountDownTimer then calls onFinish at once.
        timeSpan = this.eventTime + 60000 - System.currentTimeMillis();

        countDownTimer = new CountDownTimer(timeSpan, 1000) {
            @Override
            public void onTick(long l) {
                Log.d("AlertPopupView", String.valueOf(l));
            }

            @Override
            public void onFinish() {
                AlertPopUpView.this.dismiss();
            }
        };
        countDownTimer.start();
    }

    public void OnClick() {
        // The check keeps a tap from calling dismiss again on a popup that is no longer showing.
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
