/*
 * A small dot that paints in accessGreen when active or in colorInactive otherwise, and it starts
 * inactive. setActive and setInactive only swap the current paint and do not invalidate, so the
 * new color appears on the next redraw.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import edu.berkeley.bsl.myshake.R;

public class CircleView extends View {

    private int active;
    private int inactive;
    private Paint activePaint;
    private Paint inactivePaint;
    private Paint currentPaint;
    private String color;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colors are resolved before init runs, because init builds the two paints from them.
        active = getResources().getColor(R.color.accessGreen, null);
        inactive = getResources().getColor(R.color.colorInactive, null);
        init();
    }

    public void setActive() {
        currentPaint = activePaint;
    }

    public void setInactive() {
        currentPaint = inactivePaint;
    }

    private void init() {
        activePaint = new Paint();
        activePaint.setColor(active);

        inactivePaint = new Paint();
        inactivePaint.setColor(inactive);

        currentPaint = inactivePaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The center (8,8) and radius 8 are fixed pixel values, so the dot is 16 px across
        // whatever the view's size or screen density.
        canvas.drawCircle(8f, 8f, 8f, currentPaint);
    }
}
