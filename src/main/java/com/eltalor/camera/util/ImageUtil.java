package com.eltalor.camera.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/**
	 * Draws the view as it stands on screen into a bitmap of its size.
	 */
	public static Bitmap viewToBitmap(View view) {
		// A width or height of 0, as before the first layout, makes createBitmap throw.
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		return bmp;
	}

	/**
	 * A new bitmap of the photo's size with the watermark drawn over it at (x, y).
	 */
	public static Bitmap bmpMerger(Bitmap photo, Bitmap wat, int x, int y) {
		Bitmap bmp = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// The photo is drawn first and the watermark second, so the watermark covers the photo;
		// any part of it past the edges is cut off.
		canvas.drawBitmap(photo, 0, 0, null);
		canvas.drawBitmap(wat, x, y, null);
		return bmp;
	}

	/**
	 * Writes the bitmap as a JPEG named fileName into the folder, creating the folder.
	 */
	public static void bmpSave(Activity mthis, String dir, String fileName, Bitmap bmp) {
		File folder = new File(dir);
		// Missing parent folders are created too, and an existing folder is left as it is.
		folder.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(folder, fileName));
			// The file is written as JPEG at quality 90 of 100. A write error is only printed, and
			// the caller is not told.
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands the file to the media scan, so the gallery and the media store see it.
	 */
	public static void scanPhotos(String path, Activity mthis) {
		mthis.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
	}
}
