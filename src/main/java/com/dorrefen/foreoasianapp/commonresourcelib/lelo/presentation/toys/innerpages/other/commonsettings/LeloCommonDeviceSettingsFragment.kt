/*
 * Shows and edits a connected device's settings: enabled modes, motor intensity and auto power-off
 * time. Each section appears only when the matching field of the settings entity is present.
 * Launch arguments carry the device and the entity as JSON, and both go to the view model. The
 * view model's state LiveData feeds render, which fills the widgets and clears the unsaved-changes
 * flag. User edits set that flag, and the values read back from the slider and the label are sent
 * through the view model's saveSettings, with pop-up dialogs confirming saves, resets, discards
 * and disconnection.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LeloSettingsEntity
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter.ModeItemDecoration
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter.ModeListAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.model.ModeItem
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.logan.ktoast.toast
import java.util.LinkedList
import kotlinx.android.synthetic.main.fragment_other_device_settings.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LeloCommonDeviceSettingsFragment : BaseFragment() {

    companion object {
        /**
         * Builds the argument bundle read in onViewCreated; actionData is expected to be a JSON
         * string of the settings entity, since it is read back with getSerializable and cast to
         * String.
         */
        fun createBundle(
            device: Device?,
            actionType: Any?,
            actionData: Any?,
        ): Bundle {
            return bundleOf(
                "device" to device,
                "actionType" to actionType,
                "actionData" to actionData
            )
        }
    }

    override fun initLayoutResId(): Int = R.layout.fragment_other_device_settings

    /**
     * Assigned only when arguments exist, so onDestroyView checks isInitialized before using it.
     */
    private lateinit var viewModel: LeloCommonDeviceSettingsViewModel

    private var actionType: String? = null
    private var modeListAdapter: ModeListAdapter? = null
    /**
     * Number of selected modes, kept in step by hand on every toggle, reset and render rather than
     * recounted from the adapter.
     */
    private var validModeCount: Int = 0
    /**
     * Guards addItemDecoration, because render may run many times and each call would add another
     * spacing decoration on top of the previous ones.
     */
    private var addedItemDecoration = false
    var autoPowerOffTimePicker: OptionsPickerView<Any>? = null
    /**
     * Labels for the auto power-off wheel, rebuilt by initOptionPicker; the picker's selection
     * index points into this list.
     */
    private var dataSet: LinkedList<String>? = null

    /**
     * Set by any user edit and cleared by render and showSavedDialog; decides whether leaving the
     * page asks to save first.
     */
    private var isSettingsChanged = false

    /**
     * The three pop-ups are created once per fragment and reused; reset buttons go to
     * onResetDialogButtonClick and the others to onDialogButtonClick.
     */
    private var resetPopUpFragment = PopUpFragment.newInstance { fragment, type ->
        onResetDialogButtonClick(fragment, type)
    }

    private var savedChangePopUpFragment = PopUpFragment.newInstance { fragment, type ->
        onDialogButtonClick(fragment, type)
    }

    private var popUpFragment = PopUpFragment.newInstance { fragment, type ->
        onDialogButtonClick(fragment, type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any early return below, so back presses are handled even when the page
        // closes itself.
        setHandleBackPressedEnable(true)
        arguments?.let {
            viewModel = ViewModelProvider(this, viewModelFactory)[LeloCommonDeviceSettingsViewModel::class.java]
            actionType = it.getString("actionType")
            // A missing or invalid JSON string yields a null entity, which leads to the same
            // navigate-back path as a missing device.
            val actionData = it.getSerializable("actionData") as? String
            val leloSettingsEntity = getLeloSettingsEntity(actionData)
            val device = it.getSerializable("device") as? Device
            if (device == null || leloSettingsEntity == null) {
                navigateBack()
                // Returns from onViewCreated itself, not just from the let block, so listeners and
                // observers are never set up for incomplete arguments.
                return
            }
            viewModel.setConnectedDevice(device, leloSettingsEntity)
            setListeners()
            setObservers()
        } ?: navigateBack()
    }

    private fun getLeloSettingsEntity(value: String?): LeloSettingsEntity? {
        return GsonUtil.jsonToBean(value, LeloSettingsEntity::class.java)
    }

    private fun getDeviceType(): Int {
        // Any unknown actionType falls back to 1, the same value as "page_TianiHarmony_set".
        return when (actionType) {
            "page_TianiHarmony_set" -> 1
            "page_idaWave_set" -> 2
            else -> 1
        }
    }

    private fun has2Motors(): Boolean {
        // Only the first motor level entry is checked; an empty or absent list gives false.
        val motor = viewModel.leloSettingsEntity?.motorLevel?.firstOrNull()
        return motor?.motor1 != null || motor?.motor2 != null
    }

    private fun setObservers() {
        viewModel.connectionStateEvent.observe(
            viewLifecycleOwner,
        ) {
            // A disconnect shows a blocking dialog whose OK leaves the page.
            if (it.connectionState == ConnectionState.Disconnected) {
                showDisconnectedDialog()
                return@observe
            }
        }

        viewModel.state.observe(
            viewLifecycleOwner,
        ) {
            it?.let { state ->
                render(state)
            }
        }

        viewModel.batteryLevelDataEvent.observe(
            viewLifecycleOwner,
        ) { state ->
            when (state) {
                is BatteryLevel.Unknown -> {
                    toolbar_settings?.batteryView?.setNotAvailableState()
                }
                else -> {
                    toolbar_settings?.batteryView?.visibility = VISIBLE
                    // Any value other than Unknown is assumed to be BatteryLevel.Value; the cast
                    // throws if another subtype arrives.
                    toolbar_settings?.batteryView?.setBatteryLevel((state as BatteryLevel.Value).batteryLevel)
                }
            }
        }
        viewModel.leloSettingsEntity?.motorLevel?.let {
            // The slider range is set from the number of motor level entries, for example 5
            // entries gives a maximum of 5.
            slider.setSMax(it.size)
        }
        // While a trial is running (the button shows the stop text), releasing the slider sends
        // the new level at once so the motor follows it; with no trial running, the change is only
        // stored for saving.
        slider.onStopTrackingTouch = {
            isSettingsChanged = true
            if (btn_try.text != getString(R.string.btn_try)) {
                viewModel.setTryMotor(has2Motors(), slider.getProgressValue().toInt()) {
                }
            }
        }
    }

    private fun render(state: LeloCommonDeviceSettingsViewState) {
        state.run {
            state.mode?.let { modeList ->
                tv_total_number.text = "/${viewModel.defaultTypeModeList.size}"
                // A new adapter is created on every render, so the click listener must be attached
                // again by setModeListListener below.
                modeListAdapter = ModeListAdapter(modeList)
                rv_mode.also {
                    it.adapter = modeListAdapter
                    it.layoutManager = GridLayoutManager(it.context, 2, RecyclerView.VERTICAL, false)
                }
                if (!addedItemDecoration) {
                    addedItemDecoration = true
                    rv_mode.addItemDecoration(
                        ModeItemDecoration(
                            rv_mode.context.dip2px(6),
                            rv_mode.context.dip2px(10)
                        )
                    )
                }
                getValidModeCount(modeList)
                setModeListListener()
            }

            state.modeCount?.let {
                // The label shows the locally counted selections, not the modeCount value itself.
                tv_selected_mode_number.text = "$validModeCount"
            }
            state.intensity?.let { intensity ->
                slider.apply {
                    // An intensity of 0 is shown as 1, so the slider never rests below its lowest
                    // step.
                    if (intensity == 0) {
                        setProgress(1)
                    } else {
                        setProgress(intensity)
                    }
                }
            }
            state.autoPowerOffTime?.let {
                // The stored time is in seconds, so 900 displays as "15" followed by the minute
                // string.
                tv_auto_power_off.text = "${it / 60} ${context?.getString(R.string.minute)}"
            }
        }
        setViewState(isVisible = true)
        // Each render discards pending edit tracking, so the page counts as unchanged after fresh
        // state arrives.
        isSettingsChanged = false
    }

    /**
     * Recounts from scratch; for selections [true, false, true] the count is 2.
     */
    private fun getValidModeCount(modeList: List<ModeItem>) {
        validModeCount = 0
        modeList.forEach {
            if (it.isSelected) {
                validModeCount++
            }
        }
    }

    private fun setModeListListener() = modeListAdapter?.setOnItemClickListener { adapter, view, position ->
        isSettingsChanged = true
        //initial mode can't be disabled
        if (position == 0) {
            toast(context?.getString(R.string.mode_can_not_be_disabled))
            return@setOnItemClickListener
        }
        (adapter.data[position] as? ModeItem)?.isSelected.let {
            if (it == true) {
                validModeCount -= 1
            } else {
                validModeCount += 1
            }
        }
        (adapter.data[position] as? ModeItem)?.isSelected = (adapter.data[position] as? ModeItem)?.isSelected != true
        modeListAdapter?.let {
            it.notifyDataSetChanged()
        }
        tv_selected_mode_number.text = "$validModeCount"
    }

    private fun setViewState(isVisible: Boolean) {
        // Only true is passed in this class. Each section follows its has* check, so a device
        // without, say, auto-off data never shows that row.
        if (isVisible) {
            tv_set_offline.visibility = VISIBLE

            tv_total_number.visibility = VISIBLE
            tv_selected_mode_number.visibility = VISIBLE
            tv_mode.setVisible(hasModeView())
            rv_mode.setVisible(hasModeView())
            ll_resetlayout.setVisible(hasDefaultData())
            constraint_intensity.setVisible(hasIntensityeView())
            rl_auto_power_off.setVisible(hasAutoPowerOffView())
            btn_save_settings.visibility = VISIBLE
        } else {
            tv_set_offline.visibility = GONE

            tv_total_number.visibility = GONE
            tv_selected_mode_number.visibility = GONE
            tv_mode.visibility = GONE
            rv_mode.visibility = GONE
            ll_resetlayout.visibility = GONE
            constraint_intensity.visibility = GONE
            rl_auto_power_off.visibility = GONE
            btn_save_settings.visibility = GONE
        }
    }

    /**
     * The has* checks only test presence; an empty list still counts as present.
     */
    fun hasDefaultData(): Boolean {
        val default = viewModel.leloSettingsEntity?.default
        return default != null
    }

    fun hasModeView(): Boolean {
        val modesData = viewModel.leloSettingsEntity?.modesData
        return modesData != null
    }

    fun hasIntensityeView(): Boolean {
        val motorLevel = viewModel.leloSettingsEntity?.motorLevel
        return motorLevel != null
    }

    fun hasAutoPowerOffView(): Boolean {
        val autoOffTime = viewModel.leloSettingsEntity?.autoOffTime
        return autoOffTime != null
    }

    private fun setListeners() {

        // The toolbar back button follows the same rule as onBackPressed: prompt if edits are
        // pending, otherwise leave.
        toolbar_settings.setClickListenersLeft {
            if (isSettingsChanged) {
                isSaveChange()
            } else {
                navigateBack()
            }
        }

        btn_try.setSafeOnClickListener {
            // Disabled until the view model's callback fires, so a second tap cannot send
            // overlapping start and stop commands.
            btn_try.isEnabled = false

            // The button text doubles as the running state: the try text means the motor is idle.
            if (btn_try.text == context?.getString(R.string.btn_try)) {
                btn_try.text = context?.getString(R.string.btn_stop)
                viewModel.setTryMotor(has2Motors(), slider.getProgressValue().toInt()) {
                    btn_try.isEnabled = true
                }
            } else {
                btn_try.text = context?.getString(R.string.btn_try)
                viewModel.stopMotor(has2Motors()) {
                    btn_try.isEnabled = true
                }
            }
        }

        rl_auto_power_off.setSafeOnClickListener {
            // A new picker is built and shown on every tap; the reference is kept so the picker's
            // own buttons and onDestroyView can dismiss it.
            autoPowerOffTimePicker = initOptionPicker()
            dataSet?.let {
                // The current label's number is looked up in the picker's "N min" entries so the
                // wheel opens on the value already shown.
                val shownMinutes = tv_auto_power_off.text.toString().trim().substringBefore(" ")
                // If no entry matches, for example a label whose number isn't in the list, the
                // wheel opens on the first entry.
                val currentPosition = it.indexOfFirst { entry -> entry.substringBefore(" ") == shownMinutes }.coerceAtLeast(0)
                (autoPowerOffTimePicker?.findViewById(R.id.options1) as WheelView).apply {
                    this.currentItem = currentPosition
                }
            }
        }

        btn_save_settings.setSafeOnClickListener {
            saveSettings()
        }

        ll_resetlayout.setSafeOnClickListener {
            showResetDialog()
        }
    }

    private fun resetDefaultValueUI() {
        viewModel.leloSettingsEntity?.default?.let { defaultSettings ->
            defaultSettings.apply {
                autoOffTimeDefault?.let {
                    // Writes the default in the same "N min" form the picker uses, so
                    // getIntensityAndPowerOffTime and the wheel lookup can read it back; 600
                    // seconds shows "10 min".
                    tv_auto_power_off.text = "${it / 60} min"
                }
                intensity?.let {
                    val slider = slider
                    // A default outside the slider's range is ignored and the current position is
                    // kept.
                    if (it >= slider.min && it <= slider.max) {
                        slider.setProgress(it)
                    }
                }
                modeDefault?.let {
                    validModeCount = 0
                    // The default is a string of flags, one per mode in adapter order, where '1'
                    // means selected; "1101" selects modes 0, 1 and 3 and gives a count of 3.
                    // Extra characters beyond the list are skipped, and modes past the string's
                    // end keep their state.
                    it.toCharArray().forEachIndexed { index, c ->
                        if (index < (modeListAdapter?.data?.size ?: 0)) {
                            modeListAdapter?.data?.get(index)?.apply {
                                isSelected = c.toString() == "1"
                                if (isSelected) {
                                    validModeCount++
                                }
                            }
                        }
                    }
                    tv_selected_mode_number.text = "$validModeCount"
                    modeListAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * initiative is true when the user pressed save or confirmed a reset (stay on the page) and
     * false when saving from the leave prompt (the page closes after the dialog).
     */
    private fun saveSettings(initiative: Boolean = true) {
        showFullScreenLoading()
        val (intensity, autoPowerOffTime) = getIntensityAndPowerOffTime()
        viewModel.saveSettings(intensity, autoPowerOffTime) {
            // The view model's callback switches to the main thread before touching the loading
            // overlay and dialogs.
            GlobalScope.launch(
                Dispatchers.Main
            ) {
                hideFullScreenLoading()
                showSavedDialog(initiative)
            }
        }
    }

    private fun isSaveChange() {
        // Save goes on to saveSettings(false) and then closes the page; don't-save just leaves.
        // Both are routed through onDialogButtonClick.
        savedChangePopUpFragment.line = false
        savedChangePopUpFragment.message = getString(R.string.save_changes_dialog_message)
        savedChangePopUpFragment.addButton1("saveChange", getString(R.string.btn_save))
        savedChangePopUpFragment.addButton3(
            "doNotSave",
            getString(R.string.save_changes_dialog_dont_save)
        )
        savedChangePopUpFragment.show(childFragmentManager, "isSaveChange")
    }

    private fun getIntensityAndPowerOffTime(): Pair<Int?, Int?> {
        var intensityValue: Int? = null
        var autoPowerOffTimeValue: Int? = null
        // A section that isn't shown returns null, so its value is not read from the view.
        if (hasIntensityeView()) {
            intensityValue = slider.getProgressValue().toInt()
        }
        if (hasAutoPowerOffView()) {
            // The label holds either the picker's text or the render text; only its leading number
            // matters.
            var text = tv_auto_power_off.text
            // The label is expected in the "N unit" form, and the number before the first space
            // is parsed as minutes, then converted to seconds. For example, "25 min" gives "25",
            // so 25 × 60 = 1500, and "120 min" gives 7200. A label without a number gives 0.
            autoPowerOffTimeValue = ((if (text.length > 2) {
                // Remove unit, ex:25 min -> 25
                text.toString().trim().substringBefore(" ")
            } else {
                "0"
            }).toString().trim().toIntOrNull() ?: 0) * 60
        }
        return intensityValue to autoPowerOffTimeValue
    }

    fun showSavedDialog(initiative: Boolean) {
        // Clears the pending-changes flag before the dialog, so backing out after a successful
        // save doesn't prompt again.
        isSettingsChanged = false
        popUpFragment.message = getString(R.string.dialog_save_success_text)
        popUpFragment.line = false
        if (initiative) {
            // The button tag tells onDialogButtonClick whether to stay on the page or pop it after
            // OK.
            popUpFragment.addButton1("user-saved", getString(R.string.btn_ok))
        } else {
            popUpFragment.addButton1("colse-saved", getString(R.string.btn_ok))
        }

        popUpFragment.show(childFragmentManager, "showSavedDialog")
    }

    private fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        // compareTo(...) == 0 is plain string equality; unknown tags do nothing.
        when {
            (tag.compareTo("user-saved")) == 0 -> {
                popUpFragment.dismissAllowingStateLoss()
            }
            (tag.compareTo("colse-saved")) == 0 -> {
                popUpFragment.dismissAllowingStateLoss()
                popBackStack()
            }
            (tag.compareTo("saveChange")) == 0 -> {
                savedChangePopUpFragment.dismissAllowingStateLoss()
                saveSettings(false)
            }
            (tag.compareTo("doNotSave")) == 0 -> {
                savedChangePopUpFragment.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    private fun initOptionPicker(): OptionsPickerView<Any>? {
        // Entity times are in seconds and become minute labels, for example [600, 1800] gives "10
        // min" and "30 min". Without entity data a fixed list of five values is offered.
        viewModel.leloSettingsEntity?.autoOffTime?.let { autoOffTime ->
            dataSet = LinkedList<String>()
            autoOffTime.forEachIndexed { index, next ->
                dataSet?.add("${next / 60} min")
            }
        } ?: run {
            dataSet = LinkedList(
                listOf(
                    "10 min",
                    "15 min",
                    "20 min",
                    "25 min",
                    "30 min"
                )
            )
        }
        val buildOptionsPickerView =
            OptionsPickerBuilder(context) { options1, option2, options3, v ->
                val tx = dataSet?.get(options1)
                tv_auto_power_off.text = tx
                isSettingsChanged = true
            }
                .setLayoutRes(
                    R.layout.pickerview_custom
                ) {
                    val tvCancel: TextView = it.findViewById(R.id.tv_cancel)
                    tvCancel.setSafeOnClickListener {
                        autoPowerOffTimePicker?.dismiss()
                    }
                    val tvConfirm: TextView = it.findViewById(R.id.tv_confirm)
                    tvConfirm.setSafeOnClickListener {
                        // returnData passes the current wheel position to the selection callback
                        // above, which updates the label; cancel dismisses without it.
                        autoPowerOffTimePicker?.returnData()
                        autoPowerOffTimePicker?.dismiss()
                    }
                    val llCustom: ConstraintLayout = it.findViewById(R.id.constraint_custom)
                    // consumes clicks on the picker area
                    llCustom.setSafeOnClickListener {
                    }
                }
                .setBgColor(resources.getColor(R.color.bg_color_202020, null))
                .setDividerColor(resources.getColor(R.color.bg_color_202020, null))
                .setContentTextSize(20)
                .setItemVisibleCount(3)
                .isAlphaGradient(false)
                .setLineSpacingMultiplier(2.2F)
                .setTextColorCenter(resources.getColor(R.color.white, null))
                .setTextColorOut(resources.getColor(R.color.color_525252, null))
                .setOutSideColor(resources.getColor(R.color.black_80, null))
                .setTypeface(context?.let { ResourcesCompat.getFont(it, R.font.avenir_medium) })
                .setOutSideCancelable(true)
                .build<Any>()
        // One column only; the other two levels are unused.
        buildOptionsPickerView.setNPicker(dataSet, null, null)
        buildOptionsPickerView.show()
        return buildOptionsPickerView
    }

    private fun showDisconnectedDialog() {
        // A new dialog each time; any button dismisses it, and only "positive" also leaves the
        // page.
        PopUpFragment.newInstance { dialogFragment, tag ->
            dialogFragment.dismissAllowingStateLoss()
            when {
                tag.compareTo("positive") == 0 -> navigateBack()
            }
        }.also {
            it.message = getString(R.string.device_disconnected_message)
            it.line = false
            it.addButton1("positive", getString(R.string.btn_ok))
            // Not cancelable, so the user must acknowledge the disconnect.
            it.setCancelable(false)
            it.show(childFragmentManager, "DeviceDisconnectedDialog")
        }

    }

    private fun showResetDialog() {
        // Confirm and cancel are routed to onResetDialogButtonClick.
        resetPopUpFragment.line = true
        resetPopUpFragment.title = getString(R.string.reset_button)
        resetPopUpFragment.message = getString(R.string.lelo_reset_description)
        resetPopUpFragment.addButton1("confirm", getString(R.string.confirm))
        resetPopUpFragment.addButton3("Cancel", getString(R.string.cancel_title))
        resetPopUpFragment.show(childFragmentManager, "showResetDialog")
    }

    private fun onResetDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        dialogFragment.dismissAllowingStateLoss()
        when {
            tag.compareTo("confirm") == 0 -> {
                // Defaults are applied to the views first, because saveSettings reads intensity
                // and time back from the slider and label. Mode selections are changed in the
                // adapter items directly.
                resetDefaultValueUI()
                saveSettings()
            }
            tag.compareTo("Cancel") == 0 -> {
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        // Stops any running trial and then all motors when the view goes away, but only if the
        // view model was set up.
        if (::viewModel.isInitialized) viewModel.stopMotor(has2Motors())
        if (popUpFragment.isVisible) {
            popUpFragment.dismissAllowingStateLoss()
        }
        // Dialogs, picker and loading overlay are closed so they don't outlive the view.
        autoPowerOffTimePicker?.dismiss()
        hideFullScreenLoading()
        if (::viewModel.isInitialized) viewModel.pageBackStopAllMotor()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base class handling; pending edits ask to save, otherwise the page pops.
        if (isSettingsChanged) {
            isSaveChange()
        } else {
            navigateBack()
        }
    }
}
