/*
 * Launcher that loads the shared font into a static field, initializes SayanCharge with
 * CHARGE_APP_ID, and wires four text views to open their screens. MainIrancell, its subclass and
 * SlidingTabLayout read yekanfont when they build their views, so they see the font only once this
 * activity's onCreate has run in the process.
 */
package com.welvarix.qabz.plus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.solsario.charge.library.SayanCharge;

/**
 * Launcher. Loads the font every screen uses, sets up the charge library and offers the four
 * screens.
 */
public class MainActivity extends ActionBarActivity {

	public static Typeface yekanfont;

	// The int that the charge library sends with each request.
	private static final int CHARGE_APP_ID = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Loaded before the openOnClick calls, which apply it to each text view.
		yekanfont = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");
		SayanCharge.initialize(getApplicationContext(), CHARGE_APP_ID);

		openOnClick(R.id.txt_main_irancell, MainIrancell.class);
		openOnClick(R.id.txt_main_hamrah, MainHamrah.class);
		openOnClick(R.id.txt_main_rightell, MainRightell.class);
		openOnClick(R.id.txt_main_qabz, Qabz.class);
	}

	/**
	 * The screen class is captured for the listener; each click starts a new activity of that
	 * class.
	 */
	private void openOnClick(int id, final Class<?> screen) {
		TextView txt = (TextView) findViewById(id);
		txt.setTypeface(yekanfont);
		txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
