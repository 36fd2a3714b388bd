/*
 * Holds the FAQ202 message screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "device", "treatment", "function_name_key", "specialMark" and
 * "lunaArgs". Each object-typed value is stored as Parcelable if its declared class implements
 * Parcelable, otherwise as Serializable. That choice comes from the class, not the runtime value.
 * Both readers mirror the writers: the device, treatment and function_name_key keys must be
 * present, while specialMark and lunaArgs fall back to null when absent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs

import java.io.Serializable

/**
 * Only device must hold a non-null value; treatment and functionNameKey may be null, but their
 * keys are still required when reading back.
 */
public data class FAQ202MessageFragmentArgs(
  public val device: Device,
  public val treatment: Luna3Treatment?,
  public val functionNameKey: String?,
  public val specialMark: String? = null,
  public val lunaArgs: LunaNavArgs? = null
) : NavArgs {
  /**
   * Writes every argument into a fresh Bundle in the layout fromBundle expects, so renaming a key
   * here would make fromBundle throw it as missing.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on Device's declared class, so the same put method runs on every
    // call. If Device were neither Parcelable nor Serializable, every call would throw before
    // anything is stored.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      // A null treatment is still written under its key, which keeps the key present for
      // fromBundle's required check.
      result.putParcelable("treatment", this.treatment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      result.putSerializable("treatment", this.treatment as Serializable?)
    } else {
      throw UnsupportedOperationException(Luna3Treatment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The property functionNameKey is stored under function_name_key; every other key matches its
    // property name.
    result.putString("function_name_key", this.functionNameKey)
    result.putString("specialMark", this.specialMark)
    // Unlike device and treatment, lunaArgs has no throwing branch: if LunaNavArgs is neither
    // Parcelable nor Serializable, the key is not written and fromBundle yields null for it.
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.putParcelable("lunaArgs", this.lunaArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.putSerializable("lunaArgs", this.lunaArgs as Serializable?)
    }
    return result
  }

  /**
   * Uses the same keys and type choices as toBundle but fills a SavedStateHandle, so its output
   * can be read back by fromSavedStateHandle.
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
    if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      result.set("treatment", this.treatment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
      result.set("treatment", this.treatment as Serializable?)
    } else {
      throw UnsupportedOperationException(Luna3Treatment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("function_name_key", this.functionNameKey)
    result.set("specialMark", this.specialMark)
    if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
      result.set("lunaArgs", this.lunaArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FAQ202MessageFragmentArgs {
      // Setting the class loader before any read lets the Bundle unmarshal Parcelable classes of
      // this app, not only framework classes.
      bundle.setClassLoader(FAQ202MessageFragmentArgs::class.java.getClassLoader())
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The cast throws ClassCastException if the stored value is not a Device.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected for device only; __device is nullable just to
        // hold the raw value until this check.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __treatment : Luna3Treatment?
      if (bundle.containsKey("treatment")) {
        if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
          // Treatment may come back null, but the key itself must exist: a Bundle lacking
          // "treatment" throws even though the property is nullable.
          __treatment = bundle.get("treatment") as Luna3Treatment?
        } else {
          throw UnsupportedOperationException(Luna3Treatment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatment\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        // getString returns null for a stored null, which is accepted here; only a missing key
        // throws.
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __specialMark : String?
      if (bundle.containsKey("specialMark")) {
        __specialMark = bundle.getString("specialMark")
      } else {
        __specialMark = null
      }
      val __lunaArgs : LunaNavArgs?
      if (bundle.containsKey("lunaArgs")) {
        if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
          __lunaArgs = bundle.get("lunaArgs") as LunaNavArgs?
        } else {
          throw UnsupportedOperationException(LunaNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lunaArgs = null
      }
      return FAQ202MessageFragmentArgs(__device, __treatment, __functionNameKey, __specialMark,
          __lunaArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FAQ202MessageFragmentArgs
        {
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
          // As in fromBundle, device is the only argument whose stored null is rejected.
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __treatment : Luna3Treatment?
      if (savedStateHandle.contains("treatment")) {
        if (Parcelable::class.java.isAssignableFrom(Luna3Treatment::class.java) ||
            Serializable::class.java.isAssignableFrom(Luna3Treatment::class.java)) {
          __treatment = savedStateHandle.get<Luna3Treatment?>("treatment")
        } else {
          throw UnsupportedOperationException(Luna3Treatment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatment\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle.get<String?>("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      val __specialMark : String?
      if (savedStateHandle.contains("specialMark")) {
        __specialMark = savedStateHandle.get<String?>("specialMark")
      } else {
        __specialMark = null
      }
      val __lunaArgs : LunaNavArgs?
      if (savedStateHandle.contains("lunaArgs")) {
        if (Parcelable::class.java.isAssignableFrom(LunaNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(LunaNavArgs::class.java)) {
          __lunaArgs = savedStateHandle.get<LunaNavArgs?>("lunaArgs")
        } else {
          throw UnsupportedOperationException(LunaNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __lunaArgs = null
      }
      return FAQ202MessageFragmentArgs(__device, __treatment, __functionNameKey, __specialMark,
          __lunaArgs)
    }
  }
}
