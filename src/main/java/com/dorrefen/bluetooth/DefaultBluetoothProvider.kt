/*
 * Wraps the platform Bluetooth adapter and the FastBle library to find BLE devices, turn scan
 * results into BaseDevice objects and publish them through StateFlows. There are two scan paths.
 * startGlobalScan runs a long GlobalBleScanner scan that only reports each result on
 * globalScanLogDevice. startScan and scanAndConnectDevice go through BleManager after setScanRule
 * installs a name rule. Scan results are filtered by the names in deviceDescriptions, and
 * onDeviceScanningFind then decides whether a device is published at once or collected into
 * scannedDevicesList for a ten-second publish; getDevice keeps one BaseDevice per address in
 * devices, every createDevice overload picks the class from registeredDorrefenDeviceTypes or falls
 * back to CommonDevice, and a receiver registered at construction keeps bluetoothState in step
 * with the adapter.
 */
package com.dorrefen.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.scan.GlobalBleScanner
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.NewProductGroup
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.readFileAsString
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One instance holds all scan and device state. Connection callbacks, lookups by mac and lookups
 * by name all meet in the same devices set and type registry.
 */
class DefaultBluetoothProvider(val context: Context) : BluetoothProvider {

    private val manager: BluetoothManager? = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    private val adapter = manager?.adapter

    /**
     * True only when an adapter exists and the device declares the BLE feature. The scan methods
     * here do not read it, so callers check it themselves.
     */
    val isSupported = adapter != null &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    /**
     * Reads the adapter on every access, so it reflects the current radio state. It is false when
     * there is no adapter.
     */
    override val isEnabled: Boolean
        get() = adapter?.isEnabled ?: false

    /**
     * Tracks only the GlobalBleScanner scan. It is set before that scan starts and corrected by
     * its callbacks, and startGlobalScan reads it to stop a running global scan before restarting.
     */
    var globalScanning = false
    private var scanningInProgress = false

    /**
     * Activated devices found by startScan collect here. Each startScan resets it to an empty
     * list, and the ten-second job publishes it whole.
     */
    override var scannedDevicesList: List<BaseDevice> = emptyList()

    /**
     * Started when a startScan scan begins. It publishes scannedDevicesList after ten seconds
     * unless it is cancelled first.
     */
    override var delay10SJob: Job? = null
    /**
     * Name filters for scan results. When the set is empty every result passes; otherwise the
     * advertised name must equal one of some description's names, ignoring case.
     */
    private val deviceDescriptions = CopyOnWriteArraySet<DeviceDescription>()

    /**
     * Keys are upper-cased with Locale.ENGLISH on insert and on every lookup, so registration and
     * matching ignore case.
     */
    private val registeredDorrefenDeviceTypes = ConcurrentHashMap<String, KClass<out BaseDevice>>()

    /**
     * getDevice reuses an entry whose address matches before it creates one. Copy-on-write lets
     * scan and connection callbacks iterate the set while it is changed.
     */
    override val devices = CopyOnWriteArraySet<BaseDevice>()

    /**
     * Starts from the adapter state read at construction; bluetoothStateChanged updates it
     * afterwards.
     */
    override val bluetoothState = MutableStateFlow(currentBluetoothState())
    /**
     * Holds the latest batch of results. That is a single-device list for devices published at
     * once, the collected list after ten seconds, or null after a scanAndConnect disconnect.
     */
    override val scannedDorrefenDevices: MutableStateFlow<List<BaseDevice>?> = MutableStateFlow(listOf())
    override val scanLogDevice = MutableStateFlow<BaseDevice?>(null)
    override val globalScanLogDevice = MutableStateFlow<BaseDevice?>(null)
    /**
     * Last FastBle scan error code from startScan or scanAndConnectDevice. No code in this class
     * resets it.
     */
    override val scanError: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * The ten-second publish job runs in this scope. It is not bound to any lifecycle and runs
     * until it finishes or is cancelled.
     */
    private val repositoryScope: CoroutineScope = GlobalScope

