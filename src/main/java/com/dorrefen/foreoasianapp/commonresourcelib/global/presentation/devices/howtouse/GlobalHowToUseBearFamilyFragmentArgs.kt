/*
 * Moves the required "device" argument between a Bundle or SavedStateHandle and a typed object. On
 * writing, the value goes under the key "device" as Parcelable when Device implements it,
 * otherwise as Serializable, otherwise the call throws. On reading, a missing key or a null value
 * is rejected with IllegalArgumentException. The key is the same one
 * GlobalHowToUseBearFamilyFragment reads.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

data class GlobalHowToUseBearFamilyFragmentArgs(
  val device: Device
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Device that implements both interfaces is stored as
    // Parcelable.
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
    fun fromBundle(bundle: Bundle): GlobalHowToUseBearFamilyFragmentArgs {
      // Sets the bundle's class loader to this class's loader before the stored Device is read
      // back.
      bundle.classLoader = GlobalHowToUseBearFamilyFragmentArgs::class.java.classLoader
      val __device : Device?
      if (bundle.containsKey("device")) {
        // This is the same class-level test toBundle uses; since it depends only on Device's type,
        // for a given build it either always passes or always throws.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // A key that is present but holds null is still rejected, because the property does not
          // allow null.
          __device = bundle.get("device") as Device?
          if (__device == null) {
            throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no default value, so a bundle without the key cannot produce arguments.
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      return GlobalHowToUseBearFamilyFragmentArgs(__device)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GlobalHowToUseBearFamilyFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // No class loader is set here; the handle's stored value is returned as Device? and
          // still goes through the null check below.
          __device = savedStateHandle.get<Device?>("device")
          if (__device == null) {
            throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      // Reached only after a non-null Device was found, so the constructor never receives null.
      return GlobalHowToUseBearFamilyFragmentArgs(__device)
    }
  }
}
