/*
 * Scales and fades each gallery page by its distance from the centre. The page shrinks from 1.0 to
 * 0.8, and its inner ll_layout fades as the page moves away.
 */
package com.dorrefen.foreoasianapp.widget.galleryViewPagerAbout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrefen.foreoasianapp.R;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    /** 最小的透明度 */
    public static final float MIN_ALPHA = 0.3f;
/** 最大倍数 */
public static final float MAX_SCALE = 1.0f;
/** 最小倍数 */
public static final float MIN_SCALE = 0.8f;

/** layout布局 */
private LinearLayout ll_layout;

	/**
	 * 透明度 
	 *      alpha = 1.3 - |position|
	 * 缩放 
	 *      1 ： 0.8~1.0
	 */
	@Override
	public void transformPage(View view, float position) {
		
	        ll_layout = view.findViewById(R.id.ll_layout);
	        // Uses the position before clamping, so alpha keeps falling beyond one page width. At
	        // 0.5 it is 0.8.
	        ll_layout.setAlpha((1-Math.abs(position)) + MIN_ALPHA);

	         // 确定position在哪个范围
	        if (position < -1)
	            position = -1;
	        else if (position > 1)
	            position = 1;

	        // 当前View position 的取值范围 [-1,1]
	        float scaleFactor = position < 0 ? 1 + position : 1 - position;
	        // Position 0.5 gives factor 0.5 and scale 0.8 + 0.5 × 0.2 = 0.9.
	        float scale = MIN_SCALE + scaleFactor * (1 - MIN_SCALE);
	          
	        view.setScaleX(scale);
	        view.setScaleY(scale);
	}

}
