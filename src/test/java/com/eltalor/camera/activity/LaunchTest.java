/*
 * Checks the way from the manifest's launcher activity to the camera screen. Saved settings come
 * back, the launcher finishes itself, and the camera screen shows the preview, the date watermark,
 * the gallery and the flash icon.
 */
package com.eltalor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.SurfaceView;
import android.widget.TextView;

import com.eltalor.camera.AppHost;
import com.eltalor.camera.R;
import com.eltalor.camera.activity.help.WatermarkController;
import com.eltalor.camera.system.SysParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherRestoresSettingsAndOpensTheCameraScreen() throws Exception {
		// AppHost resets the in-memory flash id to 0, so reading 2 after launch shows the value
		// was restored from preferences.
		SysParam.saveCameraFlash(RuntimeEnvironment.getApplication(), 2);
		Activity launcher = AppHost.launcher();
		assertTrue(launcher instanceof LoadingAct);
		assertTrue(launcher.isFinishing());
		MainActivity main = AppHost.follow(launcher);
		assertEquals(2, SysParam.getCameraFlash());
		assertEquals(5, WatermarkController.watermarkBaseList.size());
		// The watermark is drawn for the camera screen, not for the closed launcher.
		assertSame(main, main.watLayout.getChildAt(0).getContext());
		TextView title = (TextView) main.watLayout.findViewById(R.id.title);
		// The title is the date in Chinese numerals: a four-character year written digit by digit,
		// then the month and day written as counted.
		assertTrue(title.getText().toString().matches("[〇一二三四五六七八九]{4}年[一二三四五六七八九十]{1,2}月[一二三四五六七八九十]{1,3}日"));
	}

	@Test
	public void cameraScreenShowsPreviewDateWatermarkGalleryAndFlash() throws Exception {
		SysParam.saveCameraFlash(RuntimeEnvironment.getApplication(), 1);
		MainActivity main = AppHost.launch();
		SurfaceView preview = (SurfaceView) main.findViewById(R.id.previewSV);
		// The preview runs on the SurfaceView's own holder, attached once AppHost fires
		// surfaceCreated.
		assertSame(preview.getHolder(), shadowOf(CameraScreenTest.camera(main)).getPreviewDisplay());
		assertTrue(shadowOf(CameraScreenTest.camera(main)).isPreviewing());
		TextView name = (TextView) main.watLayout.findViewById(R.id.name);
		assertEquals("張三", name.getText().toString());
		// A typeface other than the default shows that a custom font was set on the name.
		assertNotEquals(Typeface.DEFAULT, name.getTypeface());
		assertEquals(5, main.gallery.getAdapter().getCount());
		assertTrue(main.gallery.getChildCount() > 0);
		// The saved flash id 1 shows as the torch icon.
		assertEquals(R.drawable.ic_camera_top_bar_flash_torch_normal,
				shadowOf(main.findViewById(R.id.camera_flash).getBackground()).getCreatedFromResId());
	}
}
