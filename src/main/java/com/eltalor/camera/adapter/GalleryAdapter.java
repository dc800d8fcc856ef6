/*
 * Feeds a gallery widget with one thumbnail per watermark style. Each position from 0 to pageCount
 * - 1 is used as an index into the shared WatermarkController, and that watermark's preview
 * drawable is shown in a freshly inflated gallery_item view. The item count comes only from the
 * constructor and is not checked against the controller.
 */
package com.eltalor.camera.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eltalor.camera.R;
import com.eltalor.camera.activity.help.WatermarkController;
import com.eltalor.camera.bean.WatermarkBase;

public class GalleryAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	/**
	 * Fixed number of items reported to the gallery; set once in the constructor.
	 */
	private int pageCount;
	Activity activity;
	
	public GalleryAdapter(Activity activity,int pageCount) {
		this.activity=activity;
		this.pageCount=pageCount;
		inflater=LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int location, View view, ViewGroup parent) {
		// A new row is inflated on every call, so the incoming view argument is replaced rather
		// than reused.
		view=inflater.inflate(R.layout.gallery_item, null);
		ImageView itemPhoto=(ImageView) view.findViewById(R.id.itemPhoto);
		// The adapter position is passed straight through as the watermark index.
		WatermarkBase wb=WatermarkController.getInstance(activity).getWatermarkBase(location);
		itemPhoto.setImageResource(wb.getItemPhoto()); 
		return view;
	}

}
