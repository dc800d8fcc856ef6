package com.eltalor.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.eltalor.camera.activity.MainActivity;
import com.eltalor.camera.activity.help.WatermarkController;
import com.eltalor.camera.system.SysParam;
import com.eltalor.camera.util.ClickTimeUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import host.MediaStoreProvider;

/**
 * Does the host's part of starting the app under Robolectric: a fresh process, the media store,
 * the launcher's intent, the intent the launcher activity starts, and the preview's surface.
 */
public class AppHost {

	/** Starts the manifest's launcher activity as Android's launcher does. */
	public static Activity launcher() throws Exception {
		// A new process: the app's static state starts unset.
		ReflectionHelpers.setStaticField(WatermarkController.class, "watermarkController", null);
		// With 0 the first click counts, because the real clock is far past 500 ms.
		ReflectionHelpers.setStaticField(ClickTimeUtil.class, "lastClickTime", 0L);
		// Only the in-memory flash is reset. The saved preference is kept, so a test can save one
		// before launching.
		SysParam.setCameraFlash(0);
		// This registers the media store authority, so scans and gallery queries have a provider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.eltalor.camera");
		// The launcher class is read from the manifest, not named here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Brings up the activity the launcher activity started, and creates its preview surface. */
	public static MainActivity follow(Activity launcher) {
		Intent next = shadowOf(launcher).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		SurfaceView preview = (SurfaceView) main.findViewById(R.id.previewSV);
		// Robolectric creates no real surface, so each holder callback is told by hand; this is
		// what starts the camera preview.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		return main;
	}

	public static MainActivity launch() throws Exception {
		return follow(launcher());
	}
}
