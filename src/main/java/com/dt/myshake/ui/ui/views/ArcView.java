/*
 * Fills a shape in the accessGreen color across the full width of the view. The shape is a cubic
 * curve from the top-left corner that dips toward the bottom middle and rises to the top-right,
 * closed along the top edge. The path is rebuilt from the current size on every draw.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import edu.berkeley.bsl.myshake.R;

/**
 * Class to draw the arc more easily
 */
public class ArcView extends View {

    private Path arcPath = new Path();
    private Paint paint = new Paint();

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.accessGreen, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // Clearing the path is needed because otherwise each draw would append another copy of the
        // shape.
        arcPath.reset();
        arcPath.moveTo(0f, 0f);
        // width/2 uses integer division, so a 301×100 view puts the control point at (150,100).
        // The curve itself is lowest at 3/8 of the height, 37.5 px here, because control points
        // pull the curve but lie off it.
        arcPath.cubicTo(0f, 0f, width/2, height, width, 0f);
        arcPath.close();
        canvas.drawPath(arcPath, paint);
    }
}
