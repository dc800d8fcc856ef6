/*
 * Runs startup work. It restores the saved flash setting into SysParam, defaulting to 0 when none
 * is stored, and creates the WatermarkController instance. It then asks the Umeng analytics agent
 * to refresh its online configuration.
 */
package com.eltalor.camera.system;

import android.app.Activity;

import com.eltalor.camera.activity.help.WatermarkController;
import com.eltalor.camera.util.SharedUtil;
import com.umeng.analytics.MobclickAgent;

public class InitSys {
	Activity activity;
	
	public InitSys(Activity activity) {
		this.activity=activity;
		
	}
	
	public void initAll(){
		initParam();
		initYoumi();
	}
	
	private void initParam(){
		SysParam.setCameraFlash(SharedUtil.getPreferInt(activity, SysParam.key_cameraFlash, 0));
		// Called only for its side effect of creating the instance; the result is discarded.
		WatermarkController.getInstance(activity);
	}
	
	private void initYoumi(){
		MobclickAgent.updateOnlineConfig(activity);
	}
}
