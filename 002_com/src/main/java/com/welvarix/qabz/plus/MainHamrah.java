/*
 * Reuses MainIrancell's onCreate unchanged and overrides only the three hooks it calls: colour for
 * the bar and strip, title for the action-bar text, and newAdapter for the pages.
 */
package com.welvarix.qabz.plus;

import android.support.v4.view.PagerAdapter;

/**
 * The Irancell screen's tab strip and pager, with Hamrah-e Aval's colour and title over the pages
 * of HamrahPagerAdapter.
 */
public class MainHamrah extends MainIrancell {

	@Override
	String colour() {
		return "#49c4cc";
	}

	@Override
	String title() {
		return "همراه اول";
	}

	@Override
	PagerAdapter newAdapter() {
		return new HamrahPagerAdapter(this, getSupportFragmentManager());
	}
}
