/*
 * Converts the questionnaire screen's arguments, a nullable device and a nullable origin string,
 * between a typed value and a Bundle or SavedStateHandle. The writers store both keys even when a
 * value is null. The readers require both keys to be present but accept null values, so a round
 * trip through either container gives back an equal object.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.questionnaire

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device

import java.io.Serializable

public data class QuestionnaireFragmentArgs(
  public val device: Device?,
  public val argComeFrom: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on the Device class. If Device implements neither interface, the
    // call throws before arg_come_from is written.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable?)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored even when null, which keeps the key present for fromBundle's required check.
    result.putString("arg_come_from", this.argComeFrom)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys and split as toBundle, so fromSavedStateHandle can read the result.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.set("device", this.device as Serializable?)
    } else {
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("arg_come_from", this.argComeFrom)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs {
      // Sets this class's class loader first, so a Parcelable device in the Bundle can be rebuilt.
      bundle.setClassLoader(QuestionnaireFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The stored object is cast to Device?, so a value of another type under this key throws
          // ClassCastException.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __argComeFrom : String?
      if (bundle.containsKey("arg_come_from")) {
        __argComeFrom = bundle.getString("arg_come_from")
      } else {
        throw IllegalArgumentException("Required argument \"arg_come_from\" is missing and does not have an android:defaultValue")
      }
      return QuestionnaireFragmentArgs(__device, __argComeFrom)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionnaireFragmentArgs {
      val __device : Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          __device = savedStateHandle.get<Device?>("device")
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __argComeFrom : String?
      if (savedStateHandle.contains("arg_come_from")) {
        __argComeFrom = savedStateHandle["arg_come_from"]
      } else {
        throw IllegalArgumentException("Required argument \"arg_come_from\" is missing and does not have an android:defaultValue")
      }
      return QuestionnaireFragmentArgs(__device, __argComeFrom)
    }
  }
}
