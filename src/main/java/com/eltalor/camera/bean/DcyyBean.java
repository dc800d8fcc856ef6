/*
 * Sets up a watermark with a title and a name. Both come from stored settings under mark 1, with
 * built-in defaults when nothing is saved. It is anchored bottom-left, 10dp from the left edge and
 * 80dp above the bottom.
 */
package com.eltalor.camera.bean;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.eltalor.camera.R;
import com.eltalor.camera.system.SysParam;
import com.example.tools.help.DensityHelper;

public class DcyyBean extends WatermarkBase{
	
	public DcyyBean(Activity activity) {
		DensityHelper dh=new DensityHelper(activity);
		this.setMthis(activity);
		this.setPhotoMarginX(dh.dip2px(10));
		this.setPhotoMarginY(dh.dip2px(50));
		this.setTxtTitleFont("c_zcsf.ttf");
		this.setTxtNameFont("c_jdfjz.ttf");
		this.setTxtNameBackground("yz2");
		this.setViewLayout(R.layout.yz_dcyy);
		this.setAlign(3);
		this.setItemPhoto(R.drawable.item_y2);
		String title=SysParam.getWatTitle(activity, 1);
		if(title==null){title="到此一游";}
		this.setTxtTitle(title);
		// Name mark 1 is the same key DateBean reads, so saving one name changes both watermarks.
		String name=SysParam.getWatName(activity, 1);
		if(name==null){name="张三";}
		this.setTxtName(name);
		// Clears the flag that WatermarkBase sets to true by default.
		this.setFtTxtName(false);
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(dh.dip2px(10), 0, 0, dh.dip2px(80));
		this.setParams(params);
	}
}
