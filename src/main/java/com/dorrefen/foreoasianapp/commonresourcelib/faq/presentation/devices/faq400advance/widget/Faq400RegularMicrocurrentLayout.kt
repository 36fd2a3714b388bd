/*
 * Shows the regular-mode microcurrent block of a settings screen: a title with try-now and tip, a
 * pattern picker and a standard or pro intensity toggle. The host assigns the callback properties,
 * and the init block wires the child views to them. Each wired lambda reads its property only when
 * the event fires, so a handler set after construction is still used. render picks the efficacy
 * and pattern from the microcurrent resource and stores the pattern through setPattern, so try-now
 * hands back what is shown. It also decides from the pattern's pro data and the device's
 * subscription or testing state whether the toggle is visible and checked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Efficacy
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.model.common.isShowPlan
import com.dorrefen.common.model.common.isShowPlanIcon
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.planAvailable
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlinx.android.synthetic.main.faq400_regular_microcurrent_layout.view.intensity
import kotlinx.android.synthetic.main.faq400_regular_microcurrent_layout.view.intensityDivider
import kotlinx.android.synthetic.main.faq400_regular_microcurrent_layout.view.pattern
import kotlinx.android.synthetic.main.faq400_regular_microcurrent_layout.view.titleView

/**
 * The microcurrent of the regular mode: one pattern of the select-mode efficacy, its try-now and
 * the standard or pro intensity.
 */
class Faq400RegularMicrocurrentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The pattern shown and tried.
     */
    private var currentPattern: Pattern? = null

    var navigateToTip: (() -> Unit)? = null

    /**
     * Takes the key and index the intensity view reports; the Boolean goes back to that view,
     * which gets false when no handler is set.
     */
    var onIntensityChanged: ((pattern: String?, intensity: Int) -> Boolean)? = null
    var onTryNowClicked: ((Pattern?) -> Unit)? = null
    var onPatternSelectClicked: (() -> Unit)? = null

    /**
     * The toggle holds 1 for pro and 0 for standard; on read, any value other than 1 counts as
     * standard.
     */
    var isProChecked: Boolean
        get() = intensity.checked == 1
        set(value) {
            intensity.checked = if (value) 1 else 0
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.faq400_regular_microcurrent_layout, this, true)
        titleView.onTryNowClicked = { onTryNowClicked?.invoke(currentPattern) }
        titleView.navigateToTip = { navigateToTip?.invoke() }
        pattern.setOnPatternSelectClick { onPatternSelectClicked?.invoke() }
        intensity.onCheckedChanged = { key, index -> onIntensityChanged?.invoke(key, index) ?: false }
    }

    /**
     * Keeps the pattern so a later try-now passes it to onTryNowClicked, then shows it in the
     * picker.
     */
    fun setPattern(pattern: Pattern?) {
        currentPattern = pattern
        this.pattern.setPattern(pattern)
    }

    fun setTryNowRunning(isRunning: Boolean) {
        titleView.isTryNowRunning = isRunning
    }

    fun render(
        device: Device,
        microcurrent: Microcurrent? = null,
        patternId: Int? = null,
        isPro: Boolean = false,
    ) {
        titleView.iconUrl = microcurrent?.icon
        titleView.title = microcurrent?.title_key.getTextByKey()
        titleView.isShowTip = microcurrent.isShowTip()

        // Both device support and the purchase entrance for "device premium settings" are
        // required; the result feeds isShowPlan and the plan icon.
        val isSupportSubscription = device.isSupportSubscription &&
                device.showPlanPurchaseEntrance("device premium settings")
        val planIndexOfFirst = device.planIndexOfFirst("device premium settings")

        // Prefer the efficacy that opens the mode selection, otherwise the first one
        val efficacy: Efficacy? = microcurrent?.efficacy?.firstOrNull {
            it.popupType.equals("select_mode")
        } ?: microcurrent?.efficacy?.firstOrNull()
        // A pattern matching patternId wins; otherwise the efficacy's first pattern, or null when
        // there is no efficacy or it has no patterns.
        val itemPattern = efficacy.findPattern(patternId) ?: efficacy?.pattern?.firstOrNull()
        setPattern(itemPattern)

        // An active subscription or a testing device counts as entitled here and below; a false
        // result hides the intensity row and its divider.
        val isShowPlan = itemPattern?.pro.isShowPlan(
            isSupportSubscription,
            device.isSubscriptionActive || device.isTesting()
        )
        intensity.isVisible = isShowPlan
        intensityDivider.isVisible = isShowPlan
        // Pro stays checked only when isPro is asked for, the row is shown and planAvailable
        // holds; for example, isPro true with the row hidden yields 0.
        intensity.checked = if (isPro && isShowPlan &&
            itemPattern?.pro.planAvailable(device.isSubscriptionActive || device.isTesting())
        ) 1 else 0
        intensity.setPlanIcon(
            itemPattern?.pro.isShowPlanIcon(
                isSupportSubscription,
                device.isSubscriptionActive || device.isTesting()
            ),
            url = device.getPlanIconUrl(planIndexOfFirst),
            planType = device.getPlanType(planIndexOfFirst)
        )
    }

    /**
     * Null or empty keys give null; otherwise the translated text, or the key itself when the
     * repository has no text for it.
     */
    private fun String?.getTextByKey(): String? {
        if (this.isNullOrEmpty()) return null
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(this)?.toString() ?: this
    }
}
