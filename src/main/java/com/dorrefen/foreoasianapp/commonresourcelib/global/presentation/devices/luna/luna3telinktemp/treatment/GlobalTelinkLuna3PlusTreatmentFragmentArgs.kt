/*
 * Moves the arguments of a destination that needs a Device and may take LunaNavArgs between this
 * data class, a Bundle and a SavedStateHandle. Each value is stored as Parcelable if its class
 * implements it, else as Serializable, chosen by runtime class checks. The device is mandatory in
 * both directions: writing throws if Device is neither kind, and reading throws when the "device"
 * key is missing or holds null. lunaArgs is optional and reads back as null when absent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.treatment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs

import java.io.Serializable

public data class GlobalTelinkLuna3PlusTreatmentFragmentArgs(
  public val device: Device,
  public val lunaArgs: LunaNavArgs? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a Device that implements both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike device, a LunaNavArgs that is neither Parcelable nor Serializable is not rejected
    // here: no key is written, and fromBundle then returns lunaArgs as null.
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      // A null lunaArgs is still written under its key, and the nullable cast accepts it.
      result.putParcelable("lunaArgs", this.lunaArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.putSerializable("lunaArgs", this.lunaArgs as Serializable?)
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
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalTelinkLuna3PlusTreatmentFragmentArgs {
      // The class loader is set before reading so the Device and LunaNavArgs classes can be
      // resolved when the Bundle is unparceled.
      bundle.setClassLoader(GlobalTelinkLuna3PlusTreatmentFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // bundle.get returns the stored object whichever way it was written, so one read covers
          // both the Parcelable and the Serializable path.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, which
        // keeps device non-null.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      // lunaArgs gets the same type check but no null check, so a missing key and a stored null
      // both give a null field.
      val __lunaArgs : LunaNavArgs?
      if (bundle.containsKey("lunaArgs")) {
        if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
          __lunaArgs = bundle.get("lunaArgs") as LunaNavArgs?
        } else {
          throw UnsupportedOperationException(LunaNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lunaArgs = null
      }
      // Device is validated before lunaArgs, so a bad device throws before lunaArgs is looked at.
      return GlobalTelinkLuna3PlusTreatmentFragmentArgs(__device, __lunaArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalTelinkLuna3PlusTreatmentFragmentArgs {
      // The same rules as fromBundle apply: a missing or null device throws
      // IllegalArgumentException, and a missing lunaArgs becomes null. No class loader is set on
      // this path.
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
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
      val __lunaArgs : LunaNavArgs?
      if (savedStateHandle.contains("lunaArgs")) {
        if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
          __lunaArgs = savedStateHandle.get<LunaNavArgs?>("lunaArgs")
        } else {
          throw UnsupportedOperationException(LunaNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lunaArgs = null
      }
      return GlobalTelinkLuna3PlusTreatmentFragmentArgs(__device, __lunaArgs)
    }
  }
}
