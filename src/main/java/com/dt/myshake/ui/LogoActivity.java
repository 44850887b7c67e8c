/*
 * Splash screen that keeps two logo images hidden, fades them in after one second, then opens
 * SensorActivity and closes itself after two and a half seconds. Both steps run from one Timer
 * whose tasks execute off the UI thread. onDestroy cancels the Timer so neither step fires after
 * the activity is gone.
 */
package com.dt.myshake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import edu.berkeley.bsl.myshake.R;

import java.util.Timer;
import java.util.TimerTask;

public class LogoActivity extends BaseActivity implements Animation.AnimationListener {

    private ImageView BSLLogo, TMLogo;
    /**
     * Both delays are in milliseconds and measured from onCreate, not from each other, so the
     * hand-off comes 1500 ms after the fade starts.
     */
    private final int startFadeTime = 1000;
    private final int logoTime = 2500;
    public Timer transitionTimer;
    public Animation fadeIn, fadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logo);

        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);

        TMLogo = new ImageView(this);
        TMLogo = (ImageView) findViewById(R.id.TMView);
        // Alpha 0 hides the logo while keeping it in the layout, so the later fade-in only needs
        // to restore alpha and start the animation.
        TMLogo.setAlpha(0.0f);

        BSLLogo = (ImageView) findViewById(R.id.BSLView);
        BSLLogo.setAlpha(0.0f);

        final Runnable setImageRunnable = new Runnable() {

            public void run() {
                TMLogo.setAlpha(1.0f);
                TMLogo.setVisibility(View.VISIBLE);
                TMLogo.startAnimation(fadeIn);
                TMLogo.bringToFront();

                BSLLogo.setAlpha(1.0f);
                BSLLogo.setVisibility(View.VISIBLE);
                BSLLogo.startAnimation(fadeIn);
                BSLLogo.bringToFront();
            }
        };

        transitionTimer = new Timer();
        transitionTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Timer tasks run on a background thread, which may not change views, so the view
                // updates are posted to the UI thread.
                runOnUiThread(setImageRunnable);
            }

        }, startFadeTime);

        transitionTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                Intent i = new Intent(LogoActivity.this, SensorActivity.class);
                startActivity(i);
                finish();
                // This swaps the default window transition for the fade animations when
                // SensorActivity starts and this activity finishes.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);

            }

        }, logoTime);


    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops any task still pending. For example, leaving within the first second
        // skips both the fade and the launch of SensorActivity.
        transitionTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == fadeOut) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
