/*
 * Keeps the fixed list of watermark beans behind a process-wide singleton, and an index into that
 * list, the vid used on the camera screen, selects one watermark. Each getInstance call records
 * the caller's Activity and pushes it into every bean, so beans refer to the latest caller.
 */
package com.eltalor.camera.activity.help;

import android.app.Activity;

import com.eltalor.camera.bean.DateBean;
import com.eltalor.camera.bean.DcyyBean;
import com.eltalor.camera.bean.SfqmBean;
import com.eltalor.camera.bean.SjzgBean;
import com.eltalor.camera.bean.WatermarkBase;
import com.eltalor.camera.bean.YbqmBean;

import java.util.ArrayList;

public class WatermarkController {
	/**
	 * This is replaced on every getInstance call, and the beans are handed the same Activity.
	 */
	private static Activity  mthis;
	private static WatermarkController watermarkController;
	public static ArrayList<WatermarkBase> watermarkBaseList;// 水印集合

	public static WatermarkController getInstance(Activity act) {
		mthis = act;
		if (watermarkController == null) {
			watermarkController = new WatermarkController();
		}
		for (WatermarkBase wb : watermarkBaseList) {
			wb.setMthis(act);
		}
		return watermarkController;
	}

	public WatermarkController() {
		init();
	}

	public void init() {

		// A fresh list is built on each call, so calling init again replaces every bean; the order
		// sets the indexes 0–4.
		watermarkBaseList = new ArrayList<WatermarkBase>();
		// 将新增的水印类按顺序put到ArrayList中
		watermarkBaseList.add(new DateBean(mthis));
		watermarkBaseList.add(new DcyyBean(mthis));
		watermarkBaseList.add(new SjzgBean(mthis));
		watermarkBaseList.add(new SfqmBean(mthis));
		watermarkBaseList.add(new YbqmBean(mthis));
	}

	/**
	 * 获取一个水印实例
	 * @param id 该水印所在数组标示号
	 */
	public WatermarkBase getWatermarkBase(int id) {
		// ArrayList.get throws IndexOutOfBoundsException for any id outside 0–4.
		return watermarkBaseList.get(id);
	}

}
