/*
 * Converts the arguments of the UFO treatments screen between a Bundle or SavedStateHandle and a
 * typed object, in both directions. toBundle and toSavedStateHandle write each field under a fixed
 * string key, and fromBundle and fromSavedStateHandle read back the same keys, so a key renamed on
 * one side must be renamed on the other. Device and ufoArgs are stored as Parcelable or
 * Serializable, chosen at run time from which interface their class implements. The keys device,
 * actionType and function_name_key must be present or reading throws, while from_push,
 * treatment_id and ufoArgs fall back to their declared defaults when absent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable

/**
 * functionNameKey, fromPush and treatmentId are stored under the snake_case keys
 * function_name_key, from_push and treatment_id, and the other properties are stored under their
 * own names. functionNameKey is nullable, but its key is still required when reading.
 */
data class GlobalUFOTreatmentsFragmentArgs(
  public val device: Device,
  public val actionType: String,
  public val functionNameKey: String?,
  public val fromPush: Boolean = false,
  public val treatmentId: String = "",
  public val ufoArgs: UfoNavArgs? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a Device implementing both is written with
    // putParcelable. The test looks at the declared class, not at the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      // When Device implements neither interface, the method throws before the Bundle is returned,
      // so no partial Bundle escapes.
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("actionType", this.actionType)
    // A null functionNameKey still creates the key with a null value, so the containsKey check in
    // fromBundle passes and the null round-trips.
    result.putString("function_name_key", this.functionNameKey)
    result.putBoolean("from_push", this.fromPush)
    result.putString("treatment_id", this.treatmentId)
    // Unlike device, there is no else branch here: if UfoNavArgs implements neither interface, the
    // ufoArgs key is left out and fromBundle then yields null. A null ufoArgs is written as an
    // explicit null entry.
    if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      result.putParcelable("ufoArgs", this.ufoArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      result.putSerializable("ufoArgs", this.ufoArgs as Serializable?)
    }
    return result
  }

  /**
   * Writes the same keys with the same type choices as toBundle, so fromSavedStateHandle can read
   * what this method writes.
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
    result.set("actionType", this.actionType)
    result.set("function_name_key", this.functionNameKey)
    result.set("from_push", this.fromPush)
    result.set("treatment_id", this.treatmentId)
    if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      result.set("ufoArgs", this.ufoArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      result.set("ufoArgs", this.ufoArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalUFOTreatmentsFragmentArgs {
      // Sets the class loader so that Parcelable values of app classes such as Device or
      // UfoNavArgs can be unparceled from this Bundle.
      bundle.setClassLoader(GlobalUFOTreatmentsFragmentArgs::class.java.classLoader)
      // device must be both present and non-null, and either failure throws
      // IllegalArgumentException.
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The untyped get plus cast means a value of another type stored under "device" fails
          // with ClassCastException, not IllegalArgumentException.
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
      val __actionType : String?
      if (bundle.containsKey("actionType")) {
        __actionType = bundle.getString("actionType")
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      // function_name_key must be present but may hold null, matching toBundle, which always
      // writes the key.
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __fromPush : Boolean
      // When from_push is absent the value defaults to false, and getBoolean also returns false if
      // the stored entry is not a boolean.
      if (bundle.containsKey("from_push")) {
        __fromPush = bundle.getBoolean("from_push")
      } else {
        __fromPush = false
      }
      // An absent treatment_id defaults to the declared default, but a key that is present with a
      // null value throws, so an explicit null is not treated as absence.
      val __treatmentId : String?
      if (bundle.containsKey("treatment_id")) {
        __treatmentId = bundle.getString("treatment_id")
        if (__treatmentId == null) {
          throw IllegalArgumentException("Argument \"treatment_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __treatmentId = ""
      }
      // ufoArgs may be absent or present with a null value, and both cases give null.
      val __ufoArgs : UfoNavArgs?
      if (bundle.containsKey("ufoArgs")) {
        if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
          __ufoArgs = bundle.get("ufoArgs") as UfoNavArgs?
        } else {
          throw UnsupportedOperationException(UfoNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __ufoArgs = null
      }
      return GlobalUFOTreatmentsFragmentArgs(__device, __actionType, __functionNameKey,
          __fromPush, __treatmentId, __ufoArgs)
    }

    /**
     * Applies the same presence and null rules as fromBundle, but there is no class loader step
     * because values are read straight from the handle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GlobalUFOTreatmentsFragmentArgs {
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
      val __actionType : String?
      if (savedStateHandle.contains("actionType")) {
        __actionType = savedStateHandle["actionType"]
        if (__actionType == null) {
          throw IllegalArgumentException("Argument \"actionType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      // from_push is read as Boolean? here, so an explicit null entry throws, whereas the Bundle
      // path cannot yield null from getBoolean.
      val __fromPush : Boolean?
      if (savedStateHandle.contains("from_push")) {
        __fromPush = savedStateHandle["from_push"]
        if (__fromPush == null) {
          throw IllegalArgumentException("Argument \"from_push\" of type boolean does not support null values")
        }
      } else {
        __fromPush = false
      }
      val __treatmentId : String?
      if (savedStateHandle.contains("treatment_id")) {
        __treatmentId = savedStateHandle["treatment_id"]
        if (__treatmentId == null) {
          throw IllegalArgumentException("Argument \"treatment_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __treatmentId = ""
      }
      val __ufoArgs : UfoNavArgs?
      if (savedStateHandle.contains("ufoArgs")) {
        if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
          __ufoArgs = savedStateHandle.get<UfoNavArgs?>("ufoArgs")
        } else {
          throw UnsupportedOperationException(UfoNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __ufoArgs = null
      }
      return GlobalUFOTreatmentsFragmentArgs(__device, __actionType, __functionNameKey,
          __fromPush, __treatmentId, __ufoArgs)
    }
  }
}
