package com.eltalor.camera.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.eltalor.camera.R;

/**
 * Shows the picture whose URI comes in the "uri" extra.
 */
public class PhotoViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		ImageView photo = (ImageView) findViewById(R.id.iv_photo);
		// Callers must put "uri" as a string extra, because Uri.parse throws on the null that a
		// missing extra gives.
		photo.setImageURI(Uri.parse(getIntent().getStringExtra("uri")));
	}
}
