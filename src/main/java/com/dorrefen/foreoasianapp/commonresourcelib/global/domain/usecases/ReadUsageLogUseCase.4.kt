package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadUsageLogUseCase(
    private val tianiCommonRepository: TianiCommonRepository,
    private val faqDevicesRepository: Faq202Repository
) :
    SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    // read nir light state
    private fun readFaq202NirAvailable(device: Device, function: (Boolean) -> Unit) {
        // The callback runs on the GlobalScope coroutine, not the caller's thread, and is never
        // cancelled with a caller.
        GlobalScope.launch {
            val nirAvailable = faqDevicesRepository.readLevelRgbSettings(device, 0)
            if (null == nirAvailable) {
                function(false)
                return@launch
            }
            // Only the fourth byte matters, and any nonzero value means available. Shorter or null
            // reads give false.
            if (nirAvailable.size >= 4) {
                function(nirAvailable[3].toInt() != 0)
                return@launch
            }
            function(false)
        }
    }

    fun readFaq202LightIntensityGearValue(device: Device, function: (Int) -> Unit) {
        GlobalScope.launch {
            val value = faqDevicesRepository.readLightIntensityGearValue(device, null)
            if (null == value || value.isEmpty()) {
                function(0)
                return@launch
            }
            // Byte.toInt() keeps the sign, so 0xFF arrives as -1. A null or empty read gives 0
            // instead.
            function(value[0].toInt())
        }
    }

    fun readSlotPercentageSet(device: Device, function: (ByteArray) -> Unit) {
        GlobalScope.launch {
            val value = faqDevicesRepository.readAndCheckSlotPercentageSet(device, null)
            if (null == value || value.isEmpty()) {
                // An empty array is the only failure signal.
                function(byteArrayOf())
                return@launch
            }
            function(value)
        }
    }

    fun readFaq202AutoOffTime(device: Device, function: (Int) -> Unit) {
        GlobalScope.launch {
            val value = faqDevicesRepository.readAutoOffTime(device)
            if (null == value) {
                function(0)
                return@launch
            }
            // At least two bytes are needed because subBytes copies exactly two. A single byte
            // reports 0.
            if (value.size > 1) {
                // the first two bytes hold the value as hex; it is reported divided by 60
                val hex = subBytes(value, 0, 2).joinToHexadecimalString()
                // Integer division truncates: bytes 0x01 0x2C give 300 and report 5, while 0x00
                // 0x5A give 90 and report 1.
                function(Utils.hex2Decimal(hex) / 60)
                return@launch
            }
            function(0)
        }
    }

    /**
     * System.arraycopy throws IndexOutOfBoundsException when begin or count is negative, or begin
     * + count exceeds src.size.
     */
    fun subBytes(src: ByteArray, begin: Int, count: Int): ByteArray {
        val bs = ByteArray(count)
        System.arraycopy(src, begin, bs, 0, count)
        return bs
    }

    //-----------------IDA WAVE && TIANI HARMONY && TOR3------------------------
    private fun getIdaWaveAndTianiHamonyAndTOR3SettingData(
        device: Device, params: Params,
        function: (String) -> Unit
    ) {
        readValidModes(device, params.deviceSettingType) { validModeArray ->
            readPowerLevel(device, params.isReadMotorLevel) {
                    // The power level read is ignored. It only delays validModeCallback until it
                    // completes.
                    powerLevel -> validModeCallback(device, validModeArray, function)
            }
        }
    }

    fun readOfflineUseTime(device: Device, function: (Int) -> Unit) {
        GlobalScope.launch {
            delay(50)
            val callback = offlineUseTimeCallback(function)
            tianiCommonRepository.readOfflineUseTime(device, callback)
        }
    }

    private fun readPowerLevel(device: Device, isReadMotorLevel: Boolean?, function: (Int?) -> Unit) {
        // Null counts as false, so the callback gets null without a read.
        if (isReadMotorLevel == true) {
            GlobalScope.launch {
                delay(100L)
                val callback = powerLevelCallback(function)
                tianiCommonRepository.readPowerLevel(device, callback)
            }
        } else {
            function(null)
        }
    }
}
