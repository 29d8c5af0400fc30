/*
 * A page activity that holds no views or state; its only work is keeping the static foreground
 * marker in step with the lifecycle, after the superclass has run each callback.
 */
package com.soldaro.telegram;

import android.app.Activity;
import android.os.Bundle;

public class ersalmail extends Activity {
	/**
	 * Set while the page is shown (create and resume) and cleared on pause, as
	 * main.isAnyActivityVisible reads it.
	 */
	public static ersalmail mostCurrent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}
	/**
	 * Returns the class rather than an instance, so it works even when no page exists.
	 */
	public static Class<?> getObject() {
		return ersalmail.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
