/*
 * Wraps a ViewPager inflated from report_info_pager. initAdapter fills it with an
 * OnboardingAdapter built from parallel arrays of titles, descriptions and images. Every page
 * selection is passed as an index to the OnValueChangedListener. That listener is called without a
 * null check, so setListener must be called before any page is selected.
 */
package com.dt.myshake.ui.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.ui.ui.earthquakes.OnboardingAdapter;

import edu.berkeley.bsl.myshake.R;

public class OnBoardingPagerLayout extends LinearLayout {

    /**
     * Receives the zero-based position of the newly selected page.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    ViewPager viewPager;
    private OnValueChangedListener listener;

    public OnBoardingPagerLayout(Context context) {
        super(context);
        init(context);
    }

    public OnBoardingPagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Replaces any earlier listener; only one receives page changes.
     */
    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout puts the pager inside it, which findViewById depends on.
        inflater.inflate(R.layout.report_info_pager, this, true);
        viewPager = findViewById(R.id.infoPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is not checked for null here.
                listener.onValueChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Replaces any earlier adapter with pages built from the given arrays, then returns to the
     * first page.
     */
    public void initAdapter(FragmentManager manager, String[] titles,
                            String[] descriptions, int[] images) {
        OnboardingAdapter adapter = new OnboardingAdapter(manager, titles, descriptions, images);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }
}
