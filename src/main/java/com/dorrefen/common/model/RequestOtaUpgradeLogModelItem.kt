package com.dorrefen.common.model

/**
 * One step of a firmware upgrade as logged: which device, which versions, the phone, and the
 * step's status.
 */
data class RequestOtaUpgradeLogModelItem(
    val groupVersion: String,
    val androidVersion: String,
    val createData: String,
    val deviceBluetoothName: String,
    val deviceMacAddress: String,
    val type: String?,
    val newVersion: String,
    val oldVersion: String,
    val modelName: String,
    val android: String,
    val osProductId: String,
    val remark: String?,
    val productSerialNumber: String,
    val status: String?,
    val statusRemarks: String?,
    val userId: String
)
