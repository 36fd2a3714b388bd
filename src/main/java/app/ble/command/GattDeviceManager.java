/*
 * Drives one Bluetooth LE device through a bound BluetoothLeService. It binds the service, listens
 * for the service's GATT broadcasts and, once services are discovered, files each characteristic
 * both in a short-UUID map and in a typed field chosen by its full UUID and its properties. Most
 * public methods turn an app action into bytes, usually built by BleCommands or CommandEncoder,
 * and queue a read, write or subscription on the matching characteristic; most of them do nothing
 * when the service or characteristic is absent. Values read back arrive as ACTION_DATA_AVAILABLE
 * broadcasts, which the receiver routes by full UUID to DeviceListener.onDataReceived under a
 * string key. productType is shared state that changes both how two characteristics are classified
 * and how their data is keyed.
 */
package app.ble.command;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dorrefen.bleforeo.ble.BluetoothLeService;
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceImpl;
import com.dorrefen.bleforeo.ble.model.CustomMode;
import com.dorrefen.bleforeo.utils.AppLog;
import com.dorrefen.bleforeo.utils.SerialNumberUtil;

import app.ble.settings.DeviceSettings;
import app.ble.settings.ShortDeviceConfig;
import ble.device.CommandEncoder;
import com.dorrefen.bleforeo.callback.OperationCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Every listener call in this class is made without a null check, so setListener must run before
 * bindService, registerReceiver or any GATT event. setDeviceAddress must run before the service
 * connects for the automatic connect in onServiceConnected to happen, and setProductType must run
 * before services are discovered.
 */
public class GattDeviceManager implements DeviceControl {
    /**
     * Written once per discovered service in registerServices: true for the service carrying the
     * OAD service UUID, false for any other. Being static, it is shared by every instance of this
     * class.
     */
    public static boolean serviceReady = false;
    /**
     * Holds the result of Context.bindService, so disconnect unbinds only a connection that was
     * actually made. Android throws IllegalArgumentException when unbinding a connection that is
     * not bound.
     */
    private boolean bound = false;
    /**
     * Guards unregisterReceiver, because Android throws IllegalArgumentException when a receiver
     * that is not registered is unregistered.
     */
    private boolean receiverRegistered = false;
    /**
     * Starts false and changes only through the GATT connected and disconnected broadcasts;
     * isConnected returns it.
     */
    private boolean connected;
    /**
     * Address handed to BluetoothLeService.connect in onServiceConnected, registerReceiver and
     * both reconnect methods. In onServiceConnected and the reconnect methods, a null or empty
     * address skips the connect entirely.
     */
    private String deviceAddress;
    /**
     * Compared case-insensitively with one fixed product-type literal. For that type,
     * characteristic fff2 becomes customCleanseCharacteristic and 0a01 becomes
     * moistureCharacteristic, and their data is reported under different keys. Classification
     * reads it only while services are being discovered, so a later change does not re-sort fields
     * that are already filled.
     */
    private String productType;
    /**
     * Plain stored flag: nothing in this class reads it except isEnabled.
     */
    private boolean enabled = false;
    private final String logTag = GattDeviceManager.class.getSimpleName();
    /**
     * True while the connected device runs its firmware update (OAD) image, i.e. it offers the OAD
     * identify characteristic.
     */
    public static boolean isOadMode;
    // 以短 UUID（第 4 到 8 位，小写）为键
    public HashMap<String, BluetoothGattCharacteristic> characteristicsByUuid = new HashMap<>();
    /**
     * Receives every connection event, every "found" notification from classification and every
     * value read back; it is dereferenced directly, so it must never be null once binding starts.
     */
    private DeviceListener listener;
    /**
     * Set when the bound service connects and cleared only when Android reports the service lost;
     * almost every command checks it for null and becomes a no-op without it.
     */
    private BluetoothLeService bleService;
    /**
     * Last list returned by getSupportedGattServices at discovery; this class only stores it.
     */
    private List<BluetoothGattService> services;
    /**
     * The discovered service whose UUID equals the OAD service UUID, returned by
     * getPrimaryService. It stays null until such a service is seen and is not cleared on GATT
     * disconnect.
     */
    private BluetoothGattService primaryService;
    private BluetoothGattCharacteristic otaEnableCharacteristic;
    private BluetoothGattCharacteristic changeABCharacteristic;

