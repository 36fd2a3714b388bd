package com.dorrefen.foreoapp.faqcare.presentation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.model.toPlan
import com.dorrefen.foreoapp.faqcare.domain.model.toProMode
import com.dorrefen.foreoapp.faqcare.domain.model.toSleep
import com.dorrefen.foreoapp.faqcare.domain.model.toWakeUp
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanProModeLayout
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Preview of a premium device setting a plan unlocks, shown to a user without the plan: the LED
 * lights (type 1), the pro mode (2), the wake-up light (3) or the sleep light (4, narrowed by
 * setSubType). The plan is the first one the entrance offers. Subscribe closes the preview and
 * runs confirmCallback.
 */
class PremiumDeviceSettingsPreviewDialogFragment private constructor(
    private val title: String?,
    private val type: Int,
    private val device: Device?,
    private val source: String?,
    private val entranceSource: String?,
    private val themeStyle: ThemeStyle?,
    private val confirmCallback: () -> Unit,
) : BaseDialogFragment() {

    companion object {
        const val TYPE_LED = 1
        const val TYPE_PRO_MODE = 2
        const val TYPE_WAKE_UP_LIGHT = 3
        const val TYPE_SLEEP_LIGHT = 4

        fun newInstance(
            title: String?,
            type: Int,
            device: Device?,
            source: String?,
            entranceSource: String?,
            themeStyle: ThemeStyle?,
            confirmCallback: () -> Unit,
        ) = PremiumDeviceSettingsPreviewDialogFragment(
            title, type, device, source, entranceSource, themeStyle, confirmCallback
        )
    }

    private var subType: String? = null

    private var proModeLayout: PlanProModeLayout? = null

    /**
     * Narrows the sleep light preview to one of its programs.
     */
    fun setSubType(subType: String?) {
        this.subType = subType
    }

    override fun initLayoutResId(): Int = R.layout.premium_device_settings_preview_dialog_fragment

    override fun getThemeStyle(): ThemeStyle? = themeStyle

    override fun getTheme(): Int = when (themeStyle) {
        null -> AppResourceConfig.getAppResourceBottomSheetDialogStyle()
        ThemeStyle.FAQ, ThemeStyle.LELO -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Faq_BottomSheetDialog
        else -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Global_BottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title)?.text = title
        view.findViewById<View>(R.id.close)?.setSafeOnClickListener { dismissDialog() }
        view.findViewById<View>(R.id.subscribeButton)?.setSafeOnClickListener {
            dismissDialog()
            confirmCallback()
        }
        view.findViewById<FrameLayout>(R.id.previewContainer)?.let { renderPreview(it) }
    }

    private fun renderPreview(container: FrameLayout) {
        val planItem = previewPlan()
        val context = container.context
        val preview: View = when (type) {
            TYPE_LED -> PlanLedLightsLayout(context).apply {
                themeStyle = this@PremiumDeviceSettingsPreviewDialogFragment.themeStyle
                plan = planItem.toPlan
            }
            else -> PlanProModeLayout(context).apply {
                themeStyle = this@PremiumDeviceSettingsPreviewDialogFragment.themeStyle
                data = when (type) {
                    TYPE_WAKE_UP_LIGHT -> planItem.toWakeUp
                    TYPE_SLEEP_LIGHT -> planItem.toSleep(subType)
                    else -> planItem.toProMode
                }
            }.also { proModeLayout = it }
        }
        container.removeAllViews()
        container.addView(preview, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * The first plan the entrance offers for purchase, else the first plan.
     */
    private fun previewPlan(): PlanItem? {
        val index = device.planIndexOfFirst(entranceSource)
        return device?.plans?.getOrNull(index) ?: device?.plans?.firstOrNull()
    }

    override fun onDestroyView() {
        proModeLayout?.release()
        super.onDestroyView()
    }

    fun showDialog(manager: FragmentManager?, tag: String? = null) {
        if (manager == null || manager.isDestroyed || isAdded) return
        val tagName = tag ?: javaClass.simpleName
        if (manager.findFragmentByTag(tagName) == null) {
            show(manager, tagName)
        }
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) dismissAllowingStateLoss()
    }
}
