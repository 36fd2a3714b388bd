package com.dorrefen.bleforeo.scan;

import java.util.UUID;

/**
 * Which devices a scan reports and how long it runs. Every filter that is set must match; a filter
 * left unset (null) matches any device.
 */
public class BleScanRule {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private UUID[] serviceUuids;
    private String[] deviceNames;
    private String deviceMac;
    private boolean autoConnect;
    private boolean fuzzy;
    private long scanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private final BleScanRule rule = new BleScanRule();

        public Builder setServiceUuids(UUID[] uuids) {
            rule.serviceUuids = uuids;
            return this;
        }

        /** fuzzy: a name matches when it contains one of the names; otherwise it must equal one. */
        public Builder setDeviceName(boolean fuzzy, String... names) {
            rule.fuzzy = fuzzy;
            rule.deviceNames = names;
            return this;
        }

        /** Only devices with exactly this name; null sets no name filter. */
        public Builder setDeviceName(String name) {
            rule.deviceNames = name != null ? new String[]{name} : null;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            rule.deviceMac = mac;
            return this;
        }

        /** fuzzy applies to the name filter, as in setDeviceName(boolean, String...). */
        public Builder setDeviceMac(boolean fuzzy, String mac) {
            rule.fuzzy = fuzzy;
            rule.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            rule.autoConnect = autoConnect;
            return this;
        }

        /** Milliseconds until the scan stops by itself; 0 or less scans until cancelled. */
        public Builder setScanTimeOut(long timeOut) {
            rule.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRule build() {
            BleScanRule built = new BleScanRule();
            built.serviceUuids = rule.serviceUuids;
            built.deviceNames = rule.deviceNames;
            built.deviceMac = rule.deviceMac;
            built.autoConnect = rule.autoConnect;
            built.fuzzy = rule.fuzzy;
            built.scanTimeOut = rule.scanTimeOut;
            return built;
        }
    }
}
