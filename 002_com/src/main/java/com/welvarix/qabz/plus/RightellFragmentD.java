/*
 * Fragment of shortcut labels that dial fixed USSD codes or open a helper screen or dialog. Four
 * labels place a call at once with Intent.ACTION_CALL, and one starts AhangePishvaz with a "flag"
 * extra. Two labels open a dialog sized to 90% of the screen width. The net dialog offers three
 * more fixed codes, while the mizban dialog takes a number, checks it and dials a code built from
 * it. The num field is shared between the mizban dialog's watcher and its click handler.
 */
package com.welvarix.qabz.plus;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

public class RightellFragmentD extends Fragment{
	private TextView txt_r_other_etebar;
	private TextView txt_r_other_pishvaz;
	private TextView txt_r_other_net;
	private TextView txt_r_other_deka;
	private TextView txt_r_other_sms;
	private TextView txt_r_other_mizban;
	/**
	 * Text of the mizban dialog's field, reset each time that dialog opens and updated on every
	 * edit.
	 */
	private String num;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
	    View view = inflater.inflate(R.layout.r_fragment_d, container, false);
	    
	    txt_r_other_etebar = (TextView) view.findViewById(R.id.txt_r_other_etebar);
	    txt_r_other_pishvaz = (TextView) view.findViewById(R.id.txt_r_other_pishvaz);
	    txt_r_other_net = (TextView) view.findViewById(R.id.txt_r_other_net);
	    txt_r_other_deka = (TextView) view.findViewById(R.id.txt_r_other_deka);
	    txt_r_other_sms = (TextView) view.findViewById(R.id.txt_r_other_sms);
	    txt_r_other_mizban = (TextView) view.findViewById(R.id.txt_r_other_mizban);

	    txt_r_other_etebar.setTypeface(MainActivity.yekanfont);
	    txt_r_other_pishvaz.setTypeface(MainActivity.yekanfont);
	    txt_r_other_net.setTypeface(MainActivity.yekanfont);
	    txt_r_other_deka.setTypeface(MainActivity.yekanfont);
	    txt_r_other_sms.setTypeface(MainActivity.yekanfont);
	    txt_r_other_mizban.setTypeface(MainActivity.yekanfont);
	    
