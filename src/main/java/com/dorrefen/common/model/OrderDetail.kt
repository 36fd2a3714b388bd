/*
 * Models an order read from JSON, with Gson's @SerializedName binding each property to its key,
 * including snake_case keys such as used_status. Every property is nullable and defaults to null,
 * so a missing key leaves null and callers must null-check. The order and each nested type
 * implement Serializable, so Java serialization can write the whole object graph.
 */
package com.dorrefen.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor. The four var
 * properties can be reassigned, which changes equals and hashCode. Elements of coupons and gwps
 * are typed Any, so serialization only succeeds if their runtime values are serializable.
 */
data class OrderDetail(
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("iyzipayPaymentGateway")
        val iyzipayPaymentGateway: IyzipayPaymentGateway? = null,
        @SerializedName("adyenPaymentGateway")
        val adyenPaymentGateway: String? = null,
        @SerializedName("billing")
        val billing: Billing? = null,
        @SerializedName("coupons")
        val coupons: List<Any>? = null,
        @SerializedName("created")
        val created: String? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("dutyNotice")
        val dutyNotice: List<String>? = null,
        @SerializedName("gwps")
        val gwps: List<Any>? = null,
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("items")
        val items: List<ProductItem>? = null,
        @SerializedName("paymentFallback")
        val paymentFallback: PaymentFallback? = null,
        @SerializedName("paymentGateway")
        val paymentGateway: List<PaymentGateway>? = null,
        @SerializedName("paymentTotal")
        val paymentTotal: PaymentTotal? = null,
        @SerializedName("perks")
        val perks: List<Perk>? = null,
        @SerializedName("shipping")
        val shipping: Billing? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("summary")
        val summary: Summary? = null,
        @SerializedName("terms")
        val terms: Terms? = null,
        @SerializedName("used_status")
        var usedStatus: String? = null,
        @SerializedName("used_status_key")
        var used_status_key: String? = null,
        @SerializedName("multibanco_data")
        var multibancoData: MultibancoDataBean? = null
) : Serializable

/*
 * Parts of an order. The order screens read none of their fields, so they are kept as opaque
 * values.
 */

class IyzipayPaymentGateway : Serializable

/**
 * Billing types both billing and shipping; having no fields, an instance keeps none of the JSON
 * content.
 */
class Billing : Serializable

class ProductItem : Serializable

class PaymentFallback : Serializable

class PaymentGateway : Serializable

class PaymentTotal : Serializable

class Perk : Serializable

class Summary : Serializable

class Terms : Serializable

class MultibancoDataBean : Serializable
