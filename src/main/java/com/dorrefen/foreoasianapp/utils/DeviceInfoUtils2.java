/*
 * Gathers device identifiers. It offers a permission check, a pair of ids from DeviceConfig, and a
 * MAC address read by walking the network interfaces. It also builds a JSON string with "mac" and
 * "device_id" fields, where device_id prefers the IMEI, then the wlan0 MAC, then ANDROID_ID.
 * buildDeviceInfoJson calls hasPermission before touching the telephony IMEI and uses
 * getWifiMacAddress for both fields. All methods are static and keep no state.
 */
package com.dorrefen.foreoasianapp.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONObject;

/**
 * 获取设备信息：包括AndroidId、imei和wifi的mac地址
 */
public class DeviceInfoUtils2 {

    /**
     * 判断app是否已授予指定权限
     */
    @SuppressLint("NewApi")
    public static boolean hasPermission(Context context, String permission) {
        // From Android 6.0 permissions are granted at runtime, so the context check reflects the
        // current grant. Earlier releases grant at install time, which the package manager reports
        // for this app's own package.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            PackageManager pm = context.getPackageManager();
            return (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * 获取设备id和mac地址，都可能为null
     *
     * @return [deviceId, mac]
     */
    public static String[] getDeviceIds(Context context) {
        String[] deviceIds = new String[2];
        // A null context returns both slots null. An exception from either DeviceConfig call is
        // swallowed, and one from the first call also leaves the second slot null.
        if (context == null)
            return deviceIds;
        try {
            deviceIds[0] = DeviceConfig.getDeviceIdForGeneral(context);
            deviceIds[1] = DeviceConfig.getMac(context);
        } catch (Exception e) {
        }
        return deviceIds;
    }

    /**
     * 构建包含设备信息的Json格式字符串：包括mac和device_id两个字段，device_id依次取imei、mac、AndroidId；出错时返回null
     */
    public static String buildDeviceInfoJson(Context context) {
        String deviceInfo = null;
        try {
            JSONObject j = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = null;
            // The IMEI is read only while READ_PHONE_STATE is held, and a SecurityException still
            // leaves it null so the MAC fallback runs.
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                try {
                    imei = tm.getDeviceId();
                } catch (SecurityException e) {
                    imei = null;
                }
            }
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = getWifiMacAddress();
            // org.json drops the key when the value is null, so without a wlan0 address the JSON
            // has no "mac" field.
            j.put("mac", mac);
            String android_id;
            // An empty IMEI is replaced by the MAC, and ANDROID_ID is read only if that is empty
            // too. Example: no IMEI and MAC "0A:1B:2C:3D:4E:5F" gives that MAC as device_id.
            if (TextUtils.isEmpty(imei)) {
                imei = mac;
            }
            if (TextUtils.isEmpty(imei)) {
                android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                android_id = imei;
            }
            j.put("device_id", android_id);
            deviceInfo = j.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * 获取设备wifi mac地址；
     */
    public static String getWifiMacAddress() throws SocketException {
        String interfaceName = "wlan0";
        String mac = null;
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        Log.d("TEST_BUG", " interfaceName = " + interfaces);
        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            byte[] macBytes = networkInterface.getHardwareAddress();
            // Interfaces without a hardware address, such as loopback, are skipped.
            if (macBytes == null || macBytes.length <= 0)
                continue;
            StringBuilder reval = new StringBuilder();
            for (byte byteMac : macBytes) {
                // %02X prints each byte as two upper-case hex digits and shows negative bytes
                // unsigned, so -1 becomes FF. With the trailing colon removed below, bytes 0A 1B
                // 2C 3D 4E 5F give "0A:1B:2C:3D:4E:5F".
                reval.append(String.format("%02X:", byteMac));
            }
            if (reval.length() > 0) {
                reval.deleteCharAt(reval.length() - 1);// 删除最后一个：
            }
            String currentMac = reval.toString();
            Log.d("TEST_BUG", "interfaceName=" + networkInterface.getName() + ", mac=" + currentMac);
            // Every interface is formatted, but only the one named wlan0 is kept; null is returned
            // when none has that name.
            if (networkInterface.getName().equals(interfaceName)) {
                Log.d("TEST_BUG", " interfaceName =" + networkInterface.getName() + ", mac=" + currentMac);
                mac = currentMac;
            }
        }
        return mac;
    }
}
