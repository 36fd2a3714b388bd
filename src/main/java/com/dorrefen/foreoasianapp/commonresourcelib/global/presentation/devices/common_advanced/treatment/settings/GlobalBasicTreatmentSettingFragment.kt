/*
 * Shows and saves the basic settings of one treatment. The fragment reads the device, the
 * treatment key, the action type, the source, the current step and the full-screen flag from its
 * arguments. It then asks the view model to find the treatment, and only inside that callback does
 * it style the view, fill it and wire its buttons. The adapter keeps the edited row values in its
 * bean. On save, a coroutine passes that bean through the view model to build the treatment it
 * reports through onButtonClick. Whether currentStep is set decides the button labels, whether the
 * stop button shows, and whether save reports "start" or "apply".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.treatment.BasicTreatmentStatusBean
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getSpValue
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.launch

class GlobalBasicTreatmentSettingFragment : BaseFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.fragment_global_common_basic_treatment
    }

    var viewModel: GlobalBasicTreatmentSettingViewModel? = null

    internal var device: Device? = null
    private var treatmentKey: String? = null
    private var targetIndex: String? = null
    private var source: String? = null
    /**
     * Any value of currentStep counts the same way, because only null versus non-null is checked,
     * both in initView and in saveTreatmentSetting.
     */
    var currentStep: Int? = null
    var basicTreatmentAdapter: BasicTreatmentAdapter? = null
    /**
     * The host sets this callback. It gets the click state and the "do not show again" checkbox
     * value. If it is null, both buttons do nothing visible.
     */
    var onButtonClick: ((ButtonClickState, Boolean) -> Unit)? = null // 添加回调
    private var isFullScreen = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this,viewModelFactory).get(GlobalBasicTreatmentSettingViewModel::class.java)

        // With no arguments the method returns before findTreatment, so the view is never filled
        // and no listener is set.
        arguments?.let {
            device = it.getSerializable("device") as? Device
            treatmentKey = it.getString("treatmentKey","")
            targetIndex = it.getString("actionType","")
            source = it.getString("source")
            // The value is read with get and a safe cast, so a stored value that is not an Int
            // becomes null and the fragment acts as if no step is current.
            currentStep = it.get("currentStep") as? Int
            isFullScreen = it.getBoolean("isFullScreen",false)
        } ?: run {
            return
        }

        // The view setup runs only in this callback. Each step calls requireView, so the
        // fragment's view must still exist when the callback fires.
        viewModel?.findTreatment(device, targetIndex, treatmentKey) { it ->
            setThemeStyle()

            initView(it)

            setListener(it)
        }
    }

    private fun setThemeStyle() {
        // The colours change only when the config is not the global type. With the global type the
        // layout's own colours stay.
        if ( !CommonLibConfig.isGlobalType() ) {
            if (isFullScreen) {
                requireView().findViewById<LinearLayout>(R.id.unlock_view)
                    .setBackgroundColor(resources.getColor(R.color.black))
            }else {
                requireView().findViewById<LinearLayout>(R.id.unlock_view)
                    .setBackgroundColor(resources.getColor(R.color.color_202020))
            }

            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting)
                .setTextColor(resources.getColor(R.color.font_golden))

            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_303030))
        }
    }

    private fun setListener(treatment: Treatment) {
        requireView().findViewById<TextView>(R.id.btn_save_treatment_setting)?.setSafeOnClickListener {
            // The save work runs in the view model's scope, not the view's, so the save runs on
            // the view model's lifetime rather than the view's.
            viewModel?.viewModelScope?.launch {
                saveTreatmentSetting(this@GlobalBasicTreatmentSettingFragment ,treatment)
            }
        }

        requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting)?.setSafeOnClickListener {
            // The stop button sends Close(true) along with the current checkbox state, read at the
            // moment of the click.
            onButtonClick?.invoke(ButtonClickState.Close(true), requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain).isChecked)

        }
    }

    private fun initView(mTreatment: Treatment ) {
        // The stored flag key is the fixed prefix with treatmentKey added, so each treatment keeps
        // its own "do not show again" choice. Any non-Boolean stored value counts as false.
        val checked = getSpValue("start_not_show_again_settings", key = "start_not_show_again_settings" + "${treatmentKey}", default = false) as? Boolean ?: false
        requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain).isChecked = checked

        val clDoNotShowAgainLayout = requireView().findViewById<ConstraintLayout>(R.id.clDoNotShowAgainLayout)
        // The "do not show again" row is only visible in full-screen mode.
        clDoNotShowAgainLayout.setVisible(isFullScreen)

        requireView().findViewById<TextView>(R.id.tv_basic_treatment_title)
            .text = getString(R.string.treatment_setting_basic_title)

        currentStep?.let {
            requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting).setVisible(true)

            requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting).text = context?.getString(R.string.stop_button)
            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting).text = context?.getString(R.string.treatment_setting_save_apply)
        } ?: run {
            requireView().findViewById<TextView>(R.id.btn_stop_treatment_setting).setVisible(false)
            requireView().findViewById<TextView>(R.id.btn_save_treatment_setting).text = context?.getString(R.string.treatment_setting_start)
        }

        val isTelinkData = viewModel?.isTelinkVersion(device)?:false
        val localSaveData =
            viewModel?.getBasicStatusFromLocal(mTreatment) ?: BasicTreatmentStatusBean(0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01)
        val basicList = viewModel?.getBasicList(mTreatment)

        val needUpdateMotorIntensity = viewModel?.isNeedUpdateMotorIntensity(device)?:false

        requireView().findViewById<RecyclerView>(R.id.rv_basic_treatment)?.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
             // The adapter gets a mutable copy of the list, or null when there is no list. Its
             // onValueChange only logs analytics; the edited values stay in the adapter's bean
             // until save.
             basicTreatmentAdapter = BasicTreatmentAdapter(targetIndex ,  localSaveData,isTelinkData ,needUpdateMotorIntensity ,  basicList?.toMutableList(), isFullScreen ,
                 navigateToTechnologies = { type ->
                     navigateToTechnologiesfragment(type)
                 } , onValueChange = {
                     reportChangeValue()
                 }
             )
            adapter = basicTreatmentAdapter
        }
    }

    private fun navigateToTechnologiesfragment(type: ResourceType? = null) {
        CommonTechnologiesInfoDialog(targetIndex,type).showDialog(childFragmentManager)
    }

    private fun reportChangeValue(){
        // Membership is 1 only when isSubscriptionActive is true. A null device or an inactive
        // subscription gives 0.
        FbAnalyzeUtils.logEvent("treatmentSettings_changeValue", bundleOf("membership" to if (device?.isSubscriptionActive == true) 1 else 0,"source" to source))
    }

}

/**
 * Writes the values set on the rows into the treatment, stores it, and hands it to the caller to
 * start or apply, with the "do not show again" choice.
 */
private suspend fun saveTreatmentSetting(fragment: GlobalBasicTreatmentSettingFragment, treatment: Treatment) {
    // The bean is null if the adapter was never built, for example when the arguments were
    // missing.
    val bean = fragment.basicTreatmentAdapter?.bean
    // The original treatment is used when the view model is null or returns null.
    val newTreatment = fragment.viewModel?.setTreatmentData(bean, treatment, fragment.device) ?: treatment
    // The view is read with a safe call, so a destroyed view gives false instead of a crash.
    val doNotShowAgain = fragment.view?.findViewById<AppCompatCheckBox>(R.id.checkboxDoNotShowAgain)?.isChecked ?: false
    // A null currentStep sends "start", and any step value sends "apply". Both carry the new
    // treatment.
    fragment.onButtonClick?.invoke(
        ButtonClickState.Start(if (fragment.currentStep == null) "start" else "apply", newTreatment),
        doNotShowAgain
    )
}
