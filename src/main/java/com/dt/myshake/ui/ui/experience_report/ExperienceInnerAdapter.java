/*
 * Pager adapter that turns three parallel arrays of labels, descriptions and drawable ids into one
 * InnerPagerFragment per position. The page count comes only from labelsArray, so
 * descriptionsArray and drawableArray need at least as many entries, or getItem throws
 * ArrayIndexOutOfBoundsException for the later positions.
 */
package com.dt.myshake.ui.ui.experience_report;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ExperienceInnerAdapter extends FragmentPagerAdapter {

    private String[] labelsArray;
    private String[] descriptionsArray;
    private int[] drawableArray;

    /**
     * Constructor for ExperienceInnerAdapter.
     * @param fm FragmentManager
     * @param labelsArray Array of labels
     * @param descriptionsArray  Array of descriptions
     * @param drawableArray Array of drawable
     */
    public ExperienceInnerAdapter(
            FragmentManager fm,
            String[] labelsArray,
            String[] descriptionsArray,
            int[] drawableArray) {
        super(fm);
        this.labelsArray = labelsArray;
        this.descriptionsArray = descriptionsArray;
        this.drawableArray = drawableArray;
    }

    /**
     * Called by FragmentPagerAdapter only for positions that have no fragment yet; all three
     * values are taken from the same index.
     */
    @Override
    public Fragment getItem(int position) {
        return InnerPagerFragment.newInstance(
                labelsArray[position],
                descriptionsArray[position],
                drawableArray[position]);
    }

    @Override
    public int getCount() {
        return labelsArray.length;
    }

}
