/*
 * Shows a phone number field and six amount buttons from r_fragment_b. Each tap validates the
 * typed number, then either passes it to SayanCharge.purchase with the button's amount or marks
 * the field with an error. A TextWatcher copies the field's text into edtText on every edit, and
 * the click handlers read only that copy. The six handlers pass 10000, 20000, 50000, 100000,
 * 200000 or 500000 as the amount. Each one sends 1 as the third argument, where RightellFragmentA
 * sends 2; the rest of the arguments match it.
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

public class RightellFragmentB extends Fragment {

	private TextView txtIran1, txtIran2, txtIran5, txtIran10, txtIran20, txtIran50, txtDec, txtDec2;
	private EditText edtIrancellDirect;
	/**
	 * Copy of edtIrancellDirect's text. It is seeded in onCreateView and refreshed by the
	 * TextWatcher, so handlers never see null.
	 */
	private String edtText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.r_fragment_b, container, false);

		txtIran1 = (TextView) view.findViewById(R.id.txt_i_1);
		txtIran2 = (TextView) view.findViewById(R.id.txt_i_2);
		txtIran5 = (TextView) view.findViewById(R.id.txt_i_5);
		txtIran10 = (TextView) view.findViewById(R.id.txt_i_10);
		txtIran20 = (TextView) view.findViewById(R.id.txt_i_20);
		txtIran50 = (TextView) view.findViewById(R.id.txt_i_50);
		txtDec = (TextView) view.findViewById(R.id.txt_i_dec);
		txtDec2 = (TextView) view.findViewById(R.id.txt_i_dec2);

		edtIrancellDirect = (EditText) view.findViewById(R.id.edt_i_direct);

		// Without this seed, a button tapped before the first edit would call length() on null.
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
				// s carries the complete text after the change, so edtText stays exact after
				// typing, pasting or clearing; clearing gives "".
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
				// The test needs exactly 11 characters starting with "092". "09209876543" passes,
				// "09309876543" fails the prefix, and "092098765432" fails with length 12. No
				// digit-only check is made.
				if (edtText.length() == 11 && edtText.startsWith("092")) {

					SayanCharge.purchase(getActivity(), 10000, 1, 3, false, 100, edtText, "sample@email.com");

				} else {
					// The error appears on the number field, so the user sees which input to
					// change.
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 20000, 1, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 50000, 1, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 100000, 1, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran20.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					SayanCharge.purchase(getActivity(), 200000, 1, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran50.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("092")) {
					// Top amount, 500000. The checks and the other arguments are the same as in
					// the handlers above.
					SayanCharge.purchase(getActivity(), 500000, 1, 3, false, 100, edtText, "sample@email.com");

				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		return view;
	}

}
