package com.dorrefen.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The billing information of the user's payment account: the name, the address and the saved
 * payment method.
 */
data class GetRecurlyAccountInfoBilling(
    val firstName: String? = null,
    val lastName: String? = null,
    val address: Address? = null,
    val paymentMethod: PaymentMethod? = null
) : Serializable {

    data class Address(
        val city: String? = null,
        val country: String? = null,
        val postalCode: String? = null,
        val region: String? = null,
        val street1: String? = null,
        val street2: String? = null
    ) : Serializable

    /**
     * The saved card (or wallet): the first six and last four digits and its expiry.
     */
    data class PaymentMethod(
        @SerializedName("object")
        val type: String? = null,
        val firstSix: String? = null,
        val lastFour: String? = null,
        val expMonth: Int? = null,
        val expYear: Int? = null
    ) : Serializable {

        /**
         * True when the payment method is an Apple Pay wallet rather than a card.
         */
        val isApplePay: Boolean get() = type.equals(APPLE_PAY, ignoreCase = true)

        companion object {
            const val APPLE_PAY = "apple_pay"
        }
    }
}
