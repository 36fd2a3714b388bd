/*
 * Singleton that owns the app's one Bluetooth LE connection. It scans for a device by MAC address
 * and/or name, connects through BleManager, and after connecting runs a chain of steps: a software
 * revision read, an optional security write, then activation or wake-up, and finally serial number
 * and chip id reads before observers are told. Characteristic reads and writes issued here go
 * through one FIFO queue, txQueue. Each item becomes a JobManager job, and its completion callback
 * pulls the next item, so commands normally run one after another. The shared state is mDevice,
 * productDeviceInfo, the static isConnect flag and the UserManager device info bean. Most branches
 * read that state to pick command bytes and characteristics by device name and stored software
 * version.
 */
package com.dorrefen.foreoasianapp.helper;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.data.ProductDeviceListBean;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants;
import com.dorrefen.bleforeo.utils.HexConverter;
import com.dorrefen.bleforeo.utils.Utils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.BleDeviceInfoBean;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.DeviceBluetoothFunctionInfo;
import com.dorrefen.foreoasianapp.bean.MyReadJob;
import com.dorrefen.foreoasianapp.bean.MyTxQueueItem;
import com.dorrefen.foreoasianapp.bean.MyWriteJob;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.helper.comm.ObserverManager;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.LocationHelper;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.SerialNumberUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.kotlin.utils.DeviceVersionController;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import rx.Subscriber;

public class DeviceManager {
    private static String TAG = "DeviceManager";
    /**
     * Created lazily by the synchronized getInstance and never replaced afterwards.
     */
    private static DeviceManager instance;

    /**
     * The device currently in use. It stays null until setDevice runs. After an active disconnect
     * it is replaced by a bare copy that holds only name and MAC. Methods that check for null
     * return early without calling any callback.
     */
    private BleDevice mDevice;
    /**
     * A no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread must have one. The same handler is given to every read and write job.
     */
    private Handler handler = new Handler();
    private ForeodSpdialog foreodSpdialog;
    /**
     * Set true in initConnectStatus and false in initDisConnectedStatus. When it is true,
     * scanAndConnect first disconnects every device.
     */
    public static boolean isConnect;

    /**
     * Filled and emptied only through the add, remove and clear methods below; no other code in
     * this class reads it.
     */
    List<BleDevice> bleDeviceWithRssi1 = new ArrayList<>();

    /**
     * Pending characteristic operations in arrival order. processTxQueue removes the head, and
     * each item's wrapped callback calls processTxQueue again when it finishes.
     */
    private Queue<MyTxQueueItem> txQueue = new LinkedList<>();
    /**
     * True from the moment an item is dequeued until processTxQueue finds the queue empty. It is
     * also forced false when the last dequeue happened more than five seconds ago.
     */
    private boolean txQueueProcessing = false;
    /**
     * Never assigned in this class, so every job is created with priority 0.
     */
    private int priority;
    /**
     * Time in milliseconds of the last dequeue. It starts at 0, so the first add always sees a
     * very large elapsed time.
     */
    private long processingTime;
    private JobManager jobManager;
    /**
     * Devices passed to connect during the current scan. onScanFinished uses it to decide whether
     * the scan ended with no match.
     */
    private ArrayList<BleDevice> scanDeviceList = new ArrayList<>();


