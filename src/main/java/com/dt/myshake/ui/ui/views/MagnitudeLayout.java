/*
 * A seek bar that snaps to a fixed number of steps, with a value label that follows the thumb and
 * a colour that blends from the first to the last map colour as progress grows. currentStep is the
 * model value: progress is derived as round(currentStep * progressPerStep), and a drag sets the
 * step back from progress. setStepCount supplies the converter and must come before setValue or
 * getValue, and before the seek bar reports any progress change, because all of those call the
 * converter. The progress range is fixed once, at the first measure, from the seek bar's width in
 * dp.
 */
package com.dt.myshake.ui.ui.views;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.utils.MapUtils;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ViewMagnitudeBinding;

public class MagnitudeLayout extends RelativeLayout {

    /**
     * Maps between caller values and step indexes 0 to stepCount - 1, and gives the text shown for
     * a value.
     */
    public interface StepValueConverter {
        int convertValue(MagnitudeLayout layout, Object value);
        Object convertStep(MagnitudeLayout layout, int step);
        String getLabel(MagnitudeLayout layout, Object value);
    }

    private int startProgressColor, endProgressColor;
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    ViewMagnitudeBinding binding;

    SeekBar seekBar;
    TextView progressText;
    TextView startLabel, endLabel;
    /**
     * Until the first measure, progressPerStep is 0 and steps are only stored, not turned into
     * progress.
     */
    private boolean measured = false;
    private int stepCount;
    private StepValueConverter stepValueConverter;
    private double progressPerStep;
    private int currentStep;

    public MagnitudeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MagnitudeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MagnitudeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        binding = ViewMagnitudeBinding.bind(inflate(context, R.layout.view_magnitude, this));

        seekBar = binding.seekMagnitude;
        progressText = binding.tvThumbTextMagn;
        startLabel = binding.startLabel;
        endLabel = binding.endLabel;
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        seekBar.setContentDescription(App.getContext().getString(R.string.acc_mag_range));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MagnitudeLayout, 0, 0);
            try {
                startLabel.setText(a.getString(1));
                endLabel.setText(a.getString(0));
            } finally {
                a.recycle();
            }
        }
        startProgressColor = MapUtils.colors[0];
        endProgressColor = MapUtils.colors[9];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            // max is the seek bar width in dp; for example, 300dp wide gives max 300. With 7
            // steps, progressPerStep is 300 / 6 = 50, so step 3 becomes progress 150.
            seekBar.setMax((int) (seekBar.getMeasuredWidth() / getResources().getDisplayMetrics().density));
            progressPerStep = (double) seekBar.getMax() / (stepCount - 1);
            measured = true;
            // Moves the thumb to any value that setValue stored before measuring.
            seekBar.setProgress((int) Math.round(currentStep * progressPerStep));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // progressText's parent must be a FrameLayout. The margin centres the text over the
        // thumb's left edge; set only when it moves, as setting it asks for another layout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressText.getLayoutParams();
        // Subtracting half the text width centres the label over the thumb's left bound. Adding
        // paddingLeft shifts from the seek bar's own coordinates to the parent's.
        int margin = seekBar.getThumb().getBounds().left - (progressText.getMeasuredWidth() / 2) +
                seekBar.getPaddingLeft();
        if (lp.leftMargin == margin) return;
        lp.setMargins(margin, 0, 0, 0);
        progressText.setLayoutParams(lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress 150 of 300 gives 0.5, so the colour is halfway between the start and end
        // colours.
        int progressColor = (int) evaluator.evaluate((float) seekBar.getProgress() / seekBar.getMax(),
                startProgressColor, endProgressColor);
        Drawable progressBg = progressText.getBackground();
        // mutate gives this view its own drawable state, so the colour filter does not change
        // other users of the same drawable.
        progressBg.mutate().setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);
        progressText.setBackground(progressBg);
        seekBar.getThumb().mutate().setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP);
        super.onDraw(canvas);
    }

    public void setStepCount(int stepCount, StepValueConverter converter) {
        this.stepCount = stepCount;
        this.stepValueConverter = converter;
        // Keeps the step size matched to the new count. Current progress is not moved until the
        // next setValue or drag release.
        if (measured) progressPerStep = (double) seekBar.getMax() / (stepCount - 1);
    }

    public void setValue(Object value) {
        // After measuring, setProgress fires onProgressChanged, which sets currentStep back from
        // progress and updates the label text. Before measuring, only currentStep and the
        // description change.
        currentStep = stepValueConverter.convertValue(MagnitudeLayout.this, value);
        if (measured) {
            seekBar.setProgress((int) Math.round(currentStep * progressPerStep));
        }
        String localizedString = App.getContext().getString(R.string.acc_mag_range_cur,
                stepValueConverter.getLabel(this, getValue()));
        progressText.setContentDescription(localizedString);
    }

    public Object getValue() {
        return stepValueConverter.convertStep(this, currentStep);
    }

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Snaps to the nearest step, e.g. progress 170 / 50 = 3.4 rounds to step 3. Before
            // measuring, currentStep is left as it is.
            if (measured) currentStep = (int) Math.round(seekBar.getProgress() / progressPerStep);
            progressText.setText(stepValueConverter.getLabel(MagnitudeLayout.this, getValue()));
            String description = App.getContext().getString(R.string.acc_mag_range_cur,
                    stepValueConverter.getLabel(MagnitudeLayout.this, getValue()));
            // The seek bar reads the current value first, then the general range description.
            seekBar.setContentDescription(description +
                    App.getContext().getString(R.string.acc_mag_range));
            progressText.setContentDescription(description);
            if (fromUser) {
                // Only user drags are announced; changes made in code update the descriptions
                // silently.
                seekBar.announceForAccessibility(description);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release, the thumb jumps to the exact position of the snapped step (step 3 gives
            // progress 150). That fires onProgressChanged again with fromUser false, so only the
            // announcement below is spoken.
            seekBar.setProgress((int) Math.round(currentStep * progressPerStep));
            seekBar.announceForAccessibility(App.getContext().getString(R.string.acc_mag_range_cur,
                    stepValueConverter.getLabel(MagnitudeLayout.this, getValue())));
        }
    };
}
