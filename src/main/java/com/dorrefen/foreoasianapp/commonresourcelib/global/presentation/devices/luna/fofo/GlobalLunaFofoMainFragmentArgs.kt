/*
 * Carries the arguments of one navigation destination through a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle write the device, actionType and functionNameKey under the keys
 * "device", "actionType" and "function_name_key". fromBundle and fromSavedStateHandle read them
 * back under the same keys, so a key renamed on one side must be renamed on the other. Reading
 * enforces the contract: the device must be present and non-null, actionType may be absent but not
 * null, and function_name_key must be present, though its value may be null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

/**
 * functionNameKey has no default, so every caller must pass it, even as null; actionType can be
 * left out.
 */
public data class GlobalLunaFofoMainFragmentArgs(
  public val device: Device,
  public val actionType: String = "",
  public val functionNameKey: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The device is stored through whichever interface Device implements, with Parcelable checked
    // first; with neither, the call throws instead of returning a bundle without the device.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("actionType", this.actionType)
    // Written even when null, so the key exists and the required-key check in fromBundle passes.
    result.putString("function_name_key", this.functionNameKey)
    return result
  }

  /**
   * Uses the same keys and the same device rule as toBundle, so fromSavedStateHandle can read the
   * result back.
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
    result.set("actionType", this.actionType)
    result.set("function_name_key", this.functionNameKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalLunaFofoMainFragmentArgs {
      // Sets the class loader so that a Parcelable device can be rebuilt from this bundle.
      bundle.setClassLoader(GlobalLunaFofoMainFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // A value of another type under "device" fails this cast with a ClassCastException
          // rather than with the argument errors below.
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
      val __actionType : String?
      if (bundle.containsKey("actionType")) {
        __actionType = bundle.getString("actionType")
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing actionType falls back to the same default as the constructor.
        __actionType = ""
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        // A present key with a null value is accepted; only a missing key is an error.
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalLunaFofoMainFragmentArgs(__device, __actionType, __functionNameKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalLunaFofoMainFragmentArgs {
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
      val __actionType : String?
      if (savedStateHandle.contains("actionType")) {
        // As in fromBundle, a null value stored under a present key is rejected, while a missing
        // key takes the default.
        __actionType = savedStateHandle["actionType"]
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value")
        }
      } else {
        __actionType = ""
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalLunaFofoMainFragmentArgs(__device, __actionType, __functionNameKey)
    }
  }
}
