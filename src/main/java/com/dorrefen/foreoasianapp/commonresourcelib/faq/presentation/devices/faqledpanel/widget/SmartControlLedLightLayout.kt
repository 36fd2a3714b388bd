/*
 * A custom view that shows a device's LED patterns in two color groups, free and paid, and reports
 * which pattern the user picks. render stores the device and LED data, then fills both groups and
 * restores a checked color from a pattern id. Picking a color in one group unchecks the other and
 * sets selectedPattern, which updates the group title and calls onPatternChanged. Clicks on locked
 * paid colors are blocked and call navigateToPreviewDialog instead. The callbacks read fields that
 * render sets, so render must run before the user interacts.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.SmartControlLedLightLayoutBinding

class SmartControlLedLightLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SmartControlLedLightLayoutBinding =
        SmartControlLedLightLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    var navigateToPreviewDialog: (() -> Unit)? = null

    init {
        // Checking a free color unchecks the paid group with -1, so only one group shows a
        // selection, and the pattern is found by matching pattern_id.
        binding.freeColorGroup.setOnColorChanged { color ->
            color?.also {
                binding.paidColorGroup.setCheckedIndex(-1)
                selectedPattern = freePatterns?.firstOrNull { it.pattern_id == color.id }
            }
        }
        binding.paidColorGroup.setOnColorChanged { color ->
            color?.also {
                binding.freeColorGroup.setCheckedIndex(-1)
                selectedPattern = paidPatterns?.firstOrNull { it.pattern_id == color.id }
            }
        }
        // Returns true when the paid colors are locked and the click must be intercepted
        binding.paidColorGroup.setOnIntercept { position ->
            val led = ledLight
            // Paid colors are usable when led_setting_available is 1, or when it is 2 and the
            // subscription is active or the device is testing; for example, setting 2 with no
            // subscription on a non-testing device blocks the click.
            val available = led?.led_setting_available == 1 ||
                    (led?.led_setting_available == 2 && (device?.isSubscriptionActive == true || device.isTesting()))
            // Position 1 is logged as a premium click whether or not the color is locked.
            if (position == 1) {
                reportPremiumClick("Smart Control-LED Extend")
            }

            if (!available) {
                navigateToPreviewDialog?.invoke()
            }
            // Returning true stops the paid group from applying the selection.
            !available
        }
    }

    private var index = 0
    private var device: Device? = null
    private var intensityIndex = 0
    private var ledLight: Led? = null

    var onPatternChanged: ((Int, Pattern) -> Unit)? = null
    var selectedPattern: Pattern? = null
        set(value) {
            // A null value is ignored, so this setter can never clear the selection.
            if (value == null) return
            // Setting the same pattern_id again does nothing, but a pattern with a null pattern_id
            // is always applied.
            if (value.pattern_id == null || value.pattern_id != field?.pattern_id) {
                field = value
                // Index 0 and 1 pick the first and second group title keys; any other index gives
                // a null key, so the title text becomes null.
                binding.groupName.text = getTextByKey(
                    when (index) {
                        0 -> ledLight?.group1_title_key
                        1 -> ledLight?.group2_title_key
                        else -> null
                    }
                )
                onPatternChanged?.invoke(index, value)
            }
        }

    /**
     * The fields must be stored first because setPlanIcon, the pattern getters and the later
     * callbacks all read them.
     */
    fun render(index: Int, device: Device, ledLight: Led, patternId: Int?, intensityIndex: Int = 0) {
        this.index = index
        this.intensityIndex = intensityIndex
        this.device = device
        this.ledLight = ledLight
        setPlanIcon()
        binding.freeColorGroup.setValueList(freePatterns?.map { LedColorValue(it.getPatternColor(), it.pattern_id) })

        // Both paid views are hidden first, so any led_setting_available other than 1 or 2 leaves
        // the paid group hidden.
        binding.paidColorGroup.isVisible = false
        binding.paidColorGroupBackground.isVisible = false
        when (ledLight.led_setting_available) {
            1 -> {
                binding.paidColorGroup.isVisible = true
                binding.paidColorGroup.setValueList(paidPatterns?.map { LedColorValue(it.getPatternColor(), it.pattern_id) })
            }
            2 -> {
                // The paid group is also shown when the plan entrance is offered and the device
                // supports subscription, but the click check in init does not count that case, so
                // those colors show yet stay locked.
                if (device.isSubscriptionActive || device.isTesting() || (showPlanEntrance && device.isSupportSubscription)) {
                    binding.paidColorGroupBackground.isVisible = true
                    binding.paidColorGroup.isVisible = true
                    binding.paidColorGroup.setValueList(paidPatterns?.map { LedColorValue(it.getPatternColor(), it.pattern_id) })
                }
            }
            else -> {}
        }


        (freePatterns?.indexOfFirst { it.pattern_id == patternId } ?: -1).let { index ->
            if (index != -1) {
                // Free patterns are searched first; a paid match is checked only when the paid
                // group is visible, and no match leaves both groups unchanged.
                binding.freeColorGroup.setCheckedIndex(index)
            } else {
                (paidPatterns?.indexOfFirst { it.pattern_id == patternId } ?: -1).let { index ->
                    if (binding.paidColorGroup.isVisible && index != -1) {
                        binding.paidColorGroup.setCheckedIndex(index)
                    }
                }
            }
        }

    }

    /**
     * Both getters pass the same key that reportPremiumClick uses, so the icon and the analytics
     * refer to the same first plan.
     */
    private val showPlanEntrance get() = device.showPlanPurchaseEntrance( "device premium settings" )
    private val firstPlanIndex get() = device.planIndexOfFirst( "device premium settings" )

    private fun setPlanIcon() {
        val led = ledLight
        val available = led?.led_setting_available == 2 &&
                (device?.isSubscriptionActive == true || device.isTesting() ||
                        (showPlanEntrance && device?.isSupportSubscription == true))
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        binding.planIcon.visibility = if (available) View.VISIBLE else View.INVISIBLE
        if (available) {
            binding.planIcon.setPlanIcon(
                device.getPlanIconUrl(firstPlanIndex),
                device.getPlanType(firstPlanIndex)
            )
        }
    }

    private val freePatterns get() = ledLight?.free_patterns
    private val paidPatterns get() = ledLight?.paid_patterns


    private fun reportPremiumClick(type: String) {
        // plan_name is the active subscription's name, or otherwise the name of the first plan
        // found for the premium settings key; it is null when that index is out of range.
        FbAnalyzeUtils.logEvent(
            "smartControl_premiumClick", bundleOf(
                "membership" to if (device?.isSubscriptionActive == true) 1 else 0,
                "SN" to device?.serialNumber,
                "plan_name" to if (device?.isSubscriptionActive == true) device?.subscription?.showName else device?.plans?.getOrNull(
                    device.planIndexOfFirst( "device premium settings" )
                )?.showName,
                "device_name" to device?.showName,
                "type" to type

            )
        )
    }

    private fun getTextByKey(textKey: String?): String? {
        if (textKey.isNullOrEmpty()) {
            return null
        }
        // If the repository or the text is missing, the raw key is shown instead.
        return AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()?.getTextOrNull(textKey)?.toString() ?: textKey
    }
}
