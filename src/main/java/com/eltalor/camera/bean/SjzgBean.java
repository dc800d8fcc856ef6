/*
 * Sets up a watermark whose title and name come from stored settings under mark 2, each with its
 * own default when nothing is saved. It is anchored bottom-left, 10dp from the left and 70dp above
 * the bottom.
 */
package com.eltalor.camera.bean;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.eltalor.camera.R;
import com.eltalor.camera.system.SysParam;
import com.example.tools.help.DensityHelper;

public class SjzgBean extends WatermarkBase{
	
	public SjzgBean(Activity activity) {
		DensityHelper dh=new DensityHelper(activity);
		this.setMthis(activity);
		this.setPhotoMarginX(dh.dip2px(10));
		this.setPhotoMarginY(dh.dip2px(50));
		this.setTxtTitleFont("c_ygymbxsjt.ttf");
		this.setTxtNameFont("cf_xtrzz.ttf");
		this.setTxtNameBackground("yz3");
		this.setViewLayout(R.layout.yz_sjzg);
		// Same align code as DcyyBean.
		this.setAlign(3);
		this.setItemPhoto(R.drawable.item_y3);
		String title=SysParam.getWatTitle(activity, 2);
		if(title==null){title="舌尖上的中国";}
		this.setTxtTitle(title);
		String name=SysParam.getWatName(activity, 2);
		if(name==null){name="第二季";}
		this.setTxtName(name);
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(dh.dip2px(10), 0, 0, dh.dip2px(70));
		this.setParams(params);
	}
}
