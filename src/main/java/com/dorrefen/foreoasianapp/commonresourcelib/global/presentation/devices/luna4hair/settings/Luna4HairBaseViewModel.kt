package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna4.Luna4HairSettingsResource
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase

/**
 * Shared part of the regular and premium mode view models: the device, its settings resource and
 * the reading of one area's treatment values.
 */
open class Luna4HairBaseViewModel(
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase
) : BaseViewModel() {

    /**
     * Set by the subclasses' setup before anything is read or written.
     */
    lateinit var device: Device

    var targetResource: Luna4HairSettingsResource? = null

    /**
     * Sends one read command and takes the red LED (entry 5), T-Sonic (entry 6) and duration
     * (entries 10..11) values from the reply as hex strings; a short reply yields nulls.
     */
    suspend fun readTreatmentsMode(
        writeMethod: String? = null,
        uuid: String? = null,
        command: List<String>? = null
    ): Triple<String?, String?, String?> {
        val reply = writeReadBluetoothCommandUseCase(
            WriteReadBluetoothCommandUseCase.Params(device, writeMethod, uuid, command)
        )
        val redLed = reply?.takeIf { it.size >= 6 }?.safeSlice(5..5)?.joinToHexadecimalString()
        val tSonic = reply?.takeIf { it.size >= 7 }?.safeSlice(6..6)?.joinToHexadecimalString()
        val duration = reply?.takeIf { it.size >= 12 }?.safeSlice(10..11)?.joinToHexadecimalString()
        return Triple(redLed, tSonic, duration)
    }

    /**
     * Reads the four areas with the premium commands; null without a premium treatments mode.
     */
    suspend fun readPremiumTreatmentsModeValue(): Luna4HairTreatmentsModeValue? {
        val mode = targetResource?.premium?.treatments_mode ?: return null
        val top = readTreatmentsMode(mode.write_method, mode.uuid, mode.top_cmd?.read)
        val left = readTreatmentsMode(mode.write_method, mode.uuid, mode.left_cmd?.read)
        val right = readTreatmentsMode(mode.write_method, mode.uuid, mode.right_cmd?.read)
        val back = readTreatmentsMode(mode.write_method, mode.uuid, mode.back_cmd?.read)
        return Luna4HairTreatmentsModeValue(
            top.first, top.second, top.third,
            left.first, left.second, left.third,
            right.first, right.second, right.third,
            back.first, back.second, back.third
        )
    }
}
