/*
 * Wraps one FastBle device. It connects under a mutex, copies the GATT services once connected,
 * and publishes each new connection state both to a StateFlow and to the registered monitors.
 * Reads, writes, notify changes and MTU requests become MyTxQueueItem objects and go to the shared
 * OrderFuncUtils queue, which runs processTxQueue for each one. Every task path calls
 * OrderFuncUtils.finishFunc once its outcome is known. A characteristic UUID is matched to its
 * service through serviceUUIDMapping, or else by scanning the live GATT services. A write can be
 * verified by reading the characteristic back and retrying.
 */
package com.dorrefen.bluetooth

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.PermissionChecker
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.dorrefen.bluetooth.data.MyTxQueueItem
import com.dorrefen.bluetooth.ota.OTAHelper
import com.dorrefen.bluetooth.utils.OrderFuncUtils
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.bluetooth.OADListener
import com.dorrefen.common.state.ConnectionState
import java.io.File
import java.io.Serializable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base class for BLE devices driven by FastBle's [BleManager].
 */
open class BaseDevice(private val context: Context, var bleDevice: BleDevice) : Serializable {
    /** Scope for launching background tasks. */
    val scope: CoroutineScope = GlobalScope

    /**
     * Milliseconds to wait after each successful write chunk before the caller is told, and after
     * a final write failure before finishFunc; 0 adds no pause.
     */
    open var delayTime: Long = 0

    var hintUserUpdateAppListener: ((serialNumber: String) -> Unit)? = null

    private var inOTAStatus = false

    private var lastProcessingTime: Long = 0

    var netSerialNumber: String? = null

    /**
     * Helper for the current firmware update; update stops any earlier one before replacing it.
     */
    private var otaHelper: OTAHelper? = null

    var nameList: List<String>? = null

    /**
     * Becomes true once discoverServices has filled _services.
     */
    private var servicesDiscovered = false

    /**
     * Activation flag parsed from the advertisement by initActivateStatus; it stays at its current
     * value when the scan record holds no readable flag.
     */
    var isActivate = true

    /**
     * Rebuilt from scratch by discoverServices on each successful connection.
     */
    private val _services = ArrayList<DeviceService>()

    /** All services of the device BLE connection, it's only available after a successful connection. */
    val services: List<DeviceService> get() = _services

    /**
     * Starts as Disconnected; updateConnectionState writes it only when the value changes, so
     * collectors and monitors never see the same state twice in a row.
     */
    var connectionStateFlow: MutableStateFlow<ConnectionState> =
        MutableStateFlow(ConnectionState.Disconnected)

    /**
     * The current connection state; setting it is the same as updateConnectionState.
     */
    var connectionState: ConnectionState
        get() = connectionStateFlow.value
        set(value) = updateConnectionState(value)

    /**
     * Serialises connectSuspend calls; the lock covers only the BleManager.connect call itself,
     * not the callbacks that arrive afterwards.
     */
    private val connectionMutex = Mutex()

    /**
     * Copy-on-write set, so monitors can be added or removed while notifyConnectionStateChange
     * iterates; a monitor registered twice is kept once.
     */
    private val monitors = CopyOnWriteArraySet<DeviceMonitor>()

    /**
     * Optional map from characteristic UUID string to service UUID string, checked before
     * getServiceUUID scans the GATT; keys must exactly match the strings passed to read, write and
     * notify.
     */
    val serviceUUIDMapping = mutableMapOf<String, String>()

