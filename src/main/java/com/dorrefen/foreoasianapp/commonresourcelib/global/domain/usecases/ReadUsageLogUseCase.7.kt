package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.Dot
import com.dorrefen.common.model.FAQSettingMetaData
import com.dorrefen.common.model.Mask
import com.dorrefen.common.model.UFOSeries
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FaqSettingUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna3Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.Luna4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReadUsageLogUseCase constructor(
    val contentRepository: ContentRepository,
    private val luna3Repository: Luna3Repository,
    private val luna4Repository: Luna4Repository,
    private val commonEventDisposeUtils: CommonEventDisposeUtils
) : SuspendUseCase<ReadUsageLogUseCase.Params, Unit>() {

    companion object {
        /**
         * Held in the companion, so this map is shared by every instance.
         */
        var hasReadUsageLogDevicesMap: HashMap<String, Boolean> = HashMap()
    }

    private var luna4MassageBean: Luna4MassageBean? = null

    private var ledPulseState = 0//0 pulsed  1 continuous 
    private var emsIsBasicState = false//false pro true basic
    private var rfIsBasicState = false //false pro true basic
    private var motorState = 0//0 turnOn  1 turnOff 
    private var ledLightState: ByteArray = byteArrayOf()
    private var isUnLock: Boolean = false //faq pro
    private var initSettingJsonString: String? = null
    private var tsonictLevelState = 0

    // Maps the LED/NIR level list to its 1-based gear in the massage bean; all zeros means off
    fun fixLedNirWrongData(ledNirPair: Pair<List<Int>, List<Int>>): Pair<Int, Int> {
        var returnPair = Pair<Int, Int>(
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR,
            Luna4SettingsDataParseUtils.DEFAULT_LUNA4_PLUS_LED_GEAR
        )
        // Any other input (empty, mismatched LED/NIR lists, or not exactly four entries) keeps the
        // default gear pair.
        if (ledNirPair.first.isNotEmpty() && ledNirPair.second.isNotEmpty()) {
            if (ledNirPair.first == ledNirPair.second) {
                if (ledNirPair.first.size == 4) {
                    var isTrueLedLevel = false

                    luna4MassageBean?.ledLevel?.let {
                        // Lists are compared by content, so a stored level equal to the read list
                        // matches; a match at index 1 yields gear (2, 2).
                        val index = it.indexOfFirst { value -> value == ledNirPair.first }
                        if (index >= 0) {
                            isTrueLedLevel = true
                            returnPair = Pair(index + 1, index + 1)
                        }
                    }
                    // With no massage bean loaded, only the all-zero case is recognised here.
                    if (!isTrueLedLevel) {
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

    /**
     * Mutates the passed treatment in place and returns that same instance. Out-of-range values
     * are reset, not clamped: with bounds 1..10, an intensity of 12 becomes setIntensity (8).
     */
    fun fixWrongData(
        device: Device,
        cleansingTreatment: CleansingTreatment,
        modeType: Int = -1
    ): CleansingTreatment {

        var motorLower = 1
        var motorUpper = 10
        var timeLower = 10L
        var timeUpper = 60L
        var setDefault = 15L
        var setIntensity = 8
        if (device.deviceType == DeviceType.Luna3
            || device.deviceType == DeviceType.Luna3Men
            || device.deviceType == DeviceType.LunaMini3
        ) {
            // Only the motor range is taken from the Luna 3 repository; durations keep the fixed
            // 10..60 bounds.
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
            // Entry 0 holds the inclusive motor range and entry 1 the time range, so the
            // repository must return at least two pairs.
            val listLimitation = getLuna4MotorLevelAndTimeRange(device, modeType)
            motorLower = listLimitation[0].first
            motorUpper = listLimitation[0].second
            timeLower = listLimitation[1].first.toLong()
            timeUpper = listLimitation[1].second.toLong()
            // For the Luna 4 family every mode except 1 resets durations to 60 and intensities to
            // 3 (mode 2) or 13, including the default modeType of -1.
            if (modeType != 1) {
                setDefault = 60L
                setIntensity = if (modeType == 2) 3 else 13
            }

        } else {
            motorLower = 1
            motorUpper = 16
            timeLower = 10L
            timeUpper = 60L
        }

        if (cleansingTreatment.segment1Intensity < motorLower || cleansingTreatment.segment1Intensity > motorUpper) {
            cleansingTreatment.segment1Intensity = setIntensity
        }
        // Modes 2 and 3 use segment 1 alone, so segments 2 to 4 are zeroed rather than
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

        // Bounds are inclusive: a duration of exactly 10 or 60 is kept.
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
        return cleansingTreatment
    }

    private suspend fun readLedNirHeatingSet(device: Device): Pair<List<Int>, List<Int>> {
        return luna4Repository.readLedNirHeatingSet(device)
    }

    fun getLuna4MotorLevelAndTimeRange(
        device: Device,
        modeType: Int
    ): List<Pair<Int, Int>> {
        return luna4Repository.getMotorLevelAndTimeRange(device, modeType)
    }

    fun getMotorLevelAndTimeRange(device: Device): List<Pair<Int, Int>> {
        return luna3Repository.getMotorLevelAndTimeRange(device)
    }

    private suspend fun queryMotorLevelTime(
        device: Device,
        modeType: Int
    ): Pair<Boolean, CleansingTreatment> {
        return luna4Repository.queryMotorLevelTime(device, modeType)
    }

    private fun getFaqSettingData(device: Device, block: (String) -> Unit) {

        // Defaults used when nothing is stored for this device: Faq101 has only its first three
        // LEDs enabled, other models all eight.
        ledLightState = if (device?.deviceType == DeviceType.Faq101) {
            byteArrayOf(0x01, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00)
        } else {
            byteArrayOf(0x01, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01, 0x01)
        }
        motorState = 0
        // Throws if the device has no MAC, since every stored setting is keyed by it.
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
        // The default is passed as JSON so the fallback has the same format as a stored value and
        // decodes the same way.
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
        // The key joins the space-stripped device name with the user id; a null name or id becomes
        // the text "null" in the key.
        isUnLock = CommonPreferencesUtil.getBoolean(
            "faq_unlock" + device?.name?.replace(" ", "") + commonEventDisposeUtils.commonUserInterface?.userid,
            false
        )

        // The initial JSON is cached before the callback runs.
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
        if (device.deviceType == DeviceType.Faq101) {
            dotList = mutableListOf<Dot>(
                Dot(false, "red"),
                Dot(false, "blue"),
                Dot(false, "green")
            )
            // Faq101 reads only the first three LED bytes, whatever the stored array's length.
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
            // A stored array longer than eight entries would index past the eight dots.
            for (i in ledLightState.indices) {
                dotList[i].disabled = ledLightState[i].toInt() == 0
            }
        }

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
        // Runs on the IO dispatcher outside any lifecycle scope, so the callback fires on a
        // background thread; the returned Job is the only way to cancel it.
        val scope = GlobalScope.launch(Dispatchers.IO) {


            val treatmentList = contentRepository.getUserAllTreatmentByDevice(device)
            val listOfMask = mutableListOf<Mask>()
            // An empty treatment list still produces and delivers a series with no masks.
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


}
