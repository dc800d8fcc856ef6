/*
 * Keeps app settings as static state backed by SharedUtil preferences. The flash mode is cached in
 * a static field and persisted under key_cameraFlash. Watermark titles, names and JF flags are
 * stored per watermark by appending the mark number to a base key: key_wat_title with mark 2
 * becomes KEY_WAT_TITLE2.
 */
package com.eltalor.camera.system;

import android.content.Context;

import com.eltalor.camera.util.SharedUtil;

public class SysParam {
	/**
	 * In-memory copy; InitSys loads it from preferences at startup.
	 */
	private static int cameraFlash=0;
	public static String key_cameraFlash="KEY_CAMERA_FALSH";
	public static String key_wat_title="KEY_WAT_TITLE";
	public static String key_wat_name="KEY_WAT_NAME";
	public static String key_wat_jf="KEY_WAT_JF";

	public static int getCameraFlash() {
		return cameraFlash;
	}

	public static void setCameraFlash(int cameraFlash) {
		// Changes memory only; a restart restores the last value passed to saveCameraFlash.
		SysParam.cameraFlash = cameraFlash;
	}
	
    /**
     * Updates the in-memory value and persists it, unlike setCameraFlash, which only changes
     * memory.
     */
    public static void saveCameraFlash(Context context,int flash){
    	cameraFlash=flash;
    	SharedUtil.setPreferInt(context, key_cameraFlash, flash);
    }

	//保存水印文字
	public static void saveWatTitle(Context context,int mark,String text){
		SharedUtil.setPreferStr(context, key_wat_title+mark, text);
	}
    
    //保存水印名称
	public static void saveWatName(Context context,int mark,String text){
		SharedUtil.setPreferStr(context, key_wat_name+mark, text);
	}
    
    //获取水印文字
	public static String getWatTitle(Context context,int mark){
		return SharedUtil.getPreferStr(context, key_wat_title+mark);
	}
    
    //获取水印名称
	public static String getWatName(Context context,int mark){
		// The watermark beans treat a null result as nothing saved and substitute their defaults.
		return SharedUtil.getPreferStr(context, key_wat_name+mark);
	}
	
	//保存积分标记
	public static void saveWatJF(Context context,int mark,boolean flag){
		SharedUtil.setPreferBool(context, key_wat_jf+mark, flag);
	}
	
	//取得积分标记
	public static boolean getWatJF(Context context,int mark){
		// A mark that was never saved reads as true.
		return SharedUtil.getPreferBool(context, key_wat_jf+mark, true);
	}
	
	//取得积分是否初始化
	public static boolean getJfRoot(Context context){
		// The bare key without a mark number is a separate entry from the per-mark flags.
		boolean flag=SharedUtil.getPreferBool(context, key_wat_jf, false);
		// The first call returns false and stores true, so every later call returns true.
		if(!flag){
			SharedUtil.setPreferBool(context, key_wat_jf, true);
		}
		return flag;
	}
}
