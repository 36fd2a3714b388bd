/*
 * Holds the one required device navigation argument for a nav host fragment and turns it into a
 * Bundle or SavedStateHandle, or builds it back from one. When writing, the code checks at runtime
 * whether Device implements Parcelable or Serializable and stores the device under the key
 * "device" in the matching way. When reading, either kind is accepted and cast back to Device.
 * Reading throws IllegalArgumentException if the key is missing or holds null. Every method throws
 * UnsupportedOperationException if Device implements neither interface.
 */
package com.dorrefen.foreoapp.faqcare.presentation.navhost

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.common.model.Device
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class FaqCareNavHostFragmentArgs(
    val device: Device
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Device that implements both interfaces is stored as a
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This mirrors toBundle, but SavedStateHandle.set takes the value without a typed put method,
    // so the cast only picks the branch and checks the type.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaqCareNavHostFragmentArgs {
      // The class loader of this class is set before reading, so that an app-defined Device class
      // can be unmarshalled from the bundle.
      bundle.setClassLoader(FaqCareNavHostFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // One untyped get covers both storage forms; a stored value that is not a Device fails
          // the cast with ClassCastException.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null, as after putParcelable("device", null), is
        // rejected here instead of building args with a null device.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      return FaqCareNavHostFragmentArgs(__device)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FaqCareNavHostFragmentArgs {
      // This follows fromBundle step for step but reads from SavedStateHandle, which needs no
      // class loader setup.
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
      return FaqCareNavHostFragmentArgs(__device)
    }
  }
}
