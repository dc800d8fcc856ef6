/*
 * Covers the photo flows of the camera screen: picking a photo from the media store to open in the
 * viewer, deleting the last photo taken, pulling the info picture, and leaving with Back. Photos
 * come from CameraScreenTest.capture. The media store is the provider AppHost registers, which
 * scan-file broadcasts fill.
 */
package com.eltalor.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.eltalor.camera.AppHost;
import com.eltalor.camera.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	@Test
	public void pickedPhotoOpensInTheViewer() throws Exception {
		MainActivity main = AppHost.launch();
		CameraScreenTest.capture(main);
		main.findViewById(R.id.photoImg).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		// The thumbnail starts a pick with request code 11. The test answers it as a gallery
		// would, with the URI of the first image row.
		assertEquals(11, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Cursor cursor = main.getContentResolver().query(pick.intent.getData(), new String[] { "_id" }, null, null, null);
		cursor.moveToFirst();
		Uri photo = ContentUris.withAppendedId(pick.intent.getData(), cursor.getLong(0));
		cursor.close();
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(photo.toString(), view.getStringExtra("uri"));
		Activity viewer = Robolectric.buildActivity(PhotoViewActivity.class, view).setup().get();
		ImageView shown = (ImageView) viewer.findViewById(R.id.iv_photo);
		// The viewer loads the picture from the URI string, so its intrinsic width is the captured
		// 1280.
		assertEquals(1280, shown.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void deleteRemovesTheLastPhotoTakenOnce() throws Exception {
		MainActivity main = AppHost.launch();
		File older = CameraScreenTest.capture(main);
		File newer = CameraScreenTest.capture(main);
		// Another app's picture, taken later.
		File other = new File(older.getParentFile(), "other.jpg");
		other.createNewFile();
		// other.jpg is made a minute newer than the app's last photo. Delete therefore cannot be
		// choosing the newest file in the folder and still pass the checks below.
		other.setLastModified(newer.lastModified() + 60000);
		main.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(other)));
		CameraScreenTest.idle();
		View delBut = main.findViewById(R.id.delBut);
		delBut.performClick();
		assertFalse(newer.exists());
		assertTrue(older.exists());
		assertTrue(other.exists());
		// After one delete the button is disabled, and the thumbnail falls back to the placeholder
		// drawable.
		assertFalse(delBut.isEnabled());
		ImageView thumbnail = (ImageView) main.findViewById(R.id.photoImg);
		assertEquals(R.drawable.setting_camera_focus_infinity, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
		// A second tap deletes nothing more. The older photo and the other file remain, and the
		// media store keeps their two rows.
		delBut.performClick();
		assertTrue(older.exists());
		Cursor cursor = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		assertEquals(2, cursor.getCount());
		cursor.close();
	}

	@Test
	public void infoPictureIsPulledDownAndSpringsBack() throws Exception {
		MainActivity main = AppHost.launch();
		main.findViewById(R.id.camera_info).performClick();
		Intent info = shadowOf(main).getNextStartedActivity();
		Activity infoScreen = Robolectric.buildActivity(AppInfoActivity.class, info).setup().visible().get();
		View picture = infoScreen.findViewById(R.id.infoPphoto);
		View layout = (View) picture.getParent();
		int top = picture.getTop();
		long now = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 180, 0));
		// An 80 px drag down moves the picture down by the same 80 px while the finger stays down.
		assertEquals(top + 80, picture.getTop());
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 180, 0));
		CameraScreenTest.idle();
		// The host draws a frame, which runs the layout's scroll to its end.
		View screen = infoScreen.getWindow().getDecorView();
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
		// After the release and one drawn frame, the picture is back at its first top.
		assertEquals(top, picture.getTop());
	}

	@Test
	public void backClosesTheAppAndReleasesTheCamera() throws Exception {
		MainActivity main = AppHost.launch();
		Camera camera = CameraScreenTest.camera(main);
		// Back goes through the screen's own handling, which finishes it and releases the camera.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		assertTrue(shadowOf(camera).isReleased());
	}
}
