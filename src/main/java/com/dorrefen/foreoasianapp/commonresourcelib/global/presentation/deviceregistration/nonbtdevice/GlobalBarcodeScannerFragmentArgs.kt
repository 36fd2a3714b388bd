/*
 * Carries the barcode scanner screen's single nullable device argument and converts it to and from
 * a Bundle or a SavedStateHandle under the key "device". Writers choose Parcelable or Serializable
 * storage by checking the Device class at runtime. Readers run the same check before casting back,
 * so both directions fail the same way when Device implements neither. The key must be present
 * even when its value is null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

data class GlobalBarcodeScannerFragmentArgs(
    val device: Device?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The class check chooses the put method. A null device is still stored under the key, so
        // readers later find the key present.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("device", this.device as Serializable?)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Serializable?)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalBarcodeScannerFragmentArgs {
            // Setting the class loader first lets the bundle rebuild a Parcelable device from this
            // app's classes when the value is read.
            bundle.classLoader = GlobalBarcodeScannerFragmentArgs::class.java.classLoader
            // This checks for the key, not its value, so a stored null gives args with a null
            // device, while a missing key throws.
            if (!bundle.containsKey("device")) {
                throw IllegalArgumentException(
                        "Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Device::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Device::class.java)) {
                throw UnsupportedOperationException(Device::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The get returns whatever was stored under the key, and the cast to Device? throws
            // ClassCastException if the value is some other type.
            val device = bundle.get("device") as Device?
            return GlobalBarcodeScannerFragmentArgs(device)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalBarcodeScannerFragmentArgs {
            if (!savedStateHandle.contains("device")) {
                throw IllegalArgumentException(
                        "Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Device::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Device::class.java)) {
                throw UnsupportedOperationException(Device::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val device = savedStateHandle.get<Device?>("device")
            return GlobalBarcodeScannerFragmentArgs(device)
        }
    }
}
