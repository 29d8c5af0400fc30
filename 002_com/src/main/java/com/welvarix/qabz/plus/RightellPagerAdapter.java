/*
 * Supplies the four pages of a view pager, pairing each position with a fragment and a tab title.
 * getCount fixes the page count at 4, so only positions 0 to 3 reach getItem and getPageTitle. The
 * same index must map to matching entries in both switches.
 */
package com.welvarix.qabz.plus;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class RightellPagerAdapter extends FragmentPagerAdapter {

	public RightellPagerAdapter(Context _context, FragmentManager fm) {
		super(fm);

	}
    
	@Override
	public int getCount() {
		return 4;
	}

	
	@Override
	public CharSequence getPageTitle(int position) {
		String title="";
	    // Titles follow the same order as getItem: position 0 goes with RightellFragmentD, 1 with
	    // RightellFragmentC, 2 with RightellFragmentB and 3 with RightellFragmentA.
	    switch (position) {
	    case 0:
	    	title = "سایر خدمات";
	    	break;
	    case 1:
	    	title = "شارژ به مبلغ دلخواه";
	    	break;
	    case 2:
	    	title = "دریافت کد شارژ";
	    	break;	    
	    case 3:
	    	title = "شارژ مستقیم";
	    	break;
	    default:
	    	title = "Fragment A : 3";
	    	break;
	    }
	    return title;
	}


	@Override
	public Fragment getItem(int position) {
	    Fragment fragment;
	    // FragmentPagerAdapter calls this only when it has no fragment stored for the position, so
	    // each case returns a new instance.
	    switch (position) {
	    case 0:
	     	  fragment = new RightellFragmentD();  
	    	  break;
	    case 1:
	    	  fragment = new RightellFragmentC();
	    	  break;
	    case 2:
	    	  fragment = new RightellFragmentB();
	    	  break;	    
	    case 3:
	    	  fragment = new RightellFragmentA();
	    	  break;
	    default:
	    	fragment = new RightellFragmentC();
	    	break;
	    }
	    return fragment;
	}

}
