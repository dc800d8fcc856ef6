/*
 * Sets up a signature-style watermark. Its title is the text saved under title mark 3, or a
 * default, and its name is that title's first character. It is anchored bottom-right with an 80dp
 * bottom margin.
 */
package com.eltalor.camera.bean;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.eltalor.camera.R;
import com.eltalor.camera.system.SysParam;
import com.example.tools.help.DensityHelper;

public class SfqmBean extends WatermarkBase {
	public SfqmBean(Activity activity) {
		DensityHelper dh = new DensityHelper(activity);
		this.setMthis(activity);
		this.setPhotoMarginX(dh.dip2px(10));
		this.setPhotoMarginY(dh.dip2px(50));
		this.setTxtTitleFont("c_lxk.ttf");
		this.setTxtNameFont("c_jdfjz.ttf");
		this.setTxtNameBackground("yz4");
		this.setViewLayout(R.layout.yz_sfqm);
		this.setAlign(4);
		this.setItemPhoto(R.drawable.item_y4);
		// Title mark 3 is shared with YbqmBean, so both show the same saved text.
		String name = SysParam.getWatTitle(activity, 3);
		if (name == null) {
			name = "刘德华";
		}
		this.setTxtTitle(name);
		// Takes one character: a three-character title yields its first character. A saved title
		// must be non-empty, since substring(0, 1) on an empty string throws.
		this.setTxtName(name.substring(0, 1));
		this.setFtTxtName(false);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(dh.dip2px(10), 0, 0, dh.dip2px(80));
		this.setParams(params);
	}
}
