/*
 * Supplies three pages to a FragmentPagerAdapter, creating the fragment for a position when asked
 * and pairing each position with a fixed title.
 */
package com.welvarix.qabz.plus;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class HamrahPagerAdapter extends FragmentPagerAdapter {

	public HamrahPagerAdapter(Context context, FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int position) {

		Fragment fragment = null;
		
		// Position 0 is HamrahFragmentC, 1 is B and 2 is A; with getCount at 3, the default branch
		// runs only for positions outside 0 to 2.
		switch (position) {
		case 0:
			fragment = new HamrahFragmentC();
			break;

		case 1:
			fragment = new HamrahFragmentB();
			break;

		case 2:
			fragment = new HamrahFragmentA();
			break;

		default:
			fragment = new HamrahFragmentB();
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		
		// Positions outside 0 to 2 match no case and return this initial text.
		String pageTitle = "Fragment A : 3";
		
		switch (position) {
		case 0:
			pageTitle = "سایر خدمات";
			break;
	
		case 1:
			pageTitle = "دریافت کد شارژ";
			break;
	
		case 2:
			pageTitle = "شارژ مستقیم";
			break;
		}
		
		return pageTitle;
	}

}
