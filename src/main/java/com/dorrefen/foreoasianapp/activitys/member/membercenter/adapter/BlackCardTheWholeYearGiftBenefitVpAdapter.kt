/*
 * Supplies one image page per year-gift entry to a ViewPager. Each page is a ResizableImageView
 * built in code, loaded through Glide with 4dp rounded corners and added to the container.
 * destroyItem removes that same view, and isViewFromObject matches pages because instantiateItem
 * returns the view itself. Tapping a page opens the entry's link, marks the hosting
 * MemberCenterActivity for refresh and logs an analytics event. Page titles come from showName so
 * that a tab indicator can read them.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberYearGiftDto
import com.dorrefen.foreoasianapp.bean.WebActionModel
import com.dorrefen.foreoasianapp.helper.PushManager
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.foreoasianapp.widget.ResizableImageView

class BlackCardTheWholeYearGiftBenefitVpAdapter(val integralMemberYearGiftDtoList: List<IntegralMemberYearGiftDto>?) :
    PagerAdapter() {
    /**
     * A null list reports zero pages, so instantiateItem and its non-null assertion are not
     * reached for it.
     */
    override fun getCount() = integralMemberYearGiftDtoList?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ResizableImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.minimumHeight = DisplayUtils.dp2px(container.context, 100.0f)
        val integralMemberYearGiftDto = integralMemberYearGiftDtoList!![position]
        // The 4dp rounded corners apply to this request only.
        Glide.with(container.context)
            .load(integralMemberYearGiftDto.showImg)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DisplayUtils.dp2px(
                            container.context,
                            4.0f
                        )
                    )
                )
            )
            .into(imageView)
        // The container's context must be a MemberCenterActivity, because the handler casts it to
        // set backNeedRefresh.
        imageView.setOnClickListener {
            PushManager.getInstance().startActivityByLinkModel(
                container.context,
                WebActionModel(
                    integralMemberYearGiftDto.linkType,
                    integralMemberYearGiftDto.linkUrl
                )
            )
            (container.context as MemberCenterActivity).backNeedRefresh = true
            // Records the current grade's loc name and the banner's showName with the event.
            UmAnalyzeUtils.logEvent(
                container.context,  "mc.banner.quannian", UmAnalyzeUtils.generateUmParams(
                    Pair("myLevel", MemberCenterDataManager.getCurrentGradeLocName()),
                    Pair("bannerName", integralMemberYearGiftDto.showName)
                )
            )
        }
        container.addView(imageView)
        return imageView
    }

    /**
     * Falls back to an empty title when the list or the entry's showName is null.
     */
    override fun getPageTitle(position: Int) = integralMemberYearGiftDtoList?.get(position)?.showName ?: ""

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
