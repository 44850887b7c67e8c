/*
 * Serves a fixed list of fragments to a pager, in list order. Both the page count and each page
 * come straight from the list passed in.
 */
package com.dt.myshake.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter{

	/**
	 * The list is held by reference, so later changes to it are seen here.
	 */
	List<Fragment> fragList;
	public TabsPagerAdapter(FragmentManager fm, List<Fragment> frag) {
		super(fm);
		fragList = frag;
		
	}

	@Override
	public int getCount() {
		return fragList.size();
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment  = fragList.get(index);
		return fragment;
		
	}

}
