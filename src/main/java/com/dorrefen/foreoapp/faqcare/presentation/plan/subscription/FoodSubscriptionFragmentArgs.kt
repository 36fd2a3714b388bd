/*
 * Holds the six navigation arguments of the food subscription screen and converts them to and from
 * a Bundle and a SavedStateHandle, using each property name as its key. toBundle pairs with
 * fromBundle, and toSavedStateHandle with fromSavedStateHandle. Each reader falls back to the
 * constructor default for a missing key. The two object-typed arguments are stored as Parcelable
 * when their class implements it, otherwise as Serializable.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.subscription.BillingPaymentInfo
import com.dorrefen.common.model.subscription.SubscriptionData
import java.io.Serializable

/**
 * Every argument is optional: strings and objects default to null and themeStyleIndex to -1, and
 * both readers use the same defaults for absent keys, e.g. a Bundle holding only subscriptionId
 * reads back with themeStyleIndex -1 and all other fields null.
 */
data class FoodSubscriptionFragmentArgs(
    val eventSource: String? =null,
    val subscriptionId: String? = null,
    val themeStyleIndex: Int = -1,
    val entranceSource: String? =null,
    val billingPaymentInfo: BillingPaymentInfo? = null,
    val subscriptionData: SubscriptionData? = null,
) : NavArgs {
    /**
     * Writes the four primitive and string keys every time, null values included, so a reader sees
     * the key as present and gets null back rather than a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventSource", this.eventSource)
        result.putString("subscriptionId", this.subscriptionId)
        result.putInt("themeStyleIndex", this.themeStyleIndex)
        result.putString("entranceSource", this.entranceSource)
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; a class implementing neither is left out of the Bundle entirely, and the
        // reader then sees an absent key and returns null.
        if (Parcelable::class.java.isAssignableFrom(BillingPaymentInfo::class.java)) {
            result.putParcelable("billingPaymentInfo", this.billingPaymentInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillingPaymentInfo::class.java)) {
            result.putSerializable("billingPaymentInfo", this.billingPaymentInfo as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SubscriptionData::class.java)) {
            result.putParcelable("subscriptionData", this.subscriptionData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionData::class.java)) {
            result.putSerializable("subscriptionData", this.subscriptionData as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, with the same Parcelable-before-Serializable choice, but
     * stores the values in a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventSource", this.eventSource)
        result.set("subscriptionId", this.subscriptionId)
        result.set("themeStyleIndex", this.themeStyleIndex)
        result.set("entranceSource", this.entranceSource)
        if (Parcelable::class.java.isAssignableFrom(BillingPaymentInfo::class.java)) {
            result.set("billingPaymentInfo", this.billingPaymentInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillingPaymentInfo::class.java)) {
            result.set("billingPaymentInfo", this.billingPaymentInfo as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SubscriptionData::class.java)) {
            result.set("subscriptionData", this.subscriptionData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionData::class.java)) {
            result.set("subscriptionData", this.subscriptionData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FoodSubscriptionFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // Parcelable classes such as BillingPaymentInfo and SubscriptionData.
            bundle.classLoader = FoodSubscriptionFragmentArgs::class.java.classLoader
            // Each field follows the same rule: read the key only when it is present, otherwise
            // fall back to the constructor default.
            val eventSource = if (bundle.containsKey("eventSource")) {
                bundle.getString("eventSource")
            } else {
                null
            }
            val subscriptionId: String? = if (bundle.containsKey("subscriptionId")) {
                bundle.getString("subscriptionId")
            } else {
                null
            }
            val themeStyleIndex = if (bundle.containsKey("themeStyleIndex")) {
                bundle.getInt("themeStyleIndex")
            } else {
                -1
            }
            val entranceSource = if (bundle.containsKey("entranceSource")) {
                bundle.getString("entranceSource")
            } else {
                null
            }
            val billingPaymentInfo = if (!bundle.containsKey("billingPaymentInfo")) {
                null
            } else {
                // A present key whose declared class implements neither Parcelable nor
                // Serializable is rejected with UnsupportedOperationException instead of being
                // read.
                if (!Parcelable::class.java.isAssignableFrom(BillingPaymentInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        BillingPaymentInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${BillingPaymentInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The stored value is cast to the declared type; a stored null passes through as
                // null, while a value of another type under this key throws ClassCastException.
                bundle.get("billingPaymentInfo") as BillingPaymentInfo?
            }
            val subscriptionData = if (!bundle.containsKey("subscriptionData")) {
                null
            } else {
                if (!Parcelable::class.java.isAssignableFrom(SubscriptionData::class.java) && !Serializable::class.java.isAssignableFrom(
                        SubscriptionData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${SubscriptionData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.get("subscriptionData") as SubscriptionData?
            }
            return FoodSubscriptionFragmentArgs(eventSource, subscriptionId, themeStyleIndex, entranceSource, billingPaymentInfo, subscriptionData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FoodSubscriptionFragmentArgs {
            val eventSource = if (savedStateHandle.contains("eventSource")) {
                savedStateHandle.get<String>("eventSource")
            } else {
                null
            }
            val subscriptionId: String? = if (savedStateHandle.contains("subscriptionId")) {
                savedStateHandle.get<String>("subscriptionId")
            } else {
                null
            }
            val themeStyleIndex = if (savedStateHandle.contains("themeStyleIndex")) {
                // A present but null themeStyleIndex throws IllegalArgumentException because the
                // Int field cannot hold null; the -1 default applies only when the key is absent.
                savedStateHandle.get<Int>("themeStyleIndex") ?: throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
            } else {
                -1
            }
            val entranceSource = if (savedStateHandle.contains("entranceSource")) {
                savedStateHandle.get<String>("entranceSource")
            } else {
                null
            }
            val billingPaymentInfo = if (!savedStateHandle.contains("billingPaymentInfo")) {
                null
            } else {
                if (!Parcelable::class.java.isAssignableFrom(BillingPaymentInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        BillingPaymentInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${BillingPaymentInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Reads the stored object typed as BillingPaymentInfo after the same interface
                // check fromBundle makes; subscriptionData below follows the identical pattern.
                savedStateHandle.get<BillingPaymentInfo>("billingPaymentInfo")
            }
            val subscriptionData = if (!savedStateHandle.contains("subscriptionData")) {
                null
            } else {
                if (!Parcelable::class.java.isAssignableFrom(SubscriptionData::class.java) && !Serializable::class.java.isAssignableFrom(
                        SubscriptionData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${SubscriptionData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<SubscriptionData>("subscriptionData")
            }

            return FoodSubscriptionFragmentArgs(eventSource, subscriptionId, themeStyleIndex, entranceSource, billingPaymentInfo, subscriptionData)
        }
    }
}
