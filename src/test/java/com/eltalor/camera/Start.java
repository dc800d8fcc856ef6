package com.eltalor.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.eltalor.camera.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app with Robolectric as its host, from the launcher activity to the
 * camera screen, and writes a picture of that screen to target/camera-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// The launcher activity is expected to start the camera screen and finish itself.
		Activity launcher = AppHost.launcher();
		System.out.println("started " + launcher.getClass().getSimpleName() + (launcher.isFinishing() ? ", finished" : ""));
		MainActivity main = AppHost.follow(launcher);
		System.out.println("started " + main.getClass().getSimpleName());
		View screen = main.getWindow().getDecorView();
		// The decor view has a size only after setup() has run layout; a size of 0 would make
		// createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target folder must already exist, because FileOutputStream does not create it.
		FileOutputStream out = new FileOutputStream("target/camera-screen.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("camera screen written to target/camera-screen.png");
	}
}
