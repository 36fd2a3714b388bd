/*
 * Carries the index page's two navigation arguments, a required Device and an
 * isOpenFromConnectPager flag that defaults to false. It writes them to and reads them from a
 * Bundle or a SavedStateHandle under the keys "device" and "isOpenFromConnectPager". The
 * to-methods write both keys. The from-methods require "device" and fall back to false when the
 * flag key is absent. Whether Device is stored as Parcelable or Serializable is decided at run
 * time by checking its class.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

public data class IndexPageFragmentArgs(
  public val device: Device,
  public val isOpenFromConnectPager: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a Device that is both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      // Reached only if Device is neither; the check is on the class, so it fails the same way for
      // every instance.
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isOpenFromConnectPager", this.isOpenFromConnectPager)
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
    result.set("isOpenFromConnectPager", this.isOpenFromConnectPager)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IndexPageFragmentArgs {
      // Setting the bundle's class loader to this class's loader lets the stored Device class be
      // found when it is unparcelled.
      bundle.setClassLoader(IndexPageFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // bundle.get returns the stored object whichever way it was put, so one cast covers both
          // the Parcelable and the Serializable case.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, with its own
        // message.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __isOpenFromConnectPager : Boolean
      if (bundle.containsKey("isOpenFromConnectPager")) {
        __isOpenFromConnectPager = bundle.getBoolean("isOpenFromConnectPager")
      } else {
        // An absent flag key falls back to the declared default, false.
        __isOpenFromConnectPager = false
      }
      return IndexPageFragmentArgs(__device, __isOpenFromConnectPager)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IndexPageFragmentArgs {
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
      // Nullable here because a SavedStateHandle can hold null under the key; that case is
      // rejected just below.
      val __isOpenFromConnectPager : Boolean?
      if (savedStateHandle.contains("isOpenFromConnectPager")) {
        __isOpenFromConnectPager = savedStateHandle["isOpenFromConnectPager"]
        if (__isOpenFromConnectPager == null) {
          throw IllegalArgumentException("Argument \"isOpenFromConnectPager\" of type boolean does not support null values")
        }
      } else {
        __isOpenFromConnectPager = false
      }
      return IndexPageFragmentArgs(__device, __isOpenFromConnectPager)
    }
  }
}