    init {
        registerBletoothStateBroadcastReceiver()
    }

    /**
     * Only STATE_ON maps to On. TURNING_ON, TURNING_OFF, OFF and a missing adapter all report Off.
     */
    private fun currentBluetoothState(): BluetoothState {
        val state = adapter?.state
        return if (state == null || state != BluetoothAdapter.STATE_ON) {
            BluetoothState.Off
        } else {
            BluetoothState.On
        }
    }

    /**
     * Adding a description also drops cached devices that match none of the current descriptions,
     * as judged by DeviceDescription.matches. Any exception in either step is swallowed, so the
     * add can stand even though the pruning did not run.
     */
    override fun addDeviceDescription(description: DeviceDescription) {
        try {
            deviceDescriptions.add(description)
            // CopyOnWriteArraySet iterators do not support remove(), so use removeIf
            devices.removeIf { device ->
                !deviceDescriptions.any { it.matches(device) }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Removing or clearing descriptions neither restores pruned devices nor prunes again. It only
     * changes which later scan results pass the name filter.
     */
    fun removeDeviceDescription(deviceDescription: DeviceDescription) {
        deviceDescriptions.remove(deviceDescription)
    }

    fun clearDeviceDescriptions() {
        deviceDescriptions.clear()
    }

    /**
     * The BleManager scan takes precedence: while it is scanning, this returns without doing
     * anything. A global scan already flagged as running is stopped first, so each call restarts
     * it with a fresh timeout.
     */
    override fun startGlobalScan() {
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) return
        if (globalScanning) {
            GlobalBleScanner.getInstance().stopLeScan()
        }
        globalScanning = true
        // 3600 * 1000L is 3,600,000 ms, one hour. Results are never added to devices; each one is
        // built fresh and only reported on globalScanLogDevice.
        GlobalBleScanner.getInstance().scan(
            null,
            null,
            null,
            true,
            3600 * 1000L,
            object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    // A failed start clears the flag, so the next startGlobalScan does not try to
                    // stop a scan that never ran.
                    globalScanning = success
                    logDebug("onScanStarted" + GsonUtil.toJsonString(success))
                }

                override fun onScanning(result: BleDevice) {
                    logDebug("onScanning===>" + result.name + " " + result.mac)
                    // Whenever descriptions exist, a result with no name fails this test, because
                    // no description name equals null.
                    if (deviceDescriptions.isNotEmpty()) {
                        val isDeviceMatching = deviceDescriptions.any { description ->
                            description.names.any { name ->
                                name.equals(result.name, ignoreCase = true)
                            }
                        }

                        if (!isDeviceMatching) return
                    }
                    logDebug("Scan result matches filters, name: ${result.name}")

                    val name: String? = result.name
                    // nameList is null here, so createDevice chooses the class from the advertised
                    // name alone and leaves nameList unset.
                    val dorrefenDevice = createDevice(result, name, null)
                    globalScanLogDevice.value = dorrefenDevice
                }

                override fun onScanFailed(errorCode: Int) {
                    globalScanning = false
                    logDebug("onScanFailed$errorCode")
                }

                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    globalScanning = false
                    logDebug("onScanFinished" + GsonUtil.toJsonString(scanResultList))
                }
            })
    }

    override fun startScan(name: String) {
        startScan(listOf(name))
    }

    override fun startScan(nameList: List<String>) {
        // The order matters: the running BleManager scan is stopped, then setScanRule replaces the
        // rule shared by BleManager, so the new names apply to this scan.
        stopScanning()

        setScanRule(nameList)

        //正常扫描 不连接
        scannedDevicesList = ArrayList()
        BleManager.getInstance()
            .scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean) {
                    logDebug("onLeScan$success")
                    // The job is launched whether success is true or false, and each start
                    // overwrites delay10SJob. After 10,000 ms it publishes whatever
                    // scannedDevicesList holds at that moment, even an empty list.
                    delay10SJob = repositoryScope.launch {
                        delay(10_000)
                        scannedDorrefenDevices.value = scannedDevicesList
                    }
                }

                override fun onScanning(result: BleDevice) {
                    logDebug("onScanning===>" + result.name + " " + result.mac)
                    if (deviceDescriptions.isNotEmpty()) {
                        val isDeviceMatching = deviceDescriptions.any { description ->
                            description.names.any { name ->
                                name.equals(result.name, ignoreCase = true)
                            }
                        }

                        if (!isDeviceMatching) return
                    }
                    logDebug("Scan result matches filters, name: ${result.name}")

                    // Passing nameList lets the device be typed by any of the searched names. The
                    // device also keeps the list for the Lelo check in onDeviceScanningFind.
                    val device = createDevice(result, result.name, nameList)
                    onDeviceScanningFind(device)
                    // Every result that passes the filter is also reported on scanLogDevice,
                    // whether onDeviceScanningFind published it or kept it for later.
                    scanLogDevice.value = device
                }

                override fun onScanFailed(errorCode: Int) {
                    // The error code is the only trace of the failure; the collected list and the
                    // job are left as they are.
                    scanError.value = errorCode
                }

                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    logDebug("onScanFinished : scanResultList")
                }

            })
    }

    /**
     * Unlike startScan, this does not reset the collected list or start the ten-second job.
     * FastBle reports one result in onScanFinished, and the connection callbacks route each event
     * to the cached device that getDevice returns for that address.
     */
    override fun scanAndConnectDevice(nameList: List<String>) {
        stopScanning()

        setScanRule(nameList)
        BleManager.getInstance()
            .scanAndConnect(object : BleScanAndConnectCallback() {

                override fun onStartConnect() {
                    logDebug("onStartConnect ")
                }

                override fun onScanStarted(success: Boolean) {
                    logDebug("onScanStarted " + success)
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt,
                    status: Int
                ) {
                    device?.let {
                        logDebug("onDisConnected " + device.name + "  " + device.mac
                                + "  status=" + status)
                        // Clearing to null differs from the empty list used elsewhere, so
                        // observers can tell a disconnect from a scan with no results.
                        getDevice(it).updateConnectionState(ConnectionState.Disconnected)
                        scannedDorrefenDevices.value = null
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    logDebug("onScanFailed $errorCode")
                    scanError.value = errorCode
                }

                override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    device?.let {
                        logDebug("onConnectSuccess " + device.name + "  " + device.mac + " ")
                        // getDevice returns the cached object for this mac, creating and caching
                        // one if needed. Later lookups by mac therefore reach the instance that
                        // was told about the connection.
                        val dorrefenDevice = getDevice(it)
                        dorrefenDevice.onDeviceConnectSuccess(device)
                    }
                }

                override fun onScanFinished(scanResult: BleDevice?) {
                    scanResult?.let {
                        logDebug("onScanFinished " + scanResult.name + "  " + scanResult.mac + " ")

                        val dorrefenDevice = getDevice(scanResult)
                        // The result goes through getDevice, so it is the same cached object that
                        // the connect and disconnect callbacks update.
                        scannedDorrefenDevices.value = arrayListOf(dorrefenDevice)
                    }
                }

                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException) {
                    bleDevice?.let {
                        logDebug("onConnectFail " + bleDevice.name + "  " + exception)
                        val dorrefenDevice = getDevice(it)
                        dorrefenDevice.onDeviceConnectFail(bleDevice, exception)
                    }
                }

                override fun onScanning(result: BleDevice?) {
                    result?.let {
                        logDebug("onScanning " + result.name + "  " + result.mac)
                    }
                }
            })
    }

    /**
     * The rule is global to BleManager and holds for every later BleManager scan until it is
     * replaced. setScanTimeOut(30000) ends a scan after 30 seconds.
     */
    private fun setScanRule(nameList: List<String>) {
        val config = BleScanRuleConfig.Builder()
            .setDeviceName(false, *(nameList.toTypedArray()))
            .setScanTimeOut(30000)
            .build()
        BleManager.getInstance().initScanRule(config)
    }

    protected fun onDeviceScanningFind(mDevice: BaseDevice) {
        // Utils.byte2String turns the raw advertisement bytes into the hex text searched for the
        // activation flag below.
        val toHexString = Utils.byte2String(mDevice.bleDevice.scanRecord)

        // UFO-series and FoFo names are published at once as a single-device list. They skip the
        // activation check and the ten-second collection.
        if (
            isUFOSeries(mDevice.name) || isFoFoType(mDevice.name)
        ) {
            scannedDorrefenDevices.value = arrayListOf(mDevice)
            return
        }

        // The activation flag is the second hex char after "<mac>FF" in the scan record
        if (!toHexString.isNullOrBlank()) {
            // Example: address AA:BB:CC:DD:EE:01 gives the marker AABBCCDDEE01FF. A record
            // containing AABBCCDDEE01FF01 gives a result[1] that starts with 01, so the second
            // char is 1 and isActivate becomes true. A start of 10 sets it to false, and any other
            // char leaves it unchanged. If the marker never appears, result has one element and
            // nothing changes.
            val mac = mDevice.address.replace(":", "")

            val result = toHexString.split((mac + "FF").toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            if (result.size > 1) {
                val str = result[1]
                if (str.length > 1) {
                    val first = str.substring(1, 2)
                    if (first.endsWith("1")) {
                        mDevice.isActivate = true
                    } else if (first.endsWith("0")) {
                        mDevice.isActivate = false
                    }
                }
            }
        }

        // Runs after the activation check, so Lelo devices are published at once whatever their
        // activation state. An empty nameList can match only through DeviceType.isLeloDevice,
        // because disjoint with an empty list is always true.
        if (isLeloDevice(nameList = mDevice.nameList ?: emptyList())) {
            // LELO 产品特殊处理
            scannedDorrefenDevices.value = arrayListOf(mDevice)
            return
        }

        // Inactive devices and devices in OTA status are published alone and never reach
        // scannedDevicesList. Only activated devices outside OTA wait for the ten-second publish.
        if (!mDevice.isActivate || mDevice.getInOTAStatus()) {

            if (!isUFOSeries(mDevice.name) && !isFoFoType(mDevice.name)) {
                logDebug("!mDevice.isActivate ")

                scannedDorrefenDevices.value = arrayListOf(mDevice)
            }
            //其它产品+未激活/升级 不在进行处理
            return
        }
        logDebug("mDevice.isActivate 10s后处理已激活 并且过滤自己账户下的设备 ")

        // This builds a new list rather than appending in place, so the list already handed to
        // scannedDorrefenDevices is never changed afterwards.
        scannedDevicesList = scannedDevicesList + mDevice
    }

    /**
     * Lelo 产品类型过滤
     */
    private fun isLeloDevice(nameList: List<String>): Boolean {
        // DeviceType is asked first. The JSON file is read only when it answers no, and it is read
        // again on every such call.
        if (DeviceType.isLeloDevice(nameList)) {
            return true
        }

        // Falls back to the app's internal files directory when getExternalFilesDir returns null.
        val externalDir = context.getExternalDir(Environment.DIRECTORY_DOCUMENTS)
        val file = File(
            externalDir,
            "/product/common_products_group_list.json".lowercase(Locale.ENGLISH)
        )
        val jsonString = file.readFileAsString()

        val productGroupList = GsonUtil.jsonToList(jsonString, NewProductGroup::class.java)

        for (group in productGroupList) {
            // A product type counts when its Bluetooth names share at least one entry with
            // nameList. Collections.disjoint compares with equals, so the match is exact and
            // case-sensitive; groups without a productTypeList are skipped.
            if (group.brandName.contains("LELO", ignoreCase = true)) {
                val productTypeList = group.productTypeList ?: continue
                for (type in productTypeList) {
                    if (Collections.disjoint(type.productBluetoothName, nameList).not()) {
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun Context.getExternalDir(type: String): File =
        getExternalFilesDir(type) ?: filesDir

    /**
     * Only the BleManager scan is cancelled. A global scan started by startGlobalScan keeps
     * running.
     */
    override fun stopScanning() {
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
    }

    /**
     * Removes every cached device whose address equals the argument, with case-sensitive
     * comparison, whereas getDevice ignores case.
     */
    override fun removeScannedDevice(address: String) {
        // CopyOnWriteArraySet iterators do not support remove(), so use removeIf
        devices.removeIf { device ->
            device.address == address
        }
    }

    /**
     * Empties the device cache, so the next getDevice for any address builds a new object.
     */
    override fun clearAllBleDevices() {
        devices.clear()
        Log.d(":sdfjlskdjf", "globalScanDevices: 22222222222")
    }

    /**
     * Looks up by mac, ignoring case. When nothing is cached, it builds a device from the
     * advertised name through the two-argument createDevice and adds it, so that device carries no
     * nameList.
     */
    override fun getDevice(bleDevice: BleDevice): BaseDevice =
        logDebug("getDevice --- devices.size: ${devices.size}").let {
            devices.forEach { d -> logDebug("getDevice --- devices: ${d.name} ${d.address}") }
            devices.find {
                it.address.equals(bleDevice.mac, ignoreCase = true)
            }
        }?.also {
            logDebug("getDevice --- bleDevice != null")
        } ?: run {

            logDebug("getDevice --- bleDevice == null, make new")
            val name: String = bleDevice.name

            createDevice(bleDevice, name).also { device ->
                devices.add(device)
            }
        }

    /**
     * Returns the first cached device whose name matches, ignoring case, or null.
     * CopyOnWriteArraySet iterates in insertion order, so if several share a name the earliest
     * added wins.
     */
    override fun getBleDeviceByName(name: String): BaseDevice? {
        Log.i("connectDevice", "DefaultBluetoothProvider devices.size: ${devices.size}")
        devices.forEach {
            Log.i("connectDevice", "DefaultBluetoothProvider devices: ${it.name} ${it.address}")
        }
        val bleDevice = devices.find {
            it.name.equals(name, ignoreCase = true)
        }
        return bleDevice
    }

    /**
     * Same lookup, keyed on the model's mac. A miss goes through createDevice(Device), which
     * reuses a FastBle connection if one exists, and the result is cached.
     */
    override fun getDevice(device: Device): BaseDevice =
        Log.i("connectDevice", "DefaultBluetoothProvider devices.size: ${devices.size}")
            .let {
                devices.find {
                    it.address.equals(device.mac, ignoreCase = true)
                }
            }?.also {
                Log.i("connectDevice", "DefaultBluetoothProvider bleDevice != null")
            } ?: run {
            Log.i("connectDevice", "DefaultBluetoothProvider bleDevice == null, make new")
            createDevice(device).also { d ->
                devices.add(d)
            }
        }

    /**
     * A later registration for the same name, in any case, replaces the earlier class.
     */
    override fun registerDeviceType(deviceName: String, kclazz: KClass<out BaseDevice>) {
        registeredDorrefenDeviceTypes[deviceName.uppercase(Locale.ENGLISH)] = kclazz
    }

    /**
     * An already connected FastBle device with the same address is wrapped directly and keeps its
     * live connection; otherwise a BleDevice is built from the adapter. The connected-device
     * comparison is case-sensitive, while the fallback upper-cases the mac.
     */
    private fun createDevice(device: Device): BaseDevice {
        val productType: ProductTypeBean? = DeviceType.productMap[device.osProductId]
        val name = productType?.productTypeName ?: device.name ?: "UNKNOWN"
        return BleManager.getInstance().allConnectedDevice?.find {
            it.device.address == device.mac
        }?.let {
            // The product type's Bluetooth names become nameList, so the class can be found from
            // them when the display name is not registered.
            createDevice(it, name, productType?.productBluetoothName)
        } ?: run {
            // getRemoteDevice accepts only upper-case hex addresses with colons, which is why the
            // mac is upper-cased first.
            val mac = device.mac?.uppercase(Locale.ENGLISH)
            val macAddress: String = if (mac?.isBlank() == true) "00:00:00:00:00:00" else mac ?: "00:00:00:00:00:00"
            val bleDevice = BleDevice(adapter?.getRemoteDevice(macAddress))
            createDevice(bleDevice, name, productType?.productBluetoothName)
        }
    }

    /**
     * A blank name falls back to the advertised one. A registered class is built reflectively
     * through its first public constructor, which must take (Context, BleDevice); names that are
     * not registered give a CommonDevice.
     */
    override fun createDevice(bleDevice: BleDevice, name: String): BaseDevice {
        val deviceName = (if (name.isBlank()) bleDevice.name else name)!!

        val kClass: KClass<out BaseDevice>? = registeredDorrefenDeviceTypes[deviceName.uppercase(Locale.ENGLISH)]

        return if (kClass != null) {
            kClass.java.constructors.first().newInstance(context, bleDevice) as BaseDevice
        } else {
            CommonDevice(context, bleDevice)
        }
    }

    override fun createDevice(
        bleDevice: BleDevice,
        bleName: String?,
        nameList: List<String>?
    ): BaseDevice {
        // Example: bleName "  " with advertised name "ufo" gives the key "UFO", matching a type
        // registered as "Ufo" or "UFO".
        val name = (bleName.takeIf { !it.isNullOrBlank() } ?: bleDevice.name ?: "").uppercase(Locale.ENGLISH)

        var kClass: KClass<out BaseDevice>? = registeredDorrefenDeviceTypes[name]

        var dorrefenDevice: BaseDevice = if (kClass != null) {
            kClass.java.constructors.first().newInstance(context, bleDevice) as BaseDevice
        } else {
            CommonDevice(context, bleDevice)
        }


        // Without a nameList the name-based choice is final and nameList stays unset.
        if (nameList.isNullOrEmpty()) return dorrefenDevice

        dorrefenDevice.nameList = nameList


        // Names in nameList are tried in order, and the first registered one wins. Example: with
        // name "X1" not registered and nameList ["a", "ufo"] where "UFO" is registered, "A" misses
        // and "UFO" hits, so a new instance of that class replaces the CommonDevice.
        if (kClass == null) {
            for (key in nameList) {
                kClass = registeredDorrefenDeviceTypes[key.uppercase(Locale.ENGLISH)]
                if (kClass != null) {
                    break
                }
            }

            // If no name matches anywhere, the CommonDevice is kept; it already carries nameList.
            if (kClass == null) {
                return dorrefenDevice
            }

            dorrefenDevice = kClass.java.constructors.first().newInstance(context, bleDevice) as BaseDevice
            dorrefenDevice.nameList = nameList
        } else {
            // When the advertised name matched, a fresh instance of the same class is built and
            // given nameList.
            dorrefenDevice = kClass.java.constructors.first().newInstance(context, bleDevice) as BaseDevice
            dorrefenDevice.nameList = nameList
        }

        return dorrefenDevice
    }

    private fun registerBletoothStateBroadcastReceiver() {

        // Listen for Bluetooth adapter state changes.
        val bletoothStateReceiver = BluetoothStateBroadcastReceiver(this)
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // API 34 requires an exported or not-exported flag on receivers registered at runtime.
        // Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= 34) {
            context.registerReceiver(bletoothStateReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(bletoothStateReceiver, filter)
        }
    }

    /**
     * The broadcast's state value is only logged. The stored state is read again from the adapter,
     * so the TURNING states publish Off.
     */
    internal fun bluetoothStateChanged(state: Int) {

        val fetchedState = currentBluetoothState()
        logDebug("Received param bluetooth state: $state, fetched state: $fetchedState")

        bluetoothState.value = fetchedState
    }

    internal fun logDebug(str: String) {
        Log.d("BluetoothProvider", str)
    }


    /**
     * Upper-casing before an ignore-case comparison does not change the result. The match is exact
     * apart from case, so "luna 3" matches and "LUNA 3 " does not; the other single-name helpers
     * below work the same way.
     */
    fun isLuna3Type(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_LUNA3.equals(nameTemp, ignoreCase = true)
    }

    fun isLuna3PlusType(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_LUNA3_PLUS.equals(nameTemp, ignoreCase = true)
    }

    fun isLunaMini3Type(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_LUNA_MINI3.equals(nameTemp, ignoreCase = true)
    }

    /**
     * A substring test: any name containing LUNA in any case, such as "Luna fofo", counts. An
     * empty name gives false.
     */
    fun isLunaSeries(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return (!TextUtils.isEmpty(nameTemp) && nameTemp.contains("LUNA"))
    }

    fun isBearType(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_BEAR.equals(nameTemp, ignoreCase = true)
    }

    /**
     * Accepts both the underscore and the space spelling of BEAR MINI.
     */
    fun isBearMiNiType(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return (NAME_ADVERTISING_BEAR_MINI.equals(
            nameTemp,
            ignoreCase = true
        )
                || NAME_ADVERTISING_BEAR_MINI_SPACE.equals(nameTemp, ignoreCase = true))
    }

    fun isBearSeries(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return (isBearType(nameTemp) || isBearMiNiType(nameTemp))
    }

    fun isFoFoType(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_FOFO.equals(nameTemp, ignoreCase = true)
    }

    fun isUFOType(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING.equals(nameTemp, ignoreCase = true)
    }

    fun isUFOMiniType(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_MINI.equals(nameTemp, ignoreCase = true)
    }

    fun isUFO2Type(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_UFO2.equals(nameTemp, ignoreCase = true)
    }

    fun isUFOMINI2Type(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return NAME_ADVERTISING_MINI2.equals(nameTemp, ignoreCase = true)
    }


    /**
     * Covers only UFO and UFO MINI. UFO2 and UFOMINI2 belong to isUFO2Series, so they do not take
     * the early publish in onDeviceScanningFind.
     */
    fun isUFOSeries(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return (isUFOType(nameTemp)
                || isUFOMiniType(nameTemp))
    }

    fun isUFO2Series(name: String): Boolean {
        var nameTemp = name
        if (!TextUtils.isEmpty(name)) {
            nameTemp = name.uppercase(Locale.ENGLISH)
        }
        return (isUFO2Type(nameTemp)
                || isUFOMINI2Type(nameTemp))
    }


    /**
     * Advertised names used by the type helpers, which compare them ignoring case and without
     * trimming.
     */
    companion object {
        const val NAME_ADVERTISING_LUNA3: String = "LUNA 3"
        const val NAME_ADVERTISING_LUNA3_PLUS: String = "LUNA3 PLUS"
        const val NAME_ADVERTISING_LUNA_MINI3: String = "LUNA MINI3"
        const val NAME_ADVERTISING_LUNA_FOFO: String = "LUNA fofo"

        const val NAME_ADVERTISING_BEAR: String = "BEAR"
        const val NAME_ADVERTISING_BEAR_MINI: String = "BEAR_MINI"
        const val NAME_ADVERTISING_BEAR_MINI_SPACE: String = "BEAR MINI"

        const val NAME_ADVERTISING_FOFO: String = "FOFO"

        const val NAME_ADVERTISING: String = "UFO"
        const val NAME_ADVERTISING_MINI: String = "UFO MINI"
        const val NAME_ADVERTISING_UFO2: String = "UFO2"
        const val NAME_ADVERTISING_MINI2: String = "UFOMINI2"
    }
}