    /**
     * Typed references filled by classifyCharacteristics from the full UUID string and the
     * characteristic's read, write or notify property. Each stays null when the device lacks that
     * characteristic, and the guarded command methods then silently skip the operation.
     */
    private BluetoothGattCharacteristic modeCharacteristic;
    private BluetoothGattCharacteristic batteryPercentageCharacteristic;
    private BluetoothGattCharacteristic activateCharacteristic;
    private BluetoothGattCharacteristic deactivateCharacteristic;
    private BluetoothGattCharacteristic wakeUpCharacteristic;
    /**
     * Characteristic fff1, matched only when writable; it carries most motor, speed and power
     * frames written by this class.
     */
    private BluetoothGattCharacteristic motorCharacteristic;
    /**
     * Filled from fff2 only when productType matches the product-type literal; otherwise
     * writeCustomMode, clearCustomModeData, resumeCustomMode and the custom cleanse methods do
     * nothing.
     */
    private BluetoothGattCharacteristic customCleanseCharacteristic;
    /**
     * Filled from 0a00 when that characteristic is readable; classification makes no listener call
     * for this match.
     */
    private BluetoothGattCharacteristic customAntiAgingCharacteristic;
    /**
     * Same UUID 0a00 as customAntiAgingCharacteristic, but filled when the characteristic is
     * notifiable, so one characteristic that is both readable and notifiable lands in both fields.
     */
    private BluetoothGattCharacteristic batteryCharacteristic;
    private BluetoothGattCharacteristic uuidCharacteristic;
    private BluetoothGattCharacteristic macAddressCharacteristic;
    private BluetoothGattCharacteristic softwareVersionCharacteristic;
    private BluetoothGattCharacteristic manufacturerNameCharacteristic;
    private BluetoothGattCharacteristic modelNumberCharacteristic;
    private BluetoothGattCharacteristic hardwareRevisionCharacteristic;
    private BluetoothGattCharacteristic firmwareRevisionCharacteristic;
    private BluetoothGattCharacteristic systemIdCharacteristic;
    private BluetoothGattCharacteristic ieeeCertificationCharacteristic;
    private BluetoothGattCharacteristic pnpIdCharacteristic;
    private BluetoothGattCharacteristic deviceNameCharacteristic;
    /**
     * Filled from 0a01 when notifiable and productType does not match the literal; for the
     * matching type the same characteristic goes to moistureCharacteristic instead.
     */
    private BluetoothGattCharacteristic speedLevelCharacteristic;
    private BluetoothGattCharacteristic temperatureCharacteristic;
    private BluetoothGattCharacteristic moistureCharacteristic;
    /**
     * Characteristic 0a0a, shared by writeTemperature, readTemperature, readMode, stopMode and the
     * four startMode methods, so all of those commands go to one target.
     */
    private BluetoothGattCharacteristic ptcTemperatureControlCharacteristic;
    private BluetoothGattCharacteristic ptcControlCharacteristic;
    private BluetoothGattCharacteristic spareCharacteristic;
    private BluetoothGattCharacteristic serialNumberCharacteristic;
    private BluetoothGattCharacteristic lightCharacteristic;
    private BluetoothGattCharacteristic userRecordCharacteristic;
    private BluetoothGattCharacteristic oadIdentifyCharacteristic;
    private BluetoothGattCharacteristic oadBlockCharacteristic;
    private BluetoothGattCharacteristic ledControlCharacteristic;
    /**
     * Filled from fff2 only when productType does not match the literal; sendIdleCommand,
     * resetCustomModeData and setCustomModeValues need it.
     */
    private BluetoothGattCharacteristic customMode1Characteristic;
    private BluetoothGattCharacteristic customMode2Characteristic;
    private BluetoothGattCharacteristic customMode3Characteristic;
    private BluetoothGattCharacteristic customMode4Characteristic;
    private BluetoothGattCharacteristic customMode5Characteristic;
    private BluetoothGattCharacteristic customMode6Characteristic;
    private BluetoothGattCharacteristic customMode7Characteristic;
    private BluetoothGattCharacteristic customMode8Characteristic;
    /**
     * Bridges bindService and the LE service: on connection it obtains the service through its
     * LocalBinder, initializes it and, when an address is known, starts a GATT connection.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast works because bindService in this class always targets BluetoothLeService,
            // whose binder is its LocalBinder.
            bleService = ((BluetoothLeService.LocalBinder) service).getService();
            // If initialize returns false, bleService stays set but the listener is told
            // onNotConnected and no connect is attempted.
            if (bleService == null || !bleService.initialize()) {
                listener.onNotConnected();
            } else {
                // With no address set by now, nothing connects here; registerReceiver or reconnect
                // has to start the connection later.
                if (!TextUtils.isEmpty(deviceAddress)) {
                    bleService.connect(deviceAddress);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this only when the service's process is lost, not after unbindService;
            // afterwards every bleService null check turns commands into no-ops.
            bleService = null;
        }
    };

    /**
     * Handles the four actions registered by createIntentFilter and turns each into listener
     * calls; receivers registered through a Context run on the main thread by default.
     */
    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                // connected is set before the listener runs, so a listener that calls isConnected
                // from onGattConnected already sees true.
                connected = true;
                listener.onGattConnected();
                AppLog.debug("Motion1", "ACTION_GATT_CONNECTED");
            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // Emptying the map makes readDeviceData, writeDeviceData and setNotify fail for
                // every key until the next discovery fills it again; the typed fields are not
                // touched here.
                characteristicsByUuid.clear();
                connected = false;
                listener.onGattDisconnected();
                AppLog.debug("Motion1", "ACTION_GATT_DISCONNECTED");
            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                AppLog.debug("Motion1", "ACTION_GATT_SERVICES_DISCOVERED");
                // bleService can be null here if the service was lost between connecting and
                // discovery; then only a log line is written and the listener hears nothing.
                if (bleService != null) {
                    services = bleService.getSupportedGattServices();
                    // registerServices sends every per-characteristic "found" callback before
                    // onServicesDiscovered, so when onServicesDiscovered runs the typed fields for
                    // this discovery are already set.
                    registerServices(bleService.getSupportedGattServices());
                    listener.onServicesDiscovered();
                } else {
                    AppLog.debug("UFODeviceImpl",
                            "\u53ef\u80fd\u662f\u60a8\u6765\u56de\u8fde\u63a5\u8bbe\u5907\u7684\u901f\u5ea6\u592a\u5feb\u4e86\u3002");
                }
            } else if ("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // Both extras are read as strings; how the raw bytes were turned into text is up
                // to BluetoothLeService.
                String data = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA");
                String uuid = intent.getStringExtra("com.dorrefen.app.lifestyle.bluetooth.le.EXTRA_DATA_UUID");
                // A Java string switch calls hashCode on its argument, so a broadcast without the
                // UUID extra throws NullPointerException here. Matching is exact and
                // case-sensitive on the full lowercase UUID, unlike classifyCharacteristics, which
                // ignores case.
                switch (uuid) {
                    case "00002a28-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED SOFT REVESION " + data);
                        listener.onDataReceived("software_revesion", data);
                        break;
                    case "00000a06-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED MAC ADDRESS " + data);
                        listener.onDataReceived("mac_address", data);
                        break;
                    // 0a00 data is always reported as "battery", whichever typed field holds that
                    // characteristic.
                    case "00000a00-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("battery", data);
                        break;
                    case "00000a05-0000-1000-8000-00805f9b34fb": {
                        AppLog.debug(logTag, "RECIVED SERIAL NUMBER  " + data);
                        // Drops the last two characters before SerialNumberUtil.toBarcode, e.g.
                        // "ABCD1234EF" is converted as "ABCD1234". This case has no null check,
                        // and data shorter than two characters makes substring throw
                        // StringIndexOutOfBoundsException.
                        String barcode = SerialNumberUtil.toBarcode(data.substring(0, data.length() - 2));
                        listener.onDataReceived("barcode", barcode);
                        break;
                    }
                    case "00000a07-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED UUID NUMBER  " + data);
                        if (data != null) {
                            listener.onDataReceived("uuid", data);
                        }
                        break;
                    case "0000fff1-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED MOTOR STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("motor", data);
                        }
                        break;
                    case "00000a09-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED LIGHT STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("light", data);
                        }
                        break;
                    case "00000a01-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED TEMP STATUS  " + data);
                        if (data != null) {
                            // Mirrors the product-type split in classifyCharacteristics: the
                            // matching type reports 0a01 as skin_moisture, every other type as
                            // ptc_temperature. The inner break leaves the whole switch.
                            if ("FOFO".equalsIgnoreCase(productType)) {
                                listener.onDataReceived("skin_moisture", data);
                                break;
                            }
                            listener.onDataReceived("ptc_temperature", data);
                        }
                        break;
                    case "00000a0a-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED TEMP STATUS CONTROL  " + data);
                        if (data != null) {
                            listener.onDataReceived("temperature", data);
                        }
                        break;
                    case "00000a04-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED USER RECORD STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_counter", data);
                        }
                        break;
                    case "0000fff2-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE STATUS  " + data);
                        if (data != null) {
                            // Same product-type split for fff2: the matching type gets its own
                            // key, other types get mode_custom_1.
                            if ("FOFO".equalsIgnoreCase(productType)) {
                                listener.onDataReceived("fofo_custom_model", data);
                                break;
                            }
                            listener.onDataReceived("mode_custom_1", data);
                        }
                        break;
                    case "00000b00-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_custom_2", data);
                        }
                        break;
                    case "00000b01-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE 3 STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_custom_3", data);
                        }
                        break;
                    case "00000b02-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_custom_4", data);
                        }
                        break;
                    case "00000b03-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_custom_5", data);
                        }
                        break;
                    case "00000b04-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_custom_6", data);
                        }
                        break;
                    case "00000b05-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_custom_7", data);
                        }
                        break;
                    case "00000b06-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED CUSTOM MODE STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode_custom_8", data);
                        }
                        break;
                    case "0000fff3-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "RECIVED MODE READ STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("mode", data);
                        }
                        break;
                    case "00000a0b-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "PTC CONTROL STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("ptc_control", data);
                        }
                        break;
                    case "00000a0c-0000-1000-8000-00805f9b34fb":
                        AppLog.debug(logTag, "LED CONTROL STATUS  " + data);
                        if (data != null) {
                            listener.onDataReceived("led_control", data);
                        }
                        break;
                    // Responses from the OAD identify characteristic are only logged, never
                    // forwarded to the listener.
                    case "f000ffc1-0451-4000-b000-000000000000":
                        AppLog.debug(logTag, "oad_identify===" + data);
                        break;
                    case "f000ffc2-0451-4000-b000-000000000000":
                        AppLog.debug(logTag, "oad_block===" + data);
                        if (data != null) {
                            listener.onDataReceived("BLOCK_CODE", data);
                        }
                        break;
                    // This case and the standard-characteristic cases below forward data without a
                    // null check, so the listener may receive null values for them.
                    case "00000a0d-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("wake_up", data);
                        break;
                    case "00002a19-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("battery_percentage", data);
                        break;
                    case "00002a29-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("manufacturer_name", data);
                        break;
                    case "00002a24-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("model_number", data);
                        break;
                    case "00002a27-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("hardware_revision", data);
                        break;
                    case "00002a26-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("firmware_revision", data);
                        break;
                    case "00002a23-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("system_id", data);
                        break;
                    case "00002a2a-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("ieee_rcdl", data);
                        break;
                    case "00002a50-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("pnp_id", data);
                        break;
                    case "00002a00-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("device_name", data);
                        break;
                    case "00000a0f-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("deactivate", data);
                        break;
                    case "00000a0e-0000-1000-8000-00805f9b34fb":
                        listener.onDataReceived("activate", data);
                        break;
                    // Any UUID not listed above is logged as an error and dropped.
                    default:
                        AppLog.error(logTag, "Unknown characteristic " + uuid);
                        break;
                }
            }
        }
    };

    /**
     * 清空特征引用
     */
    private void clearCharacteristics() {
        // Afterwards every guarded command method for these fields does nothing until
        // classifyCharacteristics runs again.
        motorCharacteristic = null;
        ptcControlCharacteristic =  null;
        ledControlCharacteristic =  null;
        customMode1Characteristic =  null;
        customMode2Characteristic =  null;
        customMode3Characteristic =  null;
        customMode4Characteristic =  null;
        customMode5Characteristic =  null;
        customMode6Characteristic =  null;
        customMode7Characteristic =  null;
        customMode8Characteristic =  null;
        batteryCharacteristic =  null;
        temperatureCharacteristic =  null;
        ptcTemperatureControlCharacteristic =  null;
        spareCharacteristic = null;
        serialNumberCharacteristic =  null;
        uuidCharacteristic =  null;
        lightCharacteristic = null;
        userRecordCharacteristic = null;
        modeCharacteristic = null;
        macAddressCharacteristic = null;
        changeABCharacteristic = null;
        oadIdentifyCharacteristic = null;
        oadBlockCharacteristic = null;
        // The chained assignment clears this class's flag and the UFODeviceImpl static flag in one
        // expression.
        isOadMode = UFODeviceImpl.isOADmodel = false;
        softwareVersionCharacteristic = null;
        moistureCharacteristic = null;
        customCleanseCharacteristic= null;
    }

    /**
     * Returns the same instance as getLeService: null before binding completes or after the
     * service is lost.
     */
    @Override
    public BluetoothLeService getBluetoothService() {
        return bleService;
    }

    @Override
    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public void disconnect(@NonNull final Context context) {
        if (bleService != null) {
            // Disconnects at once and closes 500 ms later from a Handler on the calling thread's
            // Looper. new Handler() throws if that thread has no Looper, so call this from the
            // main thread or another Looper thread.
            bleService.disconnect();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bleService.close();
                }
            }, 500);

        }

        // serviceConnection is final and always set, so in practice only bound decides; clearing
        // it stops a second call from unbinding again.
        if (serviceConnection != null && bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
    }

    @Override
    public void registerReceiver(@NonNull final Context context) {
        // The receiver is registered before the reconnect below, so the connected and discovery
        // broadcasts of that new connection are caught.
        context.registerReceiver(gattReceiver, createIntentFilter());
        receiverRegistered = true;
        if (bleService != null) {
            // When a service is already bound, this forces a fresh connection, disconnect then
            // connect, and logs the boolean that connect returned.
            bleService.disconnect();
            boolean result =  bleService.connect(deviceAddress);
            AppLog.debug("UFODeviceImpl", "result:" + result);

        }
    }

    @Override
    public void unregisterReceiver(@NonNull final Context context) {
        // Writes the same motor frame as turnOff before the receiver goes away; it is skipped
        // silently when the service or motor characteristic is missing.
        sendMotorCommand(255, 0);
        if (receiverRegistered) {
            context.unregisterReceiver(gattReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * The single-argument overloads pass a null callback, so only the returned boolean reports the
     * outcome.
     */
    public boolean readDeviceData(String key) {
        return readDeviceData(key.toLowerCase(), null);
    }

    public boolean writeDeviceData(String key, byte[] dataToWrite) {
        return writeDeviceData(key.toLowerCase(), dataToWrite, null);
    }

    /**
     * The key is the four-character short UUID, case-insensitive: "FFF1" and "fff1" both find
     * 0000fff1-.... The callback reflects only the boolean returned by enqueueRead, not a value
     * from the device; that value comes later through ACTION_DATA_AVAILABLE. An unknown key calls
     * onFailure and returns false.
     */
    public boolean readDeviceData(String key, OperationCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristicsByUuid.get(key.toLowerCase());
        if (characteristic != null) {
            AppLog.debug(logTag, "readDeviceData:" + key);
            boolean result = bleService.enqueueRead(characteristic);
            if (result) {
                if (callback != null) callback.onSuccess();
            } else {
                if (callback != null)
                    callback.onFailure();
            }
            return result;
        } else {
            if (callback != null) callback.onFailure();
            return false;
        }
    }


    /**
     * Same lookup and callback rules as readDeviceData; the bytes are logged with Arrays.toString
     * before being queued, so signed values appear, e.g. 0xC8 shows as -56.
     */
    public boolean writeDeviceData(String key, byte[] dataToWrite, OperationCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristicsByUuid.get(key.toLowerCase());
        if (characteristic != null) {
            AppLog.debug(logTag, "writeDeviceData:" + key + "---dataToWrite:" + Arrays.toString(dataToWrite));
            boolean result = bleService.enqueueWrite(characteristic, dataToWrite);
            if (result) {
                if (callback != null) callback.onSuccess();
            } else {
                if (callback != null) callback.onFailure();
            }
            return result;
        } else {
            if (callback != null) callback.onFailure();
            return false;
        }
    }


    /**
     * Used from the next connect on; it does not drop an existing connection.
     */
    @Override
    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    /**
     * Must be set before service discovery; see the productType field.
     */
    public void setProductType(String productType) { this.productType = productType; }

    public String getProductType() { return productType; }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. The connection arrives asynchronously through
     * serviceConnection, so bleService is still null when this returns. If binding fails, bound is
     * false and onServiceConnected never runs.
     */
    @Override
    public void bindService(@NonNull final Context context) {
        bound = context.bindService(new Intent(context, BluetoothLeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }



    /**
     * Both values go, after a leading 1, into the three-byte frame built by sendMotorCommand.
     */
    @Override
    public void sendCommand(int param1, int param2) {
        sendMotorCommand(param1, param2);
    }

    /**
     * Sends the motor frame with 255 and 0; unregisterReceiver sends the same frame.
     */
    @Override
    public void turnOff() {
        sendMotorCommand(255, 0);
    }

    /**
     * Same frame as turnOff, but with 250 as the second value.
     */
    @Override
    public void pause() {
        sendMotorCommand(250, 0);
    }

    /**
     * The value comes back through the receiver under the key "motor".
     */
    @Override
    public void readMotor() {
        if (bleService != null && motorCharacteristic != null) {
            AppLog.debug("MOTOR", "Motor READ UUID " + motorCharacteristic.getUuid());
            bleService.enqueueRead(motorCharacteristic);
        }
    }



    /**
     * Only indexes 3 to 8 have targets here; 1, 2 and any other index are ignored silently, as are
     * missing characteristics. Each case encodes groups with
     * BleCommands.buildGroupSettingsCommand.
     */
    @Override
    public void setCustomMode(int index, BlockGroup groups) {
        AppLog.debug("CUSTOM MODE", "SET " + index);
        switch (index) {
            case 3:
                if (bleService != null && customMode3Characteristic != null) {
                    bleService.enqueueWrite(customMode3Characteristic, BleCommands.buildGroupSettingsCommand(groups));
                }
                break;
            case 4:
                if (bleService != null && customMode4Characteristic != null) {
                    bleService.enqueueWrite(customMode4Characteristic, BleCommands.buildGroupSettingsCommand(groups));
                }
                break;
            case 5:
                if (bleService != null && customMode5Characteristic != null) {
                    bleService.enqueueWrite(customMode5Characteristic, BleCommands.buildGroupSettingsCommand(groups));
                }
                break;
            case 6:
                if (bleService != null && customMode6Characteristic != null) {
                    bleService.enqueueWrite(customMode6Characteristic, BleCommands.buildGroupSettingsCommand(groups));
                }
                break;
            case 7:
                if (bleService != null && customMode7Characteristic != null) {
                    bleService.enqueueWrite(customMode7Characteristic, BleCommands.buildGroupSettingsCommand(groups));
                }
                break;
            case 8:
                if (bleService != null && customMode8Characteristic != null) {
                    bleService.enqueueWrite(customMode8Characteristic, BleCommands.buildGroupSettingsCommand(groups));
                }
                break;
            default:
                break;
        }
    }

    /**
     * index is narrowed to one byte before being written to fff3, e.g. 258 becomes 2, and 200
     * becomes -56, which goes out as 0xC8.
     */
    @Override
    public void startMode(int index) {
        if (bleService != null && modeCharacteristic != null) {
            AppLog.debug("MODE ", "START " + index + "  UUID "+ modeCharacteristic.getUuid());

            bleService.enqueueWrite(modeCharacteristic, BleCommands.buildRawByteCommand((byte) index));
        }
    }

    /**
     * Accepts 1 to 8. Index 1 works only when fff2 was classified as customMode1, meaning
     * productType does not match the literal. Results come back as mode_custom_N, or under the
     * product-specific key for fff2.
     */
    @Override
    public void readCustomMode(int index) {
        AppLog.debug("CUSTOM MODE ", "READ  "+ index);
        switch (index) {
            case 1:
                if (bleService != null && customMode1Characteristic != null) {
                    bleService.enqueueRead(customMode1Characteristic);
                }
                break;
            case 2:
                if (bleService != null && customMode2Characteristic != null) {
                    bleService.enqueueRead(customMode2Characteristic);
                }
                break;
            case 3:
                if (bleService != null && customMode3Characteristic != null) {
                    bleService.enqueueRead(customMode3Characteristic);
                }
                break;
            case 4:
                if (bleService != null && customMode4Characteristic != null) {
                    bleService.enqueueRead(customMode4Characteristic);
                }
                break;
            case 5:
                if (bleService != null && customMode5Characteristic != null) {
                    bleService.enqueueRead(customMode5Characteristic);
                }
                break;
            case 6:
                if (bleService != null && customMode6Characteristic != null) {
                    bleService.enqueueRead(customMode6Characteristic);
                }
                break;
            case 7:
                if (bleService != null && customMode7Characteristic != null) {
                    bleService.enqueueRead(customMode7Characteristic);
                }
                break;
            case 8:
                if (bleService != null && customMode8Characteristic != null) {
                    bleService.enqueueRead(customMode8Characteristic);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same 3 to 8 range as setCustomMode, writing BleCommands.buildStopCommand instead of group
     * settings.
     */
    @Override
    public void clearCustomMode(int index) {
        AppLog.debug("CUSTOM MODE", "CLEAR MODE " + index);
        switch (index) {
            case 3:
                if (bleService != null && customMode3Characteristic != null) {
                    bleService.enqueueWrite(customMode3Characteristic, BleCommands.buildStopCommand());
                }
                break;
            case 4:
                if (bleService != null && customMode4Characteristic != null) {
                    bleService.enqueueWrite(customMode4Characteristic, BleCommands.buildStopCommand());
                }
                break;
            case 5:
                if (bleService != null && customMode5Characteristic != null) {
                    bleService.enqueueWrite(customMode5Characteristic, BleCommands.buildStopCommand());
                }
                break;
            case 6:
                if (bleService != null && customMode6Characteristic != null) {
                    bleService.enqueueWrite(customMode6Characteristic, BleCommands.buildStopCommand());
                }
                break;
            case 7:
                if (bleService != null && customMode7Characteristic != null) {
                    bleService.enqueueWrite(customMode7Characteristic, BleCommands.buildStopCommand());
                }
                break;
            case 8:
                if (bleService != null && customMode8Characteristic != null) {
                    bleService.enqueueWrite(customMode8Characteristic, BleCommands.buildStopCommand());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes BleCommands.buildAlertCommand to 0a04; factoryReset calls this as its last step.
     */
    @Override
    public void resetUserRecord() {
        AppLog.debug("USER COUNTER", "SET WRITE CLEAR");

        if (bleService != null && userRecordCharacteristic != null) {
            AppLog.debug("USER COUNTER", "SET UUID " + userRecordCharacteristic.getUuid());
            bleService.enqueueWrite(userRecordCharacteristic, BleCommands.buildAlertCommand());
        }

    }

    /**
     * The value comes back under the key "mode_counter".
     */
    @Override
    public void readUserRecord() {
        AppLog.debug("USER COUNTER", "Read");

        if (bleService != null && userRecordCharacteristic != null) {
            AppLog.debug("USER COUNTER", "Read UUID" + userRecordCharacteristic.getUuid());
            bleService.enqueueRead(userRecordCharacteristic);
        }
    }

    /**
     * Queues the subscription through enqueueSubscribe; setBatteryIndicate instead calls
     * setCharacteristicNotify directly on the same characteristic.
     */
    @Override
    public void setBatteryNotify(boolean enableNotify) {
        if (bleService != null && batteryCharacteristic != null) {
            AppLog.debug("BATTERY", "Battery UUID " + batteryCharacteristic.getUuid());
            bleService.enqueueSubscribe(batteryCharacteristic, enableNotify);
        }
    }

    @Override
    public void setBatteryIndicate(boolean enableNotify) {
        if (bleService != null && batteryCharacteristic != null) {
            bleService.setCharacteristicNotify(batteryCharacteristic, enableNotify);
        }
    }

    /**
     * The value is reported under "uuid" only when it is not null.
     */
    @Override
    public void readUuid() {
        if (bleService != null && uuidCharacteristic != null) {
            bleService.enqueueRead(uuidCharacteristic);
        }
    }

    /**
     * Reads 0a06; the receiver reports it under "mac_address".
     */
    @Override
    public void readMacAddress() {
        AppLog.debug("MAC ADDRESS", "UUID Read");
        if (bleService != null && macAddressCharacteristic != null) {
            AppLog.debug("MAC ADDRESS", "UUID Read " + macAddressCharacteristic.getUuid());
            bleService.enqueueRead(macAddressCharacteristic);
        }
    }


    /**
     * This read and the ones below for the standard Device Information characteristics each queue
     * a single read; the receiver reports each value under its own key, here "manufacturer_name".
     */
    @Override
    public void readManufacturerName() {
        AppLog.info(logTag, "readManufactureName ");
        if (bleService != null && manufacturerNameCharacteristic != null) {
            bleService.enqueueRead(manufacturerNameCharacteristic);
        }
    }

    @Override
    public void readModelNumber() {
        AppLog.info(logTag, "readModelNumber ");

        if (bleService != null && modelNumberCharacteristic != null) {

            bleService.enqueueRead(modelNumberCharacteristic);

        }
    }

    @Override
    public void readHardwareRevision() {
        AppLog.info(logTag, "readHardwareRevision ");

        if (bleService != null && hardwareRevisionCharacteristic != null) {
            bleService.enqueueRead(hardwareRevisionCharacteristic);
        }
    }

    @Override
    public void readFirmwareRevision() {
        AppLog.info(logTag, "readFirmwareRevision ");

        if (bleService != null && firmwareRevisionCharacteristic != null) {
            bleService.enqueueRead(firmwareRevisionCharacteristic);
        }
    }



    /**
     * Reads 2a28; the receiver reports it under the key spelled "software_revesion".
     */
    @Override
    public void readSoftwareVersion() {
        if (bleService != null && softwareVersionCharacteristic != null) {
            AppLog.debug("MAC ADDRESS", "UUID Read " + softwareVersionCharacteristic.getUuid());
            bleService.enqueueRead(softwareVersionCharacteristic);
        }

    }

    /**
     * Both ints are passed unchanged to BleCommands.buildTemperatureSetCommand and written to
     * 0a0a.
     */
    @Override
    public void writeTemperature(int mode, int isStartedByUser) {

        if (bleService != null && ptcTemperatureControlCharacteristic != null) {
            AppLog.debug("TEMPERATURE", "WRITE UUID " + ptcTemperatureControlCharacteristic.getUuid());
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildTemperatureSetCommand(mode, isStartedByUser));
        }

    }

    /**
     * Reads 0a0a, which the receiver reports as "temperature"; notifications from 0a01 arrive as
     * "ptc_temperature" instead.
     */
    @Override
    public void readTemperature() {
        if (bleService != null && ptcTemperatureControlCharacteristic != null) {
            AppLog.debug("PTC TEMPERATURE CONTROL", "READ UUID " + ptcTemperatureControlCharacteristic.getUuid());
            bleService.enqueueRead(ptcTemperatureControlCharacteristic);
        }
    }

    /**
     * The five PTC methods from here on each write a different fixed frame to 0a0b; readPtcControl
     * reads it back as "ptc_control".
     */
    @Override
    public void setPtcHot() {
        if (bleService != null && ptcControlCharacteristic != null) {
            AppLog.debug("TEMPERATURE PTC", "HOT UUID "+ ptcControlCharacteristic.getUuid());
            bleService.enqueueWrite(ptcControlCharacteristic, BleCommands.buildModeOneCommand());
        }
    }

    @Override
    public void setPtcCool() {

        if (bleService != null && ptcControlCharacteristic != null) {
            AppLog.debug("TEMPERATURE  PTC", "COOL UUID "+ ptcControlCharacteristic.getUuid());
            bleService.enqueueWrite(ptcControlCharacteristic, BleCommands.buildModeTwoCommand());
        }
    }

    @Override
    public void setPtcOff() {

        if (bleService != null && ptcControlCharacteristic != null) {
            AppLog.debug("TEMPERATURE PTC", "OFF UUID "+ ptcControlCharacteristic.getUuid());
            bleService.enqueueWrite(ptcControlCharacteristic, BleCommands.buildModeThreeCommand());
        }
    }

    /**
     * Writes the frame from BleCommands.buildStartCommand.
     */
    @Override
    public void setPtcStop() {

        if (bleService != null && ptcControlCharacteristic != null) {
            AppLog.debug("TEMPERATURE PTC", " STOP UUID "+ ptcControlCharacteristic.getUuid());
            bleService.enqueueWrite(ptcControlCharacteristic, BleCommands.buildStartCommand());
        }
    }

    @Override
    public void setPtcDeviceStop() {
        if (bleService != null && ptcControlCharacteristic != null) {
            AppLog.debug("TEMPERATURE PTC", "DEVICE STOP UUID "+ ptcControlCharacteristic.getUuid());
            bleService.enqueueWrite(ptcControlCharacteristic, BleCommands.buildHaltCommand());
        }
    }

    @Override
    public void readPtcControl() {
        if (bleService != null && ptcControlCharacteristic != null) {
            AppLog.debug("TEMPERATURE PTC", "READ UUID "+ ptcControlCharacteristic.getUuid());
            bleService.enqueueRead(ptcControlCharacteristic);
        }
    }



    /**
     * Works only when 0a01 was classified as temperatureCharacteristic, meaning productType does
     * not match the literal.
     */
    @Override
    public void setTemperatureNotify(boolean enableNotify) {
        if (bleService != null && temperatureCharacteristic != null) {
            AppLog.debug("TEMPERATURE", "NOTIFY UUID " + temperatureCharacteristic.getUuid());
            bleService.enqueueSubscribe(temperatureCharacteristic, enableNotify);
        }
    }

    /**
     * The three bytes are passed in order to BleCommands.buildTripleParamCommand and written to
     * 0a09.
     */
    @Override
    public void setLight(byte value1, byte value2, byte value3) {
        if (bleService != null && lightCharacteristic != null) {
            AppLog.debug("LIGHT", "SET UUID " + lightCharacteristic.getUuid());
            bleService.enqueueWrite(lightCharacteristic, BleCommands.buildTripleParamCommand(value1, value2, value3));
        }
    }

    @Override
    public void readLight() {
        AppLog.debug("LIGHT", "LIGHT Read");

        if (bleService != null && lightCharacteristic != null)
        {
            AppLog.debug("LIGHT", "LIGHT Read " + lightCharacteristic.getUuid());
            bleService.enqueueRead(lightCharacteristic);
        }

    }

    /**
     * The mode byte is wrapped by BleCommands.buildWrappedByteCommand and written to 0a0c;
     * readLedControl reads it back as "led_control".
     */
    @Override
    public void setLedControl(byte mode) {
        if (bleService != null && ledControlCharacteristic != null) {
            AppLog.debug(logTag, "setLedControl" + ledControlCharacteristic.getUuid());
            bleService.enqueueWrite(ledControlCharacteristic, BleCommands.buildWrappedByteCommand(mode));
        }
    }

    @Override
    public void readLedControl() {
        if (bleService != null && ledControlCharacteristic != null) {
            AppLog.debug(logTag, "readLedControl" + ledControlCharacteristic.getUuid());
            bleService.enqueueRead(ledControlCharacteristic);
        }
    }

    /**
     * Returns the result of writeCharacteristicValue directly instead of queuing through
     * enqueueWrite, and false when the service or characteristic is missing. The first log line
     * prints "null" when no serial-number characteristic was found.
     */
    @Override
    public boolean writeSerialNumber(String serialNumber) {
        AppLog.debug(logTag, "writeSerialNumberToDevice" + (serialNumberCharacteristic != null ? serialNumberCharacteristic.getUuid() : null));

        if (bleService != null && serialNumberCharacteristic != null) {
            AppLog.debug(logTag, "writeSerialNumberToDevice" + serialNumberCharacteristic.getUuid());
            return bleService.writeCharacteristicValue(serialNumberCharacteristic, BleCommands.buildSerialNumberCommand(serialNumber));
        }
        return false;
    }

    /**
     * The value comes back through the receiver as "barcode" after its last two characters are
     * dropped.
     */
    @Override
    public void readSerialNumber() {
        if (serialNumberCharacteristic != null) {
            AppLog.debug(logTag, "readSerialNumber " + serialNumberCharacteristic.getUuid());
            if (bleService != null && serialNumberCharacteristic != null) {
                AppLog.debug(logTag, "readSerialNumber " + serialNumberCharacteristic.getUuid());
                bleService.enqueueRead(serialNumberCharacteristic);
            }
        }
    }


    /**
     * Writes the start command at once and subscribes 1000 ms later from a Handler on the calling
     * thread. The delayed step checks bleService and moistureCharacteristic again when it runs.
     * Both steps need moistureCharacteristic, which exists only for the matching product type.
     */
    public void startMoistureNotify() {
        sendMoistureStart();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLog.info(logTag, "startNotifyDeviceMoistureLevel ");
                if (bleService != null &&  moistureCharacteristic != null) {
                    bleService.enqueueSubscribe(moistureCharacteristic, true);
                }
            }
        }, 1000);
    }

    /**
     * The payload is CommandEncoder.buildAckCommand.
     */
    private void sendMoistureStart() {
        AppLog.info(logTag, "sendInstructionToMoistureSensorStart ");
        if (bleService != null &&  moistureCharacteristic != null) {
            bleService.enqueueWrite(moistureCharacteristic, CommandEncoder.buildAckCommand());
        }
    }


    /**
     * Unsubscribes at once, with no delay and no command written first.
     */
    public void stopMoistureNotify() {
        AppLog.info(logTag, "stopNotifyDeviceMoistureLevel ");
        if (bleService != null &&  moistureCharacteristic != null) {
            bleService.enqueueSubscribe(moistureCharacteristic, false);
        }
    }

    /**
     * Encodes customMode with CommandEncoder and writes it to customCleanseCharacteristic, so only
     * the matching product type gets the write.
     */
    public void writeCustomMode(CustomMode customMode) {
        AppLog.info(logTag, "writeCustomMode" );

        if (bleService != null &&  customCleanseCharacteristic != null) {
            bleService.enqueueWrite(customCleanseCharacteristic, CommandEncoder.buildCustomModeCommand(customMode));
        }
    }

    /**
     * Clear, resume and read below use the same customCleanseCharacteristic and product-type rule
     * as writeCustomMode.
     */
    public void clearCustomModeData() {
        if (bleService != null &&  customCleanseCharacteristic != null) {
            bleService.enqueueWrite(customCleanseCharacteristic, CommandEncoder.buildModeClearCommand());
        }
    }

    public void resumeCustomMode() {
        if (bleService != null &&  customCleanseCharacteristic != null) {
            bleService.enqueueWrite(customCleanseCharacteristic, CommandEncoder.buildMotorResumeCommand());
        }
    }

    public void readCustomModeData() {
        AppLog.info(logTag, "readCustomMode" );

        if (bleService != null &&  customCleanseCharacteristic != null) {
            bleService.enqueueRead(customCleanseCharacteristic);
        }
    }



    /**
     * initialize runs again on every call. onDeviceReady is reported right after connect is
     * requested, before any GATT connected broadcast; with an empty address neither happens.
     */
    @Override
    public void reconnect(String deviceName) {
        if (bleService == null || !bleService.initialize()) {
            listener.onNotConnected();
        } else {
            if (!TextUtils.isEmpty(deviceAddress)) {
                bleService.connect(deviceAddress);
                listener.onDeviceReady();
            }
        }
    }

    /**
     * Unregistering first means its motor frame is queued while the service is still available;
     * disconnect then unbinds.
     */
    @Override
    public void destroy(Context context) {
        unregisterReceiver(context);
        disconnect(context);
    }

    @Override
    public BluetoothLeService getLeService() {
        return bleService;
    }

    /**
     * Null until a service with the OAD service UUID has been discovered.
     */
    @Override
    public BluetoothGattService getPrimaryService() {
        return primaryService;
    }

    /**
     * Writes BleCommands.buildEnableCommand to 0a08.
     */
    @Override
    public void changeAToB() {
        AppLog.debug(logTag, "changeA2B");

        if (bleService != null && changeABCharacteristic != null) {

            AppLog.debug(logTag, "changeA2B" + changeABCharacteristic.getUuid());
            bleService.enqueueWrite(changeABCharacteristic, BleCommands.buildEnableCommand());
        }
    }


    /**
     * Writes BleCommands.buildDisableCommand to the OAD identify characteristic, which is set only
     * when a notifiable ffc1 characteristic was found.
     */
    @Override
    public void sendIdentify() {
        AppLog.debug(logTag, "sendIdentify" + (oadIdentifyCharacteristic != null ? oadIdentifyCharacteristic.getUuid() : null));
        if (bleService != null && oadIdentifyCharacteristic != null) {
            bleService.enqueueWrite(oadIdentifyCharacteristic, BleCommands.buildDisableCommand());
        }

    }

    @Override
    public void reconnect() {
        if (bleService == null || !bleService.initialize()) {
            listener.onNotConnected();
        } else {
            if (!TextUtils.isEmpty(deviceAddress)) {
                bleService.connect(deviceAddress);
                listener.onDeviceReady();
            }
        }
    }

    @Override
    public void readDeviceName() {
        AppLog.info(logTag, "readDeviceName" );

        if (bleService != null && deviceNameCharacteristic != null) {
            bleService.enqueueRead(deviceNameCharacteristic);
        }

    }

    /**
     * Writes BleCommands.buildStatusQuery to fff1.
     */
    @Override
    public void stopMotor() {
        AppLog.info(logTag, "stopMotor");
        if (bleService != null && motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildStatusQuery());
        }
    }

    /**
     * Writes BleCommands.buildPowerOffCommand, a different frame from turnOff's three-byte frame.
     */
    @Override
    public void turnOffDevice() {
        AppLog.info(logTag, "turnOffDevice");
        if (bleService != null && motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildPowerOffCommand());
        }
    }

    /**
     * Subscribes to 2a19, the standard Battery Level characteristic, which is filed only when
     * notifiable; values arrive as "battery_percentage".
     */
    @Override
    public void startNotifyBatteryPercentage() {
        AppLog.info(logTag, "startNotifyBatteryPercentage ");

        if (bleService != null &&  batteryPercentageCharacteristic != null) {

            bleService.enqueueSubscribe(batteryPercentageCharacteristic, true);

        }
    }

    @Override
    public void stopNotifyBatteryPercentage() {
        AppLog.info(logTag, "stopNotifyBatteryPercentage ");

        if (bleService != null &&  batteryPercentageCharacteristic != null) {

            bleService.enqueueSubscribe(batteryPercentageCharacteristic, false);

        }
    }

    @Override
    public void readBatteryPercentage() {
        AppLog.info(logTag, "readBatteryPercentage ");

        if (bleService != null && batteryPercentageCharacteristic != null) {
            bleService.enqueueRead(batteryPercentageCharacteristic);
        }

    }

    @Override
    public void readSystemId() {
        AppLog.info(logTag, "readSystemId ");

        if (bleService != null && systemIdCharacteristic != null) {
            AppLog.info("readSystemId", systemIdCharacteristic.getUuid() + "");

            bleService.enqueueRead(systemIdCharacteristic);
        }
    }

    @Override
    public void readIeeeCertification() {
        AppLog.info(logTag, "readIEEERegulatoryCertificationDataList ");

        if (bleService != null && ieeeCertificationCharacteristic != null) {

            bleService.enqueueRead(ieeeCertificationCharacteristic);

        }
    }

    @Override
    public void readPnpId() {
        AppLog.info(logTag, "readPnpId ");

        if (bleService != null && pnpIdCharacteristic != null) {
            bleService.enqueueRead(pnpIdCharacteristic);
        }
    }

    /**
     * Writes a one-byte command to otaEnableCharacteristic when that reference is set.
     */
    @Override
    public void enableOta() {
        AppLog.info(logTag, "writeOTAEnable ");

        if (bleService != null &&  otaEnableCharacteristic != null) {
            bleService.enqueueWrite(otaEnableCharacteristic, BleCommands.buildCommandOneByte());
        }
    }

    /**
     * startMotor and startMotor2 write the same BleCommands.buildPrefixedCommand frame to fff1.
     */
    @Override
    public void startMotor(byte speed) {
        AppLog.info(logTag, "startMotor speed " + (int)speed);

        if (bleService != null &&  motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildPrefixedCommand(speed));
        }
    }

    /**
     * The speed setters from here on differ only in the BleCommands builder they use; all of them
     * write to fff1.
     */
    @Override
    public void setDefaultCustomModeSpeed(byte speed) {
        AppLog.info(logTag, "writeDefaultCustomModeSpeed speed " + (int)speed);

        if (bleService != null &&  motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildStatusCommand(speed));
        }
    }

    public void startMotor2(byte speed) {
        AppLog.info(logTag, "startMotor speed " + (int)speed);

        if (bleService != null &&  motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildPrefixedCommand(speed));
        }
    }

    public void setCustomModeSpeed(byte speed) {
        AppLog.info(logTag, "writeDefaultCustomModeSpeed speed " + (int)speed);

        if (bleService != null &&  motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildStatusAltCommand(speed));
        }
    }

    public void setCustomModeSpeed2(byte speed) {
        AppLog.info(logTag, "writeDefaultCustomModeSpeed speed " + (int)speed);

        if (bleService != null &&  motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildModeCommand(speed));
        }
    }

    @Override
    public void setDefaultAntiAgeModeSpeed(byte speed) {
        AppLog.info(logTag, "writeDefaultAntiAgeModeSpeed speed " + (int)speed);

        if (bleService != null &&  motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildLevelCommand(speed));
        }
    }


    /**
     * The four mode starts below write fixed frames to 0a0a, the same characteristic that
     * writeTemperature and stopMode use.
     */
    @Override
    public void startModeDefaultClean() {
        AppLog.info(logTag, "startModeDefaultClean ");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildOnCommand());
        }
    }

    @Override
    public void startModeCustomClean() {
        AppLog.info(logTag, "startModeCustomClean ");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildTwoCommand());
        }
    }

    @Override
    public void startModeDefaultAntiAging() {
        AppLog.info(logTag, "startModeDefaultAntiAging ");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildThreeCommand());
        }
    }

    @Override
    public void startModeCustomAntiAging() {
        AppLog.info(logTag, "startModeCustomAntiAging ");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildFourCommand());
        }
    }

    public void startLuna3PlusCustomAntiAging() {
        AppLog.info(logTag, "startLuna3PlusModeCustomAntiAging ");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildZeroPaddedFourCommand());
        }
    }

    public void stopLuna3PlusCustomAntiAging() {
        AppLog.info(logTag, "stopLuna3PlusModeCustomAntiAging ");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildEmptyCommand());
        }
    }

    @Override
    public void stopMode() {
        AppLog.info(logTag, "stopMode ");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueWrite(ptcTemperatureControlCharacteristic, BleCommands.buildZeroCommand());
        }
    }

    /**
     * Reads the same characteristic as readTemperature, so the value comes back under
     * "temperature".
     */
    @Override
    public void readMode() {
        AppLog.info(logTag, "readMode");

        if (bleService != null &&  ptcTemperatureControlCharacteristic != null) {
            bleService.enqueueRead(ptcTemperatureControlCharacteristic);
        }
    }



    /**
     * Reads, or subscribes to, speedLevelCharacteristic when that reference is set.
     */
    @Override
    public void readSpeedLevel() {
        AppLog.info(logTag, "readSpeedLevel");
        if (bleService != null &&  speedLevelCharacteristic != null) {
            bleService.enqueueRead(speedLevelCharacteristic);
        }
    }

    @Override
    public void startNotifySpeedLevel() {
        AppLog.info(logTag, "startNotifySpeedLevel ");

        if (bleService != null &&  speedLevelCharacteristic != null) {
            bleService.enqueueSubscribe(speedLevelCharacteristic, true);
        }
    }

    @Override
    public void stopNotifySpeedLevel() {
        AppLog.info(logTag, "stopNotifySpeedLevel ");

        if (bleService != null &&  speedLevelCharacteristic != null) {
            bleService.enqueueSubscribe(speedLevelCharacteristic, false);
        }
    }

    /**
     * Encodes DeviceSettings with BleCommands.buildDeviceSettingsCommand; the overload below sends
     * a raw integer list through buildRawDataCommand instead.
     */
    @Override
    public void writeCustomAntiAgingMode(DeviceSettings deviceSettings) {
        AppLog.info(logTag, "writeCustomAntiAgingMode ");
        if (bleService != null &&  customAntiAgingCharacteristic != null) {
            bleService.enqueueWrite(customAntiAgingCharacteristic, BleCommands.buildDeviceSettingsCommand(deviceSettings));
        }

    }

    public void writeCustomAntiAgingMode(List<Integer> params) {
        AppLog.info(logTag, "writeCustomAntiAgingMode ");
        if (bleService != null &&  customAntiAgingCharacteristic != null) {
            bleService.enqueueWrite(customAntiAgingCharacteristic, BleCommands.buildRawDataCommand(params));
        }

    }

    /**
     * Writes BleCommands.buildAbortCommand to the custom anti-aging characteristic; factoryReset
     * runs this 200 ms after clearing the cleanse mode.
     */
    @Override
    public void clearCustomAntiAgingMode() {
        AppLog.info(logTag, "writeCustomAntiAgingModeClear ");
        if (bleService != null &&  customAntiAgingCharacteristic != null) {
            bleService.enqueueWrite(customAntiAgingCharacteristic, BleCommands.buildAbortCommand());
        }

    }

    @Override
    public void startCustomAntiAgingMode() {
        AppLog.info(logTag, "startCustomAntiAgingMode ");
        if (bleService != null &&  customAntiAgingCharacteristic != null) {
            bleService.enqueueWrite(customAntiAgingCharacteristic, BleCommands.buildRequestCommand());
        }

    }

    @Override
    public void readCustomAntiAgingMode() {
        AppLog.info(logTag, "readCustomAntiAgingMode ");

        if (bleService != null &&  customAntiAgingCharacteristic != null) {
            bleService.enqueueRead(customAntiAgingCharacteristic);
        }

    }

    /**
     * Reads 0a0d; the value comes back under "wake_up".
     */
    @Override
    public void readWakeUp() {
        AppLog.info(logTag, "readWakeUp ");

        if (bleService != null && wakeUpCharacteristic != null) {
            bleService.enqueueRead(wakeUpCharacteristic);
        }
    }


    /**
     * Queues the write; enableWakeUpChecked writes the same frame directly and returns the write
     * result.
     */
    @Override
    public void enableWakeUp(boolean enableWakeUp) {

        AppLog.info(logTag, "enableWakeUp " + enableWakeUp);

        if (bleService != null && wakeUpCharacteristic != null) {
            bleService.enqueueWrite(wakeUpCharacteristic, BleCommands.buildWakeUpCommand(enableWakeUp));
        }
    }

    @Override
    public boolean enableWakeUpChecked(boolean enableWakeUp) {
        AppLog.info(logTag, "enableWakeUp " + enableWakeUp);

        if (bleService != null && wakeUpCharacteristic != null) {
           return bleService.writeCharacteristicValue(wakeUpCharacteristic, BleCommands.buildWakeUpCommand(enableWakeUp));
        }
        return false;

    }

    /**
     * The payload is built twice: once only for a debug log, where new String decodes the bytes in
     * the platform default charset, and once for the write to 0a0e.
     */
    @Override
    public void activateDevice(String chipId) {
        AppLog.info(logTag, "activateDeviceWithSerialNumber " + chipId);

        if (bleService != null && activateCharacteristic != null) {
            byte[] d =BleCommands.buildDeactivateNoFlag(chipId);
            Log.d("test", new String(d));
            bleService.enqueueWrite(activateCharacteristic, BleCommands.buildDeactivateNoFlag(chipId));
        }

    }

    public void activateDevice(String chipId, boolean flag) {
        AppLog.info(logTag, "activateDeviceWithSerialNumber " + chipId);

        if (bleService != null && activateCharacteristic != null) {
            byte[] d =BleCommands.buildDeactivateCommand(chipId, flag);
            Log.d("test", new String(d));
            bleService.enqueueWrite(activateCharacteristic, BleCommands.buildDeactivateNoFlag(chipId));
        }

    }

    /**
     * Returns writeCharacteristicValue's result directly, or false when the service or
     * characteristic is missing.
     */
    @Override
    public boolean activateDeviceChecked(String serialNumber) {

        AppLog.info(logTag, "activateDeviceWithSerialNumber " + serialNumber);

        if (bleService != null && activateCharacteristic != null) {
            byte[] d =BleCommands.buildDeactivateNoFlag(serialNumber);
            Log.d("test", new String(d));
            return bleService.writeCharacteristicValue(activateCharacteristic, BleCommands.buildDeactivateNoFlag(serialNumber));
        }
        return false;
    }

    /**
     * Writes BleCommands.buildChipIdCommand, not the payload used by activateDevice.
     */
    @Override
    public void activateDeviceCommand(String chipId) {
        AppLog.info(logTag, "activateDeviceWithSerialNumber " + chipId);
        if (bleService != null && activateCharacteristic != null) {
            bleService.enqueueWrite(activateCharacteristic, BleCommands.buildChipIdCommand(chipId));
        }
    }

    /**
     * Reads 0a0e; the value comes back under "activate".
     */
    @Override
    public void readActivateState() {
        AppLog.info(logTag, "readActivateDeviceState");

        if (bleService != null && activateCharacteristic != null) {
            bleService.enqueueRead(activateCharacteristic);
        }
    }


    /**
     * Writes BleCommands.buildChipIdPayload to 0a0f; the serial-number variant below uses
     * buildSerialDeactivate.
     */
    @Override
    public void deactivateDevice(String chipId) {
        AppLog.info(logTag, "deactivateDeviceWithChipId " + chipId);

        if (bleService != null && deactivateCharacteristic != null) {
            bleService.enqueueWrite(deactivateCharacteristic, BleCommands.buildChipIdPayload(chipId));
        }
    }

    @Override
    public void deactivateDeviceWithSerial(String serialNumber) {
        AppLog.info(logTag, "deactivateDeviceWithSerialNumber " + serialNumber);

        if (bleService != null && deactivateCharacteristic != null) {
            byte[] d =BleCommands.buildSerialDeactivate(serialNumber);
            Log.d("test", new String(d));
            bleService.enqueueWrite(deactivateCharacteristic, BleCommands.buildSerialDeactivate(serialNumber));
        }
    }

    @Override
    public void readDeactivateState() {
        AppLog.info(logTag, "readDeactivateDeviceState");
        if (bleService != null && deactivateCharacteristic != null) {
            bleService.enqueueRead(deactivateCharacteristic);
        }
    }

    /**
     * Schedules five steps 200 ms apart on the calling thread's Looper: cleanse clear at once,
     * anti-aging clear at 200 ms, custom-mode speed 0x0f (15) at 400 ms, anti-age speed 0x0c (12)
     * at 600 ms and the user-record reset at 800 ms. Each step checks its own characteristic when
     * it runs, so a missing one is skipped without delaying the others.
     */
    @Override
    public void factoryReset() {
        AppLog.info(logTag, "setDeviceToFactorySettings ");

        clearCustomCleanseMode();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearCustomAntiAgingMode();
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDefaultCustomModeSpeed((byte)0xf);
            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDefaultAntiAgeModeSpeed((byte)0xc);
            }
        }, 600);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetUserRecord();
            }
        }, 800);

    }

    /**
     * ShortDeviceConfig is encoded by BleCommands.buildLevelsCommand and written to
     * customCleanseCharacteristic.
     */
    @Override
    public void writeCustomCleanseMode(ShortDeviceConfig shortDeviceSetting) {
        AppLog.info(logTag, "writeCustomCleanseMode");

        if (bleService != null && customCleanseCharacteristic != null) {

            bleService.enqueueWrite(customCleanseCharacteristic, BleCommands.buildLevelsCommand(shortDeviceSetting));
        }
    }

    @Override
    public void clearCustomCleanseMode() {
        AppLog.info(logTag, "writeCustomCleanseModeClear");

        if (bleService != null && customCleanseCharacteristic != null) {
            bleService.enqueueWrite(customCleanseCharacteristic, BleCommands.buildCancelCommand());
        }
    }

    @Override
    public void startCustomCleanseMode() {
        AppLog.info(logTag, "startCustomCleanseMode");
        if (bleService != null && customCleanseCharacteristic != null) {
            bleService.enqueueWrite(customCleanseCharacteristic, BleCommands.buildQueryCommand());
        }
    }

    @Override
    public void readCustomCleanseMode() {
        AppLog.info(logTag, "readCustomCleanseMode");
        if (bleService != null && customCleanseCharacteristic != null) {
            bleService.enqueueRead(customCleanseCharacteristic);
        }
    }

    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {

        return bleService.writeCharacteristicReplacing(characteristic);
    }

    /**
     * Reflects the last connected or disconnected broadcast, not whether services have been
     * discovered.
     */
    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Builds the frame with BleCommands.buildThreeByteCommand(1, param1, param2); turnOff, for
     * example, passes (1, 255, 0).
     */
    private void sendMotorCommand(int param1, int param2) {
        AppLog.debug("Picobong", "send Data " + param1 + " " + param2);

        if (bleService != null && motorCharacteristic != null) {
            bleService.enqueueWrite(motorCharacteristic, BleCommands.buildThreeByteCommand(1, param1, param2));
        }
    }

    /**
     * These actions must match the strings compared in gattReceiver; a new case there needs its
     * action added here too.
     */
    private static IntentFilter createIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.dorrefen.app.lifestyle.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }




    /**
     * For each service: record whether it is the OAD service, put each of its characteristics into
     * the short-UUID map, then classify them into typed fields. An empty or null list changes
     * nothing.
     */
    private void registerServices(List<BluetoothGattService> supportedGattServices) {
        if (supportedGattServices != null && !supportedGattServices.isEmpty()) {
            for (BluetoothGattService service : supportedGattServices) {
                if (service.getUuid().toString().equalsIgnoreCase("f000ffc0-0451-4000-b000-000000000000")) {
                    primaryService = service;
                    serviceReady = true;
                    listener.onPrimaryServiceFound();
                } else {
                    serviceReady = false;
                }
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    // Characters 4 to 8 of the UUID string: "0000fff1-0000-..." gives "fff1" and
                    // "f000ffc1-0451-..." gives "ffc1". A later characteristic with the same four
                    // characters replaces the earlier one, because put overwrites.
                    String shortUuid = characteristic.getUuid().toString().substring(4, 8);
                    characteristicsByUuid.put(shortUuid.toLowerCase(), characteristic);
                    AppLog.log("characteristic.getUuid():" + characteristic.getUuid() + "");
                }
                classifyCharacteristics(service.getCharacteristics());
            }
        }
    }

    /**
     * Runs three independent checks per characteristic, for readable, writable and notifiable, so
     * a characteristic with several properties can fill fields in more than one block. Each match
     * except readable 0a00 notifies the listener straight away.
     */
    private void classifyCharacteristics(List<BluetoothGattCharacteristic> characteristics) {

        if (characteristics != null && !characteristics.isEmpty()) {
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (isReadable(characteristic)) {
                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a07-0000-1000-8000-00805f9b34fb")) {
                        uuidCharacteristic = characteristic;
                        AppLog.debug(logTag, "mUUIDCharacteristics " + uuidCharacteristic.getUuid());
                        listener.onUuidFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("0000fff3-0000-1000-8000-00805f9b34fb")) {
                        modeCharacteristic = characteristic;
                        AppLog.debug(logTag, "mModeCharacteristics " + modeCharacteristic.getUuid());
                        listener.onModeFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a06-0000-1000-8000-00805f9b34fb")) {
                        macAddressCharacteristic = characteristic;
                        AppLog.debug(logTag, "mMacAddressCharacteristics " + macAddressCharacteristic.getUuid());
                        listener.onMacFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a28-0000-1000-8000-00805f9b34fb")) {
                        softwareVersionCharacteristic = characteristic;
                        AppLog.debug(logTag, "mSoftVersionCharacteristics " + softwareVersionCharacteristic.getUuid());
                        listener.onSoftwareVersionFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a29-0000-1000-8000-00805f9b34fb")) {
                        manufacturerNameCharacteristic = characteristic;
                        AppLog.info(logTag, "mManufacturerNameCharacteristics " + manufacturerNameCharacteristic.getUuid());
                        listener.onManufacturerFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a24-0000-1000-8000-00805f9b34fb")) {
                        modelNumberCharacteristic = characteristic;
                        AppLog.info(logTag, "mModelNumberCharacteristics " + modelNumberCharacteristic.getUuid());
                        listener.onModelFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a27-0000-1000-8000-00805f9b34fb")) {
                        hardwareRevisionCharacteristic = characteristic;
                        AppLog.info(logTag, "mHardwareRevisionCharacteristics " + hardwareRevisionCharacteristic.getUuid());
                        listener.onHardwareFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a26-0000-1000-8000-00805f9b34fb")) {
                        firmwareRevisionCharacteristic = characteristic;
                        AppLog.info(logTag, "mFirmwareRevisionCharacteristics " + firmwareRevisionCharacteristic.getUuid());
                        listener.onFirmwareFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a23-0000-1000-8000-00805f9b34fb")) {
                        systemIdCharacteristic = characteristic;
                        AppLog.info(logTag, "mSystemIdCharacteristics " + systemIdCharacteristic.getUuid());
                        listener.onSystemIdFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a2a-0000-1000-8000-00805f9b34fb")) {
                        ieeeCertificationCharacteristic = characteristic;
                        AppLog.info(logTag, "mIEEERCDLCharacteristics " + ieeeCertificationCharacteristic.getUuid());
                        listener.onIeeeFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a50-0000-1000-8000-00805f9b34fb")) {
                        pnpIdCharacteristic = characteristic;
                        AppLog.info(logTag, "mPnpIdCharacteristics " + pnpIdCharacteristic.getUuid());
                        listener.onPnpFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a00-0000-1000-8000-00805f9b34fb")) {
                        deviceNameCharacteristic = characteristic;
                        AppLog.info(logTag, "mDeviceNameCharacteristics " + deviceNameCharacteristic.getUuid());
                        listener.onDeviceNameFound();
                    }

                    // Unlike the other matches, this one makes no listener call.
                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a00-0000-1000-8000-00805f9b34fb")) {
                        customAntiAgingCharacteristic = characteristic;
                        AppLog.info(logTag, "mModeCustomAntiAgingCharacteristics " + customAntiAgingCharacteristic.getUuid());

                    }
                }

                // The writable block accepts either write property, with or without response.
                if (isWritable(characteristic)) {
                    if (characteristic.getUuid().toString().equalsIgnoreCase("0000fff1-0000-1000-8000-00805f9b34fb")) {
                        motorCharacteristic = characteristic;
                        AppLog.debug(logTag, "mMotorCharacteristics " + motorCharacteristic.getUuid());
                        listener.onMotorFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a05-0000-1000-8000-00805f9b34fb")) {
                        serialNumberCharacteristic = characteristic;
                        AppLog.debug(logTag, "mSerialNumberCharacteristics " + serialNumberCharacteristic.getUuid());
                        listener.onSerialNumberFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a09-0000-1000-8000-00805f9b34fb")) {
                        lightCharacteristic = characteristic;
                        AppLog.debug(logTag, "mLedPowerCharacteristics " + lightCharacteristic.getUuid());
                        listener.onLightFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a04-0000-1000-8000-00805f9b34fb")) {
                        userRecordCharacteristic = characteristic;
                        AppLog.debug(logTag, "mUserRecordCharacteristics " + userRecordCharacteristic.getUuid());
                        listener.onUserRecordFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0a-0000-1000-8000-00805f9b34fb")) {
                        ptcTemperatureControlCharacteristic = characteristic;
                        AppLog.debug(logTag, "mPTCTemperatureControlCharacteristics " + ptcTemperatureControlCharacteristic.getUuid());
                        listener.onPtcTemperatureFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0b-0000-1000-8000-00805f9b34fb")) {
                        ptcControlCharacteristic = characteristic;
                        AppLog.debug(logTag, "mPTCControlCharacteristics " + ptcControlCharacteristic.getUuid());
                        listener.onPtcControlFound();
                    }

                    // Splits fff2 by productType; the same onCustomModeFound(1) call follows
                    // either branch.
                    if (characteristic.getUuid().toString().equalsIgnoreCase("0000fff2-0000-1000-8000-00805f9b34fb")) {
                        if ("FOFO".equalsIgnoreCase(productType)) {
                            customCleanseCharacteristic = characteristic;
                        } else {
                            customMode1Characteristic = characteristic;
                        }
                        listener.onCustomModeFound(1);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000b00-0000-1000-8000-00805f9b34fb")) {
                        customMode2Characteristic = characteristic;
                        AppLog.debug(logTag, "mCustomMode2Characteristics " + customMode2Characteristic.getUuid());
                        listener.onCustomModeFound(2);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000b01-0000-1000-8000-00805f9b34fb")) {
                        customMode3Characteristic = characteristic;
                        AppLog.debug(logTag, "mCustomMode3Characteristics " + customMode3Characteristic.getUuid());
                        listener.onCustomModeFound(3);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000b02-0000-1000-8000-00805f9b34fb")) {
                        customMode4Characteristic = characteristic;
                        AppLog.debug(logTag, "mCustomMode4Characteristics " + customMode4Characteristic.getUuid());
                        listener.onCustomModeFound(4);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000b03-0000-1000-8000-00805f9b34fb")) {
                        customMode5Characteristic = characteristic;
                        AppLog.debug(logTag, "mCustomMode5Characteristics " + customMode5Characteristic.getUuid());
                        listener.onCustomModeFound(5);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000b04-0000-1000-8000-00805f9b34fb")) {
                        customMode6Characteristic = characteristic;
                        AppLog.debug(logTag, "mCustomMode6Characteristics " + customMode6Characteristic.getUuid());
                        listener.onCustomModeFound(6);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000b05-0000-1000-8000-00805f9b34fb")) {
                        customMode7Characteristic = characteristic;
                        AppLog.debug(logTag, "mCustomMode7Characteristics " + customMode7Characteristic.getUuid());
                        listener.onCustomModeFound(7);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000b06-0000-1000-8000-00805f9b34fb")) {
                        customMode8Characteristic = characteristic;
                        AppLog.debug(logTag, "mCustomMode8Characteristics " + customMode8Characteristic.getUuid());
                        listener.onCustomModeFound(8);
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0c-0000-1000-8000-00805f9b34fb")) {
                        ledControlCharacteristic = characteristic;
                        AppLog.debug(logTag, "mLEDControlCharacteristics " + ledControlCharacteristic.getUuid());
                        listener.onLedControlFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a08-0000-1000-8000-00805f9b34fb")) {
                        changeABCharacteristic = characteristic;
                        AppLog.debug(logTag, "mChangeABCharacteristics " + changeABCharacteristic.getUuid());
                        listener.onChangeAbFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0f-0000-1000-8000-00805f9b34fb")) {
                        deactivateCharacteristic = characteristic;
                        AppLog.info(logTag, "mDeactivateDeviceCharacteristics " + deactivateCharacteristic.getUuid());
                        listener.onDeactivateFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0e-0000-1000-8000-00805f9b34fb")) {
                        activateCharacteristic = characteristic;
                        AppLog.info(logTag, "mActivateDeviceCharacteristics " + activateCharacteristic.getUuid());
                        listener.onActivateFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a0d-0000-1000-8000-00805f9b34fb")) {
                        wakeUpCharacteristic = characteristic;
                        AppLog.info(logTag, "mWakeUpCharacteristics " + wakeUpCharacteristic.getUuid());
                        listener.onWakeUpFound();
                    }
                }

                AppLog.debug(logTag, "------ ------ queryGattCharacteristics ------ ------");
                // Only the NOTIFY property counts here; an indicate-only characteristic is never
                // filed by this block.
                if (isNotifiable(characteristic)) {
                    AppLog.debug("UFODeviceImpl11", characteristic.getUuid().toString()
                            + "isCharacterisiticNotifiable");
                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a00-0000-1000-8000-00805f9b34fb")) {
                        batteryCharacteristic = characteristic;
                        AppLog.debug(logTag, "mBatteryCharacteristics " + batteryCharacteristic.getUuid());
                        listener.onBatteryFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00002a19-0000-1000-8000-00805f9b34fb")) {
                        batteryPercentageCharacteristic = characteristic;
                        AppLog.info(logTag, "mBatteryPercentageCharacteristics " + batteryPercentageCharacteristic.getUuid());
                        listener.onBatteryPercentageFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("00000a01-0000-1000-8000-00805f9b34fb")) {
                        if ("FOFO".equalsIgnoreCase(productType)) {
                            moistureCharacteristic = characteristic;
                        } else {
                            temperatureCharacteristic = characteristic;
                        }
                        // onMoistureFound fires for both branches, including the temperature case.
                        listener.onMoistureFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("f000ffc1-0451-4000-b000-000000000000")) {

                        oadIdentifyCharacteristic = characteristic;
                        // OAD mode is flagged on both classes only when ffc1 has the NOTIFY
                        // property.
                        isOadMode = UFODeviceImpl.isOADmodel = true;
                        AppLog.debug(logTag, "mOadIdentifyCharacteristics " + oadIdentifyCharacteristic.getUuid());
                        listener.onOadIdentifyFound();
                    }

                    if (characteristic.getUuid().toString().equalsIgnoreCase("f000ffc2-0451-4000-b000-000000000000")) {
                        oadBlockCharacteristic = characteristic;
                        AppLog.debug(logTag, "mOadIdentifyCharacteristics " + oadBlockCharacteristic.getUuid());
                        listener.onOadBlockFound();

                    }
                }
            }
        }
    }

    /**
     * Bitmask tests on the property field: with Android's constants READ 0x02, WRITE_NO_RESPONSE
     * 0x04, WRITE 0x08 and NOTIFY 0x10, properties 0x0A count as readable and writable but not
     * notifiable.
     */
    private boolean isReadable(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0;
    }

    private boolean isWritable(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0;
    }

    private boolean isNotifiable(BluetoothGattCharacteristic characteristic) {
        return (characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY)) != 0;
    }

    /**
     * Not a pure query: it calls refreshGattCache every time and returns that call's result, or
     * false with no service.
     */
    public boolean isServiceReady() {
        return bleService != null && bleService.refreshGattCache();
    }

    /**
     * Writes the level as a single byte to 0a09, not to fff1; values narrow, so 256 becomes 0 and
     * 255 goes out as 0xFF.
     */
    public void setMotorSpeed(int level) {
        AppLog.info(logTag, "startMotor speed " + level);

        if (bleService != null &&  lightCharacteristic != null) {
            bleService.enqueueWrite(lightCharacteristic, new byte[]{(byte)level});
        }
    }

    public void setMotorEnabled(boolean value) {
        if (bleService == null || lightCharacteristic == null) return;
        bleService.enqueueWrite(motorCharacteristic, BleCommands.buildModeFlagCommand(value));
    }

    /**
     * The short-UUID key is matched case-insensitively, and setCharacteristicNotify is called
     * directly instead of being queued.
     */
    public void setNotify(String uuid, boolean enabled) {
        BluetoothGattCharacteristic characteristic = characteristicsByUuid.get(uuid.toLowerCase());
        if (bleService != null && characteristic != null) {
            bleService.setCharacteristicNotify(characteristic, enabled);
        }
    }

    @Override
    public void onIdle() {
    }

    /**
     * Two-byte frame {0x01, 0xff} on fff1.
     */
    public void sendMotorCheck() {
        if (bleService != null && motorCharacteristic != null) {
            byte byteArrray[] = {(byte) 0x01, (byte) 0xff};
            AppLog.log("writeDeviceData:" + motorCharacteristic + "---" + Arrays.toString(byteArrray));
            bleService.enqueueWrite(motorCharacteristic, byteArrray);
        }
    }

    /**
     * 设置电机速度
     */
    public void setMotorLevel(int level) {
        // Frame {0x01, 0x00, level}; level narrows to a byte, so 200 logs as -56 and goes out as
        // 0xC8. The log line prints a fixed UUID string, while the other setters print the
        // characteristic object.
        if (bleService != null && motorCharacteristic != null) {
            byte byteArrray[] = {(byte) 0x01, (byte) 0x00, (byte) level};
            AppLog.log("writeDeviceData:0000fff1-0000-1000-8000-00805f9b34fb---" + Arrays.toString(byteArrray));
            bleService.enqueueWrite(motorCharacteristic, byteArrray);
        }
    }

    /**
     * Second byte 0x02 is the only difference from setMotorLevel (0x00) and saveMotorSetting
     * (0x01).
     */
    public void setMotorValue(int level) {
        if (bleService != null && motorCharacteristic != null) {
            byte byteArrray[] = {(byte) 0x01, (byte) 0x02, (byte) level};
            AppLog.log("writeDeviceData:" + motorCharacteristic + "---" + Arrays.toString(byteArrray));
            bleService.enqueueWrite(motorCharacteristic, byteArrray);
        }
    }

    /**
     * 设置马达级别
     */
    public void setVibrationGear(int value) {
        // Sends the same {0x01, 0x00, value} frame as setMotorLevel.
        if (bleService != null && motorCharacteristic != null) {
            AppLog.log("setDeviceVibrationGear:" + value);

            byte byteArrray[] = {(byte) 0x01, (byte) 0x00, (byte) value};

            AppLog.log("writeDeviceData:" + motorCharacteristic + "---" + Arrays.toString(byteArrray));
            bleService.enqueueWrite(motorCharacteristic, byteArrray);
        }
    }


    /**
     * 保存马达速度
     */
    public void saveMotorSetting(int value) {
        // Frame {0x01, 0x01, value}, the same layout as setMotorLevel with 0x01 as the second
        // byte.
        if (bleService != null && motorCharacteristic != null) {
            byte byteArrray[] = {(byte) 0x01, (byte) 0x01, (byte) value};
            AppLog.log("writeDeviceData:fff1-save" + motorCharacteristic + "---" + Arrays.toString(byteArrray));

            bleService.enqueueWrite(motorCharacteristic, byteArrray);
        }
    }

    private void sendIdleCommand() {

        // Two-byte frame {0x01, 0xfb} on fff2; it needs fff2 to have been classified as
        // customMode1.
        if (bleService != null && customMode1Characteristic != null) {

            byte byteArrray[] = {(byte) 0x01, (byte) 0xfb};
            AppLog.log("writeDeviceData:fff2-" + customMode1Characteristic + "---" + Arrays.toString(byteArrray));

            bleService.enqueueWrite(customMode1Characteristic, byteArrray);
        }
    }

    public void resetCustomModeData() {

        if (bleService != null && customMode1Characteristic != null) {

            // A single 0xff byte, sent only when fff2 was classified as customMode1.
            byte byteArrray[] = {(byte) 0xff};
            AppLog.log("writeDeviceData:fff2-" + "0000fff2-0000-1000-8000-00805f9b34fb" + "---" + Arrays.toString(byteArrray));
            bleService.enqueueWrite(customMode1Characteristic, byteArrray);
        }
    }

    /**
     * 设置自定义模式数据
     */
    public void setCustomModeValues(int[] levels) {

        if (bleService != null && customMode1Characteristic != null) {

            // Nine bytes: a 0x02 header, then each of levels[0] to levels[3] followed by 0x0f,
            // e.g. {1, 2, 3, 4} gives [2, 1, 15, 2, 15, 3, 15, 4, 15]. Fewer than four entries
            // throws ArrayIndexOutOfBoundsException; entries after the fourth are ignored.
            byte byteArrray[] = {(byte) 0x02, (byte) levels[0], (byte) 0x0f, (byte) levels[1], (byte) 0x0f, (byte) levels[2], (byte) 0x0f, (byte) levels[3], (byte) 0x0f};
            AppLog.log("writeDeviceData:fff2-" + customMode1Characteristic + "---" + Arrays.toString(byteArrray));

            bleService.enqueueWrite(customMode1Characteristic, byteArrray);
        }
    }

}
