/*
 * Shows a full-screen, non-cancelable dialog after a successful subscription payment. When the
 * view is created, it sets up the window, fills in the title and description with fallbacks, wires
 * the buttons and logs a success event. The toolbar back action and the continue button both go
 * through onBackPressed. That method dismisses the dialog and broadcasts "recurly_pay_success". It
 * then lets continueBlock take over, or finishes activities according to finishFlag and
 * finishHostActivity.
 */
package com.dorrefen.foreoapp.faqcare.presentation.pay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.R as AppResourceR
import com.dorrefen.foreoasianapp.appresourcelib.base.ActivityLifecycleMonitorUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import kotlinx.android.synthetic.main.recurly_pay_success_fragment.*

class RecurlyPaySuccessFragment @JvmOverloads constructor(val device: Device? = null,
                                val source:String? = null,
                                val deviceName:String? = null,
                                val planName:String? = null,
                                val finishFlag:Boolean = false,
                                val paymentMethod:String? = null,
                                val titleText: String?=null,
                                val descriptionText:String? = null,
                                val descriptionTextKey:String? = null,
                                val finishHostActivity:Boolean = true,
                                private val themeStyle: ThemeStyle? = null,
                                val continueBlock:(()->Boolean)?=null) : BaseDialogFragment() {
    // ThemeStyle.FAQ selects the FAQ dialog style and any other non-null style selects the global
    // one. A null themeStyle falls back to AppResourceConfig's default.
    override fun getTheme(): Int {
        return themeStyle?.let {
            if (it == ThemeStyle.FAQ) {
                AppResourceR.style.AppResourceDialogFaqStyle
            } else {
                AppResourceR.style.AppResourceDialogGlobalStyle
            }
        } ?: AppResourceConfig.getAppResourceDialogStyle()
    }
    override fun initLayoutResId(): Int {
        return R.layout.recurly_pay_success_fragment
    }

    override fun getThemeStyle(): ThemeStyle? {
        return themeStyle
    }
    // The window is set up before the views are filled in, and the success event is logged last,
    // once for each view creation.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
        initView()
        setUpListeners()
        initData()
    }
    // Returns without showing if the manager is already destroyed, so no transaction is committed
    // to it.
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.isDestroyed) {
          return
        }
        super.show(fragmentManager, "RecurlyPaySuccessFragment")
    }
    private fun initWindow() {
        dialog?.window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // With zero dim, the screen behind stays undimmed while the window fills the display
            // from the top.
            it.setDimAmount(0f)
            it.setWindowAnimations(AppResourceR.style.AppResourceDialogSlideAnimator)
            it.setGravity(Gravity.TOP)
            // Status and navigation bar icons are dark on a light theme and light on a dark theme.
            StatusBarUtils.setTextDark(it, !isDarkTheme())
            it.immersive(0)
            it.navigationBar().light(!isDarkTheme())
        }
        // Turns off dialog-level cancelling, so the window closes through the handlers that call
        // onBackPressed.
        isCancelable = false
    }
    // A null field, such as SN when device is null, still goes into the bundle as a null entry.
    private fun initData() {
        val params = bundleOf(
            "source" to source,
            "payment_method" to paymentMethod,
            "plan_name" to planName,
            "device_name" to deviceName,
            "SN" to device?.serialNumber
        )
        FbAnalyzeUtils.logEvent("planSubscribe_success",params)
    }
    private fun initView() {
        setFakeStatusBarPadding(true)
        // The title falls back to the pay_success_title string when titleText is null.
        tvFaqCareIconTitle.text = titleText?:resources.getString(R.string.pay_success_title)
        // The description is chosen in this order: descriptionText, then the text that
        // FaqCareConfig returns for descriptionTextKey with _DeviceName_ and _PlanName_ filled in,
        // then pay_success_sub_title formatted with the device name and plan name. A null from the
        // key lookup also falls through to that string.
        tvFaqCareIconDesc.text = descriptionText?:(descriptionTextKey?.let {
            val map = bundleOf(
                "_DeviceName_" to deviceName,
                "_PlanName_" to planName
            )
            FaqCareConfig.getTextByKey(it,map)
        }?:resources.getString(R.string.pay_success_sub_title,deviceName,planName))
    }
    private fun setUpListeners() {
        toolbar.titleText.text = ""
        toolbar.titleText.isAllCaps = true
        toolbar.setClickListenersLeft {
            onBackPressed()
        }
        button_continue.setSafeOnClickListener {
            onBackPressed()
        }
    }
    // The dialog is dismissed and the bus event is sent before any navigation. If continueBlock
    // returns true, nothing further runs and no activity is finished. If it is null or returns
    // false, the flags decide what happens.
    override fun onBackPressed() {
        dismissDialog()
        FaqCareConfig.handle.sendCommonRxBusEvent(FaqCareConfig.handle.getCommonRxBusEvent("recurly_pay_success"))
        if (continueBlock?.invoke() == true) {
            return
        }
        // With finishFlag set, a non-null device first opens the all-device screen through the
        // handle, and then the host activity finishes. A null device only finishes the host.
        if(finishFlag) {
            device?.let {
                FaqCareConfig.handle.jumpToGlobalAllDevice(requireActivity(),it,true)
            }
            finishHostActivity()
        } else {
            // Otherwise each FaqCareNavHostActivity in the monitored list, except this fragment's
            // own activity, is finished. The own activity is finished only when finishHostActivity
            // is true.
            for (activity in ActivityLifecycleMonitorUtils.activityListSoftReference) {
                if (activity is FaqCareNavHostActivity && activity != this.activity) {
                    activity.finish()
                }
            }
            if (finishHostActivity) {
                finishHostActivity()
            }
        }
    }
    private fun finishHostActivity() {
        activity?.finish()
        // The exit animation is applied right after finish, so the host slides out to the right
        // while nothing animates in.
        activity?.overridePendingTransition(AppResourceR.anim.no_anim, AppResourceR.anim.slide_out_right)
    }
    private fun dismissDialog() {
        // Dismissing allows state loss, so a dismiss after state has been saved does not throw. It
        // runs only while the dialog is showing.
        if (dialog != null && dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }
    }
}
