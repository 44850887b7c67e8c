/*
 * Draws a fixed background grid of 31 horizontal lines with seven y-axis labels from 1.5 to -1.5,
 * one label on every fifth line. onMeasure works out the sizes that depend on the view height, and
 * onDraw reads them when drawing. The protected getters expose the left offset, pixels per unit
 * and the y of the zero line, so anything drawn on top can map a value v to the y coordinate
 * getZeroYCoord() - v * getYScale().
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GraphView extends View {
    private Paint linePaint;
    private Paint textPaint;

    /**
     * One label per fifth grid line: onDraw reads index i / 5 for i = 0, 5, … 30, so seven entries
     * are needed for 30 intervals.
     */
    private String[] labels = new String[]{"1.5", "1.0", "0.5", "0", "-0.5", "-1.0", "-1.5"};
    private float offsetLeft;
    private float topBottomGridOffset;
    private float intervalHeight;
    private float yScale;
    private float yZeroCoord;
    private float labelTextHeight;

    private static final int INTERVALS_COUNT = 30;

    public GraphView(Context context) {
        super(context);
        init();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#d8d8d8"));
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Half the text height minus the descent is the shift from a line's y to a baseline that
        // centres the glyphs on that line.
        labelTextHeight = (textPaint.descent() - textPaint.ascent()) / 2 -
                textPaint.descent();
        // Leaves half a label's height plus 1sp above the top line and below the bottom line, so
        // the end labels are not clipped.
        topBottomGridOffset = labelTextHeight + getResources().getDisplayMetrics().scaledDensity;
        offsetLeft = 30 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float graphHeight = getMeasuredHeight() - topBottomGridOffset * 2;
        intervalHeight = graphHeight / INTERVALS_COUNT;
        // labels.length / 2 is integer division, giving 3, the span from 1.5 to -1.5. So yScale is
        // pixels per 1.0; for example, graphHeight 300 gives yScale 100 and intervalHeight 10, and
        // labels 50 px apart.
        yScale = graphHeight / (labels.length / 2);
        yZeroCoord = getMeasuredHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The labels are right-aligned, so this x is where they end: 8dp left of where the grid
        // lines start.
        float labelX = getOffsetLeft() - 8 * getResources().getDisplayMetrics().density;
        float currentYPos = topBottomGridOffset;
        for (int i = 0; i <= INTERVALS_COUNT; i++) {
            if (i % 5 == 0)
                canvas.drawText(labels[i / 5], labelX, currentYPos + labelTextHeight, textPaint);
            canvas.drawLine(getOffsetLeft(), currentYPos, getWidth(), currentYPos, linePaint);
            currentYPos += intervalHeight;
        }
    }

    protected float getOffsetLeft() {
        return offsetLeft;
    }

    protected float getYScale() {
        return yScale;
    }

    protected float getZeroYCoord() {
        return yZeroCoord;
    }

}
