/*
 * Shows a bottom sheet where the user turns LED colour patterns of a device on or off, with the
 * patterns split into a free group and a paid group. The inputs are kept in the arguments bundle,
 * and computed properties read them back to decide what the paid group shows and how many lights
 * count as on. renderLedLight draws the counter, the plan icon and both groups. The action button
 * flips the selected colour and reports its pattern id through onButtonListener. A taken paid
 * colour can instead be blocked and sent to navigateToChooseYourPlan. The shared device list is
 * observed so that subscription changes redraw the dialog and keep the current selection.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.HairbrushLedLightModifyDialogFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.DeviceResourceBaseViewBindingBottomSheetDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.LedColor

/**
 * Every input arrives through constructor parameters and is written to the arguments bundle, so it
 * survives a recreation. The two callbacks cannot be, and are null after one.
 */
class HairbrushLedLightModifyDialogFragment(
    device: Device? = null,
    ledLight: Led? = null,
    entranceSource: String? = null,
    freeColors: List<LedColor>? = null,
    paidColors: List<LedColor>? = null,
) : DeviceResourceBaseViewBindingBottomSheetDialogFragment<HairbrushLedLightModifyDialogFragmentBinding>() {
    /**
     * The colour lists are copied into ArrayList because bundleOf only accepts values of types it
     * can store, and ArrayList is Serializable while a plain List is not.
     */
    init {
        arguments = bundleOf(
            "device" to device,
            "ledLight" to ledLight,
            "entranceSource" to entranceSource,
            "freeColors" to freeColors?.let { ArrayList(it) },
            "paidColors" to paidColors?.let { ArrayList(it) }
        )
    }

    /**
     * Each access reads the bundle again. The as? casts give null when a key is missing or holds
     * another type.
     */
    private val device: Device? get() = arguments?.getSerializable("device") as? Device
    private val ledLight: Led? get() = arguments?.getSerializable("ledLight") as? Led
    private val entranceSource: String? get() = arguments?.getString("entranceSource")
    @Suppress("UNCHECKED_CAST")
    private val freeColors: List<LedColor>?
        get() = arguments?.getSerializable("freeColors") as? List<LedColor>
    @Suppress("UNCHECKED_CAST")
    private val paidColors: List<LedColor>?
        get() = arguments?.getSerializable("paidColors") as? List<LedColor>

    companion object {
        fun newInstance(
            device: Device? = null,
            ledLight: Led? = null,
            entranceSource: String? = null,
            freeColors: List<LedColor>? = null,
            paidColors: List<LedColor>? = null,
        ): HairbrushLedLightModifyDialogFragment {
            return HairbrushLedLightModifyDialogFragment(
                device,
                ledLight,
                entranceSource,
                freeColors,
                paidColors
            )
        }
    }

    /**
     * False for both a null list and an empty list.
     */
    private val hasPaidColors get() = !(paidColors.isNullOrEmpty())

    private val planPurchaseEntranceShown get() = device.showPlanPurchaseEntrance(entranceSource)

    private val firstPlanIndex get() = device.planIndexOfFirst(entranceSource)

    /**
     * Grants paid colours for an active subscription, a testing device, or a shown purchase
     * entrance on a device that supports subscriptions. The paid-group intercept below uses a
     * narrower rule without the purchase-entrance case.
     */
    private val canUsePaidColors
        get() = device?.isSubscriptionActive() == true || device.isTesting() || (planPurchaseEntranceShown && device?.isSupportSubscription() == true)

    /**
     * Mode 1 counts both lists, and mode 2 counts the paid list only with access. For example, 4
     * free and 3 paid colours in mode 2 without access give 4.
     */
    private val ledLightSize
        get() = if (ledLight?.led_setting_available == 1 || (ledLight?.led_setting_available == 2 && canUsePaidColors)) {
            (freeColors?.size ?: 0) + (paidColors?.size ?: 0)
        } else {
            (freeColors?.size ?: 0)
        }

    /**
     * Uses the same mode rule as ledLightSize but counts only colours that are not off.
     * renderButton uses it to keep at least one light on.
     */
    private val ledLightOnSize
        get() = if (ledLight?.led_setting_available == 1 || (ledLight?.led_setting_available == 2 && canUsePaidColors)) {
            (freeColors?.count { !it.isOff } ?: 0) + (paidColors?.count { !it.isOff } ?: 0)
        } else {
            (freeColors?.count { !it.isOff } ?: 0)
        }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): HairbrushLedLightModifyDialogFragmentBinding =
        HairbrushLedLightModifyDialogFragmentBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initViews, so they are already in place when initViews
        // sets the first free selection.
        initListeners()
        initViews()

        // Does nothing when the list is null or holds no device with the same serial number. On a
        // match, the subscription fields are copied into the held device and the dialog is
        // redrawn. onButtonListener then gets null, since no pattern was toggled.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { devices ->
            val updatedDevice = devices?.find { it.serialNumber == device?.serialNumber }
            updatedDevice?.let {
                this.device?.setSubscription(updatedDevice.isSubscription)
                this.device?.setSubscription(updatedDevice.subscription)
                this.device?.setPlans(updatedDevice.plans)
                // renderLedLight replaces both value lists, so both selections are saved here
                // and put back afterwards.
                val freeColorGroupCheckedIndex = binding.freeColorGroup.checkedIndex
                val paidColorGroupCheckedIndex = binding.paidColorGroup.checkedIndex
                renderLedLight()
                binding.freeColorGroup.checkedIndex = freeColorGroupCheckedIndex
                binding.paidColorGroup.checkedIndex = paidColorGroupCheckedIndex
                onButtonListener?.invoke(null)
            }
        }
    }

    /**
     * Called by the paid-group intercept when the user may not use paid colours.
     */
    var navigateToChooseYourPlan: (() -> Unit)? = null
    /**
     * Tears down the description web view before super releases the binding. It is stopped,
     * detached from its parent, paused, cleared and blanked, and only then destroyed.
     */
    override fun onDestroyView() {
        binding.ledLightColorDesc.also {
            it.stopLoading()
            (it.parent as? ViewGroup)?.removeView(it)
            it.onPause()
            it.clearHistory()
            it.loadUrl("about:blank")
            it.destroy()
        }
        super.onDestroyView()
    }

    /**
     * Selects the first free colour each time the view is created.
     */
    private fun initViews() {
        renderLedLight()
        binding.freeColorGroup.checkedIndex = 0
    }

    /**
     * Receives the pattern id of the toggled colour, or null after a device refresh or when
     * nothing was selected.
     */
    var onButtonListener: ((Int?) -> Unit)? = null

    /**
     * The last colour passed to setSelectedColor. While it is null, renderButton leaves the button
     * unchanged.
     */
    private var selectedColor: LedColor? = null

    /**
     * An off colour gets an enabled "add" button. An on colour gets "remove", which is enabled
     * only while more than one light is on. With exactly one light on, the button turns grey and
     * disabled, so the last light can't be switched off.
     */
    private fun renderButton() {
        selectedColor?.let {
            if (it.isOff) {
                binding.button.isEnabled = true
                binding.button.text = resources.getString(R.string.add)
                binding.button.setTextColor(resources.getColor(R.color.color_ffffff, context?.theme))
                binding.button.backgroundTintList =
                    context.getColorStateListOrNull(R.color.color_313F49)
            } else {
                binding.button.text = resources.getString(R.string.remove)
                if (ledLightOnSize > 1) {
                    binding.button.setTextColor(
                        resources.getColor(
                            R.color.color_ffffff,
                            context?.theme
                        )
                    )
                    binding.button.backgroundTintList =
                        context.getColorStateListOrNull(R.color.color_313F49)
                } else {
                    binding.button.setTextColor(
                        resources.getColor(
                            R.color.color_ffffff,
                            context?.theme
                        )
                    )
                    binding.button.backgroundTintList =
                        context.getColorStateListOrNull(R.color.color_d0d0d0)

                }
                binding.button.isEnabled = ledLightOnSize > 1
            }
        }
    }

    /**
     * Renders "on/total" in two colours; for example, 3 of 7 lights on reads "3/7".
     */
    private fun renderNumberView() {
        SpanUtils.with(binding.number)
            .append("${ledLightOnSize}")
            .setForegroundColor(resources.getColor(R.color.color_445461, context?.theme))
            .append("/${ledLightSize}")
            .setForegroundColor(resources.getColor(R.color.color_999999, context?.theme))
            .create()
    }

    /**
     * The free group is always filled. The paid group and its background start hidden and are
     * shown again only by the branch for the current mode.
     */
    private fun renderLedLight() {
        renderNumberView()
        setPlanIcon()
        val freeValueList = freeColors?.map {
            LedColorValue(
                getPatternColor(it.pattern),
                it.pattern.pattern_id,
                it.isOff,
                resources.getColor(R.color.color_979797, context?.theme),
                resources.getColor(R.color.color_445461, context?.theme)
            )
        }
        binding.freeColorGroup.setValueList(freeValueList)

        binding.paidColorGroup.visibility = View.GONE
        binding.paidColorGroupBackground.visibility = View.GONE
        // In mode 1 the paid group is shown without its background whenever paid colours exist.
        if (ledLight?.led_setting_available == 1) {
            binding.paidColorGroup.visibility =
                if (hasPaidColors) View.VISIBLE else View.GONE
            val paidValueList = paidColors?.map {
                LedColorValue(
                    getPatternColor(it.pattern),
                    it.pattern.pattern_id,
                    it.isOff,
                    resources.getColor(R.color.color_979797, context?.theme),
                    resources.getColor(R.color.color_445461, context?.theme)
                )
            }
            binding.paidColorGroup.setValueList(paidValueList)
        } else if (ledLight?.led_setting_available == 2) {
            // In mode 2 both the paid group and its background appear only with paid colours and
            // access. Otherwise they stay hidden and keep whatever list they held before.
            if (hasPaidColors && canUsePaidColors) {
                binding.paidColorGroupBackground.visibility = View.VISIBLE
                binding.paidColorGroup.visibility = View.VISIBLE
                val paidValueList = paidColors?.map {
                    LedColorValue(
                        getPatternColor(it.pattern),
                        it.pattern.pattern_id,
                        it.isOff,
                        resources.getColor(R.color.color_979797, context?.theme),
                        resources.getColor(R.color.color_445461, context?.theme)
                    )
                }
                binding.paidColorGroup.setValueList(paidValueList)
            }
        }
    }

    private fun setPlanIcon() {
        // INVISIBLE rather than GONE keeps the icon's layout space when it is hidden.
        val showPlanIcon = ledLight?.led_setting_available == 2 && canUsePaidColors
        binding.planIcon.visibility = if (showPlanIcon) View.VISIBLE else View.INVISIBLE
        if (showPlanIcon) binding.planIcon.setPlanIcon(
            device.getPlanIconUrl(firstPlanIndex),
            device.getPlanType(firstPlanIndex)
        )
    }

    private fun initListeners() {
        binding.close.onClickDebounced {
            dismissDialog()
        }

        binding.button.onClickDebounced {
            // Each change listener sets the other group's checkedIndex to -1. getOrNull therefore
            // finds a colour in at most one list, and the free list is tried first. Toggling
            // changes the LedColor in place, so the counter and button computed next already
            // reflect the new state.
            var result = freeColors?.getOrNull(binding.freeColorGroup.checkedIndex)
            if (result != null) {
                result.setOff(!result.isOff)
                binding.freeColorGroup.setOff(result.isOff)
            } else {
                result = paidColors?.getOrNull(binding.paidColorGroup.checkedIndex)
                result?.let {
                    it.setOff(!it.isOff)
                    binding.paidColorGroup.setOff(it.isOff)
                }
            }
            renderButton()
            renderNumberView()
            onButtonListener?.invoke(result?.pattern?.pattern_id)
        }

        // A null value is ignored. Any other selection clears the paid group's selection and looks
        // up the colour by pattern id.
        binding.freeColorGroup.setOnColorChanged {
            if (it == null) {
                return@setOnColorChanged
            }
            binding.paidColorGroup.checkedIndex = -1
            val result = freeColors?.find { color -> it.id == color.pattern.pattern_id }
            setSelectedColor(result)
            // Posted so the widths and the checked view are read after layout. The leading margin
            // centres both groups in the parent. For example, a parent of 1000, free 400 and paid
            // 300 give (1000 − 400 − 300) / 2 = 150.
            binding.freeColorGroup.post {
                binding.ledLightColorDescShapeView.setPositionPer(
                    getHorizontalCenterPercentage(
                        binding.freeColorGroup.checkedView,
                        (binding.ledLightColorGroup.width - binding.freeColorGroup.width - binding.paidColorGroup.width) / 2f,
                        binding.ledLightColorGroup
                    )
                )
            }
        }
        // Mirrors the free listener. The margin here adds the free group's width, so the example
        // above gives 400 + 150 = 550. This update is not posted.
        binding.paidColorGroup.setOnColorChanged {
            if (it == null) {
                return@setOnColorChanged
            }
            binding.freeColorGroup.checkedIndex = -1
            val result = paidColors?.find { color -> it.id == color.pattern.pattern_id }
            setSelectedColor(result)
            binding.ledLightColorDescShapeView.setPositionPer(
                getHorizontalCenterPercentage(
                    binding.paidColorGroup.checkedView,
                    binding.freeColorGroup.width + (binding.ledLightColorGroup.width - binding.freeColorGroup.width - binding.paidColorGroup.width) / 2f,
                    binding.ledLightColorGroup
                )
            )
        }
        // Returning true blocks the selection and opens the plan screen instead
        binding.paidColorGroup.setOnIntercept {
            // Mode 1 always allows paid colours. Mode 2 needs an active subscription or a testing
            // device. Any other mode, including a null ledLight, denies them.
            var canUsePaidColor =
                when (ledLight?.led_setting_available) {
                    1 -> true
                    2 -> {
                        device?.isSubscriptionActive() == true || device.isTesting()
                    }

                    else -> {
                        false
                    }
                }

            // Only the intercept value 1 is reported to analytics.
            if (it == 1) {
                reportPremiumClick("Settings-LED Extend")
            }

            if (!canUsePaidColor) {
                navigateToChooseYourPlan?.invoke()
            }

            !canUsePaidColor
        }
    }

    private fun setSelectedColor(value: LedColor?) {
        if (value == null) {
            return
        }
        // Returns early only when the pattern id is non-null and equals the current selection, so
        // picking the same colour again does not reload the description. A null id always goes
        // through.
        if (!(value.pattern.pattern_id == null || value.pattern.pattern_id != selectedColor?.pattern?.pattern_id)) {
            return
        }
        selectedColor = value
        value.pattern.run {
            binding.ledLightColorDesc.setHtmlClass("")
            binding.ledLightColorDesc.setHtmlText(getTextByKey(pattern_desc))
        }
        renderButton()
    }

    /**
     * plan_name is the active subscription's name when there is one. Otherwise it is the name of
     * the first plan at firstPlanIndex, or null if there is no such plan.
     */
    private fun reportPremiumClick(type: String) {
        FbAnalyzeUtils.logEvent(
            "settings_premiumClick", bundleOf(
                "membership" to if (device?.isSubscriptionActive() == true) 1 else 0,
                "SN" to device?.serialNumber,
                "plan_name" to if (device?.isSubscriptionActive() == true) device?.subscription?.showName else device?.plans?.getOrNull(
                    firstPlanIndex
                )?.showName,
                "device_name" to device?.showName,
                "type" to type
            )
        )
    }

    // Horizontal center of the view as a fraction of the target parent's width
    private fun getHorizontalCenterPercentage(
        view: View?,
        startMargin: Float = 0f,
        targetParent: View? = null
    ): Float {
        // Returns 0 when either view is missing or the parent has no width, which also avoids
        // dividing by zero. For example, margin 150, left 100, width 80 and parent 1000 give (150
        // + 100 + 40) / 1000 = 0.29.
        if (view != null && targetParent != null && targetParent.width != 0) {
            return (startMargin + view.left + view.width / 2f) / targetParent.width
        }
        return 0f
    }
}
