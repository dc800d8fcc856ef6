package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the camera device, which Robolectric lacks (its camera reports no cameras and
 * hands takePicture an empty JPEG). Registered for every run in robolectric.properties: a back
 * (0) and a front (1) camera, whose takePicture stops the preview and then delivers, on the main
 * looper as a camera does, a real JPEG frame of the picture size in one plain colour.
 */
@Implements(Camera.class)
public class CameraDevice extends ShadowCamera {
	public static final int FRAME_COLOR = Color.rgb(60, 100, 140);

	@RealObject
	private Camera camera;

	@Implementation
	protected static int getNumberOfCameras() {
		return 2;
	}

	/**
	 * The raw callback is ignored here; Android's camera calls it, with null data where no raw
	 * image exists.
	 */
	@Implementation
	protected void takePicture(final Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			final Camera.PictureCallback jpeg) {
		stopPreview();
		Camera.Size size = getParameters().getPictureSize();
		Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
		frame.eraseColor(FRAME_COLOR);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
		final byte[] data = out.toByteArray();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (shutter != null) {
					shutter.onShutter();
				}
				jpeg.onPictureTaken(data, camera);
			}
		});
	}
}
