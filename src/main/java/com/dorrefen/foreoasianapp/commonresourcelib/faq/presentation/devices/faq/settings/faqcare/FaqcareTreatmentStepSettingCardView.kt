/*
 * Shows a read-only preview card of a device's treatment steps on FaqCare pages, with a plan icon,
 * a title, a description and a step list. The constructor picks either the Dorrefen-light theme or
 * the FAQ theme and inflates the layout through a context carrying that theme. Callers pass
 * identifiers to initData, call hasTreatments to look up and store the treatment, then call
 * setFaqCarePage, which styles the texts and builds the icon and list. The adapter is built from
 * the stored treatment, which stays null until hasTreatments finds one. onViewVisible later starts
 * or stops the adapter's animation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.settings.faqcare

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.foreoapp.faqcare.customview.FaqCarePage
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter.AITreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter.GlobalTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.BaseTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.google.android.material.color.MaterialColors

class FaqcareTreatmentStepSettingCardView : FaqCareTreatmentStepSettingsView {

    private var treatmentTitleKey: String? = null
    private var planIndex: Int? = null
    private var productTypeId: String? = null
    private var device: Device? = null
    private var treatment: Treatment? = null
    private var stepAdapter: BaseTreatmentStepSettingAdapter? = null
    /**
     * A value of 0f means no page height was given, so updateCardViewHeight uses the theme's
     * default; only Order and Subscription pages set it.
     */
    private var cardHeight: Float = 0f
    private var subscriptionInfo: SubscriptionInfo? = null
    /**
     * When null, the theme choice and the isFaq100 check fall back to CommonLibConfig.
     */
    private val themeStyle: ThemeStyle?
    private lateinit var wrapperContext: Context
    private var isGlobalTheme: Boolean = true
    private var isTelinkVersion: Boolean = true
    /**
     * Keeps repeated setFaqCarePage calls from stacking more touch listeners on the same
     * RecyclerView.
     */
    private var isTouchListenerAdded: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        null
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        themeStyle: ThemeStyle?
    ) : super(context, attrs, defStyleAttr) {
        this.themeStyle = themeStyle
        // DORREFEN picks the global theme and any other non-null style picks FAQ; a null style
        // defers to CommonLibConfig.isGlobalType().
        this.isGlobalTheme = themeStyle?.let { it == ThemeStyle.DORREFEN } ?: CommonLibConfig.isGlobalType()
        // Must be set before inflating, so views resolve theme attributes from the chosen theme
        // and not the host context.
        wrapperContext = ContextThemeWrapper(context, getThemeResId())
        val inflater = LayoutInflater.from(context).cloneInContext(wrapperContext)
        inflater.inflate(R.layout.layout_treatment_step_settings, this, true)
    }

    /**
     * Only stores the values and refreshes no views, so it must precede hasTreatments; omitted
     * arguments reset their fields to null.
     */
    fun initData(
        device: Device? = null,
        productTypeId: String? = null,
        treatmentTitleKey: String? = null,
        planIndex: Int? = null
    ) {
        this.device = device
        this.planIndex = planIndex
        this.treatmentTitleKey = treatmentTitleKey
        this.productTypeId = productTypeId
    }

    override fun hasTreatments(): Boolean {
        // Caches the lookup result for initRecyclerView; if the use case is not configured,
        // treatment becomes null and this returns false.
        this.treatment = CommonLibConfig.staticFindTreatmentUseCase?.invoke(
            FindTreatmentUseCase.Params(this.device, null, this.treatmentTitleKey, this.productTypeId, true, true)
        )
        return this.treatment != null
    }

    private fun initView() {
        // Priority is subscription tip image, then the plan at planIndex, then the device-level
        // URL. A null planIndex becomes -1, which getOrNull turns into null, so the lookup falls
        // through.
        val planIcon = subscriptionInfo?.tips?.careImage ?: device?.let {
            it.plans?.getOrNull(planIndex ?: -1)?.tips?.careImage
        } ?: device.getPlanIconUrl()
        val planForm = subscriptionInfo?.planType ?: device?.let {
            it.plans?.getOrNull(planIndex ?: -1)?.planForm
        } ?: device.getPlanType()
        findViewById<ImageView>(R.id.treatment_Plan_Icon_View).setPlanIcon(planIcon, planForm)
    }

    private fun isTelinkVersion(): Boolean {
        // Defaults to true when there is no device or the repository is not configured.
        return device?.let {
            CommonLibConfig.staticCommonDeviceRepository?.isTelinkVersion(it)
        } ?: true
    }

    private fun isFAQ1Series(): Boolean {
        // True if the subscription's product type name maps to Faq101, Faq102 or Faq103, or the
        // device itself reports the FAQ1 series.
        val type = DeviceType.fromProductTypeName(subscriptionInfo?.productTypeName, "")
        return type == DeviceType.Faq101 ||
                type == DeviceType.Faq102 ||
                type == DeviceType.Faq103 || device?.isFAQ1Series() == true
    }

    private fun initRecyclerView() {
        isTelinkVersion = isTelinkVersion()
        // A non-empty advancedList selects the AI adapter; otherwise, including when treatment is
        // null, the global adapter is used.
        if (treatment?.advancedList.isNullOrEmpty()
                .not()
        ) {
            stepAdapter = AITreatmentStepSettingAdapter(
                treatment?.copy(),
                STEP_ITEM_STATUS_UNCUSTOMIZED,
                null,
                3,
                isPreView = true,
                isGlobalTheme = this@FaqcareTreatmentStepSettingCardView.isGlobalTheme,
                themeResId = getThemeResId()
            )
        } else {
            stepAdapter = GlobalTreatmentStepSettingAdapter(
                treatment?.copy(),
                STEP_ITEM_STATUS_UNCUSTOMIZED,
                isTelinkVersion,
                3,
                isFaq100 = (themeStyle == ThemeStyle.FAQ || CommonLibConfig.isFaqType()) && isFAQ1Series(),
                isPreView = true,
                isGlobalTheme = this@FaqcareTreatmentStepSettingCardView.isGlobalTheme,
                themeResId = getThemeResId()
            )
        }
        // Uses the height stored by setFaqCarePage, so it must run after the page branch.
        updateCardViewHeight(cardHeight)
        findViewById<RecyclerView>(R.id.treatment_Setting_RecyclerView).apply {
            isNestedScrollingEnabled = false
            itemAnimator?.changeDuration = 0
            itemAnimator = null
            // The card shows a static preview, so the list never scrolls
            layoutManager = object : LinearLayoutManager(wrapperContext) {
                override fun canScrollVertically(): Boolean = false
            }
            // Swallow all touches so the preview items cannot be interacted with
            if (!isTouchListenerAdded) {
                isTouchListenerAdded = true
                addOnItemTouchListener(
                    object : RecyclerView.OnItemTouchListener {
                        // Returning true claims every gesture, and the empty onTouchEvent then
                        // discards it.
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                        }
                    }
                )
            }
            suppressLayout(true)
            adapter = stepAdapter
        }
    }

    private fun updateCardViewHeight(height: Float = 0f) {
        val cardView = findViewById<CardView>(R.id.treatment_Setting_CardView)
        // Example: global theme with height 0f gives 448 dp, FAQ theme gives 376 dp; a page height
        // of 300f gives 300 dp in either theme.
        val cardHeight = if (isGlobalTheme) {
            if (height == 0f) STEP_COUNT_4_CARD_GLOBAL_HEIGHT else height
        } else {
            if (height == 0f) STEP_COUNT_3_CARD_FAQ_HEIGHT else height
        }
        // When the card has no layout params yet, the height is left unchanged.
        cardView.layoutParams?.apply {
            this.height = cardView.context.dip2px(cardHeight)
        }
    }

    override fun onViewVisible(isVisible: Boolean) {
        if (isVisible) {
            // Both calls are skipped while no adapter exists, that is before setFaqCarePage has
            // run.
            stepAdapter?.startCollapsedOrExpandedAnimator(STEP_ITEM_STATUS_UNCUSTOMIZED)
        } else {
            stepAdapter?.stopCollapsedOrExpandedAnimator()
        }
    }

    override fun setFaqCarePage(faqCarePage: FaqCarePage) {
        // Each branch styles the title and yields the name inserted into the description; the else
        // branch yields null.
        val name: String? = when (faqCarePage) {
            is FaqCarePage.Manager -> {
                val deviceName = faqCarePage.name
                findViewById<TextView>(R.id.treatment_Setting_Title_View).apply {
                    setTextColor(getThemeAttrColor(R.attr.commonTextColor12))
                    isVisible = faqCarePage.showTitle
                }
                deviceName
            }

            is FaqCarePage.Order -> {
                val deviceName = faqCarePage.name
                // The stored height takes effect only when initRecyclerView later calls
                // updateCardViewHeight.
                cardHeight = faqCarePage.height
                findViewById<TextView>(R.id.treatment_Setting_Title_View).apply {
                    setTextColor(getThemeAttrColor(R.attr.commonTextColor11))
                    isVisible = faqCarePage.showTitle
                }
                deviceName
            }

            is FaqCarePage.Subscription -> {
                findViewById<TextView>(R.id.treatment_Setting_Title_View).isVisible =
                    faqCarePage.showTitle
                cardHeight = faqCarePage.height
                // Stored before initView and initRecyclerView, which read it for the plan icon and
                // the FAQ1 series check.
                subscriptionInfo = faqCarePage.subscriptionInfo
                findViewById<TextView>(R.id.treatment_Setting_Title_View).apply {
                    // An explicit subtitleColor wins; otherwise page type 0 gets commonTextColor12
                    // with the regular font, and any other type gets commonTextColor11 with the
                    // heavy font.
                    val colorId = faqCarePage.subtitleColor ?: if (faqCarePage.isSubscriptionPageType() == 0)
                        getThemeAttrColor(R.attr.commonTextColor12)
                    else
                        getThemeAttrColor(R.attr.commonTextColor11)
                    val typeface = ResourcesCompat.getFont(
                        this@FaqcareTreatmentStepSettingCardView.context,
                        if (faqCarePage.isSubscriptionPageType() == 0) R.font.avenir_nexttltpro_regular else R.font.avenir_heavy
                    )
                    setTextColor(colorId)
                    setTypeface(typeface)
                }
                faqCarePage.subscriptionInfo?.showName
            }

            else -> {
                findViewById<TextView>(R.id.treatment_Setting_Title_View).setTextColor(
                    getThemeAttrColor(R.attr.commonTextColor11)
                )
                null
            }
        }
        // The name fills the string's placeholder and may be null, as in the else branch.
        findViewById<TextView>(R.id.treatment_Setting_Desc_View).text =
            context.getString(R.string.treatment_setting_unCustomize_title, name)
        // Runs after the page fields are stored, and rebuilds the adapter on each call.
        initView()
        initRecyclerView()
    }

    private fun getThemeResId() = if (isGlobalTheme) {
        R.style.Global_Theme_Dorrefen4YouLight
    } else {
        R.style.Global_Theme_FAQ
    }

    private fun getThemeAttrColor(attrId: Int): Int {
        // Builds a fresh wrapper for the current theme on each call and returns -1 when the
        // attribute is missing.
        return MaterialColors.getColor(ContextThemeWrapper(context, getThemeResId()), attrId, -1)
    }

    companion object {
        /**
         * Status passed to both adapters and to the animator start, so the steps show in their
         * uncustomized state.
         */
        private const val STEP_ITEM_STATUS_UNCUSTOMIZED = 1
        private const val STEP_COUNT_4_CARD_GLOBAL_HEIGHT = 448f
        private const val STEP_COUNT_3_CARD_FAQ_HEIGHT = 376f
    }

}
