/*
 * Runs the play screen for a two-motor device: it reads a Device from the fragment arguments,
 * hands it to PlayViewModel, and then builds the screen in a fixed order of layout variant, click
 * listeners and LiveData observers. Button taps, the power toggle, the depth switch and pattern
 * choices become view model commands. The view model's state, power, sensor and connection
 * LiveData are drawn back into the views. The two resolved colours and the F1s versus F1Sv2 check
 * are shared by every render method. Teardown is split between onDestroyView, which unregisters
 * the monitor, and onDestroy, which stops notifications.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.CircularProgressBar
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.depthsensor.DepthSensorView
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata.LiveDataFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata.LiveDataValues
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.PatternModalFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.getPatternDrawable
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.OnSwipeTouchListener
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.getPressureString
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.getTemperatureStringInCelsius
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.getTemperatureStringInFahrenheit
import com.logan.ktoast.toast

/**
 * Every view lookup goes through requireView(), so these methods may only run while the fragment
 * has a view, which is between onViewCreated and onDestroyView.
 */
class PlayFragment : BaseFragment() {

    private lateinit var viewModel: PlayViewModel
    /**
     * Holds the most recently shown pattern modal; each choosePattern call replaces it with a new
     * instance.
     */
    private var patternDialog: PatternModalFragment? = null
    /**
     * The two colour fields stay 0 until setViews resolves them, so enableView, disableView and
     * the progress renderers are only correct after setViews. onViewCreated registers the
     * observers after setViews, so the first emissions already see real colours.
     */
    private var blueColor: Int = 0
    private var darkGrayColor: Int = 0

    /**
     * Chooses how navigateBack leaves the screen; it is read from the arguments and falls back to
     * true.
     */
    private var isOpenFromConnectPager = true

    override fun initLayoutResId(): Int {
        return R.layout.fragment_f1s_play
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before setDevice, setViews and the observers below, because
        // all of them go through it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PlayViewModel::class.java)
        setHandleBackPressedEnable(true)
        (arguments?.getSerializable("device") as? Device)?.let {
            viewModel.setDevice(it)
        } ?: run {
            navigateBack()
        }
        // An absent flag reads as true, so navigateBack pops to the index page.
        isOpenFromConnectPager = arguments?.getBoolean("isOpenFromConnectPager") ?: true
        // setViews runs after setDevice because its layout branch asks the view model which device
        // variant is in use.
        setViews()
        setListeners()
        setObservers()
    }

    private fun setViews() {
        blueColor = ContextCompat.getColor(requireContext(), R.color.blue_2993f0)
        darkGrayColor = ContextCompat.getColor(requireContext(), R.color.gray_616161)
        // The layout variant is picked once here. The render methods still ask isDeviceF1sV2 on
        // every call to choose their speed range.
        if (!viewModel.isDeviceF1sV2())
            setLayoutForF1s()
        else
            setLayoutForF1Sv2()
    }

    private fun setListeners() {
        // Leaving through the toolbar does the same two steps as onBackPressed and the disconnect
        // dialog's ok button: navigate back, then turn the device off.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            navigateBack()
            viewModel.turnOffDevice()
        }

        requireView().findViewById<ImageView>(R.id.firstMotorPlusButton)
            .setOnClickListener {
                viewModel.increaseFirstMotorSpeed()
            }


        requireView().findViewById<ImageView>(R.id.firstMotorMinusButton)
            .setOnClickListener {
                viewModel.decreaseFirstMotorSpeed()
            }

        requireView().findViewById<ImageView>(R.id.secondMotorPlusButton)
            .setOnClickListener {
                viewModel.increaseSecondMotorSpeed()
            }

        requireView().findViewById<ImageView>(R.id.secondMotorMinusButton)
            .setOnClickListener {
                viewModel.decreaseSecondMotorSpeed()
            }

