/*
 * Translates repository calls into LunaSmart2 Bluetooth commands: each method looks up the Device
 * through BluetoothProvider, casts it to LunaSmart2 and forwards a write, read or notification
 * request. Some calls switch to the injected IO dispatcher through withIoContext, while others run
 * on the caller's context. If the device is absent or of another type, most methods do nothing,
 * the battery methods and getGlowData throw IllegalStateException, and getCleansingTreatmentData
 * returns a default. getGlowData turns the callback-based glow read into a suspending result by
 * way of a channel.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.Speed
import com.dorrefen.bluetooth.fofo.HumidityWrapper
import com.dorrefen.bluetooth.luna3.lunasmart2.LunaSmart2
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.GlowTreatment
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart2Repository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DefaultLUNASmart2Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider,
    @Named("Global") private val sharedPreferencesManager: SharedPreferencesManager,
): LUNASmart2Repository {

    /**
     * Only delegates to getBleDevice; no connection state is checked here.
     */
    private fun getConnectedDevice(device: Device): LunaSmart2? {
        return getBleDevice(device)
    }
    private fun getBleDevice(device: Device): LunaSmart2? {
        // The safe cast yields null for a device of any other type, so callers receive null rather
        // than a ClassCastException.
        return bluetoothProvider.getDevice(device) as? LunaSmart2
    }

    //Modify data
    override suspend fun setMotorModeAndSpeed(device: Device, speedLevel: Int) {
        // The third byte comes from the speed map; a level missing from the map sends 0x00, so
        // speedLevel 7 with no entry writes 04 03 00.
        withIoContext {
            //writeModeControlMode
            getConnectedDevice(device)?.writeModeControlMode(
                byteArrayOf(
                    0x04,
                    0x03,
                    Speed.speedLevelMapOfLunaSmart2.getOrDefault(speedLevel, 0x00)
                ),
                object : BleWriteCallback() {
                    // Both callbacks are empty, so the caller learns nothing about whether the
                    // write succeeded.
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {}

                    override fun onWriteFailure(exception: BleException?) {}
                }
            )
        }
    }

    //Return data
    override suspend fun readBatteryLevel(device: Device, callback: BleReadCallback) {
        (bluetoothProvider.getDevice(device) as? LunaSmart2)?.readBatteryLevel(callback)
            ?: throw IllegalStateException("Failed to get device")
    }

    override suspend fun startSkinAnalysis(device: Device) {
        withIoContext {
            getConnectedDevice(device)?.enableHumidity(HumidityWrapper.ENABLE_COMMAND, null)
        }
    }

    /**
     * The humidity enable command is sent with no write callback, before the notification
     * subscription; both calls are skipped when the lookup returns null.
     */
    override suspend fun startSkinAnalysis(device: Device, callback: BleNotifyCallback) {
        withIoContext {
            val connectedDevice = getConnectedDevice(device)
            connectedDevice?.enableHumidity(HumidityWrapper.ENABLE_COMMAND, null)
            connectedDevice?.humidityNotifications(callback)
        }
    }

    override suspend fun batteryLevelNotifications(
        device: Device,
        bleNotifyCallback: BleNotifyCallback
    ) {
        (bluetoothProvider.getDevice(device) as? LunaSmart2)?.batteryLevelNotifications(
            bleNotifyCallback)
            ?: throw IllegalStateException("Failed to get device")
    }


    override suspend fun stopBatteryLevelNotifications(device: Device) {
        (bluetoothProvider.getDevice(device) as? LunaSmart2)?.stopBatteryLevelNotifications()
            ?: throw IllegalStateException("Failed to get device")
    }
    override suspend fun getCleansingTreatmentData(device: Device): CleansingTreatment {
        // Falls back to DEFAULT_GENTLE when the device lookup fails or the device returns null
        // data.
        return getConnectedDevice(device)?.getCleansingTreatmentData() ?: return CleansingTreatment.DEFAULT_GENTLE
    }

    override suspend fun saveCleansingData(
        device: Device,
        cleansingTreatment: CleansingTreatment,
        callback: BleWriteCallback,
    ) {
        getConnectedDevice(device)?.saveCleansingData(cleansingTreatment, callback)
    }

    override suspend fun startCleansingPhase(
        device: Device,
        durationSeconds: Long,
        pulsationIntensity: Int,
    ) {
        withIoContext {
            getConnectedDevice(device)?.startCleansingPhase(durationSeconds, pulsationIntensity)
        }
    }

    override suspend fun startCleansingTreatment(device: Device) {
        // Runs on the caller's dispatcher, unlike startCleansingPhase.
        getConnectedDevice(device)?.startCleansingForVersion3_0_2()
    }

    override suspend fun stopCleansingTreatment(device: Device) {
        getConnectedDevice(device)?.stopCleansingTreatment()
    }

    override suspend fun stopSkinAnalysis(device: Device) {
        withIoContext {
            getConnectedDevice(device)?.stopHumidityNotifications()
        }
    }

    // Selects the glow custom mode, then reads its data into the given callback
    fun readCustomModeGlowData(device: Device, bleReadCallback: BleReadCallback) {
        // With no device, no write is sent and bleReadCallback is never invoked.
        val connectedDevice = getConnectedDevice(device)
        connectedDevice?.writeCustomMode("BFA7".hexStringToByteArray(), object : BleWriteCallback() {
            // The read is chained inside the write success callback, so it only starts after the
            // device has accepted the mode selection.
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                connectedDevice.readCustomMode(bleReadCallback)
            }

            // A failed mode selection is reported through the read callback, so the caller needs
            // only one failure handler.
            override fun onWriteFailure(exception: BleException?) {
                bleReadCallback.onReadFailure(exception)
            }
        })
    }
    override suspend fun getGlowData(device: Device): GlowTreatment {
        // A buffered channel lets trySend from the BLE callback hand over the value without
        // suspending.
        val channel = Channel<GlowTreatment>(Channel.BUFFERED)
        // Checked up front because readCustomModeGlowData does nothing for a missing device, and
        // receive would then wait with no callback ever arriving.
        getConnectedDevice(device) ?: throw IllegalStateException("Failed to get device")
        readCustomModeGlowData(device, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                // Null data closes the channel with an error instead of sending, so receive throws
                // rather than returning.
                data?.let { channel.trySend(GlowTreatment.fromByteArray(it)) }
                    ?: channel.close(IllegalStateException("No glow data"))
            }

            override fun onReadFailure(exception: BleException?) {
                channel.close(IllegalStateException("Failed to read glow data: $exception"))
            }
        })
        // Returns once onReadSuccess delivers non-null data; a read failure or null data closes
        // the channel so receive throws.
        return channel.receive()
    }

    /**
     * Returns whatever withIoContext yields, which is the block's result or null when the device
     * lookup fails.
     */
    override suspend fun saveGlowData(
        device: Device,
        glowTreatment: GlowTreatment,
        bleWriteCallback: BleWriteCallback,
    ) = withIoContext{
        getConnectedDevice(device)?.saveGlowData(glowTreatment, bleWriteCallback)
    }

    /**
     * Writes the single byte 01 to the remote mode control with no callback, so success is not
     * observed.
     */
    override suspend fun openRemoteControl(device: Device) = withIoContext {
        getConnectedDevice(device)?.writeRemoteModeControlMode(
            "01".hexStringToByteArray(),
            null
        )
    }

    /**
     * The device is looked up first, then the block waits 500 ms on the IO dispatcher before
     * writing 04 00 00 to the same mode control characteristic that setMotorModeAndSpeed uses.
     */
    override suspend fun closeRemoteControl(device: Device) = withIoContext {
        val connectedDevice = getConnectedDevice(device)
        delay(500L)
        connectedDevice?.writeModeControlMode("040000".hexStringToByteArray(), null)
    }
    /**
     * withContext suspends until the block finishes on dispatchers.io and returns its value to the
     * caller.
     */
    private suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T = withContext(dispatchers.io, block)

    companion object {
        const val LUNA_SMART2_GLOW_SPEED = "luna.smart.2.glow.speed"
        const val LUNA_SMART2_GLOW_DURATION = "luna.smart.2.glow.duration"
    }
}
