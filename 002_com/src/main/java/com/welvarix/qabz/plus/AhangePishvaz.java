/*
 * Shows a list of names for one flag value and opens AhangePishvazCode for the row the user taps.
 * onCreate reads flag from the launching Intent and uses it to tint the custom action bar and the
 * row icons. It then opens database, counts the TblMain rows for that flag, reads each row's id
 * into Name, and looks up each id's display text in TblDaste into Songer. Name and Songer stay
 * index-aligned, so one tapped position gives both the shown text and the id that is passed on.
 */
package com.welvarix.qabz.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AhangePishvaz extends ActionBarActivity
{	
	private TextView txtCod;
	private TextView txtName;
	private TextView txtSonger;
	private database db;
	/**
	 * Tint selector: "1" and "2" each get their own colour and icon, and any other value falls to
	 * the third; onCreate replaces it with the Intent extra.
	 */
	private String flag = "1";
	private String[] KodeAhang;
	private String[] Name;
	private String[] Songer;
	private int s; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ahange_pishvaz);
		Bundle ex = getIntent().getExtras();
		// getExtras() returns null when the Intent carries no extras, and getString returns null
		// when the key is absent; either way the flag.equals tests below throw, so a "flag" string
		// must always be passed.
		flag = ex.getString("flag");
		
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.action_bar, null);
		//assign the view to the actionbar
		android.support.v7.app.ActionBar actionBar =  getSupportActionBar();
		actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(v, new android.support.v7.app.ActionBar.LayoutParams(android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
                android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT));
		RelativeLayout RL = (RelativeLayout)v.findViewById(R.id.RL_action);
		
		// The same three-way test on flag picks the row icons in MyAdapter, so keep the two in
		// step when adding a value.
		if (flag.equals("1"))
		{
			RL.setBackgroundColor(Color.parseColor("#ff8f00"));
		}
		else if (flag.equals("2"))
		{
			RL.setBackgroundColor(Color.parseColor("#49c4cc"));
		}
		else
		{
			RL.setBackgroundColor(Color.parseColor("#992b6b"));
		}
		
		TextView txtActionTitle = (TextView) findViewById(R.id.txt_main_action_title);
		txtActionTitle.setTypeface(MainActivity.yekanfont);
		txtActionTitle.setText("آهنگ پیشواز");
		ImageView imv = (ImageView) findViewById(R.id.imageView1);
		imv.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		// The database is made usable and opened before the count and lookups, and it is closed
		// only after both loops have finished reading.
		db = new database(this);
		db.useable();
		db.open();
		// This local s shadows the field s; it sizes Name, and DisplaySonger is asked for row
		// indexes 0 to s-1 with second argument 2.
		int s = db.countSonger("TblMain", flag);
		Name = new String[s];
		for (int i = 0; i < s; i++)
        {
            Name[i] =  db.DisplaySonger(i, 2, "TblMain", flag);
        }
		Songer = new String[Name.length];
		for (int i = 0; i < Name.length; i++)
		{
			 // Each Name entry must parse as an int because it keys the TblDaste lookup; a
			 // non-numeric value throws NumberFormatException. Example: if Name[0] is "7",
			 // Songer[0] gets Display(0, 1, "TblDaste", 7).
			 Songer[i] =  db.Display(0, 1, "TblDaste", Integer.parseInt(Name[i]));
		}
        db.close();
       
        ListView lv = (ListView) findViewById(R.id.pishvazlist);
		// Songer supplies the visible text and the list length; MyAdapter ignores
		// simple_list_item_1 and inflates list_songer_row itself.
		lv.setAdapter(new MyAdapter(this, android.R.layout.simple_list_item_1, Songer));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, 
					int arg2, long arg3)
			{				
				// arg2 is the tapped position, and it indexes Name because Name and Songer were
				// filled in the same order; that id goes on as the "daste" extra with the current
				// flag.
				Intent i = new Intent(AhangePishvaz.this, AhangePishvazCode.class);
				i.putExtra("flag", flag);
				i.putExtra("daste", Name[arg2]);
				startActivity(i);
				// Called right after startActivity so that the transition applies to this launch.
				overridePendingTransition(R.anim.out,R.anim.in);
			}
		});
	}
	
	/**
	 * Draws Songer[position] in list_songer_row with the yekan font, plus two icons chosen by
	 * flag.
	 */
	private class MyAdapter extends ArrayAdapter<String> 
	{		
		public MyAdapter(Activity context, int textViewResourceId,
				String[] strings) 
		{
			super(context, textViewResourceId, strings);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call and the incoming convertView is overwritten,
			// so no state from a recycled row carries over.
			convertView = inflater.inflate(R.layout.list_songer_row, parent, false);
			txtName = (TextView) convertView.findViewById(R.id.txt_songer_name);
			txtName.setTypeface(MainActivity.yekanfont);
			txtName.setText(Songer[position]);
			
			ImageView img = (ImageView) convertView.findViewById(R.id.imageView1);
			ImageView img2 = (ImageView) convertView.findViewById(R.id.imageView2);
			if (flag.equals("1"))
			{
				img.setImageResource(R.drawable.pishvaz_row_i);
				img2.setImageResource(R.drawable.pishvaz_row_i);
			}
			else if (flag.equals("2"))
			{
				img.setImageResource(R.drawable.pishvaz_row_h);
				img2.setImageResource(R.drawable.pishvaz_row_h);
			}
			else
			{
				img.setImageResource(R.drawable.pishvaz_row_r);
				img2.setImageResource(R.drawable.pishvaz_row_r);
			}
			
			return convertView;
		}
	}
}
