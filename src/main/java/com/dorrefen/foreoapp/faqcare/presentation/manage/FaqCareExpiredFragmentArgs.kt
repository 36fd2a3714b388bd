/*
 * Converts the single required device argument for the expired screen between a Bundle or
 * SavedStateHandle and a typed object. The writers store the device under "device": they use the
 * Parcelable form when Device is Parcelable, the Serializable form otherwise, and throw when it is
 * neither. The readers look up the same key and reject a missing key or a null value, so a round
 * trip through either container gives back an equal object.
 */
package com.dorrefen.foreoapp.faqcare.presentation.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a data class, two instances are equal when their devices are equal.
 */
data class FaqCareExpiredFragmentArgs(
  val device: Device
) : NavArgs {
  /**
   * The casts below can't be proven by the compiler, so the warning is suppressed; each cast runs
   * only after the matching runtime type check.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same key and order of checks as toBundle, so fromSavedStateHandle can read the
    // result back.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FaqCareExpiredFragmentArgs {
      // The class loader is set before reading so the stored Device can be rebuilt from the
      // bundle.
      bundle.setClassLoader(FaqCareExpiredFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, fromBundle(Bundle()) reaches this branch and reports the argument as
        // missing.
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      return FaqCareExpiredFragmentArgs(__device)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqCareExpiredFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The generic get takes its type from the declared Device? variable.
          __device = savedStateHandle["device"]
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
      return FaqCareExpiredFragmentArgs(__device)
    }
  }
}
