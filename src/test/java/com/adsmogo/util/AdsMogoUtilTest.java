/*
 * Unit tests for AdsMogoUtil under Robolectric: the impression and click URL patterns, the init
 * script built for the ad WebView, joining extra values, sending events to a WebView, and the
 * accelerometer check. The init-script test sets the subscriber id on the shadow TelephonyManager.
 * It then decodes the script's single JS string literal back into JSON, so each field can be
 * checked by name.
 */
package com.adsmogo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AdsMogoUtilTest {

	@Test
	public void impressionAndClickUrlsUseTheRequestDomains() {
		String imp = AdsMogoUtil.getImpUrl();
		String click = AdsMogoUtil.getClickUrl();
		// Either domain suffix passes, so the test holds whichever of the two the code returns.
		assertTrue(imp, imp.matches("http://imp\\.ads\\.example\\.(com|net)/stat/js"));
		assertTrue(click, click.matches("http://imp\\.ads\\.example\\.(com|net)/click/js"));
	}

	private JSONObject initJson(Activity activity, String imsi) throws Exception {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		String js = AdsMogoUtil.buildInitJs(activity, "1,2", 3, "req", "imp", "click", "s2s", "n1", "img", "nid",
				"app'1", "CN", new JSONArray(), new JSONArray(), "320", "50", "c");
		assertTrue(js.startsWith("javascript:adsMogoViewJs.init('") && js.endsWith("');"));
		// The page reads one JS string literal: no quote may end it early.
		String literal = js.substring("javascript:adsMogoViewJs.init('".length(), js.length() - 3);
		assertTrue(literal, literal.matches("(\\\\.|[^\\\\'])*"));
		// Dropping each escaping backslash gives the JSON text back; for example, \' becomes '.
		return new JSONObject(literal.replaceAll("\\\\(.)", "$1"));
	}

	@Test
	public void initJsCarriesTheCallersAndTheDevicesValues() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Reading the subscriber id needs READ_PHONE_STATE, so the grant comes before any initJson
		// call.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		JSONObject json = initJson(activity, "460021234567890");
		assertEquals("[1,2]", json.getString("supportEvents"));
		assertEquals(3, json.getInt("adType"));
		assertEquals("app'1", json.getString("appId"));
		assertEquals("320", json.getString("adWidth"));
		assertEquals(activity.getPackageName(), json.getString("appPackageName"));
		assertEquals("460021234567890", json.getString("imsi"));
		// The asserted operator codes are: an id starting 46002 gives 46000, one starting 310
		// gives an empty string, and 46001 stays 46001.
		assertEquals("46000", json.getString("operators"));
		assertEquals("", json.getString("latitude"));
		assertEquals("", initJson(activity, "310260000000000").getString("operators"));
		assertEquals("46001", initJson(activity, "46001").getString("operators"));
	}

	@Test
	public void joinValuesSkipsEmptyValuesAndReplacesBars() {
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("a", "x|y");
		extras.put("b", "");
		// The empty value under b is skipped and the bar becomes an underscore. With two values,
		// HashMap order decides which comes first, so both orders pass.
		assertEquals("x_y", AdsMogoUtil.joinValues(extras));
		extras.put("c", "z");
		String joined = AdsMogoUtil.joinValues(extras);
		assertTrue(joined, joined.equals("x_y,z") || joined.equals("z,x_y"));
	}

	@Test
	public void eventsReachTheWebViewOnlyWhenEnabled() throws Exception {
		WebView view = new WebView(Robolectric.setupActivity(Activity.class));
		AdsMogoUtil.dispatchEvent(view, new JSONObject("{\"e\":1}"), false);
		assertNull(shadowOf(view).getLastLoadedUrl());
		AdsMogoUtil.dispatchEvent(view, new JSONObject("{\"e\":1}"), true);
		assertEquals("javascript:adsMogoViewJs.eventReceiver('{\"e\":1}');", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void accelerometerIsReportedWhenTheDeviceHasOne() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Robolectric's SensorManager starts with no sensors until one is added.
		assertFalse(AdsMogoUtil.hasAccelerometer(activity));
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		assertTrue(AdsMogoUtil.hasAccelerometer(activity));
	}
}
