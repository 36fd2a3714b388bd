/*
 * Converts the how-to-use screen's four arguments between a typed value and a Bundle or
 * SavedStateHandle. toBundle and toSavedStateHandle write every field under a fixed key, and
 * fromBundle and fromSavedStateHandle read the same keys back. Device and TargetPageSourcesData
 * are stored as Parcelable or Serializable, whichever their class implements. On reading, the
 * first three keys must be present, though their values may be null. manual_key may be absent, and
 * then falls back to null, the constructor default.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.TargetPageSourcesData

import java.io.Serializable

public data class ZhHowToUseFragmentArgs(
  public val argDevice: Device?,
  public val argPageSources: TargetPageSourcesData?,
  public val functionNameKey: String?,
  public val manualKey: String? = null
) : NavArgs {
  /**
   * Writes all four keys even when a value is null, so fromBundle(toBundle()) rebuilds an equal
   * object. For example, args with manualKey null give a Bundle whose manual_key holds null, and
   * that is read back as null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on Device's class, so it is the same on every call. If Device
    // implements neither interface, the call throws before anything is written.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("arg_device", this.argDevice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("arg_device", this.argDevice as Serializable?)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // TargetPageSourcesData is checked separately, after the device is already stored. A failure
    // here throws, and the partly filled Bundle is dropped.
    if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
      result.putParcelable("arg_page_sources", this.argPageSources as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
      result.putSerializable("arg_page_sources", this.argPageSources as Serializable?)
    } else {
      throw UnsupportedOperationException(TargetPageSourcesData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("function_name_key", this.functionNameKey)
    result.putString("manual_key", this.manualKey)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read what this writes.
   * SavedStateHandle.set accepts only value types a Bundle can hold, so the same Parcelable or
   * Serializable split is made here.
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
    if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
      result.set("arg_page_sources", this.argPageSources as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
      result.set("arg_page_sources", this.argPageSources as Serializable?)
    } else {
      throw UnsupportedOperationException(TargetPageSourcesData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("function_name_key", this.functionNameKey)
    result.set("manual_key", this.manualKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ZhHowToUseFragmentArgs {
      // Sets this class's class loader before any get, so a Parcelable device or page source can
      // be rebuilt when the Bundle is unparcelled.
      bundle.setClassLoader(ZhHowToUseFragmentArgs::class.java.classLoader)
      val __argDevice : Device?
      if (bundle.containsKey("arg_device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The stored object is cast to Device?, so a value of another type under this key throws
          // ClassCastException.
          __argDevice = bundle.get("arg_device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_device\" is missing and does not have an android:defaultValue")
      }
      val __argPageSources : TargetPageSourcesData?
      if (bundle.containsKey("arg_page_sources")) {
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesData::class.java) ||
            Serializable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
          __argPageSources = bundle.get("arg_page_sources") as TargetPageSourcesData?
        } else {
          throw UnsupportedOperationException(TargetPageSourcesData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_page_sources\" is missing and does not have an android:defaultValue")
      }
      // The key must exist, but getString passes a stored null straight through to the nullable
      // field.
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      // manual_key is the only optional key: if it is missing, the result is null rather than an
      // exception.
      val __manualKey : String?
      if (bundle.containsKey("manual_key")) {
        __manualKey = bundle.getString("manual_key")
      } else {
        __manualKey = null
      }
      return ZhHowToUseFragmentArgs(__argDevice, __argPageSources, __functionNameKey, __manualKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZhHowToUseFragmentArgs {
      // Applies the same presence checks, keys and messages as fromBundle, but reads from the
      // handle's map instead of a parcelled Bundle.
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
      val __argPageSources : TargetPageSourcesData?
      if (savedStateHandle.contains("arg_page_sources")) {
        if (Parcelable::class.java.isAssignableFrom(TargetPageSourcesData::class.java) ||
            Serializable::class.java.isAssignableFrom(TargetPageSourcesData::class.java)) {
          __argPageSources = savedStateHandle.get<TargetPageSourcesData?>("arg_page_sources")
        } else {
          throw UnsupportedOperationException(TargetPageSourcesData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_page_sources\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, a missing manual_key becomes null instead of throwing.
      val __manualKey : String?
      if (savedStateHandle.contains("manual_key")) {
        __manualKey = savedStateHandle["manual_key"]
      } else {
        __manualKey = null
      }
      return ZhHowToUseFragmentArgs(__argDevice, __argPageSources, __functionNameKey, __manualKey)
    }
  }
}
