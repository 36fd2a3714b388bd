package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.dorrefen.bluetooth.luna3.luna3plus.Luna3Plus
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductUserRecord
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReadUsageLogUseCase(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    private val TAG = "ReadUsageLogUseCase"
    /**
     * This counter is a field, so the two-retry limit is shared by every notifyBatteryInfo call on
     * this instance. The shown code never resets it.
     */
    var countNotify = 0

    // Retries up to twice while the reported battery info is all zeros.
    private fun notifyBatteryInfo(device: Device, uuid: String, block: (String?) -> Unit) {
        devicesRepository.notifyBatteryInfo(device, uuid) { batteryInfo ->
            if (batteryInfo != null && batteryInfo.isAllZero(null) && countNotify < 2) {
                countNotify++
                notifyBatteryInfo(device, uuid, block)
            } else {
                block(batteryInfo)
            }
        }
    }

    private fun toReadUsageLog(
        device: Device, item: ProductUserRecord, params
        : Params, settingMetaData: String
    ) {
        // A value of 1 means read only. A value of 2 or 3 means write then read. Any other value
        // is reported as a failure.
        when (item.logger.readOrWrite) {
            1 -> {
                readLog(device, item.logger.uuid) { usageLog ->
                    Log.d(TAG, "doWork: usageLog:$usageLog")
                    usageLog?.let {
                        // An all-zero log is treated like a missing one. It is reported as a
                        // failure and never inserted.
                        if (!it.isAllZero(null)) {
                            insertLog(
                                device,
                                it,
                                "0",
                                settingMetaData
                            ) { insertResult ->
                                postAndCallbackUsageLog(params, insertResult != null)
                            }
                        } else {
                            Log.d(TAG, "doWork: usageLog.isAll0()")
                            postAndCallbackUsageLog(params, false)
                        }
                    } ?: postAndCallbackUsageLog(params, false)

                }
                return
            }
            2 -> {
                writeAndReadLog(device, item, settingMetaData) { isWriteSuccess ->
                    GlobalScope.launch {
                        postAndCallbackUsageLog(params, isWriteSuccess)
                    }
                }
                return
            }
            3 -> {
                writeAndReadLog(device, item, settingMetaData) { isWriteSuccess ->
                    GlobalScope.launch {
                        postAndCallbackUsageLog(params, isWriteSuccess)
                    }
                }
                return
            }
            else -> {
                postAndCallbackUsageLog(params, false)
            }
        }

    }

    private fun readSettingMetaData(
        device: Device, params
        : Params, block
        : (String?) -> Unit
    ) {
        when {
            device.isLuna3() || device.isLuna3Men() || device.isLunamini3() -> getLuna3CleansingData(
                device
            ) { block(it) }
            device.isLuna4() || device.isLuna4Men() || device.isLuna4plus() ->
            {
                // The cleansing result feeds the massage read, and block receives only the massage
                // read's output.
                getLuna4CleansingData(device) { cleaningList, nirLevel ->
                    getLuna4MassageData(
                        device,
                        cleaningList,
                        nirLevel
                    ) { block(it) }
                }

            }
            device.isLunaMini4() -> {
                getLunaMini4CleansingData(device) { cleaningList ->
                    getLunaMini4GlowBoostData(
                        device,
                        cleaningList
                    ) { block(it) }
                }
            }
            device.isLuna3plus() -> {
                val bleDevice = devicesRepository.getBleDevice(device)
                // If the BLE object is not a Luna3Plus, block is never called, so the caller gets
                // no result.
                if (bleDevice is Luna3Plus) {
                    getLuna3PlusCleansingData(device) { block(it) }
                }
            }
            device.isLunaFofo() -> {
                getLunaFofoCleansingData(device) { block(it) }
            }
            device.isLunaSmart2() -> {
                getLunaSmart2CleansingData(device) { block(it) }
            }
            device.isBearSeries() -> {
                getBearMode(device) { block(it) }
            }
            device.isUFO1Series() || device.isUFO2Series() -> {
                getUFOMaskSet(device) { block(it) }
            }
            device.isFAQ1Series() -> {
                getFaqSettingData(device) { block(it) }
            }
            device.isIdaWave() || device.isTianiHarmony() || device.isTOR3() -> {
                // This is the only branch whose reader also receives params.
                getIdaWaveAndTianiHamonyAndTOR3SettingData(
                    device,
                    params
                ) { block(it) }
            }
            device.isFAQ2Series() -> {
                getFaq202SettingData(device) { block(it) }
            }
            device.isIssa4plus() -> {
                getIssa4SeriesSettingData(device) { block(it) }
            }
            else -> {
                // Device types without a reader yield null metadata.
                block(null)
            }
        }
    }
}
