/*
 * Moves four navigation arguments for a device-connection screen between a typed data class and
 * either a Bundle or a SavedStateHandle. The two writers store the device under "device" and three
 * strings under fixed keys, and the two companion readers fetch the same keys back, so the key
 * strings must stay identical on both sides. The readers require all four keys to be present. The
 * device and actionType values must also be non-null, while the two function strings may be null
 * as long as their keys exist.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

/**
 * functionName and functionNameKey are nullable values, yet both readers still throw when their
 * keys are absent, so any writer must always put them, even as null.
 */
data class GlobalConnectionDeviceFragmentArgs(
  val device: Device,
  val actionType: String,
  val functionName: String?,
  val functionNameKey: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the Device class, not on the instance, so the branch is fixed for every
    // call; if Device implements both interfaces, the Parcelable branch wins.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      // Throws before any string is written, so a caller never receives a partly filled Bundle.
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("actionType", this.actionType)
    // Bundle.putString with a null value still creates the key, which is what lets fromBundle's
    // containsKey check pass for a null functionName.
    result.putString("functionName", this.functionName)
    // The key is "function_name_key" while the property is functionNameKey; all four methods must
    // keep this exact spelling or round trips fail.
    result.putString("function_name_key", this.functionNameKey)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same type choice for device, so
   * fromSavedStateHandle can read its output.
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
    result.set("actionType", this.actionType)
    result.set("functionName", this.functionName)
    result.set("function_name_key", this.functionNameKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GlobalConnectionDeviceFragmentArgs {
      // Setting the class loader lets the Bundle instantiate the Device class when it unparcels a
      // Parcelable value.
      bundle.classLoader = GlobalConnectionDeviceFragmentArgs::class.java.classLoader
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null device is rejected separately from a missing key, so the two cases
        // give different messages.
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
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      // For example, a Bundle holding "functionName" mapped to null yields a null property, while
      // a Bundle without that key throws.
      val __functionName : String?
      if (bundle.containsKey("functionName")) {
        __functionName = bundle.getString("functionName")
      } else {
        throw IllegalArgumentException("Required argument \"functionName\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalConnectionDeviceFragmentArgs(__device, __actionType, __functionName, __functionNameKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalConnectionDeviceFragmentArgs {
      // No class loader step is needed here because SavedStateHandle holds objects directly rather
      // than a parcel.
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The read is an unchecked cast, so a value of another type under "device" fails later,
          // at its first use as a Device.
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
        __actionType = savedStateHandle.get<String?>("actionType")
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __functionName : String?
      if (savedStateHandle.contains("functionName")) {
        __functionName = savedStateHandle.get<String?>("functionName")
      } else {
        throw IllegalArgumentException("Required argument \"functionName\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        // Like fromBundle, this returns null for a stored null value but throws when the key is
        // absent.
        __functionNameKey = savedStateHandle.get<String?>("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalConnectionDeviceFragmentArgs(__device, __actionType, __functionName,
          __functionNameKey)
    }
  }
}
