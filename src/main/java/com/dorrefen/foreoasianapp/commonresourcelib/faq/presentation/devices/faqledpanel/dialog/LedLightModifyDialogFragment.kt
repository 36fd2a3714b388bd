/*
 * Shows a bottom sheet where the user switches LED colour patterns on or off, with free patterns
 * in one colour group and paid patterns in a second group. Whether the paid group is shown depends
 * on the light's led_setting_available value and on the device's subscription state. After the
 * view is created, listeners are attached and renderLedLight fills both groups; picking a colour
 * sets selectedPattern, which updates the description text and the action button. The button flips
 * isOff directly on the pattern objects the caller passed in, then redraws the count and button
 * and calls onButtonListener. A device-list observer copies fresh subscription data onto the held
 * device and redraws without losing either selection.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.dialog

import android.graphics.Color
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
import com.dorrefen.foreoasianapp.appresourcelib.utils.SpanUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.LedLightModifyDialogFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.settings.LedLightPattern
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.DeviceResourceBaseViewBindingBottomSheetDialogFragment

/**
 * led灯光修改RB
 */
class LedLightModifyDialogFragment @JvmOverloads constructor(
    private val device: Device? = null,
    private val ledLight: Led? = null,
    private val entranceSource: String? = null,
    private val freePatterns: List<LedLightPattern>? = null,
    private val paidPatterns: List<LedLightPattern>? = null
) : DeviceResourceBaseViewBindingBottomSheetDialogFragment<LedLightModifyDialogFragmentBinding>() {

    /**
     * Both getters re-read the device on every access, so they follow the subscription fields that
     * the device-list observer overwrites.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance(entranceSource)

    private val planIndexOfFirst: Int
        get() = device.planIndexOfFirst(entranceSource)

    /**
     * Counts every pattern the user may reach. Mode 1 counts free and paid; mode 2 counts paid too
     * only if the device has an active or testing plan, or a purchase entrance is shown and
     * subscriptions are supported; any other value, including null, counts free only. Example: 4
     * free, 3 paid, mode 2, no plan and no entrance gives 4.
     */
    private val ledLightSize: Int
        get() {
            return when (ledLight?.led_setting_available) {
                1 -> {
                    (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
                }

                2 -> {
                    val hasAvailablePlan = (device?.isSubscriptionActive ?: false)
                            || device.isTesting()
                    val canPurchasePlan = showPlanPurchaseEntrance
                            && (device?.isSupportSubscription ?: false)
                    if (hasAvailablePlan || canPurchasePlan) {
                        (freePatterns?.size ?: 0) + (paidPatterns?.size ?: 0)
                    } else {
                        freePatterns?.size ?: 0
                    }
                }

                else -> {
                    freePatterns?.size ?: 0
                }
            }
        }

    /**
     * Uses the same mode rules as ledLightSize but counts only patterns whose isOff is false;
     * renderButton and renderNumberView both read it.
     */
    private val ledLightOnSize: Int
        get() {
            return when (ledLight?.led_setting_available) {
                1 -> {
                    (freePatterns?.count { !it.isOff } ?: 0) + (paidPatterns?.count { !it.isOff } ?: 0)
                }

                2 -> {
                    val hasAvailablePlan = (device?.isSubscriptionActive ?: false)
                            || device.isTesting()
                    val canPurchasePlan = showPlanPurchaseEntrance
                            && (device?.isSupportSubscription ?: false)
                    if (hasAvailablePlan || canPurchasePlan) {
                        (freePatterns?.count { !it.isOff } ?: 0) + (paidPatterns?.count { !it.isOff } ?: 0)
                    } else {
                        freePatterns?.count { !it.isOff } ?: 0
                    }
                }

                else -> {
                    freePatterns?.count { !it.isOff } ?: 0
                }
            }
        }

    /**
     * The setter ignores null, and it returns early when the new pattern has the same non-null
     * pattern_id as the current one, so reselecting does not redraw. A pattern with a null id
     * always replaces the current value. The setter writes to binding, so it is only usable once
     * the view exists.
     */
    private var selectedPattern: LedLightPattern? = null
        set(value) {
            value ?: return
            val pattern = value.pattern
            if (pattern.pattern_id != null) {
                if (pattern.pattern_id == field?.pattern?.pattern_id) return
            }
            field = value
            // The class is cleared before the description text is set from the pattern's localized
            // key.
            binding.ledLightColorDesc.setHtmlClass("")
            binding.ledLightColorDesc.setHtmlText(getTextByKey(pattern.pattern_desc))
            renderButton()
        }

    /**
     * Host callbacks: the first opens plan selection from the paid-group intercept, and the second
     * fires after each toggle and after each device-list refresh.
     */
    var navigateToChooseYourPlan: (() -> Unit)? = null
    var onButtonListener: (() -> Unit)? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LedLightModifyDialogFragmentBinding {
        return LedLightModifyDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initViews assigns the first checked index, so any change
        // callback raised by that assignment is already in place.
        initListeners()
        initViews()

        // 监听设备列表更新
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { list ->
            val userDevice = list?.find { it.serialNumber == device?.serialNumber } ?: return@observe
            // These fields are copied onto the held device instance so that every mode check in
            // this class sees the refreshed plan state.
            device?.isSubscription = userDevice.isSubscription
            device?.subscription = userDevice.subscription
            device?.plans = userDevice.plans
            // renderLedLight resets both value lists, so both checked indexes are saved first and
            // restored after.
            val index = binding.freeColorGroup.checkedIndex
            val paidIndex = binding.paidColorGroup.checkedIndex
            // Redrawing may show or hide the paid group, for example when a subscription has just
            // become active.
            renderLedLight()
            binding.freeColorGroup.checkedIndex = index
            binding.paidColorGroup.checkedIndex = paidIndex
            // The host is notified after the refresh, just as it is after a toggle.
            onButtonListener?.invoke()
        }
    }

    private fun initViews() {
        renderLedLight()
        // Starts with the first free colour selected.
        binding.freeColorGroup.checkedIndex = 0
    }

    /**
     * An off pattern shows Add and is always enabled. An on pattern shows Remove, which is enabled
     * only while more than one pattern is on, so the last lit pattern cannot be removed. Example:
     * with ledLightOnSize 1, the button is disabled and grey.
     */
    private fun renderButton() {
        selectedPattern ?: return
        if (selectedPattern!!.isOff) { // 添加
            binding.button.isEnabled = true
            binding.button.text = resources.getString(R.string.add)
            binding.button.setTextColor(resources.getColor(R.color.font_golden))
        } else { // 移除
            binding.button.text = resources.getString(R.string.remove)
            if (ledLightOnSize > 1) {
                binding.button.setTextColor(resources.getColor(R.color.font_golden))
            } else {
                binding.button.setTextColor(resources.getColor(R.color.color_666666))
            }
            binding.button.isEnabled = 1 < ledLightOnSize
        }
    }

    /**
     * Draws the text "on/total", for example "3/7", with the on count in the theme colour and the
     * total in grey.
     */
    private fun renderNumberView() {
        val onColor = if (CommonLibConfig.isGlobalType()) R.color.color_445461 else R.color.color_f7f0d6
        SpanUtils.with(binding.number)
            .append(ledLightOnSize.toString())
            .setForegroundColor(resources.getColor(onColor))
            .append("/$ledLightSize")
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .create()
    }

    /**
     * Rebuilds both colour groups from the current pattern lists. Because setValueList replaces
     * each group's values, callers that need to keep a selection must save and restore
     * checkedIndex around this call.
     */
    private fun renderLedLight() {
        renderNumberView()

        val ledOuterColor: String
        val ledInnerColor: String
        // The global theme and the other theme use different ring colours, which are passed to
        // every LedColorValue as the inner and outer colours.
        if (CommonLibConfig.isGlobalType()) {
            ledOuterColor = "#445461"
            ledInnerColor = "#979797"
        } else {
            ledOuterColor = "#f7f0d6"
            ledInnerColor = "#565656"
        }

        setPlanIcon()

        // free color
        binding.freeColorGroup.setValueList(freePatterns?.map {
            LedColorValue(it.pattern.getPatternColor(), it.pattern.pattern_id, it.isOff, Color.parseColor(ledInnerColor), Color.parseColor(ledOuterColor))
        })

        // paid color
        binding.paidColorGroup.visibility = View.GONE
        binding.paidColorGroupBackground.visibility = View.GONE
        // The paid group is hidden first and then shown only as the mode allows. Mode 1 shows it
        // without its background, mode 2 shows it with its background under the same plan
        // condition as the counters, and other values leave it hidden.
        when (ledLight?.led_setting_available) {
            1 -> {
                binding.paidColorGroup.visibility = View.VISIBLE
                binding.paidColorGroup.setValueList(paidPatterns?.map {
                    LedColorValue(it.pattern.getPatternColor(), it.pattern.pattern_id, it.isOff, Color.parseColor(ledInnerColor), Color.parseColor(ledOuterColor))
                })
            }

            2 -> {
                val hasAvailablePlan = (device?.isSubscriptionActive ?: false)
                        || device.isTesting()
                val canPurchasePlan = showPlanPurchaseEntrance && (device?.isSupportSubscription ?: false)
                if (hasAvailablePlan || canPurchasePlan) {
                    binding.paidColorGroupBackground.visibility = View.VISIBLE
                    binding.paidColorGroup.visibility = View.VISIBLE
                    binding.paidColorGroup.setValueList(paidPatterns?.map {
                        LedColorValue(it.pattern.getPatternColor(),
                            it.pattern.pattern_id,
                            it.isOff,
                            Color.parseColor(ledInnerColor),
                            Color.parseColor(ledOuterColor)
                        )
                    })
                }
            }
        }
    }

    /**
     * The plan icon appears only in mode 2 under the same plan condition that reveals the paid
     * group. INVISIBLE, rather than GONE, keeps its space in the layout.
     */
    private fun setPlanIcon() {
        val hasPlanIcon = ledLight?.led_setting_available == 2
                && (((device?.isSubscriptionActive ?: false) || device.isTesting())
                    || (showPlanPurchaseEntrance && (device?.isSupportSubscription ?: false)))
        binding.planIcon.visibility = if (hasPlanIcon) View.VISIBLE else View.INVISIBLE
        if (hasPlanIcon) {
            binding.planIcon.setPlanIcon(device.getPlanIconUrl(planIndexOfFirst), device.getPlanType(planIndexOfFirst))
        }
    }

    private fun initListeners() {
        binding.close.onClickDebounced { dismissDialog() }

        // The free group is tried first. When a paid colour is selected, the free checked index is
        // -1, getOrNull returns null, and the toggle falls through to the paid pattern at the paid
        // index.
        binding.button.onClickDebounced {
            val freePattern = freePatterns?.getOrNull(binding.freeColorGroup.checkedIndex)
            if (freePattern != null) {
                freePattern.isOff = !freePattern.isOff
                binding.freeColorGroup.setOff(freePattern.isOff)
            } else {
                paidPatterns?.getOrNull(binding.paidColorGroup.checkedIndex)?.let { paidPattern ->
                    paidPattern.isOff = !paidPattern.isOff
                    binding.paidColorGroup.setOff(paidPattern.isOff)
                }
            }

            // Toggling changes ledLightOnSize, so the button state and the count are both redrawn.
            renderButton()
            renderNumberView()

            onButtonListener?.invoke()
        }

        // Selecting a free colour clears the paid selection, so only one group holds a checked
        // index. The pattern is matched by pattern_id, and if no id matches, selectedPattern
        // receives null and keeps its value.
        binding.freeColorGroup.setOnColorChanged {
            if (it != null) {
                binding.paidColorGroup.checkedIndex = -1
                selectedPattern = freePatterns?.find { p -> it.id == p.pattern.pattern_id }

                // The pointer is positioned after layout so that the widths are measured. The
                // margin is half of the width the two groups leave unused. Example: parent 1000,
                // free 400 and paid 300 give a margin of 150; a checked view at left 40 with width
                // 40 centres at 210, which is 0.21.
                binding.freeColorGroup.post {
                    val margin = (binding.ledLightColorGroup.width -
                            binding.freeColorGroup.width -
                            binding.paidColorGroup.width) / 2f
                    binding.ledLightColorDescShapeView.setPositionPer(
                        getHorizontalCenterPercentage(
                            binding.freeColorGroup.checkedView,
                            margin,
                            binding.ledLightColorGroup
                        )
                    )
                }
            }
        }

        binding.paidColorGroup.setOnColorChanged {
            if (it != null) {
                binding.freeColorGroup.checkedIndex = -1
                selectedPattern = paidPatterns?.find { p -> it.id == p.pattern.pattern_id }

                // For the paid group, the free group's width is added to the same half-margin
                // because the paid views sit after the free group.
                binding.ledLightColorDescShapeView.setPositionPer(
                    getHorizontalCenterPercentage(
                        binding.paidColorGroup.checkedView,
                        binding.freeColorGroup.width +
                                ((binding.ledLightColorGroup.width -
                                        binding.freeColorGroup.width -
                                        binding.paidColorGroup.width) / 2f),
                        binding.ledLightColorGroup
                    )
                )
            }
        }

        // Returns true when the user has no plan permission, after asking the host to open plan
        // selection. Mode 1 always allows access, mode 2 needs an active or testing plan, and
        // other values deny access. A value of 1 also logs a premium-click event.
        binding.paidColorGroup.setOnIntercept {
            val hasPermission = when (ledLight?.led_setting_available) {
                1 -> true
                2 -> (device?.isSubscriptionActive ?: false) || device.isTesting()
                else -> false
            }
            if (it == 1) {
                reportPremiumClick("Settings-LED Extend")
            }
            if (!hasPermission) {
                navigateToChooseYourPlan?.invoke()
            }
            hasPermission.not()
        }
    }

    private fun reportPremiumClick(type: String) {
        // Membership is 1 only when the subscription is active, and 0 otherwise, including when
        // there is no device.
        val membership = if (device?.isSubscriptionActive != null && device.isSubscriptionActive) 1 else 0
        FbAnalyzeUtils.logEvent("settings_premiumClick", bundleOf(
            "membership" to membership,
            "SN" to device?.serialNumber,
            "plan_name" to if (device?.isSubscriptionActive == true) {
                // For an active member the plan name comes from the current subscription;
                // otherwise it comes from the plan at planIndexOfFirst, or null if there is no
                // plan at that index.
                device.subscription?.showName
            } else {
                device?.plans?.getOrNull(planIndexOfFirst)?.showName
            },
            "device_name" to device?.showName,
            "type" to type
        ))
    }

    /**
     * 获取view在父容器中的水平中心位置百分比
     * @param view 目标view
     * @param startMargin 起始边距（默认0）
     * @param targetParent target的父容器
     * @return 中心位置百分比(0.0~1.0)，若无法计算返回0f
     */
    private fun getHorizontalCenterPercentage(
        view: View?,
        startMargin: Float = 0f,
        targetParent: View? = null
    ): Float {
        // 基础空值检查
        if (view == null || targetParent == null || targetParent.width == 0) {
            // A zero parent width would divide by zero, so 0f is returned instead.
            return 0f
        }
        // 计算中心位置
        val viewCenterPosition = startMargin + view.left + view.width / 2f
        // 返回百分比
        return viewCenterPosition / targetParent.width
    }

    companion object {
        /**
         * Forwards every argument unchanged to the constructor; device, ledLight and
         * entranceSource default to null, but both pattern lists must be passed.
         */
        fun newInstance(
            device: Device? = null,
            ledLight: Led? = null,
            entranceSource: String? = null,
            freePatterns: List<LedLightPattern>?,
            paidPatterns: List<LedLightPattern>?
        ): LedLightModifyDialogFragment {
            return LedLightModifyDialogFragment(
                device = device,
                ledLight = ledLight,
                entranceSource = entranceSource,
                freePatterns = freePatterns,
                paidPatterns = paidPatterns
            )
        }
    }
}
