/*
 * Turns a test-mode Device into a Room row keyed by serial number and back into a Device.
 * fromDevice copies the constructor fields, stamps updateTimeMillis with the save time, and then
 * sets the two body properties. toDevice copies all of them back, the stamp and the body
 * properties included. The body properties sit outside the data-class members, so equality and
 * copies of a TestDevice ignore them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrefen.common.model.Device

/**
 * A device added in test mode. It is kept only on the phone, one row per serial number, and
 * carries the same fields as the Device it was made from.
 */
@Entity(tableName = "test_device")
data class TestDevice(
    val name: String?,
    val valiant: String?,
    val sku: String?,
    val registrationDate: Long?,
    val purchaseDate: Long?,
    val warranty: List<Int>?,
    val status: Int?,
    val photo: String?,
    val mac: String?,
    @PrimaryKey
    val serialNumber: String,
    val testing: Int?,
    val canRegister: Int?,
    val type: String?,
    val mail: String?,
    val purchaseSource: String?,
    val osProductId: String?,
    val purchaseEvidence: String?,
    val firmware: String?,
    val isFQCProblemDevice: Boolean,
    val isScannerDevice: Boolean,
    val isGetDeviceInfoFlag: Boolean,
    val powerOnVideo: String?,
    val activeVideo: String?,
    val updateTimeMillis: Long
) {
    /**
     * Declared in the body, so the data-class equals, hashCode, toString and copy leave it out;
     * copy() gives a TestDevice with null here.
     */
    var nameList: List<String>? = null

    /**
     * Also outside the data-class members, so copy() resets it to false whatever the source held.
     */
    var isLocal: Boolean = false

    /**
     * updateTimeMillis comes back as stored, which is the save time that fromDevice set, not the
     * Device's earlier value.
     */
    fun toDevice(): Device = Device(
        name = name,
        valiant = valiant,
        sku = sku,
        registrationDate = registrationDate,
        purchaseDate = purchaseDate,
        warranty = warranty,
        status = status,
        photo = photo,
        mac = mac,
        serialNumber = serialNumber,
        testing = testing,
        canRegister = canRegister,
        type = type,
        mail = mail,
        purchaseSource = purchaseSource,
        osProductId = osProductId,
        purchaseEvidence = purchaseEvidence,
        firmware = firmware,
        isFQCProblemDevice = isFQCProblemDevice,
        isScannerDevice = isScannerDevice,
        isGetDeviceInfoFlag = isGetDeviceInfoFlag,
        powerOnVideo = powerOnVideo,
        activeVideo = activeVideo,
        updateTimeMillis = updateTimeMillis,
        nameList = nameList,
        isLocal = isLocal
    )

    /**
     * A Device whose serialNumber is null is stored under the key "", and every such device shares
     * that key.
     */
    companion object {
        /**
         * The row is stamped with the time it is saved, so the newest test device sorts first.
         */
        fun fromDevice(device: Device): TestDevice = TestDevice(
            name = device.name,
            valiant = device.valiant,
            sku = device.sku,
            registrationDate = device.registrationDate,
            purchaseDate = device.purchaseDate,
            warranty = device.warranty,
            status = device.status,
            photo = device.photo,
            mac = device.mac,
            serialNumber = device.serialNumber ?: "",
            testing = device.testing,
            canRegister = device.canRegister,
            type = device.type,
            mail = device.mail,
            purchaseSource = device.purchaseSource,
            osProductId = device.osProductId,
            purchaseEvidence = device.purchaseEvidence,
            firmware = device.firmware,
            isFQCProblemDevice = device.isFQCProblemDevice,
            isScannerDevice = device.isScannerDevice,
            isGetDeviceInfoFlag = device.isGetDeviceInfoFlag,
            powerOnVideo = device.powerOnVideo,
            activeVideo = device.activeVideo,
            updateTimeMillis = System.currentTimeMillis()
        ).apply {
            // Set in apply because these body properties are not constructor parameters.
            nameList = device.nameList
            // Carried over so toDevice later hands back the same local flag.
            isLocal = device.isLocal
        }
    }
}
