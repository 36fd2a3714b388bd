/*
 * Scans for BLE devices, keeps one entry per address with its latest RSSI, and reports the list to
 * a ScanListener once through onScanFinished. A scan starts with an optional name list and ends at
 * the first of these: the startScanTimed timer, 1000 ms after the first new device, a scan
 * failure, pauseScan, or stopScan. scanGeneration goes up with each beginScan, so delayed tasks
 * from earlier scans can tell they are stale and do nothing. The stopped flag limits finishScan to
 * one report per start.
 */
package com.dorrefen.bleforeo.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.dorrefen.bleforeo.ble.model.BleDevice2;
import com.dorrefen.bleforeo.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class TimedLeScanner {

    private BluetoothAdapter adapter;
    private BluetoothLeScanner leScanner;
    private List<ScanFilter> scanFilters;
    private ScanSettings scanSettings;
    private ScanCallback scanCallback;

    private List<BleDevice2> devices;
    private boolean scanning;
    /**
     * Captured by every posted timer. A timer whose captured value no longer matches belongs to an
     * older scan and is ignored.
     */
    private int scanGeneration;
    private long scanStartTime;
    private ScanListener listener;

    /**
     * Null or empty accepts every device, including devices without a name.
     */
    List <String> nameFilter = null;

    private final BluetoothAdapter.LeScanCallback leCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            onDeviceFound(device, rssi);
        }
    };


    /**
     * The adapter may be null; the start methods then report onBluetoothUnavailable.
     */
    public TimedLeScanner(@NonNull BluetoothManager manager) {
        adapter = manager.getAdapter();
        devices = new ArrayList<>();

        initScanner();
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }


    /**
     * On API 21+, a scan failure goes through finishScan, so the listener still gets a report. The
     * empty filter list passes every advertisement to onDeviceFound for name matching.
     */
    private void initScanner() {

        if (Build.VERSION.SDK_INT >= 21) {
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        onDeviceFound(result.getDevice(), result.getRssi());
                    }
                }

                @Override
                public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        for (android.bluetooth.le.ScanResult result : results) {
                            onDeviceFound(result.getDevice(), result.getRssi());
                        }
                    }
                }

                @Override
                public void onScanFailed(int errorCode) { finishScan(); }
            };

            if  (adapter != null) {
                leScanner = adapter.getBluetoothLeScanner();
            }

            scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

            scanFilters = new ArrayList<ScanFilter>();
        }
    }


    private boolean stopped = false;

    /**
     * State is reset before the availability checks, so even a start that fails clears the
     * previous filter and report state. There is no overall timer, but scheduleReport still ends
     * the scan about 1000 ms after the first new device.
     */
    public void startScan(List<String> names) {

        scanStartTime = System.currentTimeMillis();
        nameFilter = names;
        reportPending = false;

        stopped = false;

        if (adapter == null) {
            if (listener != null)
                listener.onBluetoothUnavailable();
            return;
        }

        if (!adapter.isEnabled()) {
            if (listener != null)
                listener.onBluetoothDisabled();
            return;
        }
        beginScan();
    }


    /**
     * Example: startScanTimed(10000, names) finishes at 10 s if nothing matches, or about 1 s
     * after the first new match if one arrives sooner.
     */
    public void startScanTimed(long ms, List<String >names) {

        scanStartTime = System.currentTimeMillis();
	    nameFilter = names;
	    reportPending = false;

        stopped = false;

	    if (adapter == null) {
            if (listener != null)
                listener.onBluetoothUnavailable();
            return;
        }

        if (!adapter.isEnabled()) {
            if (listener != null)
                listener.onBluetoothDisabled();
            return;
        }

        beginScan();
        // Handler() uses the calling thread's Looper. A timer left over from an earlier scan is
        // ignored. If the report timer already finished this scan, it does nothing.
        final int generation = scanGeneration;
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation == scanGeneration) finishScan();
            }
        }, ms);
    }



    /**
     * Reports the current list to the listener through finishScan. With the adapter missing or off
     * it does nothing.
     */
    public void pauseScan() {

        AppLog.debug ("BluetoothScanner", "onPause");
        if (adapter == null) {
            return;
        }

        if (!adapter.isEnabled()) {
            return;
        }

        finishScan();
    }


    /**
     * Makes no adapter checks; finishScan acts only while a scan is running and has not yet been
     * stopped.
     */
    public void stopScan() {
        finishScan();
    }

    public void clearListener() {
        listener = null;
    }


    /**
     * Does nothing when a scan is already running, so the generation is not bumped and that scan's
     * timers stay valid. scanning becomes true even without a scanner object, so finishScan can
     * still report.
     */
    private void beginScan() {

        if (!scanning) {
            AppLog.debug ("BluetoothScanner", "startDiscoveringDevices");
            devices.clear();
            scanGeneration++;
            if (Build.VERSION.SDK_INT >= 21) {
                if (leScanner == null) {
                    leScanner = adapter.getBluetoothLeScanner();
                }
                if (leScanner != null) {
                    leScanner.startScan(scanFilters, scanSettings, scanCallback);
                }
            } else {
                adapter.startLeScan(leCallback);
            }
            scanning = true;
        }
    }

	/**
	 * Cleared by each start method and set by scheduleReport, so only one report timer is posted
	 * per scan.
	 */
	boolean reportPending = false;

    // This should only run once after it is started - therefore, "stopped"
    private void finishScan() {

        // Runs only while a scan is active and has not been finished since the last start method
        // reset stopped.
        if (scanning && !stopped) {

            stopped = true;

            long endTime = System.currentTimeMillis();
            AppLog.debug ("BluetoothScanner", "stopDiscoveringDevices");
            AppLog.debug ("BluetoothScanner", "duration (sec) " + ((endTime - scanStartTime)/1000));

            if (Build.VERSION.SDK_INT >= 21) {
                if (leScanner != null) {
                    leScanner.stopScan(scanCallback);
                }
            } else {
                adapter.stopLeScan(leCallback);
            }
            scanning = false;

            // The listener gets the devices field itself, which the next beginScan clears.
            if (listener != null)
                listener.onScanFinished(devices);
        }
    }


    /**
     * Names are matched exactly apart from case, without trimming. A name listed twice in
     * nameFilter calls addOrUpdateDevice twice, and the second call only updates the RSSI.
     */
    private void onDeviceFound(BluetoothDevice device, int rssi) {
        if (device == null) {
            return;
        }

        AppLog.debug ("BluetoothScanner", "found device " + device.getName() + " " + device.getAddress() + " " + rssi);

	    String name = device.getName();

        if (nameFilter == null || nameFilter.size() == 0) {
            addOrUpdateDevice(device, rssi);
            return;
        }

        if (name != null) {
            for (String s:nameFilter) {
                if (name.equalsIgnoreCase(s)) {
                    addOrUpdateDevice(device, rssi);
                }
            }
        }
    }


    /**
     * Addresses are compared exactly with compareTo. The loop does not break, so every entry with
     * that address gets the new RSSI. Only a device not yet in the list arms the report timer.
     */
    private void addOrUpdateDevice(BluetoothDevice device, int rssi) {

        boolean found = false;
        String name = device.getName();
        String address = device.getAddress();


        for (BleDevice2 d : devices) {
            if (d.getDevice().getAddress().compareTo(address) == 0) {
                found = true;
                d.setRssi(rssi);
                AppLog.debug("BluetoothScanner", "updated device " + name + " " + address + " " + rssi);
            }
        }
        if (!found) {
            BleDevice2 d = new BleDevice2(device, rssi);
            devices.add(d);
            AppLog.debug("BluetoothScanner", "add device " + name + " " + address + " " + rssi);

	        // Fires after devices have been scanned for a period of time.
	        scheduleReport();
        }
    }



	/**
	 * Only the first newly added device posts the timer. Devices found within the following 1000
	 * ms are still in the list when it is reported. If a new scan starts before it fires, it is
	 * ignored.
	 */
	private void scheduleReport () {

	    if (!reportPending) {
		    reportPending = true;
		    final int generation = scanGeneration;
			// The Handler uses the Looper of the thread that delivers the scan result.
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (generation == scanGeneration) finishScan();
				}
			}, 1000);
		}
    }
}
