/*
 * Keeps a damage-level ViewPager and a SeekBar in step: dragging the bar snaps to whole pages and
 * turns the pager, swiping the pager moves the bar, and each page selection is reported to the
 * listener as the level. The bar runs at smoothnessFactor steps per page so it can follow a swipe
 * between pages. initAdapter must run before use, as it fills the pager and sets the bar's range.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.ui.ui.experience_report.ExperienceInnerAdapter;

import edu.berkeley.bsl.myshake.R;

public class ExperiencePagerLayout extends LinearLayout {

    private ViewPager viewPager;
    private SeekBar seekBar;

    /**
     * Called on every page selection with no null check, so it must be set before pages can
     * change.
     */
    private OnValueChangedListener listener;

    private int damageLevel;
    /**
     * Bar steps per page; with 5 titles the bar runs from 0 to 400.
     */
    private int smoothnessFactor = 100;

    public ExperiencePagerLayout(Context context) {
        super(context);
        init(context);
    }

    public ExperiencePagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_experience_pager, this, true);

        seekBar = findViewById(R.id.seekDamage);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // Only user drags are handled; setProgress calls from this class report fromUser
                // as false, so the bar and pager don't feed each other in a loop.
                if (fromUser) {
                    // Rounds to the nearest page and snaps the bar there: progress 237 gives level
                    // 2 and progress 200, while 250 gives level 3 since Math.round rounds half up.
                    int level = (int) Math.round(progress * 1.0 / smoothnessFactor);

                    damageLevel = level;
                    viewPager.setCurrentItem(level);
                    seekBar.setProgress(level * smoothnessFactor);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        viewPager = findViewById(R.id.damagePager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Follows the swipe: page 1 with offset 0.5 puts the bar at 150.
                seekBar.setProgress(Math.round((position + positionOffset) * smoothnessFactor));
            }

            @Override
            public void onPageSelected(int position) {
                damageLevel = position;
                seekBar.setProgress(position * smoothnessFactor);

                // Also reached when a drag turns the pager, so the listener hears both kinds of
                // change.
                listener.onValueChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initAdapter(FragmentManager fm,
                                        String[] titles,
                                        String[] texts,
                                        int[] icons) {
        ExperienceInnerAdapter adapter =
                new ExperienceInnerAdapter(fm, titles, texts, icons);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // With n titles the bar ends at the last page, (n - 1) * smoothnessFactor; a single title
        // gives 0.
        seekBar.setMax((titles.length - 1) * smoothnessFactor);
    }

    public interface OnValueChangedListener {

        void onValueChanged(int value);
    }
}
