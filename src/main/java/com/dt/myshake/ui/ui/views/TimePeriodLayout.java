/*
 * Slider view that maps a seek bar onto a fixed number of discrete steps, shows a label that
 * follows the thumb, and reports values the user picks to a listener. A StepValueConverter given
 * through setStepCount converts between steps and caller values and builds the labels, so
 * setStepCount must be called before setValue or getValue. The seek bar's resolution is fixed at
 * the first measure as one progress unit per dp. Until then setValue only stores the step, and
 * onMeasure applies it later. While the user drags, the nearest step is tracked live, and the
 * thumb snaps to it when the touch ends.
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

public class TimePeriodLayout extends RelativeLayout {

    /**
     * Set true by the first onMeasure. It guards the one-time setup of the seek bar maximum and
     * progressPerStep, so later size changes keep the first maximum.
     */
    private boolean measured = false;

    private int stepCount;
    private int currentStep;
    private StepValueConverter stepValueConverter;
    /**
     * Progress units between adjacent steps, max / (stepCount - 1). For example, a max of 300 with
     * 4 steps gives 100, so the steps sit at 0, 100, 200 and 300.
     */
    private double progressPerStep;

    SeekBar seekBar;
    TextView progressText;
    TextView startLabel;
    TextView endLabel;

    ViewTimePeriodBinding binding;

    private Listener listener;

    /**
     * Converts between caller values and step indices. convertValue gives the step for a value,
     * convertStep gives the value for a step, and getLabel gives the text shown above the thumb
     * and used in accessibility descriptions.
     */
    public interface StepValueConverter {
        int convertValue(TimePeriodLayout view, Object value);

        Object convertStep(TimePeriodLayout view, int step);

        String getLabel(TimePeriodLayout view, Object value);
    }

    /**
     * Called only for changes the user makes by dragging, not for setValue, measuring or snapping,
     * since those set progress with fromUser false.
     */
    public interface Listener {
        void onValueChanged(TimePeriodLayout view, Object value);
    }

    public TimePeriodLayout(Context context) {
        super(context);
        init(context, null);
    }

    public TimePeriodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TimePeriodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A ViewGroup skips its own drawing by default; this turns drawing back on for this
        // layout.
        setWillNotDraw(false);

        binding = ViewTimePeriodBinding.bind(inflate(context, R.layout.view_time_period, this));
        seekBar = binding.seekTimePeriod;
        progressText = binding.tvThumbTextPeriod;
        startLabel = binding.startLabel;
        endLabel = binding.endLabel;

        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        seekBar.setContentDescription(App.getContext().getString(R.string.acc_time_range));

        // Labels come from XML attributes: index 1 goes to the start label and index 0 to the end
        // label. The TypedArray is recycled even if setText throws.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TimePeriodLayout, 0, 0);
            try {
                startLabel.setText(attributes.getString(1));
                endLabel.setText(attributes.getString(0));
            } finally {
                attributes.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            // one progress unit per dp of seek bar width
            float sbdp = seekBar.getMeasuredWidth() / getResources().getDisplayMetrics().density;

            seekBar.setMax((int) sbdp);
            progressPerStep = (double) seekBar.getMax() / (stepCount - 1);

            measured = true;

            // Applies any step stored by an earlier setValue. This fires onProgressChanged with
            // fromUser false, so the label text updates but the listener is not called.
            seekBar.setProgress((int) Math.round(currentStep * progressPerStep));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressText.getLayoutParams();

        // Centres the label over the thumb: thumb left edge plus seek bar left padding, minus half
        // the label width. The cast requires progressText to sit in a FrameLayout. Set only when it
        // moves, as setting it asks for another layout.
        int margin = seekBar.getThumb().getBounds().left - progressText.getMeasuredWidth() / 2 + seekBar.getPaddingLeft();
        if (params.leftMargin == margin) return;
        params.setMargins(margin, 0, 0, 0);
        progressText.setLayoutParams(params);
    }

    public void setStepCount(int stepCount, StepValueConverter stepValueConverter) {
        this.stepCount = stepCount;

        this.stepValueConverter = stepValueConverter;

        // Before the first measure only the fields are stored, and onMeasure derives
        // progressPerStep from them.
        if (measured) {
            progressPerStep = (double) seekBar.getMax() / (stepCount - 1);
        }
    }

    public void setValue(Object value) {
        // Needs the converter from setStepCount; without it this call throws a
        // NullPointerException.
        this.currentStep = stepValueConverter.convertValue(this, value);
        if (measured) {
            int progress = (int) Math.round(currentStep * progressPerStep);
            seekBar.setProgress(progress);
        }

        String accDescription = App.getContext().getString(R.string.acc_time_range_cur, stepValueConverter.getLabel(this, getValue()));
        progressText.setContentDescription(accDescription);

    }

    public Object getValue() {
        return stepValueConverter.convertStep(this, currentStep);
    }

    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (measured) {
                // Converts progress back to the nearest step: with 100 per step, progress 160
                // rounds to step 2. Before the first measure, the stored step is kept.
                currentStep = (int) Math.round(seekBar.getProgress() / progressPerStep);
            }
            progressText.setText(stepValueConverter.getLabel(TimePeriodLayout.this, getValue()));
            String accDescription = App.getContext().getString(R.string.acc_time_range_cur, stepValueConverter.getLabel(TimePeriodLayout.this, getValue()));
            progressText.setContentDescription(accDescription);

            // The seek bar description joins the current-value text with the general range text.
            seekBar.setContentDescription(accDescription + App.getContext().getString(R.string.acc_time_range));

            if (fromUser && listener != null) {
                listener.onValueChanged(TimePeriodLayout.this, getValue());

                seekBar.announceForAccessibility(accDescription);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Built from the step reached while dragging, before the thumb is snapped to that
            // step.
            String accDescription = App.getContext().getString(R.string.acc_time_range_cur, stepValueConverter.getLabel(TimePeriodLayout.this, getValue()));
            // snap the thumb to the nearest step
            seekBar.setProgress((int) Math.round(currentStep * progressPerStep));

            seekBar.announceForAccessibility(accDescription);
            seekBar.setContentDescription(accDescription + App.getContext().getString(R.string.acc_time_range));
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
