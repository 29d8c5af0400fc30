/*
 * Ships a prebuilt SQLite file in the app's assets and reads rows from it by position. useable
 * copies the asset named "database" into the databases directory when no openable file is there.
 * open then opens that file read-write into mydb, and the query methods all use mydb, so open must
 * come before any of them and before close. Each query method runs a fresh raw query, takes one
 * value or a row count, and closes its cursor before returning.
 */
package com.welvarix.qabz.plus;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class database extends SQLiteOpenHelper
{

	private final Context mycontext;
	/**
	 * The file name must match the one given to the superclass constructor and the asset name,
	 * since all three refer to the same database.
	 */
	public final String Name = "database";
	public final String path = "data/data/com.welvarix.qabz.plus/databases/";
	public SQLiteDatabase mydb;

	public database(Context context)
	{
		super(context, "database", null, 1);
		mycontext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}

	// Copies the bundled asset database into place if it is not there yet
	public void useable() {
		boolean exist = checkdb();
		if (!exist)
		{
			// Opening through the helper makes sure the databases directory exists, so the
			// FileOutputStream below can create the file; the copy then overwrites the empty
			// database the helper made.
			this.getReadableDatabase();
			try {
				copydatabase();
			} catch (IOException e) {
				// A partial copy would pass checkdb on the next start, so it goes before the
				// failure is raised.
				new File(path + Name).delete();
				throw new RuntimeException(e);
			}
		}
	}
	public void open() {
		mydb = SQLiteDatabase.openDatabase(path + Name, null, SQLiteDatabase.OPEN_READWRITE);
	}
	@Override
	public void close() {
		// mydb is closed before the helper's own connection.
		mydb.close();
		super.close();
	}
	public boolean checkdb() {
        // checkdb stays null when openDatabase throws, so a missing or unopenable file returns
        // false.
        SQLiteDatabase checkdb = null;
		try {			        
		    String myPath = path + Name;
            checkdb = SQLiteDatabase.openDatabase(myPath, null,
			SQLiteDatabase.OPEN_READONLY);
            checkdb.close();

		} catch (SQLException e)
		{

		}
		if (checkdb == null)
			return false;
		else
			return true;

	}

	public void copydatabase() throws IOException
	{
		OutputStream myOutput = new FileOutputStream(path + Name);
		int length;
		byte[] buffer = new byte[1024];
		InputStream myInput = mycontext.getAssets().open(Name);
		// read returns -1 at the end of the stream, which ends the loop, and each pass writes only
		// the bytes read, so a final short chunk is not padded.
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}
		myInput.close();
		myOutput.flush();
		myOutput.close();
	}
	public String Display(int i, int j, String tablename,int datesh) { 
		 // Returns column j of row i among the rows whose DateID equals datesh, where i is a
		 // zero-based index in the order the query returns them.
		 Cursor cu = mydb.rawQuery("select * from "+tablename+" where DateID=?", new String[] { String.valueOf(datesh) });  
		 cu.moveToPosition(i);
		       String str = cu.getString(j);
		       cu.close();
		       return str;
		  }         
	public String DisplaySonger(int i, int j, String tablename,String sim) { 
		 // Grouping by Daste yields one row per distinct Daste for the given Sim, so countSonger
		 // with the same arguments gives the valid range of i.
		 Cursor cu = mydb.rawQuery("select * from "+tablename+" where Sim=? group by Daste", new String[] { String.valueOf(sim) });  
		 cu.moveToPosition(i);
		       String str = cu.getString(j);
		       cu.close();
		       return str;
		  }    
	public Integer countSonger(String tablename,String sim) { 
		 Cursor cu = mydb.rawQuery("select * from "+tablename+" where Sim=? group by Daste", new String[] { String.valueOf(sim) });  
		       int str = cu.getCount();
		       cu.close();
		       return str;
		  }         
	public Integer count(String tablename) { 
		 Cursor cu = mydb.rawQuery("select * from "+tablename, null);  
		       int str = cu.getCount();
		       cu.close();
		       return str;
		  }         
	public Integer countPishvazCode(String tablename,String sim,String daste) { 
		 // Counts the same row set that DisplayPishvazCode indexes, so its result bounds i there.
		 Cursor cu = mydb.rawQuery("select * from "+tablename+" where Sim=? and Daste=?", new String[] { String.valueOf(sim), String.valueOf(daste) });  
		       int str = cu.getCount();
		       cu.close();
		       return str;
		  }         
	public String DisplayPishvazCode(int i, int j, String tablename,String sim,String daste) { 
		 Cursor cu = mydb.rawQuery("select * from "+tablename+" where Sim=? and Daste=?", new String[] { String.valueOf(sim), String.valueOf(daste) });  
		       cu.moveToPosition(i);
		       String str = cu.getString(j);
		       cu.close();
		       return str;
		  }       
}
