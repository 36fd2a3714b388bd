/*
 * Carries the five arguments of the video play screen to and from a Bundle or a SavedStateHandle:
 * the device, where the screen was opened from, the video type, the function name key and the
 * target page item. Each write method and its read method share the keys "arg_device",
 * "arg_come_from", "arg_video_type", "function_name_key" and "arg_target_page_item". Device and
 * TargetPageSourcesItemV2 are stored as Parcelable or Serializable according to a reflection check
 * at run time; if either type implements neither, every method throws
 * UnsupportedOperationException. On reading, every key must be present, but every value except the
 * video type may be null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.TargetPageSourcesItemV2

import java.io.Serializable

/**
 * Four of the five properties are nullable; only argVideoType must hold a value.
 */
public data class GlobalVideoPlayFragmentArgs(
  public val argDevice: Device?,
  public val argComeFrom: String?,
  public val argVideoType: Int,
  public val functionNameKey: String?,
  public val argTargetPageItem: TargetPageSourcesItemV2?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins when Device implements both interfaces; a null device is written as a null
    // value under the key.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("arg_device", this.argDevice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("arg_device", this.argDevice as Serializable?)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("arg_come_from", this.argComeFrom)
    // Stored as a primitive int, which fromBundle reads back with getInt.
    result.putInt("arg_video_type", this.argVideoType)
    result.putString("function_name_key", this.functionNameKey)
    // The page item follows the same Parcelable-then-Serializable order as the device.
    if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.putParcelable("arg_target_page_item", this.argTargetPageItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.putSerializable("arg_target_page_item", this.argTargetPageItem as Serializable?)
    } else {
      throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same five keys as toBundle, so fromSavedStateHandle finds each required key; null
   * values are stored as they are.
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
    result.set("arg_come_from", this.argComeFrom)
    // Kept as a boxed Int in the handle, which fromSavedStateHandle reads as Int? and checks for
    // null.
    result.set("arg_video_type", this.argVideoType)
    result.set("function_name_key", this.functionNameKey)
    if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.set("arg_target_page_item", this.argTargetPageItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
      result.set("arg_target_page_item", this.argTargetPageItem as Serializable?)
    } else {
      throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalVideoPlayFragmentArgs {
      // A class loader that can find Device and TargetPageSourcesItemV2 is needed before their
      // Parcelable values can be read.
      bundle.setClassLoader(GlobalVideoPlayFragmentArgs::class.java.classLoader)
      val __argDevice : Device?
      if (bundle.containsKey("arg_device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // Unlike the wake-up arguments, a present key holding null is accepted here and gives a
          // null device.
          __argDevice = bundle.get("arg_device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Even a nullable argument must have its key present; only the value may be null.
        throw IllegalArgumentException("Required argument \"arg_device\" is missing and does not have an android:defaultValue")
      }
      val __argComeFrom : String?
      if (bundle.containsKey("arg_come_from")) {
        __argComeFrom = bundle.getString("arg_come_from")
      } else {
        throw IllegalArgumentException("Required argument \"arg_come_from\" is missing and does not have an android:defaultValue")
      }
      val __argVideoType : Int
      // The key check is needed because getInt returns 0 for a missing key, which would pass for a
      // real video type.
      if (bundle.containsKey("arg_video_type")) {
        __argVideoType = bundle.getInt("arg_video_type")
      } else {
        throw IllegalArgumentException("Required argument \"arg_video_type\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __argTargetPageItem : TargetPageSourcesItemV2?
      if (bundle.containsKey("arg_target_page_item")) {
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java) ||
            Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
          // A value of another type under this key ends in a ClassCastException from the cast.
          __argTargetPageItem = bundle.get("arg_target_page_item") as TargetPageSourcesItemV2?
        } else {
          throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_target_page_item\" is missing and does not have an android:defaultValue")
      }
      return GlobalVideoPlayFragmentArgs(__argDevice, __argComeFrom, __argVideoType, __functionNameKey, __argTargetPageItem)
    }

    /**
     * Applies the same rules as fromBundle, except that the video type is read as Int? and a
     * stored null is rejected.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalVideoPlayFragmentArgs {
      val __argDevice : Device?
      if (savedStateHandle.contains("arg_device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __argDevice = savedStateHandle.get<Device?>("arg_device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_device\" is missing and does not have an android:defaultValue")
      }
      val __argComeFrom : String?
      if (savedStateHandle.contains("arg_come_from")) {
        __argComeFrom = savedStateHandle["arg_come_from"]
      } else {
        throw IllegalArgumentException("Required argument \"arg_come_from\" is missing and does not have an android:defaultValue")
      }
      val __argVideoType : Int?
      if (savedStateHandle.contains("arg_video_type")) {
        __argVideoType = savedStateHandle["arg_video_type"]
        // The handle can hold null under this key, which the Int property cannot take, so it is
        // rejected here.
        if (__argVideoType == null) {
          throw IllegalArgumentException("Argument \"arg_video_type\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_video_type\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __argTargetPageItem : TargetPageSourcesItemV2?
      if (savedStateHandle.contains("arg_target_page_item")) {
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java) ||
            Serializable::class.java.isAssignableFrom(TargetPageSourcesItemV2::class.java)) {
          __argTargetPageItem = savedStateHandle.get<TargetPageSourcesItemV2?>("arg_target_page_item")
        } else {
          throw UnsupportedOperationException(TargetPageSourcesItemV2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_target_page_item\" is missing and does not have an android:defaultValue")
      }
      return GlobalVideoPlayFragmentArgs(__argDevice, __argComeFrom, __argVideoType, __functionNameKey, __argTargetPageItem)
    }
  }
}
