/*
 * ViewModel for a remote-control screen that drives a Bluetooth LE light device. initDevice stores
 * the device and treatment bean and loads saved gear values. It then runs, in one coroutine,
 * connection monitoring, battery notifications, switching everything off, enabling remote control
 * and reading the device's intensity gear. setRGBControl skips repeats using lastValueString,
 * saves the settings, and while running scales the LED and NIR bytes by the ratio between the UI
 * gear and the device gear thresholds before writing them. If the device is not connected, it
 * posts a retry lambda to connectEvent. Both the monitor and connect use cases write into
 * connectionStateEvent, which isReadyOrGettingReady reads; initDevice must run first because
 * device is lateinit.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.asUnsignedToInt
import com.dorrefen.common.utils.hexStringToByte
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings.FaqSettingUtil
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol.FaqRemoteUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocationListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.LocationUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FAQ202RemoteControlViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val faqDevicesRepository: Faq202Repository,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val contentRepository: ContentRepository
) : ViewModel() {

    /**
     * Assigned only in initDevice; any method reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device
    var treatmentData: Luna3TreatmentDataBean? = null

    /**
     * Key of the last settings applied; null means nothing has been sent since the last reset, so
     * openRemoteControl will send and the next setRGBControl cannot be skipped as a duplicate.
     */
    var lastValueString: String? = null
    /**
     * Battery starts Unknown, and refreshBatteryLevel only accepts a reading while it is still
     * Unknown.
     */
    val viewState = MyMutableLiveData(FAQ202RemoteControlViewState(batteryLevel = BatteryLevel.Unknown))
    val connectionStateEvent = MyMutableLiveData(createInitialViewState())

    var currentRgbValue = MyMutableLiveData(0)
    var switchLedIsChecked = MyMutableLiveData(true)
    var switchNirIsChecked = MyMutableLiveData(true)
    /**
     * Index 0 to 2 into the bean's lightIntensity thresholds; 2 is the fallback everywhere below.
     */
    var currentLightIntensityValue = MyMutableLiveData(1)

    val locationInfo = MyMutableLiveData<DorrefenLocation>()
    val runState = MyMutableLiveData(FAQRemoteControlStatus.STATE_IDLE)
    /**
     * Holds a lambda that repeats a command which could not be sent because the device was not
     * ready; null until such a command is deferred.
     */
    val connectEvent = MyMutableLiveData<(() -> Unit)?>(null)
    val errorMessageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(
            device = null,
            connectionState = ConnectionState.DeviceReady,
            isRetryState = false,
            shouldClearState = false
        )
    }

    /**
     * Both conditions are needed: the tracked state must be DeviceReady or ConnectedNeedOTA, and
     * BleManager must also report this MAC as connected.
     */
    fun isReadyOrGettingReady(): Boolean {
        val isConnected =
            (connectionStateEvent.value?.connectionState == ConnectionState.DeviceReady ||
                    connectionStateEvent.value?.connectionState == ConnectionState.ConnectedNeedOTA) &&
                    BleManager.getInstance().isConnected(device.mac)
        return isConnected
    }

    fun initDevice(device: Device, treatmentData: Luna3TreatmentDataBean?) {
        this.device = device
        this.treatmentData = treatmentData
        currentRgbValue.value = (FaqRemoteUtil.getFaqLEDGearValue(device.mac!!, 0))
        // A stored gear is used only when the bean enables intensity (lightIntensityEnable == 1);
        // otherwise gear 2 is fixed.
        val curLightIntensityGear =
            if (treatmentData?.lightIntensityEnable == 1) FaqRemoteUtil.getFaqLightIntensityGearValue(
                device.mac!!,
                2
            ) else
                2
        currentLightIntensityValue.value = (curLightIntensityGear)
        // These suspend calls run one after another, so remote control is enabled only after
        // monitoring and battery notifications are set up, and the gear read comes last.
        viewModelScope.launch {
            devicesMonitor()
            initSwitchChecked()
            readBatteryLevel()
            setupInitOptions()
            readLightIntensityGearValue()
        }

    }

    /**
     * Clearing lastValueString first makes openRemoteControl send the enable command and stops the
     * next setRGBControl from being treated as a repeat.
     */
    suspend fun setupInitOptions() {
        lastValueString = null
        allFunctionsOff()
        openRemoteControl()
    }

    private suspend fun devicesMonitor() {
        devicesMonitorUseCase(
            DevicesMonitorUseCase.Params(
                device = device,
                onConnectionStateChange = { connectionState ->
                    connectionStateEvent.mutatePost { copy(connectionState = connectionState) }
                }
            )
        )
    }

    /**
     * Without a bean or with intensity disabled, gear 2 is saved and the device is not queried;
     * otherwise the first byte returned is mapped to a gear.
     */
    private suspend fun readLightIntensityGearValue() {
        val lightIntensitySuspend = treatmentData?.lightIntensityEnable
        if (treatmentData == null || lightIntensitySuspend == null || lightIntensitySuspend != 1) {
            FaqSettingUtil.saveFaqLightIntensityGearValue(device.mac!!, 2)
            return
        }
        val intensityGearByteArray = faqDevicesRepository.readLightIntensityGearValue(device, null)
        if (intensityGearByteArray != null && intensityGearByteArray.isNotEmpty()) {
            val value: Byte = intensityGearByteArray[0]
            treatmentData?.lightIntensity?.let { list ->
                // Map the raw intensity reported by the device onto a gear using the bean's thresholds
                val curLightIntensityGear = when {
                    value in 0..list[0] -> {
                        0
                    }
                    list[0] <= value && value <= list[1] -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
                // This saved gear is what getDeviceGear later returns as the device's own gear.
                FaqSettingUtil.saveFaqLightIntensityGearValue(device.mac!!, curLightIntensityGear)
            }
        }
    }

    fun initSwitchChecked() {
        viewModelScope.launch(Dispatchers.Main) {
            // After 500 ms on Main, the saved switch flags are loaded, with true when nothing is
            // saved.
            delay(500)
            switchLedIsChecked.value = (FaqRemoteUtil.getFaqLEDAvailableValue(device.mac!!, true))
            switchNirIsChecked.value = (FaqRemoteUtil.getFaqNirAvailableValue(device.mac!!, true))
        }

    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
        connectDevicesUseCase.unregisterMonitor()
    }


    suspend fun allFunctionsOff() {
        faqDevicesRepository.allFunctionsOff(device)
    }

    /**
     * Enables remote control only if no settings have been applied since the last reset.
     */
    suspend fun openRemoteControl() {
        if (lastValueString == null) {
            faqDevicesRepository.setRemoteControl(device, true)
        }
    }

    /**
     * Key built from LED gear, NIR switch, intensity gear and run state; the LED switch is not
     * part of it.
     */
    fun getCurrentDataStringValue(): String {
        return "${currentRgbValue.value}${switchNirIsChecked.value}${currentLightIntensityValue.value}${runState.value}"
    }

    /**
     * A repeat key returns early. Otherwise the settings are saved even when idle, but a command
     * is sent only in STATE_RUN.
     */
    fun setRGBControl(level: Int) {
        currentRgbValue.value = level
        val newValueString = getCurrentDataStringValue()
        if (lastValueString == newValueString) {
            return
        }
        lastValueString = newValueString
        FaqRemoteUtil.saveFaqLEDGearValue(device.mac!!, level)
        FaqRemoteUtil.saveFaqNirAvailableValue(device.mac!!, switchNirIsChecked.value == true)
        FaqRemoteUtil.saveFaqLightIntensityGearValue(
            device.mac!!,
            currentLightIntensityValue.value ?: 2
        )
        if (runState.value != FAQRemoteControlStatus.STATE_RUN) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Gives up silently if the bean lacks intensity thresholds or an LED entry for this
            // level, or if the hex does not parse.
            val list = treatmentData?.lightIntensity ?: return@launch
            val full = list[currentLightIntensityValue.value ?: 2]
            val logValue = treatmentData?.LED?.get(level) ?: return@launch
            val hexStringToByteArray = logValue.hexStringToByteArray() ?: return@launch
            var nirDataValue: Byte = 0
            val led = hexStringToByteArray
            val deviceGear = getDeviceGear()
            val uiGear = currentLightIntensityValue.value ?: 2
            val calculateDataRatio = calculationDataRatio(deviceGear, uiGear, list)
            val ratio = calculateDataRatio / 100.0
            // The first three LED bytes are read unsigned, multiplied by the ratio and truncated.
            val ledValue =
                byteArrayOf(
                    (led[0].asUnsignedToInt() * ratio).toInt().toByte(),
                    (led[1].asUnsignedToInt() * ratio).toInt().toByte(),
                    (led[2].asUnsignedToInt() * ratio).toInt().toByte()
                )
            // NIR is non-zero only when both switches are on: a fixed default byte, replaced by
            // the bean's NIR hex byte scaled by the same percentage when the NIR value is present.
            if (switchLedIsChecked.value == true && switchNirIsChecked.value == true) {
                nirDataValue = 0x6f.toByte()
                val nirIntensity = treatmentData?.NIR
                val lightIntensity = treatmentData?.lightIntensity
                val intensityValue = currentLightIntensityValue.value
                if (nirIntensity != null && lightIntensity != null && intensityValue != null) {
                    nirDataValue = ((nirIntensity.hexStringToByte().asUnsignedToInt() * calculateDataRatio) / 100.0).toInt().toByte()
                }
            }
            if (isReadyOrGettingReady()) {
                faqDevicesRepository.setRGBColorModelOnModeControl(
                    device,
                    ledValue,
                    nirDataValue,
                    level.toByte(),
                    null
                )
            } else {
                // postValue is used because this runs on IO. The retry clears lastValueString so
                // that the repeated call is not skipped as a duplicate.
                connectEvent.postValue {
                    viewModelScope.launch {
                        lastValueString = null
                        setRGBControl(level)
                    }
                }
            }
        }
    }

    /**
     * Defaults to gear 1 when nothing has been saved for this MAC.
     */
    private fun getDeviceGear(): Int {
        return FaqSettingUtil.getFaqLightIntensityGearValue(device.mac!!, 1)
    }

    private fun calculationDataRatio(
        deviceGear: Int,
        uiGear: Int,
        list: List<Int>
    ): Double {
        // Percentage that rescales values relative to the device's gear. Example: thresholds [20,
        // 50, 100], device gear 1 and UI gear 2 give 100 / 50 * 100 = 200, a ratio of 2.0, so an
        // LED byte of 64 becomes 128.
        return 100.0 / list[deviceGear] * list[uiGear]
    }

    /**
     * Recording the current key makes a following setRGBControl with unchanged values return
     * early; LED off is also saved.
     */
    fun closeLedLight() {
        lastValueString = getCurrentDataStringValue()
        FaqRemoteUtil.saveFaqLEDAvailableValue(device.mac!!, false)
        viewModelScope.launch(Dispatchers.IO) {
            if (isReadyOrGettingReady()) {
                faqDevicesRepository.closeLedLightOnRemoteControl(device, null)
            } else {
                connectEvent.postValue {
                    viewModelScope.launch {
                        faqDevicesRepository.closeLedLightOnRemoteControl(device, null)
                    }
                }
            }
        }
    }

    suspend fun readBatteryLevel() {
        // Success and failure callbacks do nothing; each changed value is passed to
        // refreshBatteryLevel.
        faqDevicesRepository.batteryLevelNotifications(device, object : BleNotifyCallback() {
            override fun onNotifySuccess() {}

            override fun onNotifyFailure(exception: BleException) {}

            override fun onCharacteristicChanged(data: ByteArray) {
                refreshBatteryLevel(data)
            }

        })
    }

    /**
     * Once a known level is set, later notifications are ignored; an unparseable packet posts
     * Unknown again.
     */
    fun refreshBatteryLevel(data: ByteArray) {
        if (viewState.value?.batteryLevel != BatteryLevel.Unknown) return
        val state = BatteryLevel.from(data)
        if (state != BatteryLevel.Unknown) {
            viewState.mutatePost { copy(batteryLevel = state) }
        } else {
            viewState.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
        }
    }

    fun requestSingleLocation() {
        LocationUtils.requestSingleLocationListen(
            context,
            object : DorrefenLocationListener() {
                override fun onLocationChanged(location: Location) {
                    // Stores longitude and latitude from the first location delivered to the
                    // listener.
                    locationInfo.value =
                        DorrefenLocation(location.longitude, location.latitude)
                }
            })
    }

    fun fbLogEvent(device: Device, eventName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            commonEventDisposeUtils.fbLogEvent(device, eventName)
        }
    }

    /**
     * Empty string when no language interface is set.
     */
    fun getLanguageCode() = CommonEventDisposeUtils.languageInterface?.languageCode ?: ""

    /**
     * The returned Job lets the caller cancel the attempt; status changes go into the same
     * connectionStateEvent used by isReadyOrGettingReady.
     */
    fun connectDevice(functionNameKey: String?, device: Device): Job = viewModelScope.launch {
        connectDevicesUseCase(
            ConnectDevicesUseCase.Params(
                connectPage = ConnectPage.SmartControlSearchPage,
                functionName = functionNameKey,
                device = device,
                connectionStateblock = { status ->
                    connectionStateEvent.mutatePost { copy(connectionState = status) }
                }
            )
        )
    }

    fun getDeviceConnectingAnimFile(animUrl: String): File? {
        // Throws if no file name can be taken from the URL; returns the local copy only when it
        // exists as a regular file, otherwise null.
        val fileName = FileUtil.getFileName(animUrl)!!
        val destinationFile = contentRepository.getDestinationFile(fileName, true)
        if (destinationFile.exists() && destinationFile.isFile) {
            return destinationFile
        }
        return null
    }

    fun cancelScan() {
        BleManager.getInstance().cancelScan()
    }

}
