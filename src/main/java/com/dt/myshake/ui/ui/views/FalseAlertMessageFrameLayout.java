/*
 * Draws a grey background with a white cross from corner to corner of the padded area, underneath
 * any child views.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import edu.berkeley.bsl.myshake.R;

public class FalseAlertMessageFrameLayout extends FrameLayout {

    private RectF innerRect = new RectF();
    private Paint linesPaint;
    private int bgColor;

    public FalseAlertMessageFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public FalseAlertMessageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FalseAlertMessageFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FalseAlertMessageFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // ViewGroups skip onDraw by default; this turns it on.
        this.setWillNotDraw(false);

        bgColor = ContextCompat.getColor(context, R.color.tabListGrey);
        linesPaint = new Paint();
        linesPaint.setStyle(Paint.Style.STROKE);
        // 3 dp in pixels: at a density of 2.0 the lines are 6 px wide.
        linesPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        linesPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Recomputed on every measure: a 300 x 200 view with 10 px padding on each side gets the
        // box (10, 10, 290, 190).
        innerRect.left = getPaddingLeft();
        innerRect.top = getPaddingTop();
        innerRect.right = getMeasuredWidth() - getPaddingRight();
        innerRect.bottom = getMeasuredHeight() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);

        // Top-left to bottom-right, then bottom-left to top-right; children are drawn after onDraw
        // returns, so they sit over the cross.
        canvas.drawLine(innerRect.left, innerRect.top, innerRect.right, innerRect.bottom, linesPaint);
        canvas.drawLine(innerRect.left, innerRect.bottom, innerRect.right, innerRect.top, linesPaint);

        super.onDraw(canvas);
    }

}
