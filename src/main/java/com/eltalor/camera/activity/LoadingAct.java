/*
 * Runs InitSys.initAll synchronously, then opens MainActivity and finishes, so back never returns
 * here.
 */
package com.eltalor.camera.activity;

import android.content.Intent;
import android.os.Bundle;

import com.eltalor.camera.system.InitSys;

public class LoadingAct extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitSys sys = new InitSys(this);
		sys.initAll();
		Intent it = new Intent(mthis, MainActivity.class);
		startActivity(it);
		finish();
	}

}
