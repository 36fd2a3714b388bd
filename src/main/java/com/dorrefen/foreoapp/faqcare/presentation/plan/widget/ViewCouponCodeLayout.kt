/*
 * A card view that shows a subscription coupon from an ExclusivePlan in one of three looks:
 * usable, redeemed, or invalid. Assigning data redraws the card right away, and a null value hides
 * it. The themeStyle setter only updates isDark, which render reads, so themeStyle must be set
 * before data for the dark or light colours to apply. The click handlers read data when tapped and
 * pass the coupon or its order ids to callbacks that the host assigns.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.productcoupon.SubscriptionCouponEntity
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.ViewCouponCodeLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.ExclusivePlan
import com.dorrefen.foreoasianapp.appresourcelib.ktext.copyTextToClipboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class ViewCouponCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewCouponCodeLayoutBinding
    /**
     * Every assignment, even of the same object, runs render, so reassigning the current plan
     * repaints the card.
     */
    var data: ExclusivePlan? = null
        set(value) {
            field = value
            render()
        }
    private var isDark = false
    /**
     * Changing the theme does not repaint the card by itself, so the new colours appear only on
     * the next data assignment.
     */
    var themeStyle: ThemeStyle? = null
        set(value) {
            field = value
            isDark = AppThemeUtils.isDarkTheme(themeStyle)
        }

    /**
     * These callbacks are optional. While one is null, tapping its button does nothing.
     */
    var navigateToTermsConditions: ((SubscriptionCouponEntity?) -> Unit)? = null
    var navigateToViewOrderDetail: ((List<String?>?) -> Unit)? = null

    init {

        // With attachToRoot set to true, the inflated views become children of this layout. The
        // binding is created here, before the click listeners that use it are registered.
        binding = ViewCouponCodeLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // The labels are set once at construction, so a later change of locale or resources does
        // not update them.
        binding.couponCodeName.text = String.format("%s:", resources.getString(R.string.coupone_code_uppercased))
        binding.copyCouponCode.text = resources.getString(R.string.coupon_detail_copy)
        binding.termsConditions.text = String.format("%s >", resources.getString(R.string.terms_conditions_title))

        binding.copyCouponCode.setSafeOnClickListener {
            // The current code is read at tap time, and when it is null nothing is copied and no
            // message appears.
            getCouponCode()?.let {
                context.copyTextToClipboard(
                    it,
                    context.getString(R.string.device_copy_succ)
                )
            }
        }
        binding.termsConditions.setSafeOnClickListener {
            // The coupon may be null here, for example when data is unset, so the callback has to
            // accept null.
            navigateToTermsConditions?.invoke(data?.coupon)
        }
        binding.viewButton.setSafeOnClickListener {
            navigateToViewOrderDetail?.invoke(data?.coupon?.orderIdList)
        }
    }

    private fun getCouponCode() : String? {
        return data?.coupon?.couponCode
    }

    /**
     * render hides the card and returns when data is null. Otherwise it fills the texts and the
     * icon, resets the optional views, and then styles the card for one of three branches chosen
     * from couponValid and redeemed.
     */
    private fun render() {
        this.visibility = View.GONE
        data ?: return
        this.visibility = View.VISIBLE
        val coupon = data?.coupon

        binding.heading.text = coupon?.subscriptionBenefitsData?.title
        binding.subheading.text = coupon?.subscriptionBenefitsData?.heading
        binding.couponCode.text = coupon?.couponCode
        Glide.with(context).load(coupon?.subscriptionBenefitsData?.image?.url)
            .into(binding.deviceIcon)

        // These four views are hidden before the branches run, so views shown by an earlier render
        // do not carry over. Each branch then shows only the views it needs.
        binding.viewButton.visibility = View.GONE
        binding.description.visibility = View.GONE
        binding.redeemed.visibility = View.GONE
        binding.copyCouponCode.visibility = View.GONE

        // The safe casts mean that a background which is not a GradientDrawable makes the stroke
        // calls below skip silently. Because setStroke changes the drawable in place, the colours
        // stay until a later render sets them again.
        val viewButtonBackground = binding.viewButton.background as? GradientDrawable
        val copyCouponCodeBackground = binding.copyCouponCode.background as? GradientDrawable
        val dashDividerBroder = binding.dashDivider.background as? GradientDrawable

        // Example: couponValid 1 with redeemed 0 or null lands here and shows the description and
        // the copy button. Only redeemed exactly 1 moves on to the next branch.
        if (data?.couponValid == 1 && data?.coupon?.redeemed != 1) {//已领取
            binding.description.visibility = View.VISIBLE
            binding.copyCouponCode.visibility = View.VISIBLE
            // Only the first two branches set isEnabled and the text colours. The last branch
            // leaves both as the previous render or the layout left them.
            binding.termsConditions.isEnabled = true
            if (isDark) {
                binding.bgImage.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_dark_faqcare_coupon_code_bg,
                        null
                    )
                binding.couponCodeName.setTextColor(resources.getColor(R.color.color_ffffff,context?.theme))
                binding.couponCode.setTextColor(resources.getColor(R.color.color_ffffff,context?.theme))
                binding.termsConditions.setTextColor(resources.getColor(R.color.color_ffffff,context?.theme))
                binding.copyCouponCode.setTextColor(resources.getColor(R.color.color_f7f0d6,context?.theme))
                copyCouponCodeBackground?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_f7f0d6,context?.theme)
                )
                // The arguments are a 1dp line width, then a 6dp dash with a 3dp gap, which draws
                // the divider as a dashed line.
                dashDividerBroder?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_444444,context?.theme),
                    dip2px(6).toFloat(),
                    dip2px(3).toFloat()
                )
            } else {
                binding.bgImage.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_faqcare_coupon_code_bg,
                        null
                    )
                binding.couponCodeName.setTextColor(resources.getColor(R.color.color_303f49,context?.theme))
                binding.couponCode.setTextColor(resources.getColor(R.color.color_323f49,context?.theme))
                binding.termsConditions.setTextColor(resources.getColor(R.color.color_5f6f7b,context?.theme))
                binding.copyCouponCode.setTextColor(resources.getColor(R.color.color_313f49,context?.theme))
                copyCouponCodeBackground?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_313f49,context?.theme)
                )
                dashDividerBroder?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_e8e8e8,context?.theme),
                    dip2px(6).toFloat(),
                    dip2px(3).toFloat()
                )
            }
        } else if (data?.couponValid == 1 && data?.coupon?.redeemed == 1) {
            // couponValid 1 with redeemed 1 shows the view button and the redeemed mark, while the
            // copy button stays hidden from the reset above.
            binding.viewButton.visibility = View.VISIBLE
            binding.redeemed.visibility = View.VISIBLE

            // A disabled view does not deliver clicks, so terms navigation is blocked for a
            // redeemed coupon, and its text is greyed below.
            binding.termsConditions.isEnabled = false

            binding.couponCodeName.setTextColor(resources.getColor(R.color.color_adadad,context?.theme))
            binding.couponCode.setTextColor(resources.getColor(R.color.color_adadad,context?.theme))
            binding.termsConditions.setTextColor(resources.getColor(R.color.color_adadad,context?.theme))

            if (isDark) {
                dashDividerBroder?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_444444,context?.theme),
                    dip2px(6).toFloat(),
                    dip2px(3).toFloat()
                )
                binding.bgImage.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_dark_faqcare_expired_coupon_code_bg,
                        null
                    )
                binding.viewButton.setTextColor(resources.getColor(R.color.color_f7f0d6,context?.theme))
                viewButtonBackground?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_f7f0d6,context?.theme)
                )
            } else {
                dashDividerBroder?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_e8e8e8,context?.theme),
                    dip2px(6).toFloat(),
                    dip2px(3).toFloat()
                )
                binding.bgImage.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_faqcare_expired_coupon_code_bg,
                        null
                    )
                // The view button's text uses color_313f49 and its stroke uses color_323f49, which
                // are two separate colour resources.
                binding.viewButton.setTextColor(resources.getColor(R.color.color_313f49,context?.theme))
                viewButtonBackground?.setStroke(
                    dip2px(1),
                    resources.getColor(R.color.color_323f49,context?.theme)
                )
            }
        } else {//已过期
            // Any couponValid other than 1, including null, lands here. Only the background
            // changes, so the description, copy, view and redeemed views stay hidden from the
            // reset.
            if (isDark) {
                binding.bgImage.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_dark_faqcare_expired_coupon_code_bg,
                        null
                    )
            } else {
                binding.bgImage.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_faqcare_expired_coupon_code_bg,
                        null
                    )
            }
        }
    }

    /**
     * This delegates to FaqCareConfig.getTextByKey, passing the key, the optional format arguments
     * and the default unchanged.
     */
    private fun getTextByKey(textKey: String, formatArgs: Bundle? = null, default: String? = null) =
        FaqCareConfig.getTextByKey(textKey, formatArgs, default)
}
