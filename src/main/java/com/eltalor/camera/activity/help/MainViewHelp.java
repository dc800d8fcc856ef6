/*
 * Drives the camera screen's capture flow. A shutter press dims and locks the bars and asks the
 * camera helper for a photo. Its callback merges the current watermark overlay onto the photo,
 * saves it, rebuilds the overlay, restores the bars and shows the shot as a framed thumbnail with
 * the delete button enabled. Watermark views are inflated by index from WatermarkController, with
 * a dashed background that fades away. Delete removes the last saved photo from the media store by
 * its path, and the flash mode cycles through three values kept in SysParam.
 */
package com.eltalor.camera.activity.help;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltalor.camera.R;
import com.eltalor.camera.activity.EditTitleActivity;
import com.eltalor.camera.bean.WatermarkBase;
import com.eltalor.camera.system.SysParam;
import com.eltalor.camera.util.ClickTimeUtil;
import com.eltalor.camera.util.ImageUtil;
import com.example.tools.help.AnimationHelper;
import com.example.tools.help.CameraHelper;
import com.example.tools.help.DensityHelper;

public class MainViewHelp {
	CameraHelper mCamera;
	Activity mthis;
	int alpha = 200;
	
	public MainViewHelp(Activity mthis, CameraHelper camera) {
		this.mthis = mthis;
		mCamera = camera;
	}
	
	public void startButClick(final RelativeLayout watLayout,final int viewId) {
		// Taps that ClickTimeUtil reports as a fast double click are dropped, so one press cannot
		// start two captures.
		if (!ClickTimeUtil.isFastDoubleClick()) {
			cameraStart(watLayout, viewId);	
		}
	}

	private void cameraStart(final RelativeLayout watLayout,final int viewId) {
		// The shutter and yzBut stay disabled until layoutAlphaOFF runs inside the photo callback,
		// which blocks a second capture while one is pending.
		layoutAlphaON();
		mCamera.startButton(new CameraHelper.ICameraCallBack() {

			@Override
			public void getCameraPhoto(Bitmap photoBmp) {
				// The merge runs before initWatLayout replaces the overlay, so the bitmap is taken
				// from the views already shown on screen.
				photoMerger(photoBmp, watLayout, viewId);
				initWatLayout(watLayout, viewId);
				layoutAlphaOFF();
				// A 1 dp padding over a white background gives the thumbnail a thin white frame.
				int padding = new DensityHelper(mthis).dip2px(1);
				
				// The thumbnail grows from 80% to 110% of its size around its centre over 300 ms.
				ScaleAnimation animation = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, 
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(300);
				
				ImageView photoImg = (ImageView) mthis.findViewById(R.id.photoImg);
				photoImg.setScaleType(ScaleType.FIT_XY);
				photoImg.setImageBitmap(photoBmp);
				photoImg.setPadding(padding, padding, padding, padding);
				photoImg.setBackgroundColor(Color.WHITE);
				
				photoImg.setAnimation(animation);
				animation.startNow();
				
				Button butDel = (Button) mthis.findViewById(R.id.delBut);
				butDel.setEnabled(true);
				// Full alpha here undoes the dimming to 100 that delPhoto applies when it disables
				// the button.
				butDel.getBackground().setAlpha(255);
			}
		});
	}
	
	public void photoClick() {
		Intent picture = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 11 tags this gallery pick when its result returns to the activity.
		mthis.startActivityForResult(picture, 11);
	}

