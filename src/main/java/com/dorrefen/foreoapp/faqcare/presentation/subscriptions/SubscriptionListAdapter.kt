/*
 * Binds subscription rows into a list adapter that has two row types: type 1 shows billing
 * subscription data and any other type shows device subscription info. convert picks the renderer
 * from the holder's view type and reads the matching field of the item. Both renderers pass the
 * adapter's theme settings to the shared summary and status views, then colour text by expired
 * status. A tap on any row goes to the optional itemClick callback.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.isExpiredStatus
import com.dorrefen.common.model.subscription.toSubscriptionStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.DeviceSummaryInfoLayout
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionStatusLayout
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils

/**
 * themeResId goes to each summary layout and is used to resolve every theme colour. themeStyle is
 * copied onto each status layout. The adapter starts with a null list, and when itemClick is null,
 * taps do nothing.
 */
class SubscriptionListAdapter(val themeResId:Int? = null,private val themeStyle: ThemeStyle = ThemeStyle.DORREFEN,private val itemClick:((SubscriptionItem)->Unit)? = null) :
    BaseMultiItemQuickAdapter<SubscriptionItem, BaseViewHolder>(null) {

    // Type 1: billing (food) subscription, type 2: device subscription
    init {
        addItemType(2,R.layout.adapter_subscription_item_layout)
        addItemType(1,R.layout.adapter_subscription_item1_layout)
    }

    /**
     * Any view type other than 1 takes the device path. If the matching field of the item is null,
     * nothing is written to the row's views.
     */
    override fun convert(holder: BaseViewHolder, item: SubscriptionItem) {
        val itemType = holder.itemViewType
        if(itemType == 1){
            item.billingSubscription?.run { renderFoodSubscription(holder,this) }
        }else{
            item.subscription?.run { renderSubscription(holder,this) }
        }
        // The listener is set again on every bind, so a tap reports the item now bound to this
        // holder.
        holder.itemView.onClickDebounced {
            if (itemClick != null) {
                itemClick.invoke(item)
            }
        }

    }

    /**
     * getViewOrNull skips any view the layout lacks, so missing views are not an error here.
     */
    private fun renderFoodSubscription(holder: BaseViewHolder, item: SubscriptionData){
        val context = this@SubscriptionListAdapter.context
        holder.getViewOrNull<DeviceSummaryInfoLayout>(R.id.device_Summary_Info_Layout)?.run {
            setThemeResId(themeResId)
            setFoodSubscription(item)
        }
        holder.getViewOrNull<SubscriptionStatusLayout>(R.id.subscription_Status_Layout)?.run {
            this.themeStyle = this@SubscriptionListAdapter.themeStyle
            foodSubscriptionStatus = item.toSubscriptionStatus()
        }
        holder.getViewOrNull<TextView>(R.id.plan_Create_Date_View)?.run {
            // create_date is shown as stored, with no space after the colon, so a label "Created"
            // and a value "X" give "Created:X".
            val info = String.format("%s:%s",context.getString(R.string.subscription_create_date),item.create_date)
            text = info
            // Expired rows use ExpiredTextColor1 and other rows use TextColor2. Both are resolved
            // against themeResId.
            setTextColor(if(item.isExpiredStatus()){context.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1,themeResId)}else{context.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionTextColor2,themeResId)})
        }
    }

    /**
     * Works like the billing path but also fills in the plan icon and the plan name.
     */
    private fun renderSubscription(holder: BaseViewHolder, item: SubscriptionInfo){
        val context = this@SubscriptionListAdapter.context
        holder.getViewOrNull<DeviceSummaryInfoLayout>(R.id.device_Summary_Info_Layout)?.run {
            setThemeResId(themeResId)
            setSubscription(item)
        }
        holder.getViewOrNull<SubscriptionStatusLayout>(R.id.subscription_Status_Layout)?.run {
            this.themeStyle = this@SubscriptionListAdapter.themeStyle
            subscriptionStatus = item.toSubscriptionStatus()
        }
        holder.getViewOrNull<ImageView>(R.id.plan_Icon_View)?.run {
            // If tips is null, a null care image is passed, and setPlanIcon gets only planForm to
            // work with.
            setPlanIcon(item.tips?.careImage,item.planForm)
        }
        holder.getViewOrNull<TextView>(R.id.plan_Name_View)?.run {
            text = item.showName
            // A name that is not expired uses TextColor1, while the date below it uses TextColor2.
            setTextColor(if(item.isExpiredStatus()){context.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1,themeResId)}else{context.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionTextColor1,themeResId)})
        }
        holder.getViewOrNull<TextView>(R.id.plan_Create_Date_View)?.run {
            // createdAt is formatted by TimeUtils.formatDayTime, unlike the billing row's date,
            // which is shown as stored.
            val createDate = TimeUtils.formatDayTime(item.createdAt)
            val info = String.format("%s:%s",context.getString(R.string.subscription_create_date),createDate)
            text = info
            setTextColor(if(item.isExpiredStatus()){context.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1,themeResId)}else{context.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionTextColor2,themeResId)})
        }
    }
}
