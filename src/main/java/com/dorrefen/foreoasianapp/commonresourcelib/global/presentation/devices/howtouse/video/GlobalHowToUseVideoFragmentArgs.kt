/*
 * Holds the two arguments of the how-to-use video screen and moves them into and out of a Bundle
 * or a SavedStateHandle under the keys data and function_name_key. Writers and readers use the
 * same keys, so output from toBundle passed to fromBundle gives the arguments back. data is
 * required and non-null, while function_name_key must be present but may hold null. The readers
 * throw IllegalArgumentException for a missing key or null data, and UnsupportedOperationException
 * if How2UseVideoModel implements neither Parcelable nor Serializable.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse.video

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.How2UseVideoModel

import java.io.Serializable

/**
 * As a data class, two instances with equal data and functionNameKey are equal.
 */
public data class GlobalHowToUseVideoFragmentArgs(
  public val data: How2UseVideoModel,
  public val functionNameKey: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(How2UseVideoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("function_name_key", this.functionNameKey)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys and type check as toBundle, so each form reads back through its matching
    // from method.
    if (Parcelable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
      result.set("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
      result.set("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(How2UseVideoModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("function_name_key", this.functionNameKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GlobalHowToUseVideoFragmentArgs {
      // The class loader is set before any read, so that a Parcelable or Serializable value of an
      // app class can be rebuilt from the bundle.
      bundle.setClassLoader(GlobalHowToUseVideoFragmentArgs::class.java.classLoader)
      val __data : How2UseVideoModel?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(How2UseVideoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
          // A null stored under data passes this cast and is rejected just below, while a value of
          // another type fails the cast with ClassCastException.
          __data = bundle.get("data") as How2UseVideoModel?
        } else {
          throw UnsupportedOperationException(How2UseVideoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (bundle.containsKey("function_name_key")) {
        // A key written by putString with null is present but yields null here, and that is
        // accepted.
        __functionNameKey = bundle.getString("function_name_key")
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalHowToUseVideoFragmentArgs(__data, __functionNameKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalHowToUseVideoFragmentArgs {
      val __data : How2UseVideoModel?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(How2UseVideoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(How2UseVideoModel::class.java)) {
          // Unlike fromBundle, no class loader is set here; the value is read directly through the
          // handle's typed get.
          __data = savedStateHandle.get<How2UseVideoModel?>("data")
        } else {
          throw UnsupportedOperationException(How2UseVideoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __functionNameKey : String?
      if (savedStateHandle.contains("function_name_key")) {
        __functionNameKey = savedStateHandle["function_name_key"]
      } else {
        throw IllegalArgumentException("Required argument \"function_name_key\" is missing and does not have an android:defaultValue")
      }
      return GlobalHowToUseVideoFragmentArgs(__data, __functionNameKey)
    }
  }
}
