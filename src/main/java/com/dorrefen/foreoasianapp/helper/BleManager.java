/*
 * Coordinates Bluetooth LE work for the app from one lazily created instance. It scans and
 * connects through the bleforeo library, reacts to connect and disconnect events, and sends every
 * GATT read and write through one FIFO queue. enqueueRead and enqueueWrite add items, and
 * processQueue hands the head item to the job manager as a MyReadJob or MyWriteJob. The wrapped
 * callback of each item calls processQueue again, so the next item is normally taken only after
 * the current one reports back. After a connect, handleDeviceReady reads the serial number and
 * then the chip ID into the user's stored device info. The current device, the queue and the busy
 * flag are shared with no locking other than getInstance.
 */
package com.dorrefen.foreoasianapp.helper;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.text.TextUtils;

import com.dorrefen.bleforeo.callback.BleConnectListener;
import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleWriteCallback;
import com.dorrefen.bleforeo.callback.MtuCallback;
import app.ble.command.GattDeviceManager;
import ble.listener.BleConnectionDispatcher;
import com.dorrefen.bleforeo.scan.BleScanRule;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.bleforeo.utils.SerialNumberUtil;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.BleDeviceInfoBean;
import com.dorrefen.foreoasianapp.bean.MyReadJob;
import com.dorrefen.foreoasianapp.bean.MyTxQueueItem;
import com.dorrefen.foreoasianapp.bean.MyWriteJob;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.clj.fastble.data.ProductDeviceListBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

public class BleManager {

    private static BleManager instance;

    /**
     * This field is never assigned in this class, so every job gets priority 0.
     */
    private int jobPriority;

    public BleDevice currentDevice;
    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance, so that thread
     * must have one. The handler is passed to every read and write job.
     */
    private Handler handler = new Handler();

    /**
     * removeDevice matches entries through BleDevice's equals.
     */
    List<BleDevice> devices = new ArrayList<BleDevice>();

    private static String TAG = "b";

    /**
     * The queue holds pending items in arrival order. txBusy is true from a dequeue until
     * processQueue finds the queue empty. lastTxTime marks the last dequeue and drives the
     * five-second watchdog.
     */
    private Queue<MyTxQueueItem> txQueue;
    private long lastTxTime;
    private boolean txBusy;
    private JobManager jobManager;

    private BleManager(){
        txQueue = new LinkedList<>();
        txBusy = false;
        // DorrefenApp must be set up before the first getInstance(). If the job manager is null,
        // dequeued items are never run and no callback fires.
        jobManager = DorrefenApp.getInstance().getJobManager();
    }

    public static synchronized BleManager getInstance() {
        if(instance == null){
            instance = new BleManager();
        }
        return instance;
    }

    public GattDeviceManager createState(){
        return new GattDeviceManager();
    }

    public List<BleDevice> getDevices() {
        return devices;
    }

    public void addDevice(BleDevice config) {
        devices.add(config);
    }

    public void removeDevice(BleDevice device) {
        devices.remove(device);
    }

    public void clearDevices() {
        devices.clear();
    }

    public void setCurrentDevice(BleDevice device){
        currentDevice = device;
    }

    /**
     * A missing device yields a fresh empty BleDevice that is not stored, so callers never get
     * null but currentDevice itself stays null.
     */
    public BleDevice getCurrentDevice() {
        return currentDevice == null ? new BleDevice() : currentDevice;
    }