    /**
     * Takes the JobManager from the application object, so the application must be set up before
     * the first getInstance call.
     */
    private DeviceManager() {
        jobManager = DorrefenApp.get().getJobManager();
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * Returns the live list itself, so callers' changes show up here.
     */
    public List<BleDevice> getBleDeviceWithRssi1List() {
        return bleDeviceWithRssi1;
    }


    public void addBleDeviceWithRssi1List(BleDevice bleDeviceWithRssi1) {
        this.bleDeviceWithRssi1.add(bleDeviceWithRssi1);
    }

    public void addAllBleDeviceWithRssi1List(List<BleDevice> bleDeviceWithRssi1) {
        this.bleDeviceWithRssi1.addAll(bleDeviceWithRssi1);
    }

    public void removeBleDeviceWithRssi1List(BleDevice bleDeviceWithRssi1) {
        this.bleDeviceWithRssi1.remove(bleDeviceWithRssi1);
    }

    public void clear() {
        bleDeviceWithRssi1.clear();
    }


    /**
     * Attaches the currently stored productDeviceInfo to the device before keeping it. The
     * argument must be non-null because it is dereferenced.
     */
    public void setDevice(BleDevice mDevice) {
        this.mDevice = mDevice;
        mDevice.setProductDeviceInfo(productDeviceInfo);
    }

    /**
     * Never returns null. With no current device it builds a fresh placeholder on each call,
     * carrying productDeviceInfo, and does not store it. Otherwise it refreshes the product info
     * on mDevice.
     */
    public BleDevice getDevice() {
        if (mDevice == null) {
            BleDevice device = new BleDevice();
            device.setProductDeviceInfo(productDeviceInfo);
            return device;
        } else {
            mDevice.setProductDeviceInfo(productDeviceInfo);
            return mDevice;
        }
    }

    /**
     * Fire-and-forget variant: it passes 0 and a callback that ignores both outcomes, so an
     * unknown device name fails silently.
     */
    public void initDeviceStatus() {
        initDeviceFunction(0, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    /**
     * isMyProduct is forwarded unchanged. initDeviceFunction passes it as the delayMillis argument
     * of addWriteQueue, so it sets the job delay in milliseconds.
     */
    public void initDeviceStatus(int isMyProduct, BleWriteCallback writeCallback) {
        initDeviceFunction(isMyProduct, writeCallback);
    }

    /**
     * Chooses the start-up command by exact device name. For the second and third names the stored
     * software version decides between two queued writes to fff2 and one write to fff1. A null
     * mDevice returns without calling writeCallback. An unmatched name reports failure at once
     * without queueing anything.
     */
    private void initDeviceFunction(int isMyProduct, BleWriteCallback writeCallback) {
        if (mDevice == null) return;
        byte[] command;
        if ("LUNA3 PLUS".equals(mDevice.getName())) {
            command = new byte[]{0, 0, 0};
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", command, writeCallback, isMyProduct);
        } else if ("LUNA MINI3".equals(mDevice.getName())) {
            //通过软件版本判断区分指令
            if (DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
                // Only the second of these two writes carries writeCallback, so the caller hears
                // back once, after both have run in queue order.
                command = Utils.hexStringToByteArray("0A01");
                DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff2-0000-1000-8000-00805f9b34fb", command, null, isMyProduct);

                command = Utils.hexStringToByteArray("0AF001");
                DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff2-0000-1000-8000-00805f9b34fb", command, writeCallback, isMyProduct);
            } else {
                // Older software on this name gets a single write to a different characteristic,
                // fff1.
                command = new byte[]{1, -1};
                DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", command, writeCallback, isMyProduct);
            }
        } else if ("LUNA 3".equals(mDevice.getName())) {
            //通过软件版本判断区分指令
            if (DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
                command = Utils.hexStringToByteArray("0A01");
                DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff2-0000-1000-8000-00805f9b34fb", command, null, isMyProduct);

                command = Utils.hexStringToByteArray("0AF001");
                DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff2-0000-1000-8000-00805f9b34fb", command, writeCallback, isMyProduct);
            } else {
                command = new byte[]{1, -1};
                DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", command, writeCallback, isMyProduct);
            }
        } else if (UFODeviceConstants.isLUNAPLAYSMART2Type(mDevice.getName())) {
            // This family's command goes to characteristic 0a0a, the same one used for the first
            // name.
            command = new byte[]{4, 3, 0};
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", command, writeCallback, isMyProduct);
        } else {
            // Reported synchronously on the caller's thread, so writeCallback must be non-null for
            // unmatched names.
            writeCallback.onWriteFailure(new OtherException("OtherException"));
        }
    }


    /**
     * Compares serialNumber case-insensitively against the user's registered products. The loop
     * stops at the first entry whose serial is null, so entries after it are never checked and the
     * result is false.
     */
    public static boolean isRegisterForMe(String serialNumber) {

        List<ProductDeviceListBean> userRegisterProduct = UserManager.getInstance().getUserRegisterProduct();

        for (ProductDeviceListBean productIdBean : userRegisterProduct) {
            String sn = productIdBean.getSn();
            if (sn == null) {
                break;
            }
            if (sn.equalsIgnoreCase(serialNumber)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Finds the registered product whose MAC matches, ignoring case. It prefers a product id
     * stored in preferences under "mac:" plus the lower-cased MAC; for "AA:BB:CC:DD:EE:FF" the key
     * is "mac:aa:bb:cc:dd:ee:ff". Otherwise it falls back to the server's productId. Returns null
     * for an empty or null list, for no match, or when an entry with a null MAC comes first.
     */
    public static String getProdIdByMac(String mac) {
        List<ProductDeviceListBean> userRegisterProduct = UserManager.getInstance().getUserRegisterProduct();
        if (userRegisterProduct != null && userRegisterProduct.size() > 0) {
            for (ProductDeviceListBean productIdBean : userRegisterProduct) {
                String current = productIdBean.getMac();
                if (current == null) break;
                if (current.equalsIgnoreCase(mac)) {
                    //比较原来保存的productId与服务器返回的productId
                    String prodId_hyphen = SPrefUtil.getString("mac:" + mac.toLowerCase(), "");
                    if (!TextUtils.isEmpty(prodId_hyphen)) {
                        return prodId_hyphen;
                    } else {
                        return productIdBean.getProductId();
                    }
                }
            }
        }
        return null;
    }


    public void cancelScan() {
        // Cancels only an active scan, so calling this while idle does nothing.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    public void reConnect() {
        // Rescans with the current device's MAC and name. The scan rule then connects the first
        // advertiser that matches them.
        if (mDevice == null) return;
        scanAndConnect(mDevice.getMac(), mDevice.getName());
    }

    //按保存的产品信息重连
    public void reConnectByProductDeviceInfo() {
        // Same as reConnect, but uses the saved product record, so it still works after mDevice
        // has been reset.
        if (productDeviceInfo == null) return;
        scanAndConnect(productDeviceInfo.getMac(), productDeviceInfo.getDeviceName());
    }

    /**
     * Public and settable directly. setDevice and getDevice copy it onto the device each time they
     * run.
     */
    public ProductDeviceListBean productDeviceInfo;

    public void setProductDeviceInfo(ProductDeviceListBean productDeviceInfo) {
        this.productDeviceInfo = productDeviceInfo;
    }

    /**
     * Stores the record first, so the device connected from this scan picks it up in setDevice.
     * The argument must be non-null.
     */
    public void scanAndConnect(ProductDeviceListBean productDeviceInfo) {
        this.productDeviceInfo = productDeviceInfo;
        scanAndConnect(productDeviceInfo.getMac(), productDeviceInfo.getDeviceName());
    }

    public void scanAndConnectByName(String name) {
        // With a null MAC, no advertiser's MAC can equal it, because equalsIgnoreCase(null) is
        // false. The match in onScanning therefore rests on the StrUtil.isEmpty(mac) test or the
        // OTA MAC.
        scanAndConnect(null, name);
    }

    /**
     * At least one name must be passed, because names[0] is read even when name is null. A
     * connected device is dropped first so only one link is active. The scan filters by name with
     * fuzzy matching off, uses no service filter, stops after 30 seconds, and connects the first
     * advertiser whose MAC matches the target or the OTA MAC, or any advertiser when mac is empty.
     */
    public void scanAndConnect(final String mac, final String... name) {
        Logger.d(java.util.Arrays.toString(name), mac);
        if (isConnect) {
            Logger.d(getClass().getSimpleName(), "disconnectAllDevice" + Thread.currentThread().getStackTrace()[1].getMethodName() + Thread.currentThread().getStackTrace()[1].getLineNumber());
            BleManager.getInstance().disconnectAllDevice();
        }
        String[] names = name;
        if (name != null) {
            // Both alias checks look only at the first name and expand it to two spellings. If
            // both checks match, the second assignment wins.
            if (UFODeviceConstants.isBearMiNiType(name[0])) {
                names = new String[]{"BEAR MINI", "BEAR_MINI"};
            }
            if (UFODeviceConstants.isUFO2Type(name[0])) {
                names = new String[]{"UFO", "UFO2"};
            }
        }

        //OTA状态下设备的mac，扫描时同样允许连接
        String otaMac = OTAHelper.name2MacMap.get(names[0]);

        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().
                setServiceUuids(null).
                setDeviceName(false, names).
                setAutoConnect(false).
                setScanTimeOut(30 * 1000).
                build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                // Cleared at each scan start so the empty check at scan end reflects only this
                // scan.
                scanDeviceList.clear();
            }

            @Override
            public void onScanning(BleDevice mDevice) {
                // Connecting before cancelling the scan means connect has already added the device
                // to scanDeviceList by the time the scan reports finished. A cancelled scan
                // therefore does not trigger the failure notice below.
                if (mDevice.getMac().equalsIgnoreCase(mac) || mDevice.getMac().equalsIgnoreCase(otaMac) || StrUtil.isEmpty(mac)) {
                    connect(mDevice);
                    DeviceManager.getInstance().cancelScan();
                } else {
                    Logger.d("不是OTA状态设备，也不是自己选择对应的mac的设备：" + mDevice.getName() + mDevice.getMac());
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // An empty list means the scan timed out or stopped without any advertiser passing
                // the MAC test, and that is reported as a connect failure.
                if (scanDeviceList == null || scanDeviceList.size() == 0) {
                    Logger.d("notifyConnectFailObserver onConnectFail");
                    ObserverManager.getInstance().notifyConnectFailObserver();
                }
            }

            @Override
            public void onScanFailed(int scanFailureCode) {

            }
        });
    }

    /**
     * Records the device for the scan-end check, then connects through BleManager and relays each
     * GATT state change. A successful connect runs the full start-up chain with needCallApi true.
     * A disconnect passes the device given to connect, not the one in the callback.
     */
    public void connect(BleDevice mDevice) {
        scanDeviceList.add(mDevice);
        BleManager.getInstance().connect(mDevice, new BleGattCallback() {

            @Override
            public void onStartConnect() {
                ObserverManager.getInstance().notifyStartConnectedObserver();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Logger.d("notifyConnectFailObserver onConnectFail");
                ObserverManager.getInstance().notifyConnectFailObserver();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                initConnectStatus(bleDevice);
                Logger.d("notifyConnectFailObserver onConnectSuccess");

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                initDisConnectedStatus(isActiveDisConnected, mDevice);
            }
        });
    }


    /**
     * Lets a caller supply product info and connect status in one call; the info is set first so
     * setDevice attaches it.
     */
    public void initConnectStatus(BleDevice mDevice, boolean needCallApi, ProductDeviceListBean productDeviceInfo) {
        setProductDeviceInfo(productDeviceInfo);
        initConnectStatus(mDevice, needCallApi);
    }

    /**
     * Used by connect's success callback; the chain ends by posting the ChangeEvent once the chip
     * id is read.
     */
    public void initConnectStatus(BleDevice mDevice) {
        initConnectStatus(mDevice, true);
    }


    /**
     * The order matters. The device is stored and its name and MAC copied to UserManager before
     * checkOAD and the queue work that read them. The retry counter is reset before
     * runOnConnectTask so start-up gets a fresh three tries. Observers are notified while those
     * reads are still queued. Devices not in OTA mode read identifiers after a 500 ms timer when
     * the device object is already marked activated, otherwise after 1000 ms.
     */
    public void initConnectStatus(BleDevice mDevice, boolean needCallApi) {
        Logger.d(" DeviceManager.getInstance().initConnectStatus(mDevice)");
        isConnect = true;
        DeviceManager.getInstance().setDevice(mDevice);
        setDeviceInfoToUserManager(mDevice);
        checkOAD(mDevice);
        initConnectFlag = 0;
        runOnConnectTask();
        ObserverManager.getInstance().notifyConnectedObserver(mDevice);
        //不是OTA状态再做之后的流程操作
        if (!mDevice.isOADmodel()) {
            RxTimer.timerSubscribe(mDevice.isActivate() ? 500 : 1000, v -> {
                readSerialNumberAndChipIdAndSoftware(mDevice,needCallApi);
            });
        }


    }

    /**
     * Only name and MAC are overwritten. Version, serial and chip id already in the bean are kept,
     * so readSoftwareRevision(BleDevice, boolean) skips its read when a version is already stored.
     */
    private void setDeviceInfoToUserManager(BleDevice mDevice) {
        //设置当前蓝牙连接的基础信息
        BleDeviceInfoBean bleDeviceInfoBean = UserManager.getInstance().getBleDeviceInfoBean();
        bleDeviceInfoBean.setName(mDevice.getName());
        bleDeviceInfoBean.setMac(mDevice.getMac());
    }

    /**
     * Counts startSecurity attempts since the last connect, capped at three.
     */
    private int initConnectFlag = 0;

    /**
     * Queues a software revision read and stores a non-empty result as the version. It goes on to
     * startSecurity whether the read succeeds or fails. Failure callbacks in initWakeUp,
     * initSecurity and activateDevice call this again, so each retry re-reads the version and
     * spends one attempt. For example, two failed security writes after the first attempt lead to
     * attempts two and three; the next failure stops at the cap.
     */
    private void runOnConnectTask() {
        readSoftwareRevision(mDevice, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    // Decodes the bytes with the platform default charset.
                    String serialNumber = new String(data);
                    Logger.d(TAG, "softwareRevision:" + serialNumber);
                    if (!StrUtil.isEmpty(serialNumber)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setVersion(serialNumber);
                    }
                }
                startSecurity();
            }

            @Override
            public void onReadFailure(BleException exception) {
                startSecurity();
            }
        });
    }

    /**
     * Runs at most three times per connection. Devices that need a security write go through
     * initSecurity, which calls setActivateByRecord on success; all others go to
     * setActivateByRecord directly.
     */
    private void startSecurity() {
        if (isSupportSoftware()) {
            if (initConnectFlag < 3) {
                initConnectFlag++;
                if (isTeLinkLatestVersionNeedInitSecurity() || UFODeviceConstants.isNeedInitSecurity(mDevice.getName())) {
                    Logger.d(" 配对UFODeviceConstants.isNeedInitSecurity()" + mDevice.getName());
                    DeviceManager.getInstance().initSecurity();
                } else {
                    setActivateByRecord(mDevice);
                }
            } else {
                Logger.d("runOnConnectTask startSecurity失败超过三次");
            }
        }
    }

    /**
     * True only for the two families whose commands depend on software version, and only when the
     * stored version counts as latest.
     */
    private boolean isTeLinkLatestVersionNeedInitSecurity() {
        if (UFODeviceConstants.isLuna3Type(mDevice.getName()) || UFODeviceConstants.isLunaMini3Type(mDevice.getName())) {
            return DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean());
        }
        return false;
    }


