/*
 * A coupon row built from an inflated layout: an icon, a title, a description and a status button.
 * At construction it reads the styleable attributes, inflates the layout into itself and fills the
 * child views with any values XML gave. Code can later replace the image (loaded with Glide), the
 * title, the description (parsed as HTML) or the button's look, based on the coupon's status.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.utils.HtmlUtils

class MemberCenterGiftCouponsView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    //上方标题
    private var topTitle: String? = ""

    //下方的积分
    private var bottomPrice: String? = ""

    //下方积分的描述
    private var bottomDesc: String? = ""

    //右侧按钮文字
    private var rightText: String? = ""

    //图标
    private var leftDrawable: Drawable? = null

    /**
     * These view references are set once, in init, right after inflation; they stay null if the
     * layout lacks the matching ids.
     */
    private var ivLeftImage: ImageView? = null
    private var tvTopTitle: TextView? = null
    private var tvBottomDesc: TextView? = null

    //右侧按钮
    private var tvRightBtn: TextView? = null

    //优惠券的状态（未领取，已领取，已使用，已过期）
    companion object {
        /**
         * setRightBtnStatus gives each value its own button text, color and background; USED and
         * EXPIRED differ only in text and share the gray styling.
         */
        enum class CouponsStatus(status: Int) {
            NOT_ACQUIRE(0), //未领取
            ACQUIRED(1), //已领取
            USED(2), //已使用
            EXPIRED(3) //已过期
        }
    }

    //初始化View
    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MemberCenterGiftCouponsView)
        leftDrawable = typedArray.getDrawable(R.styleable.MemberCenterGiftCouponsView_leftImageResId)
        topTitle = typedArray.getString(R.styleable.MemberCenterGiftCouponsView_topTitle)
        bottomPrice = typedArray.getString(R.styleable.MemberCenterGiftCouponsView_bottomPrice)
        bottomDesc = typedArray.getString(R.styleable.MemberCenterGiftCouponsView_bottomDesc)
        rightText = typedArray.getString(R.styleable.MemberCenterGiftCouponsView_rightText)
        // Every attribute is read before recycle, because the TypedArray must not be used after it
        // is released.
        typedArray.recycle()
        // The layout is inflated with this view as its root and is attached as its child, so
        // findViewById below can find the inner views.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_member_center_gift_coupons_view, this)
        ivLeftImage = findViewById(R.id.iv_left_image)
        tvTopTitle = findViewById(R.id.tv_top_title)
        tvBottomDesc = findViewById(R.id.tv_bottom_desc)
        tvRightBtn = findViewById(R.id.tv_right_btn)

        // Each XML value is applied only when the attribute was set; otherwise the inflated
        // layout's default stays.
        leftDrawable?.let { ivLeftImage?.setImageDrawable(it) }
        topTitle?.let { tvTopTitle?.text = it }
        bottomDesc?.let { tvBottomDesc?.text = it }
        rightText?.let { tvRightBtn?.text = it }

    }

    /**
     * Glide loads the image asynchronously into the view; a null url leaves the current image in
     * place.
     */
    fun setLeftImage(url: String?) {
        url?.let {
            ivLeftImage?.let { Glide.with(context).load(url).into(it) }
        }
    }

    fun setTopTitle(title: String?) {
        title?.let {
            // The title is set as plain text, with no HTML parsing.
            tvTopTitle?.text = title
        }
    }

    fun setBottomDesc(desc: String?) {
        desc?.let {
            // The description goes through HtmlUtils, so only its first paragraph is shown and a ¥
            // in it is drawn at 0.7 size.
            tvBottomDesc?.text = HtmlUtils.parseHtmlRemovePTag(desc)
        }
    }

    fun setRightBtnStatus(couponsStatus: CouponsStatus) {
        tvRightBtn?.let {
            // The when covers every enum value, so each status gets a defined button look.
            when (couponsStatus) {
                CouponsStatus.NOT_ACQUIRE -> {
                    it.text = context.getString(R.string.member_center_go_to_pick_up)
                    it.setTextColor(context.resources.getColor(R.color.black))
                    it.setBackgroundResource(R.drawable.shape_gold_gradient_bg_no_corner)
                }
                CouponsStatus.ACQUIRED -> {
                    it.text = context.getString(R.string.member_center_to_use)
                    it.setTextColor(context.resources.getColor(R.color.white))
                    it.setBackgroundResource(R.drawable.shape_stroke_white)
                }
                CouponsStatus.USED -> {
                    it.text = context.getString(R.string.member_center_coupons_used)
                    it.setTextColor(context.resources.getColor(R.color.color_666666))
                    it.setBackgroundResource(R.drawable.shape_stroke_gray)
                }
                CouponsStatus.EXPIRED -> {
                    it.text = context.getString(R.string.member_center_coupons_expired)
                    it.setTextColor(context.resources.getColor(R.color.color_666666))
                    it.setBackgroundResource(R.drawable.shape_stroke_gray)
                }
            }
        }

    }

}
