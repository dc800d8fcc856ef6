/*
 * Lets the user drag a foreground view vertically and springs it back on release. A touch down
 * records the fore view's top and the finger's offset from it. Each move re-lays the fore view
 * under the finger and sizes the back view to fill the gap above. On release a Scroller animates
 * back to the recorded top, stepped in computeScroll, and touches go unconsumed until it finishes.
 */
package com.example.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 *
 * 手势下拉、松手回弹的布局视图
 */

public class PullLinearLayout extends LinearLayout{

	private View foreView;

	private View backView;

	private int startHigh;
	
	private int startY;
	
	private Scroller scroller;
	
	public PullLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setForeView(new View(context));
		setBackView(new View(context));
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		this.setLongClickable(true);
		// onTouchEvent reads scroller, so the layout must be inflated before touches arrive.
		scroller = new Scroller(getContext(), new AccelerateDecelerateInterpolator());
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed=true;
		int action=event.getAction();
		int y=(int) event.getRawY();
		if(scroller.isFinished()){
			switch(action){
				case MotionEvent.ACTION_DOWN:
					//记录前景视图的初始顶部位置
					startHigh=getForeView().getTop();
					//记录手指按下时的y位置
					startY=y-startHigh;
					break;
				case MotionEvent.ACTION_MOVE:
					//求出前景视图新的顶部位置
					int moveY=y-startY;
					// With a top of 100 and a finger at 300, startY is 200, so a move to 350 puts
					// the top at 150.
					getForeView().layout(0, moveY, getForeView().getWidth(), moveY+getForeView().getHeight());
					//移动后调整顶部背景视图
					getBackView().layout(0, 0, getBackView().getWidth(), moveY);
					break;
				case MotionEvent.ACTION_UP:
					//手指抬起后startScroll到原来的高度
					scroller.startScroll(0, getForeView().getTop(),0-getForeView().getLeft(),startHigh-getForeView().getTop(),400);
					// The scroll ends at startHigh; the x delta returns the left edge to 0.
					// Invalidating starts computeScroll stepping.
					invalidate();
					break;
			}
		}else{
			// Touches are not consumed while the spring-back animation is still running.
			consumed=false;
		}
		return consumed;
	}

	
	//scroller 滚动的计算方法
	@Override
	public void computeScroll() {
		//computeScrollOffset 返回true 标识动画未结束
		if(scroller.computeScrollOffset()){
			//取当前滚动位置
			int currx=scroller.getCurrX();
			int curry=scroller.getCurrY();
			//调整顶部和前景视图
			getBackView().layout(0, 0, getBackView().getWidth()+currx, curry);
			getForeView().layout(currx, curry, getForeView().getWidth()+currx, curry+getForeView().getHeight());
			// Schedules the next frame so stepping continues until computeScrollOffset reports the
			// end.
			this.postInvalidate();
		}
	}
	/**
	 * 初始化背景视图和前景内容
	 * @param foreView
	 * @param backView
	 */
	public void initLayout(View foreView,View backView){
		setBackView(backView);
		setForeView(foreView);
	}
	
	public View getForeView() {
		return foreView;
	}

	public void setForeView(View foreView) {
		this.foreView = foreView;
	}

	public View getBackView() {
		return backView;
	}

	public void setBackView(View backView) {
		this.backView = backView;
	}

}
