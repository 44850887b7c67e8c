/*
 * Wraps a ViewPager of info pages inflated from report_info_pager and reports the index of each
 * newly selected page to a listener. initAdapter builds the pages from parallel arrays of titles,
 * texts and icons and starts on the first page.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.ui.ui.experience_report.ExperienceInfoInnerAdapter;

import edu.berkeley.bsl.myshake.R;

public class ExperienceInfoPagerLayout extends LinearLayout {

    private ViewPager viewPager;

    /**
     * Called on every page selection with no null check, so it must be set before the user can
     * change pages.
     */
    private OnValueChangedListener listener;

    public ExperienceInfoPagerLayout(Context context) {
        super(context);
        init(context);
    }

    public ExperienceInfoPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.report_info_pager, this, true);

        viewPager = findViewById(R.id.infoPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The value passed is the zero-based page index.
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
        ExperienceInfoInnerAdapter adapter =
                new ExperienceInfoInnerAdapter(fm, titles, texts, icons);
        // Setting a new adapter replaces any earlier pages.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    public interface OnValueChangedListener {

        void onValueChanged(int value);
    }
}
