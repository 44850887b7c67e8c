/*
 * Pager adapter for the experience report's information slides, building one
 * InfoInnerPagerFragment per position from three parallel arrays. The page count is the length of
 * labelsArray, so the body and drawable arrays must be at least that long, or getItem throws for
 * the later positions.
 */
package com.dt.myshake.ui.ui.experience_report;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ExperienceInfoInnerAdapter extends FragmentPagerAdapter {

    private String[] labelsArray;
    private String[] infoBodyArray;
    private int[] drawableArray;

    /**
     * Constructor for ExperienceInfoInnerAdapter.
     * @param fm FragmentManager
     * @param labelsArray Array of labels
     * @param infoBodyArray Array of info body
     * @param drawableArray Array of drawable
     */
    public ExperienceInfoInnerAdapter(
            FragmentManager fm,
            String[] labelsArray,
            String[] infoBodyArray,
            int[] drawableArray) {
        super(fm);
        this.labelsArray = labelsArray;
        this.infoBodyArray = infoBodyArray;
        this.drawableArray = drawableArray;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, and
     * passes the three values at the same index.
     */
    @Override
    public Fragment getItem(int position) {
        return InfoInnerPagerFragment.newInstance(
                labelsArray[position],
                infoBodyArray[position],
                drawableArray[position]);
    }

    @Override
    public int getCount() {
        return labelsArray.length;
    }

}
