/*
 * Holds the arguments of the find-device screen: the required device, plus the optional isFromScan
 * (default false), themeIndex (default -1), and source, productName and groupName (default null).
 * It converts them to and from a Bundle or SavedStateHandle under keys equal to the property
 * names, which callers must use when they build their bundles. A missing optional key falls back
 * to the constructor's default, while a missing or null device throws IllegalArgumentException.
 * Storing Device as Parcelable or Serializable is chosen at run time, and if Device is neither,
 * every method throws UnsupportedOperationException.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

public data class GlobalFindDeviceFragmentArgs(
  public val device: Device,
  public val isFromScan: Boolean = false,
  public val themeIndex: Int = -1,
  public val source: String? = null,
  public val productName: String? = null,
  public val groupName: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins when Device implements both, and the readers accept either kind, so writing
    // and reading stay compatible.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Primitives and strings are written unconditionally, so a bundle from toBundle always
    // contains every key, null strings included.
    result.putBoolean("isFromScan", this.isFromScan)
    result.putInt("themeIndex", this.themeIndex)
    result.putString("source", this.source)
    result.putString("productName", this.productName)
    result.putString("groupName", this.groupName)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle reads back exactly what was written
   * here.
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
    result.set("isFromScan", this.isFromScan)
    result.set("themeIndex", this.themeIndex)
    result.set("source", this.source)
    result.set("productName", this.productName)
    result.set("groupName", this.groupName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalFindDeviceFragmentArgs {
      // Set before any read so the Device class can be found when the bundle was unparcelled.
      bundle.setClassLoader(GlobalFindDeviceFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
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
      // Each optional key is checked with containsKey, so only an absent key gets the default. For
      // example, a bundle holding only device and groupName "X" yields isFromScan false,
      // themeIndex -1 and groupName "X".
      val __isFromScan : Boolean
      if (bundle.containsKey("isFromScan")) {
        __isFromScan = bundle.getBoolean("isFromScan")
      } else {
        __isFromScan = false
      }
      val __themeIndex : Int
      if (bundle.containsKey("themeIndex")) {
        __themeIndex = bundle.getInt("themeIndex")
      } else {
        __themeIndex = -1
      }
      // A present key holding a null string stays null, and toBundle writes null strings under
      // their keys too.
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
      } else {
        __source = null
      }
      val __productName : String?
      if (bundle.containsKey("productName")) {
        __productName = bundle.getString("productName")
      } else {
        __productName = null
      }
      val __groupName : String?
      if (bundle.containsKey("groupName")) {
        __groupName = bundle.getString("groupName")
      } else {
        __groupName = null
      }
      // Values go to the constructor in declaration order; adding a property means adding a key
      // read here and in fromSavedStateHandle.
      return GlobalFindDeviceFragmentArgs(__device, __isFromScan, __themeIndex, __source, __productName, __groupName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalFindDeviceFragmentArgs {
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
      // Boolean and Int are read as nullable because a SavedStateHandle can hold null under the
      // key; such a null is rejected here, whereas getBoolean and getInt in fromBundle would
      // return false and 0.
      val __isFromScan : Boolean?
      if (savedStateHandle.contains("isFromScan")) {
        __isFromScan = savedStateHandle["isFromScan"]
        if (__isFromScan == null) {
          throw IllegalArgumentException("Argument \"isFromScan\" of type boolean does not support null values")
        }
      } else {
        __isFromScan = false
      }
      val __themeIndex : Int?
      if (savedStateHandle.contains("themeIndex")) {
        __themeIndex = savedStateHandle["themeIndex"]
        if (__themeIndex == null) {
          throw IllegalArgumentException("Argument \"themeIndex\" of type integer does not support null values")
        }
      } else {
        __themeIndex = -1
      }
      val __source : String?
      if (savedStateHandle.contains("source")) {
        __source = savedStateHandle["source"]
      } else {
        __source = null
      }
      val __productName : String?
      if (savedStateHandle.contains("productName")) {
        __productName = savedStateHandle["productName"]
      } else {
        __productName = null
      }
      val __groupName : String?
      if (savedStateHandle.contains("groupName")) {
        __groupName = savedStateHandle["groupName"]
      } else {
        __groupName = null
      }
      return GlobalFindDeviceFragmentArgs(__device, __isFromScan, __themeIndex, __source, __productName, __groupName)
    }
  }
}
