/*
 * Hosts two earthquake list/map pages, recent and nearby, in a pager linked to a tab bar. Tab taps
 * go through one listener that lets the first page open directly but holds the nearby page until a
 * current location is known. locationDefined is the callback that then moves both the tabs and the
 * pager to the nearby page.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.EarthquakeListMode;
import com.google.android.material.tabs.TabLayout;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.FragmentGeneralListMapBinding;

public class GeneralListMapFragment extends LocationFeaturedFragment {

    ViewPager pager;
   TabLayout tabLayout;

    /**
     * Set in onViewCreated from the inflated layout, so the pager and tab views exist only from
     * then on.
     */
    FragmentGeneralListMapBinding binding;
    private SharedPreferences pref;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        return inflater.inflate(R.layout.fragment_general_list_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = FragmentGeneralListMapBinding.bind(view);
        getView().announceForAccessibility( getString(R.string.acc_list_view_open) );
        
        pager = binding.fragmentPager;
        tabLayout = binding.fragmentTabs;
        // The child fragment manager ties both pages to this fragment's lifecycle rather than the
        // activity's.
        ListPagerAdapter adapter = new ListPagerAdapter( getChildFragmentManager() );
        pager.setAdapter( adapter );
        tabLayout.setupWithViewPager( pager );
        // setupWithViewPager installs its own listener that switches pages on any tab tap;
        // clearing it leaves tabListener as the only one, so the nearby page cannot open before
        // the location check.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener( tabListener );

        pref = PreferenceManager.getDefaultSharedPreferences( App.getContext() );
    }


    /**
     * Kept as one final instance so locationDefined can remove and re-add exactly this listener.
     */
    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The nearby tab needs the current location first; stay on the first tab until it is known
            if( tab.getPosition() == 1 ) {
                // Selecting tab 0 fires onTabSelected again, which moves the pager back to the
                // recent page; done first, so that a location defined at once still shows nearby.
                tabLayout.getTabAt(0).select();
                requireCurrentLocation();
            } else
                pager.setCurrentItem( tab.getPosition() );
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void setPermissionsAccepted(boolean b) {

    }

    @Override
    public void locationDefined( double lat, double lng ) {
        // Switch to the nearby tab without triggering the location request again
        tabLayout.removeOnTabSelectedListener( tabListener );
        tabLayout.getTabAt(1).select();
        // Needed because, with the listener removed, selecting tab 1 no longer moves the pager;
        // re-adding afterwards keeps the location check for later taps.
        pager.setCurrentItem( 1 );
        tabLayout.addOnTabSelectedListener( tabListener );
    }

    public class ListPagerAdapter extends FragmentPagerAdapter {

        ListPagerAdapter(FragmentManager fragmentManager) {
            super( fragmentManager );
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives recent; every other position gives nearby.
            if( position == 0 ) {
                return ListMapFragment.newInstance(EarthquakeListMode.RECENT);
            } else {
                return ListMapFragment.newInstance(EarthquakeListMode.NEARBY);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from a string array indexed by position, which needs at least two
            // entries.
            return getResources().getStringArray( R.array.list_mode )[position];
        }

        @Override
        public int getCount() {
            // Two pages, matching the tab indexes 0 and 1 used by the listener and
            // locationDefined.
            return 2;
        }
    }
}