    /**
     * Sends the model's command with delay 0 and ignores both results.
     */
    public void sendEmptyCommand(){
        sendByModel(0, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        });
    }

    public void sendCommand(int isPause, BleWriteCallback mBleWriteCallback) {
        sendByModel(isPause, mBleWriteCallback);
    }

    /**
     * The command depends on the device name, and names other than the three listed send nothing.
     * isPause goes through unchanged as the delayMillis of enqueueWrite. LUNA MINI3 and LUNA 3 get
     * the same two bytes on the same characteristic, while LUNA3 PLUS gets three zero bytes on
     * another one.
     */
    private void sendByModel(int isPause, BleWriteCallback mBleWriteCallback) {
        if (currentDevice == null)
            return;
        if ("LUNA3 PLUS".equals(currentDevice.getName())) {
            byte[] command = {(byte) 0x00, (byte) 0x00, (byte) 0x00 };
            BleManager.getInstance().enqueueWrite(currentDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", command, mBleWriteCallback,isPause);
        } else if ("LUNA MINI3".equals(currentDevice.getName())) {
            byte[] command = {(byte) 0x1, (byte) 0xFF };
            BleManager.getInstance().enqueueWrite(currentDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", command, mBleWriteCallback,isPause);
        } else if ("LUNA 3".equals(currentDevice.getName())) {
            byte[] command = {(byte) 0x1, (byte) 0xFF };
            BleManager.getInstance().enqueueWrite(currentDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", command, mBleWriteCallback,isPause);
        }
    }

    /**
     * This has the same effect as setCurrentDevice.
     */
    public void setCurrentDeviceFromSelection(BleDevice bleDevice) {
        currentDevice = bleDevice;
    }

    /**
     * currentDevice must be set, because its name and MAC filter the scan. No service filter is
     * used, and the scan gives up after 120000 ms, which is two minutes.
     */
    public void reconnect(){
        LogUtils2.log("single重新连接逻辑");
        connect(new BleScanRule.Builder()
                .setServiceUuids((UUID[]) null)
                .setDeviceName(true, currentDevice.getName()) //指定设备名
                .setDeviceMac(currentDevice.getMac()) //指定设备地址
                .setAutoConnect(false)
                .setScanTimeOut(120000)

                .build());
    }

    /**
     * The rule is installed before scanAndConnect so the scan uses it. Only connect success and
     * disconnect act here; onConnected and onDisconnected handle them, and the other events are
     * ignored.
     */
    public void connect(BleScanRule rule){
        com.dorrefen.bleforeo.BleManager.getInstance()
                .initScanRule(rule);

        com.dorrefen.bleforeo.BleManager.getInstance().scanAndConnect(new BleConnectListener() {

            @Override
            public void onStartConnect() {
            }

            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanFinished(BleDevice bleDevice) {

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int i) {
                onConnected(bleDevice);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                onDisconnected(isActiveDisConnected, device);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {

            }
        });
    }

    /**
     * Order matters: listeners are told first, then the current device is set and the screens are
     * told (ChangeEvent 1003), and only then do the post-connect reads start.
     */
    public void onConnected(BleDevice device) {
        BleConnectionDispatcher.getInstance().notifyConnected(device);
        // This flag stays true while a device is connected, and onDisconnected sets it back to
        // false.
        DorrefenApp.debugMode = true;
        getInstance().setCurrentDevice(device);
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1003));
        handleDeviceReady(device);
    }

    /**
     * After a manual disconnect only the old device's name and MAC are kept, so reconnect can
     * still find it, and stored device info is reset. After an unplanned disconnect, the screens are
     * told (ChangeEvent 1002), and only UFO, UFO MINI and FOFO reconnect.
     */
    public void onDisconnected(boolean manual, BleDevice device) {
        BleConnectionDispatcher.getInstance().notifyDisconnected(device);
        DorrefenApp.debugMode = false;
        if (manual) {
            LogUtils2.log("设备已断开连接");
            BleDevice bleDevice = new BleDevice();
            bleDevice.setName(currentDevice.getName());
            bleDevice.setMac(currentDevice.getMac());
            getInstance().setCurrentDevice(bleDevice);
            UserManager.getInstance().setBleDeviceInfoBean(new BleDeviceInfoBean());
        } else if(manual) {
            LogUtils2.log("设备已断开连接");
        } else {
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1002));
            if ("UFO".equals(device.getName()) || "UFO MINI".equals(device.getName()) || "FOFO".equals(device.getName())) {
                getInstance().reconnect();
            }
        }
    }

    protected void handleDeviceReady(BleDevice device) {
        // Without a logged-in user, the device is dropped at once and no reads start.
        if (UserManager.getInstance().getUserBean() == null) {
            disconnectDevice(device);
            return;
        }
        //登录后进行的操作
        readSerialNumber(device);
    }

    private void disconnectDevice(BleDevice device) {
        com.dorrefen.bleforeo.BleManager.getInstance().disconnect(device);
    }

    /**
     * This acts on currentDevice, and both outcomes are only logged.
     */
    public void setMtu(int mtu) {
        com.dorrefen.bleforeo.BleManager.getInstance().setMtu(currentDevice, mtu, new MtuCallback() {
            @Override
            public void onMtuChanged(int mtu) {
                LogUtils2.log(TAG, "onMtuChanged: " + mtu);
            }

            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtils2.log(TAG, "onsetMTUFailure" + exception.toString());
            }

        });
    }

    /**
     * The MAC is split on colons, and its fourth, fifth and sixth parts each add the first byte
     * hexStringToBytes returns. So the MAC must have at least six parts. For example,
     * "AA:BB:CC:DD:EE:FF" uses "DD", "EE" and "FF" after the bytes 0x01 and 0xA1.
     */
    public void sendSecurityAccess() {
        String mac = currentDevice.getMac();
        String[] macBytes = mac.split(":");
        String a1 = macBytes[3];
        String a2 = macBytes[4];
        String a3 = macBytes[5];
        byte a1byte = BleHexUtils.hexStringToBytes(a1)[0];
        byte a2byte = BleHexUtils.hexStringToBytes(a2)[0];
        byte a3byte = BleHexUtils.hexStringToBytes(a3)[0];
        byte[] command = {(byte) 0x1, (byte) 0xa1, a1byte, a2byte, a3byte };
        getInstance().enqueueWrite(currentDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a10-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils2.log(" securityaccess onWriteSuccess");
            }

            @Override
            public void onWriteFailure(BleException exception) {

                LogUtils2.log(" securityaccess onWriteFailure");
            }
        });
    }

    /**
     * This is the first step of the post-connect chain; readChipId is queued only once a non-empty
     * serial number is stored. Null data or a failure ends the chain with at most a log line.
     */
    public void readSerialNumber(final BleDevice device) {
        final BleDevice mDevice = device;
        getInstance().enqueueRead(device, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a05-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    String serialNumber = BleHexUtils.bytesToHexString(data);
                    // The last two characters of the hex string are cut off before decoding.
                    serialNumber = SerialNumberUtil.decode(serialNumber.substring(0, serialNumber.length() - 2));
                    LogUtils2.log(TAG, "addReadQueue 成功 serialNumber:" + serialNumber);
                    if (!StringUtils.isEmpty(serialNumber)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setSn(serialNumber);
                        readChipId(mDevice);
                    } else {
                        LogUtils2.log(TAG, "addReadQueue 失败 serialNumber: 空");
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils2.log(TAG, "addReadQueue 失败 serialNumber:" + exception.toString());
            }
        });
    }

    /**
     * Stores the hex text of the chip ID, and a read failure is only logged.
     */
    public void readChipId(BleDevice device) {
        getInstance().enqueueRead(device, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a07-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    String chipId = BleHexUtils.bytesToHexString(data);
                    LogUtils2.log(TAG, "chipId:" + chipId);
                    if (!StringUtils.isEmpty(chipId)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipId);
                    } else {
                        LogUtils2.log(TAG, "addReadQueue 失败 chipId: 空");
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils2.log(TAG, "addReadQueue 失败 chipId:" + exception.toString());
            }
        });
    }

    /**
     * The overloads fill in delay 0 and split true, and they all end in the seven-argument
     * version.
     */
    public void enqueueWrite(BleDevice bleDevice, final String uuid_service, final String uuid_write, final byte[] data, final BleWriteCallback callback) {
        enqueueWrite(bleDevice, uuid_service, uuid_write, data, callback, 0);
    }

    public void enqueueWrite(BleDevice bleDevice, final String uuid_service, final String uuid_write, final byte[] data, final BleWriteCallback callback, int delayMillis) {
        enqueueWrite(bleDevice, uuid_service, uuid_write, data, true, callback, delayMillis);
    }

    public void enqueueWrite(BleDevice bleDevice, final String uuid_service, final String uuid_write, final byte[] data, boolean split, final BleWriteCallback callback) {
        enqueueWrite(bleDevice, uuid_service, uuid_write, data, split, callback, 0);
    }

    /**
     * The caller's callback is wrapped so each result is logged, then forwarded, then followed by
     * processQueue. That chaining is what moves the queue on, so a job that never reports back
     * stalls it until the watchdog.
     */
    public void enqueueWrite(final BleDevice device, final String uuid_service, final String uuid_write, final byte[] data, boolean split, final BleWriteCallback callback, int delayMillis) {
        MyTxQueueItem txItem = new MyTxQueueItem(device, uuid_service, uuid_write, data, split, new BleWriteCallback() {

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils2.log("DORREFEN-BLE", "&执行结果   成功：" + device.getName() + "&uuid_service:" + uuid_service + "    &uuid_write:" + uuid_write + "    &data:" + Arrays.toString(justWrite) + "[" + BleHexUtils.bytesToHexString(data) + "]    &delayMillis:" + delayMillis);
                callback.onWriteSuccess(current, total, justWrite);
                processQueue();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtils2.log("DORREFEN-BLE", "&执行结果   失败：" + device.getName() + " &uuid_service:" + uuid_service + "    &uuid_write:" + uuid_write + "    &data:" + Arrays.toString(data) + "[" + BleHexUtils.bytesToHexString(data) + "] & delayMillis:" + delayMillis + " 异常：" + exception.toString());
                callback.onWriteFailure(exception);
                processQueue();
            }
        }, delayMillis);

        // The item goes to the tail, and any dequeue takes the head, which is not always this
        // item.
        txQueue.add(txItem);

        long currentTime = System.currentTimeMillis();

        // For example, if an item was dequeued at t=10000 and never called back, an enqueue at
        // t=14000 leaves it queued. An enqueue at t=15001 sees 5001 > 5000, clears busy and
        // dequeues the next item.
        if (currentTime - lastTxTime > 5000) {
            // watch dog for transfer
            txBusy = false;
        }

        if (!txBusy) {
            processQueue();
        }
    }

    public void enqueueRead(final BleDevice device, final String uuid_service, final String uuid_read, final BleReadCallback2 callback) {
        enqueueRead(device, uuid_service, uuid_read, callback, 0);
    }


    /**
     * Reads follow the same path as writes: wrap the callback, append the item, check the
     * watchdog, then start the queue if it is idle.
     */
    public void enqueueRead(final BleDevice device, final String uuid_service, final String uuid_read, final BleReadCallback2 callback, int delayMillis) {
        MyTxQueueItem txItem = new MyTxQueueItem(device, uuid_service, uuid_read, new BleReadCallback2() {
            @Override
            public void onReadSuccess(byte[] data) {
                LogUtils2.log("DORREFEN-BLE", "&执行结果   成功：" + device.getName() + " &uuid_service:" + uuid_service + "    &uuid_read:" + uuid_read + "    &data:" + Arrays.toString(data) + "    &delayMillis:" + delayMillis);
                callback.onReadSuccess(data);
                processQueue();
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils2.log("DORREFEN-BLE", "&执行结果   失败：" + device.getName() + " &uuid_service:" + uuid_service + "    &uuid_read:" + uuid_read + "    &data:失败    &delayMillis:" + delayMillis + " 异常：" + exception.toString());
                callback.onReadFailure(exception);
                processQueue();
            }
        }, delayMillis);

        txQueue.add(txItem);

        long currentTime = System.currentTimeMillis();

        if (currentTime - lastTxTime > 5000) {
            // watch dog for transfer
            txBusy = false;
        }

        if (!txBusy) {
            processQueue();
        }
    }

    /**
     * An empty queue clears busy, so the next enqueue starts at once. Otherwise busy is set and
     * the time is stamped before dispatching, so the watchdog measures from this dequeue.
     */
    private void processQueue() {
        if (txQueue.size() <= 0) {
            txBusy = false;
            return;
        }
        txBusy = true;
        lastTxTime = System.currentTimeMillis();
        MyTxQueueItem nextItem = txQueue.remove();
        // Only enqueueRead and enqueueWrite fill the queue, so each item holds this library's
        // device and callbacks.
        if (nextItem.getReadCallback() != null) {
            // A read callback wins when it is present, and writes are dispatched only when it is
            // absent.
            addReadJob((BleDevice) nextItem.getBleDevice(), nextItem.getUuid_service(), nextItem.getUuid_read(), (BleReadCallback2) nextItem.getReadCallback(), nextItem.getDelayMillis());
        } else if (nextItem.getWriteCallback() != null) {
            addWriteJob((BleDevice) nextItem.getBleDevice(), nextItem.getUuid_service(), nextItem.getUuid_write(), nextItem.getData(), nextItem.isSplit(), (BleWriteCallback) nextItem.getWriteCallback(), nextItem.getDelayMillis());
        }
    }


    /**
     * The shorter overloads run the job at once unless a delay is given; a write is split into
     * packets.
     */
    public void addReadJob(BleDevice bleDevice, String uuid_service, String uuid_read, BleReadCallback2 callback) {
        addReadJob(bleDevice, uuid_service, uuid_read, callback, 0);
    }

    public void addWriteJob(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback callback) {
        addWriteJob(bleDevice, uuid_service, uuid_write, data, true, callback, 0);
    }

    public void addWriteJob(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback callback, int delayMillis) {
        addWriteJob(bleDevice, uuid_service, uuid_write, data, true, callback, delayMillis);
    }

    /**
     * Builds a MyReadJob in the "ble_job" group, delayed by delayMillis, and passes it to the job
     * manager.
     */
    public void addReadJob(final BleDevice bleDevice,
                           final String uuid_service,
                           final String uuid_read,
                           final BleReadCallback2 callback,
                           int delayMillis) {
        MyReadJob fobelRead = new MyReadJob(
                new Params(jobPriority).groupBy("ble_job")
                        .delayInMs(delayMillis),
                handler,
                bleDevice,
                uuid_service,
                uuid_read,
                callback,
                delayMillis);

        // start() resumes the job consumers in case they were stopped. Jobs are dropped without
        // any callback when there is no job manager.
        if (null != jobManager) {
            jobManager.addJobInBackground(fobelRead);
            jobManager.start();
        }
    }

    /**
     * Matches addReadJob, except that the data and the split flag travel with the job.
     */
    public void addWriteJob(final BleDevice bleDevice,
                            final String uuid_service,
                            final String uuid_write,
                            final byte[] data,
                            boolean split,
                            final BleWriteCallback callback,
                            int delayMillis) {
        MyWriteJob fobelWrite = new MyWriteJob(
                new Params(jobPriority)
                        .groupBy("ble_job")
                        .delayInMs(delayMillis),
                handler,
                bleDevice,
                uuid_service,
                uuid_write,
                data,
                split,
                callback,
                delayMillis);

        if (null != jobManager) {
            jobManager.addJobInBackground(fobelWrite);
            jobManager.start();
        }
    }

    /**
     * Returns the label for a MAC found in the user's registered products, compared without regard
     * to case. A non-empty locally stored name comes first, then the product ID. The result is
     * null when the list is null, empty or has no match.
     */
    public static String getProductLabelByMac(String mac) {
        List<ProductDeviceListBean> userRegisterProductBeanList = UserManager.getInstance().getUserRegisterProduct();
        if (userRegisterProductBeanList != null && userRegisterProductBeanList.size() > 0) {
            for (ProductDeviceListBean configBean : userRegisterProductBeanList) {
                if (mac.equalsIgnoreCase(configBean.getMac())) {
                    // The key uses the lowercased MAC, so "AA:BB:CC:DD:EE:FF" reads
                    // "mac:aa:bb:cc:dd:ee:ff".
                    String tempProductName = SPrefUtil.getString("mac:" + mac.toLowerCase(), "");
                    if (!TextUtils.isEmpty(tempProductName)) {
                        return tempProductName;
                    }
                    return configBean.getProductId();
                }
            }
        }
        return null;
    }
}
