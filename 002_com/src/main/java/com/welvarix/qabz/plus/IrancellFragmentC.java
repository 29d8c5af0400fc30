/*
 * Takes a phone number and a free amount from two fields and, on tapping the direct button, checks
 * the number first and then the amount before calling SayanCharge.purchase. Two text watchers keep
 * tell and money equal to their fields, and the click listener only reads those strings. Each
 * failed check sets an error on the field it concerns and stops, so a bad number hides any problem
 * with the amount.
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

public class IrancellFragmentC extends Fragment {
    private TextView txtDec, txtDec2, txtDec3, txtIrancellCustomDirect;
    private EditText edtIranCustomTell, edtIranCustomMoney;
    /**
     * Both start as "" and are seeded from the fields, so the checks below never see null.
     */
    private String tell = "", money = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.i_fragment_c, container, false);

        txtDec = (TextView) rootView.findViewById(R.id.txt_i_dec);
        txtDec2 = (TextView) rootView.findViewById(R.id.txt_i_dec2);
        txtDec3 = (TextView) rootView.findViewById(R.id.txt_i_dec3);
        txtIrancellCustomDirect = (TextView) rootView.findViewById(R.id.txt_i_custom_direct);
        edtIranCustomTell = (EditText) rootView.findViewById(R.id.edt_i_custom_tell);
        edtIranCustomMoney = (EditText) rootView.findViewById(R.id.edt_i_custom_money);

        //set typeface
        txtDec.setTypeface(MainActivity.yekanfont);
        txtDec2.setTypeface(MainActivity.yekanfont);
        txtDec3.setTypeface(MainActivity.yekanfont);
        txtIrancellCustomDirect.setTypeface(MainActivity.yekanfont);

        //change edt to string for send and show
        tell = edtIranCustomTell.getText().toString();
        money = edtIranCustomMoney.getText().toString();

        //change edt to string for send and show
        edtIranCustomTell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps tell equal to the phone field after each edit.
                tell = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtIranCustomMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps money as raw text; it is parsed only when the button is tapped.
                money = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //onclick of irancell custom button
        txtIrancellCustomDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same phone rule as the tier screens: exactly 11 characters starting with "093".
                if (tell.length() == 11 && tell.startsWith("093")) {
                    // An empty amount would also fail parseInt and land in the range error, so
                    // both paths end with the same message on the amount field.
                    if (!money.equals("")) {
                        // an amount that does not parse counts as out of range
                        int amount;
                        try {
                            amount = Integer.parseInt(money);
                        } catch (NumberFormatException e) {
                            amount = -1;
                        }
                        // Inclusive range: "10000" and "2500000" buy, "9999" and "2500001" do not,
                        // and "99999999999" overflows int, throws, becomes -1 and is rejected.
                        if (amount >= 10000 && amount <= 2500000) {
                            // The parsed amount is passed as is, with 2 as the third argument and
                            // false as the boolean.
                            SayanCharge.purchase(getActivity(), amount, 2, 1, false, 100,
                                    tell, "sample@email.com");
                        } else {
                            edtIranCustomMoney.setError("مبلغ وارد شده معتبر نیست");
                        }
                    } else {
                        edtIranCustomMoney.setError("مبلغ وارد شده معتبر نیست");
                    }
                } else {
                    edtIranCustomTell.setError("شماره معتبر نیست");
                }
            }
        });
        return rootView;
    }

    /**
     * Only forwards to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
