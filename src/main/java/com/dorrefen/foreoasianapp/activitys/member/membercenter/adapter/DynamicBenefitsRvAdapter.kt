/*
 * Renders the black-card benefit list as a multi-type RecyclerView and picks a layout by each
 * entity's item type. The three layouts are a year-gift banner pager with a tab indicator, a
 * special-discount product pager with its own indicator, and an extended-warranty card. Each bind
 * builds fresh pager adapters and a fresh navigator from the entity's lists. The discount row's
 * more link opens MainActivity, and the warranty card starts MemberRightsActivity through the
 * hosting MemberCenterActivity.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.BlackCardBenefitsType
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.DynamicBenefitMultipleItemEntity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomerTagHandler
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.GalleryVpTransformer
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HtmlParser
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity
import com.dorrefen.foreoasianapp.bean.MemberRightsType
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class DynamicBenefitsRvAdapter(data: MutableList<DynamicBenefitMultipleItemEntity>?) :
    BaseMultiItemQuickAdapter<DynamicBenefitMultipleItemEntity, BaseViewHolder>(data) {
    /**
     * Only these three item types have layouts registered.
     */
    init {
        addItemType(
            BlackCardBenefitsType.THE_WHOLE_YEAR_GIFTS.value,
            R.layout.layout_the_whold_year_gift_rv_item
        )
        addItemType(
            BlackCardBenefitsType.THE_SPECIAL_DISCOUNT.value,
            R.layout.layout_the_special_discount_rv_item
        )
        addItemType(
            BlackCardBenefitsType.EXTENDED_WARRANTY.value,
            R.layout.layout_extended_warranty_rv_item
        )
    }

    override fun convert(helper: BaseViewHolder, item: DynamicBenefitMultipleItemEntity) {
        val itemType = helper.itemViewType
        if (itemType == BlackCardBenefitsType.THE_WHOLE_YEAR_GIFTS.value) {
            val vpTheWholeYearGiftBanner = helper.getView<ViewPager>(R.id.vp_the_whole_year_gift_banner)
            val theWholeYearGiftIndicator = helper.getView<MagicIndicator>(R.id.mi_the_whole_year_gift)

            // Keeps every gift page attached; a null list gives 0, which ViewPager raises to its
            // minimum of 1.
            vpTheWholeYearGiftBanner.offscreenPageLimit = item.integralMemberYearGiftDtoList?.size ?: 0
            vpTheWholeYearGiftBanner.adapter = BlackCardTheWholeYearGiftBenefitVpAdapter(item.integralMemberYearGiftDtoList)
            val commonNavigator = CommonNavigator(context)
            // The navigator reads its count and titles from this pager's adapter, so that adapter
            // is set before the navigator is attached below.
            commonNavigator.adapter = BlackCardTheWholeYearGiftVpNavigator(vpTheWholeYearGiftBanner)
            commonNavigator.isAdjustMode = true
            theWholeYearGiftIndicator.navigator = commonNavigator
            // Forwards the pager's scroll and selection events to the indicator, so the line
            // follows swipes.
            ViewPagerHelper.bind(theWholeYearGiftIndicator, vpTheWholeYearGiftBanner)

        } else if (itemType == BlackCardBenefitsType.THE_SPECIAL_DISCOUNT.value) {
            helper.setText(
                R.id.tv_the_special_discount_title,
                HtmlParser.buildSpannedText(
                    context.getString(R.string.member_center_special_discount),
                    CustomerTagHandler()
                )
            )
            val clSpecialDiscountProductList =
                helper.getView<ConstraintLayout>(R.id.cl_special_discount_product_list)
            val vpSpecialDiscountProductList =
                helper.getView<ViewPager>(R.id.vp_special_discount_product_list)
            // Touches anywhere on the surrounding layout are passed to the pager, so swipes
            // outside the pager's own bounds still turn its pages.
            clSpecialDiscountProductList.setOnTouchListener { _, motionEvent -> vpSpecialDiscountProductList.dispatchTouchEvent(motionEvent) }
            val indicatorVpSpecialDiscountProduct = helper.getView<CustomViewPagerIndicator>(R.id.indicator_vp_special_discount_product)
            // Keeps all product pages attached; the pager's minimum of 1 applies when the list is
            // empty or null.
            vpSpecialDiscountProductList.offscreenPageLimit = item.integralMemberVipDiscountHomePageDtoList?.size ?: 0
            vpSpecialDiscountProductList.adapter =
                SpecialDiscountProductVpAdapter(item.integralMemberVipDiscountHomePageDtoList)
            // The transformer is applied in reverse drawing order, with a 10dp gap between pages.
            vpSpecialDiscountProductList.setPageTransformer(true, GalleryVpTransformer())
            vpSpecialDiscountProductList.pageMargin = DisplayUtils.dp2px(vpSpecialDiscountProductList.context, 10.0f)
            indicatorVpSpecialDiscountProduct.setViewPager(vpSpecialDiscountProductList)

            // offscreenPageLimit here equals the item count. So with three or more products, for
            // example five, the pager opens on the second page instead of the first.
            if (vpSpecialDiscountProductList.offscreenPageLimit > 2) {
                vpSpecialDiscountProductList.currentItem = 1
            }
            helper.getView<TextView>(R.id.tv_more).setOnClickListener {
                val intent = Intent(context, MainActivity::class.java)
                // Passes the shop tab's radio button id as the "RadioButtonId" extra.
                intent.putExtra("RadioButtonId", R.id.rb_shop_page)
                context.startActivity(intent)
            }
        } else if (itemType == BlackCardBenefitsType.EXTENDED_WARRANTY.value) {
            val clConstraintWarranyt = helper.getView<ConstraintLayout>(R.id.constraint_warranty)
            helper.getView<ImageView>(R.id.iv_extended_warranty).setImageResource(R.drawable.bg_extended_warranty)
            // The host must be a MemberCenterActivity, because the cast starts
            // MemberRightsActivity for a result with request code 273. The intent carries the
            // black-card grade code and the member-day privilege code.
            clConstraintWarranyt.setOnClickListener {
                val intent = Intent(context, MemberRightsActivity::class.java)
                intent.putExtra("locName", MemberShipGrade.BLACK_CARD.code)
                intent.putExtra("rightsInterestsCode", MemberRightsType.MemberDayPrivilege.value)
                (context as MemberCenterActivity).startActivityForResult(intent, 273)

            }
        }
    }
}
