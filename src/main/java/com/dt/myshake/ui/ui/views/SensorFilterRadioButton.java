/*
 * A radio button that paints a pill-shaped background and a round marker underneath the normal
 * radio-button drawing. onMeasure turns the measured size into the full-view rectangle, the marker
 * radius and the marker's x position. onDraw reads those values and the color given to setColor,
 * swaps the fill colors by checked state, and then lets the superclass draw on top.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import edu.berkeley.bsl.myshake.R;

public class SensorFilterRadioButton extends AppCompatRadioButton {

    private RectF buttonArea;
    private Paint circlePaint;
    private Paint ovalPaint;
    private Paint textPaint;
    private int buttonCircleRadius;
    /**
     * sidePadding is both the right padding applied in onMeasure and the marker's center x in
     * onDraw; color stays 0 until setColor is called.
     */
    private int sidePadding, color;

    public SensorFilterRadioButton(Context context) {
        super(context);
        init();
    }

    public SensorFilterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Without this the framework may skip onDraw, and neither the pill nor the marker would
        // appear.
        setWillNotDraw(false);
        buttonArea = new RectF();
        ovalPaint = new Paint();
        ovalPaint.setStyle(Paint.Style.FILL);
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 18 scaled pixels, so the size follows the user's font-size setting.
        textPaint.setTextSize(18f * metrics.scaledDensity);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        buttonArea.left = 0;
        buttonArea.top = 0;
        buttonArea.right = getMeasuredWidth();
        buttonArea.bottom = getMeasuredHeight();

        // Marker radius is half the height left after a top margin is taken off both top and
        // bottom, e.g. height 100 px and margin 10 px give (100 - 20) / 2 = 40.
        buttonCircleRadius = (getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.sensor_button_margin_top) * 2) / 2;

        float padding = (getResources().getDisplayMetrics().density * 53);
        if (padding < getMeasuredWidth()) {
            // With density 2, 53 dp is 106 px; at width 300 px and radius 40 this gives (300 -
            // 106) / 2 - 40 = 57, used as right padding and as the marker's center x.
            sidePadding = (int) ((getMeasuredWidth() - padding) / 2) - buttonCircleRadius;
            setPadding(0, getPaddingTop(), sidePadding, getPaddingBottom());
        } else {
            sidePadding = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isChecked()) {
            circlePaint.setColor(Color.WHITE);
            ovalPaint.setColor(color);
            textPaint.setColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
        } else {
            circlePaint.setColor(color);
            ovalPaint.setColor(Color.TRANSPARENT);
            textPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.tabLogGrey, null));
        }

        // Checked buttons fill the whole view with the axis color, while unchecked ones draw a
        // transparent pill and show the color only in the marker.
        canvas.drawRoundRect(buttonArea, getMeasuredHeight(), getResources().getDimensionPixelSize(R.dimen.margin_36), ovalPaint);

        canvas.drawCircle(sidePadding, getMeasuredHeight() / 2, buttonCircleRadius, circlePaint);

        // The superclass draws last, so its content sits above the pill and the marker.
        super.onDraw(canvas);
    }
}
