/*
 * Carries the arguments of the technologies screen: a required Device, a targetIndex that defaults
 * to the four-letter string "null", and a position that defaults to 0. The two pairs of methods
 * move these through a Bundle or a SavedStateHandle under the keys "device", "targetIndex" and
 * "position". Only device is required when reading. When the other two keys are absent, they fall
 * back to the same defaults as the constructor. The device is stored as Parcelable or
 * Serializable, depending on the interfaces the Device class implements.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.technologies

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

/**
 * The default for targetIndex is the text "null", not a null reference. A check for null finds a
 * non-null value when nothing was passed.
 */
public data class TechnologiesFragmentArgs(
  public val device: Device,
  public val targetIndex: String? = "null",
  public val position: Int = 0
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
    // A null targetIndex is still written, so reading it back gives null rather than the "null"
    // default.
    result.putString("targetIndex", this.targetIndex)
    result.putInt("position", this.position)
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
    result.set("position", this.position)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TechnologiesFragmentArgs {
      // Sets the loader used to unparcel the Device stored in the bundle.
      bundle.setClassLoader(TechnologiesFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present "device" key holding null is rejected, since the constructor needs a device.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __targetIndex : String?
      if (bundle.containsKey("targetIndex")) {
        // getString returns null when the key holds null or a value that is not a String.
        __targetIndex = bundle.getString("targetIndex")
      } else {
        // This matches the constructor default, so an args object built without targetIndex
        // survives a round trip unchanged.
        __targetIndex = "null"
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        // getInt gives 0 when the stored value is not an Int, which is the same value an absent
        // key gets.
        __position = bundle.getInt("position")
      } else {
        __position = 0
      }
      return TechnologiesFragmentArgs(__device, __targetIndex, __position)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TechnologiesFragmentArgs {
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
        __targetIndex = savedStateHandle["targetIndex"]
      } else {
        __targetIndex = "null"
      }
      // This is typed Int? because a SavedStateHandle can hold null under the key. fromBundle has
      // no such case, since getInt never returns null.
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        // A present key holding null throws, while an absent key yields 0. For example, a handle
        // holding only "device" gives position 0 and targetIndex "null".
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        __position = 0
      }
      return TechnologiesFragmentArgs(__device, __targetIndex, __position)
    }
  }
}
