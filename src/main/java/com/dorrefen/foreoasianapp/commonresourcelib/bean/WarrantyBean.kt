package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * The warranty fields of a registered device, sent with the view-warranty event. An empty
 * warrantyId means no claim exists yet for the serial number sn.
 */
data class WarrantyBean(
    val fullName: String?,
    val warrantyPeriod: String?,
    val warrantyId: String?,
    val sn: String?
)
