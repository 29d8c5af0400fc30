/*
 * Inflates a page of six tappable text labels and wires an action to each when onCreateView runs:
 * two dial a fixed USSD-style code at once, one opens the AhangePishvaz activity, and three open a
 * centred dialog whose own labels each dial a fixed code. Every dial takes the same path: the code
 * string goes through Uri.encode, gets the "tel:" prefix, and is sent as an ACTION_CALL intent, so
 * the call is placed without the dialer asking first. All labels, on the page and in the dialogs,
 * use the shared static typeface MainActivity.yekanfont, so that field should be set before this
 * view is built. The three dialog handlers repeat one setup: no title bar, a layout, a width of 90
 * percent of the screen and a wrapped height.
 */
package com.welvarix.qabz.plus;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Keeps no state besides the six label references; each time the view is rebuilt they are looked
 * up and wired again, so nothing carries over between rebuilds.
 */
public class HamrahFragmentC extends Fragment {
	
	private TextView txt_h_other_etebar;
	private TextView txt_h_other_pishvaz;
	private TextView txt_h_other_net;
	private TextView txt_h_other_namahdud;
	private TextView txt_h_other_sms;
	private TextView txt_h_other_mizban;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; passing true would attach it a second time and fail.
		View view = inflater.inflate(R.layout.h_fragment_c, container, false);
		
		// The casts assume each id in h_fragment_c is a TextView; an id that is not found gives
		// null, and the setTypeface call below would then throw NullPointerException.
		txt_h_other_etebar = (TextView) view.findViewById(R.id.txt_h_other_etebar);
		txt_h_other_pishvaz = (TextView) view.findViewById(R.id.txt_h_other_pishvaz);
		txt_h_other_net = (TextView) view.findViewById(R.id.txt_h_other_net);
		txt_h_other_namahdud = (TextView) view.findViewById(R.id.txt_h_other_namahdud);
		txt_h_other_sms = (TextView) view.findViewById(R.id.txt_h_other_sms);
		txt_h_other_mizban = (TextView) view.findViewById(R.id.txt_h_other_mizban);
		
		txt_h_other_etebar.setTypeface(MainActivity.yekanfont);
		txt_h_other_pishvaz.setTypeface(MainActivity.yekanfont);
		txt_h_other_net.setTypeface(MainActivity.yekanfont);
		txt_h_other_namahdud.setTypeface(MainActivity.yekanfont);
		txt_h_other_sms.setTypeface(MainActivity.yekanfont);
		txt_h_other_mizban.setTypeface(MainActivity.yekanfont);
		
