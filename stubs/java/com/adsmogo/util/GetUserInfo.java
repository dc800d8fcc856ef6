package com.adsmogo.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Stand-in for the AdsMogo ad SDK's device values: each answers from what Android gives an app
 * without special permissions, and "" where Android asks for more.
 */
public class GetUserInfo {

	public static String getAndroidId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getDeviceID(Context context) {
		return getAndroidId(context);
	}

	/** Needs a privileged permission. */
	public static String getImei(Context context) {
		return "";
	}

	/** Android hides the MAC address from apps. */
	public static String getIDByMAC(Context context) {
		return "";
	}

	/** Needs the network-state permission. */
	public static String getS2sNetworkType(Context context) {
		return "";
	}

	/** Needs a location permission. */
	public static String getLocationFromGPSOrNET(Activity activity) {
		return "";
	}

	/** Needs a location permission. */
	public static String getLac(Context context) {
		return "";
	}

	/** Needs a location permission. */
	public static String getCell(Context context) {
		return "";
	}

	/**
	 * The subscriber id where the phone-state permission is granted, else "".
	 */
	public static String getImsi(Context context) {
		try {
			String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getApplicationName(Context context) {
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static boolean IsCanUseSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
	public static int getScreenOrientation(Context context) {
		return context.getResources().getConfiguration().orientation;
	}

	public static boolean isTabletDevice(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
