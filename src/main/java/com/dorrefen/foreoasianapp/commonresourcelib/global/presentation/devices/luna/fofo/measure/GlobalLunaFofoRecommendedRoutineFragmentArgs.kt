/*
 * Carries a Device and a LunaFofoMeasurementResults as navigation arguments and rebuilds them on
 * the receiving side. toBundle and toSavedStateHandle write each value under the keys "device" and
 * "lunaFofoMeasurementResults". fromBundle and fromSavedStateHandle read those same keys, so a key
 * renamed on one side breaks the other. Both arguments are required: the readers throw
 * IllegalArgumentException when a key is absent or holds null. Every path throws
 * UnsupportedOperationException if a type implements neither Parcelable nor Serializable.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoMeasurementResults
import java.io.Serializable

/**
 * Both properties are non-null, and the readers enforce this before construction, so an instance
 * never holds a null argument.
 */
data class GlobalLunaFofoRecommendedRoutineFragmentArgs(
    val device: Device,
    val lunaFofoMeasurementResults: LunaFofoMeasurementResults
): NavArgs {

    /**
     * Each cast runs only after isAssignableFrom has confirmed that the declared class implements
     * the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            // The check is on the declared class, not on the instance, so this throws for every
            // call or for none, and the partly filled Bundle is dropped.
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same Parcelable-then-Serializable choice as for device, with its own key.
        if (Parcelable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)) {
            result.putParcelable("lunaFofoMeasurementResults",
                this.lunaFofoMeasurementResults as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)) {
            result.putSerializable("lunaFofoMeasurementResults",
                this.lunaFofoMeasurementResults as Serializable)
        } else {
            throw UnsupportedOperationException(LunaFofoMeasurementResults::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so fromSavedStateHandle and fromBundle accept the same
        // argument names.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)) {
            result.set("lunaFofoMeasurementResults",
                this.lunaFofoMeasurementResults as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)) {
            result.set("lunaFofoMeasurementResults",
                this.lunaFofoMeasurementResults as Serializable)
        } else {
            throw UnsupportedOperationException(LunaFofoMeasurementResults::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalLunaFofoRecommendedRoutineFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the app's own parcelable classes
            // when get is called below.
            bundle.setClassLoader(GlobalLunaFofoRecommendedRoutineFragmentArgs::class.java.classLoader)
            val __device : Device?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                    Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit null
                    // check instead of failing here; a value of an unrelated type throws
                    // ClassCastException.
                    __device = bundle.get("device") as Device?
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key,
                // because the property is non-null.
                if (__device == null) {
                    throw IllegalArgumentException("""Argument "device" is marked as non-null but was passed a null value.""")
                }
            } else {
                // No default value exists, so a Bundle without this key cannot produce arguments.
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __lunaFofoMeasurementResults : LunaFofoMeasurementResults?
            if (bundle.containsKey("lunaFofoMeasurementResults")) {
                if (Parcelable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java) ||
                    Serializable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)) {
                    // Read in the same way as device: a nullable cast first, then the explicit
                    // null and missing-key checks.
                    __lunaFofoMeasurementResults =
                        bundle.get("lunaFofoMeasurementResults") as LunaFofoMeasurementResults?
                } else {
                    throw UnsupportedOperationException(LunaFofoMeasurementResults::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__lunaFofoMeasurementResults == null) {
                    throw IllegalArgumentException("""Argument "lunaFofoMeasurementResults" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lunaFofoMeasurementResults\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every null or missing path
            // above has already thrown.
            return GlobalLunaFofoRecommendedRoutineFragmentArgs(__device,
                __lunaFofoMeasurementResults)
        }

        /**
         * Reads the keys written by toSavedStateHandle with the same required and non-null rules
         * as fromBundle, but without any class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GlobalLunaFofoRecommendedRoutineFragmentArgs {
            val __device : Device?
            if (savedStateHandle.contains("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                    Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    // The stored value is returned as Device? so that the null check below handles
                    // a stored null.
                    __device = savedStateHandle.get<Device?>("device")
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("""Argument "device" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __lunaFofoMeasurementResults : LunaFofoMeasurementResults?
            if (savedStateHandle.contains("lunaFofoMeasurementResults")) {
                if (Parcelable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java) ||
                    Serializable::class.java.isAssignableFrom(LunaFofoMeasurementResults::class.java)) {
                    __lunaFofoMeasurementResults =
                        savedStateHandle.get<LunaFofoMeasurementResults?>("lunaFofoMeasurementResults")
                } else {
                    throw UnsupportedOperationException(LunaFofoMeasurementResults::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__lunaFofoMeasurementResults == null) {
                    throw IllegalArgumentException("""Argument "lunaFofoMeasurementResults" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lunaFofoMeasurementResults\" is missing and does not have an android:defaultValue")
            }
            return GlobalLunaFofoRecommendedRoutineFragmentArgs(__device,
                __lunaFofoMeasurementResults)
        }
    }
}
