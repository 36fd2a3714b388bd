/*
 * Holds the navigation arguments for the common advanced fragment, a required device and an
 * optional commonArgs, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "device" and "commonArgs". Each direction picks Parcelable or Serializable storage by checking
 * which interface the declared class implements, trying Parcelable first. Reading throws
 * IllegalArgumentException when "device" is absent or null, while an absent "commonArgs" becomes
 * null. If a class implements neither interface, device handling throws
 * UnsupportedOperationException; commonArgs is then skipped on write and throws only when its key
 * is present on read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

data class GlobalCommonAdvancedFragmentArgs (
  val device: Device,
  val commonArgs: CommonNavArgs? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared Device class, not on the runtime object, so every device takes
    // the same branch.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // With neither interface on CommonNavArgs, no branch matches and the key is simply not
    // written, unlike device, which throws.
    if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      // A null commonArgs is still stored under its key, so fromBundle finds the key and yields
      // null.
      result.putParcelable("commonArgs", this.commonArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      result.putSerializable("commonArgs", this.commonArgs as Serializable?)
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
    if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      result.set("commonArgs", this.commonArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      result.set("commonArgs", this.commonArgs as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GlobalCommonAdvancedFragmentArgs {
      // Setting the class loader before reading lets custom Parcelable or Serializable classes be
      // unmarshalled with this class's loader.
      bundle.classLoader = GlobalCommonAdvancedFragmentArgs::class.java.classLoader
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__device == null) {
          throw IllegalArgumentException("""Argument "device" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __commonArgs : CommonNavArgs?
      if (bundle.containsKey("commonArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
          __commonArgs = bundle.get("commonArgs") as CommonNavArgs?
        } else {
          throw UnsupportedOperationException(CommonNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key yields null, matching the constructor's default for commonArgs.
        __commonArgs = null
      }
      return GlobalCommonAdvancedFragmentArgs(__device, __commonArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalCommonAdvancedFragmentArgs {
      // The handle is read directly, with no class loader step as in fromBundle.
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
          throw IllegalArgumentException("""Argument "device" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __commonArgs : CommonNavArgs?
      if (savedStateHandle.contains("commonArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
          __commonArgs = savedStateHandle["commonArgs"]
        } else {
          throw UnsupportedOperationException(CommonNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __commonArgs = null
      }
      return GlobalCommonAdvancedFragmentArgs(__device, __commonArgs)
    }
  }
}
