/*
 * Shows a bottom sheet for picking LED light patterns of one device, split into a free group and a
 * paid group, and for switching the picked pattern on or off. Inputs are kept in the arguments
 * bundle and read back through getters. renderLedLight builds both groups, the on/total counter
 * and the plan icon, and the visibility of the paid group depends on led_setting_available and the
 * device's subscription state. The selection callbacks feed selectedPattern, whose setter updates
 * the description and the button. The button toggles isOff in place, and onButtonListener tells
 * the host after each toggle and after each device list refresh.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.flipplay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.appresourcelib.ktext.getColorStateListOrNull
import com.dorrefen.foreoasianapp.appresourcelib.utils.SpanUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FlipPlayLedLightModifyDialogFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.DeviceResourceBaseViewBindingBottomSheetDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.flipplay.devicesettings.LedLightPattern

/**
 * Every input arrives through constructor parameters and is written to the arguments bundle, so it
 * survives a recreation. The two callbacks cannot be, and are null after one.
 */
class FlipPlayLedLightModifyDialogFragment @JvmOverloads constructor(
    device: Device? = null,
    ledLight: Led? = null,
    entranceSource: String? = null,
    freePatterns: List<LedLightPattern>? = null,
    paidPatterns: List<LedLightPattern>? = null
) :
    DeviceResourceBaseViewBindingBottomSheetDialogFragment<FlipPlayLedLightModifyDialogFragmentBinding>() {
    /**
     * The lists are copied into ArrayList so the bundle gets a Serializable value; the copy is
     * shallow, so the LedLightPattern objects inside are still the caller's.
     */
    init {
        arguments = bundleOf(
            "device" to device,
            "ledLight" to ledLight,
            "entranceSource" to entranceSource,
            "freePatterns" to freePatterns?.let { ArrayList(it) },
            "paidPatterns" to paidPatterns?.let { ArrayList(it) }
        )
    }

    /**
     * Each of these getters reads the bundle again on every access rather than caching, and a
     * missing key or a wrong type yields null.
     */
    private val device: Device? get() = arguments?.getSerializable("device") as? Device
    private val ledLight: Led? get() = arguments?.getSerializable("ledLight") as? Led
    private val entranceSource: String? get() = arguments?.getString("entranceSource")
    /**
     * The cast cannot check the element type, so a list holding anything other than
     * LedLightPattern would only fail when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val freePatterns: List<LedLightPattern>?
        get() = arguments?.getSerializable("freePatterns") as? List<LedLightPattern>
    @Suppress("UNCHECKED_CAST")
    private val paidPatterns: List<LedLightPattern>?
        get() = arguments?.getSerializable("paidPatterns") as? List<LedLightPattern>

    companion object {
        // Builds the fragment with the same arguments as the constructor, so both routes fill the
        // bundle in the same way.
        fun newInstance(
            device: Device? = null,
            ledLight: Led? = null,
            entranceSource: String? = null,
            freePatterns: List<LedLightPattern>? = null,
            paidPatterns: List<LedLightPattern>? = null
        ): FlipPlayLedLightModifyDialogFragment {
            return FlipPlayLedLightModifyDialogFragment(
                device,
                ledLight,
                entranceSource,
                freePatterns,
                paidPatterns
            )
        }
    }

    /**
     * Invoked when a paid pattern is tapped without entitlement; the host decides where to
     * navigate.
     */
    var navigateToChooseYourPlan: (() -> Unit)? = null
    /**
     * Invoked after each toggle of a pattern and after a matching device arrives from the device
     * list, so the host can read the mutated patterns.
     */
    var onButtonListener: (() -> Unit)? = null

    private fun hasPaidPatterns(): Boolean {
        return !paidPatterns.isNullOrEmpty()
    }

    private fun showPlanPurchaseEntrance(): Boolean {
        return device.showPlanPurchaseEntrance(entranceSource)
    }

    private fun planIndexOfFirst(): Int {
        return device.planIndexOfFirst(entranceSource)
    }

    /**
     * Total shown after the slash. Mode 1 counts both lists, mode 2 counts paid patterns only if
     * the device is subscribed or testing, or the purchase entrance is shown and subscription is
     * supported, and any other mode counts free patterns only. Example: 3 free, 2 paid, mode 2, no
     * subscription and no entrance gives 3; with an active subscription it gives 5.
     */
    private fun getLedLightSize(): Int {
        return when (ledLight?.led_setting_available) {
            1 -> {
                (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
            }
            2 -> {
                // Elvis binds tighter than ||, so a null device counts as not subscribed before
                // the testing check is applied.
                val v1 =
                    device?.isSubscriptionActive ?: false || device.isTesting()
                val v2 = showPlanPurchaseEntrance() && device?.isSupportSubscription ?: false
                if (!v1 && !v2) {
                    freePatterns?.size ?: 0
                } else {
                    (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
                }
            }
            else -> {
                freePatterns?.size ?: 0
            }
        }
    }

    /**
     * Same mode rules as getLedLightSize, but counts only patterns whose isOff is false;
     * renderButton uses it to keep at least one pattern on.
     */
    private fun getLedLightOnSize(): Int {
        return when (ledLight?.led_setting_available) {
            1 -> {
                (freePatterns?.count { !it.isOff } ?: 0) +
                        (paidPatterns?.count { !it.isOff } ?: 0)
            }
            2 -> {
                val v1 =
                    device?.isSubscriptionActive ?: false || device.isTesting()
                val v2 = showPlanPurchaseEntrance() && device?.isSupportSubscription ?: false
                if (!v1 && !v2) {
                    freePatterns?.count { !it.isOff } ?: 0
                } else {
                    (freePatterns?.count { !it.isOff } ?: 0) +
                            (paidPatterns?.count { !it.isOff } ?: 0)
                }
            }
            else -> {
                freePatterns?.count { !it.isOff } ?: 0
            }
        }
    }

    /**
     * The setter ignores null and ignores a pattern whose non-null id equals the current one, so
     * reselecting the same pattern does not redraw; patterns with a null id are always taken.
     */
    private var selectedPattern: LedLightPattern? = null
        set(value) {
            if (value == null) return
            if (value.pattern.pattern_id != null && value.pattern.pattern_id == field?.pattern?.pattern_id) return
            field = value
            val pattern = value.pattern
            with(binding) {
                // The class is cleared before the new text is set.
                ledLightColorDesc.setHtmlClass("")
                ledLightColorDesc.setHtmlText(
                    getTextByKey(pattern.pattern_desc)
                )
            }
            renderButton()
        }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FlipPlayLedLightModifyDialogFragmentBinding {
        return FlipPlayLedLightModifyDialogFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * Listeners are attached before initViews, so anything fired by the first setCheckedIndex(0)
     * already finds them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        initViews()

        // Matches the refreshed device by serial number and copies only its subscription fields
        // and plans into the argument device, then rebuilds the views, because entitlement decides
        // what the paid group shows.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { devices ->
            val device = devices?.find {
                it.serialNumber == this.device?.serialNumber
            }
            if (device != null) {
                this.device?.isSubscription = device.isSubscription
                this.device?.subscription = device.subscription
                this.device?.plans = device.plans
                // renderLedLight replaces valueList, so both groups' checked indexes are saved
                // here and reapplied afterwards.
                val checkedIndex = binding.freeColorGroup.checkedIndex
                val paidCheckedIndex = binding.paidColorGroup.checkedIndex
                renderLedLight()
                binding.freeColorGroup.setCheckedIndex(checkedIndex)
                binding.paidColorGroup.setCheckedIndex(paidCheckedIndex)
                onButtonListener?.invoke()
            }
        }
    }

    /**
     * The first free pattern is checked by default; the paid group starts with no selection.
     */
    private fun initViews() {
        renderLedLight()
        binding.freeColorGroup.setCheckedIndex(0)
    }

    /**
     * Does nothing until a pattern is selected. An off pattern always offers an enabled add
     * button. An on pattern offers remove, which is enabled and dark only while more than one
     * pattern is on; with exactly one on it is grey and disabled, so the last lit pattern cannot
     * be removed.
     */
    private fun renderButton() {
        val selectedPattern = this.selectedPattern ?: return
        with(binding.button) {
            if (selectedPattern.isOff) {
                isEnabled = true
                text = this@FlipPlayLedLightModifyDialogFragment.resources.getString(R.string.add)
                setTextColor(
                    this@FlipPlayLedLightModifyDialogFragment.resources.getColor(
                        R.color.color_ffffff,
                        this@FlipPlayLedLightModifyDialogFragment.context?.theme
                    )
                )
                backgroundTintList = this@FlipPlayLedLightModifyDialogFragment.context.getColorStateListOrNull(
                    R.color.color_313F49
                )
            } else {
                text = this@FlipPlayLedLightModifyDialogFragment.resources.getString(R.string.remove)
                if (getLedLightOnSize() > 1) {
                    setTextColor(
                        this@FlipPlayLedLightModifyDialogFragment.resources.getColor(
                            R.color.color_ffffff,
                            this@FlipPlayLedLightModifyDialogFragment.context?.theme
                        )
                    )
                    backgroundTintList = this@FlipPlayLedLightModifyDialogFragment.context.getColorStateListOrNull(
                        R.color.color_313F49
                    )
                } else {
                    setTextColor(
                        this@FlipPlayLedLightModifyDialogFragment.resources.getColor(
                            R.color.color_ffffff,
                            this@FlipPlayLedLightModifyDialogFragment.context?.theme
                        )
                    )
                    backgroundTintList = this@FlipPlayLedLightModifyDialogFragment.context.getColorStateListOrNull(
                        R.color.color_d0d0d0
                    )
                }
                isEnabled = getLedLightOnSize() > 1
            }
        }
    }

    /**
     * Writes the counter as on/total in two colours, for example 2 of 5 lit patterns renders as
     * 2/5.
     */
    private fun renderNumberView() {
        SpanUtils.with(binding.number)
            .append(getLedLightOnSize().toString())
            .setForegroundColor(
                resources.getColor(
                    R.color.color_445461,
                    context?.theme
                )
            )
            .append("/" + getLedLightSize())
            .setForegroundColor(
                resources.getColor(
                    R.color.color_999999,
                    context?.theme
                )
            )
            .create()
    }

    /**
     * Rebuilds the counter, the plan icon and both groups from the current lists, which replaces
     * each group's valueList.
     */
    private fun renderLedLight() {
        renderNumberView()
        setPlanIcon()
        binding.freeColorGroup.valueList = freePatterns?.map { pattern ->
            LedColorValue(
                color = getPatternColor(pattern.pattern),
                id = pattern.pattern.pattern_id,
                isOff = pattern.isOff,
                nonSelectedBackground = resources.getColor(
                    R.color.color_979797,
                    context?.theme
                ),
                textColor = resources.getColor(
                    R.color.color_445461,
                    context?.theme
                )
            )
        }
        // Both paid views are hidden first and only the mode branches below show them again; any
        // other mode leaves them hidden.
        binding.paidColorGroup.isGone = true
        binding.paidColorGroupBackground.isGone = true
        when (ledLight?.led_setting_available) {
            1 -> {
                // In mode 1 the paid group is shown whenever it has patterns, while its background
                // stays hidden.
                binding.paidColorGroup.isGone = !hasPaidPatterns()
                binding.paidColorGroup.valueList = paidPatterns?.map { pattern ->
                    LedColorValue(
                        color = getPatternColor(pattern.pattern),
                        id = pattern.pattern.pattern_id,
                        isOff = pattern.isOff,
                        nonSelectedBackground = resources.getColor(
                            R.color.color_979797,
                            context?.theme
                        ),
                        textColor = resources.getColor(
                            R.color.color_445461,
                            context?.theme
                        )
                    )
                }
            }
            2 -> {
                val v1 = device?.isSubscriptionActive == true
                        || device.isTesting()
                val v2 = showPlanPurchaseEntrance() && device?.isSupportSubscription ?: false
                // In mode 2 the group and its background appear only when there are paid patterns
                // and the device is entitled or may buy a plan; otherwise the earlier valueList is
                // left untouched but hidden.
                if (hasPaidPatterns() && (v1 || v2)) {
                    binding.paidColorGroupBackground.isGone = false
                    binding.paidColorGroup.isGone = false
                    binding.paidColorGroup.valueList = paidPatterns?.map { pattern ->
                        LedColorValue(
                            color = getPatternColor(pattern.pattern),
                            id = pattern.pattern.pattern_id,
                            isOff = pattern.isOff,
                            nonSelectedBackground = resources.getColor(
                                R.color.color_979797,
                                context?.theme
                            ),
                            textColor = resources.getColor(
                                R.color.color_445461,
                                context?.theme
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The icon is only shown in mode 2 under the same entitlement rule as the paid group;
     * INVISIBLE keeps its layout space so the row does not shift.
     */
    private fun setPlanIcon() {
        var show = false
        if (ledLight?.led_setting_available == 2) {
            show = device?.isSubscriptionActive == true ||
                    device.isTesting() ||
                    showPlanPurchaseEntrance() && device?.isSupportSubscription ?: false
        }
        binding.planIcon.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show) {
            binding.planIcon.setPlanIcon(
                device.getPlanIconUrl(planIndexOfFirst()),
                device.getPlanType(planIndexOfFirst())
            )
        }
    }

    private fun initListeners() {
        binding.close.onClickDebounced {
            dismissDialog()
        }

        // When a paid pattern is picked the free group's checked index is -1, getOrNull returns
        // null and the elvis falls through to the paid list; a free hit returns Unit, which is
        // non-null, so the paid branch is skipped.
        binding.button.onClickDebounced {
            freePatterns?.getOrNull(binding.freeColorGroup.checkedIndex)?.let {
                // Flips the pattern object in place, so the change is visible to whoever holds the
                // same pattern objects.
                it.isOff = !it.isOff
                binding.freeColorGroup.isOff = it.isOff
            } ?: paidPatterns?.getOrNull(binding.paidColorGroup.checkedIndex)?.let {
                it.isOff = !it.isOff
                binding.paidColorGroup.isOff = it.isOff
            }
            renderButton()
            renderNumberView()
            onButtonListener?.invoke()
        }

        // Selecting a free pattern clears the paid selection so only one pattern is active across
        // both groups.
        binding.freeColorGroup.onColorChanged = {
            if (it != null) {
                binding.paidColorGroup.setCheckedIndex(-1)
                val pattern = freePatterns?.find { pattern ->
                    it.id == pattern.pattern.pattern_id
                }
                selectedPattern = pattern

                // Posted so the checked view has its final layout before its position is measured.
                binding.freeColorGroup.post {
                    // The start margin is half the space left in ledLightColorGroup beside the two
                    // groups. Example: a 1000 px parent, 400 px free and 300 px paid groups give a
                    // margin of 150; a checked view at left 100 and 50 wide gives (150 + 100 + 25)
                    // / 1000 = 0.275.
                    binding.ledLightColorDescShapeView.setPositionPer(
                        getHorizontalCenterPercentage(
                            binding.freeColorGroup.checkedView,
                            (binding.ledLightColorGroup.width - binding.freeColorGroup.width - binding.paidColorGroup.width) / 2f,
                            binding.ledLightColorGroup
                        )
                    )
                }
            }
        }

        binding.paidColorGroup.onColorChanged = {
            if (it != null) {
                binding.freeColorGroup.setCheckedIndex(-1)
                val pattern = paidPatterns?.find { pattern ->
                    it.id == pattern.pattern.pattern_id
                }
                selectedPattern = pattern
                // The paid group sits after the free group, so its margin adds the free group's
                // width to the same leftover half; unlike the free branch this is measured at
                // once, not posted.
                binding.ledLightColorDescShapeView.setPositionPer(
                    getHorizontalCenterPercentage(
                        binding.paidColorGroup.checkedView,
                        binding.freeColorGroup.width + (binding.ledLightColorGroup.width - binding.freeColorGroup.width - binding.paidColorGroup.width) / 2f,
                        binding.ledLightColorGroup
                    )
                )
            }
        }

        // Returning true blocks the selection. Mode 1 always allows it, mode 2 allows it only for
        // an active subscription or a testing device, and any other mode blocks it. A purchase
        // entrance alone does not unlock paid patterns here.
        binding.paidColorGroup.onIntercept = onIntercept@ { index ->
            var ok = ledLight?.led_setting_available == 1
            if (ledLight?.led_setting_available == 2) {
                val v1 = device?.isSubscriptionActive == true
                        || device.isTesting()
                ok = v1
            }
            // The analytics event is sent for index 1 whether or not the tap is allowed.
            if (index == 1) {
                reportPremiumClick("Settings-LED Extend")
            }
            if (!ok) {
                navigateToChooseYourPlan?.invoke()
            }
            return@onIntercept !ok
        }
    }

    /**
     * The plan name comes from the active subscription, or else from the plan at planIndexOfFirst;
     * an index outside the plan list gives a null name.
     */
    private fun reportPremiumClick(type: String) {
        val planName = if (device?.isSubscriptionActive == true) {
            device?.subscription?.showName
        } else {
            device?.plans?.getOrNull(planIndexOfFirst())?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_premiumClick",
            bundleOf(
                "membership" to if (device?.isSubscriptionActive == true) 1 else 0,
                "SN" to device?.serialNumber,
                "plan_name" to planName,
                "device_name" to device?.getShowName(),
                "type" to type
            )
        )
    }

    /**
     * Returns the horizontal centre of view as a fraction of targetParent's width, offset by
     * startMargin. A null view, a null parent or a parent of zero width gives 0 instead of
     * dividing by zero.
     */
    private fun getHorizontalCenterPercentage(
        view: View?,
        startMargin: Float = 0f,
        targetParent: View? = null
    ): Float {
        if (view == null)
            return 0f
        if (targetParent == null || targetParent.width == 0)
            return 0f
        return (startMargin + view.left + view.width / 2f) / targetParent.width
    }
}
