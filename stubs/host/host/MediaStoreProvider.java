/*
 * Rows enter only through the scan broadcast: insert adds no row and returns null, and update
 * changes nothing, unlike Android's media store. Queries and deletes also ignore the uri and
 * always read the one images table.
 */
package host;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for Android's media store, which Robolectric lacks; the start and the tests register it
 * for the authority "media". It learns of each picture from the media-scan broadcast, keeps its
 * path and date in an in-memory table, and answers queries, deletes (row and file) and opens.
 */
public class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER)");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		filter.addDataScheme("file");
		getContext().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				File file = new File(intent.getData().getPath());
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, file.getPath());
				values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
				db.insert("images", null, values);
			}
		}, filter, Context.RECEIVER_EXPORTED);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = query(uri, new String[] { MediaStore.Images.Media.DATA }, selection, selectionArgs, null);
		while (cursor.moveToNext()) {
			new File(cursor.getString(0)).delete();
		}
		cursor.close();
		return db.delete("images", selection, selectionArgs);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Cursor cursor = query(uri, new String[] { MediaStore.Images.Media.DATA }, "_id=?",
				new String[] { uri.getLastPathSegment() }, null);
		String path = cursor.moveToFirst() ? cursor.getString(0) : "";
		cursor.close();
		return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
