package com.eltalor.camera.bean;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.eltalor.camera.R;
import com.eltalor.camera.system.SysParam;
import com.example.tools.help.DensityHelper;

/**
 * Same as SfqmBean except for font, layout, photo, default text and a 60dp bottom margin; it also
 * reads title mark 3, so both beans show the same saved text.
 */
public class YbqmBean extends WatermarkBase {
	public YbqmBean(Activity activity) {
		DensityHelper dh = new DensityHelper(activity);
		this.setMthis(activity);
		this.setPhotoMarginX(dh.dip2px(10));
		this.setPhotoMarginY(dh.dip2px(50));
		this.setTxtTitleFont("c_ygyjfcs.ttf");
		this.setTxtNameFont("c_jdfjz.ttf");
		this.setTxtNameBackground("yz4");
		this.setViewLayout(R.layout.yz_ybqm);
		this.setAlign(4);
		this.setItemPhoto(R.drawable.item_y5);
		String name = SysParam.getWatTitle(activity, 3);
		if (name == null) {
			name = "孙俪";
		}
		this.setTxtTitle(name);
		// Name is the first character of the title; an empty string would throw here.
		this.setTxtName(name.substring(0, 1));
		this.setFtTxtName(false);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(dh.dip2px(10), 0, 0, dh.dip2px(60));
		this.setParams(params);
	}

}
