/*
 * Shows a phone number field and six amount buttons. A tap checks the typed number, then either
 * calls SayanCharge.purchase with that button's amount or sets an error on the field. A
 * TextWatcher keeps edtText equal to the field's text, and every click handler reads that copy
 * rather than the EditText. The handlers differ only in the amount: 10000, 20000, 50000, 100000,
 * 200000 or 500000. The other arguments are the same in each: 2, 3, false, 100, the number and a
 * fixed email string.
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

public class RightellFragmentA extends Fragment {

	private TextView txtIran1, txtIran2, txtIran5, txtIran10, txtIran20, txtIran50, txtDec, txtDec2;
	private EditText edtIrancellDirect;
	/**
	 * Mirror of edtIrancellDirect's text. It is set when the view is created and on every edit, so
	 * it is never null when a button is clicked.
	 */
	private String edtText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.r_fragment_a, container, false);

		txtIran1 = (TextView) view.findViewById(R.id.txt_i_1);
		txtIran2 = (TextView) view.findViewById(R.id.txt_i_2);
		txtIran5 = (TextView) view.findViewById(R.id.txt_i_5);
		txtIran10 = (TextView) view.findViewById(R.id.txt_i_10);
		txtIran20 = (TextView) view.findViewById(R.id.txt_i_20);
		txtIran50 = (TextView) view.findViewById(R.id.txt_i_50);
		txtDec = (TextView) view.findViewById(R.id.txt_i_dec);
		txtDec2 = (TextView) view.findViewById(R.id.txt_i_dec2);

		edtIrancellDirect = (EditText) view.findViewById(R.id.edt_i_direct);

		// Seeds edtText so that a click before any typing tests the field's initial text instead
		// of dereferencing null.
		edtText = edtIrancellDirect.getText().toString();

		txtIran1.setTypeface(MainActivity.yekanfont);
		txtIran2.setTypeface(MainActivity.yekanfont);
		txtIran5.setTypeface(MainActivity.yekanfont);
		txtIran10.setTypeface(MainActivity.yekanfont);
		txtIran20.setTypeface(MainActivity.yekanfont);
		txtIran50.setTypeface(MainActivity.yekanfont);
		txtDec.setTypeface(MainActivity.yekanfont);
		txtDec2.setTypeface(MainActivity.yekanfont);

		
		edtIrancellDirect.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// onTextChanged receives the full current text, not just the changed span, so a
				// plain copy keeps edtText exact after pastes and deletions too.
				edtText = s.toString();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		txtIran1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number must be exactly 11 characters and start with "092". For example,
				// "09201234567" passes, "09121234567" fails on the prefix, and "0920123456" fails
				// on length 10. Only length and prefix are checked.
				if (edtText.length() == 11 && edtText.startsWith("092")) {

					SayanCharge.purchase(getActivity(), 10000, 2, 3, false, 100, edtText, "sample@email.com");

				} else {
					// The error is set on the input field, not on the tapped button, so the
					// message appears beside the number to correct.
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 20000, 2, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 50000, 2, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 100000, 2, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran20.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 200000, 2, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran50.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					// This is the largest of the six amounts. The validation and the other
					// arguments are identical to the five handlers above.
					SayanCharge.purchase(getActivity(), 500000, 2, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		return view;
	}

}
