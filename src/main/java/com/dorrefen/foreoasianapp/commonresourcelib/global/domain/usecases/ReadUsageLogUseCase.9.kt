package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.dorrefen.common.Result
import com.dorrefen.common.model.Cleaning
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LogList
import com.dorrefen.common.model.LunaSeries
import com.dorrefen.common.model.ProductUserRecord
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.model.WriteSequence
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3CleansingDataUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Logic of the ReadUsageLogUseCase class that reads, cleans, writes and inserts device usage
// logs, and posts them on. Members declared elsewhere in the class that this code uses:
//   var softwareVersion: String
//   val batteryPercent: String
//   val batteryVoltage: String
//   fun Long.toUTCDateTime(): String
//   class Params
class ReadUsageLogUseCase(
    val contentRepository: ContentRepository,
    private val devicesRepository: DevicesRepository,
    val postUsageLogUseCase: PostUsageLogUseCase,
    private val getLuna3FamilyCleansingDataUseCase: GetLuna3CleansingDataUseCase,
    private val commonEventDisposeUtils: CommonEventDisposeUtils
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    /**
     * Shared by every instance and keyed by the device MAC string; an entry is set to true only
     * after a successful read.
     */
    companion object {
        var hasReadUsageLogDevicesMap = HashMap<String, Boolean>()
    }

    private val TAG = javaClass.simpleName

    private val tempList: MutableList<LogList> = arrayListOf()

    private var hasSent = false

    private var readDateTime: String? = null
    private var settingMetaData: String? = null

    var countReadClean = 0
    var countClean = 0

    /**
     * The callback runs on an IO worker thread. It gets an empty string when the treatment read
     * returns ERROR, otherwise the four segments as JSON, in order from 1 to 4.
     */
    fun getLuna3CleansingData(device: Device, block: (String) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            val treatment: CleansingTreatment =
                getLuna3FamilyCleansingDataUseCase(GetLuna3CleansingDataUseCase.Params(device))
            if (treatment == CleansingTreatment.ERROR) {
                block.invoke("")
                return@launch
            }
            delay(1000L)
            val list: MutableList<Cleaning> = ArrayList()
            list.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
            list.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
            list.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
            list.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
            block.invoke(GsonUtil.toJsonString(LunaSeries(list)))
        }
    }

    // Compares the record's firmware versions with the device's, ignoring spaces and dots.
    private fun checkFirmwareVersion(productUserRecord: ProductUserRecord): Boolean {
        var isSameVersion = false
        // A null version list returns false at once. For example, "1.2.3" and "1 2 3" both reduce
        // to "123" and count as the same.
        productUserRecord.firmwareVersion?.let { versions ->
            for (version in versions) {
                if (version.replace(" ", "").replace(".", "") ==
                    softwareVersion.replace(" ", "").replace(".", "")
                ) {
                    isSameVersion = true
                }
            }
        } ?: return false
        return isSameVersion
    }

    /**
     * The MAC is marked as read only on success. The post is launched before the callback runs, so
     * the callback does not wait for the upload.
     */
    private fun postAndCallbackUsageLog(params: Params, isReadSuccess: Boolean) {
        if (isReadSuccess) {
            hasReadUsageLogDevicesMap[params.device.mac.toString()] = true
        }
        postUsageLog(params)
        params.readUsageLog?.invoke(isReadSuccess)
    }

    private fun postUsageLog(params: Params) {
        // This runs at most once per instance. It posts when posting is requested or no read
        // callback was given, and an empty local log list makes no network call.
        if (!hasSent && (params.isPostUsageLog || params.readUsageLog == null)) {
            hasSent = true
            GlobalScope.launch(Dispatchers.IO) {
                val logList = contentRepository.getLogList()
                if (logList.isEmpty()) {
                    return@launch
                }
                val result = postUsageLogUseCase(PostUsageLogUseCase.Params(UsageLogBean(logList)))
                // Stored logs are removed only once the server has accepted them
                if (result is Result.Success && result.data.success) {
                    contentRepository.deleteAllUsageLog()
                }
            }
        }
    }

    @Suppress("DuplicatedCode")
    private fun cleanDeviceUsageLog(
        device: Device,
        item: ProductUserRecord,
        block: (Boolean) -> Unit
    ) {
        // A record with no clean command counts as cleaned, and nothing is written to the device.
        val command: String? = item.logger.clean
        if (command != null) {
            devicesRepository.writeUsageLog(
                device,
                item.logger.uuid,
                command
            ) { isSuccess ->
                if (isSuccess) {
                    Log.d(TAG, "cleanDeviceUsageLog: writeUsageLog: 执行成功")
                    readCleanDeviceUsageLog(
                        device,
                        item,
                        block
                    )
                } else {
                    // The counter lives on the instance, so the two write retries are counted
                    // across every call on it, not per clean.
                    if (countClean < 2) {
                        countClean++
                        cleanDeviceUsageLog(
                            device,
                            item,
                            block
                        )
                    } else {
                        block.invoke(false)
                    }
                }
            }
        } else {
            block.invoke(true)
        }
    }

    @Suppress("DuplicatedCode")
    private fun readCleanDeviceUsageLog(
        device: Device,
        item: ProductUserRecord,
        block: (Boolean) -> Unit
    ) {
        readLog(device, item.logger.uuid) {
            // A null response counts as a failed clean, the same as one that does not start with
            // "01".
            val isCleanSuccess = it?.startsWith("01")

            Log.d(TAG, "cleanDeviceUsageLog: isCleanSuccess:$isCleanSuccess")

            // Reading is retried at most twice before reporting failure
            if (isCleanSuccess != true && countReadClean < 2) {
                countReadClean++
                readCleanDeviceUsageLog(device, item, block)
            } else {
                if (isCleanSuccess == true) {
                    block.invoke(true)
                } else {
                    block.invoke(false)
                }
            }
        }
    }

    @Suppress("DuplicatedCode")
    private fun writeAndReadLog(
        device: Device,
        productUserRecord: ProductUserRecord,
        settingMetaData: String,
        block: (Boolean) -> Unit
    ) {
        // A null or empty write sequence reports failure without touching the device. It also
        // guarantees that the non-null assertion and index 0 in recursionWriteAndRead hold.
        if (!productUserRecord.logger.writeSequence.isNullOrEmpty()) {
            tempList.clear()

            readDateTime = System.currentTimeMillis().toUTCDateTime()

            // This must be set before recursionWriteAndRead starts, because that function asserts
            // it is non-null when inserting.
            this.settingMetaData = settingMetaData

            Log.d(TAG, "writeAndReadLog: $readDateTime")

            recursionWriteAndRead(
                device,
                productUserRecord,
                0,
                block
            )
        } else {
            block.invoke(false)
        }
    }

    private fun recursionWriteAndRead(
        device: Device,
        productUserRecord: ProductUserRecord,
        index: Int,
        block: (Boolean) -> Unit
    ) {
        // readOrWrite 0 means responses are only checked for the "01" prefix and never stored. 1
        // stores one response and stops. Any other value stores each response and moves on to the
        // next command.
        val readOrWrite: Int = productUserRecord.logger.readOrWrite
        val uuid: String = productUserRecord.logger.uuid
        val writeSequence: List<WriteSequence> = productUserRecord.logger.writeSequence!!

        val command: String = writeSequence[index].command
        val position: Int = writeSequence[index].position

        writeLog(device, uuid, command) { isWriteSuccess ->
            if (isWriteSuccess) {
                readLog(device, uuid) {
                    // At the last command, mode 0 finishes with success without checking the
                    // response. Other modes store that response first.
                    if (writeSequence.size - 1 == index) {
                        if (readOrWrite == 0) {
                            block.invoke(true)
                        } else {
                            insertLog(
                                device,
                                it,
                                position.toString(),
                                settingMetaData!!
                            ) {
                                block.invoke(true)
                            }
                        }
                    } else {
                        // In mode 0, a null or empty response before the last command falls
                        // through and reports failure.
                        if (!it.isNullOrEmpty() && readOrWrite == 0) {
                            val writeSuccess = it.startsWith("01")
                            if (writeSuccess) {
                                // A position of 0 ends the sequence early with success, even when
                                // more commands follow.
                                if (position == 0) {
                                    block.invoke(true)
                                } else {
                                    recursionWriteAndRead(
                                        device,
                                        productUserRecord,
                                        index + 1
                                    ) {
                                        block.invoke(true)
                                    }
                                }
                            } else {
                                block.invoke(false)
                            }
                        } else {
                            if (readOrWrite != 0) {
                                insertLog(
                                    device,
                                    it,
                                    position.toString(),
                                    settingMetaData!!
                                ) {
                                    if (readOrWrite == 1) {
                                        block.invoke(true)
                                    } else {
                                        // The recursion is bounded by the index check above, so a
                                        // sequence of n commands makes at most n write/read round
                                        // trips.
                                        recursionWriteAndRead(
                                            device,
                                            productUserRecord,
                                            index + 1
                                        ) {
                                            block.invoke(true)
                                        }
                                    }
                                }
                            } else {
                                block.invoke(false)
                            }
                        }
                    }
                }
            } else {
                block.invoke(false)
            }
        }
    }

    fun writeLog(
        device: Device,
        uuid: String,
        cmd: String,
        block: (Boolean) -> Unit
    ) {
        devicesRepository.writeUsageLog(
            device,
            uuid,
            cmd
        ) { isSuccess ->
            Log.d(TAG, "writeLog: writeUsageLog: $cmd->$isSuccess")
            block.invoke(isSuccess)
        }
    }


    fun readLog(
        device: Device,
        uuid: String,
        block: (String?) -> Unit
    ) {
        devicesRepository.readUsageLog(device,
            uuid = uuid
        ) { usageLog ->
            Log.d(TAG, "readLog: readUsageLog 读取日志 $usageLog 开始->${System.currentTimeMillis()}")
            block.invoke(usageLog)
        }
    }

    /**
     * The callback gets the timestamp stamped on the inserted row. The first LogList field is
     * passed as null.
     */
    private fun insertLog(
        device: Device,
        usageLog: String?,
        position: String,
        settingMetaData: String,
        block: (String) -> Unit,
    ) {
        GlobalScope.launch {
            val dateTime: String = System.currentTimeMillis().toUTCDateTime()

            val newUserBeen = commonEventDisposeUtils.commonUserInterface
            val newList = LogList(
                null,
                device.serialNumber,
                newUserBeen?.userid,
                device.osProductId,
                softwareVersion,
                device.mac,
                usageLog,
                position,
                dateTime,
                batteryPercent,
                batteryVoltage,
                settingMetaData
            )

            contentRepository.insertUsageLog(newList) {
                block.invoke(dateTime)
            }
        }
    }

}
