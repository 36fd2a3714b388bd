package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import android.util.Log
import com.dorrefen.common.model.Battery
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.LogList
import com.dorrefen.common.model.ProductUserRecord
import com.dorrefen.common.model.UsageLogConfigItem
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.BearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.GetLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.GetIssa4SettingsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusLedNirHeatingSetUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.GetLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readUsageLogConfigFromLocal
import java.util.HashMap
import javax.inject.Inject

class ReadUsageLogUseCase @Inject constructor(
    val contentRepository: ContentRepository,
    val devicesRepository: DevicesRepository,
    val context: Context,
    val bearRepository: BearRepository,
    val luna3Repository: Luna3Repository,
    val postUsageLogUseCase: PostUsageLogUseCase,
    private val getLuna3PlusLedNirHeatingSetUseCase: GetLuna3PlusLedNirHeatingSetUseCase,
    private val getLuna3FamilyCleansingDataUseCase: GetLuna3CleansingDataUseCase,
    private val getLuna3PlusCleansingDataUseCase: GetLuna3PlusCleansingDataUseCase,
    private val getLunaFofoCleansingDataUseCase: GetLunaFofoCleansingDataUseCase,
    private val getLunaSmart2CleansingDataUseCase: GetLunaSmart2CleansingDataUseCase,
    private val getIssa4SettingsUseCase: GetIssa4SettingsUseCase,
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val luna4Repository: Luna4Repository,
    private val tianiCommonRepository: TianiCommonRepository,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val faqDevicesRepository: Faq202Repository,
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    /**
     * Shared by every instance. The map is keyed by the MAC string, so a device already marked
     * true is posted without reading, whichever instance handles it.
     */
    companion object {
        const val LUNA3PLUS_TEMPERATURE_SETTINGS_LOCALDATA = "luna3plus.temperature.settings.localData"
        /**
         * Compared against logger.readOrWrite. Records of this type fail the caller's callback as
         * soon as the metadata is read.
         */
        const val TYPE3_LOOP_READ_RESULT_END_WITH_ZERO = 3

        // 已读取过使用记录的设备（按 mac）
        var hasReadUsageLogDevicesMap = HashMap<String, Boolean>()
    }

    private val TAG = "ReadUsageLogUseCase"
    private val DATE_FORMAT_TEXT_SECOND = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    var softwareVersion = "";
    val tempList = mutableListOf<LogList>()
    var batteryPercent: String? = ""
    var batteryVoltage: String? = ""
    var readDateTime = ""
    var settingMetaData = ""

    var ledPulseState: Int = 0
    var ledLightState: ByteArray = byteArrayOf()
    var motorState: Int = 0
    var rfIsBasicState: Boolean = true
    var emsIsBasicState: Boolean = true

    var isUnLock: Boolean = false
    var tsonictLevelState: Int = 1
    var initSettingJsonString: String? = null
    private var countClean = 0
    private var countReadClean = 0

    var usageLogConfigItem: UsageLogConfigItem? = null
    var luna4MassageBean: Luna4MassageBean? = null
    var hasSent = false
    var isFirst = true
    val firstUsageLogLock = Any()

    override suspend fun doWork(params: Params) {
        // Only the first call on this instance may start a device read. Every later call, even one
        // made while that read is still in progress, just posts, so two reads never run at once.
        synchronized(firstUsageLogLock){
            if (isFirst) {
                isFirst = false
                // 已读取过该设备的使用记录时不再读取,直接提交
                val hasRead = hasReadUsageLogDevicesMap[params.device.mac.toString()] == true
                if (hasRead) {
                    postAndCallbackUsageLog(params, false)
                } else {
                    toReadDevice(params)
                }
            } else {
                postAndCallbackUsageLog(params, false)
            }
        }
    }

    /**
     * 1.读取本地使用记录配置,找到匹配固件版本的记录
     * 2.有battery则先读battery
     * 3.再读取settingMetaData
     **/
    private fun toReadDevice(params: Params) {
        val device = params.device
        // 获取蓝牙设备版本号
        softwareVersion = devicesRepository.getBleDeviceSoftWareRevision(device)

        // 读取本地使用记录配置
        usageLogConfigItem = readUsageLogConfigFromLocal(context, device.osProductId)
        var match = false
        if (usageLogConfigItem != null) {
            // Only the first record whose firmware check passes is used. The break skips any later
            // record that would also match.
            for (productUserRecord in usageLogConfigItem!!.productUserRecordList) {
                val get = checkFirmwareVersion(productUserRecord)
                if (get) {
                    val battery = productUserRecord.battery
                    // recursionReadBattery needs a non-empty list, because it indexes into it
                    // without a bounds check.
                    if (!battery.isNullOrEmpty()) {
                        recursionReadBattery(device, battery, 0) {
                            toReadSettingMetaData(device, productUserRecord, params)
                        }
                    } else {
                        toReadSettingMetaData(device, productUserRecord, params)
                    }
                    // This is set as soon as the reads are started, before their callbacks run.
                    // That keeps the fallback post below from also firing.
                    match = true
                    break
                }
            }
        }
        // A missing config or no matching record posts at once with false, and the device is never
        // read.
        if (!match) {
            postAndCallbackUsageLog(params, false)
        }
    }

    /**
     * 2.读settingMetaData
     */
    private fun toReadSettingMetaData(
        device: Device,
        item: ProductUserRecord,
        params: Params
    ) {
        readSettingMetaData(device, params) {
            Log.d(TAG, "toReadSettingMetaData: $it")
            // 循环读取类型先回调失败并清空回调
            if (item.logger.readOrWrite == TYPE3_LOOP_READ_RESULT_END_WITH_ZERO && params.readUsageLog != null) {
                params.readUsageLog!!.invoke(false)
                params.readUsageLog = null
            }
            //去读取使用记录
            toReadUsageLog(device, item, params, it ?: "")
        }
    }

    /**
     * 递归读取battery
     */
    private fun recursionReadBattery(
        device: Device,
        list: List<Battery>,
        index: Int,
        block: (Boolean) -> Unit,
    ) {
        val battery = list[index]
        // Entries are handled one at a time, in list order. The final block gets only the last
        // entry's result, so an earlier failure is lost. An unknown readOrNotify stops the chain
        // with false and skips the remaining entries.
        when (val readOrNotify = battery.readOrNotify) {
            // 2 通知battery
            2 -> notifyBattery(device, battery) {
                if (index + 1 < list.size) {
                    recursionReadBattery(device, list, index + 1, block)
                } else {
                    block.invoke(it)
                }
            }

            // 1 读battery
            1 -> readBattery(device, battery) {
                if (index + 1 < list.size) {
                    recursionReadBattery(device, list, index + 1, block)
                } else {
                    block.invoke(it)
                }
            }

            //错误数据
            else -> block.invoke(false)
        }
    }

    // 读取 Battery
    fun readBattery(device: Device, battery: Battery, block: (Boolean) -> Unit) {
        readBatteryInfo(device, battery.uuid) {
            // A non-null value counts as success, even if it is still all zeros after the retries.
            block.invoke(it != null)
        }
    }

    // 当前读取结果全为 0 时重新读取 Battery 的次数
    var countRead = 0

    // 读取 Battery 信息,结果全为 0 时最多重读两次
    private fun readBatteryInfo(device: Device, uuid: String, block: (String?) -> Unit) {
        devicesRepository.readBatteryInfo(device, uuid) {
            // countRead is a field, so the two retries are one budget shared by every uuid read on
            // this instance. With 2 batteries, if the first uses both retries, an all-zero result
            // for the second is passed on as-is. A null result is never retried.
            if (it != null && it.isAllZero(null) && countRead < 2) {
                countRead++
                readBatteryInfo(device, uuid, block)
            } else {
                block.invoke(it)
            }
        }
    }

    // 通知 Battery
    fun notifyBattery(
        device: Device,
        battery: Battery,
        block: (Boolean) -> Unit,
    ) {
        notifyBatteryInfo(device, battery.uuid) {
            block.invoke(it != null)
        }
    }

    var countNotify = 0
}
