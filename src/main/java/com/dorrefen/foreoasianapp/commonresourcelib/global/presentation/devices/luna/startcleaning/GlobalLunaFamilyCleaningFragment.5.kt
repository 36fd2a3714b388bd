package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.Luna4PlusLedTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.StereoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView

class GlobalLunaFamilyCleaningFragment : BaseFragment() {

    private lateinit var device: Device

    internal lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel


    private fun setObservers() {

        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) {
            if (it) {
                openCamera()
            } else if (!it) {
                showCameraPermissionDialog()
            }
        }

        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }

        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            render(it)
        }

        mViewModelGlobal.cleansingViewStateEvent.observe(viewLifecycleOwner) {
            render(it.cleansingHeatTreatment)
            render(it.cleansingTreatment)
            render(it.glowBoostTreatment)
            // A negative value in either half of the pair skips the LED/NIR temperature update for
            // this state.
            if (it.ledNirHeatingSet.first >= 0 && it.ledNirHeatingSet.second >= 0) {
                setLedNirTemperatureHeatingData(it.ledNirHeatingSet, it.temperatureData)
            }
            // The flag is cleared right after the first save, so only the first view state after
            // it was set writes settings to the device, not every later update.
            if (mViewModelGlobal.needInitDeviceData) {
                saveData()
                mViewModelGlobal.needInitDeviceData = false
            }
        }

        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            it.batteryLevel?.let { it1 -> render(it1) }
        }

        mViewModelGlobal.startTreatMentEvent.observe(viewLifecycleOwner) {
            if (it) {
                onStartClicked()
                luna4StartAnim()
            } else {
                onStopClicked()
                luna4StopAnim()
            }
            // Logging runs only when functionName is set; the mirror flag is true only when the
            // mirror button shows the stop-mirror text.
            functionName?.let { it1 ->
                val current =
                    if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_stop_mirror)) {
                        true
                    } else false
                mViewModelGlobal.firebaseLog(it1,
                    if (it) "Start" else "Stop",
                    current)
            }

        }

    }

    private fun setLedNirTemperatureHeatingData(
        ledNirHeatingSet: Pair<Int, Int>,
        temperature: String
    ) {
        val mView =
            requireView().findViewById<Luna4PlusLedTemperatureView>(R.id.led_temperature_view)
        mView?.setShowLedNirTemperatureData(ledNirHeatingSet.first, temperature)
        if (device.isLuna3plus) {
            // Heating off gives level 0, otherwise the second value picks the level
            val level = when {
                ledNirHeatingSet.first == 0 -> {
                    0
                }
                ledNirHeatingSet.second == 1 -> {
                    CommonTemperatureView.LEVEL_LOW
                }
                ledNirHeatingSet.second == 2 -> {
                    CommonTemperatureView.LEVEL_MEDIUM
                }
                ledNirHeatingSet.second == 3 -> {
                    CommonTemperatureView.LEVEL_HIGH
                }
                else -> {
                    CommonTemperatureView.LEVEL_LOW
                }
            }
            // Heating counts as on whenever the first value is non-zero, whatever the second value
            // is.
            requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view)
                .setHeatValue(level, ledNirHeatingSet.first != 0)
        }

    }

    private fun luna4StopAnim() {
        if (device.isLuna4 || device.isLunaMini4 || device.isLuna4plus) {
            val stereoView = requireView().findViewById<StereoView>(R.id.stereo_view)
            // Advancing only when not already on screen 1 keeps repeated stop events from moving
            // the view further.
            if (stereoView.currentScreen != 1) {
                requireView().findViewById<StereoView>(R.id.stereo_view).toNext()
            }

        }
    }

    private fun luna4StartAnim() {
        if (device.isLuna4 || device.isLunaMini4 || device.isLuna4plus) {
            requireView().findViewById<StereoView>(R.id.stereo_view).toPre()
        }
    }

    private fun saveData() {
        // The loading shown here is closed in the save result for Luna3, Luna3Men and LunaMini3;
        // the other types hand saveDataCallback to their own save method.
        showFullScreenLoading()
        val saveDataCallback = object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            }

            override fun onWriteFailure(exception: BleException?) {
            }
        }
        if (device.deviceType == DeviceType.Luna3 || device.deviceType == DeviceType.Luna3Men) {
            mViewModelGlobal.saveDataToDevice(
                getCurrentLuna3CleansingTreatment(), null
            ) {
                // Closing the dialog and showing the toast wait until the view lifecycle is
                // resumed, so a write result that arrives while paused does not touch the UI then.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    closeProgressDialog()
                    context.makeToast(getString(R.string.deviceControlSuccessfully))
                }
            }
        } else if (device.deviceType == DeviceType.Luna3Plus) {
            saveLuna3PlusCleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.LunaMini3) {
            mViewModelGlobal.saveDataToDevice(
                getCurrentLuna3CleansingTreatment(), null
            ) {
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    closeProgressDialog()
                    context.makeToast(getString(R.string.deviceControlSuccessfully))
                }
            }
        } else if (device.deviceType == DeviceType.LunaFofo) {
            saveLunaFofoCleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.LunaSmart2) {
            saveLunaSmart2CleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.Luna4 || device.deviceType == DeviceType.Luna4Men) {
            saveLuna4Or4PlusCleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.LunaMini4) {
            saveLunaMini4CleansingData(saveDataCallback)
            return
        } else if (device.deviceType == DeviceType.Luna4Plus) {
            saveLuna4Or4PlusCleansingData(saveDataCallback)
            return
        }
    }

}
