package com.eltalor.camera.util;

import android.app.Activity;

public class Tools {

	/**
	 * Leaves the app through the screen's own Back handling, which releases what the screen holds
	 * and finishes it; the host process is left running.
	 */
	public static void exitApp(Activity activity) {
		// This behaves just as a Back key press on this activity would.
		activity.onBackPressed();
	}
}
