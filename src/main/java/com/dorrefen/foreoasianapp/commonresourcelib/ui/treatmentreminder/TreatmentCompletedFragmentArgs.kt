/*
 * Carries the arguments of the treatment-completed screen and converts them between this typed
 * object, a Bundle and a SavedStateHandle under the keys "device", "device_type" and
 * "completed_treatment". toBundle and toSavedStateHandle write the fields, and fromBundle and
 * fromSavedStateHandle read them back into an equal object. Every type check tries Parcelable
 * first and Serializable second, so writing and reading take the same branch for a given class. A
 * device is required in every direction, while device type falls back to 0 and the completed
 * treatment falls back to null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

/**
 * Only device has no default; the readers substitute the same defaults, 0 for deviceType and null
 * for completedTreatment, when those keys are absent.
 */
data class TreatmentCompletedFragmentArgs(
    val device: Device,
    val deviceType: Int = 0,
    val completedTreatment: CompletedTreatmentNavArgs? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class rather than the runtime object, so every
        // instance takes the same branch. A Device that is neither type throws instead of
        // producing a Bundle without its required key.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("device_type", this.deviceType)
        // Unlike device, a class that is neither Parcelable nor Serializable is not an error here:
        // the key is simply not written, and fromBundle then reads completedTreatment back as
        // null. A null value is still stored under the key, so containsKey reports it.
        if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.putParcelable("completed_treatment",
                    this.completedTreatment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result.putSerializable("completed_treatment",
                    this.completedTreatment as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so a handle built here can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result["device"] = this.device as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result["device"] = this.device as Serializable
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["device_type"] = this.deviceType
        if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result["completed_treatment"] = this.completedTreatment as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
            result["completed_treatment"] = this.completedTreatment as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TreatmentCompletedFragmentArgs {
            // The Bundle uses this class loader when it unparcels stored objects, so Device and
            // CompletedTreatmentNavArgs can be rebuilt with this module's classes.
            bundle.classLoader = TreatmentCompletedFragmentArgs::class.java.classLoader
            val __device : Device?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                        Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    // A key that is present but mapped to null is rejected too, so a missing
                    // device and a null device both fail, each with its own message.
                    __device = bundle.get("device") as Device?
                    if (__device == null) {
                        throw IllegalArgumentException(
                                "Argument \"device\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : Int
            // For example, a Bundle from toBundle with deviceType 3 yields 3, and a Bundle holding
            // only "device" yields 0.
            if (bundle.containsKey("device_type")) {
                __deviceType = bundle.getInt("device_type")
            } else {
                __deviceType = 0
            }
            val __completedTreatment : CompletedTreatmentNavArgs?
            if (bundle.containsKey("completed_treatment")) {
                if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
                    // A present key holding null gives null, the same result as an absent key.
                    __completedTreatment = bundle.get("completed_treatment") as CompletedTreatmentNavArgs?
                } else {
                    throw UnsupportedOperationException(CompletedTreatmentNavArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __completedTreatment = null
            }
            return TreatmentCompletedFragmentArgs(__device, __deviceType,
                    __completedTreatment)
        }

        /**
         * Same contract as fromBundle, except that no class loader is set and device_type is read
         * as a nullable Int.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TreatmentCompletedFragmentArgs {
            val __device : Device?
            if (savedStateHandle.contains("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                        Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    __device = savedStateHandle.get<Device?>("device")
                    if (__device == null) {
                        throw IllegalArgumentException(
                                "Argument \"device\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val __deviceType : Int?
            if (savedStateHandle.contains("device_type")) {
                __deviceType = savedStateHandle["device_type"]
                // A handle can hold null under device_type, which a Bundle's getInt cannot report,
                // so that case throws instead of falling back to 0.
                if (__deviceType == null) {
                    throw IllegalArgumentException(
                            "Argument \"device_type\" of type integer does not support null values")
                }
            } else {
                __deviceType = 0
            }
            val __completedTreatment : CompletedTreatmentNavArgs?
            if (savedStateHandle.contains("completed_treatment")) {
                if (Parcelable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompletedTreatmentNavArgs::class.java)) {
                    __completedTreatment = savedStateHandle.get<CompletedTreatmentNavArgs?>("completed_treatment")
                } else {
                    throw UnsupportedOperationException(CompletedTreatmentNavArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __completedTreatment = null
            }
            return TreatmentCompletedFragmentArgs(__device, __deviceType,
                    __completedTreatment)
        }
    }
}
