/*
 * Reads a device's saved cleaning settings over Bluetooth and turns them into level indices for
 * the settings screen. doWork hands off to readSettingsCommandValue, which picks a branch from the
 * cleaning's page type. Each branch sends one read per save command through readCommandValue,
 * which cuts the reply into a T-Sonic hex string and a duration hex string. Those strings are then
 * matched against the cleaning's motor and duration level lists with findLevelIndex. The reads are
 * sequential suspend calls, so a circular page makes four Bluetooth round trips, one after
 * another.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Cleaning
import com.dorrefen.common.model.common.PageType
import com.dorrefen.common.model.common.SaveCommand
import com.dorrefen.common.model.common.findLevelIndex
import com.dorrefen.common.model.common.toType
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.safeSlice
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteReadBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings.CommandIndex
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings.CommandValue
import javax.inject.Inject

class GetIssa4SettingsUseCase @Inject constructor(
    private val writeReadBluetoothCommandUseCase: WriteReadBluetoothCommandUseCase
) : SuspendUseCase<GetIssa4SettingsUseCase.Params, CommandIndex?>() {
    /**
     * The cleaning supplies both the save commands that are sent and the motor and duration level
     * lists that the replies are matched against.
     */
    data class Params(val device: Device, val cleaning: Cleaning?)

    override suspend fun doWork(params: Params): CommandIndex? {
        return readSettingsCommandValue(params)
    }

    /**
     * Any page type other than Circular or Linear returns null without reading anything from the
     * device.
     */
    suspend fun readSettingsCommandValue(params: Params): CommandIndex? {
        return when (params.cleaning.toType) {
            PageType.Circular -> {
                // The reads run in the order upper left, upper right, lower right, lower left.
                // Each result is stored under its own zone name, so changing this order does not
                // change which field receives which value.
                val ulCommandValue = readCommandValue(params, params.cleaning?.save_upperLeft_cmd)
                val urCommandValue = readCommandValue(params, params.cleaning?.save_upperRight_cmd)
                val lrCommandValue = readCommandValue(params, params.cleaning?.save_lowerRight_cmd)
                val llCommandValue = readCommandValue(params, params.cleaning?.save_lowerLeft_cmd)
                CommandIndex(
                    upperLeftTsonicIndex = params.cleaning?.motor.findLevelIndex(
                        cmd = ulCommandValue.tsonicValue,
                        defaultIndex = 0
                    ),
                    upperLeftDurationIndex = params.cleaning?.duration.findLevelIndex(
                        ulCommandValue.durationValue,
                        0
                    ),
                    upperRightTsonicIndex = params.cleaning?.motor.findLevelIndex(
                        cmd = urCommandValue.tsonicValue,
                        defaultIndex = 0
                    ),
                    upperRightDurationIndex = params.cleaning?.duration.findLevelIndex(
                        urCommandValue.durationValue,
                        0
                    ),
                    lowerLeftTsonicIndex = params.cleaning?.motor.findLevelIndex(
                        cmd = llCommandValue.tsonicValue,
                        defaultIndex = 0
                    ),
                    lowerLeftDurationIndex = params.cleaning?.duration.findLevelIndex(
                        llCommandValue.durationValue,
                        0
                    ),
                    lowerRightTsonicIndex = params.cleaning?.motor.findLevelIndex(
                        cmd = lrCommandValue.tsonicValue,
                        defaultIndex = 0
                    ),
                    lowerRightDurationIndex = params.cleaning?.duration.findLevelIndex(
                        lrCommandValue.durationValue,
                        0
                    )
                )
            }

            PageType.Linear -> {
                // A linear page reads only save_cmd and fills just tsonicIndex and durationIndex.
                // The per-zone fields are not set here.
                val commandValue = readCommandValue(params, params.cleaning?.save_cmd)
                CommandIndex(
                    tsonicIndex = params.cleaning?.motor.findLevelIndex(
                        cmd = commandValue.tsonicValue,
                        defaultIndex = 0
                    ),
                    durationIndex = params.cleaning?.duration.findLevelIndex(
                        commandValue.durationValue,
                        0
                    )
                )
            }

            else -> null
        }
    }

    /**
     * The command's write method, uuid and read bytes are passed through as they are, so a null
     * command sends nulls for all three.
     */
    private suspend fun readCommandValue(params: Params, command: SaveCommand?): CommandValue {
        // If the reply is null or empty, both CommandValue fields become null.
        val result = writeReadBluetoothCommandUseCase.invoke(
            WriteReadBluetoothCommandUseCase.Params(
                device = params.device,
                writeMethod = command?.write_method,
                uuid = command?.uuid,
                commandList = command?.cmd?.read
            )
        )

        // Bytes 3..9 carry the T-Sonic setting, bytes 10..11 the duration
        return CommandValue(
            tsonicValue = result?.takeIf { it.isNotEmpty() }?.safeSlice(3..9)
                ?.joinToHexadecimalString(),
            durationValue = result?.takeIf { it.isNotEmpty() }?.safeSlice(10..11)
                ?.joinToHexadecimalString()
        )
    }
}
