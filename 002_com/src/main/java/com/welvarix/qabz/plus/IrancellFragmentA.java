/*
 * Builds a screen of six fixed charge tiers for a phone number typed into one field, where a tap
 * on a tier checks the number and then opens a confirmation dialog instead of buying at once. A
 * text watcher keeps edtText equal to the field; each tier listener checks edtText, rewires the
 * dialog's two buttons with its own amount, sets the dialog heading and shows the dialog. Both
 * dialog buttons call SayanCharge.purchase with the same amount, number and other arguments,
 * differing only in the boolean, false for txtDialogAdi and true for txtDialogShegeft. The dialog
 * is built anew in each onCreateView and dismissed in onDestroyView.
 */
package com.welvarix.qabz.plus;

import android.app.Dialog;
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

import com.solsario.charge.library.SayanCharge;

/**
 * Fragment whose state lives only in the view fields set in onCreateView, so every field below is
 * replaced each time the view is recreated.
 */
public class IrancellFragmentA extends Fragment {
    /**
     * Tier labels; each one's click listener fixes its purchase amount, from 10000 for txtIran1 up
     * to 500000 for txtIran50.
     */
    private TextView txtIran1, txtIran2, txtIran5, txtIran10, txtIran20, txtIran50;
    private TextView txtDec, txtDec2;
    private EditText edtIrancellDirect;
    /**
     * Latest text of edtIrancellDirect, read by every validation and purchase call at the moment
     * of the click rather than copied when a tier is tapped.
     */
    private String edtText;
    /**
     * Confirmation dialog shared by all six tiers; its buttons' listeners are overwritten by
     * whichever tier was tapped last.
     */
    private Dialog dialog;
    private TextView txtDialogDec, txtDialogDec2, txtDialogAdi, txtDialogShegeft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.i_fragment_a, container, false);

        txtIran1 = (TextView) rootView.findViewById(R.id.txt_i_1);
        txtIran2 = (TextView) rootView.findViewById(R.id.txt_i_2);
        txtIran5 = (TextView) rootView.findViewById(R.id.txt_i_5);
        txtIran10 = (TextView) rootView.findViewById(R.id.txt_i_10);
        txtIran20 = (TextView) rootView.findViewById(R.id.txt_i_20);
        txtIran50 = (TextView) rootView.findViewById(R.id.txt_i_50);

        txtDec = (TextView) rootView.findViewById(R.id.txt_i_dec);
        txtDec2 = (TextView) rootView.findViewById(R.id.txt_i_dec2);

        edtIrancellDirect = (EditText) rootView.findViewById(R.id.edt_i_direct);
        // Seeding from the field means edtText is never null, so the length and startsWith checks
        // below cannot fail on it even before any edit.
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

        //initial dialog
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        // Android only accepts a window feature request before content is set, so this line must
        // stay ahead of setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.i_custom_dialog);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080*90
        // = 97200, then 97200/100 = 972 px, whereas 90/100 first would be 0.
        int width = (dm.widthPixels * 90) / 100;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps what the dialog style already set, so only
        // width, height and gravity are overridden below.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        //initial dialog elements
        txtDialogDec = (TextView) dialog.findViewById(R.id.txt_dialog_dec);
        txtDialogDec2 = (TextView) dialog.findViewById(R.id.txt_dialog_dec2);
        txtDialogAdi = (TextView) dialog.findViewById(R.id.txt_dialog_adi);
        txtDialogShegeft = (TextView) dialog.findViewById(R.id.txt_dialog_shegeft);
        //set typeface for dialog elements
        txtDialogDec.setTypeface(MainActivity.yekanfont);
        txtDialogDec2.setTypeface(MainActivity.yekanfont);
        txtDialogAdi.setTypeface(MainActivity.yekanfont);
        txtDialogShegeft.setTypeface(MainActivity.yekanfont);

        //change edt to string for send and show
        edtIrancellDirect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deletions and pastes, so edtText matches the field
                // whenever a tier is tapped.
                edtText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        txtDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //onclick of irancell button
        txtIran1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number passes only with exactly 11 characters and a leading "093":
                // "09351234567" passes, while "9351234567" (10 characters) and "09121234567" fail;
                // the content is not checked for digits.
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    // Setting a listener replaces the previous one, so after tapping txtIran1 and
                    // then txtIran2 the dialog buttons buy 20000, not 10000.
                    txtDialogAdi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // edtText is read here, when the dialog button is pressed, so the
                            // purchase uses the field's text at that moment.
                            SayanCharge.purchase(getActivity(), 10000, 2, 1, false, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogShegeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same call as the other dialog button except the boolean is true.
                            SayanCharge.purchase(getActivity(), 10000, 2, 1, true, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    // Only the heading changes per tier; txtDialogDec2 keeps whatever the layout
                    // gives it.
                    txtDialogDec.setText("شارژ هزار تومانی");
                    dialog.show();
                } else {
                    // On a failed check the field shows an error and no dialog opens, so the
                    // dialog buttons keep the listeners from the last valid tap.
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same flow as txtIran1 with amount 20000.
        txtIran2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    txtDialogAdi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 20000, 2, 1, false, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogShegeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 20000, 2, 1, true, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogDec.setText("شارژ دوهزار تومانی");
                    dialog.show();
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same flow as txtIran1 with amount 50000.
        txtIran5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    txtDialogAdi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 50000, 2, 1, false, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogShegeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 50000, 2, 1, true, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogDec.setText("شارژ پنج هزار تومانی");
                    dialog.show();
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same flow as txtIran1 with amount 100000.
        txtIran10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    txtDialogAdi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 100000, 2, 1, false, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogShegeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 100000, 2, 1, true, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogDec.setText("شارژ ده هزار تومانی");
                    dialog.show();
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same flow as txtIran1 with amount 200000.
        txtIran20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    txtDialogAdi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 200000, 2, 1, false, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogShegeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 200000, 2, 1, true, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogDec.setText("شارژ بیست هزار تومانی");
                    dialog.show();
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Same flow as txtIran1 with amount 500000.
        txtIran50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtText.length() == 11 && edtText.startsWith("093")) {
                    txtDialogAdi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 500000, 2, 1, false, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogShegeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SayanCharge.purchase(getActivity(), 500000, 2, 1, true, 100,
                                    edtText, "sample@email.com");
                        }
                    });
                    txtDialogDec.setText("شارژ پنجاه هزار تومانی");
                    dialog.show();
                } else {
                    edtIrancellDirect.setError("شماره معتبر نیست");
                }
            }
        });
        // Listeners and the dialog are all wired before the view is returned, so the first tap
        // already finds them set up.
        return rootView;
    }

    /** The dialog belongs to the view that goes here; the next onCreateView builds a new one. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog.dismiss();
    }
}
