package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import android.util.Log
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.luna3.luna3plus.Heat
import com.dorrefen.bluetooth.luna3.luna3plus.Luna3Plus
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.Result
import com.dorrefen.common.model.Battery
import com.dorrefen.common.model.BearSeries
import com.dorrefen.common.model.Cleaning
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.Dot
import com.dorrefen.common.model.EmsLevelTreatment
import com.dorrefen.common.model.FAQ202SettingMetaData
import com.dorrefen.common.model.FAQSettingMetaData
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.LogList
import com.dorrefen.common.model.LunaSeries
import com.dorrefen.common.model.Mask
import com.dorrefen.common.model.Massage
import com.dorrefen.common.model.MassageTreatment
import com.dorrefen.common.model.ProductUserRecord
import com.dorrefen.common.model.UFOSeries
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.model.UsageLogConfigItem
import com.dorrefen.common.model.WriteSequence
import com.dorrefen.common.model.common.findPatternOrFirst
import com.dorrefen.common.model.issa4.Issa4SettingsTargetResource
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FaqSettingUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.BearRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.fofo.GetLunaFofoCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.CircularCleaning
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.CleaningBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.GetIssa4SettingsUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.LinearCleaning
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4.PostIssa4SettingsLogBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusCleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.cleansing.GetLuna3PlusLedNirHeatingSetUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart2.GetLunaSmart2CleansingDataUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.TianiCommonRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readUsageLogConfigFromLocal
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The repositories do the BLE, storage and network work while this class sequences it. The retry
 * counters countRead, countNotify, countClean and countReadClean are only ever incremented, so
 * each two-retry budget is spent once per instance and is shared by all reads of that kind the
 * instance makes.
 */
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
    internal val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val faqDevicesRepository: Faq202Repository,
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    /**
     * Values shared by every instance. hasReadUsageLogDevicesMap lives for the whole process, and
     * nothing here removes its entries, so a mac stays marked once postAndCallbackUsageLog has set
     * it.
     */
    companion object {
        const val LUNA3PLUS_TEMPERATURE_SETTINGS_LOCALDATA = "luna3plus.temperature.settings.localData"
        /**
         * Logger readOrWrite value that toReadSettingMetaData treats as loop reading: it reports
         * false to readUsageLog and clears it before the log is read, so the later
         * postAndCallbackUsageLog of that pass only marks and uploads. toReadUsageLog otherwise
         * handles this value the same way as 2.
         */
        const val TYPE3_LOOP_READ_RESULT_END_WITH_ZERO = 3

        // 已读取过使用记录的设备（按 mac）; read and written from several use-case instances at once
        var hasReadUsageLogDevicesMap = ConcurrentHashMap<String, Boolean>()

        /**
         * Key prefix for the locally stored heat value of a device; getLuna3PlusCleansingData
         * appends the mac and reads an Int under the combined key.
         */
        private const val LUNA3PLUS_STATE_DURATION = "luna3plus.temperature.settings.localData"
    }

    internal val TAG = "ReadUsageLogUseCase"
    /**
     * Pattern used by toUTCDateTime: millisecond precision plus a numeric zone offset, which comes
     * out as +0000 because the formatter is set to UTC.
     */
    private val DATE_FORMAT_TEXT_SECOND = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    /**
     * Firmware revision read at the start of toReadDevice. It must be set before
     * checkFirmwareVersion and getIssa4SeriesSettingData run, and insertLog copies it into each
     * stored LogList.
     */
    var softwareVersion = "";
    val tempList = mutableListOf<LogList>()
    /**
     * Copied, together with batteryVoltage, into every LogList that insertLog builds.
     */
    var batteryPercent: String? = ""
    var batteryVoltage: String? = ""
    /**
     * Set to the UTC time at which a write/read command sequence starts, then logged.
     */
    var readDateTime = ""
    /**
     * Settings JSON for the current write/read sequence. writeAndReadLog sets it before
     * recursionWriteAndRead starts, and recursionWriteAndRead reads this field, not a parameter,
     * for every row it inserts.
     */
    var settingMetaData = ""

    /**
     * This group of settings is filled by getFaqSettingData from per-mac preferences and turned
     * into strings by getCurrentSettingJsonString; the initial values here apply only until that
     * runs.
     */
    var ledPulseState: Int = 0 //0 pulsed  1 continuous
    /**
     * One byte per LED color; a zero byte marks that color disabled in the settings JSON.
     */
    var ledLightState: ByteArray = byteArrayOf()
    var motorState: Int = 0 //0 turnOn  1 turnOff
    var rfIsBasicState: Boolean = true //false pro true basic
    var emsIsBasicState: Boolean = true //false pro true basic

    /**
     * Loaded from a preference whose key joins the device name without spaces and the user id; the
     * settings JSON carries its negation.
     */
    var isUnLock: Boolean = false //faq pro
    var tsonictLevelState: Int = 1
    /**
     * Last settings JSON produced by getFaqSettingData.
     */
    var initSettingJsonString: String? = null
    /**
     * Retries of the clean write in cleanDeviceUsageLog; because it is never reset, at most two
     * retries happen per instance.
     */
    var countClean = 0
    /**
     * Retries of the read-back in readCleanDeviceUsageLog, capped at two per instance in the same
     * way.
     */
    private var countReadClean = 0

    /**
     * Config for the device's product id, loaded in toReadDevice; null means no record can match,
     * and the pass posts without reading.
     */
    var usageLogConfigItem: UsageLogConfigItem? = null
    /**
     * Parsed massage config, set by getLuna4CleansingData on devices where isLuna4plus holds; it
     * maps EMS and LED parameter lists to 1-based levels and is passed to the heating use case. A
     * parse failure leaves it null or at an earlier value, and the lookups that use it then fall
     * back to defaults.
     */
    var luna4MassageBean: Luna4MassageBean? = null
    /**
     * Set by postUsageLog before it launches the upload, so an instance starts at most one upload.
     */
    var hasSent = false
    /**
     * Only the first doWork call on an instance may read the device; firstUsageLogLock makes the
     * test and the clearing of this flag one step.
     */
    var isFirst = true
    val firstUsageLogLock = Any()

    override suspend fun doWork(params: Params) {
        // The lock covers the isFirst test and the choice of path; most of the work started by
        // toReadDevice runs in GlobalScope coroutines and callbacks, which can outlive the lock.
        synchronized(firstUsageLogLock){
            if (isFirst) {
                isFirst = false
                // 已读取过该设备的使用记录时不再读取,直接提交
                val hasRead = hasReadUsageLogDevicesMap[params.device.mac.toString()] == true
                // A mac already marked by any instance is not read again; the pass only uploads
                // and reports false to the caller.
                if (hasRead) {
                    postAndCallbackUsageLog(params, false)
                } else {
                    toReadDevice(params)
                }
            } else {
                // Second and later calls on the same instance never read; they post and report
                // false.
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
        // Steps run in this order because checkFirmwareVersion compares against softwareVersion,
        // which the next line sets.
        val device = params.device
        // 获取蓝牙设备版本号
        softwareVersion = devicesRepository.getBleDeviceSoftWareRevision(device)

        // 读取本地使用记录配置
        usageLogConfigItem = readUsageLogConfigFromLocal(context, device.osProductId)
        // Only the first record whose firmware list matches is used, and the loop breaks there.
        // With no config or no match the pass posts and reports false.
        var match = false
        if (usageLogConfigItem != null) {
            for (productUserRecord in usageLogConfigItem!!.productUserRecordList) {
                val get = checkFirmwareVersion(productUserRecord)
                if (get) {
                    val battery = productUserRecord.battery
                    // A null or empty battery list skips straight to the settings read.
                    if (!battery.isNullOrEmpty()) {
                        // The battery result is ignored: the settings read starts whether or not
                        // the battery reads succeeded.
                        recursionReadBattery(device, battery, 0) {
                            toReadSettingMetaData(device, productUserRecord, params)
                        }
                    } else {
                        toReadSettingMetaData(device, productUserRecord, params)
                    }
                    match = true
                    break
                }
            }
        }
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
        // The settings reader passes null only for device kinds it does not handle; that becomes
        // an empty string for the log rows.
        readSettingMetaData(device, params) {
            Log.d(TAG, "toReadSettingMetaData: $it")
            // 循环读取类型先回调失败并清空回调
            if (item.logger.readOrWrite == TYPE3_LOOP_READ_RESULT_END_WITH_ZERO && params.readUsageLog != null) {
                // In the loop-read mode the caller hears false here, before any log is read, and
                // the cleared callback is not called again in this pass.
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
    internal fun recursionReadBattery(
        device: Device,
        list: List<Battery>,
        index: Int,
        block: (Boolean) -> Unit,
    ) {
        // Precondition: index is within list; toReadDevice starts at 0 only for a non-empty list.
        // Entries are handled one after another from each previous callback, and only the last
        // entry's result reaches block, so an earlier failure does not stop the chain. Example:
        // entries with readOrNotify 1 then 2 give a read then a notify, and block gets the
        // notify's result.
        val battery = list[index]
        // A readOrNotify other than 1 or 2 ends the chain at once with false, skipping the
        // remaining entries.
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
        // Reports true whenever a value came back, including a value that is still all zeros after
        // the retries run out.
        readBatteryInfo(device, battery.uuid) {
            block.invoke(it != null)
        }
    }

    // 当前读取结果全为 0 时重新读取 Battery 的次数
    var countRead = 0

    // 读取 Battery 信息,结果全为 0 时最多重读两次
    private fun readBatteryInfo(device: Device, uuid: String, block: (String?) -> Unit) {
        devicesRepository.readBatteryInfo(device, uuid) {
            // With a null prefix the whole string is checked, so "0000" triggers a retry and
            // "0A00" does not. countRead is shared by every battery read of this instance and
            // never reset, so two retries in total are possible, not two per entry.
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
        // Same rule as readBattery: true whenever the notification delivered a value, all zeros or
        // not.
        notifyBatteryInfo(device, battery.uuid) {
            block.invoke(it != null)
        }
    }

    /**
     * Retries used by notifyBatteryInfo; like countRead it is never reset, so the two retries are
     * shared by all notify entries.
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
        // The logger mode selects the strategy: 1 reads once, 2 and 3 run the write/read command
        // sequence, and any other value posts with false without touching the device.
        when (item.logger.readOrWrite) {
            1 -> {
                readLog(device, item.logger.uuid) { usageLog ->
                    Log.d(TAG, "doWork: usageLog:$usageLog")
                    // A null read reports false through the elvis branch below.
                    usageLog?.let {
                        // An all-zero log is treated as empty and is not stored; the pass still
                        // posts, reporting false.
                        if (!it.isAllZero(null)) {
                            // Mode 1 stores the read with position "0"; success is reported once
                            // the insert callback supplies its timestamp.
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
                // In mode 3 the caller's callback was already invoked with false and cleared in
                // toReadSettingMetaData, so this post only marks the mac and uploads.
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
        // Branches are tested in order and the first matching predicate wins, so a device that
        // satisfies two predicates gets the earlier reader. Each reader hands block its JSON, or
        // an empty string on a failed read.
        when {
            device.isLuna3() || device.isLuna3Men() || device.isLunamini3() -> getLuna3CleansingData(
                device
            ) { block(it) }
            // For this family the cleansing read runs first because it loads luna4MassageBean,
            // which the EMS lookup in the massage step uses; its nirLevel is passed through to the
            // massage step.
            device.isLuna4() || device.isLuna4Men() || device.isLuna4plus() ->
            {
                getLuna4CleansingData(device) { cleaningList, nirLevel ->
                    getLuna4MassageData(
                        device,
                        cleaningList,
                        nirLevel
                    ) { block(it) }
                }

            }
            // For this variant only the regular cleansing mode and the glow-boost settings are
            // read.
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
                // When the BLE object is not a Luna3Plus instance, block is not called, so the
                // callback of toReadSettingMetaData does not run for that device.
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
            // Only this branch uses deviceSettingType and isReadMotorLevel from params.
            device.isIdaWave() || device.isTianiHarmony() || device.isTOR3() -> {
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
                // Unhandled kinds give null, so the log is still read, with empty settings.
                block(null)
            }
        }
    }

    private fun getIssa4SeriesSettingData(device: Device, block: (String) -> Unit) {
        // The resource lookup and the three settings reads are suspend calls made one after
        // another inside this IO coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            val jsonString =
                findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(
                    device = device,
                    targetIndex = "page_settings_Issa4"
                ))
            // The lookup result is a JSON list of per-firmware resources, each holding level lists
            // for the three modes.
            val resourceList = GsonUtil.jsonToList(jsonString, Issa4SettingsTargetResource::class.java)
            // Picks the resource whose fwVersion list holds softwareVersion, ignoring case; with
            // lists ["1.0.2"] and ["1.0.3"] and revision "1.0.3" the second is used. With no match
            // the first resource is used, and with an empty list every value below is null.
            val currentVersionResource =
                resourceList.firstOrNull { issa4Resource ->
                    (issa4Resource.fwVersion?.firstOrNull {
                        it.equals(softwareVersion, true)
                    }?.isNotBlank() == true)
                } ?: resourceList.firstOrNull()
            // Each call yields the index fields for one mode's resource; a null result makes every
            // index below fall back to 0.
            val cleaningCurrentIndex = getIssa4SettingsUseCase.invoke(GetIssa4SettingsUseCase.Params(
                device = device,
                cleaning = currentVersionResource?.deep_cleaning
            ))
            val whiteningCurrentIndex = getIssa4SettingsUseCase.invoke(GetIssa4SettingsUseCase.Params(
                device = device,
                cleaning = currentVersionResource?.whitening
            ))
            val sensitiveCareCurrentIndex = getIssa4SettingsUseCase.invoke(GetIssa4SettingsUseCase.Params(
                device = device,
                cleaning = currentVersionResource?.sensitive_care
            ))
            // Level lists from the chosen resource; each index selects an entry whose show_level
            // is what gets stored.
            val cleaningDurationLevels =
                currentVersionResource?.deep_cleaning?.duration?.levels
            val cleaningTonicLevels =
                currentVersionResource?.deep_cleaning?.motor.findPatternOrFirst()?.levels
            val whiteningDurationLevels =
                currentVersionResource?.whitening?.duration?.levels
            val whiteningTonicLevels =
                currentVersionResource?.whitening?.motor.findPatternOrFirst()?.levels
            val sensitiveCareDurationLevels =
                currentVersionResource?.sensitive_care?.duration?.levels
            val sensitiveCareTonicLevels =
                currentVersionResource?.sensitive_care?.motor.findPatternOrFirst()?.levels
            // The cleaning mode has four quadrants, each with its own duration and tsonic index.
            // Every index must lie within its level list, as get throws otherwise; a missing index
            // uses entry 0, and durationIndex 2 picks the third duration level.
            val cleaningCircularCleaning = CircularCleaning(
                upperLeft = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.upperLeftDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.upperLeftTsonicIndex
                        ?: 0)?.show_level,
                ),
                upperRight = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.upperRightDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.upperRightTsonicIndex
                        ?: 0)?.show_level,
                ),
                lowerLeft = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.lowerLeftDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.lowerLeftTsonicIndex
                        ?: 0)?.show_level,
                ),
                lowerRight = CleaningBean(
                    time = cleaningDurationLevels?.get(cleaningCurrentIndex?.lowerRightDurationIndex
                        ?: 0)?.show_level,
                    ts = cleaningTonicLevels?.get(cleaningCurrentIndex?.lowerRightTsonicIndex
                        ?: 0)?.show_level,
                )
            )
            // Whitening and sensitive care each carry a single duration and tsonic pair.
            val cleaningWhiteningCleaning = LinearCleaning(
                CleaningBean(
                    time = whiteningDurationLevels?.get(whiteningCurrentIndex?.durationIndex ?: 0)?.show_level,
                    ts = whiteningTonicLevels?.get(whiteningCurrentIndex?.tsonicIndex
                        ?: 0)?.show_level
                )
            )
            val sensitiveCareCircularCleaning = LinearCleaning(
                CleaningBean(
                    time = sensitiveCareDurationLevels?.get(sensitiveCareCurrentIndex?.durationIndex
                        ?: 0)?.show_level,
                    ts = sensitiveCareTonicLevels?.get(sensitiveCareCurrentIndex?.tsonicIndex
                        ?: 0)?.show_level
                )
            )
            val result = PostIssa4SettingsLogBean(
                cleaning = cleaningCircularCleaning,
                whitening = cleaningWhiteningCleaning,
                sensitive_care = sensitiveCareCircularCleaning
            )
            // block receives the JSON on the IO coroutine's thread.
            block.invoke(GsonUtil.toJsonString(result))
        }
    }

    private fun getFaq202SettingData(device: Device, block: (String) -> Unit) {
        // Five reads run strictly one after another, each started from the previous callback:
        // level availability, NIR, light gear, slot percentages and auto-off minutes. An invalid
        // gear or time ends the chain with an empty string; the other three reads fall back to
        // empty or false and never abort it.
        readFaq202LevelAvailable(device) { levelAvailableArray ->
            readFaq202NirAvailable(
                device,
                faq202NirCallback@{ nirAvailable ->
                    readFaq202LightIntensityGear(device) light_intensity_gear_callback@{ lightIntensityGear, invalid ->
                        if (invalid) {
                            // Gear read failed: the settings are empty and the remaining two reads
                            // are skipped.
                            block.invoke("")
                            return@light_intensity_gear_callback
                        }
                        readSlotPercentageSet(device) faq202_slot_callback@{ slotPercentage ->
                            readFaq202TimeMinutes(device) time_callback@{ timeMinutes, invalid ->
                                if (invalid) {
                                    block.invoke("")
                                    return@time_callback
                                }
                                // All five values are available only here, in the innermost
                                // callback.
                                val result = getFaq202CurrentSettingJsonString(
                                    levelAvailableArray = levelAvailableArray,
                                    nirAvailable = nirAvailable,
                                    lightIntensityGear = lightIntensityGear,
                                    slotPercentage = slotPercentage,
                                    timeMinutes = timeMinutes
                                )
                                block.invoke(result)

                            }
                        }
                    }
                }
            )
        }
    }

    fun getFaq202CurrentSettingJsonString(
        levelAvailableArray: ByteArray,
        nirAvailable: Boolean,
        lightIntensityGear: Int,
        slotPercentage: ByteArray,
        timeMinutes: Int
    ): String {
        // Dot i is disabled when byte i of levelAvailableArray is zero, so bytes 01 00 01 01 01 01
        // 01 disable only blue. An empty array leaves all seven enabled; readFaq202LevelAvailable
        // passes either zero or seven bytes, which keeps the index inside this list.
        val colors = mutableListOf(
            Dot(false, "red"),
            Dot(false, "blue"),
            Dot(false, "green"),
            Dot(false, "orange"),
            Dot(false, "purple"),
            Dot(false, "cyan"),
            Dot(false, "yellow")
        )
        levelAvailableArray.forEachIndexed { index, byte ->
            colors[index].disabled = byte == 0.toByte()
        }
        // The slot percentages go into the JSON as one hex string.
        return GsonUtil.toJsonString(
            FAQ202SettingMetaData(
                colors,
                nirAvailable,
                timeMinutes,
                lightIntensityGear,
                slotPercentage.joinToHexadecimalString()
            )
        )
    }

    private fun readFaq202LevelAvailable(
        device: Device,
        callback: (ByteArray) -> Unit
    ) {
        GlobalScope.launch {
            // A null result and a result of six bytes or fewer both give an empty array.
            val levelAvailableArray =
                faqDevicesRepository.readLevelAvailable(device)
            // Only the first 7 bytes (one per color dot) are used; shorter data yields an empty array
            levelAvailableArray?.let {
                if (it.size > 6) {
                    callback(subBytes(it, 0, 7))
                } else {
                    callback(kotlin.ByteArray(0))
                }
            } ?: callback(kotlin.ByteArray(0))
        }
    }

    // read nir light state
    private fun readFaq202NirAvailable(device: Device, function: (Boolean) -> Unit) {
        GlobalScope.launch {
            // Reads the RGB settings at index 0, and the fourth byte decides NIR: 00 00 00 05
            // gives true. A null or shorter result gives false.
            val nirAvailable = faqDevicesRepository.readLevelRgbSettings(device, 0)
            if (null == nirAvailable) {
                function(false)
                return@launch
            }
            if (nirAvailable.size >= 4) {
                function(nirAvailable[3].toInt() != 0)
                return@launch
            }
            function(false)
        }
    }

    /**
     * Reports gear 0 for a null or empty read, so a failed read and gear 0 give the same value.
     */
    fun readFaq202LightIntensityGearValue(device: Device, function: (Int) -> Unit) {
        GlobalScope.launch {
            val value = faqDevicesRepository.readLightIntensityGearValue(device, null)
            if (null == value || value.isEmpty()) {
                function(0)
                return@launch
            }
            // toInt on a Byte is signed, so a first byte above 0x7F yields a negative gear.
            function(value[0].toInt())
        }
    }

    /**
     * Like readFaq202LightIntensityGearValue, but a null or empty read reports invalid (true)
     * instead of gear 0.
     */
    private fun readFaq202LightIntensityGear(device: Device, function: (Int, Boolean) -> Unit) {
        GlobalScope.launch {
            val value = faqDevicesRepository.readLightIntensityGearValue(device, null)
            if (null == value || value.isEmpty()) {
                function(0, true)
                return@launch
            }
            // Same signed conversion as readFaq202LightIntensityGearValue, but paired with the
            // validity flag.
            function(value[0].toInt(), false)
        }
    }

    /**
     * Passes the bytes on as read; null or empty gives an empty array.
     */
    fun readSlotPercentageSet(device: Device, function: (ByteArray) -> Unit) {
        GlobalScope.launch {
            val value = faqDevicesRepository.readAndCheckSlotPercentageSet(device, null)
            if (null == value || value.isEmpty()) {
                function(byteArrayOf())
                return@launch
            }
            function(value)
        }
    }

    fun readFaq202AutoOffTime(device: Device, function: (Int) -> Unit) {
        // Reports whole minutes: the two-byte value is divided by 60 with integer division, so 01
        // 2C (300) gives 5 while 00 5A (90) gives 1. A null or one-byte read gives 0.
        GlobalScope.launch {
            val value = faqDevicesRepository.readAutoOffTime(device)
            if (null == value) {
                function(0)
                return@launch
            }
            if (value.size > 1) {
                // the first two bytes hold the value as hex; it is reported divided by 60
                val hex = subBytes(value, 0, 2).joinToHexadecimalString()
                function(Utils.hex2Decimal(hex) / 60)
                return@launch
            }
            function(0)
        }
    }

    /**
     * Like readFaq202AutoOffTime, but a read shorter than two bytes reports invalid (true) instead
     * of 0 minutes.
     */
    private fun readFaq202TimeMinutes(device: Device, function: (Int, Boolean) -> Unit) {
        // Same conversion; 00 78 (120) gives 2 minutes with false, and a null or one-byte read
        // gives 0 with true.
        GlobalScope.launch {
            val value = faqDevicesRepository.readAutoOffTime(device)
            if (null == value || value.size < 2) {
                function(0, true)
                return@launch
            }
            function(Utils.hex2Decimal(subBytes(value, 0, 2).joinToHexadecimalString()) / 60, false)
        }
    }

    /**
     * Copies count bytes starting at begin; System.arraycopy throws when src is shorter than begin
     * plus count, so every caller here checks the size first.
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
        // Order: valid modes, then the power level, then the offline use time inside
        // validModeCallback, each step started from the previous callback.
        readValidModes(device, params.deviceSettingType) { validModeArray ->
            readPowerLevel(device, params.isReadMotorLevel) {
                    powerLevel -> validModeCallback(device, validModeArray, function)
            }
        }
    }

    /**
     * Waits 50 ms in a new coroutine, then starts the read; function receives the use time, or 0
     * on failure.
     */
    fun readOfflineUseTime(device: Device, function: (Int) -> Unit) {
        GlobalScope.launch {
            delay(50)
            val callback = offlineUseTimeCallback(function)
            tianiCommonRepository.readOfflineUseTime(device, callback)
        }
    }

    /**
     * With the valid modes known, reads the use time and hands the settings JSON to function.
     */
    private fun validModeCallback(device: Device, validModeArray: BooleanArray, function: (String) -> Unit) {
        readOfflineUseTime(device, IdaWaveSettingCallback(validModeArray, null, this, function))
    }

    /**
     * The first two bytes are the use time, one big-endian number ("001E" gives 30). A failed read
     * gives 0.
     */
    private fun offlineUseTimeCallback(function: (Int) -> Unit) = object : BleReadCallback() {
        override fun onReadSuccess(data: ByteArray?) {
            function(data?.takeIf { it.size > 1 }?.let { Utils.hex2Decimal(subBytes(it, 0, 2).joinToHexadecimalString()) } ?: 0)
        }

        override fun onReadFailure(exception: BleException?) {
            function(0)
        }
    }

    /**
     * The first byte is the power level; an empty or failed read gives null.
     */
    private fun powerLevelCallback(function: (Int?) -> Unit) = object : BleReadCallback() {
        override fun onReadSuccess(data: ByteArray?) {
            // The and with 0xFF turns the signed byte into 0..255, so 0xF0 gives 240, not -16.
            function(data?.firstOrNull()?.toInt()?.and(0xFF))
        }

        override fun onReadFailure(exception: BleException?) {
            function(null)
        }
    }

    private fun readPowerLevel(device: Device, isReadMotorLevel: Boolean?, function: (Int?) -> Unit) {
        // The power level is read only when isReadMotorLevel is true, after a 100 ms delay; false
        // or null answers null at once.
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

    private fun readValidModes(device: Device, deviceSettingType: Int?, unit: (BooleanArray) -> Unit) {
        GlobalScope.launch {
            tianiCommonRepository.readValidModes(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    // each byte becomes eight binary digits
                    val binaryString = data?.joinToString("") {
                        // The byte 0x05 gives "00000101", which binStr8ToBool turns into five
                        // false flags followed by true, false, true; two bytes give sixteen flags.
                        Integer.toBinaryString(it.toInt() and 0xFF).padStart(8, '0')
                    } ?: return
                    unit(binStr8ToBool(binaryString))
                }

                // On a read failure unit gets an empty array.
                override fun onReadFailure(exception: BleException?) {
                    unit(BooleanArray(0))
                }
            })
        }
    }

    internal fun binStr8ToBool(input: String): BooleanArray {
        // The output has one slot per input character, and skipped characters leave trailing slots
        // at false: "1x0" gives [true, false, false], the last slot never written.
        val output = BooleanArray(input.length)
        // characters other than '0' and '1' are skipped without taking an output slot
        var outputIndex = 0

        for (i in input.indices) {
            when (input[i]) {
                '1' -> output[outputIndex] = true
                '0' -> output[outputIndex] = false
                else -> outputIndex--
            }
            // Runs for every character, so the decrement for a skipped character cancels out.
            outputIndex++
        }
        return output
    }

    private fun getLunaMini4GlowBoostData(device: Device, cleaningList: List<Cleaning>, block: (String) -> Unit) {
        // The auto-off time is read and corrected first; the glow-boost treatment starts from it,
        // and fixWrongData replaces an unknown pattern or an out-of-range intensity.
        GlobalScope.launch(Dispatchers.IO) {
            val autoOfTime = fixWrongAutoOfTime(device, getAutoOfTime(device))
            val glowBoostTreatment = fixWrongData(GlowBoostTreatment(autoOfTime))
            block(GsonUtil.toJsonString(LunaSeries(cleaningList, glowBoostTreatment)))
        }
    }

    private fun getLuna4MassageData(device: Device, cleaningList: List<Cleaning>, nirLevel: Int?, block: (String) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val autoOfTime = fixWrongAutoOfTime(device, getAutoOfTime(device))
            // Modes 1, 2 and 3 are read in turn; each pair holds the motor settings list and the
            // pattern string.
            val regularSettings = readMassageSettingsData(device, 1)
            val gentleSettings = readMassageSettingsData(device, 2)
            val deepSettings = readMassageSettingsData(device, 3)

            // the intensity is the third settings value
            val regularIntensity = if (regularSettings.first.size == 3) regularSettings.first[2] else 0
            val gentleIntensity = if (gentleSettings.first.size == 3) gentleSettings.first[2] else 0
            val deepIntensity = if (deepSettings.first.size == 3) deepSettings.first[2] else 0

            // Only the three intensities are range-checked here; the pattern strings are used as
            // read.
            val massageTreatment = fixWrongData(
                device,
                MassageTreatment(
                    0, 0, 0, 0, 0, 0,
                    regularIntensity, gentleIntensity, deepIntensity,
                    regularSettings.second, gentleSettings.second, deepSettings.second
                )
            )

            // EMS levels are only read on Luna 4 plus
            val emsLevelTreatment = if (device.isLuna4plus) {
                // EMS params are read gentle, regular, deep, and fixWrongData maps each list to a
                // level.
                val gentleEmsParams = readEmsParams(device, 2)
                val regularEmsParams = readEmsParams(device, 1)
                val deepEmsParams = readEmsParams(device, 3)
                fixWrongData(regularEmsParams, gentleEmsParams, deepEmsParams)
            } else {
                null
            }

            // The list is ordered gentle, regular, deep, each with the shared auto-off time; the
            // cast requires the pattern code lookup to return an Int, and the EMS level is null
            // when isLuna4plus does not hold.
            val massageList = ArrayList<Massage>()
            massageList.add(
                Massage(
                    autoOfTime,
                    massageTreatment.gentleIntensity,
                    Luna4SettingsDataParseUtils().getPattenCodeByPatternString(massageTreatment.gentlePatternType) as Int,
                    emsLevelTreatment?.gentleEmsLevel
                )
            )
            massageList.add(
                Massage(
                    autoOfTime,
                    massageTreatment.regularIntensity,
                    Luna4SettingsDataParseUtils().getPattenCodeByPatternString(massageTreatment.regularPatternType) as Int,
                    emsLevelTreatment?.regularEmsLevel
                )
            )
            massageList.add(
                Massage(
                    autoOfTime,
                    massageTreatment.deepIntensity,
                    Luna4SettingsDataParseUtils().getPattenCodeByPatternString(massageTreatment.deepPatternType) as Int,
                    emsLevelTreatment?.deepEmsLevel
                )
            )

            // nirLevel is null unless the cleansing step read LED/NIR data.
            block(GsonUtil.toJsonString(LunaSeries(cleaningList, massage = massageList, nirLevel = nirLevel)))
        }
    }

    private fun fixWrongData(regularEmsParams: List<Int>, gentleEmsParams: List<Int>, deepEmsParams: List<Int>): EmsLevelTreatment {
        // Every path below writes all three fields, so the constructor values never reach the
        // caller.
        val emsLevelTreatment = EmsLevelTreatment(8, 5, 11)

        run regular@{
            // Lookup rule, the same for all three modes: with at least four params, exactly [0, 0,
            // 0, 0] gives level 0; otherwise the first entry of luna4MassageBean.emsLevel equal to
            // the params whose 1-based index lies inside the mode's range gives the level;
            // anything else, including fewer params or a null bean, gives the mode default.
            // Example: emsLevel [[1,2,3,4],[5,6,7,8]], params [5,6,7,8] and range 1..5 give level
            // 2.
            if (regularEmsParams.size >= 4) {
                // all-zero EMS params map to level 0
                if (regularEmsParams == listOf(0, 0, 0, 0)) {
                    emsLevelTreatment.regularEmsLevel = 0
                    return@regular
                }
                val emsLevelRange = Luna4SettingsDataParseUtils().getEmsRangeByModeType(1)
                luna4MassageBean?.emsLevel?.forEachIndexed { index, dest ->
                    val emsLevel = index + 1
                    // take the first known level with these params that lies in the mode's range
                    if (regularEmsParams == dest && emsLevel in emsLevelRange.first..emsLevelRange.second) {
                        emsLevelTreatment.regularEmsLevel = emsLevel
                        return@regular
                    }
                }
            }
            emsLevelTreatment.regularEmsLevel = Luna4SettingsDataParseUtils().getDefaultEmsByModeType(1)
        }

        run gentle@{
            if (gentleEmsParams.size >= 4) {
                // all-zero EMS params map to level 0
                if (gentleEmsParams == listOf(0, 0, 0, 0)) {
                    emsLevelTreatment.gentleEmsLevel = 0
                    return@gentle
                }
                val emsLevelRange = Luna4SettingsDataParseUtils().getEmsRangeByModeType(2)
                luna4MassageBean?.emsLevel?.forEachIndexed { index, dest ->
                    val emsLevel = index + 1
                    // take the first known level with these params that lies in the mode's range
                    if (gentleEmsParams == dest && emsLevel in emsLevelRange.first..emsLevelRange.second) {
                        emsLevelTreatment.gentleEmsLevel = emsLevel
                        return@gentle
                    }
                }
            }
            emsLevelTreatment.gentleEmsLevel = Luna4SettingsDataParseUtils().getDefaultEmsByModeType(2)
        }

        // The deep mode is last, so it uses plain early returns instead of a labelled run.
        if (deepEmsParams.size >= 4) {
            // all-zero EMS params map to level 0
            if (deepEmsParams == listOf(0, 0, 0, 0)) {
                emsLevelTreatment.deepEmsLevel = 0
                return emsLevelTreatment
            }
            val emsLevelRange = Luna4SettingsDataParseUtils().getEmsRangeByModeType(3)
            luna4MassageBean?.emsLevel?.forEachIndexed { index, dest ->
                val emsLevel = index + 1
                // take the first known level with these params that lies in the mode's range
                if (deepEmsParams == dest && emsLevel in emsLevelRange.first..emsLevelRange.second) {
                    emsLevelTreatment.deepEmsLevel = emsLevel
                    return emsLevelTreatment
                }
            }
        }
        emsLevelTreatment.deepEmsLevel = Luna4SettingsDataParseUtils().getDefaultEmsByModeType(3)

        return emsLevelTreatment
    }

    /**
     * Reads settings from Luna 4 family devices through the repository and resets any out-of-range
     * value to a default before use.
     */
    // 读取Ems参数配置
    private suspend fun readEmsParams(device: Device, modeType: Int): List<Int> {
        return luna4Repository.readEmsParams(device, modeType)
    }


    internal suspend fun getAutoOfTime(device: Device): Int {
        return luna4Repository.queryAutoOfTime(device)
    }

    /**
     * 修复错误的autoOfTime
     */
    internal fun fixWrongAutoOfTime(device: Device, getAutoOfTime: Int): Int {
        // For the isLuna4 family the value must be whole minutes in seconds inside the model's
        // minute range: with a range of 1 to 10 minutes, 480 is kept while 660 and 500 become the
        // default minutes times 60. For the mini model the value must lie inside its range and be
        // a multiple of ten, otherwise it becomes 70; other devices pass through unchanged.
        var autoOfTime = getAutoOfTime
        if (device.isLuna4 || device.isLuna4Men || device.isLuna4plus) {
            //分钟 = (autoOfTime / 60)

            if ((autoOfTime % 60) == 0) {
                val  transAutoOfTimeRange = getLuna4AutoOfTimeRange(device)
                val autoOfTimeMinRange = transAutoOfTimeRange.first
                val autoOfTimeMaxRange = transAutoOfTimeRange.second

                if (autoOfTime > autoOfTimeMaxRange * 60 || autoOfTime < autoOfTimeMinRange * 60) {
                    // The default is 2 minutes for one firmware string and 8 otherwise, giving 120
                    // or 480.
                    autoOfTime = getLuna4AutoOfTimeDefaultTime(device = device) * 60
                }

            } else {
                val autoOfTimeMin = getLuna4AutoOfTimeDefaultTime(device = device)
                autoOfTime = autoOfTimeMin * 60
            }
        } else if (device.isLunaMini4) {
            val autoOfTimeRange = getLunaMini4AutoOfTimeRange()
            val autoOfTimeMinRange = autoOfTimeRange.first
            val autoOfTimeMaxRange = autoOfTimeRange.second

            if (autoOfTime > autoOfTimeMaxRange || autoOfTime < autoOfTimeMinRange || autoOfTime % 10 != 0) {
                autoOfTime = 70
            }
        }

        return autoOfTime
    }


    //获取模式电机参数
    internal suspend fun readMassageSettingsData(device: Device, modeType: Int): Pair<List<Int>, String> {
        // Returns the motor settings list and the pattern string for one mode.
        return luna4Repository.readMassageModeMotorPattern(device, modeType)
    }

    internal fun fixWrongData(glowBoostTreatment: GlowBoostTreatment): GlowBoostTreatment {
        // 1.电机档位范围
        val motorRange = GlowBoostTreatment.MOTOR_RANGE
        // 2.可用的Pattern列表
        val availablePatternTypeList = Luna4SettingsDataParseUtils().getAvailableSettingsPatternStringList()
        // The first available pattern is the default; the literal is used only when the list is
        // empty.
        val defaultPattern = if (availablePatternTypeList.isNotEmpty()) {
            availablePatternTypeList[0]
        } else {
            "LYMPHATIC_DRAINAGE"
        }
        // An empty pattern or one missing from the available list is replaced, as is an intensity
        // outside MOTOR_RANGE.
        val defaultMotor = GlowBoostTreatment.DEFAULT_MOTOR

        // 3.没值或者值不在可用的Pattern里面,恢复为默认Pattern
        if (glowBoostTreatment.patternType.isEmpty() ||
            !availablePatternTypeList.contains(glowBoostTreatment.patternType)
        ) {
            glowBoostTreatment.patternType = defaultPattern
        }
        // 电机档位不在motorRange内,恢复为默认motor值
        if (glowBoostTreatment.intensity < motorRange.first ||
            glowBoostTreatment.intensity > motorRange.second
        ) {
            glowBoostTreatment.intensity = defaultMotor
        }

        // Returns the same object it changed in place.
        return glowBoostTreatment
    }

    /**
     * 修复数据
     */
    private fun fixWrongData(device: Device, massageTreatment: MassageTreatment): MassageTreatment {
        // regular模式电机
        val regularMotorRangeAndStepAndTime = getLuna4MotorLevelAndTimeRange(device, 1)
        // Only index 0 of each mode's range list, the motor range, is used, and first() throws on
        // an empty list. An intensity outside it becomes the mode default, so 0 with a range of
        // 1..12 is replaced; the patterns are left as read.
        val defaultRegularGear = Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(1)
        val defaultRegularPattern = Luna4SettingsDataParseUtils().getDefaultPatternByModeType(1)
        // gentle模式电机
        val gentleMotorRangeAndStepAndTime = getLuna4MotorLevelAndTimeRange(device, 2)
        val defaultGentleGear = Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(2)
        val defaultGentlePattern = Luna4SettingsDataParseUtils().getDefaultPatternByModeType(2)
        // deep模式电机
        val deepMotorRangeAndStepAndTime = getLuna4MotorLevelAndTimeRange(device, 3)
        val defaultDeepGear = Luna4SettingsDataParseUtils().getDefaultIntensityByModeType(3)
        val defaultDeepPattern = Luna4SettingsDataParseUtils().getDefaultPatternByModeType(3)

        // 电机档位不在motorRange内,恢复为默认motor值
        if (massageTreatment.regularIntensity < regularMotorRangeAndStepAndTime.first().first ||
            massageTreatment.regularIntensity > regularMotorRangeAndStepAndTime.first().second
        ) {
            massageTreatment.regularIntensity = defaultRegularGear
        }

        if (massageTreatment.gentleIntensity < gentleMotorRangeAndStepAndTime.first().first ||
            massageTreatment.gentleIntensity > gentleMotorRangeAndStepAndTime.first().second
        ) {
            massageTreatment.gentleIntensity = defaultGentleGear
        }

        if (massageTreatment.deepIntensity < deepMotorRangeAndStepAndTime.first().first ||
            massageTreatment.deepIntensity > deepMotorRangeAndStepAndTime.first().second
        ) {
            massageTreatment.deepIntensity = defaultDeepGear
        }

        return massageTreatment
    }


    /**
     * 获取不同型号的范围不一样，用于校验参数范围
     */
    fun getLuna4AutoOfTimeRange(device: Device): Pair<Int, Int> {
        // Picks the range by exact firmware string match; any other string, even one with
        // different spacing, gets the other range.
        return if (device.firmware == "LUNA 4 F.REV.B") {
            //LUNA 4 F.REV.B
            Luna4SettingsDataParseUtils.LUNA4_AUTO_OF_TIME_RANGE_4B
        } else {
            Luna4SettingsDataParseUtils.LUNA4_AUTO_OF_TIME_RANGE_4P_OR_4C
        }
    }

    /**
     * 返回默认的定时时间 (分钟)
     */
    fun getLuna4AutoOfTimeDefaultTime(device: Device): Int {
        // Minutes, using the same firmware check as getLuna4AutoOfTimeRange.
        return if (device.firmware == "LUNA 4 F.REV.B") {
            //LUNA 4 F.REV.B 默认2分钟
            2
        } else {
            8
        }
    }


    fun getLunaMini4AutoOfTimeRange(): Pair<Int, Int> {
        return Luna4SettingsDataParseUtils.LUNA_MINI4_AUTO_OF_TIME_RANGE
    }


    /**
     * 获取Mini板data
     */
    private fun getLunaMini4CleansingData(device: Device, block: (List<Cleaning>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Only mode 1 is read; an ERROR result becomes the regular default, and anything else
            // is corrected by fixWrongData for mode 1.
            val readRegularMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 1) // 1表示Regular
            val regularCleansingTreatment: CleansingTreatment =
                if (readRegularMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT
                } else {
                    fixWrongData(
                        device,
                        readRegularMotorTimePair.second,
                        1
                    ) //1表示Regular
                }

            // Four segments in order, each duration paired with its intensity.
            val listData = ArrayList<Cleaning>()

            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment1Duration,
                    regularCleansingTreatment.segment1Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment2Duration,
                    regularCleansingTreatment.segment2Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment3Duration,
                    regularCleansingTreatment.segment3Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment4Duration,
                    regularCleansingTreatment.segment4Intensity
                )
            )
            block.invoke(listData)
        }
    }

    /**
     * 获取Luna4板data
     */
    private fun getLuna4CleansingData(device: Device, block: (List<Cleaning>, Int?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {

            // Unlike the mini reader, these values are not passed through fixWrongData; only ERROR
            // results are swapped for the per-mode defaults.
            val readRegularMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 1)
            val regularCleansingTreatment: CleansingTreatment =
                if (readRegularMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT
                } else {
                    readRegularMotorTimePair.second
                }

            val readGentleMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 2)
            val gentleCleansingTreatment: CleansingTreatment =
                if (readGentleMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT_GENTLE
                } else {
                    readGentleMotorTimePair.second
                }

            val readDeepMotorTimePair: Pair<Boolean, CleansingTreatment> =
                queryMotorLevelTime(device, 3)
            val deepCleansingTreatment: CleansingTreatment =
                if (readDeepMotorTimePair.second == CleansingTreatment.ERROR) {
                    CleansingTreatment.DEFAULT_DEEP
                } else {
                    readDeepMotorTimePair.second
                }

            var ledNirTime: Pair<Int, Int>? = null
            // Only when isLuna4plus holds: load the massage config, then read LED/NIR and map it
            // to a level; otherwise ledNirTime stays null.
            if (device.isLuna4plus) {
                val configDataJson =
                    Luna4SettingsDataParseUtils().getLuna4MassageConfig(context, device)
                // A parse failure is ignored and leaves luna4MassageBean unchanged.
                try {
                    luna4MassageBean = GsonUtil.jsonToBean(
                        configDataJson,
                        Luna4MassageBean::class.java
                    )
                } catch (e: Exception) {
                }
                val ledNirParam: Pair<List<Int>, List<Int>> = readLedNirHeatingSet(device)
                ledNirTime = fixLedNirWrongData(ledNirParam) // 修复数据
            }

            // Six entries: the four regular segments, then the first segment of gentle and of
            // deep.
            val listData = ArrayList<Cleaning>()

            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment1Duration,
                    regularCleansingTreatment.segment1Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment2Duration,
                    regularCleansingTreatment.segment2Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment3Duration,
                    regularCleansingTreatment.segment3Intensity
                )
            )
            listData.add(
                Cleaning(
                    regularCleansingTreatment.segment4Duration,
                    regularCleansingTreatment.segment4Intensity
                )
            )

            listData.add(
                Cleaning(
                    gentleCleansingTreatment.segment1Duration,
                    gentleCleansingTreatment.segment1Intensity
                )
            )

            listData.add(
                Cleaning(
                    deepCleansingTreatment.segment1Duration,
                    deepCleansingTreatment.segment1Intensity
                )
            )

            // Only the first value of the LED/NIR pair goes out, as nirLevel.
            block(listData, ledNirTime?.first)
        }
    }

    // Maps the LED/NIR level list to its 1-based gear in the massage bean; all zeros means off
    fun fixLedNirWrongData(ledNirPair: Pair<List<Int>, List<Int>>): Pair<Int, Int> {
        var returnPair = Pair<Int, Int>(
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR,
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR
        )
        // Both lists must be non-empty, equal and four long, or the default pair is returned. With
        // ledLevel [[1,1,1,1],[2,2,2,2]], two lists of [2,2,2,2] give (2, 2), while [2,2,2,2] and
        // [1,1,1,1] give the default.
        if (ledNirPair.first.isNotEmpty() && ledNirPair.second.isNotEmpty()) {
            if (ledNirPair.first == ledNirPair.second) {
                if (ledNirPair.first.size == 4) {
                    var isTrueLedLevel = false

                    luna4MassageBean?.ledLevel?.let {
                        val index = it.indexOfFirst { value -> value == ledNirPair.first }
                        if (index >= 0) {
                            isTrueLedLevel = true
                            returnPair = Pair(index + 1, index + 1)
                        }
                    }
                    if (!isTrueLedLevel) {
                        // Zeros are checked only after the config lookup, so a config entry of all
                        // zeros yields its index instead of 0.
                        if (ledNirPair.first == listOf<Int>(0, 0, 0, 0)) {
                            isTrueLedLevel = true
                            returnPair = Pair(0, 0)
                        }
                    }

                }
            }
        }
        return returnPair
    }

    fun fixWrongData(
        device: Device,
        cleansingTreatment: CleansingTreatment,
        modeType: Int = -1
    ): CleansingTreatment {

        // Values used unless a branch changes them: intensity 1..10, duration 10..60, and
        // replacements of 15 for duration and 8 for intensity.
        var motorLower = 1
        var motorUpper = 10
        var timeLower = 10L
        var timeUpper = 60L
        var setDefault = 15L
        var setIntensity = 8
        // This family takes its motor range from luna3Repository; the duration range stays 10..60.
        if (device.deviceType == DeviceType.Luna3
            || device.deviceType == DeviceType.Luna3Men
            || device.deviceType == DeviceType.LunaMini3
        ) {
            getMotorLevelAndTimeRange(device).let {
                motorLower = it[0].first
                motorUpper = it[0].second
            }
            timeLower = 10L
            timeUpper = 60L

        } else if (device.deviceType == DeviceType.LunaFofo
            || device.deviceType == DeviceType.LunaSmart2
        ) {
            motorLower = 1
            motorUpper = 10
            timeLower = 10L
            timeUpper = 60L
        } else if (device.deviceType == DeviceType.Luna4
            || device.deviceType == DeviceType.Luna4Men
            || device.deviceType == DeviceType.LunaMini4
            || device.isLuna4plus()
        ) {
            // Index 0 of the list is the motor range and index 1 the duration range. Any modeType
            // other than 1, the default -1 included, sets the replacement duration to 60 and the
            // intensity to 3 for mode 2 or 13 otherwise.
            val listLimitation = getLuna4MotorLevelAndTimeRange(device, modeType)
            motorLower = listLimitation[0].first
            motorUpper = listLimitation[0].second
            timeLower = listLimitation[1].first.toLong()
            timeUpper = listLimitation[1].second.toLong()
            if (modeType != 1) {
                setDefault = 60L
                setIntensity = if (modeType == 2) 3 else 13
            }

        } else {
            // Other devices allow intensity 1..16.
            motorLower = 1
            motorUpper = 16
            timeLower = 10L
            timeUpper = 60L
        }

        // Each value outside its range is replaced: with 1..10 and 10..60, intensity 0 becomes 8
        // and duration 5 becomes 15, while 7 and 30 stay.
        if (cleansingTreatment.segment1Intensity < motorLower || cleansingTreatment.segment1Intensity > motorUpper) {
            cleansingTreatment.segment1Intensity = setIntensity
        }
        // Modes 2 and 3 keep only segment 1; segments 2 to 4 are set to zero rather than
        // range-checked.
        if (modeType == 2 || modeType == 3) {
            if (cleansingTreatment.segment2Intensity != 0) {
                cleansingTreatment.segment2Intensity = 0
            }
            if (cleansingTreatment.segment3Intensity != 0) {
                cleansingTreatment.segment3Intensity = 0
            }
            if (cleansingTreatment.segment4Intensity != 0) {
                cleansingTreatment.segment4Intensity = 0
            }
        } else {
            if (cleansingTreatment.segment2Intensity < motorLower || cleansingTreatment.segment2Intensity > motorUpper) {
                cleansingTreatment.segment2Intensity = setIntensity
            }
            if (cleansingTreatment.segment3Intensity < motorLower || cleansingTreatment.segment3Intensity > motorUpper) {
                cleansingTreatment.segment3Intensity = setIntensity
            }
            if (cleansingTreatment.segment4Intensity < motorLower || cleansingTreatment.segment4Intensity > motorUpper) {
                cleansingTreatment.segment4Intensity = setIntensity
            }
        }

        if (cleansingTreatment.segment1Duration < timeLower || cleansingTreatment.segment1Duration > timeUpper) {
            cleansingTreatment.segment1Duration = setDefault
        }
        if (modeType == 2 || modeType == 3) {
            if (cleansingTreatment.segment2Duration != 0L) {
                cleansingTreatment.segment2Duration = 0L
            }
            if (cleansingTreatment.segment3Duration != 0L) {
                cleansingTreatment.segment3Duration = 0L
            }
            if (cleansingTreatment.segment4Duration != 0L) {
                cleansingTreatment.segment4Duration = 0L
            }
        } else {
            if (cleansingTreatment.segment2Duration < timeLower || cleansingTreatment.segment2Duration > timeUpper) {
                cleansingTreatment.segment2Duration = setDefault
            }
            if (cleansingTreatment.segment3Duration < timeLower || cleansingTreatment.segment3Duration > timeUpper) {
                cleansingTreatment.segment3Duration = setDefault
            }
            if (cleansingTreatment.segment4Duration < timeLower || cleansingTreatment.segment4Duration > timeUpper) {
                cleansingTreatment.segment4Duration = setDefault
            }
        }
        // Returns the same object it changed in place.
        return cleansingTreatment
    }

    private suspend fun readLedNirHeatingSet(device: Device): Pair<List<Int>, List<Int>> {
        return luna4Repository.readLedNirHeatingSet(device)
    }

    fun getLuna4MotorLevelAndTimeRange(
        device: Device,
        modeType: Int
    ): List<Pair<Int, Int>> {
        // Returns range pairs for one mode; callers here treat index 0 as the motor range and
        // index 1 as the duration range.
        return luna4Repository.getMotorLevelAndTimeRange(device, modeType)
    }

    fun getMotorLevelAndTimeRange(device: Device): List<Pair<Int, Int>> {
        return luna3Repository.getMotorLevelAndTimeRange(device)
    }

    private suspend fun queryMotorLevelTime(
        device: Device,
        modeType: Int
    ): Pair<Boolean, CleansingTreatment> {
        // Callers here only compare the second value with CleansingTreatment.ERROR.
        return luna4Repository.queryMotorLevelTime(device, modeType)
    }

    private fun getFaqSettingData(device: Device, block: (String) -> Unit) {

        // This model-dependent LED pattern is serialized below as the fallback for the stored LED
        // value; the stored or fallback JSON is then parsed back with Gson.
        ledLightState = if (device?.deviceType == DeviceType.Faq101) {
            byteArrayOf(0x01, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00)
        } else {
            byteArrayOf(0x01, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01)
        }
        motorState = 0
        // Each value comes from a preference keyed by mac, with the fallback as the second
        // argument; mac must be non-null, or the !! throws.
        rfIsBasicState = FaqSettingUtil.getFaqRFValue(
            device?.mac!!,
            true
        )
        emsIsBasicState = FaqSettingUtil.getFaqEMSValue(
            device?.mac!!,
            true
        )
        ledPulseState = FaqSettingUtil.getFaqLEDPulseValue(
            device?.mac!!, 0
        )
        ledLightState = Gson().fromJson(
            FaqSettingUtil.getFaqLEDLightValue(
                device?.mac!!,
                Gson().toJson(ledLightState)
            ),
            ByteArray::class.java
        )
        motorState = FaqSettingUtil.getFaqMotorValue(
            device?.mac!!,
            0
        )
        tsonictLevelState = FaqSettingUtil.getFaqTsonictValue(device?.mac!!, 1)
        isUnLock = CommonPreferencesUtil.getBoolean(
            "faq_unlock" + device?.name?.replace(" ", "") + commonEventDisposeUtils.commonUserInterface?.userid,
            false
        )

        // The JSON is also kept in initSettingJsonString.
        block(getCurrentSettingJsonString(device).also { initSettingJsonString = it })
    }

    private fun getCurrentSettingJsonString(device: Device): String {

        val rfStateString: String =
            if (rfIsBasicState) "basic" else "pro"

        val emsStateString: String =
            if (emsIsBasicState) "basic" else "pro"

        val ledPulseStateString: String =
            if (ledPulseState == 0) "pulsed" else "continuous"
        val motorStateString: String =
            if (motorState == 0) "turnOn" else "turnOff"
        var dotList: MutableList<Dot>
        // That model shows three dots from the first three bytes; other models show one dot per
        // byte, so ledLightState must not exceed eight bytes.
        if (device.deviceType == DeviceType.Faq101) {
            dotList = mutableListOf<Dot>(
                Dot(false, "red"),
                Dot(false, "blue"),
                Dot(false, "green")
            )
            for (i in 0..2) {
                dotList[i].disabled = ledLightState[i].toInt() == 0
            }
        } else {
            dotList = mutableListOf<Dot>(
                Dot(false, "red"),
                Dot(false, "blue"),
                Dot(false, "green"),
                Dot(false, "orange"),

                Dot(false, "purple"),
                Dot(false, "cyan"),
                Dot(false, "yellow"),
                Dot(false, "white")
            )
            for (i in ledLightState.indices) {
                dotList[i].disabled = ledLightState[i].toInt() == 0
            }
        }

        // The unlock flag is negated here, so a locked device gives true.
        val fAQSettingMetaData: FAQSettingMetaData =
            FAQSettingMetaData(
                dotList,
                emsStateString,
                !isUnLock,
                ledPulseStateString,
                rfStateString,
                tsonictLevelState,
                motorStateString
            )
        return GsonUtil.toJsonString(fAQSettingMetaData)

    }

    private fun getUFOMaskSet(device: Device, block: (String) -> Unit): Job {
        val scope = GlobalScope.launch(Dispatchers.IO) {


            // Only the first eight treatments are considered and the custom-mode key is skipped;
            // the mask number is the original 1-based index, so a skipped entry leaves a gap: keys
            // a, customModeKey, b give (a, 1) and (b, 3).
            val treatmentList = contentRepository.getUserAllTreatmentByDevice(device)
            val listOfMask = mutableListOf<Mask>()
            if (treatmentList.isNotEmpty()) {
                treatmentList.forEachIndexed { index, ufoTreatmentsItem ->
                    if (index < 8 && ufoTreatmentsItem.key != "customModeKey") {
                        listOfMask.add(Mask(ufoTreatmentsItem.key, index + 1))
                    }
                }

            }
            val strJson = GsonUtil.toJsonString(UFOSeries(listOfMask))

            block(strJson)
        }
        return scope
    }

    /**
     * 获取bear设备的模式
     */
    private fun getBearMode(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        // The mode string is "Pro" or "Basic".
        val isPro = bearRepository.isBearSeriesProMode(device)
        val mode = if (isPro) "Pro" else "Basic"
        block(GsonUtil.toJsonString(BearSeries(mode)))
    }

    /**
     * 获取luna smart 2 设备的数据
     */
    fun getLunaSmart2CleansingData(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        val param = GetLunaSmart2CleansingDataUseCase.Params(device)
        val treatment = getLunaSmart2CleansingDataUseCase.invoke(param)
        // An ERROR read gives an empty string at once; otherwise the four-segment JSON follows
        // after a one-second delay.
        if (treatment == CleansingTreatment.ERROR) {
            block("")
            return@launch
        }
        delay(1000)
        val cleaningList = ArrayList<Cleaning>()
        cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
        cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
        cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
        cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
        block(
            GsonUtil.toJsonString(
                LunaSeries(
                    cleaning = cleaningList
                )
            )
        )
    }

    /**
     * 获取luna fofo设备的数据
     */
    fun getLunaFofoCleansingData(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        val param = GetLunaFofoCleansingDataUseCase.Params(device)
        val treatment = getLunaFofoCleansingDataUseCase.invoke(param)

        // Same flow as getLunaSmart2CleansingData: an empty string on ERROR, otherwise four
        // segments after one second.
        if (treatment == CleansingTreatment.ERROR) {
            block("")
            return@launch
        }
        delay(1000)
        val cleaningList = ArrayList<Cleaning>()
        cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
        cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
        cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
        cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
        block(
            GsonUtil.toJsonString(
                LunaSeries(
                    cleaning = cleaningList
                )
            )
        )
    }

    /**
     * 获取luna 3 plus 设备的数据
     */
    fun getLuna3PlusCleansingData(device: Device, block: (data: String) -> Unit) = GlobalScope.launch(Dispatchers.IO) {
        val param = GetLuna3PlusCleansingDataUseCase.Params(device)
        val treatment = getLuna3PlusCleansingDataUseCase.invoke(param)

        // The heat variant is tested first; any other result type gives an empty string.
        if (treatment is CleansingHeatTreatment) {
            if (treatment == CleansingHeatTreatment.ERROR) {
                block("")
                return@launch
            }
            // Heat switched off on the device means no heat, otherwise prefer the locally stored setting
            val cacheHeat = if (treatment.heatSwitchState) {
                CommonPreferencesUtil.getInt("$LUNA3PLUS_STATE_DURATION${device.mac}", treatment.heat)
            } else {
                0
            }
            treatment.heat = cacheHeat
            delay(1000)
            val cleaningList = ArrayList<Cleaning>()
            cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
            cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
            cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
            cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
            block(
                GsonUtil.toJsonString(
                    LunaSeries(
                        cleaning = cleaningList,
                        heat = treatment.heat
                    )
                )
            )
        } else if (treatment is CleansingTreatment) {
            if (treatment == CleansingTreatment.ERROR) {
                block("")
                return@launch
            }
            val param = GetLuna3PlusLedNirHeatingSetUseCase.Params(device, luna4MassageBean)
            // The first value of the result picks Heat.On or Heat.Off; luna4MassageBean is passed
            // as it stands and may be null on this path.
            val ledNirHeatingSet = getLuna3PlusLedNirHeatingSetUseCase.invoke(param)
            val cacheHeat = if (ledNirHeatingSet.first) Heat.On.value else Heat.Off.value
            delay(1000)
            val cleaningList = ArrayList<Cleaning>()
            cleaningList.add(Cleaning(treatment.segment1Duration, treatment.segment1Intensity))
            cleaningList.add(Cleaning(treatment.segment2Duration, treatment.segment2Intensity))
            cleaningList.add(Cleaning(treatment.segment3Duration, treatment.segment3Intensity))
            cleaningList.add(Cleaning(treatment.segment4Duration, treatment.segment4Intensity))
            block(
                GsonUtil.toJsonString(
                    LunaSeries(
                        cleaning = cleaningList,
                        heat = cacheHeat.toInt()
                    )
                )
            )
        } else {
            block("")
        }
    }

    fun getLuna3CleansingData(device: Device, block: (String) -> Unit): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            // An empty string on ERROR; otherwise the four segments after one second.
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
        // Spaces and dots are removed from both sides before comparing, so "V1.0.3" matches "V
        // 103"; a null list gives false. The loop continues past a match, which does not change
        // the result.
        var isSameVersion = false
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

    internal fun postAndCallbackUsageLog(params: Params, isReadSuccess: Boolean) {
        // Success marks the mac for every instance, and a failure does not clear an earlier mark.
        // The upload check runs before the callback.
        if (isReadSuccess) {
            hasReadUsageLogDevicesMap[params.device.mac.toString()] = true
        }
        postUsageLog(params)
        params.readUsageLog?.invoke(isReadSuccess)
    }

    private fun postUsageLog(params: Params) {
        // Uploads at most once per instance, and only when the caller asked for it or gave no
        // callback; after the loop-read mode clears the callback, the upload runs whatever
        // isPostUsageLog says. hasSent is set before the launch, so it stays set even when nothing
        // is stored or the upload fails.
        if (!hasSent && (params.isPostUsageLog || params.readUsageLog == null)) {
            hasSent = true
            GlobalScope.launch(Dispatchers.IO) {
                val logList = contentRepository.getLogList()
                // The upload sends every stored log row, not just this device's.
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
    internal fun cleanDeviceUsageLog(
        device: Device,
        item: ProductUserRecord,
        block: (Boolean) -> Unit
    ) {
        val command: String? = item.logger.clean
        // A record without a clean command counts as cleaned, and nothing is written.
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
                    // A failed write is retried at most twice for the whole instance, since
                    // countClean is never reset.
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
    internal fun readCleanDeviceUsageLog(
        device: Device,
        item: ProductUserRecord,
        block: (Boolean) -> Unit
    ) {
        readLog(device, item.logger.uuid) {
            // A read-back that begins with "01" means the clean took; null or any other start
            // retries while countReadClean is below 2, then reports false.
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
        // A null or empty command list reports false without writing.
        if (!productUserRecord.logger.writeSequence.isNullOrEmpty()) {
            // The per-sequence fields are set before the first command, since
            // recursionWriteAndRead reads settingMetaData from the instance.
            tempList.clear()

            readDateTime = System.currentTimeMillis().toUTCDateTime()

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

    internal fun recursionWriteAndRead(
        device: Device,
        productUserRecord: ProductUserRecord,
        index: Int,
        block: (Boolean) -> Unit
    ) {
        // Each step writes the command at index, reads the response and decides by the logger
        // mode; a failed write ends the chain with false, and each next step starts from the
        // previous callback.
        val readOrWrite: Int = productUserRecord.logger.readOrWrite
        val uuid: String = productUserRecord.logger.uuid
        // The !! relies on writeAndReadLog having checked that the list is non-empty; index must
        // stay below its size.
        val writeSequence: List<WriteSequence> = productUserRecord.logger.writeSequence!!

        val command: String = writeSequence[index].command
        val position: Int = writeSequence[index].position

        writeLog(device, uuid, command) { isWriteSuccess ->
            if (isWriteSuccess) {
                readLog(device, uuid) {
                    // At the last command, mode 0 ends with true without storing, and other modes
                    // store the response with this entry's position and then end with true.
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
                        // Before the last command, mode 0 needs a non-empty response starting with
                        // "01": position 0 ends true early, another position moves to the next
                        // command, and any other response ends false.
                        if (!it.isNullOrEmpty() && readOrWrite == 0) {
                            val writeSuccess = it.startsWith("01")
                            if (writeSuccess) {
                                if (position == 0) {
                                    block.invoke(true)
                                } else {
                                    recursionWriteAndRead(
                                        device,
                                        productUserRecord,
                                        index + 1
                                    ) {
                                        block.invoke(it)
                                    }
                                }
                            } else {
                                block.invoke(false)
                            }
                        } else {
                            // Other modes store every intermediate response, even null, with its
                            // position; mode 1 stops after that first row, and the rest continue.
                            // Three commands in mode 2 give three writes, three reads and three
                            // rows.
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
                                        recursionWriteAndRead(
                                            device,
                                            productUserRecord,
                                            index + 1
                                        ) {
                                            block.invoke(it)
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
        // Logs the command and its result, then passes the result on.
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
        // Passes the read value on unchanged; callers here treat null as a failed read.
        devicesRepository.readUsageLog(device,
            uuid = uuid
        ) { usageLog ->
            Log.d(TAG, "readLog: readUsageLog 读取日志 $usageLog 开始->${System.currentTimeMillis()}")
            block.invoke(usageLog)
        }
    }

    private fun insertLog(
        device: Device,
        usageLog: String?,
        position: String,
        settingMetaData: String,
        block: (String) -> Unit,
    ) {
        GlobalScope.launch {
            // The timestamp is taken in UTC when the row is built and is passed to block once the
            // repository reports the insert.
            val dateTime: String = System.currentTimeMillis().toUTCDateTime()

            // The user id is null when no user interface is set; the battery fields come from the
            // instance.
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

    private fun insertAllLog(
        usageLogList: List<LogList>,
        block: (List<Long>) -> Unit
    ) {
        GlobalScope.launch {
            // Inserts all rows in one repository call and passes its result list on.
            contentRepository.insertAllUsageLog(usageLogList) { block(it) }
        }
    }

    internal fun deleteLog(rowId: String, block: (Boolean) -> Unit) {
        GlobalScope.launch {
            Log.d(TAG, "deleteLog: $rowId")
            // Deletes one row by id and passes the repository result on.
            contentRepository.deleteUsageLog(rowId) { block(it) }
        }
    }

    internal fun deleteLogList(readTime: String, block: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Deletes the rows stored under that read time, on the IO dispatcher.
            contentRepository.deleteUsageLogList(readTime) { block(it) }
        }
    }

    fun Long.toUTCDateTime(): String {
        // A new formatter on each call keeps threads from sharing one SimpleDateFormat, which is
        // not thread-safe.
        val format = SimpleDateFormat(DATE_FORMAT_TEXT_SECOND)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(this)
    }

    // True when the string, after skipping the optional prefix, consists only of zeros.
    fun String?.isAllZero(prefixLength: Int?): Boolean {
        // A null receiver gives false; with a prefix length the first characters are skipped, and
        // substring throws if the string is shorter. "000" gives true and "0100" false; every call
        // here passes null.
        var value = this
        if (prefixLength != null) {
            value?.substring(prefixLength)?.let { value = it }
        }
        return value?.let { Regex("0*").matches(it) } ?: false
    }

    /**
     * readUsageLog is a var so toReadSettingMetaData can clear it; deviceSettingType and
     * isReadMotorLevel are read only by the settings reader that uses readValidModes and
     * readPowerLevel.
     */
    data class Params(
        val device: Device,
        val isPostUsageLog: Boolean,
        val deviceSettingType: Int? = null,
        val isReadMotorLevel: Boolean? = null,
        var readUsageLog: ((Boolean) -> Unit)?
    )
}
