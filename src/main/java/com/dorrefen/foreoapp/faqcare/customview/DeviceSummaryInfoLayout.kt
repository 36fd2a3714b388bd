/*
 * Builds one horizontal row, with a fixed square picture at the start and a two-line text column
 * after it, and fills it from either of two subscription models. Both fill methods set the
 * picture, the name, the description and then the colours. renderColor reads themeResId only at
 * that moment, so a theme set after a fill recolours nothing until the next fill. For a device
 * subscription, the picture comes from the registered device's product before the subscription's
 * own product id is tried.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.isExpiredStatus
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

/**
 * What a subscription is for: the product's picture, its name and serial number, or for a food
 * subscription the product, its picture and options. Set the theme before the subscription.
 */
class DeviceSummaryInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by renderColor and passed as is to getThemeAttrColor, so changing it does not
     * recolour text that is already shown.
     */
    private var themeResId: Int? = null

    private val deviceImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val deviceNameView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f) }
    private val deviceDescView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The picture is 56dp square; the text column has 0 width and weight 1, so it takes
        // whatever width the picture and its 12dp start margin leave.
        addView(deviceImageView, LayoutParams(context.dip2px(56), context.dip2px(56)))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(deviceNameView)
            addView(deviceDescView)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = context.dip2px(12) })
    }

    fun setThemeResId(themeResId: Int?) {
        this.themeResId = themeResId
    }

    fun setSubscription(subscription: SubscriptionInfo) {
        // The subscription's productId is used instead when no device has this serial number, or
        // when that device's product has no properties or no image; if both lookups give null,
        // loadImage still gets a null url.
        val imageUrl = FaqCareConfig.getDevice(subscription.skuSn)?.let { device ->
            FaqCareConfig.handle.getProductProperties(context, device.osProductId)?.productImage
        } ?: FaqCareConfig.handle.getProductProperties(context, subscription.productId)?.productImage
        deviceImageView.loadImage(url = imageUrl)
        // productTypeKey wins whenever it is not null, even when it is empty.
        deviceNameView.text = subscription.productTypeKey ?: subscription.productTypeName
        deviceDescView.text = subscription.skuSn
        renderColor(subscription.isExpiredStatus())
    }

    fun setFoodSubscription(subscription: SubscriptionData) {
        deviceImageView.loadImage(url = subscription.img_data?.url)
        deviceNameView.text = subscription.pv_name
        // Null entries are dropped and the rest are joined with " I ", e.g. ["Mint", null, "30
        // days"] gives "Mint I 30 days"; a null list gives null text.
        deviceDescView.text = subscription.pv_attributes?.filterNotNull()?.joinToString(" I ")
        renderColor(subscription.isExpiredStatus())
    }

    /**
     * An expired subscription uses one expired colour for both lines, while an active one uses
     * colour 1 for the name and colour 2 for the description.
     */
    private fun renderColor(isExpired: Boolean) {
        val nameColor = if (isExpired) {
            getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1, themeResId)
        } else {
            getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionTextColor1, themeResId)
        }
        val descColor = if (isExpired) {
            getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionExpiredTextColor1, themeResId)
        } else {
            getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareSubscriptionTextColor2, themeResId)
        }
        deviceNameView.setTextColor(nameColor)
        deviceDescView.setTextColor(descColor)
    }
}
