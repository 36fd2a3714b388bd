package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FAQ202NtcVoltageMetaData
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.common.utils.joinToHexadecimalString
import kotlinx.coroutines.delay
import javax.inject.Inject

/**
 * Reads the NTC (temperature sensor) voltage of a FAQ2-series device once a second and logs it,
 * for as long as the device answers. The register is read like the FAQ202's other settings
 * (0x0B + register on the custom mode characteristic); its number is not given anywhere in the
 * app's code and is a placeholder to be checked against a device.
 */
class RecordFaq202LoopReadNtcUseCase @Inject constructor(
    private val faq202Repository: Faq202Repository
) : SuspendUseCase<RecordFaq202LoopReadNtcUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        while (true) {
            val value = faq202Repository.readRemoteControl(params.device, byteArrayOf(READ, REGISTER_NTC_VOLTAGE))
                ?: return
            Log.d("Faq202Ntc", "${params.device.mac} ${FAQ202NtcVoltageMetaData(value.joinToHexadecimalString())}")
            delay(INTERVAL_MILLIS)
        }
    }

    data class Params(val device: Device)

    private companion object {
        const val READ: Byte = 0x0B
        const val REGISTER_NTC_VOLTAGE: Byte = 0x3E
        const val INTERVAL_MILLIS = 1_000L
    }
}
