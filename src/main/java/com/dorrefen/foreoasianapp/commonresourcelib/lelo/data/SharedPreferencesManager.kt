/*
 * Keeps simple key/value settings and a list of known devices in one private SharedPreferences
 * file. The device list is stored as a single JSON string. Each device operation reads the whole
 * list through getDeviceList, changes it in memory and writes the whole list back through
 * saveDeviceData. Devices are matched by MAC address, ignoring case. Writes use apply, so later
 * reads in the same process see them at once, while the disk write happens in the background.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.data

import android.content.Context
import android.content.SharedPreferences
import com.dorrefen.common.model.DeviceData
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.SharedPreferencesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Locale

class SharedPreferencesManager(context: Context) : SharedPreferencesRepository {
    companion object{
        private const val SHARED_PREF_FILE_NAME = "com.renbetra.newsapp.domain.preferences"
    }
    private var sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE)

    fun putString(key: String, value: String){
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key reads as true, not false.
     */
    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, true)
    }

    private fun saveDeviceData(deviceList: ArrayList<DeviceData>) {
        val gson = Gson()
        val json = gson.toJson(deviceList)
        // The file-name constant is reused here as the preference key for the device JSON.
        sharedPreferences.edit().putString(SHARED_PREF_FILE_NAME, json).apply()
    }

    fun getDeviceList(): ArrayList<DeviceData> {
        val gson = Gson()
        val json = sharedPreferences.getString(SHARED_PREF_FILE_NAME, null)
        val type = object : TypeToken<ArrayList<DeviceData>>() {}.type

        // A missing key gives a null string, Gson returns null for it, and the caller gets an
        // empty list.
        return gson.fromJson(json, type) ?: ArrayList()
    }

    fun putDeviceData(name: String, macAddress: String, accessData : String, photo: String, osProductId: String ,serialNumber : String, firmwareRevision : String) {
        val deviceList = getDeviceList()
        // This is true when any stored device has this MAC in any letter case.
        val deviceMap = deviceList.any { it.mac.equals(macAddress, ignoreCase = true) }
        if (!deviceMap) {
            // The MAC is stored lowercased. If an entry with that MAC already exists, nothing is
            // changed: calling with "AA:BB" after "aa:bb" leaves the first entry as it was,
            // including its access data.
            deviceList.add(DeviceData(name, macAddress.lowercase(Locale.ROOT), accessData , photo,osProductId, serialNumber, firmwareRevision))
            saveDeviceData(deviceList)
        }
    }

    override fun removeDevice(macAddress: String) {
        val deviceList = getDeviceList()
        for ((index, deviceData) in deviceList.withIndex()) {
            if (deviceData.mac.equals(macAddress,  ignoreCase = true)) {
                // Only the first match is removed, and the break stops the loop right after
                // removeAt so the iteration does not continue over the shortened list.
                deviceList.removeAt(index)
                break
            }
        }
        // The list is saved even when no device matched.
        saveDeviceData(deviceList)
    }

    override fun getSnAndFirmwareData(macAddress: String): Pair<String,String>{
        val deviceList = getDeviceList()
        var data = Pair("","")
        for (deviceData in deviceList) {
            if (macAddress.equals(deviceData.mac, ignoreCase = true)) {
                // Null fields become "", and the method returns ("", "") when no device matches.
                val serialNumber = deviceData.serialNumber ?: ""
                val firmwareNumber = deviceData.firmwareRevision ?: ""
                data = Pair(serialNumber,firmwareNumber)
                break
            }
        }
        return data
    }
    // Returns the stored access data of the device with the given MAC address, or an empty string
    override fun getAccessData(macAddress: String): String {
        val deviceList = getDeviceList()
        var accessData = ""
        for (deviceData in deviceList) {
            if (macAddress.equals(deviceData.mac, ignoreCase = true)) {
                accessData = deviceData.accessData.toString()
                break
            }
        }
        return accessData
    }

    // Stores the access data for the device with the given MAC address
    fun putAccessData(macAddress: String, accessData: String) {
        val deviceList = getDeviceList()
        for (deviceData in deviceList) {
            if (macAddress.equals(deviceData.mac, ignoreCase = true)) {
                // This changes the object inside the list that is saved below; with no match, the
                // list is saved unchanged.
                deviceData.accessData = accessData
                break
            }
        }
        saveDeviceData(deviceList)
    }
}
