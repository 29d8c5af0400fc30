/*
 * Reads two strings, qabz and pardakht, from two EditTexts and dials them as a USSD request. A
 * TextWatcher on each field copies its full text into the matching String field on every edit. The
 * submit button reads only those copies and checks that each length is from 6 to 14. A failing
 * field gets an error. If both pass, it starts ACTION_CALL on a tel: URI built from both values.
 */
package com.welvarix.qabz.plus;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Qabz extends ActionBarActivity {

	private EditText edt_q_qabz, edt_q_pardakht;
	private TextView txt_q_dec, txt_q_dec2, txt_q_submit;
	/**
	 * These are placeholder values. onCreate overwrites both with the fields' current text before
	 * any click can arrive, so "1" is never what gets checked.
	 */
	private String qabz = "1";
	private String pardakht = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.qabz);

		// inflate custom action bar
		View actionBarView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar, null);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

		RelativeLayout RL = (RelativeLayout) actionBarView.findViewById(R.id.RL_action);
		RL.setBackgroundColor(Color.parseColor("#00aa04"));

		TextView txtActionTitle = (TextView) findViewById(R.id.txt_main_action_title);
		txtActionTitle.setTypeface(MainActivity.yekanfont);
		txtActionTitle.setText("پرداخت قبض");

		ImageView imv = (ImageView) findViewById(R.id.imageView1);
		imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		txt_q_dec = (TextView) findViewById(R.id.txt_q_dec);
		txt_q_dec2 = (TextView) findViewById(R.id.txt_q_dec2);
		txt_q_submit = (TextView) findViewById(R.id.txt_q_submit);

		txt_q_dec.setTypeface(MainActivity.yekanfont);
		txt_q_dec2.setTypeface(MainActivity.yekanfont);
		txt_q_submit.setTypeface(MainActivity.yekanfont);

		edt_q_qabz = (EditText) findViewById(R.id.edt_q_qabz);
		edt_q_pardakht = (EditText) findViewById(R.id.edt_q_pardakht);

		qabz = edt_q_qabz.getText().toString();
		pardakht = edt_q_pardakht.getText().toString();

		edt_q_qabz.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// s is the whole text after the change, so qabz always mirrors the field,
				// including an empty string once it is cleared.
				qabz = s.toString();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		edt_q_pardakht.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				pardakht = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		txt_q_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// qabz is checked first, so when both values are bad only edt_q_qabz shows an
				// error. For example, "12345" (length 5) fails here, while "123456" and a
				// 14-character value pass. Only length is tested, not which characters are used.
				if (qabz.length() >= 6 && qabz.length() <= 14) {
					if (pardakht.length() >= 6 && pardakht.length() <= 14) {

						// %23 is the percent-encoded '#'. A raw '#' would make Uri.parse treat the
						// end as a fragment and cut it from the number. For example, qabz
						// "1234567" and pardakht "890123" give *720*3*2*1234567*890123%23.
						String ussdCode = "*720*3*2*" + qabz + "*" + pardakht + "%23";
						// ACTION_CALL places the call at once, without the confirmation step that
						// ACTION_DIAL would show.
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
					} else {
						edt_q_pardakht.setError("ورودی نامعتبر است");
					}
				} else {
					edt_q_qabz.setError("ورودی نامعتبر است");
				}

			}
		});
	}

}
