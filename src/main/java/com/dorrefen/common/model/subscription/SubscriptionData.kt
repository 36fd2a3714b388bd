/*
 * Holds one subscription's dates, price, state, image data and attributes as nullable fields, with
 * dates kept as raw strings; serializing succeeds only if img_data's type is serializable too.
 */
package com.dorrefen.common.model.subscription

import java.io.Serializable

data class SubscriptionData(
    val activation_date: String?,
    val create_date: String?,
    val next_billing_date: String?,
    val price: String?,
    val pv_name: String?,
    val shipping_country: String?,
    val state: String?,
    val subscription_id: String?,
    val updated_date: String?,
    val img_data: SubscriptionImageData?,
    val pv_attributes: List<String?>?,
    val cancelled_date: String?,
    val expired_date: String?,
    val created_timestamp: Long?
) : Serializable
