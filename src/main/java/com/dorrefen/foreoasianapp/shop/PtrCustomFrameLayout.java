/*
 * Pull-to-refresh container that installs a LoadingHeader and lets a child opt out of the pull
 * gesture. A child's disallow-intercept request is stored in a flag. While that flag is set, touch
 * events skip the pull-to-refresh handling. The flag is cleared on every ACTION_UP, so an opt-out
 * lasts at most one gesture.
 */
package com.dorrefen.foreoasianapp.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PtrCustomFrameLayout extends PtrClassicFrameLayout {
	//这个属性是子控件的属性,如果是父控件的action,设置下面的无效
	private boolean disallowInterceptTouchEvent = false;

	public PtrCustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PtrCustomFrameLayout(Context context) {
		this(context, null);
	}

	public PtrCustomFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}



	private void init(Context context) {
		// The header is both set as the header view and registered as a UI handler; without the
		// registration its visibility callbacks would never run.
		LoadingHeader loadingHeader = new LoadingHeader(context);
		setKeepHeaderWhenRefresh(true);
		setHeaderView(loadingHeader);
		addPtrUIHandler(loadingHeader);
	}

	/**
	 * 当前控件不处理事件，由它的父控件或祖先控件处理
	 *
	 * @param disallowInterceptTouchEvent true表示请求父控件或祖先空间不处理事件
	 */
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowInterceptTouchEvent) {
		this.disallowInterceptTouchEvent = disallowInterceptTouchEvent;
		super.requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			// Cleared before the flag check, so the ACTION_UP event itself goes through the
			// pull-to-refresh handling.
			requestDisallowInterceptTouchEvent(false);
		}
		// while a child blocks interception, skip the pull-to-refresh handling
		if (disallowInterceptTouchEvent) {
			return dispatchTouchEventSupper(e);
		}
		return super.dispatchTouchEvent(e);
	}
}
