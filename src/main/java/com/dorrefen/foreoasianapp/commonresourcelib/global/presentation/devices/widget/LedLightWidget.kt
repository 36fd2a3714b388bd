/*
 * Shows one LED light setting as a panel with a title bar, a free colour group, a paid colour
 * group that may be hidden, and a NIR switch. Call initWidget first to store the device and Led
 * config and fill in the texts. Then call renderColor, which reads both stored values. The Led's
 * led_setting_available value picks the branch. With 1, paid colours are always included. With 2,
 * they are included only when the device has an active or testing plan, or can offer a plan
 * purchase. That same rule drives the title bar's selected/total count and the plan icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.LedLightWidgetBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView

class LedLightWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this view, so every child view lives inside the widget.
     */
    private val binding = LedLightWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    var navigateToModifyLedLight: (() -> Unit)? = null
    private var device: Device? = null
    private var ledLight: Led? = null
    /**
     * The setter passes the callback straight to the title bar, which handles the tip tap itself.
     */
    var navigateToTip: (() -> Unit)? = null
        set(value) {
            field = value
            binding.titleBar.navigateToTip = value
        }

    init {
        // A tap anywhere on the title bar runs navigateToModifyLedLight. The callback is read when
        // the tap happens, so it can be set after this init block runs.
        binding.titleBar.onClickDebounced { navigateToModifyLedLight?.invoke() }
    }

    val freeColorWidget: DynamicColorGroup
        get() = binding.freeColorGroup

    val paidColorWidget: DynamicColorGroup
        get() = binding.paidColorGroup

    val nirSwitchWidget: NirSwitchView
        get() = binding.nirIntensity

    /**
     * Stores device and ledLight for the later renderColor call, then fills the title, icon, tip
     * and NIR texts. When a key is null, getTextByKey is given a null default.
     */
    fun initWidget(
        device: Device?,
        ledLight: Led? = null,
    ) {
        this.device = device
        this.ledLight = ledLight
        binding.titleBar.title = getTextByKey(ledLight?.title_key, null)
        binding.titleBar.iconUrl = ledLight?.icon
        binding.titleBar.showTip = ledLight.isShowTip
        binding.colorName.text = getTextByKey(ledLight?.led_color_title_key, null)
        binding.nirIntensity.name = getTextByKey(ledLight?.nir_title, null)
        binding.nirIntensity.desc = getTextByKey(ledLight?.nir_desc, null)
    }

    fun renderColor(
        freeColors: List<LedColor>?,
        paidColors: List<LedColor>?,
    ) {
        setColorNumber(freeColors, paidColors)
        setPlanIcon()
        binding.freeColorGroup.setValueList(freeColors?.map { color ->
            LedColorValue(
                color.pattern.getPatternColor(),
                color.pattern.pattern_id,
                color.isOff,
                resources.getColor(R.color.color_979797, context?.theme),
            )
        })
        // Both paid views start hidden, so any led_setting_available other than 1 or 2 leaves them
        // hidden. Branch 2 also leaves them hidden when its conditions fail.
        binding.paidColorGroup.isVisible = false
        binding.paidColorGroupBackground.isVisible = false

        when (ledLight?.led_setting_available) {
            1 -> {
                // In branch 1 only the group is shown, and only when the list is non-empty. The
                // background stays hidden.
                binding.paidColorGroup.isVisible = !paidColors.isNullOrEmpty()
                binding.paidColorGroup.setValueList(paidColors?.map { color ->
                    LedColorValue(
                        color.pattern.getPatternColor(),
                        color.pattern.pattern_id,
                        color.isOff,
                        resources.getColor(R.color.color_979797, context?.theme),
                    )
                })
            }

            // Nothing is shown when device is null, even if paid colours exist.
            2 -> device?.let { device ->
                val isPlanActive = device.isSubscriptionActive || device.isTesting
                val isSupportSubscription = showPlanPurchaseEntrance && device.isSupportSubscription
                // Paid colors are only shown when a plan is active or can be purchased
                if (!paidColors.isNullOrEmpty() && (isPlanActive || isSupportSubscription)) {
                    binding.paidColorGroupBackground.isVisible = true
                    binding.paidColorGroup.isVisible = true
                    binding.paidColorGroup.setValueList(paidColors.map { color ->
                        LedColorValue(
                            color.pattern.getPatternColor(),
                            color.pattern.pattern_id,
                            color.isOff,
                            resources.getColor(R.color.color_979797, context?.theme),
                        )
                    })
                }
            }
        }
    }


    /**
     * Counts colours that are not off against the total and sends both to the title bar. Example:
     * 3 free with 1 off, plus 2 paid with none off, under config 1, gives setNumber(4, 5).
     */
    private fun setColorNumber(
        freeColors: List<LedColor>?,
        paidColors: List<LedColor>?,
    ) {
        val ledConfig = ledLight?.led_setting_available
        var totalNumber = freeColors?.count() ?: 0
        var selectNumber = freeColors?.count {
            !it.isOff
        } ?: 0
        when (ledConfig) {
            1 -> {
                totalNumber += paidColors?.count() ?: 0
                selectNumber += paidColors?.count {
                    !it.isOff
                } ?: 0
            }

            2 -> {
                val isPlanActive = device?.isSubscriptionActive ?: false || device?.isTesting ?: false
                val isSupportSubscription = showPlanPurchaseEntrance && (device?.isSupportSubscription ?: false)
                // The plan rule matches renderColor's branch 2, but it does not require the paid
                // list to be non-empty. A null or empty list just adds 0.
                if (isPlanActive || isSupportSubscription) {
                    totalNumber += paidColors?.count() ?: 0
                    selectNumber += paidColors?.count {
                        !it.isOff
                    } ?: 0
                }
            }
        }
        binding.titleBar.setNumber(selectNumber, totalNumber)
    }

    /**
     * This is recalculated on every read with the fixed "device premium settings" key, so the
     * result follows the current device.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("device premium settings")

    private val planIndexOfFirst: Int
        get() = device.planIndexOfFirst("device premium settings")

    private fun setPlanIcon() {
        val ledConfig = ledLight?.led_setting_available
        val device = device
        // The icon shows only under config 2 with a non-null device, when the same active-plan or
        // purchasable rule holds.
        val showPlanIcon = if (ledConfig == 2 && device != null) {
            val isPlanActive = device.isSubscriptionActive || device.isTesting
            val isSupportSubscription = showPlanPurchaseEntrance && device.isSupportSubscription
            isPlanActive || isSupportSubscription
        } else {
            false
        }
        val visibility = if (showPlanIcon) {
            View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's layout space, so nearby views do not shift when the icon
            // hides.
            View.INVISIBLE
        }
        binding.planIcon.visibility = visibility
        if (visibility == View.VISIBLE) {
            // The icon URL and plan type both come from the plan index that planIndexOfFirst
            // returns.
            binding.planIcon.setPlanIcon(device.getPlanIconUrl(planIndexOfFirst), device.getPlanType(planIndexOfFirst))
        }
    }

    private fun getTextByKey(textKey: String? = null, defaultText: String? = null) =
        AppResourcePhilologyUtils.getTextByKey(textKey, defaultText)
}
