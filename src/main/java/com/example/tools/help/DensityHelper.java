package com.example.tools.help;

import android.app.Activity;

/**
 * Converts between dip and px by the display's density.
 */
public class DensityHelper {
	private float density;

	public DensityHelper(Activity activity) {
		density = activity.getResources().getDisplayMetrics().density;
	}

	public int dip2px(float dip) {
		// The added 0.5 rounds up at the half for positive values: 3 dip at density 1.5 gives 5
		// px.
		return (int) (dip * density + 0.5f);
	}

	public int px2dip(float px) {
		return (int) (px / density + 0.5f);
	}
}
