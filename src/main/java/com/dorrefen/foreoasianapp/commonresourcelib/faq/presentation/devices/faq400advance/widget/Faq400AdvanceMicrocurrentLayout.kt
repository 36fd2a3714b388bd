/*
 * Shows a device's microcurrent section: a title row with an optional tip, an HTML subtitle, a
 * description with a clickable "view details" span, a pro intensity toggle, and a horizontal row
 * of pattern cards separated by arrow images. Calling render fills it. It stores the Microcurrent
 * for later tip taps, sets the toggle's visibility, checked state and plan icon from the device's
 * subscription state, and then rebuilds the card row. Card events reach the host through the
 * public callback properties, with try-now clicks tagged by card index. The pattern property and
 * setTryNowRunning read cards back out of the row, so they do nothing until render has built it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Efficacy
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.Technical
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
import com.dorrefen.common.utils.fromHtmlSafe
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.utils.SpanUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Faq400AdvanceMicrocurrentLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

class Faq400AdvanceMicrocurrentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view during
     * construction.
     */
    private val binding =
        Faq400AdvanceMicrocurrentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Delegates to the first card in select mode. Reading returns null, and writing is silently
     * dropped, when no card is in select mode or before render.
     */
    var pattern: Pattern?
        get() {
            return selectModePatternView?.pattern
        }
        set(value) {
            selectModePatternView?.pattern = value
        }

    private var microcurrent: Microcurrent? = null

    /**
     * Rebuilt from the row's children on every access, keeping only pattern cards. Arrow images
     * are skipped, so list positions match efficacy indices.
     */
    private val patternViewList: List<AdvanceMicrocurrentPatternView>
        get() = binding.pattentLayout.children.mapNotNull {
            it as? AdvanceMicrocurrentPatternView
        }.toList()

    private val selectModePatternView: AdvanceMicrocurrentPatternView?
        get() {
            return patternViewList.firstOrNull { it.isSelectMode }
        }

    var navigateToTip: ((technical: Technical?) -> Unit)? = null
    /**
     * The returned Boolean is handed back to the intensity view's onCheckedChanged. With no
     * listener set, false is returned instead.
     */
    var onIntensityChanged: ((pattern: String?, intensity: Int) -> Boolean)? = null
    var onTryNowClicked: ((Int, Pattern?) -> Unit)? = null
    var onPatternSelectClicked: ((Efficacy?, Int?) -> Unit)? = null
    var onViewDetailsClicked: (() -> Unit)? = null


    /**
     * Only a checked value of 1 reads as true; any other value reads as false.
     */
    var isProChecked: Boolean
        get() {
            return binding.intensity.checked == 1
        }
        set(value) {
            binding.intensity.checked = if (value) 1 else 0
        }

    init {
        initListeners()
    }

    /**
     * index counts pattern cards only, with arrows excluded, matching the index passed to
     * onTryNowClicked. An out-of-range index is ignored.
     */
    fun setTryNowRunning(index: Int, isRunning: Boolean) {
        patternViewList.getOrNull(index)?.isTryNowRunning = isRunning
    }

    private fun initListeners() {
        binding.titleView.run {
            // microcurrent is read when the tip is tapped, not when this lambda is set, so it
            // reflects the latest render; before any render it passes null.
            navigateToTip = {
                this@Faq400AdvanceMicrocurrentLayout.navigateToTip?.invoke(microcurrent?.technical_desc)
            }
        }

        binding.intensity.onCheckedChanged = { pattern, intensity ->
            onIntensityChanged?.invoke(
                pattern,
                intensity
            ) ?: false
        }
    }

    fun render(
        device: Device,
        microcurrent: Microcurrent? = null,
        patternId: Int? = null,
        isPro: Boolean = false,
    ) {
        // Kept so the title tip callback from initListeners can pass its technical_desc.
        this.microcurrent = microcurrent
        binding.titleView.run {
            iconUrl = microcurrent?.icon
            title = microcurrent?.title_key.getTextByKey()
            isShowTip = microcurrent.isShowTip()
        }

        binding.subtitleView.run {
            text = microcurrent?.extentedModeMicrocurrentDesc.getTextByKey().fromHtmlSafe()
        }

        binding.descriptionView.run {
            SpanUtils.with(binding.descriptionView)
                .append(resources.getString(R.string.emsMode_ledIndicator_desc))
                .append(resources.getString(R.string.emsMode_ledIndicator_viewDetails))
                .setClickSpan(
                    resources.getColor(
                        R.color.color_ffffff,
                        context?.theme
                    ), true
                ) { onViewDetailsClicked?.invoke() }
                .create()
        }

        // Subscription support needs both the device flag and a purchase entrance for the "device
        // premium settings" key.
        val isSupportSubscription = device.isSupportSubscription &&
                device.showPlanPurchaseEntrance("device premium settings")
        val planIndexOfFirst =
            device.planIndexOfFirst("device premium settings")

        // Prefer the efficacy that opens the mode selection, otherwise the first one
        val efficacy: Efficacy? = microcurrent?.efficacy?.firstOrNull {
            it.popupType.equals("select_mode")
        } ?: microcurrent?.efficacy?.firstOrNull()
        // patternId may be null, and the nullable result's pro flag goes straight into the
        // nullable-receiver plan checks below.
        val itemPlanPattern = efficacy.findPattern(patternId)
        val isShowPlan = itemPlanPattern?.pro.isShowPlan(
            isSupportSubscription,
            device.isSubscriptionActive || device.isTesting()
        )
        // The toggle and its divider are shown or hidden together.
        binding.intensity.isVisible = isShowPlan
        binding.intensityDivider.isVisible = isShowPlan
        // The toggle is checked only when isPro is requested, the toggle is shown and the
        // pattern's plan is available. For example, isPro true with isShowPlan false gives 0.
        // Otherwise it is reset to 0 so a previous render's state does not linger.
        if (isPro) {
            val isPlanActive = itemPlanPattern?.pro.planAvailable(
                device.isSubscriptionActive || device.isTesting()
            )
            binding.intensity.checked = if (isShowPlan && isPlanActive) 1 else 0
        } else {
            binding.intensity.checked = 0
        }
        binding.intensity.setPlanIcon(
            itemPlanPattern?.pro.isShowPlanIcon(
                isSupportSubscription,
                device.isSubscriptionActive || device.isTesting()
            ),
            url = device.getPlanIconUrl(planIndexOfFirst),
            planType = device.getPlanType(planIndexOfFirst)
        )
        renderPatternList(patternId, microcurrent?.efficacy)
    }

    private fun renderPatternList(patternId: Int?, efficacyList: List<Efficacy>?) {
        // Clears the previous cards and arrows so repeated renders don't stack up. Any try-now
        // running state set on old cards is lost with them.
        binding.pattentLayout.removeAllViews()
        val count = efficacyList?.size ?: 0
        efficacyList?.forEachIndexed { index, efficacy ->
            addPatternView(index, efficacy, patternId)
            // Arrows go only between cards: three efficacies give card, arrow, card, arrow, card,
            // which is five children. A null or empty list leaves the row empty.
            if (index != count - 1) addPatternArrowView()
        }
    }

    private fun addPatternView(
        index: Int,
        efficacy: Efficacy,
        patternId: Int? = null
    ): AdvanceMicrocurrentPatternView {
        return AdvanceMicrocurrentPatternView(this.context).apply {
            render(index, efficacy, patternId)
            navigateToTip = { this@Faq400AdvanceMicrocurrentLayout.navigateToTip?.invoke(it) }
            // index is captured when the card is created, so each card reports its own position.
            onTryNowClicked = { this@Faq400AdvanceMicrocurrentLayout.onTryNowClicked?.invoke(index, it) }
            onPatternSelectClicked = { pattern, intensity ->
                this@Faq400AdvanceMicrocurrentLayout.onPatternSelectClicked?.invoke(
                    pattern,
                    intensity
                )
            }
        }.also {
            // Width 0 with weight 1 makes every card share the space left by the arrows equally,
            // at a fixed height of 152dp.
            binding.pattentLayout.addView(
                it, LinearLayout.LayoutParams(
                    0, dip2px(152), 1F
                )
            )
        }
    }

    private fun addPatternArrowView(): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.ic_deviceresource_pattern_arrow)
        }.also {
            // WRAP_CONTENT, so arrows take only their image width and the pattern views share
            // the remaining space.
            binding.pattentLayout.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, it.dip2px(115)))
        }
    }

    /**
     * A null or empty key yields null. Otherwise the key is looked up in the language repository,
     * falling back to the key itself when the repository is absent or has no text for it.
     */
    private fun String?.getTextByKey(): String? {
        if (this.isNullOrEmpty()) {
            return null
        }

        val textOrNull =
            AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(
                this
            )
        return textOrNull?.toString() ?: this
    }
}
