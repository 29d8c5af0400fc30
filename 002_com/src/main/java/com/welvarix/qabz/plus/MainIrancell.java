/*
 * Builds a custom action bar and a tab strip over a ViewPager, taking colour, title and adapter
 * from three package-visible hooks that subclasses override. onCreate sets up the action bar
 * first, then the pager's adapter and current page, then configures SlidingTabLayout. Binding the
 * strip comes last, because that step reads the adapter's titles and the pager's current item. The
 * font comes from MainActivity's static field.
 */
package com.welvarix.qabz.plus;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen with a tab strip over a ViewPager whose pages come from IrancellPagerAdapter. MainHamrah
 * is the same screen with its own colour, title and pages.
 */
public class MainIrancell extends ActionBarActivity {

	private ViewPager viewPager;
	SlidingTabLayout slidingtablayout;

	/**
	 * Parsed with Color.parseColor for both the bar and the strip; a string that is not a colour
	 * throws IllegalArgumentException there.
	 */
	String colour() {
		return "#ff8f00";
	}

	String title() {
		return "ایرانسل";
	}

	/**
	 * Called once per onCreate with the support fragment manager, which keeps fragments that
	 * already exist when the activity is recreated.
	 */
	PagerAdapter newAdapter() {
		return new IrancellPagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_irancell);

		// inflate custom action bar
		View actionBarView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar, null);
		ActionBar actionBar = getSupportActionBar();
		// Standard mode: the action bar offers no list or tab navigation of its own.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		// These flags replace the whole set, so only the custom view is shown and the default
		// title is not.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// The title and back views are looked up through the activity, so the custom view must be
		// attached here before those lookups.
		actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

		RelativeLayout RL = (RelativeLayout) actionBarView.findViewById(R.id.RL_action);
		// Found on the inflated view itself, then tinted with the hook's colour.
		RL.setBackgroundColor(Color.parseColor(colour()));

		TextView txtActionTitle = (TextView) findViewById(R.id.txt_main_action_title);
		txtActionTitle.setTypeface(MainActivity.yekanfont);
		txtActionTitle.setText(title());

		// Tapping this image in the custom bar closes the screen.
		ImageView imv = (ImageView) findViewById(R.id.imageView1);
		imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// With IrancellPagerAdapter, item 2, opened next, is IrancellFragmentA, titled by the
		// default branch.
		viewPager.setAdapter(newAdapter());
		// This must follow setAdapter. It opens the last tab.
		viewPager.setCurrentItem(2);

		// Assiging the Sliding Tab Layout View
		slidingtablayout = (SlidingTabLayout) findViewById(R.id.slidin_tab);
		// Even distribution gives each tab width 0 and weight 1, so the row is split equally.
		slidingtablayout.setDistributeEvenly(true);
		// Same colour as the action bar, so the strip continues it.
		slidingtablayout.setBackgroundColor(Color.parseColor(colour()));
		slidingtablayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				// Every tab position gets the same indicator color.
				return getResources().getColor(R.color.tabsScrollColor);
			}

		});
		// This is called last so the tabs are built from the adapter already set on the pager.
		slidingtablayout.setViewPager(viewPager);

	}
}