		txt_h_other_etebar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String str_ussd_etebar = "*140*11#";
				// Uri.encode keeps digits and '*' but turns '#' into %23, so "*140*11#" becomes
				// "*140*11%23"; a raw '#' would be read as the start of a URI fragment and dropped
				// from the number.
				String code_etebar = Uri.encode(str_ussd_etebar);			
				// ACTION_CALL places the call directly and needs the CALL_PHONE permission, or
				// startActivity throws SecurityException; this is the fragment's startActivity, so
				// the fragment must be attached to an activity.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_etebar)));
				
			}
		});
		
		txt_h_other_pishvaz.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The extra is the String "2", not an int, so the receiving activity has to read
				// it with getStringExtra to get the value.
				Intent intent_pishvaz = new Intent(getActivity() , AhangePishvaz.class);
				intent_pishvaz.putExtra("flag","2");
				startActivity(intent_pishvaz);
				
			}
		});
		
		txt_h_other_net.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A new Dialog is built on every tap, so its labels and listeners are wired fresh
				// each time and nothing is kept between taps.
				final Dialog dialog_net = new Dialog(getActivity() , R.style.CustomDialog);
				
				// requestFeature has to run before setContentView; calling it after the content is
				// set throws AndroidRuntimeException.
				dialog_net.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog_net.setContentView(R.layout.h_dialog_net);
				
				//-----------------------SET DIMENSIONS--------------------------------------------------
				
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Multiplying before dividing keeps the integer result: a 1080-pixel-wide screen
				// gives 1080*90 = 97200, then /100 = 972 pixels, while 90/100 alone would be 0.
				int dialogWidthDm = dm.widthPixels * 90/100;
				int dialogHeightDm = WindowManager.LayoutParams.WRAP_CONTENT;

				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				// copyFrom starts from the dialog window's current attributes so the settings from
				// the style remain; only width, height and gravity are replaced.
				lp.copyFrom(dialog_net.getWindow().getAttributes());
				lp.width = dialogWidthDm;
				lp.height = dialogHeightDm;
				lp.gravity = Gravity.CENTER;
				dialog_net.getWindow().setAttributes(lp);
							
				// These lookups search the dialog's content, which exists only because
				// setContentView ran above.
				TextView txt_h_dialog_net_alpha = (TextView) dialog_net.findViewById(R.id.txt_h_dialog_net_alpha);
				TextView txt_h_dialog_net_day = (TextView) dialog_net.findViewById(R.id.txt_h_dialog_net_day);
				TextView txt_h_dialog_net_weeck = (TextView) dialog_net.findViewById(R.id.txt_h_dialog_net_weeck);
				TextView txt_h_dialog_net_month = (TextView) dialog_net.findViewById(R.id.txt_h_dialog_net_month);
				TextView txt_h_dialog_net_night = (TextView) dialog_net.findViewById(R.id.txt_h_dialog_net_night);
				TextView txt_h_dialog_net_mande = (TextView) dialog_net.findViewById(R.id.txt_h_dialog_net_mande);
				
				txt_h_dialog_net_alpha.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_net_day.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_net_weeck.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_net_month.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_net_night.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_net_mande.setTypeface(MainActivity.yekanfont);
				
				// Each entry in this dialog repeats the encode-and-call steps with its own code;
				// the next four differ only in digits: *100*2*1#, *100*2*2#, *100*2*3# and
				// *100*2*7#.
				txt_h_dialog_net_alpha.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						String str_ussd_h_dialog_net_alpha = "*100*1#";
						String code_h_dialog_net_alpha = Uri.encode(str_ussd_h_dialog_net_alpha);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_net_alpha)));
						
					}
				});
				
				txt_h_dialog_net_day.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_net_day = "*100*2*1#";
						String code_h_dialog_net_day = Uri.encode(str_ussd_h_dialog_net_day);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_net_day)));
						
					}
				});
				
				txt_h_dialog_net_weeck.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_net_weeck = "*100*2*2#";
						String code_h_dialog_net_weeck = Uri.encode(str_ussd_h_dialog_net_weeck);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_net_weeck)));
						
					}
				});
				
				txt_h_dialog_net_month.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_net_month = "*100*2*3#";
						String code_h_dialog_net_month = Uri.encode(str_ussd_h_dialog_net_month);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_net_month)));
						
					}
				});
				
				txt_h_dialog_net_night.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_net_night = "*100*2*7#";
						String code_h_dialog_net_night = Uri.encode(str_ussd_h_dialog_net_night);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_net_night)));
						
					}
				});
				
				txt_h_dialog_net_mande.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_net_mande = "*100*0#";
						String code_h_dialog_net_mande = Uri.encode(str_ussd_h_dialog_net_mande);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_net_mande)));
					}
				});
				
				
				// show() comes last so the dialog appears only after every label has its typeface
				// and listener.
				dialog_net.show();
			}
		});
		
		
		txt_h_other_namahdud.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Same direct-dial path as the first label: "*1000*1#" is sent as tel:*1000*1%23.
				String str_ussd_h_other_namahdud = "*1000*1#";
				String code_h_other_namahdud = Uri.encode(str_ussd_h_other_namahdud);			
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_other_namahdud)));
				
			}
		});
		
		txt_h_other_sms.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Same dialog setup as the one above, here with the h_dialog_sms layout and five
				// entries.
				final Dialog dialog_sms = new Dialog(getActivity() , R.style.CustomDialog);
				
				dialog_sms.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog_sms.setContentView(R.layout.h_dialog_sms);
				
				//-----------------------SET DIMENSIONS--------------------------------------------------
				
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				int dialogWidthDm = dm.widthPixels * 90/100;
				int dialogHeightDm = WindowManager.LayoutParams.WRAP_CONTENT;

				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(dialog_sms.getWindow().getAttributes());
				lp.width = dialogWidthDm;
				lp.height = dialogHeightDm;
				lp.gravity = Gravity.CENTER;
				dialog_sms.getWindow().setAttributes(lp);
							
				TextView txt_h_dialog_sms_100 = (TextView) dialog_sms.findViewById(R.id.txt_h_dialog_sms_100);
				TextView txt_h_dialog_sms_300 = (TextView) dialog_sms.findViewById(R.id.txt_h_dialog_sms_300);
				TextView txt_h_dialog_sms_500 = (TextView) dialog_sms.findViewById(R.id.txt_h_dialog_sms_500);
				TextView txt_h_dialog_sms_1000 = (TextView) dialog_sms.findViewById(R.id.txt_h_dialog_sms_1000);
				TextView txt_h_dialog_sms_mande = (TextView) dialog_sms.findViewById(R.id.txt_h_dialog_sms_mande);
				
				txt_h_dialog_sms_100.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_sms_300.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_sms_500.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_sms_1000.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_sms_mande.setTypeface(MainActivity.yekanfont);
				
				// The five codes share the prefix *10*3*1* and differ only in the digit before
				// '#': 1, 2, 3, 4 and 0 in the order the labels are wired.
				txt_h_dialog_sms_100.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_sms_100 = "*10*3*1*1#";
						String code_h_dialog_sms_100 = Uri.encode(str_ussd_h_dialog_sms_100);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_sms_100)));
							
					}
				});
				
				txt_h_dialog_sms_300.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_sms_300 = "*10*3*1*2#";
						String code_h_dialog_sms_300 = Uri.encode(str_ussd_h_dialog_sms_300);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_sms_300)));
							
					}
				});
				
				txt_h_dialog_sms_500.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_sms_500 = "*10*3*1*3#";
						String code_h_dialog_sms_500 = Uri.encode(str_ussd_h_dialog_sms_500);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_sms_500)));
							
					}
				});
				
				txt_h_dialog_sms_1000.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_sms_1000 = "*10*3*1*4#";
						String code_h_dialog_sms_1000 = Uri.encode(str_ussd_h_dialog_sms_1000);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_sms_1000)));
							
					}
				});
				
				txt_h_dialog_sms_mande.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_sms_mande = "*10*3*1*0#";
						String code_h_dialog_sms_mande = Uri.encode(str_ussd_h_dialog_sms_mande);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_sms_mande)));
							
					}
				});
							
				dialog_sms.show();
			}
		});
		
		txt_h_other_mizban.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Third dialog on the same pattern, with the h_dialog_mizban layout and three
				// entries.
				final Dialog dialog_mizban = new Dialog(getActivity() , R.style.CustomDialog);
				
				dialog_mizban.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog_mizban.setContentView(R.layout.h_dialog_mizban);
				
				//-----------------------SET DIMENSIONS--------------------------------------------------
				
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				int dialogWidthDm = dm.widthPixels * 90/100;
				int dialogHeightDm = WindowManager.LayoutParams.WRAP_CONTENT;

				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(dialog_mizban.getWindow().getAttributes());
				lp.width = dialogWidthDm;
				lp.height = dialogHeightDm;
				lp.gravity = Gravity.CENTER;
				dialog_mizban.getWindow().setAttributes(lp);
							
				TextView txt_h_dialog_mizban_ezterari = (TextView) dialog_mizban.findViewById(R.id.txt_h_dialog_mizban_ezterari);
				TextView txt_h_dialog_mizban_welvarix = (TextView) dialog_mizban.findViewById(R.id.txt_h_dialog_mizban_welvarix);
				TextView txt_h_dialog_mizban_call = (TextView) dialog_mizban.findViewById(R.id.txt_h_dialog_mizban_call);
				
				txt_h_dialog_mizban_ezterari.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_mizban_welvarix.setTypeface(MainActivity.yekanfont);
				txt_h_dialog_mizban_call.setTypeface(MainActivity.yekanfont);
				
				// The three codes share the prefix *111*2*6*; the second label dials the one
				// ending in 3 and the third the one ending in 2, so screen order does not follow
				// digit order.
				txt_h_dialog_mizban_ezterari.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_mizban_ezterari = "*111*2*6*1#";
						String code_h_dialog_mizban_ezterari = Uri.encode(str_ussd_h_dialog_mizban_ezterari);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_mizban_ezterari)));
							
					}
				});
				
				txt_h_dialog_mizban_welvarix.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_mizban_welvarix = "*111*2*6*3#";
						String code_h_dialog_mizban_welvarix = Uri.encode(str_ussd_h_dialog_mizban_welvarix);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_mizban_welvarix)));
							
					}
				});
				
				txt_h_dialog_mizban_call.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String str_ussd_h_dialog_mizban_call = "*111*2*6*2#";
						String code_h_dialog_mizban_call = Uri.encode(str_ussd_h_dialog_mizban_call);			
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code_h_dialog_mizban_call)));
							
					}
				});
							
				dialog_mizban.show();
				
			}
		});
		
		// Returns the inflated root; the label fields keep references into it for as long as this
		// view lives.
		return view;
	}

}
