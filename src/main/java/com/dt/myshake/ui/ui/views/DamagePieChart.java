/*
 * Draws a donut chart. Each value gets a slice proportional to its share of the total, starting at
 * twelve o'clock and going clockwise, and a white circle is then painted over the middle.
 * setValues and setColors must both be called before the first draw, with at least as many colors
 * as values. The slice bounds are only known after the first layout pass.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class DamagePieChart extends View {

    private Paint paint;
    private Paint innerPaint;
    private RectF box;

    private int colors[];

    private int values[];

    public DamagePieChart(Context context) {
        super(context);
        init();
    }

    public DamagePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        innerPaint = new Paint();
        innerPaint.setColor(0xFFFFFFFF);
        innerPaint.setStyle(Paint.Style.FILL);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The 5 px inset on each side is half of the stroke width of 10, so the stroked
                // slice edges stay inside the view.
                box = new RectF(5,5,getMeasuredWidth()-5, getMeasuredHeight()-5);
                // The listener is removed after the first layout, so box keeps the first measured
                // size and a later resize does not update it.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startAngle = 0;
        int total = 0;
        for (int value: values) {
            total+=value;
        }

        // With all values zero, the angle formula would be 360f/0 * 0, which gives NaN. Instead,
        // the whole disc is filled with the first color.
        if (total == 0) {
            paint.setColor(colors[0]);
            canvas.drawArc(box, 0, 360, true, paint);
        } else {
            for (int i = 0; i < values.length; i++) {
                paint.setColor(colors[i]);
                // For example, values {1,1,2,0} give a total of 4, so the slices are 90, 90, 180
                // and 0 degrees. The -90 offset makes the first slice start at the top.
                float angle = 360f / total * values[i];
                canvas.drawArc(box, startAngle - 90, angle, true, paint);
                startAngle += angle;
            }
        }
        // The hole's radius is half the height minus 50 px, so on a square view the visible ring
        // is about 50 px thick.
        canvas.drawCircle(getMeasuredWidth()/2, getMeasuredHeight()/2, getMeasuredHeight()/2 - 50, innerPaint);

    }
}
