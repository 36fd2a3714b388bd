/*
 * Carries the arguments of the FAQ 500 sensor calibration screen (device, title key, calibration
 * index, the calibration the device currently holds and a target index) into and out of a Bundle
 * or a SavedStateHandle. Device and DeviceCalibrationInfo go through a class check that picks
 * Parcelable first and Serializable second, and throws UnsupportedOperationException for neither.
 * When reading, the keys for device, titleKey, calibrationIndex and deviceCalibrationInfo must be
 * present, but only device and calibrationIndex must also be non-null. targetIndex may be absent,
 * and then it becomes null. The to-methods write every key, null values included, so their output
 * has every key the from-methods require.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.calibration

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings.DeviceCalibrationInfo

import java.io.Serializable

/**
 * calibrationIndex is the only primitive here, stored with putInt and read with getInt in a
 * Bundle. targetIndex defaults to a Kotlin null, unlike the FAQ 411 arguments, which use the text
 * "null".
 */
public data class Faq500SensorFragmentArgs(
  public val device: Device,
  public val titleKey: String?,
  public val calibrationIndex: Int,
  public val deviceCalibrationInfo: DeviceCalibrationInfo?,
  public val targetIndex: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins over Serializable for a class implementing both, and the same order is used
    // for DeviceCalibrationInfo below.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("titleKey", this.titleKey)
    result.putInt("calibrationIndex", this.calibrationIndex)
    // deviceCalibrationInfo may be null; the cast to Parcelable? keeps the null, and the key is
    // still stored, so fromBundle accepts it.
    if (Parcelable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
      result.putParcelable("deviceCalibrationInfo", this.deviceCalibrationInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
      result.putSerializable("deviceCalibrationInfo", this.deviceCalibrationInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(DeviceCalibrationInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null targetIndex still writes the key, and fromBundle then reads null, the same as when
    // the key is absent.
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
    result.set("titleKey", this.titleKey)
    // The index goes into the handle as a boxed Int; fromSavedStateHandle reads it back as Int?
    // and rejects null.
    result.set("calibrationIndex", this.calibrationIndex)
    if (Parcelable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
      result.set("deviceCalibrationInfo", this.deviceCalibrationInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
      result.set("deviceCalibrationInfo", this.deviceCalibrationInfo as Serializable?)
    } else {
      throw UnsupportedOperationException(DeviceCalibrationInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("targetIndex", this.targetIndex)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): Faq500SensorFragmentArgs {
      // The class loader is set before any read so Parcelable values of Device and
      // DeviceCalibrationInfo can be unmarshalled.
      bundle.setClassLoader(Faq500SensorFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // device is the only object argument that must be non-null.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __titleKey : String?
      if (bundle.containsKey("titleKey")) {
        __titleKey = bundle.getString("titleKey")
      } else {
        throw IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue")
      }
      val __calibrationIndex : Int
      if (bundle.containsKey("calibrationIndex")) {
        // Bundle.getInt returns 0 when the stored value is not an int, so a present key with a
        // value of another type reads as index 0 instead of failing.
        __calibrationIndex = bundle.getInt("calibrationIndex")
      } else {
        throw IllegalArgumentException("Required argument \"calibrationIndex\" is missing and does not have an android:defaultValue")
      }
      val __deviceCalibrationInfo : DeviceCalibrationInfo?
      if (bundle.containsKey("deviceCalibrationInfo")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
          // Unlike device, a null deviceCalibrationInfo is accepted as long as its key exists.
          __deviceCalibrationInfo = bundle.get("deviceCalibrationInfo") as DeviceCalibrationInfo?
        } else {
          throw UnsupportedOperationException(DeviceCalibrationInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceCalibrationInfo\" is missing and does not have an android:defaultValue")
      }
      val __targetIndex : String?
      if (bundle.containsKey("targetIndex")) {
        __targetIndex = bundle.getString("targetIndex")
      } else {
        // targetIndex is optional, so a missing key gives null without an error.
        __targetIndex = null
      }
      return Faq500SensorFragmentArgs(__device, __titleKey, __calibrationIndex, __deviceCalibrationInfo, __targetIndex)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Faq500SensorFragmentArgs {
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
      val __titleKey : String?
      if (savedStateHandle.contains("titleKey")) {
        __titleKey = savedStateHandle["titleKey"]
      } else {
        throw IllegalArgumentException("Required argument \"titleKey\" is missing and does not have an android:defaultValue")
      }
      // The handle can hold null, so the integer is read as Int?, and a null value throws. The
      // Bundle path has no such case because getInt always returns an int.
      val __calibrationIndex : Int?
      if (savedStateHandle.contains("calibrationIndex")) {
        __calibrationIndex = savedStateHandle["calibrationIndex"]
        if (__calibrationIndex == null) {
          throw IllegalArgumentException("Argument \"calibrationIndex\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calibrationIndex\" is missing and does not have an android:defaultValue")
      }
      val __deviceCalibrationInfo : DeviceCalibrationInfo?
      if (savedStateHandle.contains("deviceCalibrationInfo")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceCalibrationInfo::class.java)) {
          __deviceCalibrationInfo = savedStateHandle.get<DeviceCalibrationInfo?>("deviceCalibrationInfo")
        } else {
          throw UnsupportedOperationException(DeviceCalibrationInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceCalibrationInfo\" is missing and does not have an android:defaultValue")
      }
      val __targetIndex : String?
      if (savedStateHandle.contains("targetIndex")) {
        // Optional as in fromBundle: a missing key and a stored null both give null.
        __targetIndex = savedStateHandle["targetIndex"]
      } else {
        __targetIndex = null
      }
      return Faq500SensorFragmentArgs(__device, __titleKey, __calibrationIndex, __deviceCalibrationInfo, __targetIndex)
    }
  }
}
