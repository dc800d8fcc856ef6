/*
 * Reads and writes ints, strings and booleans in one private preferences file named "camera". Each
 * call looks the file up again through the given context, so any Context of the app reaches the
 * same values. Setters write with commit, which finishes writing before it returns.
 */
package com.eltalor.camera.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, kept in one SharedPreferences file.
 */
public class SharedUtil {
	private static final String PREFER_NAME = "camera";

	/**
	 * MODE_PRIVATE keeps the file readable by this app only.
	 */
	private static SharedPreferences getPrefer(Context context) {
		return context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
	}

	public static int getPreferInt(Context context, String key, int defValue) {
		return getPrefer(context).getInt(key, defValue);
	}

	public static void setPreferInt(Context context, String key, int value) {
		getPrefer(context).edit().putInt(key, value).commit();
	}

	/**
	 * Returns null when the key has never been saved.
	 */
	public static String getPreferStr(Context context, String key) {
		return getPrefer(context).getString(key, null);
	}

	public static void setPreferStr(Context context, String key, String value) {
		getPrefer(context).edit().putString(key, value).commit();
	}

	/**
	 * As with the int getter, the caller's default comes back for a key that was never saved.
	 */
	public static boolean getPreferBool(Context context, String key, boolean defValue) {
		return getPrefer(context).getBoolean(key, defValue);
	}

	public static void setPreferBool(Context context, String key, boolean value) {
		getPrefer(context).edit().putBoolean(key, value).commit();
	}
}
