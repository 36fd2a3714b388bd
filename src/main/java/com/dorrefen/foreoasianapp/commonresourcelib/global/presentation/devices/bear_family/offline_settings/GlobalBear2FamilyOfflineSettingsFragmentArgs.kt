/*
 * Holds the arguments of the Bear 2 offline settings screen, actionType, actionData, device and
 * functionNameKey, and converts them to and from a Bundle or SavedStateHandle. The writers store
 * all four keys, null strings included, and the readers check them in the order actionType,
 * actionData, device, function_name_key, throwing IllegalArgumentException at the first absent
 * key, so values written by these writers always read back. device alone must also be non-null,
 * and it is stored as Parcelable or Serializable depending on the interfaces Device implements at
 * run time, or the call throws UnsupportedOperationException.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.offline_settings

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

public data class GlobalBear2FamilyOfflineSettingsFragmentArgs(
  public val actionType: String?,
  public val actionData: String?,
  public val device: Device,
  public val functionNameKey: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The two plain strings go in first with putString, which keeps the key even for null so the
    // reader's containsKey check passes.
    result.putString("actionType", this.actionType)
    result.putString("actionData", this.actionData)
    // Parcelable wins over Serializable when Device implements both; the readers accept either
    // form.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // functionNameKey is stored under function_name_key, the key all four conversion methods
    // share; renaming it on one side alone would make the reader throw.
    result.putString("function_name_key", this.functionNameKey)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // SavedStateHandle.set with a null value still records the key, so contains finds it when
    // reading.
    result.set("actionType", this.actionType)
    result.set("actionData", this.actionData)
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("function_name_key", this.functionNameKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalBear2FamilyOfflineSettingsFragmentArgs {
      // Uses this class's loader so a Parcelable Device can be unmarshalled from the Bundle.
      bundle.setClassLoader(GlobalBear2FamilyOfflineSettingsFragmentArgs::class.java.classLoader)
      val __actionType : String?
      if (bundle.containsKey("actionType")) {
        // Example: a Bundle holding only device fails at the actionType check below, before device
        // is even looked at, because the readers go in declaration order.
        __actionType = bundle.getString("actionType")
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (bundle.containsKey("actionData")) {
        __actionData = bundle.getString("actionData")
      } else {
        throw IllegalArgumentException("Required argument \"actionData\" is missing and does not have an android:defaultValue")
      }
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // A value of another type under device fails this cast with ClassCastException instead
          // of one of the argument messages.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A device key set to null passes containsKey but is rejected here.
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
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalBear2FamilyOfflineSettingsFragmentArgs(__actionType, __actionData, __device, __functionNameKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalBear2FamilyOfflineSettingsFragmentArgs {
      // Same key order and checks as fromBundle, read with contains and the indexed get of
      // SavedStateHandle.
      val __actionType : String?
      if (savedStateHandle.contains("actionType")) {
        __actionType = savedStateHandle["actionType"]
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __actionData : String?
      if (savedStateHandle.contains("actionData")) {
        __actionData = savedStateHandle["actionData"]
      } else {
        throw IllegalArgumentException("Required argument \"actionData\" is missing and does not have an android:defaultValue")
      }
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same null rule for device as in fromBundle.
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
      return GlobalBear2FamilyOfflineSettingsFragmentArgs(__actionType, __actionData, __device, __functionNameKey)
    }
  }
}
