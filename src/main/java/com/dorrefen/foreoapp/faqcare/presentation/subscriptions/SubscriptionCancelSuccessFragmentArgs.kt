/*
 * Carries the success screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the same five keys. Writers store navArguments as Parcelable when its
 * class implements that interface, else as Serializable. Readers accept either form and cast it
 * back. Missing keys read back as the constructor defaults (-1, 0, null). Reading a present
 * navArguments key throws UnsupportedOperationException when its class implements neither
 * interface.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * These defaults must match those used by fromBundle and fromSavedStateHandle, or omitted
 * arguments would read differently depending on the source.
 */
data class SubscriptionCancelSuccessFragmentArgs(
    val themeStyleIndex: Int = -1,
    val backToActionId: Int = 0,
    val title: String? = null,
    val message: String? = null,
    val navArguments: SubscriptionNavArguments? = null
) : NavArgs {
    /**
     * The casts are guarded at run time by the isAssignableFrom tests, so the warning that they
     * can never succeed is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("themeStyleIndex", this.themeStyleIndex)
        result.putInt("backToActionId", this.backToActionId)
        result.putString("title", this.title)
        result.putString("message", this.message)
        // If SubscriptionNavArguments implements neither interface, nothing is written for
        // navArguments, and a reader later sees the key as absent and returns null.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
            result.putParcelable("navArguments", this.navArguments as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
            result.putSerializable("navArguments", this.navArguments as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle, storing the same keys and values in a SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("themeStyleIndex", this.themeStyleIndex)
        result.set("backToActionId", this.backToActionId)
        result.set("title", this.title)
        result.set("message", this.message)
        if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
            result.set("navArguments", this.navArguments as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
            result.set("navArguments", this.navArguments as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionCancelSuccessFragmentArgs {
            // Sets the class loader so a Parcelable or Serializable navArguments can be
            // unmarshalled with this app's classes.
            bundle.classLoader = SubscriptionCancelSuccessFragmentArgs::class.java.getClassLoader()
            val __themeStyleIndex : Int
            // Checking containsKey keeps -1 as the default, since getInt alone would return 0 for
            // a missing key.
            if (bundle.containsKey("themeStyleIndex")) {
                __themeStyleIndex = bundle.getInt("themeStyleIndex")
            } else {
                __themeStyleIndex = -1
            }
            val __backToActionId : Int
            if (bundle.containsKey("backToActionId")) {
                __backToActionId = bundle.getInt("backToActionId")
            } else {
                __backToActionId = 0
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = null
            }
            val __navArguments : SubscriptionNavArguments?
            if (bundle.containsKey("navArguments")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)
                        || Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
                    __navArguments = bundle.get("navArguments") as SubscriptionNavArguments?
                } else {
                    throw UnsupportedOperationException(SubscriptionNavArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __navArguments = null
            }
            return SubscriptionCancelSuccessFragmentArgs(__themeStyleIndex, __backToActionId, __title,
                    __message, __navArguments)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SubscriptionCancelSuccessFragmentArgs {
            val __themeStyleIndex : Int?
            if (savedStateHandle.contains("themeStyleIndex")) {
                __themeStyleIndex = savedStateHandle["themeStyleIndex"]
                if (__themeStyleIndex == null) {
                    throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
                }
            } else {
                __themeStyleIndex = -1
            }
            val __backToActionId : Int?
            if (savedStateHandle.contains("backToActionId")) {
                __backToActionId = savedStateHandle["backToActionId"]
                if (__backToActionId == null) {
                    throw IllegalArgumentException("Argument \"backToActionId\" of type integer does not support null values")
                }
            } else {
                __backToActionId = 0
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
            } else {
                __message = null
            }
            val __navArguments : SubscriptionNavArguments?
            if (savedStateHandle.contains("navArguments")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)
                        || Serializable::class.java.isAssignableFrom(SubscriptionNavArguments::class.java)) {
                    __navArguments = savedStateHandle["navArguments"]
                } else {
                    throw UnsupportedOperationException(SubscriptionNavArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __navArguments = null
            }
            return SubscriptionCancelSuccessFragmentArgs(__themeStyleIndex, __backToActionId, __title,
                    __message, __navArguments)
        }
    }
}
