/*
 * A breakdown of five counts, from "none" to "severe", shown as a number plus a solid-color bar
 * whose width is that count's share of the total. setParams stores the arrays and their sum, and
 * updateData sets the texts at once and registers a global-layout callback. That callback measures
 * the available bar width from noneProgress on its first run and then sets every bar bitmap. Both
 * arrays are read at indices 0 to 4, so each needs at least five entries.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import edu.berkeley.bsl.myshake.R;

public class ShakingLayout extends LinearLayout {

    private TextView noneCount, lightCount, moderateCount, strongCount, severeCount;
    private ImageView noneProgress, lightProgress, moderateProgress, strongProgress, severeProgress;

    /**
     * Default bar colors, gray shades from light to dark, replaced by setParams.
     */
    private int[] colors = {Color.parseColor("#dcdbdb"),
            Color.parseColor("#c3c3c3"),
            Color.parseColor("#aeaeae"),
            Color.parseColor("#a9a9a9"),
            Color.parseColor("#7f7f7f")};

    private int[] values = {0, 0, 0, 0, 0};

    /**
     * fullWidth of -1 means the bar width has not been measured yet; totalSum is the divisor for
     * each bar's share.
     */
    private int fullWidth = -1, totalSum = 0;

    public ShakingLayout(Context context) {
        super(context);
        init(context);
    }

    public ShakingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShakingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_shaking, this, true);

        noneCount = (TextView) findViewById(R.id.noneCount);
        noneProgress = (ImageView) findViewById(R.id.noneProgress);

        lightCount = (TextView) findViewById(R.id.lightCount);
        lightProgress = (ImageView) findViewById(R.id.lightProgress);

        moderateCount = (TextView) findViewById(R.id.moderateCount);
        moderateProgress = (ImageView) findViewById(R.id.moderateProgress);

        strongCount = (TextView) findViewById(R.id.strongCount);
        strongProgress = (ImageView) findViewById(R.id.strongProgress);

        severeCount = (TextView) findViewById(R.id.severeCount);
        severeProgress = (ImageView) findViewById(R.id.severeProgress);

        // Runs with all-zero values, so each bar starts at the minimum width.
        updateData();
    }

    public void setParams(int[] colors, int[] values) {
        // The given arrays themselves are stored, not copies.
        this.values = values;
        this.colors = colors;
        // Reset before summing so repeated calls do not add to the old total.
        totalSum = 0;
        for (int value : values) {
            totalSum += value;
        }
        updateData();

        noneCount.setTextColor(Color.parseColor("#4a4a4a"));
        lightCount.setTextColor(Color.parseColor("#4a4a4a"));
        moderateCount.setTextColor(Color.parseColor("#4a4a4a"));
        strongCount.setTextColor(Color.parseColor("#4a4a4a"));
        severeCount.setTextColor(Color.parseColor("#4a4a4a"));
    }

    private void updateData() {
        // The bitmaps need fullWidth, which is known only after layout, so they are created inside
        // the layout callback.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (fullWidth == -1) {
                    // The usable bar width is the first row's measured width minus the space kept
                    // for the count text.
                    fullWidth = noneProgress.getMeasuredWidth() - getResources().getDimensionPixelSize(R.dimen.shaking_text_width);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noneProgress.getLayoutParams();
                    // After measuring, the first bar switches to wrap content so it sizes to its
                    // bitmap like the other rows.
                    params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    noneProgress.setLayoutParams(params);
                    // The listener is removed only in the measuring branch.
                    ShakingLayout.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                noneProgress.setImageBitmap(createColoredRectangle(colors[0], values[0]));
                lightProgress.setImageBitmap(createColoredRectangle(colors[1], values[1]));
                moderateProgress.setImageBitmap(createColoredRectangle(colors[2], values[2]));
                strongProgress.setImageBitmap(createColoredRectangle(colors[3], values[3]));
                severeProgress.setImageBitmap(createColoredRectangle(colors[4], values[4]));
            }
        });

        noneCount.setText(String.valueOf(values[0]));
        lightCount.setText(String.valueOf(values[1]));
        moderateCount.setText(String.valueOf(values[2]));
        strongCount.setText(String.valueOf(values[3]));
        severeCount.setText(String.valueOf(values[4]));
    }

    private Bitmap createColoredRectangle(int color, int value) {
        float width;
        // With no data every bar shows just the minimum width, which also avoids dividing by zero.
        if (totalSum == 0) {
            width = getResources().getDimensionPixelSize(R.dimen.margin_2);
        } else {
            // Example: fullWidth 600 px, value 3 and total 12 give 600 × 0.25 = 150 px plus the
            // minimum width.
            width = fullWidth * ((value * 1f) / totalSum) + getResources().getDimensionPixelSize(R.dimen.margin_2);
        }
        // The width is truncated to whole pixels, and the height comes from a fixed dimension.
        Bitmap bitmap = Bitmap.createBitmap((int) width, getResources().getDimensionPixelSize(R.dimen.margin_16), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
