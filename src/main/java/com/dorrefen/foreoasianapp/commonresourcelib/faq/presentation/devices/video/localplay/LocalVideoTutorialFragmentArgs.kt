/*
 * Carries the two navigation arguments of a local video tutorial screen, a raw resource id and a
 * nullable Device, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "videoRes" and "device". The writers choose Parcelable or Serializable storage by checking at
 * run time which interface the Device class implements, and throw UnsupportedOperationException if
 * it implements neither. The readers require both keys to be present, even though device itself
 * may be null, and throw IllegalArgumentException when either key is absent. A Bundle written by
 * toBundle reads back through fromBundle with the same keys.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.video.localplay

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

data class LocalVideoTutorialFragmentArgs(
    @RawRes
    val videoRes: Int,
    val device: Device?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("videoRes", this.videoRes)
        // The check is on the Device class, not the instance, so every call takes the same branch;
        // a null device is still written under the key, which is what lets fromBundle accept it
        // later.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("device", this.device as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("device", this.device as Serializable?)
        } else {
            throw UnsupportedOperationException("${Device::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["videoRes"] = this.videoRes
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result["device"] = this.device as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result["device"] = this.device as Serializable?
        } else {
            throw UnsupportedOperationException("${Device::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocalVideoTutorialFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel the Device type
            // using this module's classes.
            bundle.classLoader = LocalVideoTutorialFragmentArgs::class.java.classLoader
            val videoRes: Int
            // getInt on its own would return 0 for a missing key, so presence is checked first to
            // fail loudly instead.
            if (bundle.containsKey("videoRes")) {
                videoRes = bundle.getInt("videoRes")
            } else {
                throw IllegalArgumentException("Required argument \"videoRes\" is missing and does not have an android:defaultValue")
            }

            val device: Device?
            if (bundle.containsKey("device")) {
                if (!Parcelable::class.java.isAssignableFrom(Device::class.java) && !Serializable::class.java.isAssignableFrom(
                        Device::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${Device::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null yields a null device rather than an error;
                // only a missing key is rejected.
                device = bundle["device"] as Device?
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }

            return LocalVideoTutorialFragmentArgs(videoRes, device)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocalVideoTutorialFragmentArgs {
            val videoRes: Int
            if (savedStateHandle.contains("videoRes")) {
                // The handle returns a nullable value, so an explicit null stored under "videoRes"
                // is rejected here even though the key exists.
                videoRes = savedStateHandle["videoRes"]
                    ?: throw IllegalArgumentException("Argument \"videoRes\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"videoRes\" is missing and does not have an android:defaultValue")
            }

            val device: Device?
            if (savedStateHandle.contains("device")) {
                if (!Parcelable::class.java.isAssignableFrom(Device::class.java) && !Serializable::class.java.isAssignableFrom(
                        Device::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${Device::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                device = savedStateHandle["device"] as Device?
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }

            return LocalVideoTutorialFragmentArgs(videoRes, device)
        }
    }
}
