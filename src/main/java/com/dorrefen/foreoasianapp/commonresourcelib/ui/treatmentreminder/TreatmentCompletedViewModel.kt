/*
 * Supplies the completed screen with the finished treatment's steps and with the battery level of
 * the treatment's device. init must run before readBatteryLevel, because the battery paths read
 * the lateinit device. Battery levels come either from a one-off read or from a BLE notification
 * callback, and reach batteryLevelState through postBatteryLevel. batteryNotifying records that
 * notifications were started and not yet stopped, so onCleared can stop them if no known level
 * arrived.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ReadBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.GetBatteryLevelUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common.StopBatteryLevelNotificationsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The finished treatment's steps and the battery level of its device for the completed screen.
 */
class TreatmentCompletedViewModel @Inject constructor(
    private val findTreatmentUseCase: FindTreatmentUseCase,
    private val getBatteryLevelUseCase: GetBatteryLevelUseCase,
    private val stopBatteryLevelNotificationsUseCase: StopBatteryLevelNotificationsUseCase,
    private val readBatteryLevelUseCase: ReadBatteryLevelUseCase
) : BaseViewModel() {

    /**
     * Receives every level that is posted, Unknown included; posting is used because the reads run
     * on IO threads.
     */
    val batteryLevelState = MyMutableLiveData<BatteryLevel>()

    private lateinit var device: Device

    /**
     * Written on the IO coroutine and in the BLE callback, and read in onCleared on the main
     * thread, hence Volatile.
     */
    @Volatile
    private var batteryNotifying = false

    fun init(device: Device) {
        this.device = device
    }

    /**
     * The steps of the treatment, each a copy whose subTitle is the display text and subTitleKey
     * the original key; null when the treatment is not found.
     */
    fun getMappedStepList(device: Device, targetIndex: String?, titleKey: String?): MutableList<StepX>? {
        // Uses the device passed in here, not the one given to init.
        val treatment = findTreatmentUseCase(FindTreatmentUseCase.Params(device, targetIndex, titleKey))
        return treatment?.steps?.map { step ->
            step.copy().apply {
                // Read from the original step before subTitle is overwritten on the copy; swapping
                // these two lines would store the display text as the key.
                subTitleKey = step.subTitle
                subTitle = getUiStringText(step.subTitle)
            }
        }?.toMutableList()
    }

    /**
     * FAQ treatment screens (fromIndex starting with "faq") read the level once; the others take
     * the first known level from the battery notifications, which then stop.
     */
    fun readBatteryLevel(fromIndex: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null fromIndex, or one such as "ufo", takes the notification path;
            // "faq_panel_common" takes the single read.
            if (fromIndex?.startsWith("faq") == true) {
                postBatteryLevel(readBatteryLevelUseCase(ReadBatteryLevelUseCase.Params(device)))
                return@launch
            }
            // Set before subscribing, so onCleared stops the notifications even if no level has
            // arrived yet.
            batteryNotifying = true
            getBatteryLevelUseCase(GetBatteryLevelUseCase.Params(device, object : BleNotifyCallback() {
                override fun onNotifySuccess() {}

                override fun onNotifyFailure(exception: BleException?) {}

                override fun onCharacteristicChanged(data: ByteArray?) {
                    val batteryLevel = BatteryLevel.from(data)
                    postBatteryLevel(batteryLevel)
                    // Unknown is still posted, but notifications keep running until a known level
                    // arrives.
                    if (batteryLevel != BatteryLevel.Unknown) {
                        batteryNotifying = false
                        viewModelScope.launch(Dispatchers.IO) {
                            stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
                        }
                    }
                }
            }))
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (batteryNotifying) {
            batteryNotifying = false
            // Captured before launching. viewModelScope is already cancelled when onCleared runs,
            // so the stop call goes on a fresh scope.
            val device = device
            CoroutineScope(Dispatchers.IO).launch {
                stopBatteryLevelNotificationsUseCase(StopBatteryLevelNotificationsUseCase.Params(device))
            }
        }
    }

    private fun postBatteryLevel(batteryLevel: BatteryLevel) {
        // A known level is also kept for the other device screens.
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
        batteryLevelState.postValue(batteryLevel)
    }
}
