/*
 * A scrolling line chart of acceleration samples from the last 20 seconds, drawn on GraphView's
 * axes. addPoint appends a sample and drops those older than the window from the head, so points
 * stays in arrival order. onMeasure converts the usable width into pixels per millisecond. onDraw
 * places each sample by its age relative to now, with now at the right edge, and joins consecutive
 * samples for each axis enabled in the mask from setAxisVisibility.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.dt.myshake.ui.data.SensorPoint;

import edu.berkeley.bsl.myshake.R;

import java.util.LinkedList;
import java.util.ListIterator;

public class SensorView extends GraphView {
    /**
     * Width of the visible time window, 20 seconds.
     */
    private static final long TIME_FRAME_MILLIS = 20000;

    private Paint xPaint;
    private Paint yPaint;
    private Paint zPaint;
    /**
     * Bit 0x1 shows X, 0x2 shows Y, 0x4 shows Z; the default 0 hides all three.
     */
    private int axisVisibilityMask;
    private LinkedList<SensorPoint> points = new LinkedList<>();
    private float pixelsPerMillis;
    public SensorView(Context context) {
        super(context);
        init();
    }

    public SensorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.points = new LinkedList<>();
        this.xPaint = new Paint();
        xPaint.setAntiAlias(true);
        xPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_x, null));
        xPaint.setStrokeJoin(Paint.Join.ROUND);
        xPaint.setStyle(Paint.Style.STROKE);
        xPaint.setStrokeWidth(5);

        this.yPaint = new Paint();
        yPaint.setAntiAlias(true);
        yPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_y, null));
        yPaint.setStyle(Paint.Style.STROKE);
        yPaint.setStrokeWidth(5);

        this.zPaint = new Paint();
        zPaint.setAntiAlias(true);
        zPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_z, null));
        zPaint.setStyle(Paint.Style.STROKE);
        zPaint.setStrokeWidth(5);
    }

    public void addPoint(SensorPoint point) {
        // Anything older than this cutoff would fall left of the plot area.
        long oldestDisplayedPointTime = System.currentTimeMillis() - TIME_FRAME_MILLIS;
        if (oldestDisplayedPointTime > point.getTime()) {
            return;
        }
        points.add(point);
        // Only the head is checked, so this relies on samples being added oldest first; a late,
        // older sample in the middle would stay.
        while (!points.isEmpty() && oldestDisplayedPointTime > points.getFirst().getTime()) {
            points.removeFirst();
        }
    }

    public void setAxisVisibility(int axisVisibilityMask) {
        this.axisVisibilityMask = axisVisibilityMask;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: width 1080 px and left offset 80 px give 1000 / 20000 = 0.05 px per ms, so one
        // second spans 50 px.
        pixelsPerMillis = (getMeasuredWidth() - getOffsetLeft()) / (float) TIME_FRAME_MILLIS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each axis is tested against its own bit, so any combination of axes can be shown at
        // once.
        boolean showX = (axisVisibilityMask & 0x1) > 0;
        boolean showY = (axisVisibilityMask & 0x2) > 0;
        boolean showZ = (axisVisibilityMask & 0x4) > 0;
        if (!points.isEmpty()) {
            SensorPoint currentPoint = points.getFirst();
            long nowMillis = System.currentTimeMillis();

            // Starting at index 1 pairs every sample with the one before it; a list with one point
            // draws nothing.
            ListIterator<SensorPoint> pointsIterator = points.listIterator(1);
            while (pointsIterator.hasNext()) {
                SensorPoint pointOnTheLeft = currentPoint;
                SensorPoint pointOnTheRight = pointsIterator.next();

                // Example: width 1080 px at 0.05 px/ms, a sample 4000 ms old lands at 1080 - 200 =
                // 880; one exactly 20 s old lands at x = 80, the left offset.
                float leftPointXOnScreen = getMeasuredWidth() - (nowMillis - pointOnTheLeft.getTime()) * pixelsPerMillis;
                float rightPointXOnScreen = getMeasuredWidth() - (nowMillis - pointOnTheRight.getTime()) * pixelsPerMillis;

                if (showX) {
                    drawAccelerationLine(canvas, leftPointXOnScreen, pointOnTheLeft.getGX(), rightPointXOnScreen, pointOnTheRight.getGX(), xPaint);
                }
                if (showY) {
                    drawAccelerationLine(canvas, leftPointXOnScreen, pointOnTheLeft.getGY(), rightPointXOnScreen, pointOnTheRight.getGY(), yPaint);
                }
                if (showZ) {
                    drawAccelerationLine(canvas, leftPointXOnScreen, pointOnTheLeft.getGZ(), rightPointXOnScreen, pointOnTheRight.getGZ(), zPaint);
                }
                currentPoint = pointOnTheRight;
            }
        }
    }

    private void drawAccelerationLine(Canvas canvas, float leftCurrentX, float leftCurrentY, float rightCurrentX, float rightCurrentY, Paint paint) {
        // Value is placed through GraphView's zero line and Y scale; screen y grows downward.
        canvas.drawLine(leftCurrentX, getZeroYCoord() - leftCurrentY * getYScale(), rightCurrentX, getZeroYCoord() - rightCurrentY * getYScale(), paint);
    }
}
