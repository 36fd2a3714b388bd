/*
 * Moves the treatment screen's arguments into a Bundle or a SavedStateHandle and back, under the
 * fixed keys device, treatmentKey, actionType and commonArgs. The two writers put the object's
 * values under those keys. The two companion readers rebuild the object: they throw
 * IllegalArgumentException when device or treatmentKey is missing or null, and use null for an
 * absent actionType or commonArgs. Writer and reader meet only through these key strings, so
 * renaming a key on one side makes the value read as missing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs

import java.io.Serializable

/**
 * device and treatmentKey must be given; actionType and commonArgs default to null, so a caller
 * can build the arguments from the first two alone.
 */
public data class GlobalCommonTreatmentFragmentArgs(
  public val device: Device,
  public val treatmentKey: String,
  public val actionType: String? = null,
  public val commonArgs: CommonNavArgs? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared Device class rather than on the object, so each call takes the
    // same branch. If Device is neither Parcelable nor Serializable, this method throws before
    // writing anything.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("treatmentKey", this.treatmentKey)
    // putString stores a null value as a present key, so containsKey("actionType") is true even
    // for a null actionType, and fromBundle reads it back as null.
    result.putString("actionType", this.actionType)
    // commonArgs has no throwing branch: if CommonNavArgs were neither Parcelable nor
    // Serializable, the key would simply be left out, which fromBundle also turns into null.
    if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      result.putParcelable("commonArgs", this.commonArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      result.putSerializable("commonArgs", this.commonArgs as Serializable?)
    }
    return result
  }

  /**
   * Writes the same keys by the same rules as toBundle, so fromSavedStateHandle can read the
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
    result.set("treatmentKey", this.treatmentKey)
    result.set("actionType", this.actionType)
    if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      result.set("commonArgs", this.commonArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
      result.set("commonArgs", this.commonArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalCommonTreatmentFragmentArgs {
      // Parcelable values in a bundle are rebuilt through a class loader; giving the bundle this
      // class's loader lets it find the app's classes, such as Device, when they are unparcelled
      // here.
      bundle.setClassLoader(GlobalCommonTreatmentFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The cast to Device? throws ClassCastException if some other type was stored under the
          // key.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused like a missing one, since device cannot
        // be null in the built object.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        // device is checked before treatmentKey, so a bundle lacking both reports device.
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __treatmentKey : String?
      if (bundle.containsKey("treatmentKey")) {
        __treatmentKey = bundle.getString("treatmentKey")
        if (__treatmentKey == null) {
          throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
      }
      val __actionType : String?
      if (bundle.containsKey("actionType")) {
        __actionType = bundle.getString("actionType")
      } else {
        __actionType = null
      }
      val __commonArgs : CommonNavArgs?
      if (bundle.containsKey("commonArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
          __commonArgs = bundle.get("commonArgs") as CommonNavArgs?
        } else {
          throw UnsupportedOperationException(CommonNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __commonArgs = null
      }
      // Example: toBundle on (device, "k") writes device, treatmentKey "k" and a null actionType,
      // plus a null commonArgs when CommonNavArgs is Parcelable or Serializable; reading that
      // bundle here returns device, "k", null, null.
      return GlobalCommonTreatmentFragmentArgs(__device, __treatmentKey, __actionType, __commonArgs)
    }

    /**
     * Follows fromBundle check for check and in the same order, but without setting a class loader
     * first.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalCommonTreatmentFragmentArgs {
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
      val __treatmentKey : String?
      if (savedStateHandle.contains("treatmentKey")) {
        __treatmentKey = savedStateHandle["treatmentKey"]
        if (__treatmentKey == null) {
          throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
      }
      val __actionType : String?
      if (savedStateHandle.contains("actionType")) {
        __actionType = savedStateHandle["actionType"]
      } else {
        __actionType = null
      }
      val __commonArgs : CommonNavArgs?
      if (savedStateHandle.contains("commonArgs")) {
        if (Parcelable::class.java.isAssignableFrom(CommonNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonNavArgs::class.java)) {
          __commonArgs = savedStateHandle.get<CommonNavArgs?>("commonArgs")
        } else {
          throw UnsupportedOperationException(CommonNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __commonArgs = null
      }
      return GlobalCommonTreatmentFragmentArgs(__device, __treatmentKey, __actionType, __commonArgs)
    }
  }
}
