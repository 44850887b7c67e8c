/*
 * Fills a white triangle along the bottom edge of the view, giving it a slanted lower boundary.
 * The triangle runs from the bottom-left corner to a point 12% of the height above the
 * bottom-right corner, then down to that corner. The path is rebuilt from the measured size in
 * onMeasure and filled in onDraw.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MyPageHeaderBackgroundView extends View {

    private Paint paint;
    private Path path;

    /**
     * Every constructor creates the path before init, because onMeasure resets it and so needs it
     * to exist.
     */
    public MyPageHeaderBackgroundView(Context context) {
        super(context);
        path = new Path();
        init();
    }

    public MyPageHeaderBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        init();
    }

    public MyPageHeaderBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        init();
    }

    public MyPageHeaderBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        path = new Path();
        init();
    }

    private void init() {
        // Clears the skip-drawing flag so onDraw is called and the path gets filled.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure can run several times; drop the previous triangle
        path.reset();
        path.moveTo(0, getMeasuredHeight());
        // For a height of 200 this point is at y = 176, so the slant rises 24 px across the full
        // width.
        path.lineTo(getMeasuredWidth(), getMeasuredHeight() - getMeasuredHeight() * 0.12f);
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
