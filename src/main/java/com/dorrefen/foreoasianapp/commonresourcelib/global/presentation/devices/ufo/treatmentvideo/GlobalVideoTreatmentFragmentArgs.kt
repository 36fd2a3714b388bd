/*
 * Holds the arguments of the video treatment screen and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "device", "treatmentKey", "from_push" and "ufoArgs". The two
 * writers mirror each other, and each reader undoes its matching writer. device and treatmentKey
 * are required: a missing key or a null value throws IllegalArgumentException. fromPush falls back
 * to false and ufoArgs to null. For the object types, a reflective isAssignableFrom check on the
 * declared class decides whether the value is stored as Parcelable or as Serializable.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.UfoNavArgs

import java.io.Serializable

/**
 * fromPush is stored under "from_push", not under its property name, so code that reads the Bundle
 * or handle directly must use that key.
 */
public data class GlobalVideoTreatmentFragmentArgs(
    public val device: Device,
    public val treatmentKey: String,
    public val fromPush: Boolean = false,
    public val ufoArgs: UfoNavArgs? = null,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Device that implements both interfaces is stored as
        // Parcelable. A Device that implements neither throws here rather than leaving out a
        // required argument.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // treatmentKey is non-null in the constructor, so this entry is never null and
        // fromBundle's null check cannot fail for a Bundle built here.
        result.putString("treatmentKey", this.treatmentKey)
        // from_push is written even when false, so fromBundle never needs its default for a Bundle
        // built by this method.
        result.putBoolean("from_push", this.fromPush)
        if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
            // as? passes a null ufoArgs through, so the key is still written with a null value and
            // fromBundle reads it back as null.
            result.putParcelable("ufoArgs", this.ufoArgs as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
            result.putSerializable("ufoArgs", this.ufoArgs as? Serializable)
        }
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    public fun toSavedStateHandle(): SavedStateHandle {
        // Writes the same keys and value kinds as toBundle, so fromSavedStateHandle can rebuild an
        // equal object from the result.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("treatmentKey", this.treatmentKey)
        result.set("from_push", this.fromPush)
        if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
            result.set("ufoArgs", this.ufoArgs as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
            result.set("ufoArgs", this.ufoArgs as? Serializable)
        }
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromBundle(bundle: Bundle): GlobalVideoTreatmentFragmentArgs {
            // The class loader must be set before any get call so that the Parcelable Device and
            // UfoNavArgs classes of this module can be unmarshalled from the Bundle.
            bundle.setClassLoader(GlobalVideoTreatmentFragmentArgs::class.java.classLoader)
            val __device : Device?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                        Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    // bundle.get is untyped, so an entry of another type under "device" fails here
                    // with ClassCastException rather than later.
                    __device = bundle.get("device") as Device?
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the device property is non-null.
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __treatmentKey : String?
            if (bundle.containsKey("treatmentKey")) {
                __treatmentKey = bundle.getString("treatmentKey")
                if (__treatmentKey == null) {
                    throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
            }
            val __fromPush : Boolean
            if (bundle.containsKey("from_push")) {
                // A Bundle with only "device" and "treatmentKey" yields fromPush false and ufoArgs
                // null, the same as the constructor defaults.
                __fromPush = bundle.getBoolean("from_push")
            } else {
                __fromPush = false
            }
            val __ufoArgs : UfoNavArgs?
            if (bundle.containsKey("ufoArgs")) {
                if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
                    // A key that is present but holds null gives a null ufoArgs without an error,
                    // because this argument is optional.
                    __ufoArgs = bundle.get("ufoArgs") as UfoNavArgs?
                } else {
                    throw UnsupportedOperationException(UfoNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ufoArgs = null
            }
            return GlobalVideoTreatmentFragmentArgs(__device, __treatmentKey, __fromPush, __ufoArgs)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalVideoTreatmentFragmentArgs {
            // Declared nullable because SavedStateHandle's get returns a nullable value inferred
            // from the target type, and the null check below narrows it.
            val __device : Device?
            if (savedStateHandle.contains("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                        Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    __device = savedStateHandle["device"]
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
            val __treatmentKey : String?
            if (savedStateHandle.contains("treatmentKey")) {
                __treatmentKey = savedStateHandle["treatmentKey"]
                if (__treatmentKey == null) {
                    throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
            }
            // Boolean? is needed here because, unlike Bundle.getBoolean, the handle can return a
            // stored null. That null is rejected rather than read as false.
            val __fromPush : Boolean?
            if (savedStateHandle.contains("from_push")) {
                __fromPush = savedStateHandle["from_push"]
                if (__fromPush == null) {
                    throw IllegalArgumentException("Argument \"from_push\" of type boolean does not support null values")
                }
            } else {
                // A missing key falls back to false, as in fromBundle.
                __fromPush = false
            }
            val __ufoArgs : UfoNavArgs?
            if (savedStateHandle.contains("ufoArgs")) {
                if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
                    // A present key holding null leaves ufoArgs null, matching fromBundle.
                    __ufoArgs = savedStateHandle["ufoArgs"]
                } else {
                    throw UnsupportedOperationException(UfoNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ufoArgs = null
            }
            return GlobalVideoTreatmentFragmentArgs(__device, __treatmentKey, __fromPush,
                    __ufoArgs)
        }
    }
}
