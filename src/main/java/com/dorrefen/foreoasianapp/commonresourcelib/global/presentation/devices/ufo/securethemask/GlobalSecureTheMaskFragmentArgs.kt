/*
 * Carries the four navigation arguments of the secure-the-mask screen and converts them to and
 * from a Bundle or a SavedStateHandle. The writers are toBundle and toSavedStateHandle, and the
 * readers are fromBundle and fromSavedStateHandle. Both sides must agree on the keys device,
 * treatmentKey, from_push and ufoArgs, so that a value written by one is restored by its matching
 * reader. Device and UfoNavArgs are stored as Parcelable when their class implements it, and as
 * Serializable otherwise. The readers require device and treatmentKey to be present and non-null,
 * while fromPush and ufoArgs fall back to false and null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.UfoNavArgs
import java.io.Serializable

/**
 * The defaults for fromPush and ufoArgs match the fallbacks both readers use for absent keys.
 * Leaving them out when building an instance therefore gives the same values as leaving the keys
 * out when reading.
 */
data class GlobalSecureTheMaskFragmentArgs(
    val device: com.dorrefen.common.model.Device,
    val treatmentKey: String,
    val fromPush: Boolean = false,
    val ufoArgs: UfoNavArgs? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a Device implementing both interfaces is stored as
    // Parcelable. If Device implements neither, UnsupportedOperationException is thrown before any
    // Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(com.dorrefen.common.model.Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("treatmentKey", this.treatmentKey)
    // The key is from_push rather than the property name, and fromBundle reads that same key.
    result.putBoolean("from_push", this.fromPush)
    if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      // A null ufoArgs is still written under its key. With the default null, fromBundle later
      // finds the key, reads null and restores ufoArgs as null.
      result.putParcelable("ufoArgs", this.ufoArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      result.putSerializable("ufoArgs", this.ufoArgs as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, storing the same values in a new SavedStateHandle meant to be
   * read back by fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
      result.set("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
      result.set("device", this.device as Serializable)
    } else {
      throw UnsupportedOperationException(com.dorrefen.common.model.Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("treatmentKey", this.treatmentKey)
    result.set("from_push", this.fromPush)
    if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      result.set("ufoArgs", this.ufoArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
      result.set("ufoArgs", this.ufoArgs as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GlobalSecureTheMaskFragmentArgs {
      // The class loader must be set before any read so the Bundle can resolve the Device and
      // UfoNavArgs classes when it unmarshals them.
      bundle.classLoader = GlobalSecureTheMaskFragmentArgs::class.java.classLoader
      val __device : com.dorrefen.common.model.Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java) ||
            Serializable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
          // A value of another type stored under this key makes the cast throw ClassCastException.
          __device = bundle.get("device") as com.dorrefen.common.model.Device?
        } else {
          throw UnsupportedOperationException(com.dorrefen.common.model.Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Because device is non-null in the constructor, a key that is present but holds null is
        // rejected here. A missing key is rejected below, and both cases throw
        // IllegalArgumentException.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val _treatmentKey : String?
      if (bundle.containsKey("treatmentKey")) {
        _treatmentKey = bundle.getString("treatmentKey")
        if (_treatmentKey == null) {
          throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
      }
      val _fromPush : Boolean
      // An absent from_push yields false, the same as the constructor default.
      _fromPush = if (bundle.containsKey("from_push")) {
        bundle.getBoolean("from_push")
      } else {
        false
      }
      val _ufoArgs : UfoNavArgs?
      if (bundle.containsKey("ufoArgs")) {
        if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
          // Unlike device, a null here is accepted, so an absent key and a stored null both give a
          // null ufoArgs.
          _ufoArgs = bundle.get("ufoArgs") as UfoNavArgs?
        } else {
          throw UnsupportedOperationException(UfoNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _ufoArgs = null
      }
      return GlobalSecureTheMaskFragmentArgs(__device, _treatmentKey, _fromPush, _ufoArgs)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        GlobalSecureTheMaskFragmentArgs {
      val __device : com.dorrefen.common.model.Device?
      if (savedStateHandle.contains("device")) {
        if (Parcelable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java) ||
            Serializable::class.java.isAssignableFrom(com.dorrefen.common.model.Device::class.java)) {
          __device = savedStateHandle.get<com.dorrefen.common.model.Device?>("device")
        } else {
          throw UnsupportedOperationException(com.dorrefen.common.model.Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val _treatmentKey : String?
      if (savedStateHandle.contains("treatmentKey")) {
        _treatmentKey = savedStateHandle["treatmentKey"]
        if (_treatmentKey == null) {
          throw IllegalArgumentException("Argument \"treatmentKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"treatmentKey\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle returns boxed values. A missing key becomes false,
      // while a key that is present but holds null throws below.
      val _fromPush : Boolean?
      _fromPush = if (savedStateHandle.contains("from_push")) {
        savedStateHandle["from_push"]
      } else {
        false
      }
      if (_fromPush == null) {
        throw IllegalArgumentException("Argument \"from_push\" of type boolean does not support null values")
      }
      val _ufoArgs : UfoNavArgs?
      if (savedStateHandle.contains("ufoArgs")) {
        if (Parcelable::class.java.isAssignableFrom(UfoNavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(UfoNavArgs::class.java)) {
          _ufoArgs = savedStateHandle.get<UfoNavArgs?>("ufoArgs")
        } else {
          throw UnsupportedOperationException(UfoNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _ufoArgs = null
      }
      return GlobalSecureTheMaskFragmentArgs(__device, _treatmentKey, _fromPush, _ufoArgs)
    }
  }
}
