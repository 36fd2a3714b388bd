package com.dorrefen.foreoapp.faqcare.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ChoosePlanCardView
import com.dorrefen.foreoapp.faqcare.customview.FaqCareToolbar
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.setSafeOnClickListener

class FaqCareOrderFragment : AppResourceBaseFragment() {

    private var treatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null
    private var previewTreatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null

    private var fromAdvancedSetting: Boolean = false
    private var isProMode: Boolean = false

    var toolbarBackClick: ((finish: Boolean) -> Unit)? = null
    private var popUpFragment: PopUpFragment? = null

    private lateinit var mViewModelGlobal: FaqCareOrderViewModel

    private fun setUpListeners() {
        val btnContinue = requireView().findViewById<TextView>(R.id.button_continue)
        btnContinue.setSafeOnClickListener {
            // A null plan index falls back to the first plan. If the device has no plans, plan is
            // null and the events log a null plan name.
            val plan = getArgs().device.plans?.get(mViewModelGlobal.planIndex.value ?: 0)
            // Advanced-setting and pro-mode entries both log the subscribe event. Only the plain
            // plan-detail flow logs the continue event with its source.
            if (fromAdvancedSetting) {
                logEventPlanDetailSubscribeClick(plan?.showName)
            } else if (isProMode){
                logEventPlanDetailSubscribeClick(plan?.showName)
            } else {
                logEventPlanDetailContinueClick(
                    getArgs().source,
                    plan?.showName,
                    getArgs().device.showName
                )
            }


            // The full-screen loading is shown before the account lookup starts, so the screen is
            // blocked while the request runs.
            showFullScreenLoading()
            mViewModelGlobal.getRecurlyAccountInfo()
        }

        val tvContactUs = requireView().findViewById<TextView>(R.id.tvContactUs)
        tvContactUs.setSafeOnClickListener {
            FaqCareConfig.handle.toContactUs(requireActivity())
            FbAnalyzeUtils.logEvent("contactSupport_click",
                Pair("source", "FAQ Care plan detail bottom"))
        }

        // Close passes true to toolbarBackClick and back passes false. Without a callback, both
        // fall back to onBackPressed.
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setCloseListener {
            if (toolbarBackClick != null) toolbarBackClick?.invoke(true)
            else onBackPressed()
        }
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setOnBackListener {
            if (toolbarBackClick != null) toolbarBackClick?.invoke(false)
            else onBackPressed()
        }

        // Only pro mode wires the outside-touch dismissal and the preview plan card's click
        // listener.
        if (isProMode) {
            requireView().findViewById<View>(R.id.touch_outside).setSafeOnClickListener {
                onBackPressed()
            }
            requireView().findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView).setPlanClickListener(choosePlanOnClickListener)
        }
    }


    override fun onDestroyView() {
        // This dismisses allowing state loss, so it does not throw if the state has already been
        // saved when the view is torn down.
        popUpFragment?.dismissAllowingStateLoss()

        // Both settings views are told they are hidden before the base class destroys the view.
        treatmentStepSettingsView?.onViewVisible(false)
        previewTreatmentStepSettingsView?.onViewVisible(false)
        super.onDestroyView()
    }


    private fun openWebViewFragment(link: String, title: String? = null) {
        // The ".pdf" suffix is matched ignoring case, so ".PDF" also opens the in-app reader
        // dialog. Any other link opens the web view activity.
        if (link.endsWith(".pdf",true)){
            PdfReadFragment().apply {
                arguments = PdfReadFragment.createBundle(title, link, getThemeStyle())
            }.show(childFragmentManager,"PdfReadActivity")
        } else{
            AppResourceWebViewActivity.start(requireContext(), title, link,false, themeStyle = getThemeStyle())
        }
    }


    private fun showMessage(title: String, msg: String) {
        // The reference is kept so onDestroyView can dismiss the dialog. Each call replaces the
        // previous reference.
        popUpFragment = PopUpFragment.newInstance(this::showErrorDialogButtonOKClick).apply {
            dialogBasic(title, msg)
        }
        popUpFragment?.show(childFragmentManager,"PopUpFragment")
    }

    private fun showErrorDialogButtonOKClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
    }



    override fun onLoginCallback(loginSuccess: Boolean) {
//        this is callback of AppResourceBaseFragment login
    }

    private fun logEventPlanDetailDisplay(source:String?, planName: String?,deviceName: String?){
//        FAQ Care Plan detail display埋点
//        Event Name：planDetail_display
//        参数：source   plan_name   device_name
        FbAnalyzeUtils.logEvent(
            "planDetail_display",
            Pair.create("source", source),
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }

    internal fun logEventPlanDetailTreamentClick(source:String?, planName: String?, deviceName: String?){
//        FAQ Care treament功能列表点击 埋点
//        Event Name ：planDetail_treament_click
//        参数 ：source  plan_name    device_name
        FbAnalyzeUtils.logEvent(
            "planDetail_treament_click",
            Pair.create("source", source),
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }

    internal fun logEventPlanDetailContinueClick(source:String?, planName: String?, deviceName: String?){
//        FAQ Care continue按钮点击 埋点
//        Event Name :planDetail_continue_click
//        参数 ：source  plan_name  device_name
        FbAnalyzeUtils.logEvent(
            "planDetail_continue_click",
            Pair.create("source", source),
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }


    private fun logEventPlanDetailSubscribeClick(planName: String? = null) {
        // Event name precedence: a name from getEventArgs wins. Otherwise pro mode maps the target
        // index, and the non-pro case uses the advanced-setting name.
        val eventName = getEventArgs()?.eventName ?: if (isProMode) {
            when (getTargetIndex()) {
                "page_settings_Luna4Hair" ->  "settings_smartControl_subscribeClick"
                "page_settings_faq300" -> "settings_smartControl_subscribeClick"
                else -> "peach2SettingsPro_subscribeClick"
            }
        }
        else "treatmentAdvancedSetting_subscribeClick"


        val eventArgs = Bundle().apply {
            putString("device_name", getArgs().device.showName)
            putString("SN", getArgs().device.serialNumber)
            putString("plan_name", planName)
        }.apply {
            // Caller params are written after the defaults, so a matching key overrides them. For
            // example, params {"plan_name" -> "A"} replaces the plan name passed in.
            getEventArgs()?.params?.forEach { entry ->
                putString(entry.key, entry.value)
            }
        }
        FbAnalyzeUtils.logEvent(
            eventName,
            eventArgs
        )


    }

    private fun logEventPlanDetailEnter() {
        FbAnalyzeUtils.logEvent(
            "treatmentAdvancedSetting_enterPlanDetail",
            Bundle().apply {
                putString("device_name", getArgs().device.showName)
                putString("SN", getArgs().device.serialNumber)
            })
    }

    /**
     * Without a bundle, the event is logged with an empty one.
     */
    private fun firebaseLogEvent(eventName: String, bundle: Bundle = Bundle()) =
        FbAnalyzeUtils.logEvent(eventName, bundle)


    override fun isShowFakeStatusBar(): Boolean {
        return false
    }

    companion object
}
