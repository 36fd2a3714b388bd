/*
 * Fills a three-tile block made of a left tile, a right-top tile and a right-bottom tile, each
 * with its own image, title, description and click area. The view inflates its layout into itself
 * and keeps no fields. Every setter finds its child view with findViewById on each call and writes
 * to it directly, so the setters can be called in any order and as often as needed. Images are
 * loaded through GlideUtils.loadImage using the view's context.
 */
package com.dorrefen.kotlin.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.Util

class HomeThreeInOneView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_home_three_in_one_view, this, true)
    }

    fun setLeftTopImg(url: String) {
        GlideUtils.loadImage(
            context,
            url,
            findViewById<ImageView>(R.id.iv_left_top_img)
        )
    }

    /**
     * True maps to VISIBLE; false maps to GONE, which removes the image from layout instead of
     * just hiding it.
     */
    fun setLeftTopImgVisibility(visibility: Boolean) {
        findViewById<ImageView>(R.id.iv_left_top_img).visibility = if (visibility) VISIBLE else GONE
    }

    fun setLeftBottomImg(url: String) {
        GlideUtils.loadImage(
            context,
            url,
            findViewById<ImageView>(R.id.iv_left_bottom_img)
        )
    }

    /**
     * The cast requires the image's parent in the layout to be a RelativeLayout, otherwise a
     * ClassCastException is thrown. The dip value is converted with Util.dip2px, and the params
     * are reassigned so the view applies the new margin.
     */
    fun setLeftBottomMarginBottom(dip: Float) {
        val layoutParams: RelativeLayout.LayoutParams =
            findViewById<ImageView>(R.id.iv_left_bottom_img).layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin = Util.dip2px(context, dip)
        findViewById<ImageView>(R.id.iv_left_bottom_img).layoutParams = layoutParams
    }

    fun setLeftTitle(text: String) {
        findViewById<TextView>(R.id.tv_left_title_text).text = text
    }

    fun setLeftDesc(text: String) {
        findViewById<TextView>(R.id.tv_left_desc_text).text = text
    }

    fun setRightTopTitle(text: String) {
        findViewById<TextView>(R.id.tv_right_top_title_text).text = text
    }

    fun setRightTopDesc(text: String) {
        findViewById<TextView>(R.id.tv_left_top_desc_text).text = text
    }

    fun setRightTopImg(url: String) {
        GlideUtils.loadImage(context, url, findViewById<ImageView>(R.id.iv_right_top_img))
    }

    fun setRightBottomTitle(text: String) {
        findViewById<TextView>(R.id.tv_right_bottom_title_text).text = text
    }

    fun setRightBottomDesc(text: String) {
        findViewById<TextView>(R.id.tv_right_bottom_desc_text).text = text
    }

    fun setRightBottomImg(url: String) {
        GlideUtils.loadImage(context, url, findViewById<ImageView>(R.id.iv_right_bottom_img))
    }

    /**
     * Each call replaces the earlier listener on that tile. The view passed on to clickListener is
     * the tapped RelativeLayout, not this view.
     */
    fun setLeftViewOnClickListener(clickListener: OnClickListener) {
        findViewById<RelativeLayout>(R.id.rl_left_layout).setOnClickListener {
            clickListener.onClick(it)
        }
    }

    fun setRightTopViewOnClickListener(clickListener: OnClickListener) {
        findViewById<RelativeLayout>(R.id.rl_right_top_layout).setOnClickListener {
            clickListener.onClick(it)
        }
    }

    fun setRightBottomViewOnClickListener(clickListener: OnClickListener) {
        findViewById<RelativeLayout>(R.id.rl_right_bottom_layout).setOnClickListener {
            clickListener.onClick(it)
        }
    }
}
