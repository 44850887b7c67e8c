/*
 * Inflates view_damage and shows four damage categories, in the order none, minor, substantial,
 * destroyed. The data appears as a pie chart plus a legend with a colored dot and a count for each
 * category. setParams replaces the color and value arrays and refreshes the chart, counts and dots
 * together. The constructors do the same with the built-in defaults. Index i in both arrays always
 * refers to the same category.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import edu.berkeley.bsl.myshake.R;

public class DamageLayout extends LinearLayout {

    /**
     * The default palette has one color per category, in the same order as the count views.
     */
    private int colors[] = new int[] {
            Color.parseColor("#dcdbdb"),
            Color.parseColor("#aeaeae"),
            Color.parseColor("#959494"),
            Color.parseColor("#7f7f7f")
    };

    /**
     * With the all-zero defaults, the chart takes its zero-total branch and fills with the first
     * color.
     */
    private int values[] = new int[] {
            0, 0, 0, 0
    };


    private DamagePieChart diagram;

    private ImageView noneCircle;
    private TextView noneCount;

    private ImageView minorCircle;
    private TextView minorCount;

    private ImageView substantialCircle;
    private TextView substantialCount;

    private ImageView destroyedCircle;
    private TextView destroyedCount;

    public DamageLayout(Context context) {
        super(context);
        init(context);
    }

    public DamageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DamageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this LinearLayout, which is what
        // lets the findViewById calls below find them.
        inflater.inflate(R.layout.view_damage, this, true);

        diagram = (DamagePieChart) findViewById(R.id.diagram);

        noneCircle = (ImageView) findViewById(R.id.noneCircle);
        noneCount = (TextView) findViewById(R.id.noneCount);

        minorCircle = (ImageView) findViewById(R.id.minorCircle);
        minorCount = (TextView) findViewById(R.id.minorCount);

        substantialCircle = (ImageView) findViewById(R.id.substantialCircle);
        substantialCount = (TextView) findViewById(R.id.substantialCount);

        destroyedCircle = (ImageView) findViewById(R.id.destroyedCircle);
        destroyedCount = (TextView) findViewById(R.id.destroyedCount);

        // Runs once here, so a newly built view shows the defaults before any setParams call.
        updateData();
    }

    /**
     * Both arrays are stored by reference and need at least four entries, because updateData reads
     * indices 0 to 3 and a shorter array throws ArrayIndexOutOfBoundsException. Extra values still
     * reach the pie chart but not the legend. In that case colors must be at least as long as
     * values, since the chart reads colors[i] for every value.
     */
    public void setParams(int[] colors, int[] values) {
        this.colors = colors;
        this.values = values;
        updateData();
    }

    private void updateData() {
        diagram.setValues(values);
        diagram.setColors(colors);

        // The chart's setters only store the arrays, so this is the one refresh request made for
        // the chart here.
        diagram.requestLayout();

        noneCount.setText(String.valueOf(values[0]));
        minorCount.setText(String.valueOf(values[1]));
        substantialCount.setText(String.valueOf(values[2]));
        destroyedCount.setText(String.valueOf(values[3]));

        noneCircle.setImageBitmap(createColoredCircle(colors[0]));
        minorCircle.setImageBitmap(createColoredCircle(colors[1]));
        substantialCircle.setImageBitmap(createColoredCircle(colors[2]));
        destroyedCircle.setImageBitmap(createColoredCircle(colors[3]));
    }

    /**
     * Builds a square bitmap whose side is margin_16 and fills a circle of radius margin_8
     * centered at (margin_8, margin_8). If margin_16 is twice margin_8, for example 32 and 16 px,
     * the circle touches all four edges. Each update creates four new bitmaps.
     */
    private Bitmap createColoredCircle(int color) {
        Bitmap bitmap = Bitmap.createBitmap(getResources().getDimensionPixelSize(R.dimen.margin_16),
                getResources().getDimensionPixelSize(R.dimen.margin_16), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(getResources().getDimensionPixelSize(R.dimen.margin_8),
                getResources().getDimensionPixelSize(R.dimen.margin_8),
                getResources().getDimensionPixelSize(R.dimen.margin_8), paint);

        return bitmap;
    }
}
