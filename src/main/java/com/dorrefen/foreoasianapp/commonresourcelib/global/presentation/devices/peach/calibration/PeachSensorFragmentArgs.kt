/*
 * Holds three navigation arguments, a required non-null Device and two nullable strings, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "device",
 * "function_name_key" and "actionData". Device is stored as Parcelable when its class implements
 * Parcelable, otherwise as Serializable, and any other type throws UnsupportedOperationException.
 * The writers always write all three keys, and the readers require all three keys to be present,
 * throwing IllegalArgumentException when one is missing or when device holds null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

/**
 * The two strings may be null, but their keys must still exist when the arguments are read back.
 */
data class PeachSensorFragmentArgs(
  val device: Device,
  val functionNameKey: String?,
  val actionData: String?
) : NavArgs {
  /**
   * Writes every key, null strings included, so fromBundle's containsKey checks pass on a round
   * trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared Device class, not the runtime instance, so every call takes the
    // same branch; Parcelable is chosen first if Device implements both.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
        result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
        result.putSerializable("device", this.device as Serializable)
    } else {
        // Thrown before any string key is written, so no partly filled Bundle is returned.
        throw UnsupportedOperationException(Device::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString with a null value still records the key, which keeps containsKey true when reading
    // back.
    result.putString("function_name_key", this.functionNameKey)
    result.putString("actionData", this.actionData)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable choice for
   * device.
   */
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
    result.set("function_name_key", this.functionNameKey)
    result.set("actionData", this.actionData)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PeachSensorFragmentArgs {
      // Setting the class loader before any read lets the Bundle resolve the Device class when it
      // unpacks the stored value.
      bundle.classLoader = PeachSensorFragmentArgs::class.java.classLoader
      val __device : Device?
      if (bundle.containsKey("device")) {
          // Repeats the write-side interface check so an unsupported Device type fails the same
          // way on read.
          if (Parcelable::class.java.isAssignableFrom(Device::class.java) || Serializable::class.java.isAssignableFrom(Device::class.java)) {
              // The cast throws ClassCastException if the key holds an object that is not a
              // Device.
              __device = bundle.get("device") as Device?
          } else {
              throw UnsupportedOperationException(Device::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // A present key holding null is rejected because the constructor's device parameter is
          // non-null.
          if (__device == null) {
              throw IllegalArgumentException("""Argument "device" is marked as non-null but was passed a null value.""")
          }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
          // A present key with a null value yields null, which is accepted; only a missing key
          // throws.
          __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (bundle.containsKey("actionData")) {
          __actionData = bundle.getString("actionData")
      } else {
        throw IllegalArgumentException("Required argument \"actionData\" is missing and does not have an android:defaultValue")
      }
      // All three checks passed, so device is smart-cast to non-null here.
      return PeachSensorFragmentArgs(__device, __functionNameKey, __actionData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PeachSensorFragmentArgs {
      // Follows the same missing-key and null-device rules as fromBundle, but no class loader is
      // set here.
      val __device : Device?
      if (savedStateHandle.contains("device")) {
          if (Parcelable::class.java.isAssignableFrom(Device::class.java) || Serializable::class.java.isAssignableFrom(Device::class.java)) {
              __device = savedStateHandle.get<Device?>("device")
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
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
          // The indexing operator reads the stored value; a present key holding null gives null
          // without an error.
          __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (savedStateHandle.contains("actionData")) {
          __actionData = savedStateHandle["actionData"]
      } else {
        throw IllegalArgumentException("Required argument \"actionData\" is missing and does not have an android:defaultValue")
      }
      return PeachSensorFragmentArgs(__device, __functionNameKey, __actionData)
    }
  }
}
