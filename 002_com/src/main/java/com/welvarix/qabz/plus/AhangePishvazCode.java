/*
 * Lists the entries of one group, each with its name and code, for the flag and daste values
 * passed by AhangePishvaz. onCreate reads both extras and applies the same flag-based action-bar
 * colour and row icons. It then counts the matching TblMain rows and fills Name and Code in one
 * loop, so position i in each array belongs to the same row. The list is sized by Name, and
 * MyAdapter reads Code at the same position to fill the second line.
 */
package com.welvarix.qabz.plus;

import android.app.Activity;
import android.content.Context;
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

public class AhangePishvazCode extends ActionBarActivity
{	
	private TextView txtName;
	private TextView txtCode;
	private database db;
	private String flag = "1";
	/**
	 * Holds the id string taken from AhangePishvaz's Name array; it is passed unchanged as a
	 * filter to countPishvazCode and DisplayPishvazCode.
	 */
	private String daste = "1";
	private String[] Name;
	private String[] Code;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ahange_pishvaz);
		Bundle ex = getIntent().getExtras();
		// Both extras are required: a missing flag makes the flag.equals tests below throw, and
		// daste goes into the queries unchecked.
		flag = ex.getString("flag");
		daste = ex.getString("daste");
		
		LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.action_bar, null);
		//assign the view to the actionbar
		android.support.v7.app.ActionBar actionBar =  getSupportActionBar();
		actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(v, new android.support.v7.app.ActionBar.LayoutParams(android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT,
				android.support.v7.app.ActionBar.LayoutParams.MATCH_PARENT));
		RelativeLayout RL = (RelativeLayout)v.findViewById(R.id.RL_action);
		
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
		
		db = new database(this);
		db.useable();
		db.open();
		// The count and every lookup use the same table, flag and daste, so s matches the row
		// indexes 0 to s-1 that DisplayPishvazCode is asked for; second argument 3 fills Name and
		// 4 fills Code.
		int s = db.countPishvazCode("TblMain", flag, daste);
		Name = new String[s];
		Code = new String[s];
		for (int i = 0; i < s; i++)
        {
            Name[i] =  db.DisplayPishvazCode(i, 3, "TblMain", flag, daste);
            	Code[i] =  db.DisplayPishvazCode(i, 4, "TblMain", flag, daste);
        }
        // Closed only after both arrays are fully read; from here on the adapter reads only the
        // arrays, not the database.
        db.close();
       
        ListView lv = (ListView) findViewById(R.id.pishvazlist);
		// Name sets the list length, and Code is indexed at the same positions; this holds because
		// both arrays are sized s.
		lv.setAdapter(new MyAdapter(this, android.R.layout.simple_list_item_1, Name));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, 
					int arg2, long arg3)
			{				
			}
		});
	}
	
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
			// Inflates list_kode_row afresh for each position, replacing convertView, and writes
			// into the shared txtName and txtCode fields.
			convertView = inflater.inflate(R.layout.list_kode_row, parent, false);
			txtName = (TextView) convertView.findViewById(R.id.txt_pishvaz_name);
			txtCode = (TextView) convertView.findViewById(R.id.txt_pishvaz_kode);
			txtName.setTypeface(MainActivity.yekanfont);
			txtCode.setTypeface(MainActivity.yekanfont);
			txtName.setText(Name[position]);
			// The code line is a fixed label followed by the value; for example, a Code[2] of
			// "123" shows the label and then 123.
			txtCode.setText("کدآهنگ: " + Code[position]);
			
			ImageView img = (ImageView) convertView.findViewById(R.id.imageView1);
			ImageView img2 = (ImageView) convertView.findViewById(R.id.imageView2);
			// Same three-way choice as the action-bar colour: "1", "2", or any other value.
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
