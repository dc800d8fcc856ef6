package com.example.tools.help;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Runs the device camera for one screen: opened on construction, previewed on the SurfaceView
 * once its surface exists, with flash, switching between the cameras, focus and pictures.
 */
public class CameraHelper implements SurfaceHolder.Callback {

	public interface ICameraCallBack {
		void getCameraPhoto(Bitmap photo);
	}

	/** Flash modes by the app's flash id: 0 off, 1 torch, 2 auto. */
	private static final String[] FLASH_MODES = { Camera.Parameters.FLASH_MODE_OFF,
			Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO };

	private SurfaceHolder holder;
	private Camera camera;
	private int cameraId = 0;
	/**
	 * This is an index into FLASH_MODES from 0 to 2; any other value throws in setFlashParam.
	 */
	private int flashId = 0;
	private String lastPhoto;

	public CameraHelper(Activity activity, SurfaceView surfaceView) {
		holder = surfaceView.getHolder();
		holder.addCallback(this);
		// The camera opens here, before the surface exists, and the preview starts only in
		// surfaceCreated.
		open();
	}

	private void open() {
		camera = Camera.open(cameraId);
		// The screen is portrait, the camera's sensor landscape.
		camera.setDisplayOrientation(90);
		// The kept flash id is applied again here, so switching cameras keeps the flash choice.
		setFlashParam(flashId);
	}

	private void startPreview() {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the flash id where the camera supports its mode.
	 */
	public void setFlashParam(int flashId) {
		this.flashId = flashId;
		Camera.Parameters params = camera.getParameters();
		List<String> modes = params.getSupportedFlashModes();
		// A camera without a flash reports null. An unsupported mode is skipped and the camera
		// keeps its current one, while flashId still records the request.
		if (modes != null && modes.contains(FLASH_MODES[flashId])) {
			params.setFlashMode(FLASH_MODES[flashId]);
			camera.setParameters(params);
		}
	}

	/**
	 * Reopens on the next camera (back and front in turn) and goes on previewing.
	 */
	public void cameraExchange(Activity activity) {
		// The old camera is released first, so this object never holds two cameras at once.
		clear();
		// This wraps around: with two cameras, 0 gives 1 and 1 gives 0; with one camera it stays
		// 0.
		cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
		open();
		startPreview();
	}

	public void autoFocus() {
		camera.autoFocus(null);
	}

	/**
	 * Takes a picture and hands it to the callback as a Bitmap; the preview then goes on.
	 */
	public void startButton(final ICameraCallBack callBack) {
		camera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {
				// takePicture stops the preview, so the preview is restarted before the callback
				// runs.
				camera.startPreview();
				// decodeByteArray gives null for data it cannot decode, and the callback receives
				// that null.
				callBack.getCameraPhoto(BitmapFactory.decodeByteArray(data, 0, data.length));
			}
		});
	}

	public void setLastPhoto(String lastPhoto) {
		this.lastPhoto = lastPhoto;
	}

	public String getLastPhoto() {
		return lastPhoto;
	}

	/**
	 * Releases the camera.
	 */
	public void clear() {
		camera.stopPreview();
		camera.release();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
