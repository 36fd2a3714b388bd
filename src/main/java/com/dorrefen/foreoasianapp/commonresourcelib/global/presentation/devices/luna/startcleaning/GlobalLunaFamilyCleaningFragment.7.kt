package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dorrefen.common.bluetooth.BatteryLevel
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView

/**
 * Treatment screen for LUNA-family devices. It renders device data and battery and connection
 * state, and can switch the routines for a front-camera mirror view.
 */
class GlobalLunaFamilyCleaningFragment : BaseFragment() {


    lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel
    private var camera: Fotoapparat? = null

    /**
     * The view's areas are numbered 1 to 4. All four durations come first, then all four
     * intensities, in the CleansingTreatment argument order.
     */
    private fun getCurrentFOFOCleansingTreatment(): CleansingTreatment =
        CleansingTreatment(
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4),

            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        )

    /**
     * Builds the same CleansingTreatment as the FOFO variant, from the same view.
     */
    private fun getCurrentLunaSmart2CleansingTreatment(): CleansingTreatment =
        CleansingTreatment(
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4),

            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3),
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        )

    private fun render(glowBoostTreatment: GlowBoostTreatment) {
        // NO_DATA and ERROR return early, leaving the cleansing button and full-screen loading
        // exactly as they were.
        if (glowBoostTreatment == GlowBoostTreatment.NO_DATA || glowBoostTreatment == GlowBoostTreatment.ERROR)
            return
        setGlowBoostData(glowBoostTreatment)
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).isEnabled = true
        hideFullScreenLoading()
    }

    private fun render(cleansingHeatTreatment: CleansingHeatTreatment) {
        if (cleansingHeatTreatment == CleansingHeatTreatment.NO_DATA || cleansingHeatTreatment == CleansingHeatTreatment.ERROR)
            return
        setCleansingData(cleansingHeatTreatment)
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).isEnabled = true
        hideFullScreenLoading()
    }

    private fun render(cleansingTreatment: CleansingTreatment) {
        if (cleansingTreatment == CleansingTreatment.NO_DATA || cleansingTreatment == CleansingTreatment.ERROR)
            return
        setCleansingData(cleansingTreatment)
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button).isEnabled = true
        hideFullScreenLoading()
    }

    private fun render(batteryLevel: BatteryLevel) {
        if (batteryLevel == BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
        } else {
            // Any state other than Unknown is cast to BatteryLevel.Value, so a further
            // BatteryLevel subtype would throw ClassCastException here. The level is also copied
            // into the shared GlobalAllDevicesFragment.BATTERY_LEVEL.
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    private fun render(state: ConnectionViewState) {
        if (state.connectionState is ConnectionState.Disconnected) {
            // The flag is cleared only when it was set, so a disconnect with no treatment running
            // writes nothing.
            if (mViewModelGlobal.startTreatMentEvent.value == true) {
                mViewModelGlobal.startTreatMentEvent.value = false
            }
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    private fun openCamera() {
        try {
            // Any earlier instance is stopped before a new one is built, so repeated calls don't
            // leave two sessions holding the front camera.
            camera?.stop()
            camera = Fotoapparat
                .with(requireContext())
                .into(requireView().findViewById<CameraView>(R.id.cameraView))
                .lensPosition(front())
                .build()
            camera?.start()
            // Reached only if building and starting the camera did not throw. On failure the
            // routines stay visible and the mirror button text is unchanged.
            hideRoutines()
        } catch (e: Exception) {
            // Camera could not be opened; the current layout stays as it is.
        }
    }

    private fun closeCamera() {
        // Safe to call before any camera was opened; the routines are shown either way.
        camera?.stop()
        showRoutines()
    }

    private fun hideRoutines() {
        requireView().findViewById<CameraView>(R.id.cameraView).visibility = View.VISIBLE
        // The phase label appears over the preview only once the button no longer reads the start
        // label.
        if (requireView().findViewById<AppCompatButton>(R.id.cleansing_button).text != getString(R.string.start_device)) {
            requireView().findViewById<TextView>(R.id.cleansing_phase).visibility = View.VISIBLE
        }
        // INVISIBLE rather than GONE keeps the scroll view's layout space while the preview covers
        // it.
        requireView().findViewById<ScrollView>(R.id.mainScroll).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.view_shadow_line).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.mirror_button)
            .text = getString(R.string.luna_devices_stop_mirror)
        requireView().findViewById<TextView>(R.id.mirror_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<AppCompatButton>(R.id.cleansing_button),
            ContextCompat.getColorStateList(requireContext(), R.color.white)
        );
        requireView().findViewById<AppCompatButton>(R.id.cleansing_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
    }

}
