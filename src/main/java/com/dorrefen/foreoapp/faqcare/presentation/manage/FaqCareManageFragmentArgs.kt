/*
 * Converts the single required device argument for the manage screen between a Bundle or
 * SavedStateHandle and a typed object. Both writers store the device under "device", preferring
 * Parcelable over Serializable, and throw UnsupportedOperationException when Device is neither.
 * Both readers need that key to be present and hold a non-null value, and otherwise throw
 * IllegalArgumentException. The expired screen builds its bundle with the same "device" key when
 * it navigates here.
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
 * Equality and hashing come from the single device property.
 */
data class FaqCareManageFragmentArgs(
  val device: Device
) : NavArgs {
  /**
   * The suppression lets Device be cast to an interface type that the compiler can't confirm; the
   * runtime checks guard each cast.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Checking Parcelable before Serializable decides the stored form when Device implements both.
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
    // Follows the same checks and key as toBundle, for callers that hold a SavedStateHandle.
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
    public fun fromBundle(bundle: Bundle): FaqCareManageFragmentArgs {
      // Setting this class's loader lets the bundle find the Device class when unpacking the
      // value.
      bundle.setClassLoader(FaqCareManageFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A stored null fails here with a message different from the one for a missing key.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An empty bundle ends here, because the key is required and has no default.
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      return FaqCareManageFragmentArgs(__device)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqCareManageFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The value is typed by the declared Device? variable, and a mismatched stored type is
          // not checked at this line.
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
      return FaqCareManageFragmentArgs(__device)
    }
  }
}
