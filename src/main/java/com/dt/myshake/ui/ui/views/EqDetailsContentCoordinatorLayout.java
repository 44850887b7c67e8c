/*
 * Frame layout for an earthquake details screen that keeps a floating button container just above
 * a legend at the bottom of the screen and slides a content panel in below it or off the screen.
 * While the panel is visible the layout grows taller than the screen by the panel's height minus
 * the legend and its bottom margin, giving the panel room below the container; once hidden it
 * measures normally. Every position is derived from the display height read once at inflation.
 */
package com.dt.myshake.ui.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.R;

public class EqDetailsContentCoordinatorLayout extends FrameLayout {

    View contentView;
    View legendView;
    View fabContainer;

    private int screenHeight;

    public EqDetailsContentCoordinatorLayout(Context context) {
        super(context);
    }

    public EqDetailsContentCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqDetailsContentCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EqDetailsContentCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The legend must sit in a RelativeLayout, since its params are cast to
        // RelativeLayout.LayoutParams when measuring and laying out.
        contentView = findViewById(R.id.content);
        legendView = findViewById(edu.berkeley.bsl.myshake.R.id.legend_view);
        fabContainer = findViewById(edu.berkeley.bsl.myshake.R.id.fab_container);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(contentView.getVisibility() == VISIBLE) {
            // E.g. screen 2000, content 800, legend 100 and margin 20 give 2000 + 800 - 100 - 20 =
            // 2680.
            int height = screenHeight + contentView.getMeasuredHeight() - legendView.getMeasuredHeight() - ((RelativeLayout.LayoutParams)legendView.getLayoutParams()).bottomMargin;
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Overrides the frame's own placement: with screen 2000, legend 100, margin 20 and
        // container 150, top is 1730 and bottom 1880.
        fabContainer.setTop(screenHeight - legendView.getMeasuredHeight() - ((RelativeLayout.LayoutParams)legendView.getLayoutParams()).bottomMargin - fabContainer.getMeasuredHeight());
        fabContainer.setBottom(fabContainer.getTop() + fabContainer.getMeasuredHeight());
    }

    public void hideContentAnimated() {
        // Slides the panel down to the screen's bottom edge while fading it out over 500 ms, and
        // marks it gone only at the end so onMeasure then stops adding its height.
        contentView.animate()
                .y(screenHeight)
                .alpha(0.0f)
                .setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator))
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        contentView.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    public void showContentAnimated() {
        // Slides the panel up to just below the container, e.g. 1880, while fading in; it turns
        // visible at the start so it is drawn and measured during the slide.
        contentView.animate()
                .y(fabContainer.getBottom())
                .alpha(1.0f)
                .setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator))
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        contentView.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }
}
