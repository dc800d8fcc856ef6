package com.eltalor.camera.activity;

import android.app.Activity;

/**
 * Base of every screen: mthis is the activity itself, set on construction, so subclasses can use
 * it from the start of onCreate.
 */
public class BaseActivity extends Activity {
	/**
	 * Field initialisers run before any lifecycle callback, so onCreate always finds this set.
	 */
	protected Activity mthis = this;
}
