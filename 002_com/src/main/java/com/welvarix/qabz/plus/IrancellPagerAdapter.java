/*
 * Supplies MainIrancell's three pages: a title and a new fragment for each position, chosen by two
 * switches with the same order so tab and page agree. Any position other than 0 or 1 falls to the
 * default branch, so adding a page means changing getCount and both switches together.
 */
package com.welvarix.qabz.plus;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Three tabs. getPageTitle and getItem use the same position order: 0→C, 1→B, 2→A.
 */
public class IrancellPagerAdapter extends FragmentPagerAdapter {

	public IrancellPagerAdapter(Context _context, FragmentManager fm) {
		super(fm);

	}

	@Override
	public int getCount() {
		// Must equal the number of distinct branches in the two switches below.
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title="";
	    switch (position) {
	    case 0:
	    	title = "شارژ به مبلغ دلخواه";
	    	break;
	    case 1:
	    	title = "دریافت کد شارژ";
	    	break;
	    default:
	    	title = "شارژ مستقیم";
	    	break;
	    }
	    return title;
	}

	@Override
	public Fragment getItem(int position) {
	    // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so it
	    // must return a new instance each time.
	    Fragment fragment;
	    switch (position) {
	    case 0:
	    	  fragment = new IrancellFragmentC();
	    	  break;
	    case 1:
	    	  fragment = new IrancellFragmentB();
	    	  break;
	    default:
	    	  fragment = new IrancellFragmentA();
	    	  break;
	    }
	    return fragment;
	}

}