    val name: String
        get() {
            // On Android 12 and later the placeholder is returned unless both BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT are granted; otherwise the advertised name is used, or the
            // placeholder when it is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionChecker.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_SCAN
                    ) != PackageManager.PERMISSION_GRANTED
                    ||
                    PermissionChecker.checkSelfPermission(
                        context, Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return "Unknown name"
                }
            }
            return bleDevice.name ?: "Unknown name"
        }

    val address get() = bleDevice.mac ?: "Unknown address"

    /**
     * Evaluated once, at construction, from name. It is false only for the four listed names,
     * compared case-insensitively, and that makes initActivateStatus skip parsing. If permissions
     * are missing at that moment, name is the placeholder, so the value is true.
     */
    val hasBroadcastStatusDevice =
        !("FOFO".equals(name, true) || "UFO".equals(name, true)
                || "UFO MINI".equals(name, true) || "UFO MIN".equals(name, true))

    /** Checks whether the device advertises service `ffc0`, used as OTA service. */
    fun getInOTAStatus(): Boolean {
        // True when any advertised service UUID equals the one UUIDUtils builds from ffc0; false
        // when the device advertised no service UUIDs, because the null list makes find yield
        // null.
        return bleDevice.serviceUuids?.find {
            it.uuid.toString() == UUIDUtils.characteristicUuid("ffc0")
                .toString()
        } != null
    }

    fun setInOTAStatus(inOTAStatus: Boolean) {
        this.inOTAStatus = inOTAStatus
    }

    fun connect() {
        // Fire-and-forget wrapper; the coroutine runs on GlobalScope, so it is not cancelled with
        // any caller's lifecycle.
        scope.launch {
            connectSuspend()
        }
    }

    suspend fun connectSuspend() {
        connectSuspend(null)
    }

    /**
     * Start the connection.
     */
    suspend fun connectSuspend(bleGattCallback: BleGattCallback?) {
        // Runs on IO while holding the lock. Connect failure and success go to the caller's
        // callback first and then update state here; a disconnect updates state first and then
        // forwards.
        connectionMutex.withLock {
            withContext(Dispatchers.IO) {
                BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
                    // The ?: Unit lets the expression body return Unit when no caller callback was
                    // given.
                    override fun onStartConnect() = bleGattCallback?.onStartConnect() ?: Unit

                    override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                        bleGattCallback?.onConnectFail(bleDevice, exception) ?: Unit
                        onDeviceConnectFail(bleDevice, exception)
                    }

                    override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                        bleGattCallback?.onConnectSuccess(bleDevice, gatt, status) ?: Unit
                        onDeviceConnectSuccess(bleDevice)
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean,
                        bleDevice: BleDevice,
                        gatt: BluetoothGatt,
                        status: Int
                    ) {
                        logWarning("Disconnect done!")
                        updateConnectionState(ConnectionState.Disconnected)
                        bleGattCallback?.onDisConnected(isActiveDisConnected, bleDevice, gatt, status)
                            ?: Unit
                    }
                })
            }
        }
    }

    /**
     * Passes through Connected and DiscoveringServices before discoverServices runs synchronously
     * and sets ServicesDiscovered, so monitors receive three changes in a row.
     */
    fun onDeviceConnectSuccess(bleDevice: BleDevice) {
        logDebug("Connection change: Connected.")
        updateConnectionState(ConnectionState.Connected)

        logDebug("Connection change: DiscoveringServices.")
        updateConnectionState(ConnectionState.DiscoveringServices)

        discoverServices(bleDevice)
    }

    fun onDeviceConnectFail(bleDevice: BleDevice, exception: BleException) {
        logDebug("Connection change: Connected.")
        updateConnectionState(ConnectionState.ConnectFail)
    }

    /**
     * Discover the services after the connection of this device.
     * */
    private fun discoverServices(bleDevice: BleDevice) {
        // Clearing first means a reconnect does not keep services from the previous GATT session.
        _services.clear()
        val manager = BleManager.getInstance()
        val services = manager.getBluetoothGattServices(bleDevice)
        for (service in services) {
            // Each BluetoothGattService is wrapped in a DeviceService, keeping the order
            // BleManager returned.
            _services.add(DeviceService(service))
        }
        servicesDiscovered = true
        // The state is published before the subclass hook runs.
        updateConnectionState(ConnectionState.ServicesDiscovered)
        onServicesDiscovered(_services)
    }

    /**
     * Override this function to prepare the service interaction.
     * */
    open fun onServicesDiscovered(services: List<DeviceService>) {
        // The default only calls performAdditionalDeviceSetup; an override that does not call
        // super skips that hook.
        performAdditionalDeviceSetup()
    }

    fun disconnect() {
        // The Disconnected state is set later, when FastBle calls onDisConnected on the callback
        // installed by connectSuspend.
        BleManager.getInstance().disconnect(bleDevice)
    }

    fun registerMonitor(monitor: DeviceMonitor?) {
        // Null monitors are ignored.
        monitor?.let { monitors.add(it) }
    }

    fun unregisterMonitor(monitor: DeviceMonitor?) {
        monitor?.let { monitors.remove(it) }
    }

    fun clearMonitor() {
        monitors.clear()
    }

    open fun updateConnectionState(newState: ConnectionState) {
        logDebug("Update connection state: $newState")
        // Equal states are dropped, e.g. two Disconnected updates in a row notify monitors once;
        // the log line is written either way.
        if (connectionStateFlow.value != newState) {
            connectionStateFlow.value = newState
            notifyConnectionStateChange(newState)
        }
    }

    open fun notifyConnectionStateChange(newState: ConnectionState) {
        // Monitors are called on the thread that called updateConnectionState.
        monitors.forEach {
            it.connectionStateChanged(newState)
        }
    }

    open fun byte2String(b: ByteArray?): String {
        // Each byte becomes two uppercase hex digits, e.g. bytes 0x0A and 0xFF give "0AFF"; null
        // or empty input gives an empty string.
        if (b == null || b.isEmpty()) return ""
        val sb = StringBuilder(b.size)
        for (i in b.indices) {
            sb.append(String.format("%02X", b[i]))
        }
        return sb.toString()
    }

    /**
     * read can only read char
     */
    fun read(uuid_read: String, callback: BleReadCallback) {
        // The read is queued, not run at once; the callback fires later from FastBle's read
        // result.
        addtQueue(
            MyTxQueueItem(
                uuid_read,
                callback
            )
        )
    }

    /**
     * read can only read char
     */
    fun read(uuid_read: UUID, callback: BleReadCallback) {
        addtQueue(
            MyTxQueueItem(
                uuid_read.toString(),
                callback
            )
        )
    }

    /**
     * Write data to the CharacteristicUUID.
     */
    fun write(uuid_write: String, data: ByteArray) {
        // Reaches the five-argument overload with split true and noResponse false.
        write(uuid_write, data, null)
    }

    /**
     * Write data to the CharacteristicUUID.
     */
    fun write(uuid_write: UUID, data: ByteArray) {
        write(uuid_write.toString(), data, null)
    }

    /**
     * Write data to the CharacteristicUUID.
     */
    fun write(
        uuid_write: String,
        data: ByteArray,
        callback: BleWriteCallback?,
        noResponse: Boolean = false
    ) {
        // split is fixed to true here.
        write(uuid_write, data, true, callback, noResponse)
    }

    /**
     * Write data to the CharacteristicUUID.
     */
    fun write(
        uuid_write: UUID, data: ByteArray,
        callback: BleWriteCallback?,
        noResponse: Boolean = false
    ) {
        write(uuid_write.toString(), data, true, callback, noResponse)
    }

    /**
     * Write data to the CharacteristicUUID.
     */
    fun write(
        uuid_write: String,
        data: ByteArray,
        split: Boolean,
        callback: BleWriteCallback?,
        noResponse: Boolean = false
    ) {
        addtQueue(
            MyTxQueueItem(
                uuid_write,
                data,
                split,
                callback,
                noResponse
            )
        )
    }

    /**
     * Write data to the CharacteristicUUID, verifying the write by reading it back.
     */
    fun write(
        uuid_write: String,
        data: ByteArray,
        split: Boolean,
        callback: BleWriteCallback?,
        noResponse: Boolean = false,
        verifyWriteCount: Int = 0
    ) {
        // verifyWriteCount is the number of extra attempts allowed. After a chunk succeeds, the
        // characteristic is read back. A failed write, a failed read or a read-back starting with
        // FFFFFFFF each use one attempt to rewrite, e.g. 2 allows up to three writes.
        addtQueue(
            MyTxQueueItem(
                uuid_write,
                data,
                split,
                callback,
                noResponse,
                verifyWriteCount
            )
        )
    }

    /** Change the MTU. */
    fun setMtu(mtu: Int, callback: BleMtuChangedCallback?) {
        // Queued like every other operation, so it runs after anything already waiting.
        addtQueue(
            MyTxQueueItem(
                mtu,
                callback
            )
        )
    }

    /**
     * Goes straight to BleManager without passing through the queue.
     */
    fun requestConnectionPriority(connectionPriority: Int) {
        BleManager.getInstance().requestConnectionPriority(bleDevice, connectionPriority)
    }

    /** Register notify can only for CharacteristicUUID */
    fun notify(
        uuid_notify: String,
        callback: BleNotifyCallback?
    ) {
        // useCharacteristicDescriptor defaults to false.
        notify(uuid_notify, false, callback)
    }

    /** Register notify can only for CharacteristicUUID */
    fun notify(
        uuid_notify: UUID,
        callback: BleNotifyCallback?
    ) {
        notify(uuid_notify.toString(), false, callback)
    }

    /** Register notify can only for CharacteristicUUID */
    fun notify(
        uuid_notify: String,
        useCharacteristicDescriptor: Boolean,
        callback: BleNotifyCallback?
    ) {
        addtQueue(
            MyTxQueueItem(
                uuid_notify,
                useCharacteristicDescriptor,
                callback
            )
        )
    }

    /** unRegister notify */
    fun stopNotify(
        uuid_notify: String
    ) {
        // A blank UUID or the literal text null, in any case, is not queued.
        if (uuid_notify.isNullOrEmpty() || "null" == uuid_notify.lowercase(Locale.ENGLISH)) {
            logWarning("item.uuid_notify=$uuid_notify")
        } else {
            addtQueue(
                MyTxQueueItem(
                    uuid_notify,
                    true
                )
            )
        }
    }

    /** unRegister notify */
    fun stopNotify(
        uuid_notify: UUID
    ) {
        // A UUID's string form is never empty or the text null, so the else branch is always
        // taken.
        if (uuid_notify.toString().isNullOrEmpty() || "null" == uuid_notify.toString()
                .lowercase(Locale.ENGLISH)
        ) {
            logWarning("item.uuid_notify=$uuid_notify")
        } else {
            addtQueue(
                MyTxQueueItem(
                    uuid_notify.toString(),
                    true
                )
            )
        }
    }

    fun stopNotify(
        uuid_notify: String,
        useCharacteristicDescriptor: Boolean
    ) {
        // Unlike the other stopNotify overloads, this one calls BleManager.stopNotify directly
        // instead of queuing, and passes the service UUID, which is null when no service holds the
        // characteristic.
        val serviceUUID =
            serviceUUIDMapping[uuid_notify] ?: getServiceUUID(
                bleDevice,
                uuid_notify
            )
        BleManager.getInstance()
            .stopNotify(bleDevice, serviceUUID, uuid_notify, useCharacteristicDescriptor)
    }

    private fun addtQueue(queueItem: MyTxQueueItem) {
        // When more than 50 items are waiting, the pending queue is cleared before this one is
        // added.
        if (OrderFuncUtils.getSize() > 50) {
            OrderFuncUtils.clear()
        }
        OrderFuncUtils.addFunc { processTxQueue(queueItem) }
    }

    @Synchronized
    private fun processTxQueue(
        item: MyTxQueueItem
    ) {
        if (item.readCallback != null) {
            runReadTask(item)
        } else if (item.notifyCallback != null) {
            runNotifyTask(item)
        } else if (item.stopNotifyFlag) {
            runStopNotifyTask(item)
        } else if (item.mtu != -1) {
            runSetMtuTask(item)
        } else {
            runWriteTask(item)
        }
    }

    fun clearOrderFuncUtils() {
        logWarning("clearOrderFuncUtils")
        OrderFuncUtils.clear()
    }

    protected open fun performAdditionalDeviceSetup() {
    }

    private fun logDebug(message: String) {
        Log.d(BaseDevice::class.simpleName, message)
    }

    @Suppress("SpellCheckingInspection")
    fun initActivateStatus() {
        // Hex text of the raw advertisement bytes.
        val rawData = Utils.byte2String(bleDevice.scanRecord)
        if (!hasBroadcastStatusDevice || rawData.isNullOrBlank()) {
            return
        }
        // The MAC without colons, followed by FF, is the split marker, and the text after it is
        // the manufacturer payload, e.g. MAC AA:BB:CC:DD:EE:FF gives the marker AABBCCDDEEFFFF.
        val mac = address.replace(":", "")
        val strList = rawData.split(Regex(mac + "FF"))
        // Trailing empty pieces are dropped. When the marker is absent, the list holds only the
        // whole string, so its size stays 1 and isActivate is left unchanged.
        val indexNotEmpty = strList.indexOfLast { it.isNotEmpty() }
        val manufacturerData =
            (if (indexNotEmpty >= 0) strList.slice(0..indexNotEmpty) else emptyList())
                .toTypedArray()
        if (manufacturerData.size > 1 && manufacturerData[1].length > 1) {
            // The second hex digit after the marker is the flag: 1 sets isActivate true, 0 sets it
            // false, and any other digit returns without changing it, e.g. a payload starting "01"
            // gives true.
            val activateStateStr = manufacturerData[1].substring(1, 2)
            isActivate = when {
                activateStateStr.endsWith("1") -> true
                activateStateStr.endsWith("0") -> false
                else -> return
            }
        }
    }

    fun update(
        file: File,
        otaHistoryFailureFlag: Boolean,
        listener: OADListener
    ) {
        // Any earlier helper is stopped before a new OTAHelper replaces it.
        otaHelper?.stopOTA()
        otaHelper = OTAHelper(otaHistoryFailureFlag)
        otaHelper?.osFile(file, bleDevice, listener)
    }

    private fun runReadTask(
        item: MyTxQueueItem
    ) {
        // A blank UUID or the literal text null fails at once and still calls finishFunc.
        if (item.charUUID.isNullOrBlank() || "null".equals(item.charUUID, true)) {
            item.readCallback?.onReadFailure(OtherException("uuid_read isNullOrBlank"))
            OrderFuncUtils.finishFunc()
            return
        }
        // Here a null service UUID is passed on to BleManager, whereas runWriteTask rejects it.
        val serviceUUID = serviceUUIDMapping[item.charUUID] ?: getServiceUUID(
            bleDevice,
            item.charUUID
        )
        BleManager.getInstance().read(bleDevice, serviceUUID, item.charUUID,
            object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    logWarning("serviceUUID=$serviceUUID uuid_read=${item.charUUID} data=${Utils.byte2String(data)}--Success")
                    item.readCallback?.onReadSuccess(data)
                    OrderFuncUtils.finishFunc()
                }

                override fun onReadFailure(exception: BleException?) {
                    logWarning("serviceUUID=$serviceUUID uuid_read=${item.charUUID} --Failure exception=$exception")
                    // Each failure re-dispatches the same item, up to TRYAGAIN_COUNT times, so a
                    // read is tried at most three times before the caller sees the failure;
                    // finishFunc runs only after the final outcome.
                    if (item.tryAgainCount < TRYAGAIN_COUNT) {
                        item.tryAgainCount++
                        processTxQueue(item)
                        return
                    }
                    item.readCallback?.onReadFailure(exception)
                    OrderFuncUtils.finishFunc()
                }
            })
    }

    private fun runNotifyTask(
        item: MyTxQueueItem
    ) {
        if (item.charUUID.isNullOrBlank() || "null".equals(item.charUUID, true)) {
            item.notifyCallback?.onNotifyFailure(OtherException("uuid_notify isNullOrBlank"))
            OrderFuncUtils.finishFunc()
            return
        }
        val serviceUUID = serviceUUIDMapping[item.charUUID] ?: getServiceUUID(
            bleDevice,
            item.charUUID
        )
        BleManager.getInstance().notify(
            bleDevice,
            serviceUUID, item.charUUID,
            item.useCharacteristicDescriptor,
            object : BleNotifyCallback() {
                override fun onNotifyFailure(exception: BleException?) {
                    item.notifyCallback?.onNotifyFailure(exception)
                    // finishFunc is called from a new coroutine rather than inline on the callback
                    // thread.
                    scope.launch {
                        OrderFuncUtils.finishFunc()
                    }
                }

                // Notifications keep arriving after the queue has moved on, and they go straight
                // to the caller's callback.
                override fun onCharacteristicChanged(data: ByteArray?) {
                    item.notifyCallback?.onCharacteristicChanged(data)
                }

                override fun onNotifySuccess() {
                    logWarning("serviceUUID=$serviceUUID uuid_characteristic_notify=${item.charUUID} -- isSuccess=true")
                    item.notifyCallback?.onNotifySuccess()
                    scope.launch {
                        OrderFuncUtils.finishFunc()
                    }
                }
            })
    }

    private fun runStopNotifyTask(
        item: MyTxQueueItem
    ) {
        if (item.charUUID.isNullOrBlank() || "null".equals(item.charUUID, true)) {
            item.notifyCallback?.onNotifyFailure(OtherException("uuid_notify isNullOrBlank"))
            OrderFuncUtils.finishFunc()
            return
        }
        val serviceUUID = serviceUUIDMapping[item.charUUID] ?: getServiceUUID(
            bleDevice,
            item.charUUID
        )
        logWarning("serviceUUID=$serviceUUID uuid_stop_notify=${item.charUUID}")
        // Only removeNotifyCallback is called, not BleManager.stopNotify, and finishFunc follows
        // without waiting for any result.
        BleManager.getInstance()
            .removeNotifyCallback(bleDevice, item.charUUID)
        scope.launch {
            OrderFuncUtils.finishFunc()
        }
    }

    private fun runSetMtuTask(
        item: MyTxQueueItem
    ) {
        // finishFunc is called on both outcomes of the MTU request.
        BleManager.getInstance().setMtu(bleDevice, item.mtu, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                item.mtuCallback?.onSetMTUFailure(exception)
                scope.launch {
                    OrderFuncUtils.finishFunc()
                }
            }

            override fun onMtuChanged(mtu: Int) {
                item.mtuCallback?.onMtuChanged(mtu)
                scope.launch {
                    OrderFuncUtils.finishFunc()
                }
            }
        })
    }

    /**
     * Public because OnWriteSuccessVerifyReadCallback calls it again for retries.
     */
    fun runWriteTask(
        item: MyTxQueueItem
    ) {
        if (item.charUUID.isNullOrBlank() || "null".equals(item.charUUID, true)) {
            logWarning("uuid_write isNullOrBlank")
            item.writeCallback?.onWriteFailure(OtherException("uuid_write isNullOrBlank"))
            OrderFuncUtils.finishFunc()
            return
        }
        val serviceUUID = serviceUUIDMapping[item.charUUID] ?: getServiceUUID(
            bleDevice,
            item.charUUID
        )
        // A write needs a service UUID; when neither the mapping nor the GATT scan yields one, the
        // caller gets a failure.
        if (serviceUUID.isNullOrBlank()) {
            item.writeCallback?.onWriteFailure(OtherException("uuid_write isNullOrBlank"))
            OrderFuncUtils.finishFunc()
            return
        }

        logWarning("uuid_write ${item.charUUID}")
        BleManager.getInstance().write(
            bleDevice,
            serviceUUID,
            item.charUUID,
            item.data,
            item.split, item.noResponse,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    // In verify mode each successful chunk triggers a read-back instead of the
                    // delayed success path, and OnWriteSuccessVerifyReadCallback then reports the
                    // result and calls finishFunc.
                    if (item.verifyWriteCount > 0) {
                        onWriteSuccessVerify(item, current, total, justWrite)
                        return
                    }
                    // Waits delayTime ms after each successful write chunk; the next queued
                    // operation may start only after the last chunk.
                    scope.launch {
                        delay(delayTime)
                        item.writeCallback?.onWriteSuccess(current, total, justWrite)
                        if (current == total) OrderFuncUtils.finishFunc()
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    // A failed write with attempts left re-runs runWriteTask, which resolves the
                    // UUID again; the caller hears nothing until an attempt succeeds or the count
                    // reaches zero.
                    if (item.verifyWriteCount > 0) {
                        item.verifyWriteCount--
                        scope.launch {
                            runWriteTask(item)
                        }
                        return
                    }
                    item.writeCallback?.onWriteFailure(exception)
                    // The delay before finishFunc gives a failed write the same spacing as a
                    // successful one.
                    scope.launch {
                        delay(delayTime)
                        OrderFuncUtils.finishFunc()
                    }
                }
            })
    }


    private fun onWriteSuccessVerify(
        item: MyTxQueueItem, current: Int, total: Int, justWrite: ByteArray?
    ) {
        // The read-back targets the same characteristic that was just written.
        val serviceUUID = serviceUUIDMapping[item.charUUID] ?: getServiceUUID(
            bleDevice,
            item.charUUID
        )
        // The callback keeps this chunk's current and total so the caller's onWriteSuccess reports
        // them, but with the read-back data instead of justWrite.
        val verifyBleReadCallback =
            OnWriteSuccessVerifyReadCallback(this, serviceUUID, item, current, total)
        BleManager.getInstance().read(
            bleDevice, serviceUUID, item.charUUID,
            verifyBleReadCallback
        )
    }

    fun setSerialNumber(serialNumber: String?) {
        netSerialNumber = serialNumber
    }

    companion object {
        /**
         * Extra attempts for a failed read; a read runs once plus this many times.
         */
        val TRYAGAIN_COUNT = 2

        /** Finds the service that holds the given characteristic; the last matching service wins. */
        fun getServiceUUID(bleDevice: BleDevice?, characteristicsUUID: String?): String? {
            // Blank input or the literal text null returns null, and so does a device without a
            // GATT object.
            if (characteristicsUUID.isNullOrBlank() || "null".equals(characteristicsUUID, true)) {
                return null
            }
            val bluetoothGatt =
                BleManager.getInstance().getBluetoothGatt(bleDevice) ?: return null
            // Folds over every service and replaces the result each time a service holds the
            // characteristic, so when several do, the last one's UUID is returned, and null when
            // none does. The comparison uses exact toString text, so the input must be the
            // lowercase 36-character UUID form.
            return bluetoothGatt.services?.
            fold(null as String?) { bluetoothServiceUUID: String?, bluetoothService: BluetoothGattService ->
                bluetoothService.characteristics
                    .find { bluetoothCharacteristic ->
                        characteristicsUUID.toString() == bluetoothCharacteristic.uuid.toString()
                    }
                    ?.let {
                        bluetoothService.uuid.toString()
                    }
                    ?: bluetoothServiceUUID
            }
        }
    }

    internal fun logWarning(message: String) {
    }
}
