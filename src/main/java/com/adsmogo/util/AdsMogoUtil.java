/*
 * Builds the strings an ad WebView needs: tracking and click URLs on a randomly chosen host, and
 * javascript: URLs that call adsMogoViewJs.init or adsMogoViewJs.eventReceiver with JSON text.
 * buildInitJs merges the caller's ad fields with device, network, screen and location data from
 * GetUserInfo into one JSONObject. Both buildInitJs and dispatchEvent pass their JSON through
 * jsString before quoting it. The public static fields are process-wide mutable state.
 */
package com.adsmogo.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsMogoUtil {
	
	public static final String ADMOGO = "AdsMOGO SDK";
	public static final String VER = "1.5.8";
	public static List itemList = new ArrayList();
	public static boolean trackingEnabled = true;
	public static boolean isAdwoSplashSD = false;
	public static boolean eventsEnabled = true;
	/**
	 * Read by buildInitJs through Integer.parseInt, so it must stay integer text such as "0";
	 * other text throws NumberFormatException, which the JSONException handler there does not
	 * catch.
	 */
	public static String cpaState = "0";
	
	public static String getImpUrl(){
        String secondDomain = AdsMogoRequestDomain.getSecondDomain();
        String thirdDomain = (String) AdsMogoRequestDomain.getThirdDomains().get(Math.abs(new Random().nextInt()) % AdsMogoRequestDomain.getThirdDomains().size());
    	StringBuilder builder = new StringBuilder();
    	builder.append("http://imp.").append(secondDomain).
    				append(thirdDomain).append(AdsMogoRequestDomain.js_urlStat);
    	return builder.toString();
	}
	
	/**
	 * Precondition: context must be an Activity, since it is cast to one for location and display
	 * metrics. supportEvents is only wrapped in brackets as text, so "a,b" is stored as the string
	 * "[a,b]", not as a JSON array.
	 */
	public static String buildInitJs(Context context, String supportEvents, int platform, String requestUrl,
			String implementUrl, String clickUrl, String s2sClickUrl, String nidAndType,
			String adMaterialType, String adMaterialNid, String appId, String countryCode, JSONArray thirdImpUrl, JSONArray thirdClickUrl,
			String adWidth, String adHeight, String cType) {
		JSONObject object = new JSONObject();
		try {
			object.put("supportEvents", "[" + supportEvents + "]");
			object.put("version", "1.0");
			object.put("os", 2);
			object.put("adType", platform);
			object.put("cType", cType);
			object.put("requestUrl", requestUrl);
			object.put("implementUrl", implementUrl);
			object.put("clickUrl", clickUrl);
			object.put("s2sClickUrl", s2sClickUrl);
			object.put("nidAndType", nidAndType);
			object.put("adMaterialType", adMaterialType);
			object.put("adMaterialNid", adMaterialNid);
			object.put("sdkVersion", 332);
			object.put("appId", appId);
			object.put("uuid", GetUserInfo.getDeviceID(context));
			object.put("countryCode", countryCode);
			object.put(
					"opportunityUrl",
					"/ins/chnc/%s/%s/%s/%s/%s/%s?mac=%s&imei=%s&androidid=%s%s");
			object.put("thirdImpUrl", thirdImpUrl);
			object.put("thirdClickUrl", thirdClickUrl);
			object.put("imei",
					GetUserInfo.getImei(context));
			object.put("mac",
					GetUserInfo.getIDByMAC(context));
			object.put("networkType",
					GetUserInfo.getS2sNetworkType(context));
			object.put("language",
					GetUserInfo.getLanguage());
			object.put("appName",
					GetUserInfo.getApplicationName(context));
			object.put("appPackageName",
					GetUserInfo.getPackageName(context));
			object.put("adWidth", adWidth);
			object.put("adHeight", adHeight);
			object.put("imsi",
					GetUserInfo.getImsi(context));
			// The location is split on spaces: "39.9 116.4" gives latitude 39.9 and longitude
			// 116.4, while one token or an empty string leaves both fields empty.
			String[] locationStr = GetUserInfo.getLocationFromGPSOrNET(
					(Activity) context).split(" ");
			if (locationStr.length > 1) {
			    object.put("latitude", locationStr[0]);
			    object.put("longitude", locationStr[1]);
			} else {
				object.put("latitude", "");
				object.put("longitude", "");
			}
			object.put("androidId",
					GetUserInfo.getAndroidId(context));
			object.put("sdCardState",
					GetUserInfo.IsCanUseSdCard() ? 1 : 2);
			object.put("lac", GetUserInfo.getLac(context));
			object.put("cell", GetUserInfo.getCell(context));
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			object.put("density", String.valueOf(dm.density));
			// An orientation of 1 is sent as 2; any other value is sent as 1.
			object.put("screenOrientation", GetUserInfo
					.getScreenOrientation(context) == 1 ? 2 : 1);
			object.put("cpaServiceState ", Integer.parseInt(cpaState));
			
			object.put("deviceSizeState",
					GetUserInfo.isTabletDevice(context) ? 2 : 1);
			// Only these IMSI prefixes map to a value: 46000 and 46002 both give 46000, while
			// 46001 and 46003 give themselves. Any other IMSI sends an empty string, and imsi must
			// be non-null because startsWith is called on it directly.
			String netProvider = "";
			String imsi = GetUserInfo.getImsi(context);
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				netProvider = "46000";
			} else if (imsi.startsWith("46001")) {
				netProvider = "46001";
			} else if (imsi.startsWith("46003")) {
				netProvider = "46003";
			}
			object.put("operators", netProvider);
			// Model and manufacturer are URL-encoded as UTF-8, so "Nexus 5" is sent as "Nexus+5";
			// the raw value is the fallback.
			try {
				object.put("model", URLEncoder.encode(Build.MODEL, "utf-8"));
			} catch (UnsupportedEncodingException e) {
				object.put("model", Build.MODEL);
			}
			
			object.put("oSVersion", "Android_" + Build.VERSION.RELEASE);
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			object.put("screenHeight", String.valueOf(metrics.heightPixels));
			object.put("screenWidth", String.valueOf(metrics.widthPixels));
			try {
				object.put("manufacturers", URLEncoder.encode(Build.MANUFACTURER, "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				object.put("manufacturers", Build.MANUFACTURER);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return "javascript:adsMogoViewJs.init('" + jsString(object) + "');";
	}
	
	/**
	 * The JSON text for a single-quoted JS string literal, with its backslashes and quotes escaped
	 * so that no value can end the string early.
	 */
	private static String jsString(JSONObject json) {
		return json.toString().replace("\\", "\\\\").replace("'", "\\'");
	}
	
	/**
	 * Joins the non-empty String values with commas in HashMap iteration order, then turns every |
	 * into _. For example, {a="x|y", b="", c="z"} gives "x_y,z" or "z,x_y". Because i counts only
	 * appended values, a skipped first entry adds no leading comma. An empty map gives "".
	 */
	public static String joinValues(HashMap extras) {
		final StringBuffer values = new StringBuffer();
		int i = 0;
		Iterator iterator = extras.keySet().iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			String value = (String) extras.get(key);
			if (TextUtils.isEmpty(value)) {
				continue;
			}
			if (i == 0) {
				values.append(value);
			} else {
				values.append("," + value);
			}
			i++;
		}

		return values.toString().replaceAll("\\|", "_");
	}
	
	/**
	 * The argument, not the static field of the same name, decides whether anything is sent. The
	 * call is logged under ADMOGO and then loaded into the WebView, so it belongs on that view's
	 * thread.
	 */
	public static void dispatchEvent(WebView view, JSONObject json, boolean eventsEnabled) {
		if (eventsEnabled) {
			String js = "javascript:adsMogoViewJs.eventReceiver('" + jsString(json) + "');";
			L.e(ADMOGO, "事件触发时SDK发送  " + js);
			view.loadUrl(js);
		}
	}
	
	/**
	 * True only when the sensor service exists and reports a default accelerometer.
	 */
	public static boolean hasAccelerometer(Activity activity) {
		SensorManager sensorManager =
	            (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	    if (sensorManager != null &&
	            (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
	                != null)) {
	        return true;
	    } else {
	        return false;
	    }
	}

	/**
	 * Uses the same random host choice as getImpUrl but ends in the js_urlClick path.
	 */
	public static String getClickUrl() {
        String secondDomain = AdsMogoRequestDomain.getSecondDomain();
        String thirdDomain = (String) AdsMogoRequestDomain.getThirdDomains().get(Math.abs(new Random().nextInt()) % AdsMogoRequestDomain.getThirdDomains().size());
    	StringBuilder builder = new StringBuilder();
    	builder.append("http://imp.").append(secondDomain).
    				append(thirdDomain).append(AdsMogoRequestDomain.js_urlClick);
    	return builder.toString();
	}
	
}
