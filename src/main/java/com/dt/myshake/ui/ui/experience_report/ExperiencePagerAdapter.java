/*
 * Supplies the seven fixed pages of the experience report to a ViewPager, each built fresh by its
 * fragment's newInstance factory for a position from 0 to 6.
 */
package com.dt.myshake.ui.ui.experience_report;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ExperiencePagerAdapter extends FragmentPagerAdapter {

    ExperiencePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // This position order is the page numbering that ExperienceReportActivity uses when it
        // jumps with setCurrentItem, so reordering cases changes which page each of its methods
        // opens.
        switch (position) {
            case 0:
                return ExperiencePageStartFragment.newInstance();
            case 1:
                return FeltShakingTimeFragment.newInstance();
            case 2:
                return FeltShakingMapFragment.newInstance();
            case 3:
                return ExperiencePageShakingFragment.newInstance();
            case 4:
                return ExperiencePageBuildingsFragment.newInstance();
            case 5:
                return ExperiencePageRoadsFragment.newInstance();
            case 6:
                return ExperienceSubmittedFragment.newInstance();
        }
        throw new IllegalStateException("Unknown fragment");
    }

    @Override
    public int getCount() {
        // return Pager Count
        return 7;
    }

    /**
     * Because super is not called, the base adapter never detaches the fragment, so its view and
     * state survive being paged away from.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept; nothing is destroyed
    }
}
