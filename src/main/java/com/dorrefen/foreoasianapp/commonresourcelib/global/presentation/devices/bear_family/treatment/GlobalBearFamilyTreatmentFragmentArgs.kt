/*
 * Converts the treatment screen's three navigation arguments to and from a Bundle or a
 * SavedStateHandle, under the keys "device", "bearFamilyTreatmentSettings" and "bearArgs". Each
 * write and read picks Parcelable or Serializable by checking the declared class at run time, and
 * throws UnsupportedOperationException for a required value whose class is neither. device and
 * bearFamilyTreatmentSettings are required: reading fails if the key is missing or holds null.
 * bearArgs is optional and reads back as null when absent. The settings fragment builds its
 * navigation bundle by hand with these same keys, so both sides must change together.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.BearNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment.settings.BearFamilyTreatmentSettings

import java.io.Serializable

/**
 * bearArgs defaults to null, so callers may pass only the two required values.
 */
public data class GlobalBearFamilyTreatmentFragmentArgs(
  public val device: Device,
  public val bearFamilyTreatmentSettings: BearFamilyTreatmentSettings,
  public val bearArgs: BearNavArgs? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that is both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // BearFamilyTreatmentSettings implements only Serializable, so this check fails and the
    // settings go to putSerializable.
    if (Parcelable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java)) {
      result.putParcelable("bearFamilyTreatmentSettings", this.bearFamilyTreatmentSettings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java)) {
      result.putSerializable("bearFamilyTreatmentSettings", this.bearFamilyTreatmentSettings as Serializable)
    } else {
      throw UnsupportedOperationException(BearFamilyTreatmentSettings::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // There is no else here. For the optional argument an unsupported class is skipped instead of
    // throwing, and a null bearArgs is stored as a null value under its key.
    if (Parcelable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
      result.putParcelable("bearArgs", this.bearArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
      result.putSerializable("bearArgs", this.bearArgs as Serializable?)
    }
    return result
  }

  /**
   * Same checks and keys as toBundle, but written into a SavedStateHandle.
   */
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
    if (Parcelable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java)) {
      result.set("bearFamilyTreatmentSettings", this.bearFamilyTreatmentSettings as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java)) {
      result.set("bearFamilyTreatmentSettings", this.bearFamilyTreatmentSettings as Serializable)
    } else {
      throw UnsupportedOperationException(BearFamilyTreatmentSettings::class.java.name +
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
    public fun fromBundle(bundle: Bundle): GlobalBearFamilyTreatmentFragmentArgs {
      // Lets the Bundle find the app's own classes when it unmarshals the stored objects.
      bundle.setClassLoader(GlobalBearFamilyTreatmentFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The cast is checked at run time: a stored value of another type throws
          // ClassCastException.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing one, though with a
        // different message.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __bearFamilyTreatmentSettings : BearFamilyTreatmentSettings?
      if (bundle.containsKey("bearFamilyTreatmentSettings")) {
        if (Parcelable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java) ||
            Serializable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java)) {
          __bearFamilyTreatmentSettings = bundle.get("bearFamilyTreatmentSettings") as BearFamilyTreatmentSettings?
        } else {
          throw UnsupportedOperationException(BearFamilyTreatmentSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bearFamilyTreatmentSettings == null) {
          throw IllegalArgumentException("Argument \"bearFamilyTreatmentSettings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bearFamilyTreatmentSettings\" is missing and does not have an android:defaultValue")
      }
      val __bearArgs : BearNavArgs?
      if (bundle.containsKey("bearArgs")) {
        if (Parcelable::class.java.isAssignableFrom(BearNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BearNavArgs::class.java)) {
          // A key stored with a null value reads back as null, the same as a missing key.
          __bearArgs = bundle.get("bearArgs") as BearNavArgs?
        } else {
          throw UnsupportedOperationException(BearNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bearArgs = null
      }
      return GlobalBearFamilyTreatmentFragmentArgs(__device, __bearFamilyTreatmentSettings, __bearArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalBearFamilyTreatmentFragmentArgs {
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
      val __bearFamilyTreatmentSettings : BearFamilyTreatmentSettings?
      if (savedStateHandle.contains("bearFamilyTreatmentSettings")) {
        if (Parcelable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java) ||
            Serializable::class.java.isAssignableFrom(BearFamilyTreatmentSettings::class.java)) {
          __bearFamilyTreatmentSettings = savedStateHandle.get<BearFamilyTreatmentSettings?>("bearFamilyTreatmentSettings")
        } else {
          throw UnsupportedOperationException(BearFamilyTreatmentSettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bearFamilyTreatmentSettings == null) {
          throw IllegalArgumentException("Argument \"bearFamilyTreatmentSettings\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bearFamilyTreatmentSettings\" is missing and does not have an android:defaultValue")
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
        __bearArgs = null
      }
      return GlobalBearFamilyTreatmentFragmentArgs(__device, __bearFamilyTreatmentSettings, __bearArgs)
    }
  }
}