	    txt_r_other_etebar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
      			// '#' is sent as "%23" because an unencoded '#' in a tel: URI starts a fragment
      			// and would be cut from the number that is dialled. ACTION_CALL dials without the
      			// dialer's confirmation and needs the CALL_PHONE permission.
      			String ussdCode = "*140" + Uri.encode("#"); 
			     startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
			}
		});    
	    
	    txt_r_other_pishvaz.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), AhangePishvaz.class);
				// The extra is passed as the string "3", not as a number, so the receiving
				// activity has to read it as a string.
				i.putExtra("flag", "3");
				startActivity(i);

			}
		});

	    txt_r_other_net.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
		        final Dialog dialog = new Dialog(getActivity(),R.style.CustomDialog);
		        // requestFeature has to run before setContentView, or the window rejects it.
		        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.r_dialog_net);
		        DisplayMetrics dm = new DisplayMetrics();
		        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen
		        // gives 1080 * 90 / 100 = 972.
		        int dialogWindowWidth = dm.widthPixels * 90/100;
		        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

		        // Copying the window's current attributes first keeps every setting except width,
		        // height and gravity as the dialog already had it.
		        layoutParams.copyFrom(dialog.getWindow().getAttributes());
		        layoutParams.width = dialogWindowWidth;
		        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		        layoutParams.gravity=Gravity.CENTER;
		        dialog.getWindow().setAttributes(layoutParams);

		        TextView txt_r_dialog_net_paye = (TextView) dialog.findViewById(R.id.txt_r_dialog_net_paye);
		        TextView txt_r_dialog_net_herfee = (TextView) dialog.findViewById(R.id.txt_r_dialog_net_herfee);
		        TextView txt_r_dialog_net_mande = (TextView) dialog.findViewById(R.id.txt_r_dialog_net_mande);
		        
		        txt_r_dialog_net_paye.setTypeface(MainActivity.yekanfont);
		        txt_r_dialog_net_herfee.setTypeface(MainActivity.yekanfont);
		        txt_r_dialog_net_mande.setTypeface(MainActivity.yekanfont);
		        
		        txt_r_dialog_net_paye.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
		      			// Same '#' encoding as the balance label; each of the three dialog labels
		      			// dials its own fixed code.
		      			String ussdCode = "*142*1*1*1" + Uri.encode("#"); 
					     startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
					}
				});
		        txt_r_dialog_net_herfee.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
		      			String ussdCode = "*142*1*1*3" + Uri.encode("#"); 
					     startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
					}
				});
		        txt_r_dialog_net_mande.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
		      			String ussdCode = "*144*2" + Uri.encode("#"); 
					     startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
					}
				});
				// A new dialog with new listeners is built on every click of the label.
				dialog.show();

			}
		});
	    
	    txt_r_other_deka.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
      			String ussdCode = "*142*1*3" + Uri.encode("#"); 
			     startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
			}
		});
	    
	    txt_r_other_sms.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
      			String ussdCode = "*142*1*2" + Uri.encode("#"); 
			     startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
			}
		});
	    
	    txt_r_other_mizban.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        // Built and sized the same way as the net dialog above, with the mizban layout.
		        final Dialog dialog = new Dialog(getActivity(),R.style.CustomDialog);
		        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.r_dialog_mizban);
		        DisplayMetrics dm = new DisplayMetrics();
		        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		        int dialogWindowWidth = dm.widthPixels * 90/100;
		        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

		        layoutParams.copyFrom(dialog.getWindow().getAttributes());
		        layoutParams.width = dialogWindowWidth;
		        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		        layoutParams.gravity=Gravity.CENTER;
		        dialog.getWindow().setAttributes(layoutParams);
		        
		        TextView txt_r_dialog_mizban = (TextView) dialog.findViewById(R.id.txt_r_dialog_mizban);
		        final EditText edt_r_mizban = (EditText) dialog.findViewById(R.id.edt_r_mizban);
		        
		        txt_r_dialog_mizban.setTypeface(MainActivity.yekanfont);
		        edt_r_mizban.setTypeface(MainActivity.yekanfont);
		        
			    // Resets num from the new field so that a value typed in an earlier dialog is not
			    // reused.
			    num=edt_r_mizban.getText().toString();
			    edt_r_mizban.addTextChangedListener(new TextWatcher() {  
			  	  @Override  
			  	  public void onTextChanged(CharSequence s, int start, int before, int count) {  
			  	   num=s.toString();
			  	  }  
			  	  @Override  
			  	  public void beforeTextChanged(CharSequence s, int start, int count,  
			  	    int after) {  
			  	  }  
			  	  @Override  
			  	  public void afterTextChanged(Editable s) {  
			  	  }  
			  	 });  
		        
		        txt_r_dialog_mizban.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
	   			      // The length is taken from the field itself and the prefix from num, and
	   			      // both hold the same text once the watcher has run. So "09212345678" passes,
	   			      // and anything not 11 characters long or not starting with "092" is marked
	   			      // with an error.
	   			      if (edt_r_mizban.length()!=11 || !num.startsWith("092")){
	   			    	  edt_r_mizban.setError("شماره معتبر نیست");
	   			      }else
	   			         {
	   			    	     // The checked number sits between the fixed prefix and the encoded
	   			    	     // '#', giving for example "*444*09212345678%23".
	   			    	     String ussdCode = "*444*"+num + Uri.encode("#"); 
	   			    	     startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
	   			      }
					}
				});
		        dialog.show();
			}
		});
	    

	     return view;
	}
	
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
	

}
