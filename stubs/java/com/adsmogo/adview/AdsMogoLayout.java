package com.adsmogo.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdsMogo ad SDK's banner view: there is no ad service here, so it stays empty
 * and refreshAd fetches nothing.
 */
public class AdsMogoLayout extends FrameLayout {

	public AdsMogoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void refreshAd() {
	}
}
