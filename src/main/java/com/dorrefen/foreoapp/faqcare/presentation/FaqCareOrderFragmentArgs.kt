/*
 * Carries the arguments of the plan order screen between navigation calls: a required Device plus
 * twelve optional values with defaults. toBundle pairs with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle. All four use the same string keys, which must match on both
 * sides for a value to survive. Device and EventArgs are stored as Parcelable when their class
 * implements it, otherwise as Serializable. If Device implements neither, writing it or reading a
 * stored one throws UnsupportedOperationException. Readers fall back to defaults for absent keys
 * and reject a missing or null device with IllegalArgumentException.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorrefen.common.model.Device
import com.dorrefen.foreoapp.faqcare.domain.model.EventArgs

import java.io.Serializable

/**
 * These defaults are repeated by fromBundle and fromSavedStateHandle for absent keys, so a changed
 * default must be changed in all three places. themeStyleIndex is the only one that defaults to -1
 * rather than 0, false or null.
 */
public data class FaqCareOrderFragmentArgs(
  public val device: Device,
  public val source: String? = null,
  public val position: Int = 0,
  public val navActionId: Int = 0,
  public val themeStyleIndex: Int = -1,
  public val finishFlag: Boolean = false,
  public val isFromRegister: Boolean = false,
  public val pageType: String? = null,
  public val settingVisibleHeight: Int = 0,
  public val backgroundColorString: String? = null,
  public val treatmentKey: String? = null,
  public val targetIndex: String? = null,
  public val eventArgs: EventArgs? = null
) : NavArgs {
  /**
   * Every property is written, including null strings. putString with null still creates the key,
   * so fromBundle finds it and reads null back instead of applying a default. Example: source =
   * null is written, containsKey("source") is true, and getString returns null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Device implementing both interfaces is stored as a
    // Parcelable. The cast cannot fail because the class check has just passed.
    if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
      result.putParcelable("device", this.device as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
      result.putSerializable("device", this.device as Serializable)
    } else {
      // The check runs on the Device class, not on the instance, so when it fails it fails for
      // every call, whatever device is passed.
      throw UnsupportedOperationException(Device::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("source", this.source)
    result.putInt("position", this.position)
    result.putInt("navActionId", this.navActionId)
    result.putInt("themeStyleIndex", this.themeStyleIndex)
    result.putBoolean("finishFlag", this.finishFlag)
    result.putBoolean("isFromRegister", this.isFromRegister)
    result.putString("pageType", this.pageType)
    result.putInt("settingVisibleHeight", this.settingVisibleHeight)
    result.putString("backgroundColorString", this.backgroundColorString)
    result.putString("treatmentKey", this.treatmentKey)
    result.putString("targetIndex", this.targetIndex)
    // Unlike device, eventArgs has no else branch. If EventArgs implements neither interface the
    // key is not written, and fromBundle then returns null for it. A null eventArgs is written
    // under the key through the nullable cast.
    if (Parcelable::class.java.isAssignableFrom(EventArgs::class.java)) {
      result.putParcelable("eventArgs", this.eventArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EventArgs::class.java)) {
      result.putSerializable("eventArgs", this.eventArgs as Serializable?)
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, so
   * fromSavedStateHandle can read it back; primitives are stored boxed.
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
    result.set("source", this.source)
    result.set("position", this.position)
    result.set("navActionId", this.navActionId)
    result.set("themeStyleIndex", this.themeStyleIndex)
    result.set("finishFlag", this.finishFlag)
    result.set("isFromRegister", this.isFromRegister)
    result.set("pageType", this.pageType)
    result.set("settingVisibleHeight", this.settingVisibleHeight)
    result.set("backgroundColorString", this.backgroundColorString)
    result.set("treatmentKey", this.treatmentKey)
    result.set("targetIndex", this.targetIndex)
    if (Parcelable::class.java.isAssignableFrom(EventArgs::class.java)) {
      result.set("eventArgs", this.eventArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EventArgs::class.java)) {
      result.set("eventArgs", this.eventArgs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FaqCareOrderFragmentArgs {
      // Set before any read so the Parcelable Device and EventArgs are unmarshalled with this
      // module's class loader and their classes can be found.
      bundle.setClassLoader(FaqCareOrderFragmentArgs::class.java.classLoader)
      val __device : Device?
      if (bundle.containsKey("device")) {
        if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
            Serializable::class.java.isAssignableFrom(Device::class.java)) {
          // The cast is to Device?, so a stored null passes here and is rejected just below; a
          // value of another type throws ClassCastException.
          __device = bundle.get("device") as Device?
        } else {
          throw UnsupportedOperationException(Device::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is treated like a missing key, because device has no default.
        if (__device == null) {
          throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
      } else {
        __source = null
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        __position = 0
      }
      val __navActionId : Int
      if (bundle.containsKey("navActionId")) {
        __navActionId = bundle.getInt("navActionId")
      } else {
        __navActionId = 0
      }
      // containsKey matters here. getInt on a missing key returns 0, but this argument's default
      // is -1. Example: a bundle without themeStyleIndex yields -1, not 0.
      val __themeStyleIndex : Int
      if (bundle.containsKey("themeStyleIndex")) {
        __themeStyleIndex = bundle.getInt("themeStyleIndex")
      } else {
        __themeStyleIndex = -1
      }
      val __finishFlag : Boolean
      if (bundle.containsKey("finishFlag")) {
        __finishFlag = bundle.getBoolean("finishFlag")
      } else {
        __finishFlag = false
      }
      val __isFromRegister : Boolean
      if (bundle.containsKey("isFromRegister")) {
        __isFromRegister = bundle.getBoolean("isFromRegister")
      } else {
        __isFromRegister = false
      }
      val __pageType : String?
      if (bundle.containsKey("pageType")) {
        __pageType = bundle.getString("pageType")
      } else {
        __pageType = null
      }
      val __settingVisibleHeight : Int
      if (bundle.containsKey("settingVisibleHeight")) {
        __settingVisibleHeight = bundle.getInt("settingVisibleHeight")
      } else {
        __settingVisibleHeight = 0
      }
      val __backgroundColorString : String?
      if (bundle.containsKey("backgroundColorString")) {
        __backgroundColorString = bundle.getString("backgroundColorString")
      } else {
        __backgroundColorString = null
      }
      val __treatmentKey : String?
      if (bundle.containsKey("treatmentKey")) {
        __treatmentKey = bundle.getString("treatmentKey")
      } else {
        __treatmentKey = null
      }
      val __targetIndex : String?
      if (bundle.containsKey("targetIndex")) {
        __targetIndex = bundle.getString("targetIndex")
      } else {
        __targetIndex = null
      }
      val __eventArgs : EventArgs?
      if (bundle.containsKey("eventArgs")) {
        if (Parcelable::class.java.isAssignableFrom(EventArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(EventArgs::class.java)) {
          __eventArgs = bundle.get("eventArgs") as EventArgs?
        } else {
          throw UnsupportedOperationException(EventArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __eventArgs = null
      }
      // Values are passed in constructor order. Adding a property means adding it here, in
      // fromSavedStateHandle, and in both writers under the same key.
      return FaqCareOrderFragmentArgs(__device, __source, __position, __navActionId, __themeStyleIndex, __finishFlag, __isFromRegister, __pageType, __settingVisibleHeight, __backgroundColorString, __treatmentKey, __targetIndex, __eventArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqCareOrderFragmentArgs {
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
      val __source : String?
      if (savedStateHandle.contains("source")) {
        // A stored null is accepted for strings. A non-string value under the key fails with
        // ClassCastException on assignment.
        __source = savedStateHandle["source"]
      } else {
        __source = null
      }
      // Primitives are read as nullable because a SavedStateHandle can hold null under a present
      // key, which Bundle.getInt cannot report. Such a null throws instead of using the default.
      // Example: position set to null throws IllegalArgumentException, while a handle without
      // position gives 0.
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        __position = 0
      }
      val __navActionId : Int?
      if (savedStateHandle.contains("navActionId")) {
        __navActionId = savedStateHandle["navActionId"]
        if (__navActionId == null) {
          throw IllegalArgumentException("Argument \"navActionId\" of type integer does not support null values")
        }
      } else {
        __navActionId = 0
      }
      val __themeStyleIndex : Int?
      if (savedStateHandle.contains("themeStyleIndex")) {
        __themeStyleIndex = savedStateHandle["themeStyleIndex"]
        if (__themeStyleIndex == null) {
          throw IllegalArgumentException("Argument \"themeStyleIndex\" of type integer does not support null values")
        }
      } else {
        __themeStyleIndex = -1
      }
      val __finishFlag : Boolean?
      if (savedStateHandle.contains("finishFlag")) {
        __finishFlag = savedStateHandle["finishFlag"]
        if (__finishFlag == null) {
          throw IllegalArgumentException("Argument \"finishFlag\" of type boolean does not support null values")
        }
      } else {
        __finishFlag = false
      }
      val __isFromRegister : Boolean?
      if (savedStateHandle.contains("isFromRegister")) {
        __isFromRegister = savedStateHandle["isFromRegister"]
        if (__isFromRegister == null) {
          throw IllegalArgumentException("Argument \"isFromRegister\" of type boolean does not support null values")
        }
      } else {
        __isFromRegister = false
      }
      val __pageType : String?
      if (savedStateHandle.contains("pageType")) {
        __pageType = savedStateHandle["pageType"]
      } else {
        __pageType = null
      }
      val __settingVisibleHeight : Int?
      if (savedStateHandle.contains("settingVisibleHeight")) {
        __settingVisibleHeight = savedStateHandle["settingVisibleHeight"]
        if (__settingVisibleHeight == null) {
          throw IllegalArgumentException("Argument \"settingVisibleHeight\" of type integer does not support null values")
        }
      } else {
        __settingVisibleHeight = 0
      }
      val __backgroundColorString : String?
      if (savedStateHandle.contains("backgroundColorString")) {
        __backgroundColorString = savedStateHandle["backgroundColorString"]
      } else {
        __backgroundColorString = null
      }
      val __treatmentKey : String?
      if (savedStateHandle.contains("treatmentKey")) {
        __treatmentKey = savedStateHandle["treatmentKey"]
      } else {
        __treatmentKey = null
      }
      val __targetIndex : String?
      if (savedStateHandle.contains("targetIndex")) {
        __targetIndex = savedStateHandle["targetIndex"]
      } else {
        __targetIndex = null
      }
      val __eventArgs : EventArgs?
      if (savedStateHandle.contains("eventArgs")) {
        if (Parcelable::class.java.isAssignableFrom(EventArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(EventArgs::class.java)) {
          __eventArgs = savedStateHandle.get<EventArgs?>("eventArgs")
        } else {
          throw UnsupportedOperationException(EventArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __eventArgs = null
      }
      return FaqCareOrderFragmentArgs(__device, __source, __position, __navActionId, __themeStyleIndex, __finishFlag, __isFromRegister, __pageType, __settingVisibleHeight, __backgroundColorString, __treatmentKey, __targetIndex, __eventArgs)
    }
  }
}
