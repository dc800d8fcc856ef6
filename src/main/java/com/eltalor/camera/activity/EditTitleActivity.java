/*
 * Lets the user edit the title and name text of one watermark, chosen by the "vid" intent extra,
 * which defaults to 0. The fields start from the WatermarkBase that WatermarkController holds for
 * that id. On confirm, the trimmed texts are written back into that same object, saved through
 * SysParam under vid, and the screen closes.
 */
package com.eltalor.camera.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalor.camera.R;
import com.eltalor.camera.activity.help.WatermarkController;
import com.eltalor.camera.bean.WatermarkBase;
import com.eltalor.camera.system.SysParam;
import com.spreada.utils.chinese.ZHConverter;
import com.umeng.analytics.MobclickAgent;

public class EditTitleActivity extends BaseActivity{
	
	WatermarkBase wat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_edittitle);
		
		final int vid = getIntent().getIntExtra("vid", 0);
		final EditText titleTxt = (EditText) findViewById(R.id.titleTxt);
		final EditText nameTxt = (EditText) findViewById(R.id.nameTxt);
		
		wat = WatermarkController.getInstance(mthis).getWatermarkBase(vid);
		titleTxt.setText(wat.getTxtTitle());
		nameTxt.setText(wat.getTxtName());
		
		MobclickAgent.updateOnlineConfig(this);
		Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String title = titleTxt.getText().toString().trim();
				String name = nameTxt.getText().toString().trim();
				// When the watermark's isFtTxtName flag is set, the name is passed through
				// ZHConverter.convert with mode 0 before it is stored.
				if(wat.isFtTxtName()){
					name = ZHConverter.convert(nameTxt.getText().toString().trim(), 0);
				}
				wat.setTxtTitle(title);
				wat.setTxtName(name);
				SysParam.saveWatTitle(EditTitleActivity.this, vid, title);
				SysParam.saveWatName(EditTitleActivity.this, vid, name);
				finish();
			}
		});
		
		setTitle(this, "修改签名文字");
		
	}
	
	/**
	 * Needs a layout containing g_head_top_tv; the mthis parameter shadows the inherited field of
	 * the same name.
	 */
	public void setTitle(Activity mthis,String title) {
		TextView topTitle = (TextView) mthis.findViewById(R.id.g_head_top_tv);
		topTitle.setText(title);
	}

	/**
	 * onResume and onPause report to the analytics agent as a pair.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
