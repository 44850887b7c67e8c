/*
 * Draws a horizontal strip of ten equal blocks, one per fixed color, from left to right in array
 * order, each spanning the full measured height.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DamageLegendView extends View {

    private int colors[] = new int[] {
            Color.parseColor("#4632ff"),
            Color.parseColor("#6656f6"),
            Color.parseColor("#8d81ec"),
            Color.parseColor("#a298e5"),
            Color.parseColor("#beb7dd"),
            Color.parseColor("#fed19d"),
            Color.parseColor("#feb07a"),
            Color.parseColor("#fe9059"),
            Color.parseColor("#fd6e34"),
            Color.parseColor("#fd3d01")
    };

    private Paint paint;

    public DamageLegendView(Context context) {
        super(context);
        init();
    }

    public DamageLegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // A stroke width of 10 with FILL_AND_STROKE spreads each rectangle 5 px past its edges. As
        // a result, neighbouring blocks overlap and the outer blocks reach 5 px beyond the strip's
        // ends.
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The block width uses integer division. A 1005 px view gives 100 px blocks, so drawing
        // stops at 1000 px and the last 5 px get no color.
        int width = getMeasuredWidth()/colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(width*i,0,width*(i+1), getMeasuredHeight(),paint);
        }
    }
}
