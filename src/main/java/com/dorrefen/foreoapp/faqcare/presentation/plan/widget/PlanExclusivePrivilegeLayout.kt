package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.productcoupon.SubscriptionCouponEntity
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.ExclusivePlan
import com.dorrefen.foreoapp.faqcare.domain.model.showEntrance
import com.dorrefen.foreoapp.faqcare.domain.model.showExclusive
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor

/**
 * The exclusive privilege of a plan: its title, the offer to claim and the coupon that came with
 * it. It shows when the plan has a privilege and either the screen forces it (isVisible) or the
 * plan lists the screen's entrance source. A warned privilege (one a downgrade would lose) is
 * titled in red.
 */
class PlanExclusivePrivilegeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val subtitleView: TextView
    private val subtitleBgView: ImageView
    private val claimLayout: ClaimYourOfferLayout
    private val viewCouponCodeLayout: ViewCouponCodeLayout

    private var themeStyle: ThemeStyle? = null
    private var entranceSource: String? = null
    private var isWarn = false
    private var data: ExclusivePlan? = null

    private var navigateToClaimYourOffer: ((ExclusivePlan) -> Unit)? = null
    private var navigateToTermsConditions: ((SubscriptionCouponEntity) -> Unit)? = null
    private var navigateToViewOrderDetail: ((List<String?>?) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.plan_exclusive_privilege_layout, this, true)
        subtitleView = findViewById(R.id.subtitle)
        subtitleBgView = findViewById(R.id.subtitleBg)
        claimLayout = findViewById(R.id.claimLayout)
        viewCouponCodeLayout = findViewById(R.id.viewCouponCodeLayout)
        viewCouponCodeLayout.navigateToTermsConditions = { coupon ->
            coupon?.let { navigateToTermsConditions?.invoke(it) }
        }
        viewCouponCodeLayout.navigateToViewOrderDetail = { orderIds ->
            navigateToViewOrderDetail?.invoke(orderIds)
        }
        visibility = View.GONE
    }

    fun setThemeStyle(themeStyle: ThemeStyle?) {
        this.themeStyle = themeStyle
        viewCouponCodeLayout.themeStyle = themeStyle
    }

    /**
     * The screen the layout is on; null shows the privilege only when the data is marked visible.
     */
    fun setEntranceSource(entranceSource: String?) {
        this.entranceSource = entranceSource
    }

    fun setSubtitleBackgroundResId(@DrawableRes resId: Int) {
        subtitleBgView.setImageResource(resId)
    }

    fun setWarn(isWarn: Boolean) {
        this.isWarn = isWarn
        renderSubtitleColor()
    }

    /**
     * Set before the data, so the claim button shows with it.
     */
    fun setNavigateToClaimYourOffer(listener: (ExclusivePlan) -> Unit) {
        navigateToClaimYourOffer = listener
    }

    fun setNavigateToTermsConditions(listener: (SubscriptionCouponEntity) -> Unit) {
        navigateToTermsConditions = listener
    }

    fun setNavigateToViewOrderDetail(listener: (List<String?>?) -> Unit) {
        navigateToViewOrderDetail = listener
    }

    fun setData(data: ExclusivePlan?) {
        this.data = data
        val show = data.showExclusive && (data?.isVisible == true || data.showEntrance(entranceSource))
        visibility = if (show) View.VISIBLE else View.GONE
        if (!show || data == null) return
        subtitleView.text = FaqCareConfig.getTextByKey(data.exclusive?.titleKey, defalut = data.exclusive?.title)
        renderSubtitleColor()
        claimLayout.navigateToClaimYourOffer = navigateToClaimYourOffer
        claimLayout.data = data
        // The coupon card shows only once a coupon has been handed out.
        viewCouponCodeLayout.data = if (data.hasCoupon == 1) data else null
    }

    private fun renderSubtitleColor() {
        subtitleView.setTextColor(
            if (isWarn) context.getColor(R.color.color_ff0000)
            else getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor)
        )
    }
}
