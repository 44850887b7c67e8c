/*
 * Draws a horizontal strip of equal-width blocks, one per colour in MapUtils.colors, in array
 * order from left to right.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dt.myshake.ui.utils.MapUtils;

public class EarthquakeLegendView extends View {

    private Paint paint;

    public EarthquakeLegendView(Context context) {
        super(context);
        init();
    }

    public EarthquakeLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a width of 305 with 6 colours gives 50 px blocks ending at 300,
        // leaving 5 px unpainted.
        int paddingPerElement = getMeasuredWidth() / MapUtils.colors.length;

        for(int i = 0; i < MapUtils.colors.length; i++) {
            paint.setColor(MapUtils.colors[i]);
            // Blocks start 10 px down and reach the bottom; the 10 px stroke spreads each block 5
            // px past its bounds, so each later block covers the overlap.
            canvas.drawRect(paddingPerElement * i, 10, paddingPerElement * (i + 1), getMeasuredHeight(), paint);
        }
    }
}
