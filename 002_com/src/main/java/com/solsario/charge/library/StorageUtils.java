/*
 * Persists small key-value settings for the library in one private SharedPreferences file, named
 * after the app package plus ".sayan.library.storage". Every method first calls
 * preparePreferencesObject, which throws until SayanCharge.initialize has set the context and
 * opens the file once, keeping it in prefs for later calls. Writes use commit, so each store or
 * remove has finished writing before it returns.
 */
package com.solsario.charge.library;

import android.content.Context;
import android.content.SharedPreferences;

class StorageUtils {

    /**
     * Null until the first call; after that the same instance serves every later read and write.
     */
    private static SharedPreferences prefs;

    public static void storeString(String key, String value){
        preparePreferencesObject();
        prefs.edit().putString(key, value).commit();
    }

    public static void storeInt(String key, int value){
        preparePreferencesObject();
        prefs.edit().putInt(key, value).commit();
    }

    public static void storeBoolean(String key, boolean value){
        preparePreferencesObject();
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void storeLong(String key, long value){
        preparePreferencesObject();
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * Returns defValue when the key has never been stored or has been removed.
     */
    public static String getString(String key, String defValue){
        preparePreferencesObject();
        return prefs.getString(key, defValue);
    }

    public static int getInt(String key, int defValue){
        preparePreferencesObject();
        return prefs.getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue){
        preparePreferencesObject();
        return prefs.getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue){
        preparePreferencesObject();
        return prefs.getLong(key, defValue);
    }

    public static void remove(String key){
        preparePreferencesObject();
        prefs.edit().remove(key).commit();
    }

    private static void preparePreferencesObject() {
        if (SayanCharge.appContext == null)
            throw new RuntimeException("applicationContext is null. You must call SayanCharge.initialize(Context, int) before using this library.");

        if (prefs == null){
            prefs = SayanCharge.appContext.getSharedPreferences(SayanCharge.appContext.getPackageName() + ".sayan.library.storage", Context.MODE_PRIVATE);
        }
    }

}
