/*
 * Carries the single required "device" argument for GlobalHowToUseLuna3FamilyFragment. It converts
 * that argument to and from a Bundle or a SavedStateHandle under the "device" key. Each direction
 * checks Device's class at runtime, choosing Parcelable handling first and Serializable second,
 * and throws UnsupportedOperationException if Device is neither. Reading back rejects a missing
 * key or a null value with IllegalArgumentException, so an instance built by fromBundle or
 * fromSavedStateHandle always holds a non-null device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

data class GlobalHowToUseLuna3FamilyFragmentArgs(
    val device: Device
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Device implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type checks, key and exception as toBundle, but stores the value into a fresh
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.set("device", this.device as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GlobalHowToUseLuna3FamilyFragmentArgs {
            // Gives the bundle this class's class loader so the stored Device's class can be
            // resolved when the value is read back.
            bundle.classLoader = GlobalHowToUseLuna3FamilyFragmentArgs::class.java.classLoader
            val __device : Device?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                    Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so one cast
                    // covers both the Parcelable and Serializable branches of toBundle.
                    __device = bundle.get("device") as Device?
                    if (__device == null) {
                        throw IllegalArgumentException(
                                "Argument \"device\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"device\" is missing and does not have an android:defaultValue"
                )
            }
            return GlobalHowToUseLuna3FamilyFragmentArgs(__device)
        }

        /**
         * Mirrors fromBundle with the same checks and messages, but reads through the handle's key
         * lookup and needs no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GlobalHowToUseLuna3FamilyFragmentArgs {
            val __device : Device?
            if (savedStateHandle.contains("device")) {
                if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                    Serializable::class.java.isAssignableFrom(Device::class.java)) {
                    __device = savedStateHandle["device"]
                    if (__device == null) {
                        throw IllegalArgumentException(
                                "Argument \"device\" is marked as non-null but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(Device::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"device\" is missing and does not have an android:defaultValue"
                )
            }
            return GlobalHowToUseLuna3FamilyFragmentArgs(__device)
        }
    }
}
