/*
 * Shows six fixed charge tiers and a phone number field, and buys a tier as soon as it is tapped,
 * with no confirmation dialog. A text watcher keeps edtText equal to the field, and each tier's
 * listener checks edtText and then calls SayanCharge.purchase with its own amount, from 10000 to
 * 500000. Every call passes 1 as the third argument and false as the boolean, while the
 * dialog-based screen passes 2 and lets the user pick the boolean. A number that fails the check
 * sets an error on the field and nothing is bought.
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

/**
 * All state is held in fields set in onCreateView, so a recreated view starts over with the
 * field's text at that time.
 */
public class IrancellFragmentB extends Fragment {
    private TextView txtIran1, txtIran2, txtIran5, txtIran10, txtIran20, txtIran50;
    private TextView txtDec, txtDec2;
    private EditText edtIrancellDirect;
    /**
     * Never null: seeded from the field below and replaced on each edit, then read by each tier
     * listener at click time.
     */
    private String edtText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.i_fragment_b, container, false);

        txtIran1 = (TextView) rootView.findViewById(R.id.txt_i_1);
        txtIran2 = (TextView) rootView.findViewById(R.id.txt_i_2);
        txtIran5 = (TextView) rootView.findViewById(R.id.txt_i_5);
        txtIran10 = (TextView) rootView.findViewById(R.id.txt_i_10);
        txtIran20 = (TextView) rootView.findViewById(R.id.txt_i_20);
        txtIran50 = (TextView) rootView.findViewById(R.id.txt_i_50);

        txtDec = (TextView) rootView.findViewById(R.id.txt_i_dec);
        txtDec2 = (TextView) rootView.findViewById(R.id.txt_i_dec2);

        edtIrancellDirect = (EditText) rootView.findViewById(R.id.edt_i_direct);
        //change edt to string for send and show
        edtText = edtIrancellDirect.getText().toString();

        //set typeface
        txtIran1.setTypeface(MainActivity.yekanfont);
        txtIran2.setTypeface(MainActivity.yekanfont);
        txtIran5.setTypeface(MainActivity.yekanfont);
        txtIran10.setTypeface(MainActivity.yekanfont);
        txtIran20.setTypeface(MainActivity.yekanfont);
        txtIran50.setTypeface(MainActivity.yekanfont);
        txtDec.setTypeface(MainActivity.yekanfont);
        txtDec2.setTypeface(MainActivity.yekanfont);

        //change edt to string for send and show
        edtIrancellDirect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit, so a tier tapped right after typing already sees the new
                // text.
                edtText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //onclick of irancell button
        txtIran1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts only 11 characters starting with "093", so "09351234567" buys while
                // "0935123456" (10 characters) sets the error.
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    // Purchase starts directly from the tap; nothing here stops two quick taps
                    // from calling it twice.
                    SayanCharge.purchase(getActivity(), 10000, 1, 1, false, 100,
                            edtText, "sample@email.com");
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same as txtIran1 with amount 20000.
        txtIran2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    SayanCharge.purchase(getActivity(), 20000, 1, 1, false, 100,
                            edtText, "sample@email.com");
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same as txtIran1 with amount 50000.
        txtIran5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    SayanCharge.purchase(getActivity(), 50000, 1, 1, false, 100,
                            edtText, "sample@email.com");
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same as txtIran1 with amount 100000.
        txtIran10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    SayanCharge.purchase(getActivity(), 100000, 1, 1, false, 100,
                            edtText, "sample@email.com");
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same as txtIran1 with amount 200000.
        txtIran20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    SayanCharge.purchase(getActivity(), 200000, 1, 1, false, 100,
                            edtText, "sample@email.com");
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same as txtIran1 with amount 500000.
        txtIran50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    SayanCharge.purchase(getActivity(), 500000, 1, 1, false, 100,
                            edtText, "sample@email.com");
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // All six listeners are attached before the view is handed back to the fragment manager.
        return rootView;
    }
}