    /**
     * Clears the connected flag and any queued operations; an item already handed to JobManager is
     * not cancelled. txQueueProcessing is left as it is. It is reset by the next processTxQueue
     * call on an empty queue or by the five-second check in the add methods.
     */
    public void initDisConnectedStatus(boolean isActiveDisConnected, BleDevice mDevice) {
        Logger.d("onDisConnected 是否app主动断开isActiveDisConnected=" + isActiveDisConnected);
        isConnect = false;
        txQueue.clear();
        if (isActiveDisConnected) {
            Logger.d("设备已断开连接");
            //主动断开后只保留设备名称和mac，并清空设备信息
            BleDevice bleDevice = new BleDevice();
            bleDevice.setName(mDevice.getName());
            bleDevice.setAddress(mDevice.getMac());
            DeviceManager.getInstance().setDevice(bleDevice);
            BleDeviceInfoBean bleDeviceInfoBean = new BleDeviceInfoBean();
            UserManager.getInstance().setBleDeviceInfoBean(bleDeviceInfoBean);
        } else {
            if (isActiveDisConnected) {
                Logger.d("设备已断开连接");
            } else {
                //do nothing
                if (UFODeviceConstants.isUFOSeries(mDevice.getName())) {
                } else if (UFODeviceConstants.isFoFoType(mDevice.getName())) {
                }
            }
        }
        // Only unexpected disconnects reach observers. An app-initiated one is handled silently
        // here.
        if (!isActiveDisConnected) {
            ObserverManager.getInstance().notifyObserver(mDevice);
        }

    }


