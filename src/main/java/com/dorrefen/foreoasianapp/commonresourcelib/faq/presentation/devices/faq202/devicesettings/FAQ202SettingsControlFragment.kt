/*
 * Shows and edits the settings of a connected device, taking the device, its treatment data and a
 * target page key from the navigation arguments. The view model holds every setting as LiveData.
 * Edits in the views post new values back to it, and each observer then redraws its view and
 * compares the initial and current settings JSON strings to enable or disable saving. Saving
 * writes to the device over BLE through the view model and handles the callback on the UI thread.
 * Leaving with unsaved changes prompts to save first. The target page key picks 3 or 7 LED colors
 * and hides the NIR switch for the FAQ201 page.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.devicesettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bigkoo.pickerview.view.OptionsPickerView
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.bottomsheet.Faq202ColorBottomDialog
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.bottomsheet.SelectInfo
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQ202MessageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.android.synthetic.main.common_faq202_settings_control_fragment.*

class FAQ202SettingsControlFragment : BaseFragment() {

    // Assigned in onViewCreated; every observer, listener and lifecycle method below reads it, so
    // none of them may run before that assignment.
    private lateinit var viewModel: FAQ202SettingsControlViewModel

    private val args: FAQ202SettingsControlFragmentArgs by navArgs()

    val device: Device by lazy {
        args.device
    }

    val treatmentData: Luna3TreatmentDataBean? by lazy {
        args.treatmentData
    }

    // Page key from the arguments; it selects between the FAQ201 and the full layout through the
    // two properties below.
    private val targetIndex: String by lazy {
        args.targetIndex
    }

    // For example, the FAQ201 page gives 3, so only radio_button_0 to radio_button_2 are shown and
    // the count reads "/3"; any other key gives 7.
    private val ledColorShowSize: Int
        get() = if (targetIndex == DeviceNavigateUtils.PAGE_SETTINGS_FAQ201) {
            3
        } else {
            7
        }

    private val isNirShow: Boolean
        get() = targetIndex != DeviceNavigateUtils.PAGE_SETTINGS_FAQ201

    // These dialogs are kept in fields so onStop and onDestroyView can dismiss them.
    private var proModeDialog: PopUpFragment? = null
    private var faqColorBottomDialog: Faq202ColorBottomDialog? = null
    private var saveSettingsPopUpFragment: PopUpFragment? = null
    private var faq202TechnologiesFragment: CommonTechnologiesInfoDialog? = null
    private var motorOptionsPickerView: OptionsPickerView<Any>? = null
    private var ledPulseOptionsPickerView: OptionsPickerView<Any>? = null
    // Created with the fragment and replaced by a fresh instance on each call to showMessage or
    // showSetResultDialog.
    private var popUpFragment =
        PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }

    override fun initLayoutResId() = R.layout.common_faq202_settings_control_fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns on back handling so the onBackPressed override below runs on a system back press.
        setHandleBackPressedEnable(true)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FAQ202SettingsControlViewModel::class.java)

        (arguments?.getSerializable("device") as? Device)?.run {
            // Setup runs only when the "device" argument is a Device; otherwise only an error
            // dialog is shown. Content stays invisible behind the loader until the auto-off
            // observer reveals it.
            ll_content.visibility = View.INVISIBLE
            showFullScreenLoading()
            initFunctionData()
            setUI()
            initUIColorByDevice(this)
            // ledColorShowSize is passed so the view model knows how many LED colors this variant
            // has.
            viewModel.initDevice(this, this@FAQ202SettingsControlFragment.treatmentData, ledColorShowSize)
            setListeners()
            setObservers()
            // Stores an empty string as the last treatment name, under a key made from the device
            // MAC plus a fixed suffix.
            CommonPreferencesUtil.saveValue(
                args.device.mac + FAQ202MessageFragment.FAQ_202_LAST_TREATMENT_NAME,
                ""
            )
        } ?: showMessage(
            resources.getString(R.string.popup_error),
            resources.getString(R.string.error_an_issue_with_device)
        )
    }

    /**
     * @Description 请求位置信息
     */
    private fun initFunctionData() {
        viewModel.requestSingleLocation()
    }

    override fun onStop() {
        super.onStop()
        // State loss is allowed because these dismissals run in onStop, which can come after the
        // state has been saved.
        proModeDialog?.dismissAllowingStateLoss()
        faqColorBottomDialog?.dismissAllowingStateLoss()
        saveSettingsPopUpFragment?.dismissAllowingStateLoss()
        hideFullScreenLoading()
        motorOptionsPickerView?.dismiss()
        ledPulseOptionsPickerView?.dismiss()
    }

    private fun setObservers() {
        // The emitted state is not used; any change that leaves the device neither ready nor
        // getting ready opens the disconnect dialog.
        viewModel.connectionStateEvent.observe(viewLifecycleOwner) { state ->
            if (viewModel.isReadyOrGettingReady().not()) {
                disconnectDeviceDialog()
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { renderState ->
            render(renderState)
            updateSaveButtonStatus()
        }
        viewModel.ledLevelAvailableState.observe(viewLifecycleOwner) {
            setLEDLayoutUI(it)
            updateSaveButtonStatus()
        }
        viewModel.switchNirIsChecked.observe(viewLifecycleOwner) {
            nirIntensity.setChecked(it)
            updateSaveButtonStatus()
        }
        viewModel.currentLightIntensityValue.observe(viewLifecycleOwner) {
            // While try-now is active, a new intensity resends the red light command so the device
            // shows the new level.
            ledSegment.checkedIndex = it
            if (viewModel.tryStutus.value == true) {
                viewModel.openRedLightLED()
            }
            updateSaveButtonStatus()
        }
        viewModel.autoOffTimeValue.observe(viewLifecycleOwner) {
            // The auto-off value is treated as the end of the initial load, so the content is
            // revealed and the loader hidden here.
            durationSeekbar.progress = it
            updateSaveButtonStatus()
            ll_content.visibility = View.VISIBLE
            hideFullScreenLoading()
        }
        // Each change of the try-now flag turns the red LED on or off.
        viewModel.tryStutus.observe(viewLifecycleOwner) {
            if (it) viewModel.openRedLightLED() else viewModel.closeLedLight()
        }
    }

    private fun updateSaveButtonStatus() {
        // The button is disabled with grey text while both JSON strings match, and enabled with
        // light text as soon as any edit makes them differ.
        if (viewModel.initSettingJsonString == viewModel.currentSettingJsonString) {
            btn_save.isEnabled = false
            btn_save.setTextColor(requireContext().getColor(R.color.color_666666))
        } else {
            btn_save.isEnabled = true
            btn_save.setTextColor(resources.getColor(R.color.color_F7F0D6))
        }
    }

    /**
     * @Description 重写返回键 回调
     */
    override fun onBackPressed() {
        // The base handler runs first. With nothing changed the stack pops to
        // globalAllDevicesFragment, keeping that fragment; otherwise a yes/no save prompt is
        // shown.
        super.onBackPressed()
        if (viewModel.initSettingJsonString == viewModel.currentSettingJsonString ) {
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        } else {
            showSaveSettingMessage(
                getString(R.string.message),
                getString(R.string.faq_settings_saved_has_been_changed)
            )
        }
    }

    private fun setListeners() {
        // The toolbar back arrow goes through the same unsaved-changes check.
        toolbar.setClickListenersLeft {
            onBackPressed()
        }

        rl_led_light.setSafeOnClickListener {
            showFaqColorBottomDialog()
        }

        btn_save.setSafeOnClickListener {
            // Passing no dialog marks a save started from the button. On success that path only
            // shows a toast and stays here, and on failure it also stays. A save started from the
            // back prompt shows a result dialog on success. Either path shows an error dialog and
            // stays here on failure.
            onSaveSettingsDiaDialogButtonClick(null, "yes")
        }
        // Both the LED title and its hint icon open the same technology info dialog.
        tv_title_led.setSafeOnClickListener {
            actionTechnologiesfragment()
        }
        icon_type_led_hint.setSafeOnClickListener {
            actionTechnologiesfragment()
        }

        // Does nothing while tryStutus has no value. The observer sees the new value later through
        // postValue, while the button's running state is set right away from the same negated
        // value.
        ledSegment.onTryNowClicked = {
            val value = viewModel.tryStutus.value
            if (value != null) {
                viewModel.tryStutus.postValue(value.not())
                ledSegment.isTryNowRunning = value.not()
            }

        }

    }

    private fun actionTechnologiesfragment() {
        val targetIndex: String = this.targetIndex
        // Uses the Redled resource for the current page key; the dialog is kept so onDestroyView
        // can dismiss it.
        faq202TechnologiesFragment =
            CommonTechnologiesInfoDialog(targetIndex, ResourceType.Redled).apply {
                showDialog(childFragmentManager)
            }
    }

    // 初始化UI
    @SuppressLint("SetTextI18n")
    private fun setUI() {
        toolbar.titleText.text = getUiStringText(args.functionNameKey)
        toolbar.titleText.isAllCaps = true
        // The battery icon stays hidden until render receives a known level.
        toolbar.batteryView?.visibility = View.INVISIBLE
        nirIntensity.visibility = if(isNirShow) View.VISIBLE else View.GONE
        nirIntensity.setDesc(resources.getString(R.string.common_nir_led_desc))
        nirIntensity.setOnCheckedChange {
            viewModel.switchNirIsChecked.postValue(it)
        }

        // Builds the denominator after the selected-color count, for example "/7".
        tv_led_light_end.text = "/%s".format(ledColorShowSize)
        // The divider and the intensity segment show only when treatmentData reports
        // lightIntensityEnable == 1; null treatment data hides both.
        ledSegmentDivider.visibility = if (args.treatmentData?.lightIntensityEnable ==1) View.VISIBLE else View.GONE
        ledSegment.visibility = if (args.treatmentData?.lightIntensityEnable ==1) View.VISIBLE else View.GONE
        // Three levels with indices 0, 1 and 2 for low, medium and high; the segment sets
        // checkedIndex from these indices.
        ledSegment.valueList = listOf(resources.getString(R.string.low), resources.getString(R.string.medium), resources.getString(R.string.high)).mapIndexed { index, s -> LevelValue(levelIndex = index, showLevelKey = s) }
        // A null selection posts index 0.
        ledSegment.onValueChanged = {
            viewModel.currentLightIntensityValue.postValue(
                it?.levelIndex ?: 0
            )
        }

        // All radio buttons are unchecked and disabled, so they only display availability; colors
        // are chosen in the bottom sheet.
        led_radio_group.children.mapNotNull { it as? RadioButton }.forEach { button ->
            button.isChecked = false
            button.isEnabled = false
        }
        setLedColorUIVisibility()

        durationSeekbar.title = resources.getString(R.string.auto_off_time)
        durationSeekbar.iconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.icon_faq_auto_off_time, null)
        durationSeekbar.unit = resources.getString(R.string.luna3_massage_min)
        // The slider covers 5 to 20 minutes, with labels matching those bounds.
        durationSeekbar.min = 5
        durationSeekbar.minShowText = "5"
        durationSeekbar.max = 20
        durationSeekbar.maxShowText = "20"
        // Posts only when the drag ends, not on each intermediate value.
        durationSeekbar.onStopTrackingTouch = {
            viewModel.autoOffTimeValue.postValue(it)
        }
    }


    // Button index i is visible only when i < ledColorShowSize; with 3, buttons 3 to 6 are GONE.
    private fun setLedColorUIVisibility() {
        arrayOf(
            radio_button_0 ,
            radio_button_1 ,
            radio_button_2 ,
            radio_button_3 ,
            radio_button_4 ,
            radio_button_5 ,
            radio_button_6,
        ).forEachIndexed { index, it ->
            it.visibility = if (index < ledColorShowSize) android.view.View.VISIBLE else android.view.View.GONE
        }
    }


    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showSaveSettingMessage(title: String, message: String) {
        saveSettingsPopUpFragment =
            PopUpFragment.newInstance { dialog, tag -> onSaveSettingsDiaDialogButtonClick(dialog, tag) }
        saveSettingsPopUpFragment?.title = title
        saveSettingsPopUpFragment?.line = true
        saveSettingsPopUpFragment?.message = message
        // Cancelable, so tapping outside closes the prompt and leaves the screen and its changes
        // as they were.
        saveSettingsPopUpFragment?.setCancelable(true)
        saveSettingsPopUpFragment?.addButton1(
            "yes",
            resources.getString(R.string.yes),
            R.color.color_F7F0D6,
            R.color.bg_color_ff3b3b3b
        )
        saveSettingsPopUpFragment?.addButton2(
            "no",
            resources.getString(R.string.no),
            R.color.color_666666,
            R.color.bg_color_ff3b3b3b
        )
        saveSettingsPopUpFragment?.show(childFragmentManager, "PopUpFragment")
    }


    private fun showFaqColorBottomDialog() {
        // Passes the current availability bytes and the color count. On confirm the new array is
        // stored in the view model and redrawn; the second callback does nothing.
        val selectInfoArray = viewModel.ledAvailableList
        faqColorBottomDialog = Faq202ColorBottomDialog.newInstance(SelectInfo(selectInfoArray, ledColorShowSize), device,
            {
                viewModel.setLedAvailableList(it.selectInfoArray)
                setLEDLayoutUI(it.selectInfoArray)
            } ,
            {})
        faqColorBottomDialog?.show(
            childFragmentManager,
            "modal_bottom_sheet_selectInfoArray"
        )
    }


    private fun setLEDLayoutUI(selectInfoArray: ByteArray) {
        // A byte of 1 enables that color and any other value disables it; indices above 6 match no
        // branch and are ignored.
        for (i in selectInfoArray.indices) {
            val item = selectInfoArray[i].toInt()
            when(i) {
                0 -> radio_button_0.isFaqEnable = item == 1
                1 -> radio_button_1.isFaqEnable = item == 1
                2 -> radio_button_2.isFaqEnable = item == 1
                3 -> radio_button_3.isFaqEnable = item == 1
                4 -> radio_button_4.isFaqEnable = item == 1
                5 -> radio_button_5.isFaqEnable = item == 1
                6 -> radio_button_6.isFaqEnable = item == 1
            }
        }
        // The count of bytes equal to 1; for example [1,0,1,1,0,0,0] shows "3".
        tv_led_light.text = getCountBySelectInfo(selectInfoArray).toString()
    }

    private fun getCountBySelectInfo(selectInfoArray: ByteArray): Int {
        var selectCount = 0
        for (item in selectInfoArray) {
            if (item.toInt() == 1) {
                selectCount++
            }
        }
        return selectCount
    }

    override fun onDestroyView() {
        // Turns the LED off if try-now is still running when the view goes away.
        if (viewModel.tryStutus.value == true) {
            viewModel.closeLedLight()
        }
        faq202TechnologiesFragment?.dismissDialog()
        super.onDestroyView()
    }

    private fun render(state: FAQ202SettingsControlViewState) {
        // 电池电量
        if (state.batteryLevel != BatteryLevel.Unknown) {
            toolbar.batteryView?.visibility = View.VISIBLE
            val levelValue = (state.batteryLevel as BatteryLevel.Value)
            val percent: Int = levelValue.batteryLevel.toInt()
            toolbar.batteryView?.setBatteryLevel(levelValue)
            // 赋值电量
            GlobalAllDevicesFragment.BATTERY_LEVEL = percent
        }
    }

    private fun initUIColorByDevice(device: Device) {
        tv_led_light.setTextColor(resources.getColor(R.color.font_golden))
        btn_save.setTextColor(resources.getColor(R.color.color_666666))
    }

    private fun disconnectDeviceDialog() {
        val fp =
            PopUpFragment.newInstance { dialog, flag -> disconnectButtonClick(dialog, flag) }
        fp.dialogBasic(
            resources.getString(R.string.device_disconnected_title),
            resources.getString(R.string.faq_connection_lost_dialog_message),
        )
        // Not cancelable, so the only way out is the OK button, which returns to the device list.
        fp.setCancelable(false)
        fp.show(childFragmentManager, "PopUpFragment")
    }

    private fun disconnectButtonClick(dialog: DialogFragment, tag: String) {
        when {
            "ok".compareTo(tag) == 0 -> {
                dialog.dismissAllowingStateLoss()

                // 断开连接跳回上一页
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    // dialog is null when the save button is used and the prompt itself when "yes" or "no" is
    // tapped; that difference decides the success feedback.
    fun onSaveSettingsDiaDialogButtonClick(dialog: DialogFragment?, tag: String) {
        dialog?.dismiss()
        when {
            "yes".compareTo(tag) == 0 -> {

                // The loader stays up until one of the write callbacks hides it.
                showFullScreenLoading()
                viewModel.save(object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        // The BLE callbacks are moved to the UI thread through the activity; if
                        // the fragment is detached and activity is null, this whole block is
                        // skipped.
                        activity?.runOnUiThread {
                            hideFullScreenLoading()
                            // Making the initial string equal to the current one disables the save
                            // button and stops the back press from prompting again.
                            viewModel.setInitSettingJsonString(viewModel.currentSettingJsonString)
                            updateSaveButtonStatus()
                            // 跳转下一页面
                            if (dialog == null) {
                                toast(getString(R.string.setting_save_success_message))
                            } else {
                                showSetResultDialog(
                                    getString(R.string.message),
                                    getString(R.string.faq_settings_saved_successfully)
                                )
                            }
                        }
                    }

                    // The initial string is left unchanged on failure, so saving stays enabled and
                    // a later back press still prompts.
                    override fun onWriteFailure(exception: BleException?) {
                        activity?.runOnUiThread {
                            hideFullScreenLoading()
                            updateSaveButtonStatus()
                            showMessage(
                                getString(R.string.popup_error),
                                getString(R.string.error_an_issue_with_device)
                            )
                        }
                    }
                })
            }
            "no".compareTo(tag) == 0 -> {

                // 跳转下一页面
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    private fun showSetResultDialog(title: String, message: String) {
        // Any button on the success dialog pops back to globalAllDevicesFragment.
        popUpFragment = PopUpFragment.newInstance { _, _ ->
            // 跳转下一页面
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only an exact "ok" tag dismisses the dialog.
        when {
            "ok".compareTo(tag) == 0 -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object
}
