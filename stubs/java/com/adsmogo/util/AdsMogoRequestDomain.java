package com.adsmogo.util;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AdsMogo ad SDK's request domains: plain values of this project's own, which
 * name no real ad server.
 */
public class AdsMogoRequestDomain {
	public static String js_urlStat = "/stat/js";
	public static String js_urlClick = "/click/js";

	public static String getSecondDomain() {
		return "ads.";
	}

	public static List getThirdDomains() {
		return Arrays.asList("example.com", "example.net");
	}
}
