/*
 * Handles the reply to one step of a write-and-read sequence. A reply that is neither null nor all
 * zeros becomes a LogList, is added to useCase.tempList and is inserted through contentRepository
 * on GlobalScope. The callback then ends the chain with false on a null or blank reply, moves on
 * through recursionWriteAndRead to the next index, repeats the last command for read type 3, or
 * ends the chain with true.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LogList
import com.dorrefen.common.model.ProductUserRecord
import com.dorrefen.common.model.WriteSequence
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RecursionWriteAndReadCallback(
    private val useCase: ReadUsageLogUseCase,
    private val writeSequence: List<WriteSequence>,
    private val index: Int,
    private val block: (Boolean) -> Unit,
    private val device: Device,
    private val productUserRecord: ProductUserRecord,
    private val readLogType: Int,
    private val position: Int
) : (String?) -> Unit {

    override operator fun invoke(usageLog: String?) {
        Log.d(useCase.TAG, "recursionWriteAndRead: usageLog:$usageLog")
// Check if all elements are 0
        val isAll0Flag = useCase.run { usageLog.isAllZero(writeSequence[index].prefixLength) }

        if (usageLog != null && !isAll0Flag) {
            val logList = LogList(
                usageLogId = null,
                serialNumber = device.serialNumber,
                userId = useCase.commonEventDisposeUtils.commonUserInterface?.getUserid(),
                productId = device.osProductId,
                systemVersion = useCase.softwareVersion,
                bleId = device.mac,
                conText = usageLog,
                commandIndex = position.toString(),
                dateTime = useCase.readDateTime,
                battery = useCase.batteryPercent,
                voltage = useCase.batteryVoltage,
                settingMetaData = useCase.settingMetaData
            )
            // tempList is updated at once, so the size check below already counts this entry,
            // while the database insert runs apart and its returned id is ignored.
            useCase.tempList.add(logList)
            GlobalScope.launch {
                useCase.contentRepository.insertUsageLog(logList) { _: Long -> }
            }
            Log.d(useCase.TAG, "recursionWriteAndRead: usageLog.isAll0()")
        }

        // A null or blank reply ends the chain with false, whatever step it came from.
        if (usageLog.isNullOrBlank()) {
            block(false)
        } else {
            // With three steps, indices 0 and 1 move on to the next step and index 2 is treated as
            // the last.
            if (index < writeSequence.size - 1) {
                useCase.recursionWriteAndRead(device, productUserRecord, index + 1, block)
            } else {
                // Read type 3 keeps reading the same command until an all-zero entry or 1000 entries
                if (readLogType == 3) {
                    // tempList holds entries from every step, so the exact 1000 limit counts all
                    // of them, not just repeats of the last command.
                    if (!isAll0Flag && useCase.tempList.size != 1000) {
                        useCase.recursionWriteAndRead(
                            device,
                            productUserRecord,
                            index,
                            block
                        )
                    } else {
                        block(true)
                    }
                } else {
                    // Other read types end the chain after a single pass through the sequence.
                    block(true)
                }
            }
        }
    }
}
