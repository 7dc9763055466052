/*
 * Reads and writes simple values in the private preferences file named by SPConstant.SP_NAME,
 * opening it again on each call. Every getter returns a fixed default, or the caller's default,
 * when the key is missing.
 */
package com.bravario.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SPUtil{
	
    private static SharedPreferences getSharedPreference(Context mContext) {
    	return mContext.getSharedPreferences(SPConstant.SP_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * Stores only String, Integer and Boolean; any other type, or null, writes nothing, though
     * commit still runs.
     */
    public static void putObject(Context mContext,String key,Object object) {
		SharedPreferences.Editor editor = getSharedPreference(mContext).edit();
		if (object instanceof String) {
			editor.putString(key, (String)object);
		}else if(object instanceof Integer){
			editor.putInt(key, (Integer) object);
		}else if(object instanceof Boolean){
			editor.putBoolean(key, (Boolean) object);
		}
		editor.commit();
	}

	public static String getString(Context mContext, String key){
		return getSharedPreference(mContext).getString(key, "");
	}
	/**
	 * Unlike the two-argument form, an empty stored string is also replaced by df, so a saved ""
	 * returns df.
	 */
	public static String getString(Context mContext, String key, String df){
		String ret =getSharedPreference(mContext).getString(key, "");
		if (!TextUtils.isEmpty(ret)) {
			return ret;
		}
		return df;
	}

	public static int getInt(Context mContext, String key){
		return getSharedPreference(mContext).getInt(key, 0);
	}

	/**
	 * Reads a float and widens it to double; this class never writes floats, so the value must
	 * come from elsewhere for the result to be anything but 0.0.
	 */
	public static double getdouble(Context mContext, String key){
		return getSharedPreference(mContext).getFloat(key, (float) 0.0);
	}

	public static boolean getBoolean(Context mContext, String key){
		return getSharedPreference(mContext).getBoolean(key, false);
	}
	public static boolean getBoolean(Context mContext, String key, boolean defaultValue){
		return getSharedPreference(mContext).getBoolean(key, defaultValue);
	}

	public static void writeBoolean(Context mContext,String key,boolean _boolean){
		getSharedPreference(mContext).edit().putBoolean(key, _boolean).commit();
	}

	public static boolean readBoolean(Context mContext,String key,boolean defaultValue){
		return getSharedPreference(mContext).getBoolean(key, defaultValue);
	}

	/**
	 * A missing key reads as "", which gives false.
	 */
	public static boolean getSource(Context mContext){
		String source = getString(mContext, SPConstant.Source);
		if (source == null || source.length() == 0)
			return false;
		else return source.equals("1") || source.equals("3");
	}
}
