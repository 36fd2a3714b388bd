/*
 * Gathers identifiers of the current device for analytics. It offers a permission check, a
 * two-element array of the UMeng SDK device id and MAC, a JSON string with "mac" and "device_id",
 * and a scan of network interfaces for the wlan0 hardware address. getDeviceInfo calls
 * checkPermission before reading the telephony device id, then falls back to macAddress() and then
 * to the secure Android ID when earlier values are empty. Every method is static and no state is
 * shared.
 */
package com.dorrefen.foreoasianapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UMengUtil {
    public static boolean checkPermission (Context ctx, String permission) {
        return ctx.checkSelfPermission (permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String[] getTestDeviceInfo(Context context){
        // Both slots start null and stay null when context is null or either SDK lookup throws,
        // because the exception is swallowed; index 0 holds the device id and index 1 the MAC.
        String[] deviceInfo = new String[2];
        if(context != null){
            try {
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = device_id;
                deviceInfo[1] = mac;
            }catch (Exception e){

            }

        }
        return deviceInfo;
    }

    /**
     * Builds JSON with "mac" and "device_id". Returns null if any step other than the phone device
     * id lookup throws, including a SocketException from macAddress().
     */
    public static String getDeviceInfo(Context context) {
        try{
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            // The telephony id is read only when READ_PHONE_STATE is granted, and a
            // SecurityException is caught locally so the MAC and Android ID fallbacks still run.
            if (checkPermission(context,Manifest.permission.READ_PHONE_STATE)) {
                try {
                    device_id = tm.getDeviceId();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = macAddress();
            json.put("mac", mac);
            // A null or empty telephony id is replaced by the wlan0 MAC, and if that is also null
            // the secure Android ID is used.
            if( TextUtils.isEmpty(device_id) ){
                device_id = mac;
            }
            if( TextUtils.isEmpty(device_id) ){
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            return json.toString();
        } catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String macAddress() throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        Log.d("TEST_BUG"," interfaceName = " +interfaces);
        String macAddressWithColon = null;
        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            byte[] macAddress = networkInterface.getHardwareAddress();

            if (macAddress == null || macAddress.length == 0) {
                continue;
            }

            StringBuilder buf = new StringBuilder();
            for (byte mac : macAddress) {
                // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and 0xFF
                // give "0A:FF:" before the trailing colon is removed below.
                buf.append(String.format("%02X:", mac));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            String macAddressWithColonTemp = buf.toString();
            Log.d("TEST_BUG", "interfaceName="+networkInterface.getName()+", mac="+macAddressWithColonTemp);
            // Only the interface named wlan0 is kept, and other interfaces are only logged; if
            // none matches, the method returns null.
            if (networkInterface.getName().equals("wlan0")){
                macAddressWithColon = macAddressWithColonTemp;
                Log.d("TEST_BUG", " interfaceName ="+networkInterface.getName()+", mac="+macAddressWithColon);
            }
        }

        return macAddressWithColon;
    }
}