	@SuppressWarnings("deprecation")
	public void delPhoto(View v,ImageView photoIcon) {
		String[] projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATE_TAKEN};  
		// Finds the media-store row whose file path equals the helper's last saved photo; sorting
		// by DATE_TAKEN descending makes moveToFirst take the newest row if several share that
		// path.
		Cursor cursor = mthis.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{mCamera.getLastPhoto()}, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");  
		if (cursor != null && cursor.moveToFirst()) {
			ContentResolver cr = mthis.getContentResolver();  
			// Deletes by the _ID read from column 0 of the projection.
			cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,  MediaStore.MediaColumns._ID + "=" + cursor.getString(0), null);
		}

		// The thumbnail reset and the disabling of the button run even when no row was found and
		// nothing was deleted.
		ScaleAnimation animation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(300);
		
		photoIcon.setAnimation(animation);
		animation.startNow();
		
		photoIcon.setPadding(0, 0, 0, 0);
		photoIcon.setScaleType(ScaleType.CENTER_INSIDE);
		photoIcon.setBackgroundDrawable(null);
		photoIcon.setImageResource(R.drawable.setting_camera_focus_infinity);
		v.setEnabled(false);
		v.getBackground().setAlpha(100);
	}

	public void initView(View view,WatermarkBase mWatermark) {
		TextView tv = (TextView) view.findViewById(R.id.name);
		// The name uses its own font; mFont is then reassigned, so both title views show
		// getTxtTitle in the title font.
		Typeface mFont = Typeface.createFromAsset(mWatermark.getMthis().getAssets(),"fonts/"+mWatermark.getTxtNameFont());
		tv.setTypeface(mFont);
		tv.setText(mWatermark.getTxtName());
		
		TextView tv_2 = (TextView) view.findViewById(R.id.title);
		mFont = Typeface.createFromAsset(mWatermark.getMthis().getAssets(),"fonts/"+mWatermark.getTxtTitleFont());
		tv_2.setTypeface(mFont);
		tv_2.setText(mWatermark.getTxtTitle());
		
		TextView tv_3 = (TextView) view.findViewById(R.id.title2);
		tv_3.setTypeface(mFont);
		tv_3.setText(mWatermark.getTxtTitle());
	}

	/**
	 * add watermark view to the layout and tap-to-focus on previewSV
	 */
	public void initWatLayout(RelativeLayout view,int vid) {
		// Clearing first keeps exactly one overlay in the layout, positioned by the params that
		// the bean supplies.
		view.removeAllViews();
		view.addView(getViewLayout(vid), 
				WatermarkController.getInstance(mthis).getWatermarkBase(vid).getParams());
		
		SurfaceView sur = (SurfaceView) mthis.findViewById(R.id.previewSV);
		// Each call replaces the previous listener, so a tap on the preview triggers autofocus and
		// a toast.
		sur.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCamera.autoFocus();
				Toast.makeText(mthis, "自动对焦", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

	@SuppressLint("HandlerLeak")
	public View getViewLayout(final int id) {
		final WatermarkBase mWatermark = WatermarkController.getInstance(mthis).getWatermarkBase(id);
		LayoutInflater inflater = (LayoutInflater) mWatermark.getMthis().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is inflated with no parent, so its layout params come only from the addView
		// call in initWatLayout.
		final View viewLayout = inflater.inflate(mWatermark.getViewLayout(), null);
		viewLayout.setBackgroundResource(R.drawable.xuxian);
		viewLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 12 returns the edit result, and the extra "vid" tells
				// EditTitleActivity which list index to edit.
				Intent it = new Intent(mthis,EditTitleActivity.class);
				it.putExtra("vid", id);
				mthis.startActivityForResult(it, 12);
			}
		});
		
		initView(viewLayout,mWatermark);

		// The dashed background fades in two steps: 200 → 100 after about 1 s, then 100 → 0 about
		// 100 ms later. alpha is a field, so it is reset here on every inflate; each view's handler
		// counts down its own copy on its own drawable, so an earlier view's fade leaves it alone.
		alpha = 200;// 0-255
		// new Handler() binds to the calling thread's Looper, so this method must run on a thread
		// that has one, normally the UI thread; handleMessage also touches the view.
		final Handler updateAlpha = new Handler(){
			int viewAlpha = alpha;
			@Override
			public void handleMessage(Message msg) {
				viewAlpha -= 100;
				// mutate() keeps the alpha change on this view's drawable instead of the shared
				// xuxian state.
				viewLayout.getBackground().mutate().setAlpha(viewAlpha);
			}
		};
		Thread bgThread = new Thread(new Runnable() {  
            @Override  
            public void run() {  
                try {  
                    Thread.sleep(1000);  
                    updateAlpha.sendMessage(new Message());
                    Thread.sleep(100);  
                    updateAlpha.sendMessage(new Message());
                } catch (InterruptedException e) {  
                    e.printStackTrace();  
                }  
            }  
        });  
        bgThread.start();

		return viewLayout;
	}

	public void photoMerger(Bitmap photo, View view, int vid) {
		// Nothing is saved when the bean lookup yields null or the camera returned no bitmap.
		if (WatermarkController.getInstance(mthis).getWatermarkBase(vid) == null) {
			return;
		}

		if (photo == null) {
			return;
		}

		Bitmap watBmp = ImageUtil.viewToBitmap(view);
		// The whole watermark view is rendered to a bitmap and drawn onto the photo at the offsets
		// that getX and getY compute from both sizes.
		Bitmap newBmp = ImageUtil.bmpMerger(photo, watBmp, 
				getX(watBmp.getWidth(),photo.getWidth(),WatermarkController.getInstance(mthis).getWatermarkBase(vid)), 
				getY(watBmp.getHeight(),photo.getHeight(),WatermarkController.getInstance(mthis).getWatermarkBase(vid)));

		// This saves through the Activity held by the bean, which getInstance has just set to
		// mthis.
		savePhoto(WatermarkController.getInstance(mthis).getWatermarkBase(vid).getMthis(), newBmp);
	}

	public void savePhoto(Activity mthis, Bitmap bmp) {
		if (bmp != null) {
			String basePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
			// The name is the current time in milliseconds, so two saves in the same millisecond
			// share a name.
			String fileName = System.currentTimeMillis() + ".jpg";
			// The path is recorded before writing, so delPhoto and the media scan both use this
			// file.
			mCamera.setLastPhoto(basePath + "/" + fileName);
			ImageUtil.bmpSave(mthis, basePath, fileName, bmp);
			ImageUtil.scanPhotos(mCamera.getLastPhoto(), mthis);
		}
	}

	/**
	 * For align 2 or 4 with a 1000 px wide photo, a 200 px watermark and a 20 px margin, x = 780.
	 * Any other align value gives 0.
	 */
	private int getX(int watWidth,int photoWidth,WatermarkBase watBase) {
		int x = 0;
		switch (watBase.getAlign()) {
		case 1:// 左上
			x = watBase.getPhotoMarginX();
			break;
		case 2:// 右上
			x = photoWidth - watWidth - watBase.getPhotoMarginX();
			break;
		case 3:// 左下
			x = watBase.getPhotoMarginX();
			break;
		case 4:// 右下
			x = photoWidth - watWidth - watBase.getPhotoMarginX();
			break;
		}
		return x;
	}

	/**
	 * Align 1 and 2 place the top edge marginY down from the top. Align 3 and 4 give photoHeight −
	 * watHeight − marginY, e.g. 800 − 100 − 20 = 680. Any other align gives 0, and a watermark
	 * taller than the photo minus its margin gives a negative y.
	 */
	private int getY(int watHeight,int photoHeight,WatermarkBase watBase) {
		int y = 0;
		switch (watBase.getAlign()) {
		case 1:// 左上
			y = watBase.getPhotoMarginY();
			break;
		case 2:// 右上
			y = watBase.getPhotoMarginY();
			break;
		case 3:// 左下
			y = photoHeight - watHeight - watBase.getPhotoMarginY();
			break;
		case 4:// 右下
			y = photoHeight - watHeight - watBase.getPhotoMarginY();
			break;
		}
		return y;
	}

	public int getDip(int px) {
		DensityHelper density = new DensityHelper(mthis);
		return density.px2dip(px);
	}
	
	public int getPx(int dip) {
		DensityHelper density = new DensityHelper(mthis);
		return density.dip2px(dip);
	}

	public int getFlashBackground() {
		// Flash value 1 maps to the torch icon and 2 to auto; 0 and any other value keep the off
		// icon.
		int bg = R.drawable.ic_camera_top_bar_flash_off_normal;
		switch (SysParam.getCameraFlash()) {
		case 1:
			bg = R.drawable.ic_camera_top_bar_flash_torch_normal;
			break;
		case 2:
			bg = R.drawable.ic_camera_top_bar_flash_auto_normal;
			break;
		default:
			break;
		}
		return bg;
	}

	public void editFlashId() {
		int flashId = SysParam.getCameraFlash();
		// This cycles 0 → 1 → 2 → 0, and any stored value above 2 also wraps to 0. The new value
		// is then set in memory, persisted and applied to the camera, in that order.
		flashId++;
		if (flashId > 2) {
			flashId = 0;
		}
		SysParam.setCameraFlash(flashId);
		SysParam.saveCameraFlash(mthis, flashId);
		mCamera.setFlashParam(flashId);
	}

	public void layoutAlphaON() {
		RelativeLayout layoutBottom = (RelativeLayout) mthis.findViewById(R.id.layoutBottom);
		// Both bars go through viewAlphaOn with 0.3f and 300, and layoutAlphaOFF undoes this with
		// viewAlphaOff, 0.3f and 200.
		AnimationHelper.viewAlphaOn(layoutBottom, 0.3f, 300);
		
		RelativeLayout layoutTop = (RelativeLayout) mthis.findViewById(R.id.layoutTop);
		AnimationHelper.viewAlphaOn(layoutTop, 0.3f, 300);
		
		Button menu = (Button) mthis.findViewById(R.id.yzBut);
		Button startBut = (Button) mthis.findViewById(R.id.startBut);
		startBut.setEnabled(false);
		menu.setEnabled(false);
	}

	public void layoutAlphaOFF() {
		RelativeLayout layoutBottom = (RelativeLayout) mthis.findViewById(R.id.layoutBottom);
		AnimationHelper.viewAlphaOff(layoutBottom, 0.3f, 200);
		
		RelativeLayout layoutTop = (RelativeLayout) mthis.findViewById(R.id.layoutTop);
		AnimationHelper.viewAlphaOff(layoutTop, 0.3f, 200);

		Button menu = (Button) mthis.findViewById(R.id.yzBut);
		Button startBut = (Button) mthis.findViewById(R.id.startBut);
		startBut.setEnabled(true);
		menu.setEnabled(true);
	}

}
