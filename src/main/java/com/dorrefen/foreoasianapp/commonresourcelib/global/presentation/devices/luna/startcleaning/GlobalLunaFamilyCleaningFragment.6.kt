package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import androidx.lifecycle.lifecycleScope
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusSoftVersionTypeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil

/**
 * Reads the cleansing settings from the circular and temperature views and writes them to the
 * device through the view model. Each result is passed back only while this fragment is added.
 */
class GlobalLunaFamilyCleaningFragment : BaseFragment() {

    private lateinit var device: Device

    private lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel

    private fun saveLunaMini4CleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveLunaMini4DataToDevice {
            // Finishing waits for the view lifecycle to be resumed, so requireActivity() is not
            // called in the background. If the view is destroyed first, the activity is not
            // finished here.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                requireActivity().finish()
            }
        }
    }

    private fun saveLuna4Or4PlusCleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveLuna4Or4PlusDataToDevice {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                requireActivity().finish()
            }
        }
    }

    private fun saveLuna3PlusSoftVersionType2CleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveLuna3PlusSoftVersionType2CleansingData {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                requireActivity().finish()
            }
        }
    }

    private fun saveLuna3PlusSoftVersionType01CleansingData(callback: BleWriteCallback) {
        val luna3PlusCleansingHeatTreatment = getCurrentLuna3PlusCleansingHeatTreatment()

        // The heat value is stored under a key ending in the device MAC, so each device keeps its
        // own setting. It is saved before the write starts and whatever the write's result, and is
        // 0 when the heat switch is off.
        CommonPreferencesUtil.saveValue(
            "luna3plus.temperature.settings.localData${device.mac}",
            luna3PlusCleansingHeatTreatment.heat
        )

        mViewModelGlobal.saveLuna3PlusSoftVersionType01CleansingData(
            luna3PlusCleansingHeatTreatment,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // The write result can arrive while the fragment is paused. Delivery waits
                    // until the fragment is resumed, and isAdded skips it if the fragment has been
                    // removed. If the fragment is destroyed first, the caller's callback is never
                    // called.
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteSuccess(current, total, justWrite)
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteFailure(exception)
                    }
                }
            }
        )
    }

    /**
     * The write path depends on the soft version type reported for this device.
     */
    private fun saveLuna3PlusCleansingData(callback: BleWriteCallback) {
        val softVersionType =
            mViewModelGlobal.getLuna3PlusSoftVersionTypeUseCase(
                GetLuna3PlusSoftVersionTypeUseCase.Params(device)
            )

        // Only soft version type 2 takes the separate path. Any other value, including unexpected
        // ones, goes through the type 0/1 path, which also stores the heat locally.
        if (softVersionType == 2) {
            saveLuna3PlusSoftVersionType2CleansingData(callback)
        } else {
            saveLuna3PlusSoftVersionType01CleansingData(callback)
        }
    }

    private fun saveLunaFofoCleansingData(callback: BleWriteCallback) {
        mViewModelGlobal.saveFoFoCleansingData(
            getCurrentFOFOCleansingTreatment(),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteSuccess(current, total, justWrite)
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteFailure(exception)
                    }
                }
            }
        )
    }

    private fun saveLunaSmart2CleansingData(callback: BleWriteCallback) {
        val lunaSmart2CleansingTreatment = getCurrentLunaSmart2CleansingTreatment()
        mViewModelGlobal.saveLunaSmart2CleansingData(
            lunaSmart2CleansingTreatment,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteSuccess(current, total, justWrite)
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    lifecycleScope.launchWhenResumed {
                        if (isAdded) callback.onWriteFailure(exception)
                    }
                }
            }
        )
    }

    /**
     * Area indexes are 1 to 4. requireView() throws if this runs before the view is created or
     * after it is destroyed.
     */
    private fun getCurrentLuna3CleansingTreatment(): CleansingTreatment {
        val area1Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1)
        val area2Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2)
        val area3Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3)
        val area4Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4)
        val area1Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1)
        val area2Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2)
        val area3Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3)
        val area4Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        return CleansingTreatment(
            area1Duration,
            area2Duration,
            area3Duration,
            area4Duration,
            area1Intensity,
            area2Intensity,
            area3Intensity,
            area4Intensity
        )
    }

    /**
     * Same view preconditions as getCurrentLuna3CleansingTreatment, plus the temperature view must
     * be in the layout.
     */
    private fun getCurrentLuna3PlusCleansingHeatTreatment(): CleansingHeatTreatment {
        val area1Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(1)
        val area2Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(2)
        val area3Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(3)
        val area4Duration =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaDuration(4)

        // When the switch is off, the treatment carries heatEnabled false with heat 0.
        val heatEnabled = requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).heatSwitchState
        // Heat is only sent when the heat switch is on
        val heat =
            if (requireView().findViewById<CommonTemperatureView>(R.id.common_temperature_view).heatSwitchState) requireView().findViewById<CommonTemperatureView>(
                R.id.common_temperature_view
            ).heatValue else 0

        val area1Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(1)
        val area2Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(2)
        val area3Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(3)
        val area4Intensity =
            requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view)
                .getAreaIntensity(4)
        // Argument order must match CleansingHeatTreatment: four durations, heat flag, heat value,
        // then four intensities. The heat fields sit between durations and intensities, unlike
        // CleansingTreatment.
        return CleansingHeatTreatment(
            area1Duration,
            area2Duration,
            area3Duration,
            area4Duration,
            heatEnabled,
            heat,
            area1Intensity,
            area2Intensity,
            area3Intensity,
            area4Intensity
        )
    }

}
