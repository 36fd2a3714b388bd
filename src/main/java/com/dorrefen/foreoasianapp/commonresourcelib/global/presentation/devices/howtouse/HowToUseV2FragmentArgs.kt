/*
 * Holds the arguments of the how-to-use screen: the device, an action type and its data, a
 * function name key, a manual key and a ManualNew. It converts them to and from a Bundle or a
 * SavedStateHandle. The writers and readers share the keys "arg_device", "actionType",
 * "actionData", "function_name_key", "manual_key" and "manual_new", so a key must be changed in
 * all four methods together. Device must be Parcelable or Serializable, or every method throws. A
 * ManualNew of neither type is left out when writing. Reading requires every key except manual_new
 * and accepts null in all of them. A missing manual_new gives null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ManualNew

import java.io.Serializable

/**
 * manualNew is the only field with a default. The four strings are nullable, but their keys are
 * required when reading.
 */
public data class HowToUseV2FragmentArgs(
  public val argDevice: Device?,
  public val actionType: String?,
  public val actionData: String?,
  public val functionNameKey: String?,
  public val manualKey: String?,
  public val manualNew: ManualNew? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a Device that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      // The nullable cast keeps a null device, which is stored as a present key with a null value;
      // the readers accept that.
      result.putParcelable("arg_device", this.argDevice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("arg_device", this.argDevice as Serializable?)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Each string is written even when null, so its key is present and the readers do not throw
    // for it.
    result.putString("actionType", this.actionType)
    result.putString("actionData", this.actionData)
    result.putString("function_name_key", this.functionNameKey)
    result.putString("manual_key", this.manualKey)
    // Unlike Device, a ManualNew of neither type does not throw here. Its key is simply left out,
    // and both readers then give null.
    if (Parcelable::class.java.isAssignableFrom(ManualNew::class.java)) {
      result.putParcelable("manual_new", this.manualNew as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ManualNew::class.java)) {
      result.putSerializable("manual_new", this.manualNew as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same keys and the same rule for leaving out
   * ManualNew.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("arg_device", this.argDevice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("arg_device", this.argDevice as Serializable?)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("actionType", this.actionType)
    result.set("actionData", this.actionData)
    result.set("function_name_key", this.functionNameKey)
    result.set("manual_key", this.manualKey)
    if (Parcelable::class.java.isAssignableFrom(ManualNew::class.java)) {
      result.set("manual_new", this.manualNew as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ManualNew::class.java)) {
      result.set("manual_new", this.manualNew as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HowToUseV2FragmentArgs {
      // The bundle is given this class's loader before reading, so it can find the app's classes
      // when it unmarshals Device and ManualNew.
      bundle.setClassLoader(HowToUseV2FragmentArgs::class.java.classLoader)
      val __argDevice : Device?
      if (bundle.containsKey("arg_device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // A null device is accepted; only an absent key fails. A value of another type fails the
          // cast with ClassCastException.
          __argDevice = bundle.get("arg_device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_device\" is missing and does not have an android:defaultValue")
      }
      // Example: if actionType was written as null, it reads back as null, but a Bundle with no
      // "actionType" key throws IllegalArgumentException.
      val __actionType : String?
      if (bundle.containsKey("actionType")) {
        __actionType = bundle.getString("actionType")
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (bundle.containsKey("actionData")) {
        __actionData = bundle.getString("actionData")
      } else {
        throw IllegalArgumentException("Required argument \"actionData\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __manualKey : String?
      if (bundle.containsKey("manual_key")) {
        __manualKey = bundle.getString("manual_key")
      } else {
        throw IllegalArgumentException("Required argument \"manual_key\" is missing and does not have an android:defaultValue")
      }
      // manual_new is the only optional key. It is type-checked only when present, so a Bundle
      // from toBundle that left it out reads back with manualNew null.
      val __manualNew : ManualNew?
      if (bundle.containsKey("manual_new")) {
        if (Parcelable::class.java.isAssignableFrom(ManualNew::class.java) ||
            Serializable::class.java.isAssignableFrom(ManualNew::class.java)) {
          __manualNew = bundle.get("manual_new") as ManualNew?
        } else {
          throw UnsupportedOperationException(ManualNew::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives null, the same as the constructor default.
        __manualNew = null
      }
      return HowToUseV2FragmentArgs(__argDevice, __actionType, __actionData, __functionNameKey, __manualKey, __manualNew)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HowToUseV2FragmentArgs {
      val __argDevice : Device?
      if (savedStateHandle.contains("arg_device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // As in fromBundle, a present key holding a null device is accepted.
          __argDevice = savedStateHandle.get<Device?>("arg_device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_device\" is missing and does not have an android:defaultValue")
      }
      val __actionType : String?
      if (savedStateHandle.contains("actionType")) {
        // The string keys follow the same rule as in fromBundle: the key must exist, but its value
        // may be null.
        __actionType = savedStateHandle["actionType"]
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (savedStateHandle.contains("actionData")) {
        __actionData = savedStateHandle["actionData"]
      } else {
        throw IllegalArgumentException("Required argument \"actionData\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __manualKey : String?
      if (savedStateHandle.contains("manual_key")) {
        __manualKey = savedStateHandle["manual_key"]
      } else {
        throw IllegalArgumentException("Required argument \"manual_key\" is missing and does not have an android:defaultValue")
      }
      val __manualNew : ManualNew?
      if (savedStateHandle.contains("manual_new")) {
        // The type check runs only when the key exists, so leaving out manual_new never throws.
        if (Parcelable::class.java.isAssignableFrom(ManualNew::class.java) ||
            Serializable::class.java.isAssignableFrom(ManualNew::class.java)) {
          __manualNew = savedStateHandle.get<ManualNew?>("manual_new")
        } else {
          throw UnsupportedOperationException(ManualNew::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives null, matching fromBundle and the constructor default.
        __manualNew = null
      }
      return HowToUseV2FragmentArgs(__argDevice, __actionType, __actionData, __functionNameKey, __manualKey, __manualNew)
    }
  }
}
