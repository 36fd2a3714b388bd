/*
 * Carries the arguments for the mask info screen and moves them into and out of a Bundle or a
 * SavedStateHandle. The writers toBundle and toSavedStateHandle and the readers fromBundle and
 * fromSavedStateHandle share the keys "treatmentKey", "device" and "from_teatment_page", so a key
 * renamed in one must be renamed in all four. On read, treatmentKey and device are required and
 * must be non-null, while the boolean falls back to false when its key is absent. Device must be
 * Parcelable or Serializable, or any conversion that reaches the device step throws
 * UnsupportedOperationException.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

/**
 * fromTeatmentPage defaults to false, the same value both readers use when its key is absent, so
 * leaving it out and reading it back agree.
 */
data class GlobalMaskInfoScreenFragmentArgs(
    val treatmentKey: String,
    val device: Device,
    val fromTeatmentPage: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("treatmentKey", this.treatmentKey)
        // The check is made on Device's class, not on the instance, so every call takes the same
        // branch; a Device that is both Parcelable and Serializable is stored as a parcelable
        // because that test comes first.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("from_teatment_page", this.fromTeatmentPage)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("treatmentKey", this.treatmentKey)
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("from_teatment_page", this.fromTeatmentPage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalMaskInfoScreenFragmentArgs {
            // This is set before any read so that a Parcelable Device in the bundle is
            // unmarshalled with this app's class loader rather than the framework's.
            bundle.classLoader = GlobalMaskInfoScreenFragmentArgs::class.java.classLoader
            val __treatmentKey : String?
            if (bundle.containsKey("treatmentKey")) {
                __treatmentKey = bundle.getString("treatmentKey")
                if (__treatmentKey == null) {
                    throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
            }
            val __device : Device?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                        Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    // bundle.get returns an untyped value that is cast to Device?; a stored null
                    // passes the cast and is rejected just below.
                    __device = bundle.get("device") as Device?
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __fromTeatmentPage : Boolean
            // Example: a bundle holding only treatmentKey and device yields fromTeatmentPage =
            // false; getBoolean would also return false for a missing key, but the explicit branch
            // matches the rule in fromSavedStateHandle.
            if (bundle.containsKey("from_teatment_page")) {
                __fromTeatmentPage = bundle.getBoolean("from_teatment_page")
            } else {
                __fromTeatmentPage = false
            }
            return GlobalMaskInfoScreenFragmentArgs(__treatmentKey, __device, __fromTeatmentPage)
        }

        /**
         * Reads the same keys and applies the same required and default rules as fromBundle,
         * without the class-loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GlobalMaskInfoScreenFragmentArgs {
            val __treatmentKey : String?
            if (savedStateHandle.contains("treatmentKey")) {
                __treatmentKey = savedStateHandle["treatmentKey"]
                if (__treatmentKey == null) {
                    throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
            }
            val __device : Device?
            if (savedStateHandle.contains("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                        Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    __device = savedStateHandle.get<Device?>("device") as Device?
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            // This is nullable here, unlike in fromBundle, because a SavedStateHandle can hold an
            // explicit null under a key; that case throws instead of defaulting, and only a
            // missing key gets false.
            val __fromTeatmentPage : Boolean?
            if (savedStateHandle.contains("from_teatment_page")) {
                __fromTeatmentPage = savedStateHandle["from_teatment_page"]
                if (__fromTeatmentPage == null) {
                    throw IllegalArgumentException("Argument \"from_teatment_page\" of type boolean does not support null values")
                }
            } else {
                __fromTeatmentPage = false
            }
            return GlobalMaskInfoScreenFragmentArgs(__treatmentKey, __device, __fromTeatmentPage)
        }
    }
}
