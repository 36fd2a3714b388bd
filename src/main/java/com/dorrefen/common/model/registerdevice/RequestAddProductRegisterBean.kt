package com.dorrefen.common.model.registerdevice

/**
 * Report of a product registration: where the user heard of the product (a choice and free text),
 * the language, the device and its purchase (date in seconds), and the user.
 */
data class RequestAddProductRegisterBean(
    val hearFrom: String?,
    val hearFromOther: String?,
    val language: String?,
    val productName: String?,
    val productId: String?,
    val firmwareVersion: String?,
    val mac: String?,
    val purchaseDate: Long,
    val purchaseEvidence: String?,
    val purchaseSource: String?,
    val serialNumber: String?,
    val userId: String
)
