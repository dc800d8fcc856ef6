/*
 * Sets up the date watermark. It fixes fonts, the name background, the layout, the preview image
 * and placement at the top right, 30dp down. The title is today's date, written out by NumToStr,
 * and the name is the text saved under name mark 1, or a built-in default.
 */
package com.eltalor.camera.bean;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.eltalor.camera.R;
import com.eltalor.camera.system.SysParam;
import com.eltalor.camera.util.NumToStr;
import com.example.tools.help.DensityHelper;

import java.util.Calendar;

public class DateBean extends WatermarkBase{
	
	public DateBean(Activity activity) {
		DensityHelper dh=new DensityHelper(activity);
		this.setMthis(activity);
		this.setPhotoMarginX(dh.dip2px(10));
		this.setPhotoMarginY(dh.dip2px(-30));
		this.setTxtTitleFont("c_zqlq.ttf");
		this.setTxtNameFont("cf_xtrzz.ttf");
		this.setTxtNameBackground("yz1");
		this.setViewLayout(R.layout.yz_date);	
		this.setAlign(2);
		this.setItemPhoto(R.drawable.aaa);
		//时间
		Calendar c=Calendar.getInstance();
		// Calendar.MONTH counts from zero, so 1 is added: March is 2 and becomes 3. The year,
		// month and day strings are joined with the 年, 月 and 日 unit characters.
		String time=NumToStr.numToUpper(c.get(Calendar.YEAR))+"年"+NumToStr.monthToUpper(c.get(Calendar.MONTH)+1)
				+"月"+NumToStr.dayToUpper(c.get(Calendar.DAY_OF_MONTH))+"日";
		this.setTxtTitle(time);
		String name=SysParam.getWatName(activity, 1);
		// A null read means nothing has been saved under name mark 1.
		if(name==null){name="張三";}
		this.setTxtName(name);
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, dh.dip2px(30), 0, 0);
		this.setParams(params);
	}
}
