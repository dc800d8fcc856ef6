/*
 * Drives the camera screen through AppHost.launch: the flash button, switching cameras, tap to
 * focus, taking a watermarked photo and the double-tap guard. The helpers reach the screen's
 * Camera by reflection, run the main looper a second ahead so posted work and animations finish,
 * and list DCIM/Camera on external storage. Each launch resets ClickTimeUtil to 0, so a test's
 * first tap counts as a click.
 */
package com.eltalor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.eltalor.camera.AppHost;
import com.eltalor.camera.R;
import com.eltalor.camera.activity.help.WatermarkController;
import com.eltalor.camera.bean.WatermarkBase;
import com.eltalor.camera.system.SysParam;
import com.eltalor.camera.util.SharedUtil;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import host.CameraDevice;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

	static Camera camera(MainActivity main) {
		// Reads the private camera field of the screen's CameraHelper.
		return ReflectionHelpers.getField(main.camera, "camera");
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Waits out the double-tap window, takes a photo and returns its file. */
	static File capture(MainActivity main) throws Exception {
		// Sleeping 500 ms puts the tap outside ClickTimeUtil's window, even right after an earlier
		// capture.
		Thread.sleep(500);
		main.findViewById(R.id.startBut).performClick();
		idle();
		return new File(main.camera.getLastPhoto());
	}

	static File[] photos() {
		File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
		// listFiles gives null while the folder does not exist, which is read here as no photos.
		return files == null ? new File[0] : files;
	}

	@Test
	public void flashCyclesOffTorchAutoAndReachesTheCamera() throws Exception {
		MainActivity main = AppHost.launch();
		View flash = main.findViewById(R.id.camera_flash);
		int[] icons = { R.drawable.ic_camera_top_bar_flash_torch_normal, R.drawable.ic_camera_top_bar_flash_auto_normal,
				R.drawable.ic_camera_top_bar_flash_off_normal };
		// The test camera has no torch mode, so the camera keeps "off" for torch.
		String[] cameraModes = { "off", "auto", "off" };
		for (int i = 0; i < 3; i++) {
			flash.performClick();
			// Each tap advances the id by one modulo 3, starting from 0. The taps give 1 (torch),
			// 2 (auto) and then 0 (off).
			int mode = (i + 1) % 3;
			assertEquals(mode, SysParam.getCameraFlash());
			// The id is also saved in preferences; the default of -1 would show that no write took
			// place.
			assertEquals(mode, SharedUtil.getPreferInt(main, SysParam.key_cameraFlash, -1));
			assertEquals(icons[i], shadowOf(flash.getBackground()).getCreatedFromResId());
			assertEquals(cameraModes[i], camera(main).getParameters().getFlashMode());
		}
	}

	@Test
	public void switchReopensOnTheOtherCameraAndPreviews() throws Exception {
		MainActivity main = AppHost.launch();
		Camera back = camera(main);
		main.findViewById(R.id.camera_exchange).performClick();
		// Ids wrap through Camera.getNumberOfCameras(): from 0 the first switch opens 1 and the
		// second opens 0 again.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		// The camera held before the switch is released. The new one previews at once, with no new
		// surface callback.
		assertTrue(shadowOf(back).isReleased());
		assertTrue(shadowOf(camera(main)).isPreviewing());
		main.findViewById(R.id.camera_exchange).performClick();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void tapOnPreviewFocuses() throws Exception {
		MainActivity main = AppHost.launch();
		main.findViewById(R.id.previewSV).performClick();
		assertTrue(shadowOf(camera(main)).hasRequestedAutoFocus());
		assertEquals("自动对焦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void photoIsSavedWithTheWatermarkAtItsCorner() throws Exception {
		MainActivity main = AppHost.launch();
		View startBut = main.findViewById(R.id.startBut);
		startBut.performClick();
		// While the picture is being taken, the shutter and menu buttons stay disabled. Running
		// the looper delivers the picture and enables them again, along with delete.
		assertFalse(startBut.isEnabled());
		assertFalse(main.findViewById(R.id.yzBut).isEnabled());
		idle();
		assertTrue(startBut.isEnabled());
		assertTrue(main.findViewById(R.id.delBut).isEnabled());
		assertTrue(shadowOf(camera(main)).isPreviewing());
		ImageView thumbnail = (ImageView) main.findViewById(R.id.photoImg);
		// The thumbnail holds the whole decoded photo at 1280 px wide, not a scaled copy.
		assertEquals(1280, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		File[] saved = photos();
		assertEquals(1, saved.length);
		assertEquals(saved[0].getPath(), main.camera.getLastPhoto());
		// The name is 13 digits, as long as a current millisecond timestamp, followed by .jpg.
		assertTrue(saved[0].getName().matches("\\d{13}\\.jpg"));
		assertWatermarkAtCorner(main, saved[0]);

		// A bottom-aligned watermark (DcyyBean, align 3).
		main.gallery.performItemClick(null, 1, 0);
		idle();
		assertWatermarkAtCorner(main, capture(main));
		assertEquals(2, photos().length);
	}

	/** All pixels that differ from the camera frame lie where the bean's align and margins put the watermark. */
	private void assertWatermarkAtCorner(MainActivity main, File file) {
		Bitmap photo = BitmapFactory.decodeFile(file.getPath());
		WatermarkBase bean = WatermarkController.getInstance(main).getWatermarkBase(main.viewId);
		View layer = main.watLayout;
		View mark = main.watLayout.getChildAt(0);
		boolean right = bean.getAlign() == 2 || bean.getAlign() == 4;
		boolean bottom = bean.getAlign() == 3 || bean.getAlign() == 4;
		// Align 2 and 4 put the layer at the right, and 3 and 4 at the bottom; the margin is
		// counted from the nearer edge. For example, a 1280-wide photo, a 300-wide layer and
		// margin 20 aligned right give x = 960.
		int x = right ? photo.getWidth() - layer.getWidth() - bean.getPhotoMarginX() : bean.getPhotoMarginX();
		int y = bottom ? photo.getHeight() - layer.getHeight() - bean.getPhotoMarginY() : bean.getPhotoMarginY();
		int left = x + mark.getLeft(), top = y + mark.getTop();
		int marked = 0;
		// Every second pixel each way is sampled. A sample counts as marked when its red and blue
		// together differ from the frame colour by more than 40, and it must lie within 4 px of
		// the watermark's box.
		for (int py = 0; py < photo.getHeight(); py += 2) {
			for (int px = 0; px < photo.getWidth(); px += 2) {
				int c = photo.getPixel(px, py);
				if (Math.abs(Color.red(c) - Color.red(CameraDevice.FRAME_COLOR)) + Math.abs(Color.blue(c) - Color.blue(CameraDevice.FRAME_COLOR)) > 40) {
					marked++;
					assertTrue(px + "," + py, px >= left - 4 && px < left + mark.getWidth() + 4
							&& py >= top - 4 && py < top + mark.getHeight() + 4);
				}
			}
		}
		// Over 100 marked samples show the watermark was drawn. The half-size checks then confirm
		// which corner it is in.
		assertTrue(marked > 100);
		assertEquals(right, left > photo.getWidth() / 2);
		assertEquals(bottom, top > photo.getHeight() / 2);
	}

	@Test
	public void secondTapInsideTheWindowTakesNoPicture() throws Exception {
		MainActivity main = AppHost.launch();
		main.findViewById(R.id.startBut).performClick();
		// The second tap falls within 500 ms of the first, so it is ignored and only one file is
		// saved.
		main.findViewById(R.id.startBut).performClick();
		idle();
		assertEquals(1, photos().length);
	}
}
