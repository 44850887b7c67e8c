/*
 * Builds one onboarding page fragment per index from three parallel arrays, which are kept exactly
 * as the caller passed them.
 */
package com.dt.myshake.ui.ui.earthquakes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class OnboardingAdapter extends FragmentPagerAdapter {
    private int[] images;
    private String[] labels;
    private String[] bodies;

    public OnboardingAdapter(@NonNull FragmentManager fm, String[] labels, String[] bodies, int[] images) {
        super(fm);
        this.labels = labels;
        this.bodies = bodies;
        this.images = images;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Page n uses element n of each array, so a bodies or images array shorter than labels
        // throws ArrayIndexOutOfBoundsException.
        return OnboardingPagerFragment.newInstance(
                labels[position],
                bodies[position],
                images[position]
        );
    }

    @Override
    public int getCount() {
        // The page count depends only on labels.
        return labels.length;
    }
}
