/*
 * Pull-to-refresh header that inflates a layout holding an animated image view and changes that
 * view's visibility through the refresh callbacks it receives once registered as a UI handler.
 * Every constructor leads to the three-argument one, so each instance builds the layout once. The
 * image is shown when a pull is prepared or a refresh begins, and hidden when the refresh
 * completes. Reset does nothing, so the hidden state lasts until the next pull's prepare shows the
 * image again.
 */
package com.dorrefen.foreoasianapp.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrefen.foreoasianapp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import pl.droidsonroids.gif.GifImageView;

public class LoadingHeader extends FrameLayout implements PtrUIHandler {

	private GifImageView mGifFromAssets;
	PtrFrameLayout mPtrFrameLayout;

	public LoadingHeader(Context context) {
		this(context, null);
	}

	public LoadingHeader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Inflated against this frame but not attached, so the layout params are resolved here
		// before the explicit addView below.
		FrameLayout view = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_loading_head, this, false);
		addView(view);
		mGifFromAssets = view.findViewById(R.id.gif_header_loading);mGifFromAssets.setImageResource(R.drawable.prod_f9151);
	}
	@Override
	public void onUIReset(PtrFrameLayout frame) {

	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		mGifFromAssets.setVisibility(View.VISIBLE);
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		mGifFromAssets.setVisibility(View.VISIBLE);
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		mGifFromAssets.setVisibility(View.GONE);
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		// 释放刷新的距离
		int mOffsetToRefresh = frame.getOffsetToRefresh();
		// 当前的位置
		int currentPos = ptrIndicator.getCurrentPosY();
		// 上一次的位置
		int lastPos = ptrIndicator.getLastPosY();
	}

	public void setHeadColor(int color){
		// Colors only the image view's background, not the header frame itself.
		mGifFromAssets.setBackgroundColor(color);
	}
}
