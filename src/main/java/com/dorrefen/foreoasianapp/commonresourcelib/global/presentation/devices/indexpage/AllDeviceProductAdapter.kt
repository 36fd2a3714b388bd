/*
 * Binds the rows of a sectioned device-product list: header entities get a localized title, and
 * item entities get an image, titles, a price block, an optional after-coupon price, a buy button
 * and a rating row. The base adapter inflates the head layout for header entities and the item
 * layout for the rest, then calls convertHeader or convert for each. While binding, convert reads
 * the shared coupon from AppResourceCouponHelper several times. It reaches getCouponPrice and
 * setupProductReview as helpers, and it sends taps to the two listeners that the host assigns.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Price
import com.dorrefen.common.model.Variation
import com.dorrefen.common.model.getHasDiscounted
import com.dorrefen.common.model.isBundleMask
import com.dorrefen.common.model.productcoupon.isInvalidDiscountRate
import com.dorrefen.foreoasianapp.appresourcelib.domain.AppResourceCouponHelper
import com.dorrefen.foreoasianapp.appresourcelib.domain.AppResourceCurrencySymbolFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.KaceViewUtils
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.math.BigDecimal
import java.math.RoundingMode

class AllDeviceProductAdapter constructor(
    data: MutableList<AllDeviceProductEntity>
) : BaseSectionQuickAdapter<AllDeviceProductEntity, BaseViewHolder>(
    R.layout.global_alldevice_list_head,
    R.layout.global_alldevice_list_item,
    data
) {

    /**
     * Whole-row tap callback, called with this adapter, the row view and the holder's layout
     * position; it may be assigned at any time, since the click lambda reads it on each tap.
     */
    var listener: OnItemClickListener? = null

    /**
     * Receives the bound Variation when the buy button is tapped; a null value makes the tap do
     * nothing.
     */
    var buyListener: ((Variation) -> Unit)? = null

    /**
     * Reads the shared coupon fresh on each call, so one bind can see a coupon that changed
     * between calls.
     */
    private fun getCoupon() = AppResourceCouponHelper.coupon

    override fun convert(holder: BaseViewHolder, item: AllDeviceProductEntity) {
        Glide.with(context)
            .load(item.variation?.images?.firstOrNull()?.url)
            .into(holder.getView<ImageView>(R.id.iv_device_img))
        holder.setText(R.id.tv_title, item.variation?.attributeTitle)
        holder.setText(R.id.tv_subtitle, item.variation?.subtitle)

        val price = item.variation?.price
        val originalPrice = holder.getView<TextView>(R.id.tv_originalPrice)
        val sellingPrice = holder.getView<TextView>(R.id.tv_sellingPrice)
        val priceLabel = holder.getView<TextView>(R.id.priceLabel)
        val couponPrice = holder.getView<TextView>(R.id.couponPrice)

        // A discounted price shows the discount in the highlight color and the original struck
        // through; otherwise one price is shown, preferring discounted over original.
        if (price.getHasDiscounted() == true) {
            priceLabel.visibility = View.VISIBLE
            sellingPrice.text = price?.discounted?.display
            sellingPrice.setTextColor(context.getThemeAttrColor(R.attr.commonTextColor26))

            originalPrice.text = price?.original?.display
            // Assigning flags replaces any earlier paint flags instead of adding to them.
            originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            originalPrice.setTextColor(context.getThemeAttrColor(R.attr.commonTextColor24))
        } else {
            priceLabel.visibility = View.GONE
            sellingPrice.text =
                price?.discounted?.display ?: price?.original?.display
            sellingPrice.setTextColor(context.getThemeAttrColor(R.attr.commonTextColor10))
            // Clearing the text matters because holders are recycled and may still hold a previous
            // row's struck-through price.
            originalPrice.text = ""
        }
        holder.setText(
            R.id.priceLabel,
            context.getString(R.string.limiten_time_uppercased)
        )

        val coupon = getCoupon()
        // Lazy, so getCouponPrice runs only when the coupon line is actually shown in the else
        // branch below.
        val productCouponPrice by lazy { getCouponPrice(price, coupon?.discountRate) }
        // True when the variation id is not in the excluded SKU list; a null coupon or a null list
        // also gives true, because the chain yields null.
        val isMaskProduct = getCoupon()?.excludeSkuIdList?.firstOrNull { it == item.variation.id.toString() } == null

        // The coupon applies only when neither the product/bundle nor (where checked) the SKU is excluded
        val isAttachesVisible: Boolean = if (item.variation.isBundleType) {
            // Mask bundles must pass both the bundle check and the SKU check; other bundles are
            // checked against the bundle list alone.
            if (isBundleMask(item.variation!!)) {
                getCoupon()?.excludeProductBundleIdList?.firstOrNull {it == item.variation.attributeId.toString()} == null && isMaskProduct
            } else {
                getCoupon()?.excludeProductBundleIdList?.firstOrNull {it == item.variation.attributeId.toString()} == null
            }
        } else {
            // Non-bundle products are checked against the product-id list, keyed by attributeId,
            // and against the SKU list.
            getCoupon()?.excludeProductIdList?.firstOrNull{it == item.variation.attributeId.toString() } == null && isMaskProduct
        }

        if (getCoupon().isInvalidDiscountRate || !isAttachesVisible) {
            couponPrice.visibility = View.GONE
        } else {
            couponPrice.run {
                visibility = View.VISIBLE
                text = "${context.getString(R.string.after_coupon)}: ${productCouponPrice}"
            }
        }

        // Nullable lookup, so a layout without a buy button still binds.
        holder.getViewOrNull<TextView>(R.id.btn_buy_now)?.apply {
            ViewCompat.setBackgroundTintList(
                this,
                ColorStateList.valueOf(
                    if (item.variation.addCart?.isSupport == true) context.getThemeAttrColor(R.attr.commonBackgroundColor48)
                    else context.getThemeAttrColor(R.attr.commonBackgroundColor49)
                )
            )
            setTextColor(
                if (item.variation.addCart?.isSupport == true) context.getThemeAttrColor(R.attr.commonTextColor6)
                else context.getThemeAttrColor(R.attr.commonTextColor27)
            )
            // Color, tint and enabled state all follow addCart.isSupport; a missing addCart counts
            // as unsupported and leaves the label empty.
            isEnabled = item.variation.addCart?.isSupport == true
            text = item.variation.addCart?.showText ?: ""

            setSafeOnClickListener {
                buyListener?.invoke(item.variation)
            }
        }

        holder.getView<View>(R.id.rl_item).setSafeOnClickListener {
            // Passes layoutPosition, the position as currently laid out, at the moment of the tap.
            listener?.onItemClick(this, holder.itemView, holder.layoutPosition)
        }

        setupProductReview(holder, item)
    }

    override fun convertHeader(helper: BaseViewHolder, item: AllDeviceProductEntity) {
        // A blank or missing translation falls back to the entity name.
        val text = CommonEventDisposeUtils.languageInterface?.getText(item.headerTitle)
        helper.setText(R.id.title_tv,
            (if (text.isNullOrBlank()) null else text) ?: item.name
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the rating row's space, so rows with and without ratings
     * keep the same height.
     */
    private fun setupProductReview(helper: BaseViewHolder, item: AllDeviceProductEntity) {
        if (item.averageOverallRating != null) {
            helper.itemView.apply {
                KaceViewUtils.findViewById(this, R.id.view_action_rate, ConstraintLayout::class.java).visibility =
                    View.VISIBLE
                KaceViewUtils.findViewById(this, R.id.review_root_reviewRatingBar, MaterialRatingBar::class.java).visibility =
                    View.VISIBLE
                KaceViewUtils.findViewById(this, R.id.review_root_tvReviewRating, AppCompatTextView::class.java).visibility =
                    View.VISIBLE

                KaceViewUtils.findViewById(this, R.id.review_root_tvReviewRating, AppCompatTextView::class.java).text =
                    averageOverallRatingFormat(item.averageOverallRating.toDouble())
                KaceViewUtils.findViewById(this, R.id.review_root_reviewRatingBar, MaterialRatingBar::class.java).rating =
                    item.averageOverallRating
            }
        } else {
            helper.itemView.apply {
                KaceViewUtils.findViewById(this, R.id.view_action_rate, ConstraintLayout::class.java).visibility =
                    View.INVISIBLE
                KaceViewUtils.findViewById(this, R.id.review_root_reviewRatingBar, MaterialRatingBar::class.java).visibility =
                    View.INVISIBLE
                KaceViewUtils.findViewById(this, R.id.review_root_tvReviewRating, AppCompatTextView::class.java).visibility =
                    View.INVISIBLE
            }
        }
    }

    /**
     * BigDecimal(Double) keeps the exact binary value, so 4.25 gives "4.3", but 4.35 is stored
     * just below 4.35 and gives "4.3".
     */
    private fun averageOverallRatingFormat(value: Double): String {
        return BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toString()
    }

    private fun getCouponPrice(
        productPrice: Price?,
        discountRate: String? = null
    ): String {
        // Prefers the numeric_float string when it parses as a double; otherwise it falls back to
        // the numeric field.
        val discounted =
            (productPrice?.discounted?.numeric_float?.toDoubleOrNull() ?: productPrice?.discounted?.numeric)
        val original =
            (productPrice?.original?.numeric_float?.toDoubleOrNull() ?: productPrice?.original?.numeric)

        var rawPrice = 0.0
        val hasDiscounted = productPrice.getHasDiscounted()
        // Base price: the discounted value when discounted (0.0 if that is null); otherwise
        // discounted if present, else original, else 0.0.
        if (hasDiscounted) {
            rawPrice = discounted ?: 0.0
        } else if (!hasDiscounted && discounted != null) {
            rawPrice = discounted
        } else if (!hasDiscounted && discounted == null && original != null) {
            rawPrice = original
        }

        val currencySymbolFromJsFile =
            AppResourceCurrencySymbolFactory.getCurrencySymbol(productPrice?.currency)
        val currencySymbol = currencySymbolFromJsFile?.symbol ?: ""
        // A rate above 1 is read as a percentage, so "85" becomes 0.85 while "0.85" and "1" are
        // used as they are. A 200.0 price with "85" gives 170.000000. A rate that is not numeric
        // makes BigDecimal throw NumberFormatException.
        if (!discountRate.isNullOrBlank()) {
            var sizeTemp = BigDecimal(discountRate)
            if (sizeTemp.compareTo(BigDecimal.ONE) > 0)
                sizeTemp = sizeTemp.divide(BigDecimal(100))
            rawPrice = BigDecimal.valueOf(rawPrice).multiply(sizeTemp)
                .setScale(6, RoundingMode.HALF_EVEN).toDouble()
        }

        // Symbol placement comes from the original price's position and falls back to the
        // discounted price's position.
        return AppResourceCurrencySymbolFactory.formatPrice(
            rawPrice,
            productPrice?.currency,
            currencySymbol,
            productPrice?.original?.position
                ?: productPrice?.discounted?.position
        )
    }

}
