package com.eltalor.camera.util;

public class ClickTimeUtil {
	private static long lastClickTime;

	/**
	 * True for a click within 500 ms of the last accepted one; an accepted click starts the window
	 * again.
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// A rejected click leaves lastClickTime as it is, so steady tapping gets one click through
		// every 500 ms.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
