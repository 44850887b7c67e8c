/*
 * Wraps a seek bar whose thumb moves between a fixed number of discrete steps and shows the
 * current step's label in a text view that follows the thumb. A caller-supplied StepValueConverter
 * maps caller values to step indexes and back and produces labels, so setStepCount must be called
 * before setValue, getValue or any progress change. The bar's maximum is taken from its own width
 * in density-independent pixels on the first measure, and progressPerStep turns steps into
 * progress. Drags snap to the nearest step and are reported through Listener only when the user
 * moved the bar.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dt.myshake.ui.App;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ViewTimePeriodBinding;

public class DistanceLayout extends RelativeLayout {

    public interface Listener {
        void onValueChanged(DistanceLayout layout, Object value);
    }

    /**
     * Maps the caller's value objects to step indexes from zero to stepCount minus one and back,
     * and supplies the text shown for a value.
     */
    public interface StepValueConverter {
        int convertValue(DistanceLayout layout, Object value);
        Object convertStep(DistanceLayout layout, int step);
        String getLabel(DistanceLayout layout, Object value);
    }

    ViewTimePeriodBinding binding;
    SeekBar seekBar;
    TextView progressText;
    TextView startLabel;
    TextView endLabel;

    /**
     * False until the first onMeasure; before that progressPerStep is still zero and progress
     * cannot be turned into a step.
     */
    private boolean measured = false;

    /**
     * Selected step index, which getValue converts and which the thumb is snapped back to after a
     * drag.
     */
    private int currentStep;
    private double progressPerStep;
    private int stepCount;
    private StepValueConverter stepValueConverter;
    private Listener listener;

    public DistanceLayout(Context context) {
        super(context);
        init(context, null);
    }

    public DistanceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DistanceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        // Inflates the shared layout into this view and binds its children.
        binding = ViewTimePeriodBinding.bind(inflate(context, R.layout.view_time_period, this));

        seekBar = binding.seekTimePeriod;
        progressText = binding.tvThumbTextPeriod;
        startLabel = binding.startLabel;
        endLabel = binding.endLabel;

        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        seekBar.setContentDescription(App.getContext().getString(R.string.acc_distance_range));

        if (attrs != null) {
            // Index 1 of the styleable fills the start label and index 0 fills the end label.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimePeriodLayout, 0, 0);
            try {
                startLabel.setText(typedArray.getString(1));
                endLabel.setText(typedArray.getString(0));
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!measured) {
            // The maximum becomes the bar width in dp, e.g. 900 px at density 3 gives 300; with
            // stepCount 4, progressPerStep is 300 / 3 = 100.
            seekBar.setMax((int) (seekBar.getMeasuredWidth() / getResources().getDisplayMetrics().density));
            progressPerStep = (double) seekBar.getMax() / (stepCount - 1);
            // Set before setProgress so the resulting onProgressChanged recomputes currentStep
            // from the restored progress and refreshes the label.
            measured = true;
            seekBar.setProgress((int) Math.round(currentStep * progressPerStep));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressText.getLayoutParams();
        // Centres the label over the thumb: thumb left edge plus the bar's left padding, minus
        // half the label width. The cast requires the label's parent to hand out FrameLayout
        // params.
        params.setMargins(seekBar.getThumb().getBounds().left - progressText.getMeasuredWidth() / 2 + seekBar.getPaddingLeft(), 0, 0, 0);
        progressText.setLayoutParams(params);
    }

    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Rounds progress to the nearest step, e.g. progress 140 / 100 gives step 1.
                if (measured) currentStep = (int) Math.round(seekBar.getProgress() / progressPerStep);

            progressText.setText(stepValueConverter.getLabel(DistanceLayout.this, getValue()));

            String description = App.getContext().getString(R.string.acc_distance_range_cur, stepValueConverter.getLabel(DistanceLayout.this, getValue()));
            seekBar.setContentDescription(description + App.getContext().getString(R.string.acc_distance_range));
            progressText.setContentDescription(description);

                // Changes made by setValue, onMeasure or the snap-back below arrive with fromUser
                // false and are not reported.
                if (fromUser && listener != null) {
                    listener.onValueChanged(DistanceLayout.this, getValue());
                    seekBar.announceForAccessibility(description);
                }
            }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // not used
        }

        // Runs when a drag ends, so a thumb left at progress 140 moves back to step 1's progress
        // of 100.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            String description = App.getContext().getString(R.string.acc_distance_range_cur, stepValueConverter.getLabel(DistanceLayout.this, getValue()));

            progressText.setContentDescription(description);

            // Return the slider to the correct position corresponding to the selected value.
            seekBar.setProgress((int) Math.round(currentStep * progressPerStep));
        }
    };

    public void setStepCount(int stepCount, StepValueConverter stepValueConverter) {
        this.stepCount = stepCount;
        this.stepValueConverter = stepValueConverter;

        // Before the first measure the ratio is computed in onMeasure instead.
        if (measured) progressPerStep = (double) seekBar.getMax() / (stepCount - 1);
    }

    public void setValue(Object value) {
        currentStep = stepValueConverter.convertValue(this, value);
        // On an unmeasured bar only currentStep changes; onMeasure later moves the thumb to it.
        if (measured) seekBar.setProgress((int) Math.round(currentStep * progressPerStep));

        String description = App.getContext().getString(R.string.acc_distance_range_cur, stepValueConverter.getLabel(DistanceLayout.this, getValue()));
        progressText.setContentDescription(description);
    }

    public Object getValue() {
        return stepValueConverter.convertStep(this, currentStep);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
