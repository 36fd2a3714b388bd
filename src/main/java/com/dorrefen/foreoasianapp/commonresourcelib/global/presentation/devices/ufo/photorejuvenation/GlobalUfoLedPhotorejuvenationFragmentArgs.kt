/*
 * Carries two optional strings for the LED photorejuvenation screen and moves them to and from a
 * Bundle or a SavedStateHandle under the keys functionName and function_name_key. Neither value is
 * required: a missing key reads back as null, and nothing here throws.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.photorejuvenation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class GlobalUfoLedPhotorejuvenationFragmentArgs(
  public val functionName: String? = null,
  public val functionNameKey: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("functionName", this.functionName)
    // The second key is snake case while the first matches its property name, so callers filling a
    // Bundle by hand must use these exact keys.
    result.putString("function_name_key", this.functionNameKey)
    return result
  }

  /**
   * Nulls are written as well, so a round trip through either form gives back an equal object.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("functionName", this.functionName)
    result.set("function_name_key", this.functionNameKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalUfoLedPhotorejuvenationFragmentArgs {
      bundle.setClassLoader(GlobalUfoLedPhotorejuvenationFragmentArgs::class.java.classLoader)
      val __functionName : String?
      if (bundle.containsKey("functionName")) {
        __functionName = bundle.getString("functionName")
      } else {
        __functionName = null
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        __functionNameKey = null
      }
      // With an empty Bundle both fields are null, the same as the defaults.
      return GlobalUfoLedPhotorejuvenationFragmentArgs(__functionName, __functionNameKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalUfoLedPhotorejuvenationFragmentArgs {
      val __functionName : String?
      if (savedStateHandle.contains("functionName")) {
        __functionName = savedStateHandle["functionName"]
      } else {
        __functionName = null
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        __functionNameKey = null
      }
      return GlobalUfoLedPhotorejuvenationFragmentArgs(__functionName, __functionNameKey)
    }
  }
}
