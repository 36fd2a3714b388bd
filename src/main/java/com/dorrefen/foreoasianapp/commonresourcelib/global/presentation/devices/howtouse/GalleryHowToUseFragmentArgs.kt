/*
 * Holds the arguments of the gallery how-to-use screen, which are the device, the target page item
 * and a from_register flag. It moves them to and from a Bundle or a SavedStateHandle under
 * "arg_device", "arg_target_page_item" and "from_register". Device and TargetPageSourcesItemV2 are
 * each stored as Parcelable if they implement it, else as Serializable, and any other type makes
 * the writers and readers throw UnsupportedOperationException. Both object keys must be present
 * when reading but may hold null. from_register is optional and falls back to false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.TargetPageSourcesItemV2

import java.io.Serializable

/**
 * Both objects are nullable. fromRegister defaults to false here, and both readers use the same
 * default when its key is absent.
 */
public data class GalleryHowToUseFragmentArgs(
  public val argDevice: Device?,
  public val argTargetPageItem: TargetPageSourcesItemV2?,
  public val fromRegister: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a Device that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      // The nullable cast keeps a null device, which is stored as a present key with a null value;
      // both readers accept that.
      result.putParcelable("arg_device", this.argDevice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("arg_device", this.argDevice as Serializable?)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The page item gets the same type check as the device, independently, so either type alone
    // can make this method throw.
    if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.putParcelable("arg_target_page_item", this.argTargetPageItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.putSerializable("arg_target_page_item", this.argTargetPageItem as Serializable?)
    } else {
      throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A Boolean is always written, so reading it back gives the stored value and never the
    // default.
    result.putBoolean("from_register", this.fromRegister)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same keys, type checks and exceptions.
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
    if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.set("arg_target_page_item", this.argTargetPageItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.set("arg_target_page_item", this.argTargetPageItem as Serializable?)
    } else {
      throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("from_register", this.fromRegister)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GalleryHowToUseFragmentArgs {
      // The bundle is given this class's loader before reading, so it can find the app's classes
      // when it unmarshals the two objects.
      bundle.setClassLoader(GalleryHowToUseFragmentArgs::class.java.classLoader)
      val __argDevice : Device?
      if (bundle.containsKey("arg_device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // Unlike FlipLedDeviceSettingsFragmentArgs, a null device is accepted here; only an
          // absent key fails.
          __argDevice = bundle.get("arg_device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_device\" is missing and does not have an android:defaultValue")
      }
      val __argTargetPageItem : TargetPageSourcesItemV2?
      if (bundle.containsKey("arg_target_page_item")) {
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java) ||
            Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
          // A value of another type under this key fails the cast with ClassCastException; null
          // passes through.
          __argTargetPageItem = bundle.get("arg_target_page_item") as TargetPageSourcesItemV2?
        } else {
          throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_target_page_item\" is missing and does not have an android:defaultValue")
      }
      val __fromRegister : Boolean
      // Example: a Bundle without "from_register" yields fromRegister = false, the same as the
      // constructor default.
      if (bundle.containsKey("from_register")) {
        __fromRegister = bundle.getBoolean("from_register")
      } else {
        __fromRegister = false
      }
      return GalleryHowToUseFragmentArgs(__argDevice, __argTargetPageItem, __fromRegister)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryHowToUseFragmentArgs {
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
      val __argTargetPageItem : TargetPageSourcesItemV2?
      if (savedStateHandle.contains("arg_target_page_item")) {
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java) ||
            Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
          // A null page item passes through, as in fromBundle.
          __argTargetPageItem = savedStateHandle.get<TargetPageSourcesItemV2?>("arg_target_page_item")
        } else {
          throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_target_page_item\" is missing and does not have an android:defaultValue")
      }
      val __fromRegister : Boolean?
      if (savedStateHandle.contains("from_register")) {
        __fromRegister = savedStateHandle["from_register"]
        // Unlike fromBundle, a present "from_register" key holding null is rejected here, because
        // the field is a non-null Boolean.
        if (__fromRegister == null) {
          throw IllegalArgumentException("Argument \"from_register\" of type boolean does not support null values")
        }
      } else {
        // An absent key gives false, matching the constructor default and fromBundle.
        __fromRegister = false
      }
      return GalleryHowToUseFragmentArgs(__argDevice, __argTargetPageItem, __fromRegister)
    }
  }
}
