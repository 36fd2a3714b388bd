/*
 * Keeps the app's view of nearby and owned devices, and wraps the reads, writes and notifications
 * on a connected one. A scan started by scanDevices runs until its timeout or until cancelScan.
 * While it runs, two collectors feed found devices into requestDeviceInfo and scan errors into
 * scanStateFlow. requestedDeviceInfoMacs and deviceInfoRequestDevice carry the lookup state that
 * the bus subscriber and initializationHandOff read later. Most device methods go through
 * getBleDevice, so they throw when the device isn't connected, and their answers come back through
 * BLE callbacks, some of them turned into suspending calls. The user's device list mirrors
 * CommonLibConfig, and log records are built here and sent on GlobalScope.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FqcBleDeviceInFoModel
import com.dorrefen.common.model.MangoApiResponseError
import com.dorrefen.common.model.MangoApp
import com.dorrefen.common.model.MangoConnect
import com.dorrefen.common.model.MangoDevice
import com.dorrefen.common.model.MangoMobile
import com.dorrefen.common.model.MangoOperate
import com.dorrefen.common.model.MangoUser
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.state.ScanState
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.AllFunctionsOffUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.OpenCloseRemoteControlUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.DorrefenCommonDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.TestDevice
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.InitializationFormatState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.InitializationFormatUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.InitializationLocalDefaultCodeUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordLogMangoUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The devices of the global screens, reached through the Bluetooth stack. A device found by a
 * scan is looked up on the backend by its MAC (event 13 of the common bus, answered with 14 or
 * 15) before it is offered as scannedDevices. Test devices are kept in the database.
 */
