/*
 * Holds the arguments of the Bear advanced screen, a required device and an optional BearNavArgs,
 * and converts them to and from a Bundle or SavedStateHandle under the keys device and bearArgs.
 * device follows strict rules: it must be present and non-null, and it is stored as Parcelable or
 * Serializable according to what Device implements, or the call throws. bearArgs is looser: a
 * missing key reads as null instead of throwing, matching the constructor default, so a caller
 * with only a device can still navigate here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

public data class GlobalBearFamilyAdvancedFragmentArgs(
  public val device: Device,
  public val bearArgs: BearNavArgs? = null
) : NavArgs {
  /**
   * device is written first and may throw before bearArgs is reached; the bearArgs step has no
   * throwing branch.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // BearNavArgs implements Serializable and not Parcelable, so this test fails and the
    // Serializable branch below stores it.
    if (Parcelable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
      result.putParcelable("bearArgs", this.bearArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
      // A null bearArgs is still written under its key, and reading it back gives null, the same
      // result as a missing key.
      result.putSerializable("bearArgs", this.bearArgs as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
      result.set("bearArgs", this.bearArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
      result.set("bearArgs", this.bearArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalBearFamilyAdvancedFragmentArgs {
      // Sets this class's loader so the Bundle can resolve the app classes Device and BearNavArgs
      // while unmarshalling.
      bundle.setClassLoader(GlobalBearFamilyAdvancedFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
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
      val __bearArgs : BearNavArgs?
      if (bundle.containsKey("bearArgs")) {
        if (Parcelable::class.java.isAssignableFrom(BearNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
          // Both the Parcelable and Serializable cases read through the untyped get and a cast; a
          // value of another type under this key raises ClassCastException.
          __bearArgs = bundle.get("bearArgs") as BearNavArgs?
        } else {
          throw UnsupportedOperationException(BearNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Example: a Bundle holding only device yields
        // GlobalBearFamilyAdvancedFragmentArgs(device, null), whereas a Bundle missing device
        // throws.
        __bearArgs = null
      }
      return GlobalBearFamilyAdvancedFragmentArgs(__device, __bearArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalBearFamilyAdvancedFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // Same required-device checks as fromBundle, with SavedStateHandle's contains and get.
          __device = savedStateHandle.get<Device?>("device")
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
      val __bearArgs : BearNavArgs?
      if (savedStateHandle.contains("bearArgs")) {
        if (Parcelable::class.java.isAssignableFrom(BearNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
          __bearArgs = savedStateHandle.get<BearNavArgs?>("bearArgs")
        } else {
          throw UnsupportedOperationException(BearNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent bearArgs becomes null here too, so both readers treat the argument as
        // optional.
        __bearArgs = null
      }
      return GlobalBearFamilyAdvancedFragmentArgs(__device, __bearArgs)
    }
  }
}
