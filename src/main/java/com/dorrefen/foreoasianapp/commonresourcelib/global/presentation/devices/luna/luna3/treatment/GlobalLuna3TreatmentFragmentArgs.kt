/*
 * Carries the arguments of the Luna 3 treatment screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the keys "device", "actionType", "actionData" and "lunaArgs". toBundle
 * pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so a key renamed
 * in one must be renamed in its partner. On reading, device and actionType are required and a
 * missing key throws, though actionType may hold null. actionData and lunaArgs fall back to null
 * when absent. Each value is stored as Parcelable if its declared class allows it, otherwise as
 * Serializable.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

/**
 * device is the only non-null argument, and actionType has no default, so both must be given when
 * building the args in code.
 */
public data class GlobalLuna3TreatmentFragmentArgs(
  public val device: Device,
  public val actionType: String?,
  public val actionData: String? = null,
  public val lunaArgs: LunaNavArgs? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not the instance, so a Device implementing both
    // interfaces is always stored as Parcelable. If Device implements neither, the code throws
    // below instead of failing on the cast.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // actionType is written even when null, so the key exists and fromBundle accepts it rather
    // than reporting it missing.
    result.putString("actionType", this.actionType)
    result.putString("actionData", this.actionData)
    // LunaNavArgs declares only Serializable, so the second branch stores it. There is no else
    // branch, so lunaArgs is never rejected here the way device is.
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      // The nullable cast lets a null lunaArgs be stored under its key, which fromBundle then
      // reads back as null.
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
    result.set("actionType", this.actionType)
    result.set("actionData", this.actionData)
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalLuna3TreatmentFragmentArgs {
      // The class loader is set before reading so that the app's own Parcelable and Serializable
      // classes, such as Device and LunaNavArgs, can be restored from the bundle.
      bundle.setClassLoader(GlobalLuna3TreatmentFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // bundle.get returns whatever object sits under the key, and the cast fails with
          // ClassCastException if it is not a Device.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected, because the constructor takes a non-null Device.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __actionType : String?
      if (bundle.containsKey("actionType")) {
        // A present key with a null value yields a null actionType; only an absent key throws.
        __actionType = bundle.getString("actionType")
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (bundle.containsKey("actionData")) {
        __actionData = bundle.getString("actionData")
      } else {
        // An absent actionData key gives the same null as the constructor default.
        __actionData = null
      }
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
      return GlobalLuna3TreatmentFragmentArgs(__device, __actionType, __actionData, __lunaArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalLuna3TreatmentFragmentArgs {
      // Mirrors fromBundle key by key, with the same required and optional rules.
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same null rejection as in fromBundle, since a key can be set to null in the handle.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __actionType : String?
      if (savedStateHandle.contains("actionType")) {
        __actionType = savedStateHandle["actionType"]
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (savedStateHandle.contains("actionData")) {
        __actionData = savedStateHandle["actionData"]
      } else {
        __actionData = null
      }
      // An absent lunaArgs key gives null, matching the constructor default.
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
      return GlobalLuna3TreatmentFragmentArgs(__device, __actionType, __actionData, __lunaArgs)
    }
  }
}