    /**
     * Works out activation from the advertising record. A MAC in OTAList marks OTA mode. Otherwise
     * the hex record is split on the colon-free MAC followed by "FF", and the second hex character
     * after that marker decides. For MAC 11:22:33:44:55:66 the marker is "112233445566FF"; a
     * record containing "...112233445566FF01..." gives "01...", and "1" means activated, while
     * "00" would not. The split is case-sensitive, and if the marker is absent the flag is left
     * unchanged.
     */
    public void setActivateByRecord(BleDevice mDevice) {
        String scanRecordString = Utils.byte2String(mDevice.getScanRecord());
        if (!TextUtils.isEmpty(scanRecordString)) {
            Logger.d(TAG, "scanRecordString:" + scanRecordString);
            if (UFODeviceConstants.OTAList.contains(mDevice.getMac().toUpperCase())) {
                mDevice.setOADmodel(true);
            } else {
                String[] split = scanRecordString.split(mDevice.getMac().replace(":", "") + "FF");
                if (split.length > 1) {
                    String s = split[1];
                    if (s.length() > 1) {
                        mDevice.setActivate(!s.substring(1, 2).endsWith("0"));
                    }
                }
            }
        }


        // Activation needs a device that is not yet activated, whose MAC is registered to the
        // user, and whose product info has a serial. Every other case goes on to the wake-up step.
        if (!mDevice.isActivate() && UserManager.getInstance().isUserRegisterProduct(mDevice.getMac()) && mDevice.getProductDeviceInfo() != null && mDevice.getProductDeviceInfo().getSn() != null) {
            activateDeviceCheckSoftware(mDevice, mDevice.getProductDeviceInfo().getSn());
        } else {
            isSupportWakeUp(mDevice);
        }
    }

