package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.devicesettings

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.toLength2Command
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FaqSettingUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocationListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.LocationUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The settings an FAQ 200 device keeps: which colors are on, the near-infrared light, the light
 * intensity and the auto power off time. They are read from the device when it is set and written
 * back on save; the LED can be tried out meanwhile.
 */
class FAQ202SettingsControlViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val faq202Repository: Faq202Repository
) : ViewModel() {

    lateinit var device: Device
    private var treatmentData: Luna3TreatmentDataBean? = null
    private var ledColorShowSize = DEFAULT_LED_COLOR_SIZE

    val viewState = MyMutableLiveData(FAQ202SettingsControlViewState(batteryLevel = BatteryLevel.Unknown))

    /**
     * Starts as DeviceReady until the monitor reports a state.
     */
    val connectionStateEvent = MyMutableLiveData(ConnectionViewState(connectionState = ConnectionState.DeviceReady))

    /**
     * One byte per color, 1 when the color is on.
     */
    val ledLevelAvailableState = MyMutableLiveData<ByteArray>()
    val switchNirIsChecked = MyMutableLiveData(true)

    /**
     * 0 low, 1 medium, 2 high.
     */
    val currentLightIntensityValue = MyMutableLiveData(DEFAULT_LIGHT_INTENSITY_GEAR)

    /**
     * Minutes, 5 to 20.
     */
    val autoOffTimeValue = MyMutableLiveData<Int>()

    /**
     * True while the LED is being tried out.
     */
    val tryStutus = MyMutableLiveData(false)
    val locationInfo = MyMutableLiveData<DorrefenLocation>()

    private var ledAvailable = ByteArray(DEFAULT_LED_COLOR_SIZE) { 1 }

    val ledAvailableList: ByteArray
        get() = ledAvailable

    fun setLedAvailableList(list: ByteArray) {
        ledAvailable = list
        ledLevelAvailableState.postValue(list)
    }

    private var initSettingJson = ""

    /**
     * The settings as last read or saved; currentSettingJsonString differs from it while there are
     * unsaved changes.
     */
    val initSettingJsonString: String
        get() = initSettingJson

    fun setInitSettingJsonString(settingJsonString: String) {
        initSettingJson = settingJsonString
    }

    val currentSettingJsonString: String
        get() = Gson().toJson(ledAvailable) + Gson().toJson(switchNirIsChecked.value) +
            Gson().toJson(currentLightIntensityValue.value) + Gson().toJson(autoOffTimeValue.value)

    fun isReadyOrGettingReady(): Boolean =
        (connectionStateEvent.value?.connectionState == ConnectionState.DeviceReady ||
            connectionStateEvent.value?.connectionState == ConnectionState.ConnectedNeedOTA) &&
            BleManager.getInstance().isConnected(device.mac)

    fun initDevice(device: Device, treatmentData: Luna3TreatmentDataBean?, ledColorShowSize: Int) {
        this.device = device
        this.treatmentData = treatmentData
        this.ledColorShowSize = ledColorShowSize
        viewModelScope.launch {
            devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { connectionState ->
                connectionStateEvent.mutatePost { copy(connectionState = connectionState) }
            })
            readBatteryLevel()
            readSettings()
        }
    }

    /**
     * Reads every setting, then takes them as the saved ones. The auto power off time is posted
     * last, since the screen shows itself once it arrives.
     */
    private suspend fun readSettings() {
        faq202Repository.readLevelAvailable(device)?.takeIf { it.size >= ledColorShowSize }?.let {
            setLedAvailableList(it.copyOf(ledColorShowSize))
        } ?: ledLevelAvailableState.postValue(ledAvailable)
        faq202Repository.readLevelRgbSettings(device, 0)?.takeIf { it.size >= 4 }?.let {
            switchNirIsChecked.postValue(it[3].toInt() != 0)
        }
        faq202Repository.readLightIntensityGearValue(device, null)?.firstOrNull()?.let { value ->
            treatmentData?.lightIntensity?.let { list -> currentLightIntensityValue.postValue(toGear(value.toInt() and 0xFF, list)) }
        }
        val autoOffTime = faq202Repository.readAutoOffTime(device)?.takeIf { it.size > 1 }
            ?.copyOf(2)?.joinToHexadecimalString()?.toInt(16)?.div(60)
        autoOffTimeValue.postValue(autoOffTime ?: DEFAULT_AUTO_OFF_MINUTES)
        viewModelScope.launch(Dispatchers.Main) {
            initSettingJson = currentSettingJsonString
        }
    }

    /**
     * The gear whose intensity the device's value reaches: list holds the intensity of each gear.
     */
    private fun toGear(value: Int, list: List<Int>): Int =
        list.indexOfLast { value >= it }.coerceAtLeast(0)

    private suspend fun readBatteryLevel() {
        faq202Repository.batteryLevelNotifications(device, object : BleNotifyCallback() {
            override fun onNotifySuccess() {}

            override fun onNotifyFailure(exception: BleException?) {}

            override fun onCharacteristicChanged(data: ByteArray?) {
                viewState.mutatePost { copy(batteryLevel = BatteryLevel.from(data)) }
            }
        })
    }

    /**
     * Lights the first color that is on, at the chosen intensity, with the near-infrared light
     * when it is on.
     */
    fun openRedLightLED() {
        val level = ledAvailable.indexOfFirst { it.toInt() == 1 }.takeIf { it >= 0 } ?: return
        val led = treatmentData?.LED?.getOrNull(level)?.hexStringToByteArray()?.takeIf { it.size >= 3 } ?: return
        val ratio = intensityRatio()
        val ledValue = byteArrayOf(
            (led[0].toInt().and(0xFF) * ratio).toInt().toByte(),
            (led[1].toInt().and(0xFF) * ratio).toInt().toByte(),
            (led[2].toInt().and(0xFF) * ratio).toInt().toByte()
        )
        val nirValue = if (switchNirIsChecked.value == true) {
            ((treatmentData?.NIR?.hexStringToByteArray()?.firstOrNull()?.toInt()?.and(0xFF) ?: 0) * ratio).toInt().toByte()
        } else {
            0
        }
        viewModelScope.launch(Dispatchers.IO) {
            faq202Repository.setRGBColorModelOnModeControl(device, ledValue, nirValue, level.toByte(), null)
        }
    }

    /**
     * The chosen gear's intensity against the highest one; 1 without intensity gears.
     */
    private fun intensityRatio(): Double {
        val list = treatmentData?.lightIntensity?.takeIf { it.isNotEmpty() && treatmentData?.lightIntensityEnable == 1 }
            ?: return 1.0
        val gear = (currentLightIntensityValue.value ?: DEFAULT_LIGHT_INTENSITY_GEAR).coerceIn(list.indices)
        return list[gear].toDouble() / list.max()
    }

    fun closeLedLight() {
        viewModelScope.launch(Dispatchers.IO) {
            faq202Repository.closeLedLightOnRemoteControl(device, null)
        }
    }

    /**
     * Writes the colors, the near-infrared light, the light intensity and the auto power off time;
     * the callback hears the last write. The chosen gear is kept for the remote control.
     */
    fun save(callback: BleWriteCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            faq202Repository.writeRemoteControl(device, (LEVEL_AVAILABLE + ledAvailable.joinToHexadecimalString()).hexStringToByteArray(), null)
            faq202Repository.writeRemoteControl(
                device,
                (LEVEL_RGB_SETTINGS + "00000000" + (if (switchNirIsChecked.value == true) "01" else "00")).hexStringToByteArray(),
                null
            )
            val gear = currentLightIntensityValue.value ?: DEFAULT_LIGHT_INTENSITY_GEAR
            treatmentData?.lightIntensity?.getOrNull(gear)?.let {
                faq202Repository.writeRemoteControl(device, (LIGHT_INTENSITY + it.toLength2Command()).hexStringToByteArray(), null)
            }
            FaqSettingUtil.saveFaqLightIntensityGearValue(device.mac!!, gear)
            val seconds = (autoOffTimeValue.value ?: DEFAULT_AUTO_OFF_MINUTES) * 60
            faq202Repository.writeRemoteControl(device, (AUTO_OFF_TIME + seconds.toLength4Command()).hexStringToByteArray(), callback)
        }
    }

    fun requestSingleLocation() {
        LocationUtils.requestSingleLocationListen(context, object : DorrefenLocationListener() {
            override fun onLocationChanged(location: Location) {
                locationInfo.value = DorrefenLocation(location.longitude, location.latitude)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        devicesMonitorUseCase.unregisterMonitor()
    }

    private companion object {
        const val DEFAULT_LED_COLOR_SIZE = 7
        const val DEFAULT_LIGHT_INTENSITY_GEAR = 2
        const val DEFAULT_AUTO_OFF_MINUTES = 5

        /** The registers of the settings, written as 0x0A, the register and the values. */
        const val LEVEL_AVAILABLE = "0A72"
        const val LEVEL_RGB_SETTINGS = "0A73"
        const val LIGHT_INTENSITY = "0A74"
        const val AUTO_OFF_TIME = "0AD0"
    }
}
