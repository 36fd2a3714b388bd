/*
 * Shows a remote-control screen for a light device: the user turns the LED on, picks one of up to
 * seven colours, sets an intensity level and NIR, and starts, pauses or resumes a session shown by
 * a running timer. Views write user input into LiveData on FAQ202RemoteControlViewModel, and the
 * observers set up in setObservers turn those values into device commands through setRGBControl,
 * closeLedLight and a connect-then-act flow. onViewCreated builds the view model first, then loads
 * function data, copies view-model values into the views, and attaches listeners and observers.
 * Connecting and failure dialogs, the technologies dialog and the session timer are kept in fields
 * so they can be reused and closed in onDestroyView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.Faq202ColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.switchlayout.FAQSwitchLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQ202MessageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectingDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.ConnectDeviceDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.doIf
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.dorrefen.foreoasianapp.commonresourcelib.utils.otherwise
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class FAQ202RemoteControlFragment : GlobalBaseBluetoothFragment() {
    /**
     * Navigation arguments carrying the device, optional treatment data, a target index and the
     * title key; the lazy properties below read from it.
     */
    internal val args: FAQ202RemoteControlFragmentArgs by navArgs()

    override fun initLayoutResId(): Int {
        return R.layout.common_faq202_remote_control_fragment
    }

    /**
     * Placeholder dialog; showMessage replaces it with a fresh instance each time it shows an
     * error.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    lateinit var viewModel: FAQ202RemoteControlViewModel

    /**
     * Copy of propertyTypeFunctions, or an empty list when the context or the stored list is
     * missing.
     */
    private var deviceIndices: List<NewProductFunctions>? = null

    /**
     * Fallback connecting dialog, created once in showConnectingDialog and then reused; it is only
     * shown when not already added.
     */
    var connectingDialog: BLEConnectingDialog? = null
    private var bleConnectFailedDialog: DialogFragment? = null
    private var propertyTypeFunctions: List<NewProductFunctions>? = null
    private var faq202TechnologiesFragment: CommonTechnologiesInfoDialog? = null
    private var proModeDialog: PopUpFragment? = null
    private var askEms_rf_popUpFragment: PopUpFragment? = null
    /**
     * Session timer started from the idle state's Start button, paused and resumed by the run and
     * pause states, and closed in onDestroyView.
     */
    var interval: Interval? = null
    /**
     * Animated connecting dialog, used instead of connectingDialog when the product has a usable
     * connecting animation; cleared to null by dismissConnectingDialog.
     */
    var newConnectingDialog: ConnectDeviceDialog? = null
    /**
     * The FAQ201 target shows only the first three colour buttons; any other target, including a
     * null one, shows all seven.
     */
    private fun getLedColorShowSize() = if (targetIndex == DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ201) 3 else 7

    /**
     * NIR control is hidden only for the FAQ201 target.
     */
    private fun isNirShow() = targetIndex != DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ201

    val device: Device by lazy {
        args.device
    }

    val treatmentData: Luna3TreatmentDataBean? by lazy {
        args.treatmentData
    }

    private val targetIndex: String? by lazy {
        args.targetIndex
    }


    /**
     * Set-up order matters: the view model must exist before initFunctionData calls it, and the
     * view-model values must be copied into the views before the observers start pushing updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel = ViewModelProvider(this, viewModelFactory)[FAQ202RemoteControlViewModel::class.java]
        // The let returns Unit when the "device" argument casts to Device, so the error popup
        // shows only when that argument is missing or has another type.
        arguments?.getSerializable("device")?.run {
            (this as? Device)?.let { device ->
                device?.let {
                    // The device used below comes from this serialized argument, while
                    // initFunctionData and the stored key read it through args.device.
                    initFunctionData()


                    viewModel.initDevice(device, treatmentData)
                    // Saves an empty string under the device MAC plus the message screen's key,
                    // which resets the last treatment name stored for this device.
                    CommonPreferencesUtil.saveValue(
                        args.device.mac + FAQ202MessageFragment.FAQ_202_LAST_TREATMENT_NAME,
                        ""
                    )
                    initUIColorByDevice(device)
                    initUIDefaultSettings()
                    setListeners()
                    setObservers()
                    return@let
                }


            }
        } ?: showMessage(
            getString(R.string.popup_error),
            getString(R.string.error_an_issue_with_device)
        )
        // Runs whether or not the device argument was valid, so the number of colour buttons shown
        // always follows the target index.
        setLedColorUIVisibility()
    }

    /**
     * Hides colour buttons past getLedColorShowSize: for FAQ201 indices 0 to 2 stay visible and 3
     * to 6 are hidden.
     */
    private fun setLedColorUIVisibility() {
        requireView().run {
            listOf(
                findViewById<Faq202ColorRadioButton>(R.id.radio_button_0),
                findViewById<Faq202ColorRadioButton>(R.id.radio_button_1),
                findViewById<Faq202ColorRadioButton>(R.id.radio_button_2),
                findViewById<Faq202ColorRadioButton>(R.id.radio_button_3),
                findViewById<Faq202ColorRadioButton>(R.id.radio_button_4),
                findViewById<Faq202ColorRadioButton>(R.id.radio_button_5),
                findViewById<Faq202ColorRadioButton>(R.id.radio_button_6),
            ).forEachIndexed { index, radioView ->
                radioView.isVisible = index < getLedColorShowSize()
            }
        }
    }

    private fun initFunctionData() {
        viewModel.requestSingleLocation()
        propertyTypeFunctions = context?.readProductFunctionsListFromLocal(device.osProductId)
        deviceIndices = propertyTypeFunctions?.toMutableList() ?: arrayListOf()
    }

    override fun onStop() {
        super.onStop()
        proModeDialog?.dismissAllowingStateLoss()
    }

    /**
     * Dialogs and the timer are closed before super.onDestroyView so nothing started by this view
     * keeps running or stays on screen after the view is gone.
     */
    override fun onDestroyView() {
        dismissConnectingDialog()
        interval?.close()
        faq202TechnologiesFragment?.dismissAllowingStateLoss()
        askEms_rf_popUpFragment?.dismissAllowingStateLoss()
        super.onDestroyView()
    }


    private fun setObservers() {
        // When the connection is ready or getting ready, the connecting dialog is closed and any
        // action waiting in connectEvent runs once; clearing it to null makes sure it cannot run
        // again on a later state change.
        viewModel.connectionStateEvent.observe(viewLifecycleOwner, { connectionViewState ->
            // dismiss connecting dialog
            if (viewModel.isReadyOrGettingReady()) {
                dismissConnectingDialog()
                // run the action that was waiting for the connection
                viewModel.connectEvent.value?.let {
                    it.invoke()
                    viewModel.connectEvent.value = null
                }
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, { render(it) })



        // A non-null action posted to connectEvent starts the base class connect check, which
        // shows a connecting dialog; the null posted after the action runs is ignored here.
        viewModel.connectEvent.observe(viewLifecycleOwner, Observer {
            it?.run {
                doConnectCheck {
                    showConnectingDialog()
                }
            }
        })

        // The colour value from the view model only moves the radio selection while the LED switch
        // is on; the radio group listener then sends the matching colour to the device.
        viewModel.currentRgbValue.observe(viewLifecycleOwner, Observer { rgbIndex ->
            requireView().findViewById<FAQSwitchLayout>(R.id.ledSwitchlayout).isChecked.doIf {
                setCurrentCheckRadioButton(rgbIndex)
            }
        })
        // The otherwise branch turns the LED light off; the elseLet branch shows the connecting
        // dialog.
        viewModel.switchLedIsChecked.observe(viewLifecycleOwner, Observer {
            it.otherwise {
                viewModel.closeLedLight()
            } elseLet {
                showConnectingDialog()
            }
        })

        // Changing NIR resends the current colour, but only when the LED switch has a value and
        // that value is true, so the device gets the new NIR state together with the colour.
        viewModel.switchNirIsChecked.observe(viewLifecycleOwner, Observer {
            viewModel.switchLedIsChecked.value?.run {
                doIf {
                    viewModel.currentRgbValue.value?.let {
                        viewModel.setRGBControl(it)
                    }
                }
            }
        })


        viewModel.runState.observe(viewLifecycleOwner, {
            updateRunState(it)
        })

        // A new intensity level reaches the device by resending the current colour, whatever the
        // LED switch state is.
        viewModel.currentLightIntensityValue.observe(viewLifecycleOwner, Observer {
            viewModel.currentRgbValue.value?.let {
                viewModel.setRGBControl(it)
            }
        })

    }

    /**
     * Each state updates the timer text and button label, then sets a new click handler on the
     * same button that moves to the next state: idle goes to run, run goes to pause, and pause
     * goes back to run.
     */
    private fun updateRunState(it: FAQRemoteControlStatus) {
        when (it) {
            FAQRemoteControlStatus.STATE_IDLE -> {
                requireView().findViewById<TextView>(R.id.tvShowTime).setVisible(false)
                requireView().findViewById<TextView>(R.id.btnStatue).text =
                    resources.getText(R.string.start)
                requireView().findViewById<TextView>(R.id.btnStatue).setSafeOnClickListener {
                    // Any running timer is closed before a new one replaces it, so only one timer
                    // writes to tvShowTime; each tick shows the count formatted by
                    // getTimeShowText.
                    viewModel.runState.postValue(FAQRemoteControlStatus.STATE_RUN)
                    interval?.close()
                    interval = Interval(-1, 1, TimeUnit.SECONDS, 0, 0)
                        .subscribe { count ->
                            requireView().findViewById<TextView>(R.id.tvShowTime).text = getTimeShowText(count)
                        }
                    interval?.start()
                }

            }

            FAQRemoteControlStatus.STATE_RUN -> {
                requireView().findViewById<TextView>(R.id.tvShowTime).setVisible(true)
                requireView().findViewById<TextView>(R.id.btnStatue).text =
                    resources.getText(R.string.pause_device)

                // Entering or returning to the run state sends the selected colour again, which
                // turns the light back on after a pause.
                viewModel.currentRgbValue.value?.let {
                    viewModel.setRGBControl(it)
                }

                requireView().findViewById<TextView>(R.id.btnStatue).setSafeOnClickListener {
                    viewModel.runState.postValue(FAQRemoteControlStatus.STATE_PAUSE)
                    interval?.pause()
                }

            }

            FAQRemoteControlStatus.STATE_PAUSE -> {
                requireView().findViewById<TextView>(R.id.tvShowTime).setVisible(true)
                requireView().findViewById<TextView>(R.id.btnStatue).text =
                    resources.getText(R.string.resume_device)

                // Pausing turns the LED light off while the timer keeps the elapsed count, so
                // resume continues from there.
                viewModel.closeLedLight()

                requireView().findViewById<TextView>(R.id.btnStatue).setSafeOnClickListener {
                    viewModel.runState.postValue(FAQRemoteControlStatus.STATE_RUN)
                    interval?.resume()
                }
            }
        }
    }

    /**
     * Formats seconds as HH:MM:SS, or as MM:SS when the hour is zero; for example 3725 gives
     * "01:02:05" and 125 gives "02:05".
     */
    internal fun getTimeShowText(timeSecond: Long): String {
        var timeSeconds = timeSecond

        val hoursShowText = getHoursShowText(timeSeconds)

        val minutesText = getMinutesText(timeSeconds)

        val secondsText = getSecondsText(timeSeconds)
        return if (!(hoursShowText == "00"))
            "$hoursShowText:$minutesText:$secondsText"
        else
            "$minutesText:$secondsText"

    }

    /**
     * Hours come from the remainder within one day, so counts of 86400 seconds or more wrap
     * around; one-digit values get a leading zero, for example 7 becomes "07".
     */
    private fun getHoursShowText(timeSeconds: Long): String {
        val s: String = (timeSeconds % 86400 / 3600).toString()
        return if (s.length % 2 != 0) "0$s" else s
    }

    /**
     * Minutes within the hour: 3725 % 3600 = 125, and 125 / 60 = 2, giving "02".
     */
    private fun getMinutesText(timeSeconds: Long): String {
        val s: String = (timeSeconds % 3600 / 60).toString()
        return if (s.length % 2 != 0) "0$s" else s
    }

    /**
     * Seconds within the minute: 3725 % 60 = 5, giving "05".
     */
    private fun getSecondsText(timeSeconds: Long): String {
        val s: String = (timeSeconds % 60).toString()
        return if (s.length % 2 != 0) "0$s" else s
    }

    private fun setListeners() {
        requireView().run {
            findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
                onBackPressed()
            }
            findViewById<FAQSwitchLayout>(R.id.ledSwitchlayout).setClickListenersTitleAndHint {
                actionTechnologiesfragment()
            }
            // The switch only posts its state; switching the light on or off is done by the
            // switchLedIsChecked observer.
            findViewById<FAQSwitchLayout>(R.id.ledSwitchlayout).setOnCheckedChangeListener {
                viewModel.switchLedIsChecked.postValue(it)
            }
            // Colour changes are ignored while the LED switch is off. Otherwise each button id
            // maps to its colour and its index 0 to 6; an id not listed leaves the index at 0 and
            // the colour at -1.
            findViewById<RadioGroup>(R.id.led_radio_group).setOnCheckedChangeListener { group, checkedId ->

                requireView().findViewById<FAQSwitchLayout>(R.id.ledSwitchlayout).isChecked.doIf {
                    var currentIndex = 0
                    val currentColor = when (checkedId) {
                        R.id.radio_button_0 -> {
                            val color = requireContext().getColor(R.color.faq_led_color_1)
                            color
                        }
                        R.id.radio_button_1 -> {
                            currentIndex = 1
                            val color = requireContext().getColor(R.color.faq_led_color_2)
                            color
                        }
                        R.id.radio_button_2 -> {
                            currentIndex = 2
                            val color = requireContext().getColor(R.color.faq_led_color_3)
                            color
                        }
                        R.id.radio_button_3 -> {
                            currentIndex = 3
                            val color = requireContext().getColor(R.color.faq_led_color_4)
                            color
                        }
                        R.id.radio_button_4 -> {
                            currentIndex = 4
                            val color = requireContext().getColor(R.color.faq_led_color_5)
                            color
                        }
                        R.id.radio_button_5 -> {
                            currentIndex = 5
                            val color = requireContext().getColor(R.color.faq_led_color_6)
                            color
                        }
                        R.id.radio_button_6 -> {
                            currentIndex = 6
                            val color = requireContext().getColor(R.color.faq_led_color_7)
                            color
                        }
                        else -> {
                            -1
                        }
                    }


                    // Updates the subtitle text and colour and sends the colour index to the
                    // device through setRGBControl.
                    setSelectColorUIAndDeviceData(currentColor, currentIndex)

                    // Moves the bubble arrow under the button that is now checked, looked up by
                    // the group's current checked id.
                    updateShapeViewArrowPosititonPercent(
                        this@FAQ202RemoteControlFragment.view?.findViewById<View>(
                            requireView().findViewById<RadioGroup>(R.id.led_radio_group).checkedRadioButtonId
                        )
                    )
                }

            }

            // The first button has no width until layout, so the arrow is placed once after the
            // first layout pass and the listener then removes itself so it does not run again.
            findViewById<Faq202ColorRadioButton>(R.id.radio_button_0).let { darkRedRadio ->
                darkRedRadio.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        darkRedRadio.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        updateShapeViewArrowPosititonPercent(darkRedRadio)
                    }
                })
            }
        }
    }

    /**
     * allFunctionsOff runs in GlobalScope, so it is not cancelled when this fragment is popped;
     * the pop keeps globalAllDevicesFragment on the stack and removes everything above it.
     */
    override fun onBackPressed() {
        GlobalScope.launch {
            viewModel.allFunctionsOff()
        }
        findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
    }

    /**
     * Checking a button here fires the radio group listener, which sends the colour again. Indices
     * outside 0 to 6 check nothing, and getOrNull makes the description empty for them.
     */
    private fun setCurrentCheckRadioButton(currentCheckIndex: Int) {
        when (currentCheckIndex) {
            0 -> {
                requireView().findViewById<Faq202ColorRadioButton>(R.id.radio_button_0).isChecked = true
            }
            1 -> {
                requireView().findViewById<Faq202ColorRadioButton>(R.id.radio_button_1).isChecked = true
            }
            2 -> {
                requireView().findViewById<Faq202ColorRadioButton>(R.id.radio_button_2).isChecked = true
            }
            3 -> {
                requireView().findViewById<Faq202ColorRadioButton>(R.id.radio_button_3).isChecked = true
            }
            4 -> {
                requireView().findViewById<Faq202ColorRadioButton>(R.id.radio_button_4).isChecked = true
            }
            5 -> {
                requireView().findViewById<Faq202ColorRadioButton>(R.id.radio_button_5).isChecked = true
            }
            6 -> {
                requireView().findViewById<Faq202ColorRadioButton>(R.id.radio_button_6).isChecked = true
            }
        }
        requireView().findViewById<RichTextView>(R.id.ledColorDesc).setHtmlClass("")
        requireView().findViewById<RichTextView>(R.id.ledColorDesc)
            .setHtmlText(colorDescList.getOrNull(currentCheckIndex)?.let { getString(it) } ?: "")
    }

    /**
     * currentIndex must be 0 to 6 because colorTitleNames is indexed directly; the radio group
     * listener only passes values in that range.
     */
    private fun setSelectColorUIAndDeviceData(currentColor: Int, currentIndex: Int) {
        requireView().findViewById<TextView>(R.id.tv_led_desc_subtitle).text =
            getString(colorTitleNames[currentIndex])
        requireView().findViewById<TextView>(R.id.tv_led_desc_subtitle).setTextColor(currentColor)
        viewModel.setRGBControl(currentIndex)
    }

    /**
     * Copies the view model's current values into the new views, for example when the view is
     * recreated while the same view model is kept.
     */
    private fun initUIDefaultSettings() {
        requireView().run {
            // The switch widget inside the LED layout is hidden; the layout's checked state still
            // drives the colour logic.
            findViewById<FAQSwitchLayout>(R.id.ledSwitchlayout).layoutSwitch?.setVisible(false)

            findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
                getUiStringText(args.functionNameKey)
            findViewById<GlobalToolbar>(R.id.toolbar).titleText.setAllCaps(true)
            // The battery icon stays invisible until render gets a known battery level.
            findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.visibility = View.INVISIBLE
            // The intensity segment and its divider show only when treatment data has
            // lightIntensityEnable equal to 1; missing treatment data hides them.
            findViewById<View>(R.id.ledSegmentDivider).isVisible = args.treatmentData?.lightIntensityEnable == 1
            findViewById<DynamicSegmentGroup>(R.id.ledSegment).isVisible = args.treatmentData?.lightIntensityEnable == 1
            findViewById<DynamicSegmentGroup>(R.id.ledSegment).valueList = (listOf(
                resources.getString(R.string.low),
                resources.getString(R.string.medium),
                resources.getString(R.string.high)
            ).mapIndexed { index, s ->
                LevelValue(levelIndex = index, showLevelKey = s)
            })
            // Levels map to indices 0, 1 and 2 for low, medium and high; a null selection posts 0.
            findViewById<DynamicSegmentGroup>(R.id.ledSegment).onValueChanged = {
                viewModel.currentLightIntensityValue.postValue(it?.levelIndex ?: 0)
            }


            findViewById<NirSwitchView>(R.id.nirIntensity).isVisible = isNirShow()
            findViewById<NirSwitchView>(R.id.nirIntensity).setDesc(resources.getString(R.string.common_nir_led_desc))
            findViewById<NirSwitchView>(R.id.nirIntensity).setOnCheckedChange {
                viewModel.switchNirIsChecked.postValue(it)
            }


            // Runs before setListeners, so the LED switch's change listener is not attached yet
            // when its restored state is set.
            viewModel.switchLedIsChecked.value?.let {
                findViewById<FAQSwitchLayout>(R.id.ledSwitchlayout).isChecked = it
            }
            viewModel.switchNirIsChecked.value?.let {
                findViewById<NirSwitchView>(R.id.nirIntensity).isChecked = it
            }


            viewModel.currentLightIntensityValue.value?.let {
                findViewById<DynamicSegmentGroup>(R.id.ledSegment).checkedIndex = it
            }

            // Restores the button label, timer visibility and click handler for the saved run
            // state.
            viewModel.runState.value?.let {
                updateRunState(it)
            }
        }
    }

    private fun showMessage(title: String, content: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

        popUpFragment.dialogBasic(
            title, content, R.color.color_F7F0D6, R.color.bg_color_ff3b3b3b
        )
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only a known level updates the toolbar; any level other than Unknown is cast to
     * BatteryLevel.Value, and its number is also written to the shared
     * GlobalAllDevicesFragment.BATTERY_LEVEL.
     */
    private fun render(state: FAQ202RemoteControlViewState) {
        if (state.batteryLevel != BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.visibility = View.VISIBLE
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(state.batteryLevel as BatteryLevel.Value)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (state.batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }


    private fun initUIColorByDevice(device: Device) {
        requireView().findViewById<FAQSwitchLayout>(R.id.ledSwitchlayout)
            .setupSwitchView(resources.getColor(R.color.color_F7F0D6))
    }

    /**
     * executePendingTransactions applies dialogs that were committed but not yet added, so the tag
     * lookup finds them and a second copy is not shown; the field is set even when this new dialog
     * was not shown.
     */
    private fun actionTechnologiesfragment() {
        val dialog = CommonTechnologiesInfoDialog(
            targetIndex = args.targetIndex, type = ResourceType.Redled
        )
        childFragmentManager.executePendingTransactions()
        if (!dialog.isAdded && childFragmentManager.findFragmentByTag("CommonTechnologiesInfoDialog") == null) {
            dialog.showNow(childFragmentManager, "CommonTechnologiesInfoDialog")
        }
        faq202TechnologiesFragment = dialog
    }

    /**
     * The popup cannot be cancelled, so the user must press its button, which leaves the screen
     * through disconnectButtonClick.
     */
    private fun disconnectDeviceDialog() {
        val dialog = PopUpFragment.newInstance(::disconnectButtonClick)
        dialog.dialogBasic(
            title = resources.getString(R.string.device_disconnected_title),
            message = resources.getString(R.string.faq_connection_lost_dialog_message),
        )
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Only the "ok" tag is handled: it closes the popup and returns to the all-devices screen.
     */
    private fun disconnectButtonClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialogFragment.dismissAllowingStateLoss()
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }


    /**
     * Prefers the animated ConnectDeviceDialog when the product's connecting animation name is
     * non-empty and the view model finds a file for it. Otherwise it uses the reusable
     * BLEConnectingDialog. Closing either dialog cancels the scan.
     */
    internal fun showConnectingDialog() {
        val ppc = context?.readProductPropertyFromLocal(device.osProductId)

        ppc?.connectingAnimation?.run {
            if (isNotEmpty() && viewModel.getDeviceConnectingAnimFile(this) != null) {
                val connectingAnimation = this
                context?.run {
                    newConnectingDialog = ConnectDeviceDialog.show(
                        this, device, viewModel.getDeviceConnectingAnimFile(connectingAnimation)!!
                    )
                    newConnectingDialog?.setOnDismissListener {
                        viewModel.cancelScan()
                    }

                    // The animated dialog reports a failed connection through this callback, which
                    // opens the connect-failed dialog.
                    newConnectingDialog?.canNotConnectCallback = {
                        showConnectFailedDialog()
                    }
                }
                return
            }
        }


        if (connectingDialog == null) {
            connectingDialog = BLEConnectingDialog.newInstance {
                viewModel.cancelScan()
            }
            connectingDialog?.isCancelable = true

            // dialog is still null on a DialogFragment that has just been created, so closing is
            // handled by the callback passed to newInstance.
            connectingDialog?.dialog?.setOnDismissListener {
                viewModel.cancelScan()
            }
        }

        // The isAdded check stops the same fragment instance from being shown twice.
        connectingDialog?.let {
            if (!it.isAdded) {
                connectingDialog?.show(childFragmentManager, "BLEConnectingDialog")
            }
        }
    }

    /**
     * Closes whichever connecting dialogs are up, including the failure dialog held by the
     * fallback dialog. The fallback instance is kept for reuse, while the animated one is dropped
     * so the next call creates a new one.
     */
    fun dismissConnectingDialog() {
        // dismiss connecting dialog
        connectingDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        connectingDialog?.bleConnectFailedDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        newConnectingDialog?.dismiss()
        newConnectingDialog = null
    }

    /**
     * Shown on the parent's fragment manager and cannot be cancelled; any exception from creating
     * or showing it is logged and not thrown further.
     */
    private fun showConnectFailedDialog() {
        try {
            bleConnectFailedDialog = BLEConnectFailedDialog.newInstance(false, args.device)
            bleConnectFailedDialog?.isCancelable = false
            bleConnectFailedDialog?.show(parentFragmentManager, "BLEConnectFailedDialog")

        } catch (e: Exception) {
            Log.d("BLEConnectingDialog", e.toString())
        }
    }

    private fun updateShapeViewArrowPosititonPercent(darkRedRadio: View?) {
        requireView().findViewById<BubbleView>(R.id.shapeView)
            .setPositionPer(getHorizontalCenterPercentage(darkRedRadio))
    }

    /**
     * Returns the horizontal centre of the view as a fraction of its parent's width, for example
     * left 300 and width 100 in a 1000-pixel parent gives 350 / 1000 = 0.35. It returns 0 when the
     * view is null or has no parent.
     */
    private fun getHorizontalCenterPercentage(darkRedRadio: View?): Float {
        return darkRedRadio?.takeIf { it.parent != null }?.run {
            val parentView = parent as View
            val horizontalCenter = left + width / 2
            val parentWidth = parentView.width
            horizontalCenter.toFloat() / parentWidth
        } ?: 0.0f
    }


    /**
     * The lists below follow the same order as radio_button_0 to radio_button_6, so one colour
     * index selects the colour, the title and the description.
     */
    companion object {
        val colorRes = arrayListOf(
            R.color.faq_led_color_1,
            R.color.faq_led_color_2,
            R.color.faq_led_color_3,
            R.color.faq_led_color_4,
            R.color.faq_led_color_5,
            R.color.faq_led_color_6,
            R.color.faq_led_color_7,
        )
        val colorTitleNames = arrayListOf(
            R.string.common_red_led_title,
            R.string.common_blue_led_title,
            R.string.common_green_led_title,
            R.string.common_orange_led_title,
            R.string.common_purple_led_title,
            R.string.common_cyan_led_title,
            R.string.common_yellow_led_title
        )
        val colorDescList = arrayListOf(
            R.string.common_red_led_desc,
            R.string.common_blue_led_desc,
            R.string.common_green_led_desc,
            R.string.common_orange_led_desc,
            R.string.common_purple_led_desc,
            R.string.common_cyan_led_desc,
            R.string.common_yellow_led_desc
        )
    }
}
