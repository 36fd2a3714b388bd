/*
 * Carries the device care screen's two navigation arguments, the page JSON and the function name
 * key, between a typed object and a Bundle or SavedStateHandle. The to-methods write both values
 * under the keys "data" and "function_name_key", and the from-methods read them back under the
 * same keys, so those key strings must match on both sides.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.devicecare

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both values may be null, but when reading, each key must be present.
 */
public data class GlobalDeviceCareFragmentArgs(
  public val data: String?,
  public val functionNameKey: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("data", this.data)
    result.putString("function_name_key", this.functionNameKey)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("data", this.data)
    result.set("function_name_key", this.functionNameKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalDeviceCareFragmentArgs {
      bundle.setClassLoader(GlobalDeviceCareFragmentArgs::class.java.classLoader)
      val __data : String?
      if (bundle.containsKey("data")) {
        __data = bundle.getString("data")
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalDeviceCareFragmentArgs(__data, __functionNameKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalDeviceCareFragmentArgs {
      val __data : String?
      if (savedStateHandle.contains("data")) {
        __data = savedStateHandle["data"]
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalDeviceCareFragmentArgs(__data, __functionNameKey)
    }
  }
}
