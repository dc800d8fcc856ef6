/*
 * Holds everything one watermark style needs. This covers its text, font file names, the name
 * background key, the layout and preview resource ids, pixel margins and RelativeLayout placement.
 * Each subclass fills every field in its constructor, and other code reads them back through the
 * getters, such as GalleryAdapter reading the preview id.
 */
package com.eltalor.camera.bean;

import android.app.Activity;
import android.widget.RelativeLayout;

public class WatermarkBase {
	private String txtTitle;//标题
	private String txtName;//名称
	private String txtTitleFont;//标题字体
	private String txtNameFont;//小名字字体
	private String txtNameBackground;//小名字背景
	/**
	 * The owning activity, exposed through getMthis and setMthis.
	 */
	private Activity activity;
	/**
	 * Layout resource id inflated for this watermark.
	 */
	private int viewLayout;
	/**
	 * Integer code set to 2, 3 or 4 by the subclasses shown.
	 */
	private int align;
	/**
	 * Margins are stored in pixels; the subclasses convert them from dp with DensityHelper before
	 * setting them.
	 */
	private int photoMarginX;
	private int photoMarginY;
	/**
	 * Drawable resource id used as the gallery thumbnail.
	 */
	private int itemPhoto;
	private RelativeLayout.LayoutParams params;
	/**
	 * Defaults to true; DcyyBean, SfqmBean and YbqmBean set it to false, while DateBean and
	 * SjzgBean keep the default.
	 */
	private boolean isFtTxtName=true;
	
	public boolean isFtTxtName() {
		return isFtTxtName;
	}

	public void setFtTxtName(boolean isFtTxtName) {
		this.isFtTxtName = isFtTxtName;
	}

	public int getItemPhoto() {
		return itemPhoto;
	}

	public void setItemPhoto(int itemPhoto) {
		this.itemPhoto = itemPhoto;
	}

	public RelativeLayout.LayoutParams getParams() {
		return params;
	}

	public void setParams(RelativeLayout.LayoutParams params) {
		this.params = params;
	}

	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	public int getPhotoMarginX() {
		return photoMarginX;
	}
	
	public Activity getMthis() {
		return activity;
	}

	public void setMthis(Activity activity) {
		this.activity = activity;
	}

	public int getViewLayout() {
		return viewLayout;
	}

	public void setViewLayout(int viewLayout) {
		this.viewLayout = viewLayout;
	}

	public void setPhotoMarginX(int photoMarginX) {
		this.photoMarginX = photoMarginX;
	}

	public int getPhotoMarginY() {
		return photoMarginY;
	}

	public void setPhotoMarginY(int photoMarginY) {
		this.photoMarginY = photoMarginY;
	}

	public String getTxtTitle() {
		return txtTitle;
	}

	public void setTxtTitle(String txtTitle) {
		this.txtTitle = txtTitle;
	}

	public String getTxtName() {
		return txtName;
	}

	public void setTxtName(String txtName) {
		this.txtName = txtName;
	}

	public String getTxtTitleFont() {
		return txtTitleFont;
	}

	public void setTxtTitleFont(String txtTitleFont) {
		this.txtTitleFont = txtTitleFont;
	}

	public String getTxtNameFont() {
		return txtNameFont;
	}

	public void setTxtNameFont(String txtNameFont) {
		this.txtNameFont = txtNameFont;
	}

	public String getTxtNameBackground() {
		return txtNameBackground;
	}

	public void setTxtNameBackground(String txtNameBackground) {
		this.txtNameBackground = txtNameBackground;
	}
}