    /**
     * Does nothing for names without wake-up support. Otherwise it makes sure a version is stored
     * first, because initWakeUp picks its characteristic from that version. A read failure still
     * proceeds, but a success with null data does not reach initWakeUp.
     */
    protected void isSupportWakeUp(BleDevice mDevice) {
        if (UFODeviceConstants.isSupportWakeUp(mDevice.getName())) {
            Logger.d(" UFODeviceConstants.isSupportWakeUp(mDevice.getName())");
            if (TextUtils.isEmpty(UserManager.getInstance().getBleDeviceInfoBean().getVersion())) {
                readSoftwareRevision(mDevice, new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            String softwareRevision = new String(data);
                            Logger.d(TAG, "softwareRevision:" + softwareRevision);
                            if (!StrUtil.isEmpty(softwareRevision)) {
                                UserManager.getInstance().getBleDeviceInfoBean().setVersion(softwareRevision);
                            }
                            DeviceManager.getInstance().initWakeUp();
                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        DeviceManager.getInstance().initWakeUp();

                    }
                });
            } else {
                DeviceManager.getInstance().initWakeUp();
            }
        }
    }


    /**
     * 写入唤醒使能指令
     */
    public void initWakeUp() {
        // Function index 0 selects the wake-up characteristic for the stored version; no entry
        // means nothing is written. A failed write re-enters runOnConnectTask and spends one of
        // the three start-up attempts.
        if (mDevice == null) return;
        DeviceBluetoothFunctionInfo deviceBluetoothFunctionInfo = DeviceVersionController.getDeviceBluetoothFunctionInfo(UserManager.getInstance().getBleDeviceInfoBean(), 0);
        if (deviceBluetoothFunctionInfo == null) {
            return;
        }
        String uuid_write = deviceBluetoothFunctionInfo.getCharacteristicUUID();
        byte[] command = UFODeviceConstants.buildWakeUpEnableCommand(true);
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                uuid_write, command, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Logger.d(" initWakeUp.onWriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Logger.d(" initWakeUp.onWriteFailure");
                        DeviceManager.this.runOnConnectTask();
                    }
                });
    }


    /*************************************init security  ********************************************/

    public void initSecurity() {
        // Builds the security command from the last three octets of the colon-separated MAC. For
        // 11:22:33:44:55:66 that gives a=0x44, b=0x55, c=0x66 and the command {0x01, 0xA1, 0x44,
        // 0x55, 0x66}. The MAC must have six parts. The write is queued with a 200 ms delay;
        // success continues to setActivateByRecord, and failure restarts the start-up chain.
        if (mDevice == null) return;
        String[] macStr = mDevice.getMac().split(":");
        String rMac = macStr[3];
        String realRMac = rMac;
        String gMac = macStr[4];
        String bMac = macStr[5];

        byte[] realRMacByte = Utils.parseHexBinary(realRMac);
        byte a = realRMacByte[0];

        byte[] gMacByte = Utils.parseHexBinary(gMac);
        byte b = gMacByte[0];

        byte[] bMacByte = Utils.parseHexBinary(bMac);
        byte c = bMacByte[0];


        byte[] command;
        command = new byte[]{0x01, (byte) 0xa1, a, b, c};
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a10-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Logger.d(" 配对securityaccess onWriteSuccess");
                setActivateByRecord(mDevice);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Logger.d(" 配对securityaccess onWriteFailure");
                DeviceManager.this.runOnConnectTask();
            }
        }, 200);
    }

    /**
     * Sends the same security command as initSecurity, but only logs the outcome and starts
     * nothing after it.
     */
    public void onlyInitSecurity() {
        if (mDevice == null) return;
        String[] macStr = mDevice.getMac().split(":");
        String rMac = macStr[3];
        String realRMac = rMac;
        String gMac = macStr[4];
        String bMac = macStr[5];

        byte[] realRMacByte = Utils.parseHexBinary(realRMac);
        byte a = realRMacByte[0];

        byte[] gMacByte = Utils.parseHexBinary(gMac);
        byte b = gMacByte[0];

        byte[] bMacByte = Utils.parseHexBinary(bMac);
        byte c = bMacByte[0];


        byte[] command;
        command = new byte[]{0x01, (byte) 0xa1, a, b, c};
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a10-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Logger.d(" 配对securityaccess onWriteSuccess");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Logger.d(" 配对securityaccess onWriteFailure");
            }
        }, 200);
    }

    /****************************************** read Software SerialNumber Chip Id ************************************************************/

    public void readSerialNumberAndChipIdAndSoftware(BleDevice mDevice) {
        // Defaults needCallApi to true, so the chain ends by posting the ChangeEvent.
        readSerialNumberAndChipIdAndSoftware(mDevice, true);
    }

    /**
     * The chain runs in this order: version, then serial, then chip id. Each step queues the next
     * only when it succeeds with a non-empty value.
     */
    public void readSerialNumberAndChipIdAndSoftware(BleDevice mDevice,boolean needCallApi) {
        readSoftwareRevision(mDevice, needCallApi);
    }

    /**
     * 读取软件版本
     *
     * @param mDevice
     * @param bleReadCallback
     */
    public void readSoftwareRevision(BleDevice mDevice, BleReadCallback bleReadCallback) {
        // Always queues a fresh read and does not store the result; callers store the version
        // themselves.
        DeviceManager.getInstance().addReadQueue(mDevice, "0000180a-0000-1000-8000-00805f9b34fb", "00002a28-0000-1000-8000-00805f9b34fb", bleReadCallback);
    }

    /**
     * @param mDevice    设备
     * @param needCallApi 读取完成后是否发送 ChangeEvent
     */
    public void readSoftwareRevision(BleDevice mDevice, boolean needCallApi) {
        // A stored version skips the read and goes straight to the serial number. An empty string,
        // null data or a failed read ends the chain with nothing more read or sent.
        if (!TextUtils.isEmpty(UserManager.getInstance().getBleDeviceInfoBean().getVersion())) {
            if (isSupportSoftware()) {
                readSerialNumber(mDevice, needCallApi);
            }
            return;
        }
        DeviceManager.getInstance().addReadQueue(mDevice, "0000180a-0000-1000-8000-00805f9b34fb", "00002a28-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    String softwareRevision = new String(data);
                    Logger.d(TAG, "softwareRevision:" + softwareRevision);
                    if (!StrUtil.isEmpty(softwareRevision)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setVersion(softwareRevision);
                        if (isSupportSoftware()) {
                            readSerialNumber(mDevice, needCallApi);
                        }
                    } else {
                        Logger.d(TAG, "addReadQueue 失败 softwareRevision: 空");
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                Logger.d(TAG, "addReadQueue 失败 softwareRevision:" + exception.toString());
            }
        });
    }

    /**
     * 获取设备序列号
     */
    private void readSerialNumber(BleDevice mDevice, boolean needCallApi) {
        // Function index 1 picks the serial number characteristic for the stored version. The raw
        // bytes become a hex string, are trimmed by SerialNumberUtils, and are then decoded from
        // hex to ASCII text. Only a non-empty result is stored and leads on to the chip id.
        DeviceBluetoothFunctionInfo deviceBluetoothFunctionInfo = DeviceVersionController.getDeviceBluetoothFunctionInfo(UserManager.getInstance().getBleDeviceInfoBean(), 1);
        if (deviceBluetoothFunctionInfo == null) {
            return;
        }
        String uuid_read = deviceBluetoothFunctionInfo.getCharacteristicUUID();
        DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", uuid_read, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    String serialNumberHex = SerialNumberUtils.checkSerialNumberEndRule(Utils.byte2String(data));
                    String serialNumber = HexConverter.hexToAscii(serialNumberHex);
                    Logger.d(TAG, "addReadQueue 成功 serialNumber:" + serialNumber);
                    if (!StrUtil.isEmpty(serialNumber)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setSn(serialNumber);
                        readChipId(mDevice, needCallApi);
                    } else {
                        Logger.d(TAG, "addReadQueue 失败 serialNumber: 空");
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                Logger.d(TAG, "addReadQueue 失败 serialNumber:" + exception.toString());
            }
        });
    }

    /**
     * Function index 2 picks the chip id characteristic. The id is stored as the hex string of the
     * raw bytes. Observers waiting for complete device info are notified only here, after all
     * three values exist, and the ChangeEvent is posted only when needCallApi is true.
     */
    public void readChipId(BleDevice mDevice, boolean needCallApi) {
        DeviceBluetoothFunctionInfo deviceBluetoothFunctionInfo = DeviceVersionController.getDeviceBluetoothFunctionInfo(UserManager.getInstance().getBleDeviceInfoBean(), 2);
        if (deviceBluetoothFunctionInfo == null) {
            return;
        }
        String uuid_read = deviceBluetoothFunctionInfo.getCharacteristicUUID();
        DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", uuid_read, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    String chipId = Utils.byte2String(data);
                    Logger.d(TAG, "chipId:" + chipId);
                    if (!StrUtil.isEmpty(chipId)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipId);
                        ObserverManager.getInstance().notifyReadAllInfoObserver(mDevice);
                        if (needCallApi) {
                            RxBus.send(new ChangeEvent(10000818));
                        }
                    } else {
                        Logger.d(TAG, "addReadQueue 失败 chipId: 空");
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                Logger.d(TAG, "addReadQueue 失败 chipId:" + exception.toString());
            }
        });
    }


    /********************************************** OPERATE DEVICE *****************************************************/

    public void addWriteQueue(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback writeCallback) {
        // Shorthand with no delay and splitting on; all the overloads end in the seven-argument
        // version.
        addWriteQueue(mDevice, uuid_service, uuid_write, data, writeCallback, 0);
    }

    public void addWriteQueue(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, BleWriteCallback writeCallback, int delayMillis) {
        addWriteQueue(mDevice, uuid_service, uuid_write, data, true, writeCallback, delayMillis);
    }

    public void addWriteQueue(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, boolean isSplit, BleWriteCallback writeCallback) {
        addWriteQueue(mDevice, uuid_service, uuid_write, data, isSplit, writeCallback, 0);
    }

    /**
     * Wraps the caller's callback so that, after it runs on success or failure, processTxQueue
     * starts the next item. Items the caller queues inside its own callback therefore land behind
     * items already waiting. If the last dequeue was more than five seconds ago, the queue is
     * treated as stalled and restarted. For example, a job whose callback never fires blocks the
     * queue until an add 6000 ms later restarts it.
     */
    public void addWriteQueue(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, boolean isSplit, BleWriteCallback writeCallback, int delayMillis) {
        MyTxQueueItem queueItem = new MyTxQueueItem(mDevice, uuid_service, uuid_write, data, isSplit, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Logger.d("DORREFEN-BLE", "&"
                        + "执行结果   成功：" + mDevice.getName()
                        + "&uuid_service:" + uuid_service
                        + "    &uuid_write:" + uuid_write
                        + "    &data:" + Arrays.toString(justWrite) + "[" + Utils.byte2String(data) + "]"
                        + "    &delayMillis:" + delayMillis
                );
                // A null callback is allowed: the write still runs and the queue still advances.
                if (writeCallback != null) {
                    writeCallback.onWriteSuccess(current, total, justWrite);
                }
                processTxQueue();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Logger.d("DORREFEN-BLE", "&"
                        + "执行结果   失败：" + mDevice.getName()
                        + " &uuid_service:" + uuid_service
                        + "    &uuid_write:" + uuid_write
                        + "    &data:" + Arrays.toString(data) + "[" + Utils.byte2String(data) + "]"
                        + " & delayMillis:" + delayMillis
                        + " 异常：" + exception.toString());
                if (writeCallback != null) {
                    writeCallback.onWriteFailure(exception);
                }
                processTxQueue();
            }
        }, delayMillis);

        txQueue.add(queueItem);

        //队列处理超过5秒未结束则视为已停止
        long millisProcess = System.currentTimeMillis() - processingTime;
        if (millisProcess > 5 * 1000) {
            txQueueProcessing = false;
        }

        if (!txQueueProcessing) {
            processTxQueue();
        }
    }

    public void addReadQueue(BleDevice mDevice, String uuid_service, String uuid_read, BleReadCallback readCallback) {
        addReadQueue(mDevice, uuid_service, uuid_read, readCallback, 0);
    }

    /**
     * Mirrors addWriteQueue for reads, including the wrapped callback that advances the queue and
     * the five-second stall reset.
     */
    public void addReadQueue(BleDevice mDevice, String uuid_service, String uuid_read, BleReadCallback readCallback, int delayMillis) {
        MyTxQueueItem queueItem = new MyTxQueueItem(mDevice, uuid_service, uuid_read, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                Logger.d("DORREFEN-BLE", "&"
                        + "执行结果   成功：" + mDevice.getName()
                        + " &uuid_service:" + uuid_service
                        + "    &uuid_read:" + uuid_read
                        + "    &data:" + Arrays.toString(data) + "[" + Utils.byte2String(data) + "]"
                        + "    &delayMillis:" + delayMillis
                );
                if (readCallback != null) {
                    readCallback.onReadSuccess(data);
                }
                processTxQueue();
            }

            @Override
            public void onReadFailure(BleException exception) {
                Logger.d("DORREFEN-BLE", "&"
                        + "执行结果   失败：" + mDevice.getName()
                        + " &uuid_service:" + uuid_service
                        + "    &uuid_read:" + uuid_read
                        + "    &data:失败"
                        + "    &delayMillis:" + delayMillis
                        + " 异常：" + exception.toString());
                if (readCallback != null) {
                    readCallback.onReadFailure(exception);
                }
                processTxQueue();
            }
        }, delayMillis);

        txQueue.add(queueItem);
        long millisProcess = System.currentTimeMillis() - processingTime;
        if (millisProcess > 5 * 1000) {
            txQueueProcessing = false;
        }

        if (!txQueueProcessing) {
            processTxQueue();
        }
    }

    /**
     * Sets the busy flag and timestamp before dispatch so that adds during the job see the queue
     * as busy. The head item runs as a read job when it has a read callback, otherwise as a write
     * job. An empty queue just clears the flag.
     */
    private void processTxQueue() {
        if (txQueue.size() <= 0) {
            txQueueProcessing = false;
            return;
        }

        txQueueProcessing = true;
        processingTime = System.currentTimeMillis();

        MyTxQueueItem queueItem = txQueue.remove();
        if (queueItem.getReadCallback() != null) {
            executeReadQueue(queueItem.getBleDevice(), queueItem.getUuid_service(), queueItem.getUuid_read(), queueItem.getReadCallback(), queueItem.getDelayMillis());
        } else if (queueItem.getWriteCallback() != null) {
            executeWriteQueue(queueItem.getBleDevice(), queueItem.getUuid_service(), queueItem.getUuid_write(), queueItem.getData(), queueItem.isSplit(), queueItem.getWriteCallback(), queueItem.getDelayMillis());
        }
    }


    /****************************************** job   ******************************************************/


    public void executeReadQueue(BleDevice mDevice, String uuid_service, String uuid_read, BleReadCallback readCallback, int delayMillis) {
        // The job's delay comes from the item's delayMillis. All jobs share the group "ble_job",
        // and the job queue library runs jobs of one group one at a time. start() makes sure the
        // consumers are running. With no JobManager the item is dropped, and the queue stays
        // marked busy until the five-second check.
        MyReadJob job = new MyReadJob(new Params(priority)
                .groupBy("ble_job")
                .delayInMs(delayMillis), handler, mDevice, uuid_service, uuid_read, readCallback, delayMillis);

        if (jobManager != null) {
            jobManager.addJobInBackground(job);
            jobManager.start();
        }
    }

    /**
     * Same as executeReadQueue for writes; needSlipe is the item's split flag, passed to the job
     * as is.
     */
    public void executeWriteQueue(BleDevice mDevice, String uuid_service, String uuid_write, byte[] data, boolean needSlipe, BleWriteCallback bleWriteCallback, int delayMillis) {
        MyWriteJob job = new MyWriteJob(new Params(priority)
                .groupBy("ble_job")
                .delayInMs(delayMillis), handler, mDevice, uuid_service, uuid_write, data, needSlipe, bleWriteCallback, delayMillis);

        if (jobManager != null) {
            jobManager.addJobInBackground(job);
            jobManager.start();
        }
    }

    /**
     * Goes straight to BleManager without the queue, so it does not wait for queued operations.
     * The result is only logged.
     */
    public void setMtu(int newMtu) {
        BleManager.getInstance().setMtu(mDevice, newMtu, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Logger.d(TAG, "onsetMTUFailure" + exception.toString());
            }

            @Override
            public void onMtuChanged(int mtu) {
                Logger.d(TAG, "onMtuChanged: " + mtu);
            }
        });
    }


    /****************************************** atc motor activate control ******************************************************/

    /**
     * 确认软件版本后启动电机
     *
     * @param mDevice
     * @param bleWriteCallback
     */
    public void runMotorCheckSoftware(BleDevice mDevice, BleWriteCallback bleWriteCallback) {
        // Makes sure a version is stored before runMotor picks a command, because several branches
        // depend on it. A read failure still proceeds, but a success with null data does not call
        // runMotor.
        if (TextUtils.isEmpty(UserManager.getInstance().getBleDeviceInfoBean().getVersion())) {
            readSoftwareRevision(mDevice, new BleReadCallback() {
                @Override
                public void onReadSuccess(byte[] data) {
                    if (data != null) {
                        String softwareRevision = new String(data);
                       Logger.d(TAG, "softwareRevision:" + softwareRevision);
                        if (!StrUtil.isEmpty(softwareRevision)) {
                            UserManager.getInstance().getBleDeviceInfoBean().setVersion(softwareRevision);
                        }
                        runMotor(mDevice, bleWriteCallback);
                    }
                }

                @Override
                public void onReadFailure(BleException exception) {
                    runMotor(mDevice, bleWriteCallback);
                }
            });
        } else {
            runMotor(mDevice, bleWriteCallback);
        }
    }

    /**
     * Function index 3 picks the default motor characteristic for the stored version. Some
     * branches then switch to 0A0A or 0a0a instead. A name that matches no branch still queues the
     * empty command. With no function info nothing is queued and the callback is never called. The
     * write waits 500 ms as a job delay.
     */
    public void runMotor(BleDevice mDevice, BleWriteCallback bleWriteCallback) {
        byte[] command = new byte[0];

        DeviceBluetoothFunctionInfo deviceBluetoothFunctionInfo = DeviceVersionController.getDeviceBluetoothFunctionInfo(UserManager.getInstance().getBleDeviceInfoBean(), 3);
        if (deviceBluetoothFunctionInfo == null) return;
        String uuid_write = deviceBluetoothFunctionInfo.getCharacteristicUUID();
        if (UFODeviceConstants.isUFOType(mDevice.getName())
                || UFODeviceConstants.isUFOMiniType(mDevice.getName())) {
            command = Utils.hexStringToByteArray("010108");
        } else if (UFODeviceConstants.isFoFoType(mDevice.getName())) {
            command = Utils.hexStringToByteArray("010108");
        } else if (UFODeviceConstants.isLuna3Type(mDevice.getName())) {
            //通过软件版本判断区分指令
            if (DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
                command = Utils.hexStringToByteArray("0A1164");
            } else {
                command = Utils.hexStringToByteArray("010010");
            }
        } else if (UFODeviceConstants.isLuna3PlusType(mDevice.getName())) {
            command = Utils.hexStringToByteArray("010050");
        } else if (UFODeviceConstants.isLunaMini3Type(mDevice.getName())) {
            //通过软件版本判断区分指令
            if (DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
                command = Utils.hexStringToByteArray("0A1164");
            } else {
                command = Utils.hexStringToByteArray("010050");
            }
        } else if (UFODeviceConstants.isBearType(mDevice.getName()) || UFODeviceConstants.isBearMiNiType(mDevice.getName())) {
            //通过软件版本判断区分指令
            if (DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
                command = Utils.hexStringToByteArray("0A1164");
            } else {
                command = Utils.hexStringToByteArray("050001");
                uuid_write = "00000A0A-0000-1000-8000-00805f9b34fb";
            }
        } else if (UFODeviceConstants.isUFO2Type(mDevice.getName())
                || UFODeviceConstants.isUFOMINI2Type(mDevice.getName())) {
            command = Utils.hexStringToByteArray("010150");
        } else if (UFODeviceConstants.isLUNAPLAYSMART2Type(mDevice.getName())) {
            command = Utils.hexStringToByteArray("040364");
            uuid_write = "00000a0a-0000-1000-8000-00805f9b34fb";
        }
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", uuid_write, command, bleWriteCallback, 500);
    }


    /**
     * 关闭电机
     *
     * @param mDevice
     * @param bleWriteCallback
     */
    public void closeMotor(BleDevice mDevice, BleWriteCallback bleWriteCallback) {

        // Only devices on the latest software in the four listed families get a stop command.
        // Every other case reports success synchronously with (0, 0, null), so callers carry on as
        // if a write had happened; bleWriteCallback must be non-null.
        if (DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
            if (UFODeviceConstants.isBearType(mDevice.getName()) ||
                    UFODeviceConstants.isBearMiNiType(mDevice.getName()) ||
                    UFODeviceConstants.isLuna3Type(mDevice.getName()) ||
                    UFODeviceConstants.isLunaMini3Type(mDevice.getName())) {
                byte[] command = Utils.hexStringToByteArray("0A1100");
                DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", command, bleWriteCallback, 500);
            } else {
                bleWriteCallback.onWriteSuccess(0, 0, null);
            }
        } else {
            bleWriteCallback.onWriteSuccess(0, 0, null);
        }

    }


    /****************************************** init activate motor control ******************************************************/

    /**
     * 确认软件版本后发送激活命令
     *
     * @param mDevice
     * @param serialNumber
     */
    public void activateDeviceCheckSoftware(BleDevice mDevice, String serialNumber) {
        // Unlike runMotorCheckSoftware, activation goes ahead after any read outcome, including
        // success with null data.
        if (TextUtils.isEmpty(UserManager.getInstance().getBleDeviceInfoBean().getVersion())) {
            readSoftwareRevision(mDevice, new BleReadCallback() {
                @Override
                public void onReadSuccess(byte[] data) {
                    if (data != null) {
                        String softwareRevision = new String(data);
                       Logger.d(TAG, "softwareRevision:" + softwareRevision);
                        if (!StrUtil.isEmpty(softwareRevision)) {
                            UserManager.getInstance().getBleDeviceInfoBean().setVersion(softwareRevision);
                        }
                    }
                    activateDevice(mDevice, serialNumber);
                }

                @Override
                public void onReadFailure(BleException exception) {
                    activateDevice(mDevice, serialNumber);
                }
            });
        } else {
            activateDevice(mDevice, serialNumber);
        }

    }

    /**
     * An empty serial returns before anything is queued, and no callback runs. The target
     * characteristic and command builder depend on the device family and on whether the stored
     * software is latest. Unmatched names all write to 0a0e: one family gets the two-prefix
     * command and the rest send an empty one. Success moves on to wake-up; failure restarts the
     * start-up chain and spends one attempt.
     */
    public void activateDevice(BleDevice mDevice, String serialNumber) {
        if (StrUtil.isEmpty(serialNumber)) {
            Logger.d("serialNumber 为空");
            return;
        }

        byte[] command = new byte[0];
        String uuid_write = "";

        if (UFODeviceConstants.isLuna3Type(mDevice.getName())) {
            if (isLatestSoftware()) {
                uuid_write = "00000a20-0000-1000-8000-00805f9b34fb";
            } else {
                uuid_write = "00000a0e-0000-1000-8000-00805f9b34fb";
            }
            if (isLatestSoftware()) {
                command = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(serialNumber);
            } else {
                command = UFODeviceConstants.buildOnePrefixesActivateWithSerialNumberCommand(serialNumber);
            }
        } else if (UFODeviceConstants.isLuna3PlusType(mDevice.getName())) {
            uuid_write = "00000a0f-0000-1000-8000-00805f9b34fb";
            command = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(serialNumber);
        } else if (UFODeviceConstants.isLunaMini3Type(mDevice.getName())) {
            if (isLatestSoftware()) {
                uuid_write = "00000a20-0000-1000-8000-00805f9b34fb";
            } else {
                uuid_write = "00000a0e-0000-1000-8000-00805f9b34fb";
            }
            command = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(serialNumber);
        } else if (UFODeviceConstants.isBearSeries(mDevice.getName())) {
            //通过软件版本判断区分指令
            if (DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
                uuid_write = "00000a20-0000-1000-8000-00805f9b34fb";
            } else {
                uuid_write = "00000a0f-0000-1000-8000-00805f9b34fb";
            }
            command = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(serialNumber);
        } else if (UFODeviceConstants.isUFO2Series(mDevice.getName())) {
            uuid_write = "00000a0f-0000-1000-8000-00805f9b34fb";
            command = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(serialNumber);
        } else {
            if (UFODeviceConstants.isLUNAPLAYSMART2Type(mDevice.getName())) {
                command = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(serialNumber);
            }
            uuid_write = "00000a0e-0000-1000-8000-00805f9b34fb";
        }

        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", uuid_write, command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
               Logger.d("连接设备为未激活状态->激活成功");
                // This family on the latest software also gets a motor start, queued ahead of any
                // wake-up write.
                if (UFODeviceConstants.isBearSeries(mDevice.getName()) && DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean())) {
                    newBearRunMotor();
                }
                isSupportWakeUp(mDevice);
            }

            @Override
            public void onWriteFailure(BleException exception) {
               Logger.d("连接设备为未激活状态->激活失败");
                runOnConnectTask();
            }
        });
    }

    public void newBearRunMotor() {
        // Writes to the current mDevice, not the device passed to activateDevice, and only logs
        // the result.
        byte[] command = Utils.parseHexBinary("0A0101");
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
               Logger.d("开启振动成功");
            }

            @Override
            public void onWriteFailure(BleException exception) {
               Logger.d("开启振动失败");
            }
        });
    }


    /**
     * 检测设备是否OTA状态：没有电机特征值的设备视为OTA状态
     *
     * @param bleDevice
     */
    private void checkOAD(BleDevice bleDevice) {
        // Looks through every discovered service for characteristic fff1, comparing
        // case-insensitively. It only ever sets OTA mode to true; a device object already marked
        // stays marked. It relies on services having been discovered before initConnectStatus
        // calls it.
        BluetoothGattService motor_service = null;

        List<BluetoothGattService> allServiceList = BleManager.getInstance().getBluetoothGattServices(bleDevice);
        for (BluetoothGattService service : allServiceList) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ("0000fff1-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(characteristic.getUuid().toString())) {
                    motor_service = characteristic.getService();
                    Logger.d("MOTOR_CHARACTERISTIC UUID：$uuidString");
                }
                Logger.d("UUID：$uuidString");
            }
        }
        if (motor_service == null) {
            bleDevice.setOADmodel(true);
            Logger.d("bleDevice.isOADmodel：$bleDevice.isOADmodel");
        }
    }


    /**************************** 蓝牙权限 ***********************************/


    public boolean isConnect(BleDevice bleDevice) {
        // False for a missing device or one with no underlying platform device; otherwise
        // BleManager decides.
        if (bleDevice == null || bleDevice.getDevice() == null) return false;
        return BleManager.getInstance().isConnected(bleDevice);
    }


    /**
     * Requests coarse and fine location together. RxPermissions emits true to the subscriber only
     * when all of them are granted.
     */
    public void blePermissionRequest(Activity activity, Subscriber subscriber) {
        RxPermissions.getInstance(activity)
                .request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(subscriber);
    }

    /**
     * 检测地理位置
     *
     * @param activity
     * @return
     */
    public boolean checkLocationPermission(Activity activity) {
        // Returns true only when location services are on and neither op check returns 1. Any
        // failed check shows the matching dialog and returns false. A location switch that is off
        // is reported before permissions are checked.
        boolean showDialog = false;
        boolean isEnable = LocationHelper.isLocationEnabled(activity);
        if (!isEnable) {// 位置信息未打开，提示用户开启位置信息
            showDialog = true;
            showLocErrorDialog(activity, 0);
        } else {
            int checkOp1 = LocationHelper.checkOp(activity, 2, "android:fine_location");
            int checkOp2 = LocationHelper.checkOp(activity, 1, "android:fine_location");
            // 任一检查结果为1时视为定位权限未开启
            if (1 == checkOp1 || 1 == checkOp2) {
                showDialog = true;
                showLocErrorDialog(activity, 1);
            }
        }
        return !showDialog;
    }


    /**
     * Replaces any dialog still showing. Type 0 is about the location switch and opens location
     * settings; any other value opens this app's details page. The dialog cannot be dismissed by
     * touch or back, and both the dismiss path and the first button finish the activity.
     */
    private void showLocErrorDialog(Activity activity, int typ) {
        String notice = "";
        if (typ == 0) {
            notice = "检测到手机定位功能未开启，Android系统需要开启定位功能才能正常扫描蓝牙设备，请前往手机中设置打开定位功能";
        } else {
            notice = "检测到手机定位权限未开启，Android系统需要开启定位权限才能正常扫描蓝牙设备，请前往手机中设置打开定位权限";
        }
        if (foreodSpdialog != null) {
            foreodSpdialog.dismiss();
        }
        foreodSpdialog = new ForeodSpdialog(activity);
        foreodSpdialog.setCanceledOnTouchOutside(false);
        foreodSpdialog.setCancelable(false);
        foreodSpdialog.setRightBtnName(activity.getString(R.string.sure));
        foreodSpdialog.setLeftBgColor(activity.getResources().getColor(R.color.light_pink));
        foreodSpdialog.setRightBgColor(activity.getResources().getColor(R.color.btnbgcolor));
        foreodSpdialog.setBtnName(activity.getResources().getString(R.string.cancel)).setContent(notice).setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressDismiss() {
                super.pressDismiss();
                activity.finish();
            }

            @Override
            public void pressFirstBtn() {
                activity.finish();
            }

            @Override
            public void pressSecondBtn() {
                super.pressSecondBtn();
                Intent intent = new Intent();

                // The page opened by the second button matches the message chosen above for the
                // same typ.
                if (typ == 0) {
                    intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                } else {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Falls back to general settings when no activity handles the specific page; a
                    // second failure is only printed.
                    intent.setAction("android.settings.SETTINGS");
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });

        foreodSpdialog.show();

    }


    /********************************************** Bear ***************************************************/

    public void readNewBearEms(String emsStatus, BleReadCallback readCallback) {
        // Only the two families named in the check are handled; for any other name nothing is
        // queued and readCallback is never called. The request write is queued before the read on
        // the same characteristic, and the FIFO queue makes the read wait for it. emsStatus must
        // be hex digits, since it is appended to the request before parsing.
        if (UFODeviceConstants.isBearType(mDevice.getName()) ||
                UFODeviceConstants.isBearMiNiType(mDevice.getName())) {
            byte[] readReq = Utils.parseHexBinary("0B20" + emsStatus);
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", readReq, null);
            DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
                @Override
                public void onReadSuccess(byte[] data) {
                    readCallback.onReadSuccess(data);

                }

                @Override
                public void onReadFailure(BleException exception) {
                    readCallback.onReadFailure(exception);
                }
            });
        }
    }

    /**
     * Same write-then-read pattern as readNewBearEms, with a fixed request and no parameter.
     */
    public void readNewBearAutoOffTime(BleReadCallback readCallback) {
        if (UFODeviceConstants.isBearType(mDevice.getName()) ||
                UFODeviceConstants.isBearMiNiType(mDevice.getName())) {
            byte[] readReq = Utils.parseHexBinary("0BD0");
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", readReq, null);
            DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
                @Override
                public void onReadSuccess(byte[] data) {
                    readCallback.onReadSuccess(data);
                }

                @Override
                public void onReadFailure(BleException exception) {
                    readCallback.onReadFailure(exception);
                }
            });
        }
    }

    /**
     * Same write-then-read pattern as readNewBearEms with its own fixed request; readCallback must
     * be non-null for matching names.
     */
    public void readNewBearMotorLevel(BleReadCallback readCallback) {
        if (UFODeviceConstants.isBearType(mDevice.getName()) ||
                UFODeviceConstants.isBearMiNiType(mDevice.getName())) {
            byte[] readReq = Utils.parseHexBinary("0B11");
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", readReq, null);
            DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
                @Override
                public void onReadSuccess(byte[] data) {
                    readCallback.onReadSuccess(data);

                }

                @Override
                public void onReadFailure(BleException exception) {
                    readCallback.onReadFailure(exception);
                }
            });
        }
    }

    /**
     * Same write-then-read pattern as readNewBearEms with its own fixed request.
     */
    public void readNewBearMotorMode(BleReadCallback readCallback) {
        if (UFODeviceConstants.isBearType(mDevice.getName()) ||
                UFODeviceConstants.isBearMiNiType(mDevice.getName())) {
            byte[] readReq = Utils.parseHexBinary("0B01");
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", readReq, null);
            DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
                @Override
                public void onReadSuccess(byte[] data) {
                    readCallback.onReadSuccess(data);
                }

                @Override
                public void onReadFailure(BleException exception) {
                    readCallback.onReadFailure(exception);
                }
            });
        }
    }


    /****************************************** remote control **************************************************/

    public void newLuna3PRemoteControl(boolean isOpen, BleWriteCallback bleWriteCallback) {
        // The two commands are the same hex strings initDeviceFunction sends on latest software,
        // but here they go to characteristic 0a10 instead of fff2.
        String controlCommand = isOpen ? "0AF001" : "0A01";
        byte[] requestData = Utils.parseHexBinary(controlCommand);
        DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a10-0000-1000-8000-00805f9b34fb", requestData, bleWriteCallback);
    }

    /**
     * Reads the bean on every call, so it reflects the most recently stored version.
     */
    private boolean isLatestSoftware() {
       return DeviceVersionController.judgeSoftwareIsLatest(UserManager.getInstance().getBleDeviceInfoBean());

    }


    /**
     * Returns true unconditionally, so the checks in startSecurity and readSoftwareRevision always
     * pass.
     */
    private boolean isSupportSoftware() {
      return   true;
    }


}
