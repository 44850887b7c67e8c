/*
 * Custom View that plots three sensor axes as blue, red and green polylines. reDraw rebuilds the
 * paths from a sample list, placing the newest sample at the right edge and stepping one pixel
 * left per older sample, then invalidates the view. onDraw strokes only the paths whose flags are
 * set. setLines and setHeightMultiplier take effect on the next reDraw, and they do not redraw the
 * view themselves.
 */
package com.dt.myshake.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GraphView extends View {

    private Bitmap  mBitmap;
    private Canvas  mCanvas;
    /**
     * The x trace is drawn 40 px above the vertical midline, while the y and z traces are centred
     * on it.
     */
    private final int xOffset = 40;

    private Path xPath;
    private Path yPath;
    private Path zPath;

    private Paint xPaint;
    private Paint yPaint;
    private Paint zPaint;

    Context context;

    /**
     * Pixels per sensor unit applied to every sample value; defaults to 2.
     */
    private double hFactor = 2;
    private int width, height;

    private boolean bX, bY, bZ;

    public GraphView(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;

        /* Paths for x, y, z */
        xPath = new Path();
        yPath = new Path();
        zPath = new Path();

        /* Paints for x, y, z */
        xPaint = new Paint();
        xPaint.setAntiAlias(true);
        xPaint.setColor(0xFF0000FF);
        xPaint.setStrokeJoin(Paint.Join.ROUND);
        xPaint.setStyle(Paint.Style.STROKE);
        xPaint.setStrokeWidth(3);

        yPaint = new Paint();
        yPaint.setAntiAlias(true);
        yPaint.setColor(0xFFFF0000);
        yPaint.setStyle(Paint.Style.STROKE);
        yPaint.setStrokeWidth(3);

        zPaint = new Paint();
        zPaint.setAntiAlias(true);
        zPaint.setColor(0xFF00FF00);
        zPaint.setStyle(Paint.Style.STROKE);
        zPaint.setStrokeWidth(3);


        /* Draw the lines by default */
        bX = true; bY = true; bZ = true;
    }

    /**
     * Records the size used by reDraw; a reDraw before the first layout sees a width and height of
     * 0.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bX) {
            canvas.drawPath(xPath, xPaint);
        }
        if (bY) {
            canvas.drawPath(yPath, yPaint);
        }
        if (bZ) {
            canvas.drawPath(zPath, zPaint);
        }
    }

    /**
     * Flags are read both when the paths are built and when they are drawn, so a disabled axis is
     * skipped in both places.
     */
    public void setLines(boolean x, boolean y, boolean z) {
        bX = x;
        bY = y;
        bZ = z;
    }

    public void setHeightMultiplier(double num) {
        hFactor = num;
    }

    public void clearCanvas()
    {
        xPath.reset();
        yPath.reset();
        zPath.reset();
        invalidate();
    }

    /**
     * Example with width 300, height 200 and hFactor 2: a newest X of 10 plots at 100+20-40=80,
     * and a Y of 10 plots at 100-20=80 because Y is negated. An empty list throws when any axis is
     * enabled.
     */
    public int reDraw(ArrayList<SensorComponents> list) {

        xPath.reset();
        yPath.reset();
        zPath.reset();

        int x=1;

        int len = list.size();

        /* Start each line at the right edge with the newest sample */
        if (bX) {
            xPath.moveTo(width, (int)(height/2 + (int)(list.get(len-1).getX()*hFactor) - xOffset));
        }
        if (bY) {
            yPath.moveTo(width, (int)(height/2 + (int)(list.get(len-1).getY()*-hFactor)));
        }
        if (bZ) {
            zPath.moveTo(width, (int)(height/2 + (int)(list.get(len-1).getZ()*hFactor)));
        }

        int i;
        // x counts pixels from the right edge. Index 0 is never plotted, and the loop stops once
        // the trace reaches the left edge.
        for (i = len - 2; i > 0 && x<width; i--, x++) {
            int j = width - x;
            int k = 0;
            if (bX) {
                k = (int)(height/2 + (int)(list.get(i).getX()*hFactor - xOffset));
                xPath.lineTo(j, k);
            }
            if (bY) {
                k = (int)(height/2 + (int)(list.get(i).getY()*-hFactor));
                yPath.lineTo(j, k);
            }
            if (bZ) {
                k = (int)(height/2 + (int)(list.get(i).getZ()*hFactor));
                zPath.lineTo(j, k);
            }
        }

        // Schedules onDraw so the rebuilt paths appear on screen.
        invalidate();

        // Returns the index where plotting stopped: 0 if the list ran out, -1 for a single sample,
        // or a higher index when the view width ran out first.
        return i;
    }
}
