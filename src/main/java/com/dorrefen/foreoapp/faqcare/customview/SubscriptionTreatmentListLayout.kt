package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.SubscriptionTreatment
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionPageType

/**
 * The treatments of a subscription as a row of cards, followed by the treatment settings card of
 * the subscribed device when the app supplies one. A subscription without treatments shows one
 * "coming soon" card.
 */
class SubscriptionTreatmentListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context).apply {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private val settingsContainer = FrameLayout(context)

    private var onTreatmentClickListener: ((SubscriptionInfo, SubscriptionTreatment) -> Unit)? = null

    /**
     * The treatment settings card now shown, or null when there is none.
     */
    var treatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null
        private set

    init {
        orientation = VERTICAL
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(settingsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Called with the subscription and the tapped treatment; the placeholder card takes no taps.
     */
    fun setOnTreatmentClickListener(listener: (SubscriptionInfo, SubscriptionTreatment) -> Unit) {
        onTreatmentClickListener = listener
    }

    fun render(
        fragmentManager: FragmentManager,
        subscription: SubscriptionInfo,
        pageType: SubscriptionPageType,
        themeResId: Int? = null,
        themeStyle: ThemeStyle? = null
    ) {
        // Without treatments the list holds one null entry, which the adapter draws as the
        // "coming soon" card.
        val treatments: MutableList<SubscriptionTreatment?> =
            subscription.treatments?.toMutableList() ?: mutableListOf(null)
        recyclerView.adapter = SubscriptionTreatmentAdapter(
            subscription,
            treatments,
            themeStyle
        ) { info, treatment -> onTreatmentClickListener?.invoke(info, treatment) }
        renderTreatmentStepSettings(subscription, pageType, themeStyle)
    }

    private fun renderTreatmentStepSettings(
        subscription: SubscriptionInfo,
        pageType: SubscriptionPageType,
        themeStyle: ThemeStyle?
    ) {
        treatmentStepSettingsView?.onViewVisible(false)
        settingsContainer.removeAllViews()
        val device = FaqCareConfig.getDevice(subscription.skuSn)
        treatmentStepSettingsView = FaqCareConfig.createFaqCareTreatmentStepSettingsView(
            context,
            device = device,
            productTypeId = subscription.productId,
            themeStyle = themeStyle
        )?.takeIf { it.hasTreatments() }?.also { view ->
            if (view.layoutParams == null) {
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            view.setFaqCarePage(FaqCarePage.Subscription(subscription, pageType))
            settingsContainer.addView(view)
        }
        settingsContainer.visibility = if (treatmentStepSettingsView != null) View.VISIBLE else View.GONE
    }

    /**
     * Tells the settings card whether at least three quarters of it are on screen in scrollView.
     */
    fun onScrollChange(scrollView: NestedScrollView?, scrollY: Int, oldScrollY: Int) {
        val settingsView = treatmentStepSettingsView ?: return
        val scrollBounds = Rect()
        scrollView?.getHitRect(scrollBounds)
        if (settingsView.getLocalVisibleRect(scrollBounds)) {
            if (scrollBounds.height() >= settingsView.height * 3 / 4) {
                settingsView.onViewVisible(true)
            }
        } else {
            settingsView.onViewVisible(false)
        }
    }
}
