package com.example.tools.help;

import android.view.View;

public class AnimationHelper {

	/**
	 * Slides the view down by px, and the next call slides it back up.
	 */
	public static void viewUpDownMobile(View view, int px) {
		// Any translation other than exactly 0, even partway through a slide, counts as down and
		// sends the view back to 0.
		view.animate().translationY(view.getTranslationY() == 0 ? px : 0).setDuration(300);
	}

	/**
	 * Dims the view to alpha over the duration.
	 */
	public static void viewAlphaOn(View view, float alpha, int duration) {
		view.animate().alpha(alpha).setDuration(duration);
	}

	/**
	 * Brings the view back from alpha to full over the duration.
	 */
	public static void viewAlphaOff(View view, float alpha, int duration) {
		view.setAlpha(alpha);
		view.animate().alpha(1f).setDuration(duration);
	}
}
