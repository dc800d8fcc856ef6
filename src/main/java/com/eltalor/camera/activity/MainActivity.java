/*
 * Main camera screen: it binds a CameraHelper to the preview surface and hands it to MainViewHelp,
 * which draws the selected watermark and performs the shot, the flash switching and the photo
 * deletion. viewId ties these together. A gallery item click sets it and redraws the watermark,
 * the shutter passes it to the helper, and a return with request code 12 redraws with it. The
 * camera has to exist before the helper, since the helper is constructed with it.
 */
package com.eltalor.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.eltalor.camera.R;
import com.eltalor.camera.activity.help.MainViewHelp;
import com.eltalor.camera.activity.help.WatermarkController;
import com.eltalor.camera.adapter.GalleryAdapter;
import com.eltalor.camera.system.SysParam;
import com.eltalor.camera.util.Tools;
import com.example.tools.help.AnimationHelper;
import com.example.tools.help.CameraHelper;

public class MainActivity extends BaseActivity  {
	
	RelativeLayout watLayout;
	ImageView photoIcon;
	Gallery gallery;	
	/**
	 * Index of the current watermark; only the gallery item-click handler changes it.
	 */
	int viewId = 0;
	
	//相机帮助类
	CameraHelper camera;
	
	/**
	 * 负责 与 轮滑隐藏 水印模块帮助类
	 * 		
	 * 1.负责UI与相机联动
	 * 2.负责UI隐藏与展示.
	 * 
	 */
	MainViewHelp mainViewHelp;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rect_photo);
		
		//获取相机预览layout
		final SurfaceView previewSV = (SurfaceView) mthis
				.findViewById(R.id.previewSV);
		//水印布局
		watLayout = (RelativeLayout) findViewById(R.id.yz1);
		//绑定相机预览layout，开启相机。初始化camera参数。
		camera = new CameraHelper(this, previewSV);

		//拍照帮助类
		mainViewHelp = new MainViewHelp(mthis,camera);
		
		//初始化水印信息
		mainViewHelp.initWatLayout(watLayout, viewId);
		
		// ========================控制闪光灯代码(BEGIN)
		// 闪光灯按钮
		Button butFlash = (Button) findViewById(R.id.camera_flash);
		butFlash.setBackgroundResource(mainViewHelp.getFlashBackground());
		butFlash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(mthis,
						R.anim.changealpha_but));
				// After editFlashId, the background is read again so the icon follows the new
				// flash mode.
				mainViewHelp.editFlashId();
				v.setBackgroundResource(mainViewHelp.getFlashBackground());
			}
		});
		// 翻转摄像头
		Button butCameraExchange = (Button) findViewById(R.id.camera_exchange);
		butCameraExchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(mthis,
						R.anim.changealpha_but));
				camera.cameraExchange(mthis);
			}
		});
		// Applies the saved flash setting once the camera exists.
		camera.setFlashParam(SysParam.getCameraFlash());
		// ========================控制闪光灯代码(END)

		// ========================拍照按钮(BEGIN)
		final AdsMogoLayout adsMogoView = (AdsMogoLayout)findViewById(R.id.adsMogoView);
		Button startBut = (Button) findViewById(R.id.startBut);
		startBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(mthis,
						R.anim.changealpha_but));
				// The shot uses the current layout and viewId. The ad refresh runs only when the
				// layout contains the ad view, since findViewById returns null otherwise.
				mainViewHelp.startButClick(watLayout, viewId);
				if(adsMogoView!=null){
					adsMogoView.refreshAd();
				}
			}
		});
		// ========================拍照按钮(END)
		// ========================控制水印(BEGIN)
		//滑动条
		gallery = (Gallery) findViewById(R.id.gallery);
		//适配器
		gallery.setAdapter(new GalleryAdapter(this,
				WatermarkController.watermarkBaseList.size()));
		// The gallery opens with position 1 highlighted, but viewId keeps its value until an item
		// is clicked.
		gallery.setSelection(1);
		//选中一个水印，水印UI更改
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// Stores the pick, redraws the watermark, then moves the gallery by getPx(160),
				// just as the menu button does.
				viewId = position;
				mainViewHelp.initWatLayout(watLayout, viewId);
				AnimationHelper.viewUpDownMobile(gallery,
						mainViewHelp.getPx(160));
			}
		});
       // 下拉
		Button menu = (Button) findViewById(R.id.yzBut);
		menu.setOnClickListener(new View.OnClickListener() {
			//UI下拉动画
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(mthis,
						R.anim.changealpha_but));
				AnimationHelper.viewUpDownMobile(gallery,
						mainViewHelp.getPx(160));
			}
		});
		// ========================控制水印(END)
		// ========================证件照片(BEGIN)
		photoIcon = (ImageView) mthis.findViewById(R.id.photoImg);
		photoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(mthis,
						R.anim.changealpha_but));
				mainViewHelp.photoClick();
			}
		});
		final Button butDel = (Button) findViewById(R.id.delBut);
		// Drawable alpha runs from 0 to 255, so 100 leaves the delete button about 40% opaque.
		butDel.getBackground().setAlpha(100);
		butDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps on a disabled delete button do nothing.
				if (v.isEnabled()) {
					v.startAnimation(AnimationUtils.loadAnimation(mthis,
							R.anim.changealpha_but));
					mainViewHelp.delPhoto(v, photoIcon);
				}
			}
		});
		// ========================证件照片(END)
		// ========================信息(BEGIN)
		final Button info = (Button) findViewById(R.id.camera_info);
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.isEnabled()) {
					v.startAnimation(AnimationUtils.loadAnimation(
							mthis, R.anim.changealpha_but));
					Intent it = new Intent(mthis, AppInfoActivity.class);
					startActivity(it);
				}
			}
		});
		// ========================信息(END)
		RelativeLayout layoutBottom = (RelativeLayout)findViewById(R.id.layoutBottom);
		// A null listener still makes the view clickable, so taps on the bottom bar stop there
		// instead of reaching views behind it.
		layoutBottom.setOnClickListener(null);
		
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Releases the camera after the default back handling and before finish.
		camera.clear();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 11 needs RESULT_OK and data, and its URI is passed on as a string extra. Request
		// 12 redraws the watermark whatever the result code.
		if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
			Intent it = new Intent(mthis, PhotoViewActivity.class);
			it.putExtra("uri", data.getData().toString());
			startActivity(it);
		}
		if (requestCode == 12) {// 如果参数有改变，则刷新
			mainViewHelp.initWatLayout(watLayout,viewId);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key down, with repeat count 0, calls Tools.exitApp. Returning false
		// reports every key as not consumed.
		if(keyCode==KeyEvent.KEYCODE_BACK&& event.getRepeatCount()==0){
			Tools.exitApp(mthis);
		}
		return false;
	}
}
