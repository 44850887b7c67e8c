/*
 * A radio group that inflates its own X, Y, Z and "all" buttons, gives the three axis buttons
 * their colors, and draws a rounded outline tinted by the checked button. Every button's check
 * change goes to onCheckedChangedRadio, which passes the newly checked button's id to the
 * SensorListener and requests a new layout. onDraw picks the stroke color, outlines strokeArea
 * (computed once after the first layout), and asks the axis buttons to lay out again. The listener
 * must be set before any button becomes checked, because the handler calls it without a null
 * check.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.res.ResourcesCompat;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ViewRadiogroupSensorBinding;

public class SensorFilterRadioGroup extends RadioGroup {

    private Paint strokePaint;
    private RectF strokeArea;

    ViewRadiogroupSensorBinding binding;

    RadioGroup radioGroup;
    SensorFilterRadioButton radioX;
    SensorFilterRadioButton radioY;
    SensorFilterRadioButton radioZ;
    RadioButton radioAll;

    private SensorFilterRadioGroup.SensorListener listener;


    public SensorFilterRadioGroup(Context context) {
        super(context);
        init(context);
    }

    public SensorFilterRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setListener(SensorFilterRadioGroup.SensorListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this group, so bind finds the child ids inside
        // it.
        View root = inflater.inflate(R.layout.view_radiogroup_sensor, this, true);

        binding = ViewRadiogroupSensorBinding.bind(root);
        radioGroup = binding.radioGroup;
        radioX = binding.radioX;
        radioY = binding.radioY;
        radioZ = binding.radioZ;
        radioAll = binding.radioAll;

        // All four buttons share one handler, so a selection change arrives as one false call for
        // the old button and one true call for the new one.
        radioAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onCheckedChangedRadio(compoundButton, b);
            }
        });
        radioX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onCheckedChangedRadio(compoundButton, b);
            }
        });
        radioY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onCheckedChangedRadio(compoundButton, b);
            }
        });
        radioZ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onCheckedChangedRadio(compoundButton, b);
            }
        });

        strokePaint = new Paint();
        // A 3 px stroke is centered on the path, so the 2 px inset of strokeArea keeps the outline
        // from being clipped at the view edges.
        strokePaint.setStrokeWidth(3);
        strokePaint.setStyle(Paint.Style.STROKE);

        radioX.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_x, null));
        radioY.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_y, null));
        radioZ.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_z, null));

        // ViewGroups skip onDraw by default; this enables the outline drawing.
        setWillNotDraw(false);

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sized from the inner group's measured size, and the listener is removed right
                // after, so later layouts keep the first rectangle.
                strokeArea = new RectF(2, 2, radioGroup.getMeasuredWidth() - 2, radioGroup.getMeasuredHeight() - 2);
                SensorFilterRadioGroup.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first checked button in the order X, Y, Z, all sets the color; if none is checked
        // the paint keeps its previous color.
        if (radioX.isChecked()) {
            strokePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_x, null));
        } else if (radioY.isChecked()) {
            strokePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_y, null));
        } else if (radioZ.isChecked()) {
            strokePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.sensor_z, null));
        } else if (radioAll.isChecked()) {
            strokePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.accessBlue, null));
        }
        canvas.drawRoundRect(strokeArea, getResources().getDimensionPixelSize(R.dimen.small_text_height), getResources().getDimensionPixelSize(R.dimen.small_text_height), strokePaint);

        // Re-running layout makes each axis button's onMeasure recompute its marker radius and
        // padding.
        radioX.requestLayout();
        radioY.requestLayout();
        radioZ.requestLayout();
    }

    private void onCheckedChangedRadio(CompoundButton compoundButton, boolean state) {
            // Only the button that became checked is reported; the unchecking call just triggers
            // the relayout.
            if (state) {
                listener.onFilterClicked(compoundButton.getId());
            }
        requestLayout();
    }

    /**
     * Receives the view id of the checked button.
     */
    public interface SensorListener {
        void onFilterClicked(int id);
    }
}
