/*
 * Packs the settings screen's navigation arguments into a Bundle or a SavedStateHandle and
 * rebuilds them from either one. The arguments are a required device and a targetIndex string.
 * toBundle pairs with fromBundle, and toSavedStateHandle with fromSavedStateHandle; each pair uses
 * the keys "device" and "targetIndex", so a key renamed on one side must be renamed on the other.
 * The device goes in as a Parcelable if Device implements that interface, otherwise as a
 * Serializable, and any other Device type throws UnsupportedOperationException both ways.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.settings

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

/**
 * The default for targetIndex is the four-character text "null", not a null reference. Both
 * readers fall back to the same text when the key is absent.
 */
public data class Luna4playSmartSettingFragmentArgs(
  public val device: Device,
  public val targetIndex: String = "null"
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Device implementing both interfaces is stored as a
    // Parcelable. The test is on the declared class Device, not on the runtime object.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("targetIndex", this.targetIndex)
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
    result.set("targetIndex", this.targetIndex)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): Luna4playSmartSettingFragmentArgs {
      // The bundle gets this class's loader before reading, so a parcelled Device can be rebuilt
      // with the app's classes.
      bundle.setClassLoader(Luna4playSmartSettingFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // Whatever is stored under "device" is cast to Device, so a value of another type throws
          // ClassCastException here.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because device
        // cannot be null.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __targetIndex : String?
      if (bundle.containsKey("targetIndex")) {
        // The key may be missing but may not hold null. A bundle without "targetIndex" gives
        // "null", while one mapping it to null throws.
        __targetIndex = bundle.getString("targetIndex")
        if (__targetIndex == null) {
          throw IllegalArgumentException("Argument \"targetIndex\" is marked as non-null but was passed a null value.")
        }
      } else {
        __targetIndex = "null"
      }
      return Luna4playSmartSettingFragmentArgs(__device, __targetIndex)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Luna4playSmartSettingFragmentArgs {
      // Mirrors fromBundle check for check, so a rule changed in one reader must change in the
      // other. No class loader is set here.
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
      val __targetIndex : String?
      if (savedStateHandle.contains("targetIndex")) {
        // The stored value is read as a String, so a non-string value under this key fails when
        // assigned.
        __targetIndex = savedStateHandle["targetIndex"]
        if (__targetIndex == null) {
          throw IllegalArgumentException("Argument \"targetIndex\" is marked as non-null but was passed a null value")
        }
      } else {
        __targetIndex = "null"
      }
      return Luna4playSmartSettingFragmentArgs(__device, __targetIndex)
    }
  }
}
