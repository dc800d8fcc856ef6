package com.eltalor.camera.activity;

import android.os.Bundle;
import android.view.View;

import com.eltalor.camera.R;
import com.example.tools.view.PullLinearLayout;

/**
 * Info screen: the info picture can be pulled down and springs back when released.
 */
public class AppInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appinfo);
		View photo = findViewById(R.id.infoPphoto);
		// The picture's parent must be the PullLinearLayout from the layout file; any other parent
		// makes this cast throw.
		PullLinearLayout pullLayout = (PullLinearLayout) photo.getParent();
		pullLayout.initLayout(photo, findViewById(R.id.head_bar));
	}
}
