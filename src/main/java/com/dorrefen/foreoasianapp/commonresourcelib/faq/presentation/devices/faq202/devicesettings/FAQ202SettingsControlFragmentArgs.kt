/*
 * Carries the arguments of the FAQ 200 settings control screen: a required Device, a function name
 * key that must be passed but may be null, optional treatment data, and a targetIndex that
 * defaults to the four-letter string "null". toBundle and fromBundle, and toSavedStateHandle and
 * fromSavedStateHandle, write and read them under the keys "device", "function_name_key",
 * "treatmentData" and "targetIndex". Each object value is stored as Parcelable or Serializable,
 * depending on which interface its class implements, checked at run time. Reading applies the same
 * check, then each argument's own rules for missing keys and null values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.devicesettings

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean

import java.io.Serializable

/**
 * targetIndex is a non-null String, so both readers reject a stored null for it. functionNameKey
 * is nullable but has no default, so its key must be present.
 */
public data class FAQ202SettingsControlFragmentArgs(
  public val device: Device,
  public val functionNameKey: String?,
  public val treatmentData: Luna3TreatmentDataBean? = null,
  public val targetIndex: String = "null"
) : NavArgs {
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
    result.putString("function_name_key", this.functionNameKey)
    // Treatment data has no else branch, unlike device. If Luna3TreatmentDataBean implements
    // neither interface, nothing is written, and fromBundle then finds the key absent and yields
    // null. A null treatmentData is written under the key as null.
    if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
      result.putParcelable("treatmentData", this.treatmentData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
      result.putSerializable("treatmentData", this.treatmentData as Serializable?)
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
    result.set("function_name_key", this.functionNameKey)
    // The same rule holds here: the key is set only when the class implements one of the two
    // interfaces, and a null value is set as null.
    if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
      result.set("treatmentData", this.treatmentData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
      result.set("treatmentData", this.treatmentData as Serializable?)
    }
    result.set("targetIndex", this.targetIndex)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FAQ202SettingsControlFragmentArgs {
      // Sets the loader the bundle uses to unparcel Device and Luna3TreatmentDataBean values.
      bundle.setClassLoader(FAQ202SettingsControlFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present "device" key holding null is rejected, because the constructor requires a
        // device.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        // This is thrown even though the value may be null, because only the presence of the key
        // is required.
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __treatmentData : Luna3TreatmentDataBean?
      if (bundle.containsKey("treatmentData")) {
        // Reading still throws if the class implements neither interface. A present key holding
        // null is accepted and gives null treatment data.
        if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
          // The cast throws ClassCastException if an object of another type is stored under
          // "treatmentData".
          __treatmentData = bundle.get("treatmentData") as Luna3TreatmentDataBean?
        } else {
          throw UnsupportedOperationException(Luna3TreatmentDataBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives the same null as the constructor default.
        __treatmentData = null
      }
      val __targetIndex : String?
      if (bundle.containsKey("targetIndex")) {
        __targetIndex = bundle.getString("targetIndex")
        // A present but null targetIndex throws, while an absent one gets "null". For example, a
        // Bundle holding only "device" and "function_name_key" yields null treatmentData and
        // targetIndex "null".
        if (__targetIndex == null) {
          throw IllegalArgumentException("Argument \"targetIndex\" is marked as non-null but was passed a null value.")
        }
      } else {
        __targetIndex = "null"
      }
      // The argument order matches the constructor: device, functionNameKey, treatmentData,
      // targetIndex.
      return FAQ202SettingsControlFragmentArgs(__device, __functionNameKey, __treatmentData, __targetIndex)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FAQ202SettingsControlFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a stored null device is rejected, because the constructor requires a
        // device.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __treatmentData : Luna3TreatmentDataBean?
      if (savedStateHandle.contains("treatmentData")) {
        if (Parcelable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3TreatmentDataBean::class.java)) {
          __treatmentData = savedStateHandle.get<Luna3TreatmentDataBean?>("treatmentData")
        } else {
          throw UnsupportedOperationException(Luna3TreatmentDataBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Here too, an absent key gives null treatment data.
        __treatmentData = null
      }
      val __targetIndex : String?
      if (savedStateHandle.contains("targetIndex")) {
        __targetIndex = savedStateHandle["targetIndex"]
        // A stored null is rejected because targetIndex is non-null. An absent key gets the
        // default below instead.
        if (__targetIndex == null) {
          throw IllegalArgumentException("Argument \"targetIndex\" is marked as non-null but was passed a null value")
        }
      } else {
        // This is the same default as the constructor, so args built without targetIndex read back
        // with targetIndex "null".
        __targetIndex = "null"
      }
      return FAQ202SettingsControlFragmentArgs(__device, __functionNameKey, __treatmentData, __targetIndex)
    }
  }
}
