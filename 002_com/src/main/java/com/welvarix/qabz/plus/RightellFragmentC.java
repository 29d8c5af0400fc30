/*
 * Fragment with a form that takes a phone number and an amount and passes them to
 * SayanCharge.purchase. Two text watchers copy each field into the tell and money strings as the
 * user types. The click handler on the direct-charge label checks those strings rather than
 * reading the fields again. The checks run in a fixed order and stop at the first failure, which
 * is shown as an error on the matching field, so only input that passes all of them reaches the
 * purchase call.
 */
package com.welvarix.qabz.plus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solsario.charge.library.SayanCharge;

public class RightellFragmentC extends Fragment{

	/**
	 * Copies of the two fields' text; they start empty and the watchers below keep them current.
	 */
	private String tell="",money="";
	private EditText edtIranCustomTell,edtIranCustomMoney;
	private TextView txtIrancellCustomDirect,txtDec,txtDec2,txtDec3;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
	    View view = inflater.inflate(R.layout.r_fragment_c, container, false);
	    
	    txtDec = (TextView) view.findViewById(R.id.txt_i_dec);
	    txtDec2 = (TextView) view.findViewById(R.id.txt_i_dec2);
	    txtDec3 = (TextView) view.findViewById(R.id.txt_i_dec3);
	    txtIrancellCustomDirect = (TextView) view.findViewById(R.id.txt_i_custom_direct);
	    edtIranCustomTell = (EditText) view.findViewById(R.id.edt_i_custom_tell);
	    edtIranCustomMoney = (EditText) view.findViewById(R.id.edt_i_custom_money);
	    
	    txtDec.setTypeface(MainActivity.yekanfont);
	    txtDec2.setTypeface(MainActivity.yekanfont);
	    txtDec3.setTypeface(MainActivity.yekanfont);
	    txtIrancellCustomDirect.setTypeface(MainActivity.yekanfont);
     
	    // Seeds the copies from whatever the fields hold before the watchers are attached, because
	    // the watchers only fire on later edits.
	    tell=edtIranCustomTell.getText().toString();
	    money=edtIranCustomMoney.getText().toString();
	    edtIranCustomTell.addTextChangedListener(new TextWatcher() {  
	  	  @Override  
	  	  public void onTextChanged(CharSequence s, int start, int before, int count) {  
	  	   tell=s.toString();
	  	  }  
	  	  @Override  
	  	  public void beforeTextChanged(CharSequence s, int start, int count,  
	  	    int after) {  
	  	  }  
	  	  @Override  
	  	  public void afterTextChanged(Editable s) {  
	  	  }  
	  	 });  
	    edtIranCustomMoney.addTextChangedListener(new TextWatcher() {  
		  	  @Override  
		  	  public void onTextChanged(CharSequence s, int start, int before, int count) {  
		  	   money=s.toString();
		  	  }  
		  	  @Override  
		  	  public void beforeTextChanged(CharSequence s, int start, int count,  
		  	    int after) {  
		  	  }  
		  	  @Override  
		  	  public void afterTextChanged(Editable s) {  
		  	  }  
		  	 }); 

	    txtIrancellCustomDirect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The number must be exactly 11 characters and start with "092": "09212345678"
				// passes, while "0921234567" (10 characters) or "09121234567" is rejected.
				if (tell.length()!=11 || !tell.startsWith("092")){
					edtIranCustomTell.setError("شماره معتبر نیست");
				}else
					if (money.equals("")){
						edtIranCustomMoney.setError("مبلغ وارد شده معتبر نیست");
					}else
					if ((Integer.parseInt(money)<10000 || Integer.parseInt(money)>2500000)){
						edtIranCustomMoney.setError("مبلغ وارد شده معتبر نیست");
					}else{
				    	// The amount is parsed again here, and the other arguments are fixed
				    	// values passed straight to the library.
				    	SayanCharge.purchase(getActivity(), Integer.parseInt(money), 2, 3, false, 100, tell, "sample@email.com");

					}
			

			}
		});
	    return view;
	}
	
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
    }
	

}
