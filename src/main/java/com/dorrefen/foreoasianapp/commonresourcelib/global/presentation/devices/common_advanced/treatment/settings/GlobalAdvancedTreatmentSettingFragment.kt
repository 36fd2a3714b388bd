/*
 * Shows a treatment's steps in an editable list so the user can change their values, then start or
 * apply the treatment or stop it. onViewCreated reads the arguments, hands the device, target
 * index and treatment key to the view model, looks up the treatment and then runs init. The host
 * wires in the device and the button callback through the setters. The save and stop buttons
 * report back only through onButtonClick, which also gets the do-not-show-again checkbox state. A
 * non-null currentStep marks a running treatment, which changes the button labels, shows the stop
 * button and sets the initial scroll.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.shadowlayoutlib.ShadowLayout
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter.AITreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter.GlobalTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getSpValue
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class GlobalAdvancedTreatmentSettingFragment : AppResourceBaseFragment() {
    private var resetHintDialog: PopUpFragment? = null
    private var bleDevice: CommonDevice? = null
    private var device: Device? = null
    private var treatmentKey: String? = null
    /**
     * Null means no treatment is running. Otherwise it is the step index used for the scroll
     * offset, the stop button and the "apply" action.
     */
    private var currentStep: Int? = null
    private var targetIndex: String? = null
    private var source: String? = null
    /**
     * Controls whether the do-not-show-again row is visible and, outside the global type, picks
     * the background colour.
     */
    private var isFullScreen: Boolean = false
    private var viewModel: GlobalAdvancedTreatmentSettingViewModel? = null
    private var treatment: Treatment? = null
    private var stepAdapter: BaseTreatmentStepSettingAdapter? = null
    /**
     * Receives the click state and whether the do-not-show-again box is checked. While it is null,
     * the save and stop clicks have no visible effect beyond saving.
     */
    private var onButtonClick: ((ButtonClickState, Boolean) -> Unit)? = null

    override fun initLayoutResId() = R.layout.global_advanced_treatment_settings_fragment
    override fun onLoginCallback(loginSuccess: Boolean) {

    }

    override fun getThemeResId(): Int {
        return if (CommonLibConfig.isGlobalType()) {
            R.style.Global_Theme_Dorrefen4YouLight
        } else {
            R.style.Global_Theme_FAQ
        }
    }

    override val isShowFakeStatusBar: Boolean get() {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[GlobalAdvancedTreatmentSettingViewModel::class.java]
        // With no arguments the method returns right after creating the view model, so init never
        // runs and no adapter or listeners are set up.
        val args = arguments ?: return
        device = args.getSerializable("device") as? Device
        treatmentKey = args.getString("treatmentKey")
        targetIndex = args.getString("targetIndex")
        source = args.getString("source")
        // Read through get with a safe cast, so a value stored as anything other than an Int
        // becomes null and counts as not running.
        currentStep = args.get("currentStep") as? Int
        isFullScreen = args.getBoolean("isFullScreen", false)
        val viewModel = viewModel ?: return
        viewModel.init(device, targetIndex, treatmentKey)
        // The lookup happens only after init has received the device, index and key read above.
        treatment = viewModel.findTreatment()
        init()
    }

    fun getBleDevice(): CommonDevice? {
        return bleDevice
    }

    fun setBleDevice(value: CommonDevice?) {
        bleDevice = value
    }

    fun getOnButtonClick(): ((ButtonClickState, Boolean) -> Unit)? {
        return onButtonClick
    }

    fun setOnButtonClick(value: ((ButtonClickState, Boolean) -> Unit)?) {
        onButtonClick = value
    }

    override fun onDestroyView() {
        // stepAdapter is a field that outlives the view, so the list is detached from it before
        // the view is torn down.
        requireView().findViewById<RecyclerView>(R.id.rv_treatment_list)?.adapter = null
        super.onDestroyView()
    }

    /**
     * initAdapter must run before initView, because initView attaches stepAdapter to the
     * RecyclerView. Listeners are set last, once the views are configured.
     */
    private fun init() {
        setThemeStyle()
        initAdapter()
        initView()
        setListener()
    }

    private fun setThemeStyle() {
        if (!CommonLibConfig.isGlobalType()) {
            // Outside the global type the reset button loses its padding and shadow.
            requireView().findViewById<ShadowLayout>(R.id.resetLayout)!!.setPadding(0, 0, 0, 0)
            requireView().findViewById<ShadowLayout>(R.id.resetLayout)!!.setShadowMaxLength(0f)
            if (isFullScreen) {
                requireView().findViewById<LinearLayout>(R.id.unlock_view)!!.setBackgroundColor(resources.getColor(R.color.black))
            } else {
                requireView().findViewById<LinearLayout>(R.id.unlock_view)!!.setBackgroundColor(resources.getColor(R.color.color_202020))
            }


            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting)!!
                .setTextColor(resources.getColor(R.color.font_golden))
            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting)!!
                .backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_303030))
        }
    }

    /**
     * Both getters are re-evaluated on every access and are called on a possibly null device.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("premium treatment mode")

    private val planIndexOfFirst: Int
        get() = device.planIndexOfFirst("device premium settings")

    private fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.clDoNotShowAgainLayout).setVisible(isFullScreen)


        // The flag is stored per treatment, under the fixed prefix followed by treatmentKey (for
        // example key "A1" gives "start_not_show_again_settingsA1"). A missing value leaves the
        // box unchecked.
        val hideAgainBoo = getSpValue(
            "start_not_show_again_settings",
            key = "${"start_not_show_again_settings"}${treatmentKey}",
            default = false
        ) as Boolean?
        requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain)!!.isChecked = hideAgainBoo ?: false
        requireView().findViewById<ConstraintLayout>(R.id.clDoNotShowAgainLayout).setVisible(isFullScreen)

        requireView().findViewById<RecyclerView>(R.id.rv_treatment_list)?.apply {
            // Nested scrolling is off and the layout manager refuses vertical scrolling, so every
            // row is laid out inside the NestedScrollView, which does the scrolling.
            isNestedScrollingEnabled = false
            // With no item animator, notifyDataSetChanged after a reset redraws rows without
            // change animations.
            this.itemAnimator = null
            val linearLayoutManager = object : LinearLayoutManager(context) {
                // Scrolling is left to the enclosing NestedScrollView
                override fun canScrollVertically(): Boolean = false
            }
            layoutManager = linearLayoutManager
            adapter = stepAdapter
        }
        requireView().findViewById<NestedScrollView>(R.id.scroll_view)?.apply {
            // Posting waits for layout so the target offset exists. The offset is currentStep
            // times a fixed row height: step 2 in the FAQ type gives 2 × 130 dp. Null scrolls to
            // 0, and the scroll takes 500 ms.
            post {
                smoothScrollTo(
                    0,
                    (currentStep ?: 0) *
                            (if (CommonLibConfig.isFaqType()) {
                                DensityUtils.dp2px(130)
                            } else {
                                DensityUtils.dp2px(140)
                            }),
                    500
                )
            }
        }
        // A running treatment gets a visible stop button and a save-and-apply label. Otherwise
        // only the start label is shown.
        if (currentStep != null) {
            requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting).setVisible(true)
            requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting)!!.text = context?.getString(R.string.stop_button)
            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting)!!.text =
                context?.getString(R.string.treatment_setting_save_apply)
        } else {
            requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting).setVisible(false)
            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting)!!.text =
                context?.getString(R.string.treatment_setting_start)
        }
        // The plan icon is added when a subscription is active, or when subscriptions are
        // supported and the purchase entrance is shown. The same planIndexOfFirst picks both the
        // icon URL and the plan type.
        if (device?.isSubscriptionActive == true
            || (device?.isSupportSubscription == true && showPlanPurchaseEntrance)) {
            // Add plan
            val planUrl = device.getPlanIconUrl(this.planIndexOfFirst)
            val icon = FaqCareConfig.getPlanIconResId(device.getPlanType(this.planIndexOfFirst))
            requireView().findViewById<AppCompatTextView>(R.id.tv_settings_title)!!.textAppendImage(
                requireView().findViewById<AppCompatTextView>(R.id.tv_settings_title)!!.text.toString(),
                icon,
                planUrl,
                18,
                18,
                true
            )
        }
        // The title is hidden only for the "dorrefen_app_china" group version, even after the icon
        // was appended.
        requireView().findViewById<AppCompatTextView>(R.id.tv_settings_title)
            .setVisible(!(CommonLibConfig.groupVersion.value == "dorrefen_app_china"))
    }

    private fun setListener() {
        requireView().findViewById<TextView>(R.id.tv_apply_reset)!!.setSafeOnClickListener {
            showResetHintDialog()
        }
        // On save, the adapter's edited list becomes the treatment's steps and is passed to the
        // view model before the host is told. The action is "start" when no step is running and
        // "apply" otherwise. If treatment is null, no steps are written and null is passed on.
        requireView().findViewById<TextView>(R.id.btn_save_treatment_setting)?.setSafeOnClickListener {
            treatment?.steps = stepAdapter?.data
            viewModel?.saveStepsCommandValue(treatment)
            onButtonClick?.invoke(
                ButtonClickState.Start(if (currentStep == null) "start" else "apply", treatment),
                requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain)!!.isChecked
            )
        }
        // Stop sends Close(true) along with the checkbox state and does not save the edited steps.
        requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting)?.setSafeOnClickListener {
            onButtonClick?.invoke(
                ButtonClickState.Close(true),
                requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain)!!.isChecked
            )
        }
    }

    private fun initAdapter() {
        // The AI adapter is used only when advancedList exists and is non-empty. A null or empty
        // list falls back to the global adapter. Both adapters receive treatment?.copy() rather
        // than treatment itself. isTelinkVersion defaults to true without a view model. isFaq100
        // is true only for the FAQ type with a FAQ1-series device, and a null device gives false.
        stepAdapter = treatment?.advancedList?.let {
            if (it.isEmpty()) {
                GlobalTreatmentStepSettingAdapter(
                    treatment?.copy(),
                    currentStep,
                    viewModel?.isTelinkVersion ?: true,
                    isFaq100 = CommonLibConfig.isFaqType() && device?.isFAQ1Series ?: false,
                    onValueChange = { reportChangeValue() },
                    eventNameCallback = { type -> firebaseEvent(type, bundleOf("source" to source, "device_name" to device?.showName)) }
                )
            } else {
                AITreatmentStepSettingAdapter(treatment?.copy(), currentStep, viewModel?.softwareVision,
                    onValueChange = { reportChangeValue() },
                    eventNameCallback = { type -> firebaseEvent(type, bundleOf("source" to source, "device_name" to device?.showName)) }
                )
            }
        } ?: GlobalTreatmentStepSettingAdapter(
            treatment?.copy(),
            currentStep,
            viewModel?.isTelinkVersion ?: true,
            isFaq100 = CommonLibConfig.isFaqType() && device?.isFAQ1Series ?: false,
            onValueChange = { reportChangeValue() },
            eventNameCallback = { type -> firebaseEvent(type, bundleOf("source" to source, "device_name" to device?.showName)) }
        )
    }


    // Asks before resetting all step values to their defaults
    private fun showResetHintDialog() {
        context?.let {
            // Skipped when there is no context. The dialog reports its button through
            // resetHintDialogButtonClick and is shown in the child fragment manager.
            resetHintDialog = PopUpFragment.newInstance(::resetHintDialogButtonClick)
            resetHintDialog?.line = false
            resetHintDialog?.message = it.getString(R.string.treatment_setting_apply_show_message)
            resetHintDialog?.addButton1("positive", it.getString(R.string.confirm))
            resetHintDialog?.addButton3("cancel", it.getString(R.string.video_tutorial_permission_negative_button))
            resetHintDialog?.isCancelable = true
            resetHintDialog?.show(childFragmentManager, PopUpFragment::class.simpleName)
        }
    }

    /**
     * The dialog is always dismissed first. Only "positive" resets each step's motor, ems and rf
     * execute to its defaultValue, skipping any that are null. This changes only the adapter's
     * data; nothing is saved until the save button is pressed.
     */
    private fun resetHintDialogButtonClick(dialog: DialogFragment, action: String) {
        dialog.dismissAllowingStateLoss()
        when (action) {
            "positive" -> {
                (stepAdapter?.data)?.forEach { it ->
                    it.motor?.apply { execute = it.motor?.defaultValue }
                    it.ems?.apply { execute = it.ems?.defaultValue }
                    it.rf?.apply { execute = it.rf?.defaultValue }
                }
                // Every row is redrawn, because any step may have changed.
                stepAdapter?.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    private fun firebaseEvent(
        eventName: String,
        bundle: Bundle
    ) {
        // Used by the adapters' eventNameCallback, with each event tagged by source and device
        // name.
        FbAnalyzeUtils.logEvent(eventName, bundle)
    }

    private fun reportChangeValue() {
        // membership is 1 only when the device has an active subscription. A null device or
        // inactive subscription gives 0.
        FbAnalyzeUtils.logEvent("treatmentSettings_changeValue", bundleOf(
            "membership" to if (device?.isSubscriptionActive == true) 1 else 0,
            "source" to source,
        ))
    }

}