        requireView().findViewById<ToggleButton>(R.id.togglePowerButton)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.turnOnDevice() else viewModel.turnOffDevice()
            }

        // depthChecked is a callback property on DepthSensorView, so the switch state is forwarded
        // as the boolean it reports.
        requireView().findViewById<DepthSensorView>(R.id.depthSensorView)
            .depthChecked = { isChecked ->
                viewModel.enableDepthSensor(isChecked)
            }

        // A tap does nothing until the view model has published a state. Otherwise the motor
        // number (1 or 2) and that motor's current mode open the pattern modal, and the chosen
        // result comes back through patternSelected.
        requireView().findViewById<LinearLayout>(R.id.patternMotor1Layout)?.setOnClickListener {
            viewModel.state.value?.let { viewState -> choosePattern(1, viewState.firstMotorMode) }
        }

        requireView().findViewById<LinearLayout>(R.id.patternMotor2Layout)?.setOnClickListener {
            viewModel.state.value?.let { viewState -> choosePattern(2, viewState.secondMotorMode) }
        }

        // Tapping the temperature flips the unit in the view model. The text changes only on the
        // next temperature emission, because the observer reads isTempInCelsius when a value
        // arrives.
        requireView().findViewById<TextView>(R.id.secondMotorTempText).setOnClickListener {
            viewModel.changeTemperatureUnit()
        }

        // A left swipe anywhere on the root layout opens the live data screen.
        requireView().findViewById<ConstraintLayout>(R.id.f1s_play_layout)
            .setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
                override fun onSwipeLeft() {
                    navigateToLiveDataScreen()
                }
            })
    }

    private fun setObservers() {
        viewModel.state.observe(viewLifecycleOwner) {
            render(it)
        }

        // Only the Disconnected state leads to any action; see renderConnectionState.
        viewModel.connectionState.observe(viewLifecycleOwner, ::renderConnectionState)

        // A null power value is ignored. true restores colours and controls through enableView,
        // and false greys them through disableView.
        viewModel.isDeviceTurnedOn.observe(viewLifecycleOwner) { isTurnedOn ->
            isTurnedOn?.let {
                if (it) enableView() else disableView()
            }
        }

        // The hall reading is shown only while the device is on. After power-off, the zero
        // placeholder written by disableView therefore stays in place.
        viewModel.hall.observe(viewLifecycleOwner) { hall ->
            hall?.let {
                if (viewModel.isDeviceTurnedOn.value == true) {
                    requireView().findViewById<TextView>(R.id.firstMotorSpeedText).text =
                        it.toString()
                }
            }
        }

        // The unit is chosen anew for each emission from the view model's current flag.
        viewModel.temperature.observe(viewLifecycleOwner) { temp ->
            temp?.let {
                requireView().findViewById<TextView>(R.id.secondMotorTempText).apply {
                    text = if (viewModel.isTempInCelsius)
                        getTemperatureStringInCelsius(requireContext(), temp)
                    else
                        getTemperatureStringInFahrenheit(requireContext(), temp)
                }
            }
        }

        viewModel.pressure.observe(viewLifecycleOwner) { pressure ->
            pressure?.let {
                requireView().findViewById<TextView>(R.id.secondMotorPressureText).text =
                    getPressureString(it)
            }
        }

        viewModel.depth.observe(viewLifecycleOwner) { depth ->
            depth?.let {
                requireView().findViewById<DepthSensorView>(R.id.depthSensorView).setDepth(it)
            }
        }

        // Each axis value is turned into text and placed into its own format string.
        viewModel.accelerometerState.observe(viewLifecycleOwner) { state ->
            state?.let {
                requireView().findViewById<TextView>(R.id.xValueText).text =
                    getString(R.string.x_value, it.xValue.toString())
                requireView().findViewById<TextView>(R.id.yValueText).text =
                    getString(R.string.y_value, it.yValue.toString())
                requireView().findViewById<TextView>(R.id.zValueText).text =
                    getString(R.string.z_value, it.zValue.toString())
            }
        }

        // Each error message event is shown as a toast.
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage.toast()
        }
    }

    /**
     * Any other connection state is ignored here. Each Disconnected emission shows a new dialog.
     */
    private fun renderConnectionState(stateLelo: LeloConnectionViewState) {
        if (stateLelo.connectionState == ConnectionState.Disconnected) {
            disconnectDeviceDialog()
        }
    }

    /**
     * The dialog cannot be cancelled, so its single button, tagged "ok", is the only way to leave
     * it. That click is routed to disconnectButtonClick.
     */
    private fun disconnectDeviceDialog() {
        val popUpFragment = PopUpFragment.newInstance(::disconnectButtonClick)
        popUpFragment.line = false
        popUpFragment.message = resources.getString(R.string.device_disconnected_message)
        popUpFragment.addButton1("ok", resources.getString(R.string.btn_ok))
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even if the fragment's state has already been
     * saved. Only the "ok" tag navigates back and turns the device off.
     */
    private fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        if (tag == "ok") {
            navigateBack()
            viewModel.turnOffDevice()
        }
    }

    /**
     * Draws both motor speeds and both pattern icons from one view state.
     */
    private fun render(state: PlayViewState) {
        renderFirstMotorProgress(state.firstMotorSpeed)
        renderSecondMotorProgress(state.secondMotorSpeed)
        renderMotorMode(state.firstMotorMode, state.secondMotorMode)
    }

    private fun choosePattern(motorNumber: Int, pattern: Int = 1) {
        patternDialog =
            PatternModalFragment(motorNumber, pattern, ::patternSelected)
        patternDialog?.show(childFragmentManager, "PatternModal")
    }

    /**
     * Callback passed to PatternModalFragment; it forwards the chosen pattern for the given motor
     * to the view model.
     */
    private fun patternSelected(motorNumber: Int, pattern: Int) {
        viewModel.setMotorMode(motorNumber, pattern)
    }

    /**
     * Restores colours and re-enables the speed buttons. The plus and minus filters are cleared
     * first, and then progress is drawn again from the current state. That redraw refills the bars
     * that disableView reset to 0 and greys the button again if the speed sits at its limit.
     */
    private fun enableView() {
        requireView().findViewById<ImageView>(R.id.firstMotorImage).clearColorFilter()
        requireView().findViewById<ImageView>(R.id.firstInsideCircleImage).clearColorFilter()
        requireView().findViewById<ImageView>(R.id.firstMotorPlusButton).clearColorFilter()
        requireView().findViewById<ImageView>(R.id.firstMotorMinusButton).clearColorFilter()
        requireView().findViewById<TextView>(R.id.firstMotorSpeedTitle).setTextColor(blueColor)
        requireView().findViewById<TextView>(R.id.firstMotorSpeedText).setTextColor(blueColor)
        requireView().findViewById<TextView>(R.id.firstMotorEngagedText).setTextColor(blueColor)
        requireView().findViewById<ImageView>(R.id.engagedImage).clearColorFilter()
        requireView().findViewById<ImageView>(R.id.firstMotorPlusButton).isEnabled = true
        requireView().findViewById<ImageView>(R.id.firstMotorMinusButton).isEnabled = true
        viewModel.state.value?.let { value ->
            renderFirstMotorProgress(value.firstMotorSpeed)
        }
        requireView().findViewById<ImageView>(R.id.secondMotorImage).clearColorFilter()
        requireView().findViewById<ImageView>(R.id.secondInsideCircleImage).clearColorFilter()
        requireView().findViewById<ImageView>(R.id.secondMotorPlusButton).clearColorFilter()
        requireView().findViewById<ImageView>(R.id.secondMotorMinusButton).clearColorFilter()
        requireView().findViewById<TextView>(R.id.secondMotorTempTitle).setTextColor(blueColor)
        requireView().findViewById<TextView>(R.id.secondMotorTempText).setTextColor(blueColor)
        requireView().findViewById<TextView>(R.id.kpaText).setTextColor(blueColor)
        requireView().findViewById<TextView>(R.id.secondMotorPressureText).setTextColor(blueColor)
        requireView().findViewById<ImageView>(R.id.secondMotorPlusButton).isEnabled = true
        requireView().findViewById<ImageView>(R.id.secondMotorMinusButton).isEnabled = true
        viewModel.state.value?.let { value ->
            renderSecondMotorProgress(value.secondMotorSpeed)
        }

        // The pattern controls exist as usable views only on F1Sv2; setLayoutForF1s hides them on
        // the other variant.
        if (viewModel.isDeviceF1sV2()) {
            requireView().findViewById<LinearLayout>(R.id.patternMotor1Layout).isEnabled = true
            requireView().findViewById<LinearLayout>(R.id.patternMotor2Layout).isEnabled = true
            requireView().findViewById<TextView>(R.id.fistMotorTitle)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<TextView>(R.id.secondMotorTitle)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<ImageView>(R.id.firstMotorPattern).clearColorFilter()
            requireView().findViewById<ImageView>(R.id.secondMotorPattern).clearColorFilter()
        }
    }

    /**
     * Greys both motors, disables their speed buttons and empties their progress bars. It also
     * writes the zero placeholder into the first motor's speed text, which the hall observer
     * leaves alone while the device is off.
     */
    private fun disableView() {
        requireView().findViewById<ImageView>(R.id.firstMotorImage)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.firstInsideCircleImage)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.firstMotorPlusButton)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.firstMotorMinusButton)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<TextView>(R.id.firstMotorSpeedTitle)
            .setTextColor(darkGrayColor)
        requireView().findViewById<TextView>(R.id.firstMotorSpeedText)
            .setTextColor(darkGrayColor)
        requireView().findViewById<TextView>(R.id.firstMotorSpeedText)
            .text = getString(R.string.f1s_zero_placeholder)
        requireView().findViewById<TextView>(R.id.firstMotorEngagedText)
            .setTextColor(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.engagedImage)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.firstMotorPlusButton).isEnabled = false
        requireView().findViewById<ImageView>(R.id.firstMotorMinusButton).isEnabled = false
        // This resets only the bar; the speed in the view model's state is unchanged, so
        // enableView can draw it again.
        requireView().findViewById<CircularProgressBar>(R.id.firstMotorSpeedProgress).setProgress(0)

        requireView().findViewById<ImageView>(R.id.secondMotorImage)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.secondInsideCircleImage)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.secondMotorPlusButton)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.secondMotorMinusButton)
            .setColorFilter(darkGrayColor)
        requireView().findViewById<ImageView>(R.id.secondMotorPlusButton).isEnabled = false
        requireView().findViewById<ImageView>(R.id.secondMotorMinusButton).isEnabled = false
        requireView().findViewById<CircularProgressBar>(R.id.secondMotorSpeedProgress)
            .setProgress(0)

        // On F1Sv2 the pattern rows are also disabled, so their click listeners stop firing while
        // the device is off.
        if (viewModel.isDeviceF1sV2()) {
            requireView().findViewById<LinearLayout>(R.id.patternMotor1Layout).isEnabled = false
            requireView().findViewById<LinearLayout>(R.id.patternMotor2Layout).isEnabled = false
            requireView().findViewById<TextView>(R.id.fistMotorTitle)
                .setTextColor(darkGrayColor)
            requireView().findViewById<TextView>(R.id.secondMotorTitle)
                .setTextColor(darkGrayColor)
            requireView().findViewById<ImageView>(R.id.firstMotorPattern)
                .setColorFilter(darkGrayColor)
            requireView().findViewById<ImageView>(R.id.secondMotorPattern)
                .setColorFilter(darkGrayColor)
        }
    }

    /**
     * Accepted speeds are 0 to 15 on F1s and 0 to 8 on F1Sv2; a value outside its range leaves the
     * bar untouched. At the lower limit the minus button is greyed, and at the upper limit the
     * plus button is greyed. For example, on F1s a value of 15 sets the bar to 15 and greys plus,
     * 7 clears both filters, and on F1Sv2 a value of 9 changes nothing.
     */
    private fun renderSecondMotorProgress(value: Int) {
        if (!viewModel.isDeviceF1sV2() && value >= 0 && value < 16) {
            requireView().findViewById<CircularProgressBar>(R.id.secondMotorSpeedProgress)
                .setProgress(value)
            when (value) {
                0 -> requireView().findViewById<ImageView>(R.id.secondMotorMinusButton)
                    .setColorFilter(darkGrayColor)
                15 -> requireView().findViewById<ImageView>(R.id.secondMotorPlusButton)
                    .setColorFilter(darkGrayColor)
                else -> {
                    requireView().findViewById<ImageView>(R.id.secondMotorPlusButton)
                        .clearColorFilter()
                    requireView().findViewById<ImageView>(R.id.secondMotorMinusButton)
                        .clearColorFilter()
                }
            }
        } else if (viewModel.isDeviceF1sV2() && value >= 0 && value < 9) {
            requireView().findViewById<CircularProgressBar>(R.id.secondMotorSpeedProgress)
                .setProgress(value)
            when (value) {
                0 -> requireView().findViewById<ImageView>(R.id.secondMotorMinusButton)
                    .setColorFilter(darkGrayColor)
                8 -> requireView().findViewById<ImageView>(R.id.secondMotorPlusButton)
                    .setColorFilter(darkGrayColor)
                else -> {
                    requireView().findViewById<ImageView>(R.id.secondMotorMinusButton)
                        .clearColorFilter()
                    requireView().findViewById<ImageView>(R.id.secondMotorPlusButton)
                        .clearColorFilter()
                }
            }
        }
    }

    /**
     * Uses the same ranges and limit greying as renderSecondMotorProgress, applied to the first
     * motor's views. For example, on F1Sv2 a value of 0 sets the bar to 0 and greys the minus
     * button, while 8 greys plus.
     */
    private fun renderFirstMotorProgress(value: Int) {
        if (!viewModel.isDeviceF1sV2() && value >= 0 && value < 16) {
            requireView().findViewById<CircularProgressBar>(R.id.firstMotorSpeedProgress)
                .setProgress(value)
            when (value) {
                0 -> requireView().findViewById<ImageView>(R.id.firstMotorMinusButton)
                    .setColorFilter(darkGrayColor)
                15 -> requireView().findViewById<ImageView>(R.id.firstMotorPlusButton)
                    .setColorFilter(darkGrayColor)
                else -> {
                    requireView().findViewById<ImageView>(R.id.firstMotorMinusButton)
                        .clearColorFilter()
                    requireView().findViewById<ImageView>(R.id.firstMotorPlusButton)
                        .clearColorFilter()
                }
            }
        } else if (viewModel.isDeviceF1sV2() && value >= 0 && value < 9) {
            requireView().findViewById<CircularProgressBar>(R.id.firstMotorSpeedProgress)
                .setProgress(value)
            when (value) {
                0 -> requireView().findViewById<ImageView>(R.id.firstMotorMinusButton)
                    .setColorFilter(darkGrayColor)
                8 -> requireView().findViewById<ImageView>(R.id.firstMotorPlusButton)
                    .setColorFilter(darkGrayColor)
                else -> {
                    requireView().findViewById<ImageView>(R.id.firstMotorMinusButton)
                        .clearColorFilter()
                    requireView().findViewById<ImageView>(R.id.firstMotorPlusButton)
                        .clearColorFilter()
                }
            }
        }
    }

    /**
     * A null mode leaves that motor's pattern icon as it was; a non-null mode is turned into a
     * drawable by getPatternDrawable.
     */
    private fun renderMotorMode(firstMotorMode: Int?, secondMotorMode: Int?) {
        firstMotorMode?.let {
            requireView().findViewById<ImageView>(R.id.firstMotorPattern)
                .setImageDrawable(getPatternDrawable(requireContext(), it))
        }

        secondMotorMode?.let {
            requireView().findViewById<ImageView>(R.id.secondMotorPattern)
                .setImageDrawable(getPatternDrawable(requireContext(), it))
        }
    }

    /**
     * Sets up both progress bars for F1Sv2 with F1SV2_MAX_PROGRESS_DRAWABLE as their maximum; the
     * pattern rows stay visible.
     */
    private fun setLayoutForF1Sv2() {
        requireView().findViewById<CircularProgressBar>(R.id.firstMotorSpeedProgress)
            .setMax(F1SV2_MAX_PROGRESS_DRAWABLE)
        requireView().findViewById<CircularProgressBar>(R.id.secondMotorSpeedProgress)
            .setMax(F1SV2_MAX_PROGRESS_DRAWABLE)
        requireView().findViewById<CircularProgressBar>(R.id.firstMotorSpeedProgress).isF1Sv2(true)
        requireView().findViewById<CircularProgressBar>(R.id.secondMotorSpeedProgress)
            .isF1Sv2(true)
    }

    /**
     * On F1s both pattern rows are removed from the layout, and both progress bars get
     * F1SV1_MAX_PROGRESS_DRAWABLE as their maximum.
     */
    private fun setLayoutForF1s() {
        requireView().findViewById<LinearLayout>(R.id.patternMotor1Layout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.patternMotor2Layout).visibility = View.GONE

        requireView().findViewById<CircularProgressBar>(R.id.firstMotorSpeedProgress).isF1Sv2(false)
        requireView().findViewById<CircularProgressBar>(R.id.secondMotorSpeedProgress)
            .isF1Sv2(false)

        requireView().findViewById<CircularProgressBar>(R.id.firstMotorSpeedProgress)
            .setMax(F1SV1_MAX_PROGRESS_DRAWABLE)
        requireView().findViewById<CircularProgressBar>(R.id.secondMotorSpeedProgress)
            .setMax(F1SV1_MAX_PROGRESS_DRAWABLE)
    }

    /**
     * Navigation happens only when the view model returns a device. The live data values may be
     * null and are passed to LiveDataFragment.createBundle as they are.
     */
    private fun navigateToLiveDataScreen() {
        (viewModel.getDevice())?.let {
            val liveDataValues: LiveDataValues? = viewModel.getLiveDataValues()
            navigate(
                R.id.action_playFragment_to_liveDataFragment,
                LiveDataFragment.createBundle(it, liveDataValues)
            )
        }
    }

    /**
     * With the flag set, popBackStack with inclusive false pops everything above indexPageFragment
     * and keeps that page. Otherwise only this screen is popped.
     */
    private fun navigateBack() {
        if (isOpenFromConnectPager)
            findNavController().popBackStack(R.id.indexPageFragment, false)
        else
            findNavController().popBackStack()
    }

    /**
     * The base handling runs first, then the same leave-and-power-off pair used by the toolbar.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateBack()
        viewModel.turnOffDevice()
    }

    /**
     * The monitor is unregistered before super.onDestroyView, while the view and its observers are
     * still attached.
     */
    override fun onDestroyView() {
        viewModel.unregisterMonitor()
        super.onDestroyView()
    }

    /**
     * Notifications are stopped only when the fragment itself is destroyed, so they keep running
     * while just the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopNotifications()
    }

    companion object {
        /**
         * Builds the arguments that onViewCreated reads. The keys must match, and the Device has
         * to be Serializable because it is read back with getSerializable.
         */
        fun createBundle(
            device: Device,
            isOpenFromConnectPager: Boolean
        ): Bundle = bundleOf(
            "device" to device,
            "isOpenFromConnectPager" to isOpenFromConnectPager
        )

        /**
         * The values passed to CircularProgressBar.setMax for F1s and F1Sv2 respectively.
         */
        const val F1SV1_MAX_PROGRESS_DRAWABLE = 20
        const val F1SV2_MAX_PROGRESS_DRAWABLE = 11
    }
}
