/*
 * A MapView for use inside a ScrollView. On touch down it asks the nearest ScrollView ancestor to
 * stop intercepting, so drags pan the map instead of scrolling the page, and on touch up it allows
 * interception again. It also measures itself with the screen height as its height size.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class NestedInScrollMapView extends MapView {
    public NestedInScrollMapView(Context context) {
        super(context);
    }

    public NestedInScrollMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedInScrollMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestedInScrollMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without this, the ScrollView would take vertical drags away from the map after
                // the first few moves.
                ScrollView parent = getScrollViewParent(getParent());
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
                parent = getScrollViewParent(getParent());
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The event always reaches MapView, so panning and zooming still work.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getResources().getDisplayMetrics().heightPixels;
        // Keeps the parent's mode and swaps in the screen height in pixels. Under EXACTLY the map
        // is a full screen tall; under AT_MOST it is at most that.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The first view checked is the grandparent of the map, because the method tests
     * view.getParent() rather than view itself. It returns null once the parent chain runs out.
     */
    private static ScrollView getScrollViewParent(ViewParent view) {
        if (view == null) return null;
        if (view.getParent() instanceof ScrollView) {
            return (ScrollView) view.getParent();
        } else {
            return getScrollViewParent(view.getParent());
        }
    }
}
