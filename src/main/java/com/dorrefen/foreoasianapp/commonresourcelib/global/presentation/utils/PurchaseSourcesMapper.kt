/*
 * Maps stored purchase-source keys to localized labels and back, using the same six string
 * resources in both directions.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import com.dorrefen.foreoasianapp.commonresourcelib.R

object PurchaseSourcesMapper {

    /**
     * These keys are the stored values, and toPurchaseSource returns only these six.
     */
    private const val STORE = "store"
    private const val DUTY_FREE = "duty_free"
    private const val ONLINE = "online_store"
    private const val FROM_FRIEND = "from_friend"
    private const val GIFT = "gift"
    private const val OTHER = "other"

    fun toPurchaseSourceString(devicePurchaseSource : String, context: Context?) : String {

        // An unknown key gets the "other" label. With a null context the safe call yields null,
        // and toString turns it into the text "null".
        return context?.getString(
            when(devicePurchaseSource) {
                STORE -> R.string.device_registration_purchase_source_store
                DUTY_FREE -> R.string.device_registration_purchase_source_duty_free
                ONLINE -> R.string.device_registration_purchase_source_online
                FROM_FRIEND -> R.string.device_registration_purchase_source_from_friend
                GIFT -> R.string.device_registration_purchase_source_gift
                else -> R.string.device_registration_purchase_source_other
            }
        ).toString()
    }

    fun toPurchaseSource(devicePurchaseSource : String,context: Context?) : String {

        // The label is matched against strings of the current locale, so a label saved under
        // another locale becomes OTHER. A null context makes every branch null, so any input then
        // yields OTHER.
        return when (devicePurchaseSource) {
            context?.getString(R.string.device_registration_purchase_source_store) -> STORE
            context?.getString(R.string.device_registration_purchase_source_duty_free) -> DUTY_FREE
            context?.getString(R.string.device_registration_purchase_source_online) -> ONLINE
            context?.getString(R.string.device_registration_purchase_source_from_friend) -> FROM_FRIEND
            context?.getString(R.string.device_registration_purchase_source_gift) -> GIFT
            else -> OTHER
        }
    }
}
