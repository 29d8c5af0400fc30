/*
 * Draws a row of TextView tabs from a ViewPager's adapter and an underline beneath the selected
 * one. setViewPager rebuilds the tabs, wires each tab's click to setCurrentItem, and registers a
 * page listener. Both paths end in selectTab, which stores selectedPosition, marks the children
 * and invalidates so that dispatchDraw paints the underline across the chosen tab.
 * setDistributeEvenly affects only tabs built after it; a colorizer set later applies from the
 * next draw.
 */
package com.welvarix.qabz.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one tab per page title. The selected tab is underlined in the
 * colorizer's colour, and a tap on a tab selects its page.
 */
public class SlidingTabLayout extends LinearLayout {

	public interface TabColorizer {
		int getIndicatorColor(int position);
	}

	/**
	 * Reused on every draw; only its colour changes.
	 */
	private final Paint indicatorPaint = new Paint();
	/**
	 * 3 dp in pixels, cut toward zero: density 2.0 gives 6 px, density 1.5 gives 4 px from 4.5.
	 */
	private final int indicatorHeight;
	private boolean distributeEvenly;
	private TabColorizer tabColorizer;
	/**
	 * Starts at 0, so until setViewPager runs, the underline would sit under the first child.
	 */
	private int selectedPosition;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Clears the no-draw flag that ViewGroups carry by default, so this view goes through the
		// full draw pass.
		setWillNotDraw(false);
		indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
	}

	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		this.tabColorizer = tabColorizer;
	}

	// Builds the tabs from the adapter already set on the pager.
	public void setViewPager(final ViewPager viewPager) {
		// Clearing the old tabs first keeps one tab per page when this is called again.
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		// 12 dp on every side, for example 24 px at density 2.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setTypeface(MainActivity.yekanfont);
			tab.setTextColor(Color.WHITE);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			if (distributeEvenly) {
				// Width 0 with weight 1 shares the row equally; otherwise each tab wraps its text.
				addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			} else {
				addView(tab);
			}
			// A final copy for the listener, since i keeps changing.
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
		}
		// Swipes and tab taps both arrive here through onPageSelected, keeping the underline in
		// step with the pager.
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// The first selection comes from the pager, so setCurrentItem must run before this call
		// for the first underline to match, as it does in MainIrancell.
		selectTab(viewPager.getCurrentItem());
	}

	private void selectTab(int position) {
		selectedPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			// Exactly one child is selected when position is in range, so selector drawables on
			// the tabs react.
			getChildAt(i).setSelected(i == position);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// getChildAt gives null for a position out of range, and the check then skips drawing, as
		// it also does when no colorizer is set.
		View tab = getChildAt(selectedPosition);
		if (tab != null && tabColorizer != null) {
			indicatorPaint.setColor(tabColorizer.getIndicatorColor(selectedPosition));
			// Drawn after the children so it lies on top: from indicatorHeight above the bottom
			// edge down to it, between the tab's left and right.
			canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
		}
	}
}
