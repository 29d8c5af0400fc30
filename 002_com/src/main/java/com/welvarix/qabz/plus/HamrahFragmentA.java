/*
 * Shows five amount buttons and a text field. A tap on a button starts SayanCharge.purchase with
 * the text in the field, or marks the field with an error. onCreateView inflates h_fragment_a and
 * sets the yekan font on the seven labels. A TextWatcher keeps edtText in step with the field, so
 * each click handler reads the latest text. The five handlers share one test and one call and
 * differ only in the amount argument.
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

public class HamrahFragmentA extends Fragment {
	private TextView txtIran1;
	private TextView txtIran2;
	private TextView txtIran5;
	private TextView txtIran10;
	private TextView txtIran20;
	private TextView txtDec;
	private TextView txtDec2;
	private EditText edtIrancellDirect;
	/**
	 * Latest field text: it starts as the text present at inflation and is replaced on every edit,
	 * so the click handlers never read the EditText directly.
	 */
	private String edtText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.h_fragment_a, container, false);

		txtIran1 = (TextView) view.findViewById(R.id.txt_i_1);
		txtIran2 = (TextView) view.findViewById(R.id.txt_i_2);
		txtIran5 = (TextView) view.findViewById(R.id.txt_i_5);
		txtIran10 = (TextView) view.findViewById(R.id.txt_i_10);
		txtIran20 = (TextView) view.findViewById(R.id.txt_i_20);
		txtDec = (TextView) view.findViewById(R.id.txt_i_dec);
		txtDec2 = (TextView) view.findViewById(R.id.txt_i_dec2);
		edtIrancellDirect = (EditText) view.findViewById(R.id.edt_i_direct);

		edtText = edtIrancellDirect.getText().toString();

		txtIran1.setTypeface(MainActivity.yekanfont);
		txtIran2.setTypeface(MainActivity.yekanfont);
		txtIran5.setTypeface(MainActivity.yekanfont);
		txtIran10.setTypeface(MainActivity.yekanfont);
		txtIran20.setTypeface(MainActivity.yekanfont);
		txtDec.setTypeface(MainActivity.yekanfont);
		txtDec2.setTypeface(MainActivity.yekanfont);

		edtIrancellDirect.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// onTextChanged receives the whole current text in s, not just the changed span,
				// so this keeps edtText equal to the field.
				edtText = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		txtIran1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Accepted only when the text is exactly 11 characters long and starts with "091";
				// a 10-character entry, or one starting with "093", gets the error instead and no
				// purchase is made.
				if (edtText.length() == 11 && edtText.startsWith("091")) {
					// The buttons pass amounts of 10000, 20000, 50000, 100000 and 200000; every
					// other argument, including the second value 2, is the same in all five calls.
					SayanCharge.purchase(getActivity(), 10000, 2, 2, false,
							100, edtText, "customer@mail.example");
				} else {
					// Marks the field with an error message and leaves edtText unchanged, so the
					// next tap tests the same text until the user edits it.
					edtIrancellDirect.setError("شماره معتبر نیست");
				}
			}
		});
		txtIran2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("091")) {
					SayanCharge.purchase(getActivity(), 20000, 2, 2, false,
							100, edtText, "customer@mail.example");
				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}

			}
		});
		txtIran5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("091")) {
					SayanCharge.purchase(getActivity(), 50000, 2, 2, false,
							100, edtText, "customer@mail.example");
				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}
			}
		});
		txtIran10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edtText.length() == 11 && edtText.startsWith("091")) {
					SayanCharge.purchase(getActivity(), 100000, 2, 2, false,
							100, edtText, "customer@mail.example");
				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}
			}
		});
		txtIran20.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (edtText.length() == 11 && edtText.startsWith("091")) {
					// Largest amount; it uses the same test and the same remaining arguments as
					// the other four buttons.
					SayanCharge.purchase(getActivity(), 200000, 2, 2, false,
							100, edtText, "customer@mail.example");
				} else {
					edtIrancellDirect.setError("شماره معتبر نیست");
				}
			}
		});

		return view;
	}

}
