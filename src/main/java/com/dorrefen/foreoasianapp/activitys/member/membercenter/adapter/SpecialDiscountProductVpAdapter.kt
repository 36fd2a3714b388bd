/*
 * Pages through a list of discount banners, one inflated view per page with a rounded image.
 * Tapping a page opens its link through PushManager, marks the member center to refresh when the
 * user comes back, and logs an analytics event. The page view itself is the key object returned by
 * instantiateItem, which is why isViewFromObject compares the view with that object and
 * destroyItem removes it from the container.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberVipDiscountHomePageDto
import com.dorrefen.foreoasianapp.bean.WebActionModel
import com.dorrefen.foreoasianapp.helper.PushManager
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils

class SpecialDiscountProductVpAdapter(
    private val data: List<IntegralMemberVipDiscountHomePageDto>?
) : PagerAdapter() {

    override fun getCount(): Int {
        return data?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context)
            .inflate(
                R.layout.layout_special_discount_product_rv_item,
                container,
                false
            )

        val image = itemView.findViewById<ImageView>(R.id.iv_image)
        // A null data list gives a count of 0, so this line is reached only with a non-null list.
        val discountItem = data?.get(position)
        Glide.with(container.context)
            .load(discountItem?.showImg)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DisplayUtils.dp2px(
                            container.context,
                            4F
                        )
                    )
                )
            )
            .into(image)
        // For a null item, tapping the page does nothing.
        itemView.setOnClickListener {
            discountItem?.run {
                val type: String
                val link: String?
                if ("sku".equals(discountItem.configType, true)) {
                    type = "skuId"
                    link = discountItem.configValue
                } else {
                    type = discountItem.linkType
                    link = discountItem.linkUrl
                }
                // Only the types "skuId", "2" and "seriesId" get the fixed member-center discount
                // title; every other type passes a null title.
                val title = when (type) {
                    "skuId" -> "会员中心专享折扣"
                    "2" -> "会员中心专享折扣"
                    "seriesId" -> "会员中心专享折扣"
                    else -> null
                }
                // The cast after this call requires the container's context to be a
                // MemberCenterActivity; any other context throws ClassCastException.
                PushManager.getInstance().startActivityByLinkModel(
                    container.context,
                    WebActionModel(
                        type,
                        link,
                        title
                    )
                )
                (container.context as MemberCenterActivity).backNeedRefresh = true
                // Here it is the clicked view, not the item, because run rebinds this rather than
                // it. The "skuId" key carries link whichever route was chosen above.
                UmAnalyzeUtils.logEvent(
                    it.context, "mc.banner.discount",
                    UmAnalyzeUtils.generateUmParams(
                        Pair("myLevel", MemberCenterDataManager.getCurrentGradeLocName()),
                        Pair("skuId", link)
                    )
                )
            }
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


}
