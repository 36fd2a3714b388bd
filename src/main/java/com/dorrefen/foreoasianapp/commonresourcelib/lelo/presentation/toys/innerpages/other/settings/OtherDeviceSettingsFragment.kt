/*
 * Shows and edits settings for a connected device: which modes are enabled, motor intensity and
 * auto power-off time, then saves them through OtherDeviceSettingsViewModel. The device and an
 * action type arrive as arguments, and the action type picks the device type passed to the view
 * model. The view model's state LiveData drives render, which fills the views and clears the
 * unsaved-changes flag. Edits in the mode grid, slider or picker set that flag, and leaving with
 * it set opens a save-or-discard pop-up whose button tags are routed through onDialogButtonClick.
 * A try button starts and stops the motor, and destroying the view stops all motors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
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
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.sliders.SliderBottomNumberValue
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter.ModeItemDecoration
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter.ModeListAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.model.ModeItem
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.logan.ktoast.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.LinkedList

class OtherDeviceSettingsFragment : BaseFragment() {
    /**
     * Set by any user edit (slider release, mode tap, power-off pick) and cleared by render;
     * decides whether leaving asks to save first.
     */
    private var isSettingsChanged = false
    private var modeListAdapter: ModeListAdapter? = null
    /**
     * Recomputed from the list on each render and moved by one on each toggle, then shown in
     * tv_selected_mode_number.
     */
    private var validModeCount = 0 //有效的模式数
    /**
     * Guards the spacing decoration, since render can run many times on the same RecyclerView and
     * each addItemDecoration call would stack more spacing.
     */
    private var addedItemDecoration = false
    private lateinit var viewModel: OtherDeviceSettingsViewModel
    /**
     * Both pop-ups share onDialogButtonClick, which tells their buttons apart only by the tag
     * given to addButton1 or addButton3.
     */
    private var savedChangePopUpFragment = PopUpFragment.newInstance { dialog, tag ->
        onDialogButtonClick(dialog, tag)
    }
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag ->
        onDialogButtonClick(dialog, tag)
    }
    /**
     * Read from arguments in onViewCreated before getDeviceType uses it.
     */
    private var actionType: String? = null

    companion object {
        private const val ARG_DEVICE = "device"
        private const val ARG_ACTION_TYPE = "actionType"
        private const val ARG_ACTION_DATA = "actionData"
        /**
         * actionType is read back with getString, so a value that is not a String reads as null
         * and maps to device type 1.
         */
        fun createBundle(device: Device?,  actionType: Any?, actionData: Any?): Bundle =
            bundleOf(ARG_DEVICE to device,  ARG_ACTION_TYPE to actionType, ARG_ACTION_DATA to actionData)
    }

    override fun initLayoutResId(): Int {
        return R.layout.fragment_other_device_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // Bailout if arguments were not defined.
        val args = arguments ?: run {
            navigateBack()
            return
        }
        // Must be set before setListeners and setObservers, which both use it; the early returns
        // above leave it uninitialized, which is why onDestroyView checks isInitialized.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(OtherDeviceSettingsViewModel::class.java)
        actionType = args.getString(ARG_ACTION_TYPE)
        val device = args.getSerializable(ARG_DEVICE) as? Device ?: run {
            navigateBack()
            return
        }
        // State for this device arrives later through viewModel.state, not as a return value.
        viewModel.setConnectedDevice(resources, device, getDeviceType())
        setListeners()
        setObservers()
    }

    /**
     * Maps the action type to a device type: "page_idaWave_set" gives 2, while
     * "page_TianiHarmony_set" and any other value, including null, give 1.
     */
    private fun getDeviceType(): Int {
        return when (actionType) {
            "page_TianiHarmony_set" -> 1
            "page_idaWave_set" -> 2
            else -> 1
        }
    }

    private fun setObservers() {
        // A disconnect shows a non-cancelable dialog whose OK button pops this page.
        viewModel.connectionStateEvent.observe(viewLifecycleOwner) {
            if (it.connectionState == ConnectionState.Disconnected) {
                showDisconnectedDialog()
            }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            if (it != null) {
                render(it)
            }
        }
        // Unknown shows the not-available battery state; any other value is cast to
        // BatteryLevel.Value, so only these two kinds are expected here.
        viewModel.batteryLevelDataEvent.observe(viewLifecycleOwner) {
            if (it == BatteryLevel.Unknown) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_settings)!!.batteryView?.setNotAvailableState()
            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_settings)!!.batteryView?.visibility = View.VISIBLE
                requireView().findViewById<GlobalToolbar>(R.id.toolbar_settings)!!.batteryView?.setBatteryLevel((it as BatteryLevel.Value).batteryLevel)
            }
        }
        // On slider release the edit is marked unsaved; while the try button shows anything other
        // than the try label the motor is running, so the new intensity is sent at once with an
        // empty completion.
        requireView().findViewById<SliderBottomNumberValue>(R.id.slider)!!.onStopTrackingTouch = {
            isSettingsChanged = true
            if (requireView().findViewById<AppCompatButton>(R.id.btn_try)!!.text != getString(R.string.btn_try)) {
                viewModel.setTryMotor(has2Motors(), requireView().findViewById<SliderBottomNumberValue>(R.id.slider)!!.getProgressValue().toInt()) {}
            }
        }
    }

    private fun render(state: OtherDeviceSettingsViewState) {
        if (state.mode != null) {
            requireView().findViewById<TextView>(R.id.tv_total_number)!!.text = "/${viewModel.defaultModes.size.toString()}"
            // A new adapter and a two-column vertical grid are set on every render that carries a
            // mode list, so the click listener is attached again below to the new adapter.
            modeListAdapter = ModeListAdapter(state.mode)
            requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.adapter = modeListAdapter
            val gridLayoutManager = GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.context, 2, GridLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.layoutManager = gridLayoutManager
            //RecyclerView的item的间距
            if (!addedItemDecoration) {
                addedItemDecoration = true
                // Column gap 6 dp and row gap 10 dp, converted to pixels for ModeItemDecoration.
                val column = requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.context.dip2px(6)
                val row = requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.context.dip2px(10)
                requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.addItemDecoration(ModeItemDecoration(column, row))
            }
            getValidModeCount(state.mode)
            setModeListListener()
        }
        if (state.modeCount != null) {
            requireView().findViewById<TextView>(R.id.tv_selected_mode_number)!!.text = state.modeCount.toString()
        }
        if (state.intensity != null) {
            // An intensity of 0 from state is shown as 1, so the slider never displays zero from
            // the view model.
            if (state.intensity == 0) {
                requireView().findViewById<SliderBottomNumberValue>(R.id.slider)!!.setProgress(1)
            } else {
                requireView().findViewById<SliderBottomNumberValue>(R.id.slider)!!.setProgress(state.intensity!!)
            }
        }
        if (state.autoPowerOffTime != null) {
            // State holds seconds: 600 shows as "10 " followed by the minute string, which
            // getIntensityAndPowerOffTime later parses back.
            requireView().findViewById<TextView>(R.id.tv_auto_power_off)!!.text = "${state.autoPowerOffTime!! / 60} ${getContext()?.getString(R.string.minute)}"
        }
        setViewState(true)
        // Values just loaded from the view model count as saved, so the flag is cleared after the
        // views are set.
        isSettingsChanged = false
    }

    /**
     * Stores the count of selected items in validModeCount instead of returning it.
     */
    private fun getValidModeCount(modeList: List<ModeItem>) {
        validModeCount = 0
        for (modelItem in modeList) {
            if (modelItem.isSelected) {
                validModeCount++
            }
        }
    }

    private fun setModeListListener() {
        modeListAdapter?.setOnItemClickListener { adapter, _, position ->
            isSettingsChanged = true
            // The first mode is always kept on: tapping it shows a toast and toggles nothing,
            // though the edit flag has already been set.
            if (position == 0) { //用于首个模式不能被关闭
                getContext()?.getString(R.string.mode_can_not_be_disabled).toast()
                return@setOnItemClickListener
            }
            val isSelected = (adapter.data[position] as? ModeItem)?.isSelected
            // The count moves before the item flips; an entry that is not a ModeItem gives null
            // here and is counted as unselected, so it raises the count.
            if (isSelected == true) {
                validModeCount--
            } else {
                validModeCount++
            }
            (adapter.data[position] as? ModeItem)?.isSelected = isSelected != true
            modeListAdapter?.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.tv_selected_mode_number)!!.text = validModeCount.toString()
        }
    }

    /**
     * true shows every settings section, with the intensity block following showIntensityView;
     * false hides them all.
     */
    private fun setViewState(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<TextView>(R.id.tv_set_offline)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_mode)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_total_number)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_selected_mode_number)!!.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.constraint_intensity)!!.setVisible(showIntensityView())
            requireView().findViewById<RelativeLayout>(R.id.rl_auto_power_off)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_save_settings)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_set_offline)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_mode)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_total_number)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_selected_mode_number)!!.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_mode)!!.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.constraint_intensity)!!.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_auto_power_off)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_save_settings)!!.visibility = View.GONE
        }
    }

    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar_settings)!!.setClickListenersLeft {
            if (isSettingsChanged) { //当修改了参数设置后，弹框提示
                isSaveChange() //弹框提示是否保存设置
            } else { //否则退出当步操作，回到上步操作
                navigateBack()
                // Leaving without changes also stops the motor, with no completion callback.
                viewModel.stopMotor(has2Motors())
            }
        }
        val btnTry = requireView().findViewById<AppCompatButton>(R.id.btn_try)!!
        btnTry.setSafeOnClickListener {
            // The button stays disabled until the view model calls the completion of the start or
            // stop request, so a second tap waits for the first to finish.
            btnTry.isEnabled = false
            // The label doubles as the running state: the try label means stopped, so this tap
            // starts the motor at the slider's intensity and switches the label to stop.
            if (btnTry.text == this.getContext()?.getString(R.string.btn_try)) {
                btnTry.text = getContext()?.getString(R.string.btn_stop)
                /**
                 * 获取强度值
                 */
                viewModel.setTryMotor(has2Motors(), requireView().findViewById<SliderBottomNumberValue>(R.id.slider)!!.getProgressValue().toInt()) { btnTry.isEnabled = true }
            } else {
                btnTry.text = getContext()?.getString(R.string.btn_try)
                viewModel.stopMotor(has2Motors()) { btnTry.isEnabled = true }
            }
        }
        val rlAutoPowerOff = requireView().findViewById<RelativeLayout>(R.id.rl_auto_power_off)!!
        rlAutoPowerOff.setSafeOnClickListener {
            // A new picker is built and shown on each tap, then scrolled to the entry whose number
            // matches the shown text, so "20 …" selects index 2; no match gives -1, which falls
            // back to 0.
            autoPowerOffTimePicker = initOptionPicker()
            dataSet?.let {
                val shownMinutes = requireView().findViewById<TextView>(R.id.tv_auto_power_off)!!.text.toString().trim().substringBefore(" ")
                (autoPowerOffTimePicker?.findViewById(R.id.options1) as WheelView)
                    .currentItem = it.indexOfFirst { entry -> entry.substringBefore(" ") == shownMinutes }.coerceAtLeast(0)
            }
        }

        val btnSaveSettings = requireView().findViewById<TextView>(R.id.btn_save_settings)!!
        btnSaveSettings.setSafeOnClickListener {
            // The save callback switches to the main dispatcher because the dialog must be shown
            // on the main thread.
            showFullScreenLoading()
            val (intensity, autoPowerOffTime) = getIntensityAndPowerOffTime()
            viewModel.saveSettings(intensity, autoPowerOffTime) {
                GlobalScope.launch(Dispatchers.Main) {
                    showSavedDialog()
                }
            }
        }
    }

    /**
     * Asks whether to save; the "saveChange" and "doNotSave" tags are handled in
     * onDialogButtonClick.
     */
    private fun isSaveChange() {
        savedChangePopUpFragment.line = false
        savedChangePopUpFragment.message = getString(R.string.save_changes_dialog_message)
        savedChangePopUpFragment.addButton1("saveChange", getString(R.string.btn_save))
        savedChangePopUpFragment.addButton3("doNotSave", getString(R.string.save_changes_dialog_dont_save))
        savedChangePopUpFragment.show(childFragmentManager, "isSaveChange")
    }

    private fun getIntensityAndPowerOffTime(): Pair<Int, Int> {
        val intensity = requireView().findViewById<SliderBottomNumberValue>(R.id.slider)!!.getProgressValue().toInt()
        val tvAutoPowerOffStr = requireView().findViewById<TextView>(R.id.tv_auto_power_off)!!.text
        // Takes the first two characters as minutes: "15 min" gives "15", so 900 seconds; "5 min"
        // gives "5 ", which trims to 5; text of two characters or fewer gives 0.
        val autoPowerOffTimeStr = if (tvAutoPowerOffStr.length > 2) tvAutoPowerOffStr.subSequence(0, 2).toString() else "0"
        val autoPowerOffTimeInt = autoPowerOffTimeStr.trim().toInt()
        // The view model receives seconds, matching the division by 60 in render.
        return Pair(intensity, autoPowerOffTimeInt * 60)
    }

    private fun showSavedDialog() {
        popUpFragment.message = getString(R.string.dialog_save_success_text)
        popUpFragment.line = false
        // The "saved" tag reaches onDialogButtonClick, which closes the dialog and leaves the
        // page.
        popUpFragment.addButton1("saved", getString(R.string.btn_ok))
        popUpFragment.show(childFragmentManager, "showSavedDialog")
    }

    /**
     * Kept as a field so the layout's cancel and confirm buttons and onDestroyView can reach the
     * last picker built.
     */
    private var autoPowerOffTimePicker: OptionsPickerView<Any>? = null
    private var dataSet: LinkedList<String>? = null
    private fun initOptionPicker(): OptionsPickerView<Any>? {
        // Fixed choices from 10 to 30 minutes in steps of 5; the wheel position indexes into this
        // list.
        dataSet = LinkedList(listOf("10 min", "15 min", "20 min", "25 min", "30 min"))
        //选项选择器初始化
        val autoPowerOffTimePicker = OptionsPickerBuilder(getContext()) { pos: Int, option2: Int, options3: Int, v: View? ->
            val tx = dataSet!![pos]
            // The chosen entry, for example "25 min", replaces the shown value and marks the edit
            // unsaved.
            requireView().findViewById<TextView>(R.id.tv_auto_power_off)!!.text = tx
            isSettingsChanged = true
        }.setLayoutRes(R.layout.pickerview_custom) { view ->
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)!!
            val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)!!
            val constraintCustom = view.findViewById<ConstraintLayout>(R.id.constraint_custom)!!
            tvCancel.setSafeOnClickListener {
                this.autoPowerOffTimePicker?.dismiss()
            }
            tvConfirm.setSafeOnClickListener {
                // returnData passes the current wheel position to the select callback above before
                // the picker is dismissed.
                this.autoPowerOffTimePicker?.returnData()
                this.autoPowerOffTimePicker?.dismiss()
            }
            // Swallow clicks on the picker content
            constraintCustom.setSafeOnClickListener {
            }
        }
            .setBgColor(resources.getColor(R.color.bg_color_202020, null))
            .setDividerColor(resources.getColor(R.color.bg_color_202020, null))
            .setContentTextSize(20)
            .setItemVisibleCount(3)
            .isAlphaGradient(false)
            .setLineSpacingMultiplier(2.2f)
            .setTextColorCenter(resources.getColor(R.color.white, null))
            .setTextColorOut(resources.getColor(R.color.color_525252, null))
            .setOutSideColor(resources.getColor(R.color.black_80, null))
            .setTypeface(this.getContext()?.let { ResourcesCompat.getFont(it, R.font.avenir_medium) })
            .setOutSideCancelable(true)
            .build<Any>()
        // A single wheel; the second and third option lists are null.
        autoPowerOffTimePicker?.setNPicker(dataSet, null, null)
        autoPowerOffTimePicker?.show()
        // The caller stores this in the field read by the cancel and confirm handlers, and clicks
        // can only arrive after that assignment.
        return autoPowerOffTimePicker
    }

    /**
     * Routes tags from both shared pop-ups: "saved" leaves the page, "saveChange" saves exactly as
     * the save button does, and "doNotSave" leaves without saving.
     */
    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when {
            tag.compareTo("saved") == 0 -> {
                popUpFragment.dismissAllowingStateLoss()
                navigateBack()
            }
            tag.compareTo("saveChange") == 0 -> {
                savedChangePopUpFragment.dismissAllowingStateLoss()
                showFullScreenLoading()
                val (intensity, autoPowerOffTime) = getIntensityAndPowerOffTime()
                viewModel.saveSettings(intensity, autoPowerOffTime) {
                    GlobalScope.launch(Dispatchers.Main) {
                        showSavedDialog()
                    }
                }
            }
            tag.compareTo("doNotSave") == 0 -> {
                savedChangePopUpFragment.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    private fun showDisconnectedDialog() {
        // Uses its own pop-up, dismissed on any button before the tag is checked; only "positive"
        // leaves the page.
        val popUpFragment = PopUpFragment.newInstance { fragment, tag ->
            fragment.dismissAllowingStateLoss()
            when {
                tag.compareTo("positive") == 0 -> {
                    navigateBack()
                }
            }
        }
        popUpFragment.message = getString(R.string.device_disconnected_message)
        popUpFragment.line = false
        popUpFragment.addButton1("positive", getString(R.string.btn_ok))
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "DeviceDisconnectedDialog")
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Closes the saved dialog and the picker, hides loading and stops all motors; the
     * isInitialized check covers the early returns in onViewCreated.
     */
    override fun onDestroyView() {
        if (popUpFragment.isVisible) {
            popUpFragment.dismissAllowingStateLoss()
        }
        autoPowerOffTimePicker?.dismiss()
        hideFullScreenLoading()
        if (::viewModel.isInitialized) viewModel.pageBackStopAllMotor()
        super.onDestroyView()
    }

    /**
     * Makes the same save-or-leave choice as the toolbar back arrow, but this path does not call
     * stopMotor.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isSettingsChanged) { //当修改了参数设置后，弹框提示
            isSaveChange() //弹框提示是否保存设置
        } else { //否则退出当步操作，回到上步操作
            navigateBack()
        }
    }

    /**
     * Always true, so every motor call in this class passes true.
     */
    private fun has2Motors(): Boolean {
        return true
    }

    /**
     * Always true, so setViewState(true) always shows the intensity block.
     */
    private fun showIntensityView():Boolean{
        return true
    }

}
