/*
 * Shows a subscription coupon's title, heading, code and expiry line in a non-cancelable dialog,
 * with buttons to close it and to copy the code. The constructor stores the theme index and coupon
 * in the arguments Bundle, and every later step reads them back from there. onStart sizes and
 * styles the window, and onViewCreated wires the buttons before calling render to fill the views.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.UsageConditionsEntity
import com.dorrefen.common.model.productcoupon.SubscriptionCouponEntity
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionTermsConditionsDialogFragmentBinding
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.copyTextToClipboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.TimeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Both arguments default to null, so a no-argument constructor exists. They are kept in the
 * arguments Bundle, so they survive recreation. Every read of coupon below uses ?., so a null
 * coupon leaves the texts empty instead of failing.
 */
class SubscriptionTermsConditionsDialogFragment(
    themeStyle: ThemeStyle? = null,
    coupon: SubscriptionCouponEntity? = null
) :
    AppResourceBaseViewBindingDialogFragment<SubscriptionTermsConditionsDialogFragmentBinding>() {
    init {
        // A null themeStyle stores a null value under the key, which Bundle.getInt reads back as
        // 0. So both a missing theme and a missing arguments Bundle resolve to fromIndex(0).
        arguments = bundleOf("themeStyleIndex" to themeStyle?.index, "coupon" to coupon)
    }

    /**
     * The getter re-reads the Bundle on every access, so render and the copy handler each fetch
     * the coupon anew rather than keeping a field.
     */
    private val coupon: SubscriptionCouponEntity?
        get() = arguments?.getSerializable("coupon") as? SubscriptionCouponEntity

    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(arguments?.getInt("themeStyleIndex") ?: 0)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubscriptionTermsConditionsDialogFragmentBinding {
        return SubscriptionTermsConditionsDialogFragmentBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * This runs on every start, so the window settings are reapplied when the dialog returns to
     * the foreground. The width is 90% of the screen, for example 1080 px gives 972 px.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                //SET LAYOUT
                window.setLayout(
                    (this.resources.displayMetrics.widthPixels * 0.9).toInt(),
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                //SET DIM AND ANIMATION
                window.attributes = window.attributes?.also {
                    // A dark theme dims the content behind the dialog more heavily: 0.8 against
                    // 0.5.
                    it.dimAmount = if (isDarkTheme()) 0.8f else 0.5f
                    it.windowAnimations =
                        com.dorrefen.foreoasianapp.appresourcelib.R.style.AppResourceDialogAlphaAnimator
                }
                //SET GRAVITY
                window.setGravity(Gravity.CENTER)
                //SET BACKGROUND
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // With this set, back presses and outside taps do not dismiss the dialog, so closeButton
        // and gotItButton are the only ways out.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            closeButton.setOnClickListener {
                dismissDialog()
            }

            gotItButton.setSafeOnClickListener {
                dismissDialog()
            }

            copyCouponCode.setSafeOnClickListener {
                // When the coupon or its code is null, the tap copies nothing and shows no
                // message.
                coupon?.couponCode?.let {
                    context.copyTextToClipboard(
                        it,
                        resources.getString(R.string.device_copy_succ)
                    )
                }
            }
            // Called after the listeners are attached, so the views are filled once the binding
            // exists.
            render()
        }
    }

    private fun render() {
        binding.apply {
            titleText.text = coupon?.subscriptionBenefitsData?.title
            subtitleText.text = coupon?.subscriptionBenefitsData?.heading
            couponCodeText.text =
                String.format("%s:", resources.getString(R.string.coupone_code_uppercased))
            couponCode.text = coupon?.couponCode

            // coupon code stroke
            (copyCouponCode.background as? GradientDrawable)?.also { drawable ->
                if (isDarkTheme()) {
                    drawable.setStroke(
                        dip2px(1),
                        resources.getColor(
                            R.color.color_ece0b3,
                            context?.theme
                        )
                    )
                } else {
                    drawable.setStroke(
                        dip2px(1),
                        resources.getColor(
                            R.color.color_323f49,
                            context?.theme
                        )
                    )
                }
            }

            // The conditions list gets exactly one entry, built as "<expires label> <formatted
            // endDate>." from the coupon's end date.
            termsConditions.setData(
                listOf(
                    UsageConditionsEntity(
                        String.format(
                            "%s %s.",
                            resources.getString(R.string.coupon_homepage_popup_expires_on),
                            TimeUtils.formatDayTime(coupon?.endDate)
                        )
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Unlike the constructor, coupon has no default here, so callers must pass it explicitly,
         * even if only as null.
         */
        fun newInstance(
            themeStyle: ThemeStyle? = null,
            coupon: SubscriptionCouponEntity?
        ): SubscriptionTermsConditionsDialogFragment {
            return SubscriptionTermsConditionsDialogFragment(themeStyle, coupon)
        }
    }
}
