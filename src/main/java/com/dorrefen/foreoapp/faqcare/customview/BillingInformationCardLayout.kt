/*
 * Shows a saved payment method as a tappable card: it inflates a fixed layout, caches its child
 * views, and sends debounced taps on the card to a callback set from outside. render shows the
 * view only when a payment method exists, then fills in the last four digits and an Apple Pay or
 * card-brand icon taken from the first six digits. renderTheme switches the card between a
 * disabled, expired-coloured look and an enabled, normal-coloured look. The click callback can be
 * set before or after construction, because the tap handler reads the field only when a tap
 * arrives.
 */
package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.isApplePay
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.appresourcelib.R as ResourceR
import com.recurly.androidsdk.utils.RecurlyUtils

class BillingInformationCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Every view reference is nullable because findViewById returns null for an id the layout
     * lacks, so each later access uses ?. and silently skips a missing view.
     */
    private var billingCardView: CardView? = null
    private var leftBracketsView: TextView? = null
    private var rightBracketsView: TextView? = null
    private var maskNumberView: EditText? = null
    private var lastFourNumberView: TextView? = null
    private var billingNameView: TextView? = null

    private var moreIconView: ImageView? = null

    private var billingIconView: ImageView? = null
    /**
     * Receives this layout rather than the inner CardView, and stays null until
     * setCardViewClickListener is called.
     */
    private var cardViewClickListener: ((BillingInformationCardLayout) -> Unit)? = null

    init {
        // Inflating with this as the parent attaches the layout's views as children, which the
        // findViewById calls below need.
        inflate(context, R.layout.layout_billing_information_card, this)

        billingCardView = findViewById(R.id.billing_Information_CardView)

        leftBracketsView = findViewById(R.id.left_brackets_View)
        rightBracketsView = findViewById(R.id.right_brackets_View)
        maskNumberView = findViewById(R.id.billing_Information_firstCard_View)
        lastFourNumberView = findViewById(R.id.billing_Information_lastCard_View)

        billingNameView = findViewById(R.id.billing_Information_Title_View)
        moreIconView = findViewById(R.id.billing_Information_More_View)

        billingIconView = findViewById(R.id.billing_Information_Icon_View)
        // Must come after billingCardView is looked up, or the ?. in init() would skip attaching
        // the tap handler.
        init()
    }

    fun setCardViewClickListener(block: (BillingInformationCardLayout) -> Unit) {
        cardViewClickListener = block
    }

    private fun init() {
        billingCardView?.onClickDebounced {
            // this refers to the layout, because the lambda sits inside a member function.
            cardViewClickListener?.invoke(this)
        }
    }

    fun render(billingInformation: GetRecurlyAccountInfoBilling?) {
        // The view is hidden when there is no payment method or no icon view to show it in
        billingInformation?.paymentMethod?.let {
            visibility = View.VISIBLE
            lastFourNumberView?.text = it.lastFour

            if (it.isApplePay) {
                billingIconView?.setImageResource(R.drawable.ic_apple_pay)
            } else {
                // A null firstSix gives a null icon, and setImageDrawable(null) then clears any
                // image left from an earlier render.
                val icon = it.firstSix?.let { first6 ->
                    RecurlyUtils.getCardIcon(
                        context,
                        first6
                    )
                }
                billingIconView?.setImageDrawable(icon)
            }
        } ?: run {
            // GONE also frees the view's space in the parent, unlike INVISIBLE.
            visibility = View.GONE
        }
    }

    fun renderTheme(status: SubscriptionStatus, themeResId: Int? = null) {
        // Only Expired takes this branch; every other status re-enables the card and restores the
        // normal colours, so the same view can be re-themed when the status changes.
        if (status == SubscriptionStatus.Expired) {
            billingCardView?.isEnabled = false
            // Fetched once and reused for all five text views and the icon tint.
            val expiredTitleTextColor =
                getThemeAttrColor(
                    ResourceR.attr.faqCareSubscriptionExpiredTextColor1,
                    themeResId
                )
            billingNameView?.setTextColor(expiredTitleTextColor)
            maskNumberView?.setTextColor(expiredTitleTextColor)
            lastFourNumberView?.setTextColor(expiredTitleTextColor)
            leftBracketsView?.setTextColor(expiredTitleTextColor)
            rightBracketsView?.setTextColor(expiredTitleTextColor)
            // The tint goes on the icon's background, not its image.
            moreIconView?.backgroundTintList =
                ColorStateList.valueOf(expiredTitleTextColor)
        } else {
            billingCardView?.isEnabled = true
            billingNameView?.setTextColor(
                getThemeAttrColor(
                    ResourceR.attr.faqCareNormalTitleColor,
                    themeResId
                )
            )
            maskNumberView?.setTextColor(
                getThemeAttrColor(
                    ResourceR.attr.faqCareNormalTitleColor,
                    themeResId
                )
            )
            lastFourNumberView?.setTextColor(
                getThemeAttrColor(
                    ResourceR.attr.faqCareNormalTitleColor,
                    themeResId
                )
            )
            leftBracketsView?.setTextColor(
                getThemeAttrColor(
                    ResourceR.attr.faqCareNormalTitleColor,
                    themeResId
                )
            )
            rightBracketsView?.setTextColor(
                getThemeAttrColor(
                    ResourceR.attr.faqCareNormalTitleColor,
                    themeResId
                )
            )
            // In the normal state the icon uses a background attribute, not the title colour used
            // for the text.
            moreIconView?.backgroundTintList =
                ColorStateList.valueOf(
                    getThemeAttrColor(
                        ResourceR.attr.faqCareBillingBackgroundColor1,
                        themeResId
                    )
                )
        }

    }

}
