/*
 * Shows live sensor readings for a device that arrives through navigation arguments, and writes
 * each LiveData stream from LiveDataViewModel into its own TextView. onViewCreated creates the
 * view model and seeds it with the device and its starting values. It then fills placeholders,
 * wires the exit gestures and starts observing, in that order, because initUI and the observers
 * read the view model. Every exit path pops the back stack: the toolbar and back button stop
 * notifications first, and onDestroyView unregisters the monitor whichever path was taken.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play.livedata

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.getPercentageString
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.getPressureString
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.getTemperatureStringInCelsius
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.getTemperatureStringInFahrenheit
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.utils.OnSwipeTouchListener
import com.logan.ktoast.toast

class LiveDataFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before initUI, setListeners and setObservers run; any earlier
     * access throws because it is lateinit.
     */
    private lateinit var viewModel: LiveDataViewModel

    companion object {
        private const val DEVICE_ARG = "device"
        private const val LIVEDATA_ARG = "livedata"

        /**
         * onViewCreated reads both entries back with getSerializable and a safe cast, so values
         * stored any other way arrive as null.
         */
        fun createBundle(device: Device?, livedata: LiveDataValues?): Bundle =
            bundleOf(DEVICE_ARG to device, LIVEDATA_ARG to livedata)
    }

    override fun initLayoutResId(): Int {
        return R.layout.fragment_f1s_livedata
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel = ViewModelProvider(this, viewModelFactory)[LiveDataViewModel::class.java]

        val device = arguments?.getSerializable(DEVICE_ARG) as? Device
        val values = arguments?.getSerializable(LIVEDATA_ARG) as? LiveDataValues
        // The view model is seeded only when both arguments are present and of the right type;
        // otherwise it is left unseeded.
        if (device != null && values != null) {
            viewModel.setF1sDevice(device, values)
        }

        initUI()
        setListeners()
        setObservers()
    }

    /**
     * Each axis label gets the placeholder inserted into its format string until the accelerometer
     * observer replaces it. The speed text gets a placeholder only when the depth sensor is off,
     * because the stroke observer writes it only when the sensor is on.
     */
    private fun initUI() {
        requireView().findViewById<TextView>(R.id.xValue).text =
            getString(
                R.string.x_value,
                getString(R.string.f1s_no_data_placeholder)
            )
        requireView().findViewById<TextView>(R.id.yValue).text =
            getString(
                R.string.y_value,
                getString(R.string.f1s_no_data_placeholder)
            )
        requireView().findViewById<TextView>(R.id.zValue).text =
            getString(
                R.string.z_value,
                getString(R.string.f1s_no_data_placeholder)
            )
        if (!viewModel.isDepthSensorEnabled) {
            requireView().findViewById<TextView>(R.id.speedText).text =
                getString(R.string.f1s_no_data_placeholder)
        }
    }

    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft{
            navigateBack()
        }

        // A right swipe on this image pops straight back without calling stopNotifications.
        // onDestroyView still unregisters the monitor.
        requireView().findViewById<ImageView>(R.id.swipeRightImageView).setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                findNavController().popBackStack()
            }
        })

        // Uses the same right-swipe exit as the image, so the gesture also works anywhere over the
        // scrolling content.
        requireView().findViewById<ScrollView>(R.id.live_data_layout).setOnTouchListener(
            object : OnSwipeTouchListener(requireContext()) {
                override fun onSwipeRight() {
                    super.onSwipeRight()
                    findNavController().popBackStack()
                }
            }
        )
    }

    private fun setObservers() {
        viewModel.connectionState.observe(viewLifecycleOwner) {
            renderConnectionState(it)
        }

        // While the depth sensor is off, stroke counts are ignored and the placeholder stays. A
        // null count leaves the previous text in place.
        viewModel.strokeNumber.observe(viewLifecycleOwner) {
            if (viewModel.isDepthSensorEnabled)
                it?.let {
                    requireView().findViewById<TextView>(R.id.speedText).text = it.toString()
                }
        }

        viewModel.firstMotorPercentage.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<TextView>(R.id.firstMotorText).text = getPercentageString(it)
            }
        }

        viewModel.secondMotorPercentage.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<TextView>(R.id.secondMotorText).text = getPercentageString(it)
            }
        }

        // The unit is chosen on each emission from isTempInCelsius, so a change to that flag shows
        // with the next reading.
        viewModel.temperature.observe(viewLifecycleOwner) {
            it?.let {
                if (viewModel.isTempInCelsius)
                    requireView().findViewById<TextView>(R.id.tempText).text = getTemperatureStringInCelsius(
                        requireContext(),
                        it
                    )
                else
                    requireView().findViewById<TextView>(R.id.tempText).text = getTemperatureStringInFahrenheit(
                        requireContext(),
                        it
                    )
            }
        }

        viewModel.pressure.observe(viewLifecycleOwner) {
            it?.let{
                requireView().findViewById<TextView>(R.id.pressureText).text = getPressureString(it)
            }
        }

        // All three axis labels are rewritten from one emission. A null state keeps the last shown
        // values.
        viewModel.accelerometerState.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<TextView>(R.id.xValue).text =
                    getString(R.string.x_value, it.xValue.toString())
                requireView().findViewById<TextView>(R.id.yValue).text =
                    getString(R.string.y_value, it.yValue.toString())
                requireView().findViewById<TextView>(R.id.zValue).text =
                    getString(R.string.z_value, it.zValue.toString())
            }
        }

        // Each error event emitted by the view model is shown as a toast.
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            it.toast()
        }

    }

    /**
     * Only Disconnected is acted on; it closes the screen the same way a swipe does. Every other
     * connection state is ignored.
     */
    private fun renderConnectionState(stateLelo: LeloConnectionViewState) {
        with(stateLelo) {
            //handle connection
            if (connectionState == ConnectionState.Disconnected) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * The base handling runs first, then navigateBack stops notifications and pops the back stack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateBack()
    }

    /**
     * Notifications are stopped before the pop, while the view model is still reachable through
     * this fragment.
     */
    private fun navigateBack() {
        viewModel.stopNotifications()
        findNavController().popBackStack()
    }

    /**
     * The monitor is unregistered before the base teardown, on every way out, including swipes and
     * disconnects that skip stopNotifications.
     */
    override fun onDestroyView() {
        viewModel.unregisterMonitor()
        super.onDestroyView()
    }
}