class DefaultDevicesRepository @Inject constructor(
    internal val context: Context,
    @Named("Common") internal val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider,
    @Named("Global") dorrefenCommonDatabase: DorrefenCommonDatabase,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val recordLogMangoUseCase: RecordLogMangoUseCase,
    private val initializationFormatUseCase: InitializationFormatUseCase,
    internal val initializationLocalDefaultCodeUseCase: InitializationLocalDefaultCodeUseCase,
    internal val faqRepository: FaqRepository,
    internal val openCloseRemoteControlUseCase: OpenCloseRemoteControlUseCase,
    internal val allFunctionsOffUseCase: AllFunctionsOffUseCase,
) : DevicesRepository {

    companion object {
        /**
         * The operation type of the logs of devices found by a scan.
         */
        const val search = "search"

        /**
         * Short characteristic ids; every use passes them through UUIDUtils.characteristicUuid to
         * get the full UUID the BLE calls take.
         */
        private const val MODEL_NUMBER_UUID = "2a24"
        private const val VENDOR_SERIAL_NUMBER_UUID = "0a05"
        private const val CURRENT_TIME_UUID = "2a2b"
    }

    /**
     * Tag of every message written by logDebug.
     */
    internal val TAG = "DefaultDevicesRepository"

    /**
     * Scans and their device lookups are not tied to any screen.
     */
    private val scope: CoroutineScope = GlobalScope

    /**
     * The DAO is taken once at construction and backs all test device reads and writes below.
     */
    private val testDeviceDao = dorrefenCommonDatabase.testDeviceDao()

    /**
     * Each read goes to the provider's flow, so this repository holds no Bluetooth state of its
     * own.
     */
    override val bluetoothState: StateFlow<BluetoothState>
        get() = bluetoothProvider.bluetoothState

    /**
     * scanDevices sets Scanning, and the scanError collector sets Error. cancelScan only turns
     * Scanning back into NotScanning, so an Error reported during a scan is still shown after the
     * timeout ends it.
     */
    override val scanStateFlow = MutableStateFlow<ScanState>(ScanState.NotScanning)

    /**
     * clearScannedDevices resets this to null together with the MAC set, so the next scan can
     * offer the same device again.
     */
    override val scannedDevices = MutableStateFlow<Device?>(null)

    /**
     * requestDeviceInfo sets this to true when a scanned device can't be looked up because there
     * is no internet capability.
     */
    override val getDeviceInfoNetworkError = MutableStateFlow(false)

    /**
     * postApiRecordLog sets this to the error of each failed backend result it is given.
     */
    override val getDeviceInfoErrorEvent = MutableStateFlow<Error?>(null)

    override val getDeviceInfoDeviceError = MutableStateFlow("")

    private val userDeviceList = MutableStateFlow<List<Device>>(emptyList())

    /**
     * The private list exposed read-only. It is filled from CommonLibConfig.userDeviceList by the
     * observer in init and again by refreshDevices.
     */
    override val usersDevices: StateFlow<List<Device>> = userDeviceList

    /**
     * The battery read from the advertisement of each of the user's devices, by MAC.
     */
    internal val deviceBatteryInfoHashMap = ConcurrentHashMap<String, DeviceBatteryInfo>()

    override val refreshDeviceChargingStatus = MutableStateFlow(-1)

    /**
     * The devices the global scan has logged, so each is logged once.
     */
    internal val globalScanLogDevices: MutableList<BaseDevice> = CopyOnWriteArrayList()

    /**
     * MACs already looked up on the backend during the current scan.
     */
    private val requestedDeviceInfoMacs: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * The device whose backend lookup is running.
     */
    private var deviceInfoRequestDevice: CommonDevice? = null

    /**
     * A single flag for the repository's lifetime, handed to every DeviceInfoRequestSubscriber, so
     * all lookups share it.
     */
    private val deviceInfoRequestSuccess = Ref.BooleanRef()

    /**
     * Holds the timeout and the two collectors of the current scan. The next scanDevices call and
     * cancelScan both cancel it.
     */
    private var scanJob: Job? = null

    /**
     * The collector of the global scan; each call to observeGlobalLogScannedDevice replaces it.
     */
    private var globalScanJob: Job? = null

    /**
     * Posted in init and after each save or delete. postValue lets these run off the main thread.
     */
    private val testDevices = MutableLiveData<List<Device>>()

    /**
     * The type is nullable, but an instance is always created here.
     */
    internal val appAnalytics: AppAnalytics? = AppAnalytics()

    init {
        // The user's devices follow the list the app keeps. LiveData is observed on the main thread.
        scope.launch(dispatchers.main) {
            // observeForever has to be called on the main thread. No reference to the observer is
            // kept, so it stays registered for as long as that LiveData lives. A null value or a
            // value that isn't a List becomes an empty list.
            CommonLibConfig.userDeviceList.observeForever(ObserverAdapter { list ->
                @Suppress("UNCHECKED_CAST")
                userDeviceList.value = (list as? List<Device>) ?: emptyList()
            })
        }
        // The first test device list is a database query, so it is loaded on the io dispatcher.
        scope.launch(dispatchers.io) {
            testDevices.postValue(getTestDeviceList())
        }
    }

    // -------------------------------- Scanning --------------------------------

    override suspend fun scanDevices(timeoutMillis: Long, nameList: List<String>) {
        // Cancelling the old job first stops its timeout from ending this new scan early. Clearing
        // the MAC set lets devices seen in the last scan be looked up again.
        scanJob?.cancel()
        requestedDeviceInfoMacs.clear()
        scanStateFlow.value = ScanState.Scanning
        bluetoothProvider.startScan(nameList)
        // Both collectors are children of this job, so cancelling scanJob stops them together with
        // the timeout.
        scanJob = scope.launch {
            // Only what this scan finds counts, not the value a previous scan left.
            launch {
                // Null emissions are skipped. Every non-null device goes to requestDeviceInfo,
                // which drops the ones already handled in this scan.
                bluetoothProvider.scanLogDevice.drop(1).collect { baseDevice ->
                    baseDevice?.let { requestDeviceInfo(it) }
                }
            }
            launch {
                // An error only changes the state; the scan and the timeout keep running until
                // cancelScan.
                bluetoothProvider.scanError.drop(1).collect { errorCode ->
                    errorCode?.let { scanStateFlow.value = ScanState.Error(it) }
                }
            }
            // With timeoutMillis of 10000, cancelScan runs ten seconds after the start. cancelScan
            // cancels this job too, which ends the collectors.
            delay(timeoutMillis)
            cancelScan()
        }
    }

    /**
     * Asks the backend about a scanned device once per scan; DeviceInfoRequestSubscriber handles
     * the answer. Without a network the request is not sent and the network error is raised.
     */
    private fun requestDeviceInfo(baseDevice: BaseDevice) {
        // Only CommonDevice instances carry what the lookup needs; any other device is ignored.
        val bleDevice = baseDevice as? CommonDevice ?: return
        val macAddress = bleDevice.address
        // add returns false for a MAC already in the set, so each MAC is tried once per scan. The
        // MAC is added before the network check, so a device seen while offline isn't retried
        // later in the same scan.
        if (!requestedDeviceInfoMacs.add(macAddress)) return
        if (!isNetworkAvailable()) {
            getDeviceInfoNetworkError.value = true
            return
        }
        logDebug("Repo: Scanned device, checking on API: ${bleDevice.name}====$macAddress")
        // Each lookup overwrites this, so initializationHandOff always sees the device sent most
        // recently.
        deviceInfoRequestDevice = bleDevice
        // The subscriber is registered before the request is sent, so an answer can't arrive
        // before a listener exists. It is keyed by this repository's hashCode.
        CommonRxBus.addCallback(
            hashCode(),
            DeviceInfoRequestSubscriber(this, deviceInfoRequestSuccess, bleDevice, macAddress)
        )
        CommonRxBus.send(CommonEvent(EventType.REQUEST_GET_DEVICE_INFO_BY_MAC, macAddress))
    }

    /**
     * Returns false when there is no ConnectivityManager, no active network, or no capabilities
     * for it. Only the internet capability is checked, not whether the network is validated.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Also called from inside scanJob when the timeout runs out. In that case cancelling scanJob
     * cancels the running coroutine itself, as the last step.
     */
    override fun cancelScan() {
        bluetoothProvider.stopScanning()
        if (scanStateFlow.value == ScanState.Scanning) {
            scanStateFlow.value = ScanState.NotScanning
        }
        scanJob?.cancel()
    }

    /**
     * Clears this repository's state and the provider's list together, so the next scan starts
     * with nothing offered and nothing marked as looked up.
     */
    override fun clearScannedDevices() {
        scannedDevices.value = null
        requestedDeviceInfoMacs.clear()
        bluetoothProvider.scannedDevicesList = emptyList()
    }

    override fun clearAllBleDevices() {
        bluetoothProvider.clearAllBleDevices()
    }

    /**
     * Goes to the BleManager singleton directly, so every connection held by that library is
     * dropped, not only those known to the provider.
     */
    override fun disconnectAllDevice() {
        BleManager.getInstance().disconnectAllDevice()
    }

    /**
     * The global scan is started before the old collector is replaced. The new collector gets this
     * repository and the launched coroutine's scope.
     */
    override fun observeGlobalLogScannedDevice() {
        bluetoothProvider.startGlobalScan()
        globalScanJob?.cancel()
        globalScanJob = scope.launch {
            bluetoothProvider.globalScanLogDevice.collect(GlobalLogScannedDeviceCollector(this@DefaultDevicesRepository, this))
        }
    }

    /**
     * Returns the live map itself, so callers see later updates and their own changes reach the
     * repository.
     */
    override fun getDeviceBatteryInfoHashMap(): ConcurrentHashMap<String, DeviceBatteryInfo> = deviceBatteryInfoHashMap

    /**
     * A device the backend reported as faulty gets the product's default settings written back.
     */
    internal suspend fun initializationHandOff() {
        // Does nothing when no lookup has been sent. The Device is rebuilt from only the name and
        // MAC of the last looked-up device.
        val bleDevice = deviceInfoRequestDevice ?: return
        val device = Device(name = bleDevice.name, mac = bleDevice.address)
        withContext(dispatchers.main) {
            initializationLocalDefaultCodeUseCase(InitializationLocalDefaultCodeUseCase.Params(device) {
                logDebug("Repo: default settings written to ${bleDevice.name}====${bleDevice.address}")
            })
        }
    }

    // -------------------------------- The connected device --------------------------------

    override fun getBleDevice(device: Device): CommonDevice {
        // Throws IllegalStateException when the provider has no connected CommonDevice. Every
        // method that calls this throws in that case instead of doing nothing; getCommonDevice is
        // the null-returning form.
        return bluetoothProvider.getDevice(device) as? CommonDevice
            ?: throw IllegalStateException("Failed to get device")
    }

    override fun getBleDeviceByName(name: String): BaseDevice? = bluetoothProvider.getBleDeviceByName(name)

    override fun getCommonDevice(device: Device): CommonDevice? = bluetoothProvider.getDevice(device) as? CommonDevice

    /**
     * Returns the value the device object holds now; no Bluetooth read is made.
     */
    override fun getBleDeviceSoftWareRevision(device: Device): String = getBleDevice(device).softwareRevision.value

    override fun readSoftVersion(device: Device, callback: BleReadCallback) {
        getBleDevice(device).readSoftwareRevision(callback)
    }

    /**
     * The block gets the software revision as text, or null when it cannot be read.
     */
    internal fun readBleDeviceSoftwareRevision(device: Device, block: (String?) -> Unit) {
        // TextReadCallback turns the bytes into text with String(bytes), which decodes them as
        // UTF-8 on Android.
        getBleDevice(device).readSoftwareRevision(TextReadCallback(block))
    }

    override fun readBleDeviceSerialNumber(device: Device, block: (String?) -> Unit) {
        getBleDevice(device).readSerialNumber(TextReadCallback(block))
    }

    /**
     * Reads the serial number, then the model number, then the software revision.
     */
    override fun readBleDeviceInfo(device: Device, block: (FqcBleDeviceInFoModel) -> Unit) {
        // The model read is issued inside the serial callback, so it waits for the serial answer.
        // It is issued even when that answer is null. ReadBleDeviceInfoCallback gets the model
        // text along with the serial number.
        readBleDeviceSerialNumber(device) { serialNumber ->
            getBleDevice(device).read(
                UUIDUtils.characteristicUuid(MODEL_NUMBER_UUID),
                TextReadCallback(ReadBleDeviceInfoCallback(this, device, block, serialNumber))
            )
        }
    }

    /**
     * The uuid is passed on as given, not expanded through characteristicUuid like the reads
     * below.
     */
    override fun read(device: Device, uuid: String, callback: BleReadCallback) {
        getBleDevice(device).read(uuid, callback)
    }

    /**
     * The hex string and uuid go to the device unchanged.
     */
    override fun write(device: Device, uuid: String, hexString: String, callback: BleWriteCallback) {
        getBleDevice(device).write(uuid, hexString, callback)
    }

    /**
     * The serial number is written as the bytes of the string in UTF-8.
     */
    override suspend fun writeSerialNumber(device: Device, serialNumber: String, callback: BleWriteCallback?) {
        getBleDevice(device).write(
            UUIDUtils.characteristicUuid(VENDOR_SERIAL_NUMBER_UUID),
            serialNumber.toByteArray(),
            callback
        )
    }

    /**
     * Activates the device; on success the product's initialisation writes run before the
     * callback hears of it.
     */
    override suspend fun activateDevice(device: Device, fromRegister: Boolean, callback: BleWriteCallback?) {
        // getBleDevice throws before anything is written when the device isn't connected. A device
        // without a serial number is activated with an empty string.
        val bleDevice = getBleDevice(device)
        bleDevice.activate(
            device.serialNumber ?: "",
            ActivateDeviceWriteCallback(this, device, fromRegister, bleDevice, callback)
        )
    }

    /**
     * Runs the initialisation writes of the product for the state, then, on a device that is not
     * activated, writes the local defaults too before calling block.
     */
    internal fun initializationFormat(
        device: Device,
        initializationFormatState: InitializationFormatState,
        softwareRevision: String,
        block: () -> Unit
    ) {
        // The device is looked up before launching, so a missing connection throws to the caller
        // instead of inside the coroutine.
        val bleDevice = getBleDevice(device)
        // The use case gets a block that builds InitializationFormatAction with the device looked
        // up above and runs it.
        scope.launch {
            initializationFormatUseCase(
                InitializationFormatUseCase.Params(device, initializationFormatState, softwareRevision) {
                    InitializationFormatAction(bleDevice, block, this@DefaultDevicesRepository, device).invoke()
                }
            )
        }
    }

    override suspend fun deactivateDevice(device: Device, callback: BleWriteCallback?) {
        // A null callback is replaced by a no-op, so deactivate always gets a callback.
        getBleDevice(device).deactivate(callback ?: object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {}

            override fun onWriteFailure(exception: BleException?) {}
        })
    }

    override suspend fun openOrCloseRemoteControl(device: Device, open: Boolean) {
        openOrCloseRemoteControlAction(open, device)
    }

    override suspend fun startFindMyDevice(device: Device) {
        getBleDevice(device).findMyDevice()
    }

    override suspend fun stopFindMyDevice(device: Device) {
        getBleDevice(device).stopFindMyDevice()
    }

    /**
     * Writes the phone's time in UTC as the Bluetooth Current Time value: year (little endian),
     * month, day, hours, minutes, seconds, day of week (Monday 1), fractions and adjust reason.
     */
    override suspend fun writeUtcTimestamp(device: Device) {
        // Calendar counts Sunday as 1 to Saturday as 7, and the formula shifts that to Monday 1.
        // Monday 2 gives (2+5)%7+1 = 1, and Sunday 1 gives (1+5)%7+1 = 7. The year goes low byte
        // first: 0x0801 is sent as 01, 08. Calendar months start at 0, hence the +1.
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val year = now.get(Calendar.YEAR)
        val dayOfWeek = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        val value = byteArrayOf(
            (year and 0xFF).toByte(),
            (year shr 8 and 0xFF).toByte(),
            (now.get(Calendar.MONTH) + 1).toByte(),
            now.get(Calendar.DAY_OF_MONTH).toByte(),
            now.get(Calendar.HOUR_OF_DAY).toByte(),
            now.get(Calendar.MINUTE).toByte(),
            now.get(Calendar.SECOND).toByte(),
            dayOfWeek.toByte(),
            0,
            0
        )
        // The write has no callback, so a failure goes unreported.
        getBleDevice(device).write(UUIDUtils.characteristicUuid(CURRENT_TIME_UUID), value, null)
    }

    // -------------------------------- Battery and usage logs --------------------------------

    override fun notifyBatteryInfo(device: Device, uuid: String, block: (String) -> Unit) {
        val bleDevice = getBleDevice(device)
        // Each change reaches block as the text byte2String makes of it. A failed subscription is
        // only logged, and block is never called.
        bleDevice.notify(UUIDUtils.characteristicUuid(uuid), object : BleNotifyCallback() {
            override fun onNotifySuccess() {}

            override fun onNotifyFailure(exception: BleException?) {
                logDebug("notifyBatteryInfo $uuid failed: $exception")
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                block(bleDevice.byte2String(data))
            }
        })
    }

    /**
     * Takes the same short uuid that notifyBatteryInfo subscribed with.
     */
    override fun stopNotifyBatteryInfo(device: Device, uuid: String) {
        getBleDevice(device).stopNotify(UUIDUtils.characteristicUuid(uuid))
    }

    override fun readBatteryInfo(device: Device, uuid: String, block: (String?) -> Unit) {
        val bleDevice = getBleDevice(device)
        // The value reaches block as byte2String text, or as null when the read fails.
        bleDevice.read(UUIDUtils.characteristicUuid(uuid), HexReadCallback(bleDevice, block))
    }

    override fun readUsageLog(device: Device, uuid: String, block: (String?) -> Unit) {
        val bleDevice = getBleDevice(device)
        // Works exactly like readBatteryInfo, on the characteristic given for the log.
        bleDevice.read(UUIDUtils.characteristicUuid(uuid), HexReadCallback(bleDevice, block))
    }

    /**
     * The block gets true once the whole command is written, false when the write fails.
     */
    override fun writeUsageLog(device: Device, uuid: String, command: String, block: (Boolean) -> Unit) {
        // The hex command is turned into bytes before the write.
        getBleDevice(device).write(
            UUIDUtils.characteristicUuid(uuid),
            command.hexStringToByteArray(),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // The library may send the command in parts and report each one. With a total
                    // of 3, only the call where current reaches 3 calls block.
                    if (current >= total) block(true)
                }

                override fun onWriteFailure(exception: BleException?) {
                    block(false)
                }
            }
        )
    }

    // -------------------------------- The user's devices --------------------------------

    override suspend fun refreshDevices() {
        // Copies the list CommonLibConfig holds now; null gives an empty list.
        userDeviceList.value = CommonLibConfig.userDeviceList.value ?: emptyList()
    }

    /**
     * The firmware read from the device goes to the backend (event 29 of the common bus).
     */
    override suspend fun updateDeviceVersion(device: Device) {
        // Suspends until the read answers. A failed read sends nothing, and an empty version is
        // still sent. The firmware is set on the Device object the caller passed in.
        val version = readSoftwareRevision(device) ?: return
        device.firmware = version
        CommonRxBus.send(CommonEvent(EventType.REQUEST_UPDATE_DEVICE_VERSION_BY_SN, device))
    }

    override suspend fun refreshLocalDeviceAndUpload(serialNumber: String): Pair<Boolean?, Boolean> {
        // The first value tells whether the serial number belongs to one of the user's devices,
        // and the second whether the version was sent. A device that is known but not connected
        // gives (true, false).
        val device = usersDevices.value.find { it.serialNumber == serialNumber } ?: return Pair(false, false)
        // Checked before reading, because readSoftwareRevision would otherwise throw from
        // getBleDevice.
        if (getCommonDevice(device) == null) return Pair(true, false)
        val version = readSoftwareRevision(device)
        if (version.isNullOrEmpty()) return Pair(true, false)
        device.firmware = version
        CommonRxBus.send(CommonEvent(EventType.REQUEST_UPDATE_DEVICE_VERSION_BY_SN, device))
        return Pair(true, true)
    }

    /**
     * The isActive guard stops a callback arriving after cancellation, or a second callback, from
     * resuming again. When the device isn't connected, getBleDevice throws out of this call.
     */
    private suspend fun readSoftwareRevision(device: Device): String? =
        suspendCancellableCoroutine { continuation ->
            readBleDeviceSoftwareRevision(device) { if (continuation.isActive) continuation.resume(it) }
        }

    override suspend fun saveTestDevice(device: Device) {
        // After each change the whole list is reloaded and posted, so observers always get it in
        // the DAO's order.
        testDeviceDao.insert(TestDevice.fromDevice(device))
        testDevices.postValue(getTestDeviceList())
    }

    override suspend fun deleteTestDevice(device: Device) {
        testDeviceDao.deleteTestDevice(TestDevice.fromDevice(device))
        testDevices.postValue(getTestDeviceList())
    }

    /**
     * Sorted by update time, newest first.
     */
    override suspend fun getTestDeviceList(): List<Device> =
        testDeviceDao.getAllTestDeviceSortByUpdateTimeDesc().map { it.toDevice() }

    override fun observeTestDevices(): LiveData<List<Device>> = testDevices

    // -------------------------------- Logs --------------------------------

    internal fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    /**
     * Logs a device found by a scan to the backend.
     */
    internal fun postDeviceRecordLog(
        baseDevice: BaseDevice,
        operateStatus: String,
        functionName: String,
        connectPage: ConnectPage
    ) {
        // The device is logged with its name and address only.
        postRecordLog(
            MangoDevice(baseDevice.name, null, baseDevice.address, null),
            null,
            MangoConnect(connectPage.value, null),
            MangoOperate(functionName, operateStatus)
        )
    }

    /**
     * Logs a failed backend call about the device with this MAC, and reports the failure to the
     * screen looking the device up.
     */
    internal fun postApiRecordLog(type: String, macAddress: String, functionName: String, result: Result<Any?>) {
        // Successful results are ignored entirely. On failure the screen gets the error before the
        // log record is built.
        if (result !is Result.Failure) return
        getDeviceInfoErrorEvent.value = result.error
        postRecordLog(
            MangoDevice(null, null, macAddress, null),
            MangoApiResponseError(type, result.error.toString(), null),
            MangoConnect(null, type),
            MangoOperate(functionName, "failed")
        )
    }

    private fun postRecordLog(
        mangoDevice: MangoDevice,
        apiResponseError: MangoApiResponseError?,
        connect: MangoConnect,
        operate: MangoOperate
    ) {
        // The same millisecond string is used as the user field and as the record's timestamp. The
        // userid is empty when no user interface is set, and the group version is empty when it's
        // null.
        val timestamp = System.currentTimeMillis().toString()
        val model = RequestRecordLogMangoModel.deviceCreate(
            MangoUser(timestamp, commonEventDisposeUtils.commonUserInterface?.userid ?: ""),
            timestamp,
            mangoDevice,
            apiResponseError,
            connect,
            operate,
            MangoApp(CommonLibConfig.groupVersion.value ?: "", ApiConstans.VERSION_NAME),
            MangoMobile("${Build.BRAND}${Build.MODEL}", Build.VERSION.RELEASE, "android")
        )
        // Launched on GlobalScope's default dispatcher without waiting, so callers return before
        // the log is sent.
        scope.launch {
            recordLogMangoUseCase(RecordLogMangoUseCase.Params(model))
        }
    }

    /**
     * Sends connection events to the app's analytics (event 19 of the common bus).
     */
    inner class AppAnalytics {
        fun trackTrackEvent(name: String) {
            // The event carries the name and an empty Bundle.
            CommonRxBus.send(CommonEvent(EventType.LOG_EVENT, name, Bundle()))
        }
    }

    /**
     * Hands the value read as text to block, or null when the read fails.
     */
    private class TextReadCallback(private val block: (String?) -> Unit) : BleReadCallback() {
        override fun onReadSuccess(data: ByteArray?) {
            // Null data gives block a null, the same as a failed read.
            block(data?.let { String(it) })
        }

        override fun onReadFailure(exception: BleException?) {
            block(null)
        }
    }

    /**
     * Hands the value read as hex text to block, or null when the read fails.
     */
    private class HexReadCallback(
        private val bleDevice: CommonDevice,
        private val block: (String?) -> Unit
    ) : BleReadCallback() {
        override fun onReadSuccess(data: ByteArray?) {
            block(bleDevice.byte2String(data))
        }

        override fun onReadFailure(exception: BleException?) {
            block(null)
        }
    }
}
